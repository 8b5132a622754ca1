/*
 * Pairs an attachment upload with its matching file upload.
 */
package app.model2

data class AttachmentFileUpload(
    val attachmentUpload: AttachmentUpload,
    val fileUpload: FileUpload
)
