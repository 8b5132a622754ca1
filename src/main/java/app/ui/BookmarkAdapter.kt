/*
 * Turns bookmark list items into RecyclerView rows, with list diffing tied to a lifecycle owner
 * through LifecycleListAdapter. Every row holder is an ImageListScreen built on a freshly inflated
 * ScreenContentBinding. The adapter passes its injected loaders, formatters and click callbacks
 * straight through to that holder, so all rows share the same collaborators. Binding hands each
 * holder the item at its position. View type and stable id are both read from the item's
 * savedBookmark, reached through a cast to BookmarkItem.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ItemDiffCallback
import app.callbacks.TextCallback
import app.databinding.ScreenContentBinding
import app.deeplink.FeatureFlags
import app.images.AvatarImageLoader
import app.lifecycle2.LifecycleListAdapter
import app.lifecycle2.UrlResolver
import app.model2.BookmarkItem
import app.news.TwoStringCallback
import app.photo.detail.ImagePicker
import app.recycler.EdgeSpacingItemDecoration
import app.timeline2.ClickSender
import analytics.CacheListener
import ui.list.ItemViewHolder
import ui.list.ListItem
import io.noties.markwon.Markwon
import coil.ImageLoader

class BookmarkAdapter(
    private val translationsRepository: CacheListener,
    private val markwon: Markwon,
    private val imageLoader: ImageLoader,
    private val imgLoader: AvatarImageLoader,
    private val coilImageLoader: ImageLoader,
    private val imageUrlFormatter: UrlResolver,
    private val featureManager: FeatureFlags,
    private val lifecycleOwner: LifecycleOwner,
    private val openImageHandler: TwoStringCallback,
    private val onClickPhotoGallery: ImagePicker,
    private val linkMessageClickedHandler: TextCallback,
    private val onClickTimelineItemAuthor: ClickSender,
    private val spacingItemDecoration: EdgeSpacingItemDecoration,
    private val bookmarkListener: BookmarkListener
) : LifecycleListAdapter<ListItem, RecyclerView.ViewHolder>(diffCallback, lifecycleOwner) {

    companion object {
        /**
         * A single diff callback held in the companion object, so every adapter instance shares
         * it; it goes to the superclass constructor, and 13 is passed to ItemDiffCallback as it
         * stands.
         */
        private val diffCallback = ItemDiffCallback<ListItem>(13)
    }

    /**
     * The view type is the bookmark's created value converted with toInt(). A missing item or a
     * null created gives 0. onCreateViewHolder ignores viewType, so every type gets the same kind
     * of holder.
     */
    override fun getItemViewType(position: Int): Int {
        val savedBookmarkItem = (getItem(position) as BookmarkItem?)?.savedBookmark
        return savedBookmarkItem?.created?.toInt() ?: 0
    }

    /**
     * The id is idBookmark's hash code. If the item or its savedBookmark is null, the safe call
     * yields null, and Kotlin's null.hashCode() is 0, so such rows get id 0.
     */
    override fun getItemId(position: Int): Long {
        return (getItem(position) as BookmarkItem?)?.savedBookmark?.idBookmark.hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ImageListScreen(
        binding = ScreenContentBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        bookmarkListener = bookmarkListener,
        openImageHandler = openImageHandler,
        onClickPhotoGallery = onClickPhotoGallery,
        linkMessageClickedHandler = linkMessageClickedHandler,
        onClickTimelineItemAuthor = onClickTimelineItemAuthor,
        imageLoader = imageLoader,
        imgLoader = imgLoader,
        markwon = markwon,
        spacingItemDecoration = spacingItemDecoration,
        translationsRepository = translationsRepository,
        coilImageLoader = coilImageLoader,
        imageUrlFormatter = imageUrlFormatter,
        lifecycleOwner = lifecycleOwner,
        featureManager = featureManager
    )

    /**
     * The cast to ItemViewHolder throws ClassCastException for any holder that does not implement
     * it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(getItem(position))
    }

    /**
     * Takes BookmarksViewModel.searchResult, the page key of the bookmarks loaded last (the front item's page, 0
     * after a load that found none). The shown list is the stored bookmarks' paged list, which a load that finds
     * none keeps (BookmarkRepository.loadBookmarks), so the key changes nothing here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun submitData(lifecycle: Lifecycle, page: Long?) {
    }
}
