/*
 * Binds a media widget item to its layout. The album's title, location and description are each
 * shown only when present. The media files are split by content type: files that are not images
 * become attachment rows in a non-scrolling list. Images flagged as previews are drawn in a
 * Compose row. When images exist but none is flagged, a button with the image count is shown. The
 * companion builds the relative document path that both the attachments and the image viewer use.
 */
package app.ui.widget

import analytics.TranslationRepository
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import android.view.View
import app.R
import app.attachments.AttachmentTypeResolver
import app.callbacks.TextCallback
import app.chat.ui.setVisibleIf
import app.chat.ui.setVisibleIfPresent
import app.databinding.AdapterItemWidgetMediaBinding
import app.deeplink.ActivityNavigator
import app.deeplink.DeepLinkRouter
import app.images.AvatarImageLoader
import app.lifecycle2.UrlResolver
import app.model2.Attachment
import app.model2.ImageSource
import app.model2.MediaWidgetSettings
import app.recycler.EdgeSpacingItemDecoration
import app.teaser.ClickDispatcher
import app.timeline.details.TimelineDetailAdapter as TimelineDetailsLinkAndAttachmentPreviewAdapter
import app.widget.model.WidgetItem
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import com.quaranix.messenger.android.io.model.receive.WidgetMediaFileResponse
import com.quaranix.messenger.android.ui.recyclerview.NonScrollingLinearLayoutManager

/**
 * Also acts as a TextCallback that sends every URL it is given to the deep link router.
 */
