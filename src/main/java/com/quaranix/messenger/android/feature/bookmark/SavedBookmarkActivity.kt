/*
 * Shows saved bookmarks as a paged list inside a swipe-to-refresh view and routes taps on them.
 * onCreate wires up the toolbar, sets the adapter and asks the view model to load. It then feeds
 * the adapter from the view model's pagedList and searchResult and shows or hides the empty
 * message from emptyState. The activity passes itself to the adapter as its listeners, so taps on
 * links, images, senders, polls and cards come back to the callbacks below, which hand off to the
 * navigators.
 */
package com.quaranix.messenger.android.feature.bookmark

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.binding.viewBinding
import app.callbacks.TextCallback
import app.chat.NewsItem
import app.chat.ui.setOnSafeClickListener
import coil.ImageLoader
import app.photo.detail.ImagePicker
import app.model2.BookmarkItem
import app.model2.News
import app.model2.SavedBookmarkItem
import app.model2.Sender
import app.news.TwoStringCallback
import app.sync.MimeTypes
import app.timeline2.ClickSender
import app.timeline2.PhotoDetailCallback
import app.model2.ImageSource as PhotoMetadata
import app.ui.BookmarkAdapter
import app.ui.BookmarkListener
import app.ui.BookmarksViewModel
import app.ui.InjectedActivity
import app.ui.SavedBookmarkObserver
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.databinding.ActivitySavedBookmarksBinding
import com.quaranix.messenger.android.databinding.ViewDetailScreenToolbarBinding
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import androidx.paging.PagedList
import ui.list.ListItem
import analytics.CacheListener
import app.images.AvatarImageLoader
import app.lifecycle2.UrlResolver
import app.recycler.EdgeSpacingItemDecoration
import io.noties.markwon.Markwon

