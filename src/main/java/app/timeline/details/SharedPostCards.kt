package app.timeline.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.viewmodel.KudosViewModel
import model.TimelineItem
import model.response.KudosCategory

/** The praise banner of a shared post: the kudos type, the people praised and the message. */
@Composable
fun PraiseGallery(item: TimelineItem, host: SharedPostFragment, kudosViewModel: KudosViewModel) {
    val praise = item.payload?.praise ?: return
    Column(Modifier.padding(8.dp)) {
        Text(text = praise.type, style = MaterialTheme.typography.titleMedium)
        item.senders.orEmpty().forEach { Text(text = it.displayName.orEmpty()) }
        item.payload?.message?.takeIf { it.isNotBlank() }?.let { Text(text = it) }
    }
}

/**
 * The shared post as a card: its kudos category (when it is a praise), its author and its message.
 */
@Composable
fun SharedPostCard(
    item: TimelineItem,
    host: SharedPostFragment,
    category: KudosCategory?,
    allMentions: List<*>,
    showNewPraise: Boolean,
) {
    Column(Modifier.padding(8.dp)) {
        if (showNewPraise && category != null) {
            Text(text = category.name, style = MaterialTheme.typography.titleMedium)
        }
        Text(text = item.author.displayName.orEmpty(), style = MaterialTheme.typography.labelLarge)
        Text(text = item.payload?.message.orEmpty())
    }
}
