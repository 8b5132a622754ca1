package app.prefs

import app.images.ImageResponse
import app.model2.FileUpload
import app.sync.UploadManager
import app.sync.UploadStarter
import com.quaranix.messenger.android.io.api.CoyoApiInterface

/** Updates the signed-in user's profile (avatar, cover) through the API. */
class PreferenceEditor(val api: CoyoApiInterface, private val uploads: UploadManager) {

    /**
     * Sends [upload] (a picked image copied into the app's storage) as the [type] image of the user [userId]
     * through the upload manager's avatar/cover job, which stores the server's answer in the user's contact.
     */
    suspend fun upsert(userId: String, upload: FileUpload, type: ImageResponse): Any? =
        UploadStarter(uploads, upload, userId, type).start()
}
