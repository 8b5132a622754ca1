// Stands in for the image picker library that the profile screen starts (most likely Dhaval2404 ImagePicker's builder, served
// only by JitPack): picks an image through the system's content picker and hands it back to the activity's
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
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType(mimeType ?: "image/*").addCategory(Intent.CATEGORY_OPENABLE)
        activity.startActivityForResult(intent, requestCode)
    }
}
