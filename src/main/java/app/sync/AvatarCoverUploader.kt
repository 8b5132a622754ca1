/*
 * Uploads a contact's avatar or cover image and stores what the server returns on that contact.
 * upload asks the owner's interactor to build a ProgressRequestBody from the local file and links
 * that body to the upload's entry in owner.uploadJobs. It then sends the body and, on success,
 * writes the returned avatar or cover through owner.contactDao. The class is itself a suspend
 * function value, so invoking it runs upload.
 */
package app.sync

import app.content2.ImageResponse
import app.model2.FileUpload
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException

class AvatarCoverUploader(
    private val owner: UploadManager,
    private val type: ImageResponse,
    private val request: FileUpload,
    private val contactId: String,
) : suspend () -> ProgressRequestBody {

    override suspend fun invoke(): ProgressRequestBody = upload()

    suspend fun upload(): ProgressRequestBody {

        val localUri = request.localUri
        if (localUri != null) {
            // A local URI that still starts with content is rejected here with an
            // IllegalArgumentException that carries the copy-failure message.
            require(!localUri.startsWith("content")) { "Copying file to local app dir failed" }
        }
        val fileName = request.filename ?: ""
        val uploadMimeTypes = owner.resolveMimeType(request)
        val requestBody = owner.uploadsInteractor.prepareAttachment(
            mimeType = uploadMimeTypes,
            localUri = localUri,
            isSmallImage = request.isSmallFile,
        )
        val job = owner.uploadJobs[request.id]
        // When no entry is registered for this request id, nothing is linked.
        job?.job = requestBody

        val response = owner.uploadsInteractor.uploadAvatarOrCover(
            avatarOrCover = type,
            contactId = contactId,
            fileName = fileName,
            uploadData = requestBody,
        )
        if (!response.isSuccessful) {
            throw UnsuccessfulRequestException
        }

        val responseBody = response.body()

        when (type) {
            ImageResponse.AVATAR -> {
                // A successful response without an avatar or cover value returns the body and
                // leaves the contact unchanged.
                val avatar =
                        responseBody?.avatar ?: return requestBody
                owner.contactDao.updateAvatar(avatar = avatar, contactId = contactId)
            }
            ImageResponse.COVER -> {
                val cover = responseBody?.cover ?: return requestBody
                owner.contactDao.updateCover(cover = cover, contactId = contactId)
            }
        }

        return requestBody

    }

}
