/*
 * Renders a timeline card's praise banner as a full-width column with 8dp padding. The heading is
 * a titleMedium text resolved through the holder's translations repository. A line of names
 * follows only when the item has praised senders.
 */
package app.praise

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.TimelineUIListItem
import app.kudos.kudosCategoryText
import app.kudos.praisedNamesText
import app.timeline2.TimelineDetailsHolder
import model.TimelineItem
import model.response.KudosCategory

/**
 * The praise banner of a timeline card: its kudos category (or, without one, its kudos type) and the
 * people praised.
 */
@Composable
internal fun PraiseContent(
    itemId: String,
    timelineItem: TimelineItem,
    holder: TimelineDetailsHolder,
    item: TimelineUIListItem?,
    category: KudosCategory? = null,
) {
    // Keying on itemId ties the state remembered inside to this item, so a slot reused for another
    // item starts fresh.
    key(itemId) {
        val translations = holder.translationsRepository
        // An explicit category wins; otherwise the payload's praise type is passed, which may be
        // null when the payload or its praise is absent.
        val title = if (category != null) {
            translations.kudosCategoryText(category)
        } else {
            translations.kudosCategoryText(timelineItem.payload?.praise?.type)
        }
        Column(Modifier.fillMaxWidth().padding(8.dp)) {
            Text(text = title, style = MaterialTheme.typography.titleMedium)
            timelineItem.praisedSenders?.let { Text(text = it.praisedNamesText()) }
        }
    }
}
