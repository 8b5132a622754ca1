package app.content2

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
 * Turns a copied upload file into the request body that reports its progress, and sends it to the
 * server's temporary uploads.
 */
class AttachmentPreparer(
    private val apiInterface: CoyoApiInterface,
    private val imageCompressor: ImageCompressor,
) {

    /** A large image is sent as its compressed copy; the original is sent when it is small or asked for. */
    fun prepareAttachment(mimeType: String, localUri: String?, isSmallImage: Boolean): ProgressRequestBody {
        var file = File(localUri!!)
        if (mimeType.startsWith("image/") && !isSmallImage) {
            file = imageCompressor.compress2(file)
        }
        return ProgressRequestBody(mimeType.toMediaType(), file)
    }

    suspend fun uploadFile(fileName: String, requestBody: ProgressRequestBody): Response<UploadResponse> =
        apiInterface.uploadFile(
            MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, requestBody)
                .build()
        )

    /** Sends [uploadData] as the user's avatar or cover image (the "file" part of a multipart form). */
    suspend fun uploadAvatarOrCover(
        avatarOrCover: ImageResponse,
        contactId: String,
        fileName: String,
        uploadData: ProgressRequestBody,
    ): Response<AvatarCoverUploadResponse?> =
        apiInterface.uploadAvatarOrCover(
            contactId,
            avatarOrCover.value,
            MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, uploadData)
                .build()
        )
}
