/*
 * Serves one paging boundary callback class across several list view models and picks its behavior
 * by callbackType. Reaching the end of a list starts that view model's loader, and reaching the
 * front does extra work only for the timeline and bookmarks lists. Each branch casts both the item
 * and the owner, so pairing a type with the wrong view model or item throws ClassCastException.
 */
package app.pages

import androidx.room.util.performBlocking
import androidx.lifecycle.viewModelScope
import app.chat.NewsItem
import app.chat.TimelineUIListItem
import app.communities.CommunityItem
import app.communities.CommunityListViewModel
import app.communities.LocalTypeLoadCoroutine
import app.deeplink.TranslatedViewModel
import app.likes.LikeUIItem
import app.likes.LikesSyncLambda
import app.likes.LikesViewModel
import app.model2.BookmarkItem
import app.news.FeedType
import app.news.NewsViewModel2
import app.news.SubscriptionLevelCoroutine
import app.notification.NotificationUIListItem
import app.notification.NotificationViewModel
import app.notification.UnreadCountRefresher
import app.persistence.PageLocalTypeOperation
import app.sync.CommentQueryParams
import app.sync.TopicDestination
import app.timeline2.ResponseObserver
import app.timeline2.SenderFlagUpdater
import app.timeline2.TimelineViewModel
import app.ui.BookmarkCountUpdate
import app.ui.BookmarksViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.paging.PagedList.BoundaryCallback

class PagedBoundaryCallback(
    val owner: TranslatedViewModel,
    val callbackType: Int,
) : BoundaryCallback<Any>() {

    override fun onItemAtEndLoaded(itemAtEnd: Any) {
        when (this.callbackType) {
            0 -> {
                itemAtEnd as PageItem
                val viewModel = this.owner as PageListViewModel
                // performBlocking below blocks its thread, which this coroutine on the IO
                // dispatcher allows.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    val type = viewModel.localType
                    val repository = viewModel.pageRepository
                    val dao = viewModel.pageDao
                    // offset of the next page, read from the locally stored pages
                    val offset = (performBlocking(dao.database, true, false, PageLocalTypeOperation(dao, type, 0)) as Number).toInt()
                    // Requests 12, matching the PagedList page size and the first fetch in
                    // loadPages.
                    repository.fetchPageFeed(offset, type, 12)
                }
            }
            // The community, news and notification lists pass only the view model to their
            // coroutine block.
            1 -> {
                itemAtEnd as CommunityItem
                val viewModel = this.owner as CommunityListViewModel
                viewModel.launch(block = LocalTypeLoadCoroutine(viewModel))
            }
            2 -> {
                itemAtEnd as NewsItem
                val viewModel = this.owner as NewsViewModel2
                viewModel.launch(block = SubscriptionLevelCoroutine(viewModel))
            }
            3 -> {
                itemAtEnd as NotificationUIListItem
                val viewModel = this.owner as NotificationViewModel
                viewModel.launch(block = UnreadCountRefresher(viewModel))
            }
            4 -> {
                itemAtEnd as TimelineUIListItem
                val viewModel = this.owner as TimelineViewModel
                viewModel.launch(block = SenderFlagUpdater(viewModel))
            }
            // The bookmarks and likes lists also give their block the last loaded item.
            5 -> {
                itemAtEnd as BookmarkItem
                val viewModel = this.owner as BookmarksViewModel
                viewModel.launch(block = BookmarkCountUpdate(itemAtEnd, viewModel))
            }
            else -> {
                itemAtEnd as LikeUIItem
                val viewModel = this.owner as LikesViewModel
                viewModel.launch(block = LikesSyncLambda(itemAtEnd, viewModel))
            }
        }
    }

    override fun onItemAtFrontLoaded(itemAtFront: Any) {
        when (this.callbackType) {
            // For the personal timeline, subscribes once to each of two socket topics and keys the
            // subscriptions map by the topic params, so later front loads add no more observers.
            4 -> {
                itemAtFront as TimelineUIListItem
                val timelineViewModel = this.owner as TimelineViewModel
                val userId = timelineViewModel.subscriptions
                val timelineSubscriptionManager = timelineViewModel.webSocketSubscriptionManager
                val pageRepository = timelineViewModel.feedType
                if (pageRepository == FeedType.PERSONAL_TIMELINE) {
                    val pageRepository2 = CommentQueryParams("",null,null, TopicDestination.USER_TIMELINE_ITEM_SHARED)
                    if (!userId.containsKey(pageRepository2)) {
                        val page = userId.get(pageRepository2) ?: ResponseObserver(timelineViewModel, 2)
                        // observeForever is not bound to a lifecycle, and the observer is kept in
                        // the map under the same key.
                        timelineSubscriptionManager.getLiveData(pageRepository2).observeForever(page)
                        userId.put(pageRepository2, page)
                    }
                }
                if (pageRepository == FeedType.PERSONAL_TIMELINE) {
                    val pageRepository3 = CommentQueryParams("",null,null, TopicDestination.TIMELINE_ITEM)
                    // This return leaves the whole method, which has no effect beyond skipping
                    // this block because this is its last step.
                    if (userId.containsKey(pageRepository3)) return
                    val page2 = userId.get(pageRepository3) ?: ResponseObserver(timelineViewModel, 1)
                    timelineSubscriptionManager.getLiveData(pageRepository3).observeForever(page2)
                    userId.put(pageRepository3, page2)
                }
            }
            // For bookmarks, emptyState is posted false first, and the rest runs only when loading
            // is exactly false; for example, a null loading value returns right after emptyState
            // is posted.
            5 -> {
                itemAtFront as BookmarkItem
                val bookmarksViewModel = this.owner as BookmarksViewModel
                val userRepository = bookmarksViewModel.emptyState
                userRepository.postValue(false)
                val state = bookmarksViewModel.loading
                if (state.value != false) return
                // Publishes the front bookmark's pageable as the search result and sets loading to
                // true.
                bookmarksViewModel.searchResult.postValue(itemAtFront.savedBookmark.pageable)
                state.postValue(true)
            }
            else -> super.onItemAtFrontLoaded(itemAtFront)
        }
    }
}
