/*
 * Holds sender and app-or-slug identifiers for a more-options item, with an explicit id.
 */
package app.moreoptions

data class BlogOrWikiArticleMoreOption(
    val senderType: String,
    val senderId: String,
    val appIdOrSlug: String,
    override val id: String,
) : MoreOptionItem
