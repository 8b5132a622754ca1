package app.news

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetDataSource
import analytics.CacheListener
import app.chat.AppPreferences
import app.chat.NewsItem
import app.content2.BlogArticleSource
import app.deeplink.TranslatedViewModel
import app.lifecycle2.SingleEventLiveData
import app.pages.PagedBoundaryCallback
import app.persistence.NewsDaoImpl
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The news list of HomeNewsFragment: the user's news feed, or (argument loadPerApp) the articles of one blog
 * app. The list shows the stored articles; its end loads the next page from the server (PagedBoundaryCallback
 * kind 2, SubscriptionLevelCoroutine).
 */
class NewsViewModel2(
    val newsRepository: BlogArticleSource,
    val sharedPrefsStorage: AppPreferences,
    private val coroutineCtx: CoroutineContext,
    translationsRepository: CacheListener,
    savedStateHandle: SavedStateHandle,
) : TranslatedViewModel(translationsRepository), CoroutineScope {

    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    val loadPerApp: Boolean = savedStateHandle["loadPerApp"] ?: false
    val appId: String? = savedStateHandle["appId"]
    val senderId: String? = savedStateHandle["senderId"]

    /** Whether the first page is being loaded again (the pull-to-refresh indicator). */
    val searchQuery = MutableLiveData(false)

    /** The page (by id) of a tapped news sender. */
    val selectedPageIdLive = SingleEventLiveData<String?>()

    /** The user (by id or slug) of a tapped news sender. */
    val selectedItemLive = SingleEventLiveData<String?>()

    /** A path on the server to open in the app (https://<domain><path>). */
    val emptyMessage = SingleEventLiveData<String?>()

    /** The web address of a sender page that the app could not open itself. */
    val fallbackUrl = MutableLiveData<String>()

    val newsPagedList: LiveData<PagedList<NewsItem>> = LivePagedListBuilder(
        NewsDataSourceFactory(newsRepository.newsDao, if (loadPerApp) appId else null),
        PagedList.Config.Builder().setPageSize(12).setInitialLoadSizeHint(12).setPrefetchDistance(4).build()
    ).setBoundaryCallback(PagedBoundaryCallback(this, 2) as PagedList.BoundaryCallback<NewsItem>).build()

    /** Loads the first page from the server again; the indicator shows until it is stored. */
    fun refreshNews() {
        searchQuery.value = true
        launch {
            newsRepository.fetchNews(0, if (loadPerApp) appId else null, senderId)
            searchQuery.postValue(false)
        }
    }

    /** Loads the page that starts after the [offset] stored articles. */
    fun fetchNews(offset: Int) {
        launch { newsRepository.fetchNews(offset, if (loadPerApp) appId else null, senderId) }
    }

    /** A tap on an article's sender: articles are published by pages, which open by their id. */
    fun selectSender(senderId: String?) {
        if (senderId == null) return
        selectedPageIdLive.value = senderId
    }

    override fun onCleared() {
        job.cancel()
    }
}

/** The stored news list, newest first, as pages for the paged list; it reloads when the news table changes. */
class NewsDataSourceFactory(private val newsDao: NewsDaoImpl, private val appId: String?) :
    DataSource.Factory<Int, NewsItem>() {

    override fun create(): DataSource<Int, NewsItem> {
        val query = if (appId == null) {
            RoomSQLiteQuery.acquire("SELECT id FROM news WHERE personalFeedItem = 1 ORDER BY publishDate DESC", 0)
        } else {
            RoomSQLiteQuery.acquire("SELECT id FROM news WHERE personalFeedItem = 0 AND appId = ? ORDER BY publishDate DESC", 1)
                .apply { bindString(1, appId) }
        }
        return object : LimitOffsetDataSource<NewsItem>(newsDao.db, query, false, "news") {
            override fun convertRows(cursor: Cursor): List<NewsItem> {
                val ids = ArrayList<String>()
                while (cursor.moveToNext()) ids.add(cursor.getString(0))
                return ids.mapNotNull { id -> newsDao.findNews(id, appId == null)?.let { NewsItem(it) } }
            }
        }
    }
}
