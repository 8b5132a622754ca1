package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lifecycle2.UrlResolver
import app.model2.Attachment
import app.model2.ImageSource
import app.model2.SavedBookmarkItem
import coil.ImageLoader
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse
import components.ImageThumbnails

/**
 * The compose parts of a saved bookmark's card (ImageListScreen): the story line, the poll entry and
 * the strip of locally stored images.
 */

/**
 * The story card's line under the header: a story with segments offers [tapToViewText] and opens the
 * bookmarked story on a tap, one without any shows [noViewsText].
 */
@Composable
fun TimelineDetailsContent(noViewsText: String, tapToViewText: String, item: SavedBookmarkItem, holder: ImageListScreen) {
    val segments = item.storyTarget?.segments
    if (segments.isNullOrEmpty()) {
        Text(text = noViewsText, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp))
    } else {
        Text(
            text = tapToViewText,
            modifier = Modifier.fillMaxWidth().clickable { holder.openItem(item) }.padding(horizontal = 16.dp, vertical = 8.dp)
        )
    }
}

/**
 * A saved timeline poll: its question, which opens the poll (the bookmarked timeline item) through
 * [listener] on a tap, as the survey card's button does.
 */
@Composable
fun PollContent(item: SavedBookmarkItem, listener: BookmarkListener, holder: ImageListScreen) {
    Text(
        text = item.title ?: item.content.orEmpty(),
        modifier = Modifier.fillMaxWidth()
            .clickable { listener.onPollClicked(item.timelineId, item.bookmarkFileId) }
            .padding(horizontal = 16.dp, vertical = 8.dp)
    )
}

/**
 * The card's locally stored images in one row of thumbnails; a tap opens them in the photo gallery
 * at the tapped one.
 */
@Composable
fun FilesList(files: List<ImageSource>, imageLoader: ImageLoader, imageUrlFormatter: UrlResolver, view: ImageListScreen) {
    ImageThumbnails(files, imageLoader, imageUrlFormatter) { _, index -> view.showImages(index, files) }
}

/** Whether the attachment is an image, in the call form the bookmark card uses. */
fun Attachment.isImage(): Boolean = isImage

/** Whether the attachment is kept in the local blob storage or file library, in the call form the bookmark card uses. */
fun Attachment.isStoredLocally(): Boolean = isStoredLocally

/** A link preview's place among the item's previews, the order the bookmark card sorts them by. */
val LinkPreviewResponse.sort: Int? get() = position

/** A video preview's place among the item's previews, the order the bookmark card sorts them by. */
val VideoPreviewResponse.sort: Int get() = position
