/*
 * Renders a timeline item's teaser inside the image holder's ComposeView. It pulls title, excerpt,
 * teaser media and the translatable flag from the item and wires click handlers built around the
 * holder. Everything sits under key(data.id), so state remembered for one item is not reused when
 * the holder is rebound to another.
 */
package app.timeline2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import content.renderTeaser
import model.TimelineItem
import app.chat.TimelineUIListItem
import app.ui2.AppTheme

@Composable
fun TimelineItemContent(
    data: TimelineItem,
    negativeButtonLabel: String,
    positiveButtonLabel: String,
    holder: ImageTimelineItemHolder,
    uiItem: TimelineUIListItem
) {
    // Keying on the id discards remembered handlers when a different item arrives, even if the
    // holder stays the same.
    key(data.id) {
        AppTheme(false) {
            // Get required fields
            val isTranslated = data.translatable
            val title = data.payload?.title
            val text = data.payload?.excerpt
            val teaserMedia = data.payload?.teaserMedia
            val context = holder.binding.root.context
            // Click handlers
            val onClickAuthor = remember(holder) { ImageClickHandler(holder, 0) }
            val onClickItem = remember(holder) { ImageClickHandler(holder, 1) }
            // The remember keys decide when handlers are rebuilt: the like handler follows the ui
            // item, the share handler follows the raw item, and the click handlers follow only the
            // holder.
            val onLike = remember(holder, uiItem) { TimelineActionHandler(0, holder, uiItem) }
            val onShare = remember(holder, data) { TimelineActionHandler(1, holder, data) }
            // Render the view
            Column(
                modifier = Modifier
            ) {
                renderTeaser(
                    negativeButtonLabel,
                    positiveButtonLabel,
                    isTranslated,
                    title,
                    text,
                    teaserMedia,
                    onClickAuthor,
                    onClickItem,
                    onLike,
                    onShare,
                    context,
                    holder.imageUrlFormatter,
                    holder.onClickPhotoGallery
                )
            }
        }
    }
}
