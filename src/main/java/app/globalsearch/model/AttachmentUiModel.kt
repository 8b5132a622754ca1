package app.globalsearch.model

/** A blog article result: title, the sender's name, last change and teaser image. */
data class AttachmentUiModel(
    val title: String,
    val subtitle: String,
    val modifiedDate: Long,
    val senderId: String,
    val appId: String,
    val id: String,
    val imageUrl: String?,
) : SearchItem {
    /** The last change, as the result row reads it. */
    val time: Long get() = modifiedDate
}
