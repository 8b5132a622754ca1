/*
 * Reads pages from the API, adds the user's subscription state and keeps the results in the local
 * page store, which screens observe through the DAO-backed flows. Feed and subscription lookups
 * are chained: the ids from one response select what the next call asks for. Read failures go to
 * the error handler or Crashlytics and end in an empty list. Subscribe and unsubscribe change the
 * stored page only after the server call succeeds.
 */
package app.content2

import androidx.paging.PagedList
import app.serializers.PageWithSubscriptionInfo
import app.model2.Page
import app.chat.AppPreferences
import logging.Logger
import app.network.bodyOrNull
import app.persistence.AppResponseDao
import app.persistence.PageDao
import feature.error.ErrorViewModel
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.SubscriptionsResponse
import app.model2.Page.Companion.PageLocalType
import com.quaranix.messenger.android.io.persistence.data.Subscription
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import kotlin.coroutines.CoroutineContext

class PageRepository(
    val apiInterface: CoyoApiInterface,
    val sharedPrefsStorage: AppPreferences,
    private val errorHandler: ErrorViewModel,
    val pageDao: PageDao,
    private val appsDao: AppResponseDao,
    private val coroutineCtx: CoroutineContext
) {
    companion object {
        /**
         * Paged lists built with this config load 10 items at a time and keep placeholders for
         * rows not yet loaded.
         */
        val pagingConfig = PagedList.Config.Builder()
            .apply {
                setEnablePlaceholders(true)
                setPageSize(10)
            }
            .build()
    }

    /** Loads page [pageId] with the user's subscription to it and stores it (a failed request stores nothing). */
    suspend fun page(pageId: String) = loadPage(pageId) {}

    /**
     * The flow is cold, so each collector starts its own PageLoadFlow; the page id is passed
     * twice, as both of its id arguments.
     */
    fun observePage(pageId: String) = flow {
        PageLoadFlow(this@PageRepository, pageId, pageId).collect(this)
    }

    /** The stored page [pageIdOrSlug], as it changes (null while none is stored). */
    fun observePages(pageIdOrSlug: String) = pageDao.observeByIdOrSlug(pageIdOrSlug)

    /**
     * Two requests: the user's page subscriptions, then the pages for their ids. Nothing is stored
     * here, unlike fetchPageFeed.
     */
    suspend fun fetchSubscribedPages(): List<Page> {
        return try {
            val user = apiInterface.getSubscriptionsSenders(sharedPrefsStorage.userId, 0, 70, filters = "type=page")
            Logger.log("getSubscriptionsSenders: ${user.body()}")

            // An unsuccessful subscription call, an empty subscription list or a failed page call
            // all end as an empty result, and the second call is skipped when there are no ids.
            if (user.isSuccessful) {
                user.body()?.page
                    ?.content
                    ?.map { it.id }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { apiInterface.getPagesByIds(it) }
                    ?.let { result ->
                        Logger.log("getPagesByIds: ${result.body()}")

                        result.takeIf { it.isSuccessful }?.body()
                            ?.map { it.id to it }
                            ?.toMap()
                            ?.let { idToPage ->
                                return@let user.body()?.page
                                    ?.content
                                    ?.map { contentResponse ->
                                        idToPage[contentResponse.id]
                                            ?.let { pageItemResponse ->
                                                pageItemResponse.toPage()
                                            }
                                    }
                            }
                    }
            } else {
                null
            }
        } catch (ex: Exception) {
            // A ClassCastException is logged and recorded in Crashlytics instead of going to the
            // error handler. Both branches return an empty list.
            if (ex is ClassCastException) {
                FirebaseCrashlytics.getInstance().apply {
                    log("ClassCastException: ${ex.localizedMessage}")
                    recordException(ex)
                }
            } else {
                errorHandler.handleError(ex)
            }

            null
        }?.filterNotNull() ?: emptyList()
    }

    /**
     * Loads one feed page, looks up the user's subscriptions for its page ids, and turns each page
     * into a model tagged with the requested type. The list is upserted before it is returned.
     */
    suspend fun fetchPageFeed(page: Int, type: PageLocalType, pageSize: Int): List<Page> {
        return try {
            val pageFeed = apiInterface.getPageFeed(
                null,
                page,
                pageSize,
                when (type) {
                    // ALL sends an empty filter, and SUBSCRIBED limits the feed to subscribed
                    // pages.
                    PageLocalType.ALL -> ""
                    PageLocalType.SUBSCRIBED -> "status=SUBSCRIBED"
                },
                "*",
                "displayNameSort.en"
            )
            // All feed ids go as one comma-joined string inside a single-element list.
            pageFeed.body()?.content
                ?.joinToString(",") { it.id }
                ?.let { apiInterface.getSubscriptions(sharedPrefsStorage.userId, listOf(it)) }
                .run {
                    // When the feed has no content, the subscription call is skipped and an empty
                    // successful response stands in, so the mapping below still runs.
                    if (this == null) {
                        Response.success(emptyList<SubscriptionsResponse>())
                    } else this
                }
                .let { result ->
                    result.body()
                        ?.filterNotNull()?.map { it.senderId to it }
                        ?.toMap()
                        .orEmpty()
                        .let { idToInfo ->
                            pageFeed.bodyOrNull()
                                ?.content
                                .orEmpty()
                                .map {
                                    // A page counts as subscribed when the lookup has an entry for
                                    // its id; autoSubscribe falls back to false when there is
                                    // none.
                                    PageWithSubscriptionInfo(
                                        it,
                                        idToInfo[it.id] != null,
                                        idToInfo[it.id]?.autoSubscribe ?: false
                                    )
                                }
                        }
                        .map { it.toPageModel().copy(localType = type) }
                        .also { pageDao.upsertAll(it) }
                }
        } catch (ex: Exception) {
            // Any failure, including one thrown while upserting, goes to the error handler and
            // yields an empty list.
            errorHandler.handleError(ex)
            null
        } ?: emptyList()
    }

    /**
     * The page is both sender and target of the new subscription. Exceptions from the call are not
     * caught here.
     */
    suspend fun subscribe(page: Page) = apiInterface.addSubscription(
        sharedPrefsStorage.userId,
        Subscription(
            senderId = page.id,
            targetId = page.id,
            targetType = "page"
        )
    ).run {
        if (isSuccessful) {
            // The count comes from the page passed in, not from a fresh fetch, with null read as
            // 0: a count of 5 is stored as 6.
            val memberCount = page.userSubscriptionsCount ?: 0L
            pageDao.updateSubscription(true, memberCount + 1, page.id)

            true
        } else false
    }

    suspend fun unsubscribe(page: Page) = apiInterface.deleteSubscription(sharedPrefsStorage.userId, page.id)
        .run {
            if (isSuccessful) {
                // The stored count drops by one from the passed page's value, so 5 becomes 4.
                val memberCount = page.userSubscriptionsCount ?: 0L
                pageDao.updateSubscription(false, memberCount - 1, page.id)

                true
            } else false
        }

    /** The apps of a sender (page or community), stored for the app screens; empty when the call fails. */
    suspend fun getApps(senderId: String): List<AppResponse> {
        // A missing body returns an empty list and stores nothing; otherwise the fetched list is
        // returned, not the DAO's result.
        val apps = apiInterface.getApps(senderId, null).bodyOrNull() ?: return emptyList()
        appsDao.upsertAllAndReturn(apps)
        return apps
    }
}
