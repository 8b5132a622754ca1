// Stands in for the image picker library's picker activity (Dhaval2404 ImagePicker's ImagePickerActivity, served only
// by JitPack): starts the system's content picker, copies the picked image into the output directory and finishes
// with the copy's file Uri (the library's result); a cancelled or failed pick finishes cancelled.
package photopicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap
import java.io.File
import java.util.UUID

class PhotoPickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val pick = Intent(Intent.ACTION_GET_CONTENT).setType(intent.getStringExtra(EXTRA_MIME_TYPE) ?: "image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(pick, PICK)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val picked = data?.data
        if (requestCode != PICK || resultCode != RESULT_OK || picked == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        val copy = runCatching { copy(picked) }.getOrNull()
        if (copy == null) setResult(RESULT_CANCELED) else setResult(RESULT_OK, Intent().setData(Uri.fromFile(copy)))
        finish()
    }

    private fun copy(picked: Uri): File {
        val dir = File(intent.getStringExtra(EXTRA_OUTPUT_DIR) ?: cacheDir.absolutePath).apply { mkdirs() }
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(picked)) ?: "jpg"
        val file = File(dir, UUID.randomUUID().toString() + "." + extension)
        contentResolver.openInputStream(picked)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    companion object {
        const val EXTRA_MIME_TYPE = "photopicker.mimeType"
        const val EXTRA_OUTPUT_DIR = "photopicker.outputDir"
        private const val PICK = 1
    }
}
