/*
 * Holds one comment row's data for a list: the comment, its sender, mentions and attachments,
 * keyed by comment id.
 */
package app.news

import app.model2.Comment
import app.model2.Sender
import ui.list.ListItem
import java.util.ArrayList

data class CommentListItem(
    val comment: Comment,
    val sender: Sender,
    val mentions: ArrayList<Mention>,
    val attachments: List<MediaItem>,
) : ListItem() {
    override val stableId: Any
        get() = comment.id
}
