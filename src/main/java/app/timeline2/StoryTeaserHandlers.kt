package app.timeline2

import androidx.compose.runtime.Composable
import app.chat.TimelineUIListItem
import app.ui2.AppTheme
import model.TimelineItem
import java.util.Locale

/*
 * The clicks of a story's teaser (TimelineItemContent, the compose body of ImageTimelineItemHolder).
 * As the other rows' listeners do, each casts the holder's callback to the timeline screen.
 */

/** Kind 0 opens the story's author, kind 1 the story itself (its details). A holder without an item ignores it. */
class ImageClickHandler(val holder: ImageTimelineItemHolder, val kind: Int) : () -> Unit {
    override fun invoke() {
        val item = holder.boundItem ?: return
        when (kind) {
            0 -> holder.onClickTimelineItemAuthor.clickSender(item.timelineItem.author)
            else -> holder.onClickItem.openTimelineItem(item)
        }
    }
}

/** Kind 0 likes the story ([target] is its list item), kind 1 opens sharing ([target] is the story). */
class TimelineActionHandler(val kind: Int, val holder: ImageTimelineItemHolder, val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val fragment = holder.onLikeTimelineItem as TimelineFeedFragment
                fragment.viewModel.likeTimelineItem(timelineItem = target as TimelineUIListItem)
            }
            else -> {
                val entity = target as TimelineItem
                val fragment = holder.onClickShareItem as TimelineFeedFragment
                // Lowercasing with Locale.ROOT keeps the content type stable under every locale.
                fragment.navigator.openShare(entity.id, entity.contentType().lowercase(Locale.ROOT))
            }
        }
    }
}

/** The app's theme around [content], called as AppTheme(darkTheme) { ... }. */
@Composable
operator fun AppTheme.invoke(darkTheme: Boolean, content: @Composable () -> Unit) =
    AppTheme.provideTheme(darkTheme, content)
