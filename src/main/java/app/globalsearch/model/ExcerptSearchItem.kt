package app.globalsearch.model

import com.quaranix.messenger.android.io.model.receive.SenderItemResponse

/** A timeline post result: its author, title and an excerpt of its text. */
data class ExcerptSearchItem(
    val id: String,
    val sender: SenderItemResponse?,
    val title: String,
    val modifiedDate: Long,
    val subTitle: String,
) : SearchItem {
    // The names the result row reads: the post's text, the line under it and the last change.
    val text: String get() = title
    val subtitle: String get() = subTitle
    val timestamp: Long get() = modifiedDate
}