class SavedBookmarkActivity : InjectedActivity(0),
    TextCallback, PhotoDetailCallback,
    ImagePicker,TwoStringCallback, BookmarkListener, ClickSender {

    val binding by viewBinding(ActivitySavedBookmarksBinding::inflate)
    private val toolbarBinding by viewBinding(ViewDetailScreenToolbarBinding::inflate)
    val viewModel: BookmarksViewModel by viewModels()

    @Inject
    lateinit var mimeTypeGuesser: MimeTypes

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var translationsRepository: CacheListener

    @Inject
    lateinit var markwon: Markwon

    @Inject
    lateinit var avatarImageLoader: AvatarImageLoader

    @Inject
    lateinit var urlResolver: UrlResolver

    /**
     * Built on first use in onCreate. This activity fills several listener slots, and imageLoader
     * fills two.
     */
    val adapter: BookmarkAdapter by lazy {
        BookmarkAdapter(
            translationsRepository, markwon, imageLoader, avatarImageLoader, imageLoader, urlResolver,
            featureManager, this, this, this, this, this, EdgeSpacingItemDecoration(0, 0, false), this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.mixpanelManager.trackScreen("Bookmarks")
        // The indicator shows from the start and is turned off only once an empty result arrives
        // below.
        binding.refreshLayout.isRefreshing = true
        setSupportActionBar(toolbarBinding.toolbar)
        // The action bar title is cleared because titleView shows it instead. The toolbar then
        // scrolls away with the list and comes back on any downward scroll.
        supportActionBar?.title = null
        (toolbarBinding.toolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        toolbarBinding.titleView.text = getString(R.string.bookmark_activity_title)

        toolbarBinding.detailScreenToolbarBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.recyclerView.adapter = adapter
        viewModel.loadBookmarks()
        // The cast is unchecked: the view model's list is handed to the adapter as a PagedList of
        // ListItem.
        viewModel.pagedList.observe(this) {
            @Suppress("UNCHECKED_CAST") adapter.submitList(it as PagedList<ListItem>?)
        }

        viewModel.searchResult.observe(this) {
            // A load that found no bookmarks answers 0 (with emptyState true), so the indicator stops here.
            if (it == 0L) binding.refreshLayout.isRefreshing = false
            adapter.submitData(lifecycle, it)
        }

        val colors = intArrayOf(
            binding.refreshLayout.context.getColor(R.color.colorPrimary)
        )
        binding.refreshLayout.setColorSchemeColors(*colors)
        // Pulling to refresh invalidates the current data source, so the paged list loads again;
        // when no list is shown yet, nothing happens.
        binding.refreshLayout.setOnRefreshListener { adapter.currentList?.dataSource?.invalidate() }

        // The same text is set on every change; only its visibility follows the flag.
        viewModel.emptyState.observe(this) { isEmpty ->
            binding.messageTextview.setText(R.string.timeline_empty_saved)
            binding.messageTextview.isVisible = isEmpty
        }
        viewModel.emptyState.observe(this, SavedBookmarkObserver(this, 0))

        toolbarBinding.detailScreenToolbarBack.setOnSafeClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // registered disabled, so it only acts once something enables it
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onPhotoDetail(position: Int, list: List<PhotoMetadata>) {
        getNavigator2().openPhotoDetail(position, list)
    }

    /**
     * The picker's untyped list is cast to image sources without a check and opens the same photo
     * viewer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun showImages(i: Int, list: MutableList<Any?>) = onPhotoDetail(i, list as List<PhotoMetadata>)

    override fun onText(url: String) {
         // A URL the navigator cannot open ends in a printed stack trace, and the screen stays as
         // it was.
         try {
             getUrlNavigator2().openUrl(url)
         } catch (ex: Exception) {
             ex.printStackTrace()
         }
    }

    override fun onStringPair(downloadUrl: String, mimeType: String?) {
        // The image opens with the type mimeTypeGuesser guesses from the download URL, not the
        // mimeType passed in.
        getNavigator2().openImageFromUrl(downloadUrl, mimeTypeGuesser.getMimeTypeForFile(downloadUrl))
    }

    override fun onSenderClicked(sender: Sender) {
        getNavigator2().openBelroRel(sender)
    }

    override fun onPollClicked(timelineId: String?, fileId: String?) {
        // Only the timeline id is used to open the details; fileId is not passed on.
        getNavigator2().openTimelineDetails(timelineItemId = timelineId)
    }

    /**
     * A bookmark card was tapped: the bookmark is looked up in the shown list, so that its type picks
     * the screen that opens; one no longer listed opens as the timeline item.
     */
    override fun onItemClick(bookmarkId: String?, timelineId: String?) {
        // Scans the adapter's current list for the first BookmarkItem whose idBookmark equals
        // bookmarkId, giving null when no list is shown. A null bookmarkId matches only a bookmark
        // whose id is also null.
        val item = adapter.currentList?.firstNotNullOfOrNull { listItem ->
            (listItem as? BookmarkItem)?.savedBookmark?.takeIf { it.idBookmark == bookmarkId }
        }
        if (item != null) openBookmarkedItem(item) else getNavigator2().openTimelineDetails(timelineItemId = timelineId)
    }

    fun openBookmarkedItem(item: SavedBookmarkItem) {
        // POST, and any type not listed, opens the details of targetId; EVENT opens targetItemId
        // instead.
        when (item.itemType) {
            TimelineItemType.POST -> {
                getNavigator2().openTimelineDetails(item.targetId)
            }

            TimelineItemType.WIKI -> {
                // The wiki URL is built from the article's target params, which are null when the
                // item has no article.
                getUrlNavigator2().openUrl(getNavigator2().buildWikiUrlFromItem(item.article?.articleTarget?.params))
            }

            TimelineItemType.COMMUNITY -> {
                // An item with no workspace opens community details with an empty id.
                getNavigator2().openCommunityDetails(item.workspace?.id.orEmpty())
            }

            TimelineItemType.BLOG -> {
                // An item with no article params opens the blog article of News.empty(). With
                // params, their id (empty when null), appId, senderId and senderType fill a new
                // News.
                var newsItem = NewsItem(News.empty())
                item.article?.articleTarget?.params?.let {
                    newsItem = NewsItem(News(
                        id = it.id.orEmpty(),
                        appId = it.appId,
                        senderId = it.senderId,
                        senderType = it.senderType
                    ))
                }
                getNavigator2().openBlogArticle(newsItem.news)
            }
            TimelineItemType.PAGE -> {
                val navigator = getNavigator2()
                // A page with no slug opens nothing.
                item.page?.slug?.let {
                    navigator.openPageSubscriptionDetail(it)
                }
            }
            TimelineItemType.EVENT -> {
                getNavigator2().openTimelineDetails(item.targetItemId)
            }
            else -> {
                getNavigator2().openTimelineDetails(item.targetId)
            }
        }
    }
}
