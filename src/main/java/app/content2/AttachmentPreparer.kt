package app.content2

import android.net.Uri
import app.images.ImageResponse
import app.lifecycle2.ImageCompressor
import app.sync.ProgressRequestBody
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.AvatarCoverUploadResponse
import com.quaranix.messenger.android.io.model.receive.UploadResponse
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * Prepares a stored file for upload and sends it: an image sent small is compressed first, the
 * request body reports its progress, and the file goes to the server as the "file" part of a
 * multipart form (temporary uploads, avatars and covers).
 */
class AttachmentPreparer(
    private val api: CoyoApiInterface,
    private val imageCompressor: ImageCompressor,
) {

    /** The body of the file at [localUri] (a file URI or path) with its [mimeType]. */
    fun prepareAttachment(mimeType: String, localUri: String?, isSmallImage: Boolean): ProgressRequestBody {
        val path = localUri.orEmpty()
        val file = File(Uri.parse(path).path ?: path)
        val source = if (isSmallImage) imageCompressor.compress2(file) else file
        return ProgressRequestBody(mimeType.toMediaType(), source)
    }

    suspend fun uploadFile(fileName: String, requestBody: ProgressRequestBody): Response<UploadResponse> =
        api.uploadFile(multipart(fileName, requestBody))

    suspend fun uploadAvatarOrCover(
        avatarOrCover: ImageResponse,
        contactId: String,
        fileName: String,
        uploadData: ProgressRequestBody,
    ): Response<AvatarCoverUploadResponse?> =
        api.uploadAvatarOrCover(contactId, avatarOrCover.value, multipart(fileName, uploadData))

    private fun multipart(fileName: String, body: ProgressRequestBody): MultipartBody =
        MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", fileName, body)
            .build()
}
