/*
 * Supplies one of the photo screen's startup values, chosen by mode: the image list from the
 * intent extras, the selected image index, or a new adapter from the activity's factory.
 */
package app.photo.detail

import app.model2.ImageSource
import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity

class PhotoDetailExtrasProvider(
    val activity: PhotoDetailActivity,
    val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                return activity.intent.extras?.getSerializable("imageList") as ArrayList<ImageSource>
            }
            1 -> {
                // With no extras, or no such key, the index defaults to 0.
                return activity.intent.extras?.getInt("selected_image_index") ?: 0
            }
            else -> {
                val photoDetailActivity = activity
                val adapter = photoDetailActivity.photoDetailsAdapterFactory.create(photoDetailActivity)
                return adapter
            }
        }
    }
}
