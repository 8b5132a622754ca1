// Stands in for the image picker library that the profile screen starts (most likely Dhaval2404 ImagePicker's builder, served
// only by JitPack): picks an image through the system's content picker (PhotoPickerActivity, as the library's own
// picker activity does), copies it into [outputDir] and hands the copy's file Uri back to the activity's
// onActivityResult under the request code. The crop settings are kept but no crop screen is shown.
package photopicker

import android.app.Activity
import android.content.Intent
import photosource.PhotoSource

class PhotoPicker(private val activity: Activity) {
    var cropX: Float = 0f
    var cropY: Float = 0f
    var crop: Boolean = false
    var source: PhotoSource = PhotoSource.GALLERY
    var outputDir: String? = null
    private var mimeType: String? = null

    /** Applies [source]: the gallery offers images. */
    fun applySource() {
        mimeType = when (source) {
            PhotoSource.GALLERY -> "image/*"
        }
    }

    fun start(requestCode: Int) {
        val intent = Intent(activity, PhotoPickerActivity::class.java)
            .putExtra(PhotoPickerActivity.EXTRA_MIME_TYPE, mimeType ?: "image/*")
            .putExtra(PhotoPickerActivity.EXTRA_OUTPUT_DIR, outputDir ?: activity.cacheDir.absolutePath)
        activity.startActivityForResult(intent, requestCode)
    }
}
