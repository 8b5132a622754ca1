package app.sync

import android.app.Application
import android.content.ContentResolver
import app.lifecycle2.UuidGenerator
import com.quaranix.messenger.android.CoyoApplication
import java.io.File

class UploadStorage(
    val contentResolver: ContentResolver,
    application: CoyoApplication,
    private val uniqueable: UuidGenerator,
    val mimeTypeGuesser: MimeTypes
) {
    val application: Application = application

    /** Names a copied file that has no name of its own. */
    val uniqueNameGenerator: UuidGenerator get() = uniqueable

    /**
     * Creates the uploads folder inside the cache dir if it does not exist yet.
     */
    internal fun createUploadsDir() {
        // Resolves to "<cacheDir>/uploads/"; the trailing separator does not change what File
        // refers to.
        val uploadsDirPath: String =
            application.cacheDir.toString() + File.separator + "uploads" + File.separator
        val uploadsDir = File(uploadsDirPath)

        if (!uploadsDir.exists()) {
            // The result of mkdirs is ignored, so a failure to create the folder is not reported
            // here.
            uploadsDir.mkdirs()
        }
    }
}
