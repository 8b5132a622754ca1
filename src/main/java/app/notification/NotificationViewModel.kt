/*
 * Holds the notifications screen's state and serves as its coroutine scope, built from the
 * injected context plus a job that onCleared swaps out. Stored notifications, each paired with the
 * contacts its excerpt mentions, page into a list whose end triggers a server page load. Extension
 * jobs in this package post into the LiveData fields here, and openNews checks blog links against
 * the article source.
 */
package app.notification

import analytics.CacheListener
import analytics.FeedLiveData
import analytics.NotificationRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.chat.AppPreferences
import app.contacts.ContactRepository
import app.content2.BlogArticleSource
import app.deeplink.TranslatedViewModel
import app.lifecycle2.SingleEventLiveData
import app.model2.Notification2
import app.util.MentionUtils
import app.model2.News as BlogArticleId
import com.quaranix.messenger.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class NotificationViewModel(
    internal val notificationRepository: NotificationRepository,
    internal val sharedPrefsStorage: AppPreferences,
    private val contactRepository: ContactRepository,
    private val coroutineCtx: CoroutineContext,
    val invalidationTracker: FeedLiveData,
    val newsRepository: BlogArticleSource,
    private val translationsRepository: CacheListener,
) : TranslatedViewModel(translationsRepository), CoroutineScope {

    /**
     * Replaced after cancelling in onCleared, so later launches get a live parent instead of
     * starting already cancelled.
     */
    private var job = Job()

    /**
     * A getter, so each launch reads the job current at that moment.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    internal val mutableNotifications = MutableLiveData<Notification2>()
    val notifications: MutableLiveData<Notification2> = mutableNotifications

    internal val mutableLoading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = mutableLoading

    /**
     * Posted true by readAllToastCounter each time the toast counter advances, which happens only
     * while it is below 3.
     */
    internal val refreshTrigger = SingleEventLiveData<Boolean>()
    val readAllInProgress = MutableLiveData(false)

    /**
     * Stored notifications, newest first, paged 10 at a time.
     */
    val pagedNotifications: LiveData<PagedList<NotificationUIListItem>> = LivePagedListBuilder(
        notificationRepository.notificationStore.getAllPaged().map { notification ->
            val notificationText = notification.excerpt
            // A null excerpt yields no mentions, so findContacts gets an empty list.
            val mentions = notificationText?.let { MentionUtils.extractMentions(it) } ?: emptyList()
            // The users that the text mentions, whom the row names instead of their slugs.
            NotificationUIListItem(notification, contactRepository.findContacts(mentions))
        },
        PagedList.Config.Builder()
            .setPageSize(10)
            .setPrefetchDistance(2)
            .setInitialLoadSizeHint(10)
            .build()
    ).setBoundaryCallback(object : PagedList.BoundaryCallback<NotificationUIListItem>() {
        // Reaching the last stored item fetches page countUnclicked()/10; for example 25 unclicked
        // rows ask for page 2.
        override fun onItemAtEndLoaded(itemAtEnd: NotificationUIListItem) {
            launch { refreshUnreadCount() }
        }
    }).build()

    override fun onCleared() {
        // Cancels every coroutine started through launch or this scope, but not openNews, which
        // runs on viewModelScope.
        job.cancel()
        job = Job()
    }

    fun openNews(
        newsUrl: String,
        onNavigate: (BlogArticleId) -> Unit,
        onError: (String) -> Unit
    ) {
        viewModelScope.launch {
            // A link the pattern does not match reports the original URL to onError.
            val articleId = newsId(newsUrl)
            if (articleId == null) {
                onError(newsUrl)
                return@launch
            }
            val cachedArticle = newsRepository[articleId]
            // A missing or invalid article also reports the URL, so onNavigate runs only for an
            // article the source holds and does not mark invalid.
            if (cachedArticle == null || cachedArticle.isInvalid) {
                onError(newsUrl)
                return@launch
            }
            onNavigate(articleId)
        }
    }

    /**
     * The blog article that a blog link of the domain names
     * ("https://<domain>/<senderType>s/<senderId>/apps/blog/<appId>/view/<id>"), or null for any
     * other link.
     */
    private fun newsId(newsUrl: String): BlogArticleId? {
        val match = BLOG_URL.find(newsUrl) ?: return null
        val (senderType, senderId, appId, id) = match.destructured
        return BlogArticleId(id = id, appId = appId, senderId = senderId, senderType = senderType)
    }

    /** Starts one of the notifications screen's jobs (SyncNotificationsJob, ...) on this view model's scope. */
    fun launch(job: suspend (CoroutineScope) -> Unit): Job {
        val scope: CoroutineScope = this
        return scope.launch(block = job)
    }

    /** The tapped notification: marked clicked on the server, stored, and handed on to open its target (loadNotification). */
    suspend fun markAsRead(notification: Notification2) {
        loadNotification(notification)
    }

    val title: String = translationsRepository.getString(R.string.notification_center_title)
    val emptyTitle = translateLive(R.string.no_new_notifications)
    val emptyMessage = translateLive(R.string.no_new_notifications_body)

    private companion object {
        // Used with find, not a whole-URL match, so the host is ignored; for
        // ".../users/42/apps/blog/7/view/99?x=1" backtracking gives senderType "user", senderId
        // "42", appId "7", id "99", with the query cut off.
        val BLOG_URL = Regex("/([^/]+)s/([^/]+)/apps/blog/([^/]+)/view/([^/?#]+)")
    }
}
