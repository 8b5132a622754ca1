package app.sync

import android.content.ContentResolver
import android.net.Uri
import android.os.Binder
import android.provider.OpenableColumns
import app.model2.FileUpload
import com.quaranix.messenger.android.io.model.UploadState
import java.io.File
import java.io.FileOutputStream

/**
 * Copies an upload to the upload directory of the app, updates its file
 * details and starts the upload through the [UploadManager].
 */
class RequestTask(
    private val manager: UploadManager,
    private val upload: FileUpload
) : suspend () -> ProgressRequestBody {

    override suspend fun invoke(): ProgressRequestBody = execute()

    /**
     * Prepares the upload file and starts the upload.
     * - Returns: [ProgressRequestBody] of the started upload.
     */
    suspend fun execute(): ProgressRequestBody {
        val storageHandler = manager.storageHandler

        // mark a waiting upload as queued
        var workingUpload = upload
        // Moving WAITING to QUEUED first means the copy step below treats both states the same
        // way.
        if (workingUpload.uploadState == UploadState.WAITING) {
            workingUpload = manager.attachmentDao.updateUploadState(workingUpload, UploadState.QUEUED)
        }

        // copy waiting and queued uploads to the upload directory of the app
        if (listOf(UploadState.WAITING, UploadState.QUEUED).contains(workingUpload.uploadState)) {

            // must always have a non-null local URI at this point
            val localUri = workingUpload.localUri!!

            // Handle when the local URI saved in the database belongs to an external content
            var finalUri = ""
            var finalUpload: FileUpload
            // A content URI is read through the resolver: its metadata is queried and its bytes
            // are copied into the app cache, so the upload only reads a plain file path.
            if (localUri.startsWith(ContentResolver.SCHEME_CONTENT)) {
                val contentUri = Uri.parse(localUri)
                var fileMetaData: FileMetaData
                // The query runs under the app's own identity; the finally block restores the
                // caller identity even when the query throws.
                val token = Binder.clearCallingIdentity()
                try {
                    fileMetaData = storageHandler.contentResolver.query(contentUri, null, null, null, null, null).use { cursor ->
                        if (cursor == null || !cursor.moveToFirst()) {
                            // No cursor or no row gives UNKNOWN, which later gets a generated
                            // name.
                            FileMetaData.UNKNOWN
                        } else {
                            // mime type
                            val mimeTypeIndex = cursor.getColumnIndex("mime_type")
                            val mimeType = if (mimeTypeIndex == -1 || cursor.isNull(mimeTypeIndex)) {
                                "application/octet-stream"
                            } else {
                                cursor.getString(mimeTypeIndex)
                            }
                            // file name
                            val fileNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            var fileName = if (fileNameIndex == -1) null else cursor.getString(fileNameIndex)
                            if (fileName == null) {
                                val mimeTypeExtension = storageHandler.mimeTypeGuesser.extensionFromMimeType(mimeType) ?: ""
                                // When the mime type has no known extension, the name ends in
                                // ".bin".
                                fileName = storageHandler.uniqueNameGenerator.generate() + "." + mimeTypeExtension.ifBlank { "bin" }
                            }
                            // file length
                            val lengthIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                            // A missing or null size becomes "Unknown", which toLongOrNull turns
                            // into a null size.
                            val length = if (lengthIndex == -1 || cursor.isNull(lengthIndex)) {
                                "Unknown"
                            } else {
                                cursor.getString(lengthIndex)
                            }
                            FileMetaData(fileName, mimeType, length.toLongOrNull())
                        }
                    }
                } finally {
                    Binder.restoreCallingIdentity(token)
                }
                if (fileMetaData == FileMetaData.UNKNOWN) {
                    // The name becomes "file-" plus the current time in milliseconds.
                    fileMetaData = fileMetaData.copy(fileName = "file-" + System.currentTimeMillis())
                } else if (fileMetaData.mimeType == "application/octet-stream") {
                    // A generic mime type is replaced by a guess from the file name.
                    fileMetaData = fileMetaData.copy(mimeType = manager.mimeTypeGuesser.mimeTypeFromFileName(fileMetaData.fileName))
                }
                finalUpload = manager.attachmentDao.withFileDetails(workingUpload, fileMetaData.size, fileMetaData.fileName, fileMetaData.mimeType)

                // now copy the content to a local file

                // make sure the upload directory exists in the application directory
                storageHandler.createUploadsDir()

                val finalPath =
                    Binder.clearCallingIdentity().let { identity ->
                        try {
                            storageHandler.contentResolver.openInputStream(contentUri).use { input ->
                                val copiedFile = uploadsFile(storageHandler.application.cacheDir, fileMetaData.fileName)
                                // An existing file of the same name is overwritten with the
                                // current content. A null input stream leaves the file empty.
                                FileOutputStream(copiedFile).use { output ->
                                    input?.copyTo(output)
                                }
                                copiedFile.absolutePath
                            }
                        } finally {
                            Binder.restoreCallingIdentity(identity)
                        }
                    }

                finalUri = finalPath

            } else {
                val fileName = workingUpload.filename ?: localUri.substringAfterLast(File.separatorChar)

                // make sure the upload directory exists in the application directory
                storageHandler.createUploadsDir()

                // copy original
                val originalFile = File(localUri)
                val copiedFile = uploadsFile(storageHandler.application.cacheDir, fileName)
                // An existing copy is reused. copyTo without overwrite would throw if the target
                // existed.
                if (!copiedFile.exists()) {
                    originalFile.copyTo(copiedFile)
                }

                finalUri = copiedFile.absolutePath
                finalUpload = workingUpload
            }

            // save and update the copied upload file
            finalUpload = FileUpload(finalUpload.id, finalUpload.serverUid, finalUri, finalUpload.filename, workingUpload.contentType, finalUpload.length, finalUpload.created, finalUpload.uploaded, UploadState.COPIED, finalUpload.sendOriginalFile)
            workingUpload = finalUpload
            workingUpload = manager.attachmentDao.updateLocalUri(finalUpload, finalUri)
        }

        // if the file could not be copied to a local file, do not continue
        if (workingUpload.localUri?.startsWith(ContentResolver.SCHEME_CONTENT) == true) {
            // A content URI at this point means the file was never copied, and the path-based
            // steps below could not read it.
            throw IllegalArgumentException("Copying file to local app dir failed")
        }

        val requestBodyFile = File(workingUpload.localUri!!)
        val length = requestBodyFile.length()

        // retrieve file name from upload file details else it is empty
        val fileName = workingUpload.filename ?: ""

        // resolve the mime type of the upload
        val mimeType = manager.resolveMimeType(workingUpload)

        // update the file details when they differ from the stored ones
        val workingUploadLength = workingUpload.length
        // The length comes from the copied file, and a missing stored length always forces an
        // update.
        if (workingUploadLength == null || (length != workingUploadLength || fileName != workingUpload.filename || mimeType != workingUpload.contentType)) {
            workingUpload = manager.attachmentDao.withFileDetails(workingUpload, length, fileName, mimeType)
        }

        // Create body which displays progress
        val requestBody: ProgressRequestBody = manager.uploadsInteractor.prepareAttachment(workingUpload.contentType ?: "application/octet-stream", workingUpload.localUri!!, workingUpload.isSmallFile)
        // The body is stored under the original upload id, which is the key the job map uses.
        manager.uploadJobs[upload.id]?.job = requestBody
        val fileName2 = workingUpload.filename ?: "Unknown"

        manager.uploadFile(requestBody, fileName2, workingUpload)
        return requestBody
    }

    private fun uploadsFile(cacheDir: File, fileName: String): File {
        val uploadsDir = File("$cacheDir${File.separator}uploads")
        val file = File(uploadsDir, fileName)
        // The canonical path check rejects names that leave the uploads directory. For example,
        // "../x" resolves into the cache directory, and an empty name resolves to the directory
        // itself.
        if (!file.canonicalPath.startsWith(uploadsDir.canonicalPath + File.separator)) {
            throw IllegalArgumentException("Invalid upload file name: $fileName")
        }
        return file
    }
}
