/*
 * Bundles a message with its optional attachment and file uploads.
 */
package app.model2

data class MessageAttachmentUploadFileUpload(
    val message: Message2,
    val attachmentUpload: AttachmentUpload?,
    val fileUpload: FileUpload?
)
