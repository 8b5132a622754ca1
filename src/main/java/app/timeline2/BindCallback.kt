package app.timeline2

import analytics.TranslationRepository
import app.chat.TimelineUIListItem
import app.kudos.categoryName
import app.kudos.joinPraisedSenders
import app.model2.TimelineItem
import model.response.KudosCategory

/**
 * Receives the kudos category that the timeline loaded for a praise post of the post card (kind 25:
 * [holder] is the card's TimelineItemViewHolder): shows the praise card with the category's own
 * image and writes the sentence "**author** category names" below it.
 */
class BindCallback(
    private val kind: Int,
    private val holder: TimelineItemViewHolder,
    private val item: TimelineItem,
    private val listItem: TimelineUIListItem?,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val category = result as KudosCategory?
        holder.cardBinding.content.kudosHeader.setContent {
            TeaserContent(item, holder, listItem, category, true)
        }
        val senders = item.senders
        // Without senders the text is cleared, as on the card's own path.
        if (senders == null) {
            holder.setMessageText("", item, listItem)
        } else {
            val displayName = item.author.displayName
            val categoryTitle = categoryName(holder.translationsRepository as TranslationRepository, category)
            val recipients = joinPraisedSenders(senders.map { it.toSender() })
            holder.setMessageText(
                holder.markwon.toMarkdown("**$displayName** $categoryTitle $recipients"),
                item,
                listItem
            )
        }
    }
}
