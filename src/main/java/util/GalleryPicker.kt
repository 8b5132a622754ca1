package util

import android.app.Activity
import android.content.Intent

/** Opens the gallery to pick one or more images; the result comes to onActivityResult with [requestCode]. */
fun Activity.pickImageFromGallery(requestCode: Int) {
    val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
        type = "image/*"
        addCategory(Intent.CATEGORY_OPENABLE)
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
    }
    startActivityForResult(intent, requestCode)
}
