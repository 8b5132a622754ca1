package app.chat2

import app.model2.FileUpload

/**
 * Told when a pending file upload of the chat box is tapped; the upload strip's close buttons
 * deliver their upload here.
 */
interface FileUploadListener : Deliverer {
    fun onFileUploadClicked(upload: FileUpload)

    override fun deliver(fileUpload: FileUpload) = onFileUploadClicked(fileUpload)
}