class MediaWidgetViewHolder(
    binding: AdapterItemWidgetMediaBinding,
    markwon: io.noties.markwon.Markwon,
    private val urlNavigator: DeepLinkRouter,
    private val imageLoader: AvatarImageLoader,
    private val linkMessageClickedHandler: TextCallback,
    private val spacingItemDecoration: EdgeSpacingItemDecoration,
    val navigator: ActivityNavigator,
    private val translationsRepository: TranslationRepository,
    val coilImageLoader: coil.ImageLoader,
    val imageUrlFormatter: UrlResolver,
) : app.feed.widget.WidgetViewHolder(binding), TextCallback {

    override fun onText(url: String) {
        urlNavigator.openUrl(url)
    }

    override fun bind(
        widget: WidgetItem,
        i: Int,
    ) {
        // The casts assume a media widget; any other settings or binding type throws
        // ClassCastException.
        val settings = widget.settings as MediaWidgetSettings
        val binding = binding as AdapterItemWidgetMediaBinding
        val album = settings.album
        binding.title.text = album.title
        binding.location.text = album.location
        binding.description.text = album.description

        binding.title.setVisibleIfPresent(
            album.title,
        )
        binding.location.setVisibleIfPresent(
            album.location,
        )
        binding.locationIcon.setVisibleIfPresent(
            album.location,
        )
        binding.description.setVisibleIfPresent(
            album.description,
        )

        // Setup content details
        val contentList = binding.list
        // The decoration is removed before it is added, so a rebound holder keeps a single copy of
        // it.
        contentList.setLayoutManager(NonScrollingLinearLayoutManager(binding.getRoot().getContext()))
        contentList.removeItemDecoration(spacingItemDecoration)
        contentList.addItemDecoration(spacingItemDecoration)
        // A new adapter is created on every bind, so items from a previously bound widget never
        // carry over.
        contentList.setAdapter(
            TimelineDetailsLinkAndAttachmentPreviewAdapter(
                imageLoader,
                linkMessageClickedHandler,
            ),
        )

        val fullList = settings.media
        // The split uses a case-sensitive "image/" prefix on the content type. For example,
        // "image/png" goes to the images and "application/pdf" becomes an attachment.
        val imageFiles = fullList.filter { it.contentType.startsWith("image/") }
        val attachments =
            fullList
                .filter { !it.contentType.startsWith("image/") }
                .map {
                    // The file id fills three of the fields, and the three numeric fields are
                    // zero. The path comes from buildFileUrl, and the storage is the local file
                    // library.
                    Attachment(
                        it.id,
                        it.id,
                        it.senderId,
                        it.name,
                        it.contentType,
                        AttachmentTypeResolver.fromExtension(it.name),
                        0L,
                        0L,
                        0L,
                        buildFileUrl(it),
                        null,
                        it.id,
                        AttachmentStorage.LOCAL_FILE_LIBRARY,
                    )
                }

        // Only flagged images become previews, but the full image list is passed along, so a tap
        // on a preview opens the viewer over every image.
        val imagesPreview = imageFiles.filter { it.preview }.map { toPreviewItem(it) }
        if (imagesPreview.isNotEmpty()) {
            val compose = binding.composeContent
            // setContent replaces any composition left from an earlier bind of this holder.
            compose.setContent {
                MessageBubbleImagePreviews(
                    imagesPreview,
                    imageFiles,
                    this@MediaWidgetViewHolder,
                )
            }
            compose.visibility = View.VISIBLE
        } else {
            binding.composeContent.visibility = View.GONE
        }

        if (attachments.isNotEmpty()) {
            contentList.setVisibility(View.VISIBLE)
            val contentListAdapter = contentList.getAdapter() as TimelineDetailsLinkAndAttachmentPreviewAdapter
            // The items are copied into a fresh list, and notifyDataSetChanged redraws every row.
            contentListAdapter.items = ArrayList(attachments)
            contentListAdapter.notifyDataSetChanged()
        } else {
            contentList.setVisibility(View.GONE)
        }

        // For example, 3 images with none flagged shows this button labelled with "3". If one of
        // them is flagged, the Compose row shows it instead and the button is hidden.
        binding.previewImages.setVisibleIf(imageFiles.isNotEmpty() && imagesPreview.isEmpty())
        val text = translationsRepository.observeString(R.string.attachment_button, imageFiles.size.toString())
        binding.setUploadText(text)
        // The listener is set on every bind, even when the button is hidden.
        binding.previewImages.setOnClickListener(ClickDispatcher(4, this, imageFiles))
    }

    companion object {

        @JvmStatic
        fun toPreviewItem(attachment: WidgetMediaFileResponse): ImageSource {
            // Width and height are zero and isLoaded is false; url and downloadUrl are the same
            // document path.
            return ImageSource(width = 0, height = 0, url = buildFileUrl(attachment), originalMimeType = attachment.contentType, isLoaded = false, downloadUrl = buildFileUrl(attachment))
        }

        @JvmStatic
        fun buildFileUrl(attachment: WidgetMediaFileResponse): String = "/web/senders/${attachment.senderId}/documents/${attachment.id}"
    }
}

/**
 * The media widget's preview images in one row; a tap opens every image of the widget in the photo
 * viewer, at the tapped one.
 */
@Composable
fun MessageBubbleImagePreviews(
    previews: List<ImageSource>,
    images: List<WidgetMediaFileResponse>,
    holder: MediaWidgetViewHolder,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        previews.forEach { preview ->
            val url = preview.url.orEmpty()
            AsyncImage(
                model = holder.imageUrlFormatter.resolveUrl(url),
                contentDescription = null,
                imageLoader = holder.coilImageLoader,
                contentScale = ContentScale.Crop,
                modifier = Modifier.weight(1f).aspectRatio(1f).clickable {
                    // The tapped image is found by rebuilding each file's path and comparing it
                    // with the preview URL. When nothing matches, -1 is raised to 0, so the viewer
                    // opens at the first image.
                    val start = images.indexOfFirst { MediaWidgetViewHolder.buildFileUrl(it) == url }.coerceAtLeast(0)
                    holder.navigator.openPhotoDetail(start, images.map { MediaWidgetViewHolder.toPreviewItem(it) })
                },
            )
        }
    }
}
