/*
 * Holds the ids of an upload, its optional attachment and its channel.
 */
package app.model2

data class AttachmentUpload(
    val id: String,
    val attachmentId: String?,
    val channelId: String,
)
{
    companion object
    {


    }

}
