package app.chat2

import app.model2.FileUpload

/** Told when a pending file upload of the chat box is tapped. */
interface FileUploadListener {
    fun onFileUploadClicked(upload: FileUpload)
}
