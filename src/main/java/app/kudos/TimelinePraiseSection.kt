package app.kudos

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import analytics.CacheListener
import app.chat.TimelineUIListItem
import app.praise.PraiseContent
import app.timeline2.TimelineDetailsHolder
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import model.TimelineItem
import model.response.KudosCategory

/*
 * The praise and poll parts of a shared post's timeline card (TimelineDetailsHolder).
 */

/**
 * What runs once the praise's kudos category has loaded ([ComposeSectionLambda]'s kind for the shared
 * post card): the praise banner with its category, then the body "**author** category names".
 */
internal fun ComposeSectionLambda(
    timelineItem: TimelineItem,
    item: TimelineUIListItem?,
    isPraise: Boolean,
    host: TimelineDetailsHolder,
): (Any?) -> Unit = { loaded ->
    val category = loaded as KudosCategory?
    host.binding.timelineSharedPost.avatarInclude.bodyCompose.setContent {
        PraiseContent(timelineItem.itemId, timelineItem, host, item, category)
    }
    val praised = timelineItem.praisedSenders
    // The body is rendered only when praised senders exist; otherwise null is passed on.
    val body = if (praised != null) {
        val author = timelineItem.author.displayName
        val categoryText = host.translationsRepository.kudosCategoryText(category)
        host.markwon.toMarkdown("**$author** $categoryText ${praised.praisedNamesText()}")
    } else {
        null
    }
    host.setBodyText(body, timelineItem, item, isPraise)
}

/** The translated name of a kudos type, or an empty string for an unknown type (as [kudosTypeName]). */
fun CacheListener.kudosCategoryText(type: String?): String = when (type) {
    "APPRECIATE" -> getString(2131952440)
    "CELEBRATE" -> getString(2131952441)
    "RECOGNIZE" -> getString(2131952445)
    else -> ""
}

/** A category's display text: an active category's name in the translated label, else the generic label (as [categoryName]). */
fun CacheListener.kudosCategoryText(category: KudosCategory?): String =
    if (category != null && category.active) getString(2131952442, category.name) else getString(2131952443)

/** The praised people's names joined as "A, B and C". */
fun List<*>.praisedNamesText(): String =
    joinPraisedSenders(filterIsInstance<SenderItemResponse>().map { it.toSender() })

/**
 * A timeline poll's results: each option's answer with its share of the votes, then the vote count.
 */
@Composable
internal fun PollContent(timelineItem: TimelineItem, item: TimelineUIListItem?, holder: TimelineDetailsHolder) {
    val options = timelineItem.payload?.options.orEmpty().filterNotNull()
    val pollData = timelineItem.payload?.pollData
    val percentages = pollData?.getVotePercentages().orEmpty()
    Column(Modifier.fillMaxWidth().padding(8.dp)) {
        options.forEach { option ->
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                Text(text = option.answer, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                Text(text = percentages[option.id.toString()] ?: "0.0%", style = MaterialTheme.typography.bodyMedium)
            }
        }
        Text(text = (pollData?.getTotalVotes() ?: 0).toString(), style = MaterialTheme.typography.labelSmall)
    }
}
