/*
 * Reads the navigation arguments from the SavedStateHandle, then picks how to build the list of
 * feed tabs for the screen from the feed type. USER and NOTIFICATIONS_FEED lists are built right
 * away. The other types hand the work to coroutine jobs that get this view model as an argument,
 * and some also get the shared item list. The view model is its own CoroutineScope, so those jobs
 * share its lifetime. Results go out through single-event LiveData and a StateFlow of per-entity
 * state.
 */
package com.quaranix.messenger.android.feature.home.news

import analytics.AnalyticsTracker
import analytics.CacheListener
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content2.AppRepository
import app.content2.HomepageRepository
import app.deeplink.FeatureFlags
import app.lifecycle2.MixpanelTracker
import app.lifecycle2.SingleEventLiveData
import app.news.BuildAppListCoroutine
import app.news.CollectFeedCoroutine
import app.news.FeedAnalyticsSendJob
import app.news.FeedType
import app.news.LoadFeedCoroutine
import app.evtafen.EvtaFenKind as ArticleTimelineDataSerializer
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.model.receive.AppResponse
import kotlin.coroutines.CoroutineContext
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import model.response.FormAppFieldsResponseItem

class FeedsViewModel(
    val featureManager: FeatureFlags,
    dbDispatcher: CoroutineContext,
    val homepageRepository: HomepageRepository,
    val appsRepository: AppRepository,
    translationsRepository: analytics.TranslationRepository,
    val mixpanelManager: MixpanelTracker,
    @JvmField val analyticsEventRepository: AnalyticsTracker,
    savedStateHandle: SavedStateHandle
) :
    ViewModel(), CoroutineScope {
    /**
     * Falls back to an empty string when the argument is missing, so unlike the other sender
     * fields it is never null.
     */
    val senderId: String
    val senderName: String?
    val senderAvatar: String?
    val feedType: FeedType
    val selectedFeedTab: ArticleTimelineDataSerializer?
    val appId: String?
    private val rootFolderId: String?

    /** The feature flags and the tab to open first, under the names the tab list reads. */
    val featureFlags get() = featureManager
    /**
     * A getter, so it returns whatever init read into selectedFeedTab, including null when no tab
     * was passed.
     */
    val initialAppKind get() = selectedFeedTab
    /** The analytics tracker, and the form apps' tracking state, under the names the tabs read. */
    val analyticsTracker get() = mixpanelManager
    /**
     * Because this is a getter, it can name entitiesState, which is declared on the next line,
     * without seeing it uninitialised.
     */
    val form2AppsState get() = entitiesState
    /**
     * StateFlow only emits when it is given a new value that is not equal to the current one, so
     * edits made inside the held map do not emit by themselves.
     */
    val entitiesState = MutableStateFlow(mutableMapOf<String, FeedEntityState>())
    val entities: StateFlow<MutableMap<String, FeedEntityState>> = entitiesState.asStateFlow()
    /**
     * Set only in the USER branch. With the flag off there are two items, so the value is true.
     * With the flag on there is one item, so the value is false.
     */
    val hasMinimumItems = SingleEventLiveData<Boolean>()
    val feedItems = SingleEventLiveData<List<AppResponse>>()

    var lastLoadedPage: Long = 0
    var pageSize: Long = 0

    /**
     * Uses viewModelScope's context, so the plain launch calls in init are cancelled when the view
     * model is cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    /**
     * The properties declared above this block are already set when it runs, so setValue here is
     * safe. The strings further down are not yet set.
     */
    init {
        senderId = savedStateHandle["senderId"] ?: ""
        senderName = savedStateHandle["senderName"]
        senderAvatar = savedStateHandle["senderAvatar"]
        // With no argument, the screen behaves as the personal timeline.
        feedType = savedStateHandle["feedType"] ?: FeedType.PERSONAL_TIMELINE
        selectedFeedTab = savedStateHandle["selectedFeedTab"]
        appId = savedStateHandle["appId"]
        rootFolderId = savedStateHandle["rootFolderId"]

        // The same list instance is handed to the list-building jobs, which receive it instead of
        // creating their own.
        val items = mutableListOf<AppResponse>()
        when (feedType) {
            FeedType.PERSONAL_TIMELINE -> {
                launch(dbDispatcher, block = BuildAppListCoroutine(this@FeedsViewModel, items))
            }

            FeedType.USER -> {
                if (!featureManager.isEngageNonHomeApp()) {
                    items.add(AppResponse(key = "timeline", active = true, senderId = senderId))
                }
                items.add(
                    AppResponse(
                        key = "user_profile",
                        active = true,
                        senderId = senderId
                    )
                )
                hasMinimumItems.setValue(items.size >= 2)
                feedItems.setValue(items)
            }

            FeedType.COLLECT, FeedType.SINGLE_APP -> {
                // No dispatcher is passed, so this job runs in viewModelScope's own context.
                launch(block = CollectFeedCoroutine(this@FeedsViewModel, items))
            }

            // REPLY, PAGE_TIMELINE, FORM and COMMUNITY_TIMELINE all start the same job on the db
            // dispatcher.
            FeedType.REPLY, FeedType.PAGE_TIMELINE -> {
                launch(dbDispatcher, block = LoadFeedCoroutine(this@FeedsViewModel))
            }

            FeedType.FORM, FeedType.COMMUNITY_TIMELINE -> {
                launch(dbDispatcher, block = LoadFeedCoroutine(this@FeedsViewModel))
            }

            // Publishes one notifications entry and leaves hasMinimumItems unset. Feed types not
            // named in this when do nothing.
            FeedType.NOTIFICATIONS_FEED -> {
                feedItems.setValue(
                    listOf(
                        AppResponse(
                            key = "notifications",
                        )
                    )
                )
            }

            else -> {}
        }
    }

    @Keep
    data class MixPanelTrackingData(
        val submissionLimit: Boolean,
        val formAppState: ArrayList<String>?,
        val fieldsDataList: List<FormAppFieldsResponseItem>
    )

    /**
     * The title is read once at construction, while the other three strings are observed for
     * changes.
     */
    val title = translationsRepository.getString(R.string.global_collect)
    val headerText = translationsRepository.observeString(R.string.collect_public_failed_header)
    val subtitleText = translationsRepository.observeString(R.string.collect_public_failed_list_joined)
    val buttonText = translationsRepository.observeString(R.string.global_reload)

    /** Tracks the opening of a form app with its submission limit, its form state and its fields. */
    fun onOpenFormApp(appId: String?, submissionLimit: Boolean, formState: List<String>, formFields: List<FormAppFieldsResponseItem>) =
        mixpanelManager.sendEvent("open_form_app", mapOf("appId" to appId, "submissionLimit" to submissionLimit,
            "formState" to formState.joinToString(","), "fieldCount" to formFields.size))

    /**
     * Returns without doing anything when the stored feed flag is off. Otherwise it starts
     * FeedAnalyticsSendJob on the IO dispatcher with this page window and a null final argument.
     */
    fun loadEntityFeed(offset: Long, limit: Long, entityId: String?) {
        if (!featureManager.storage.isFeedEnabled())
            return

        viewModelScope.launch(
            Dispatchers.IO,
            block = FeedAnalyticsSendJob(entityId, this@FeedsViewModel, offset, limit, null) as suspend CoroutineScope.() -> Unit
        )
    }

    companion object {
        /**
         * The keys that count as feed tabs.
         */
        val FEED_TABS = listOf(
            "timeline",
            "blog",
            "file-library",
            "wiki",
            "content",
            "form",
        )

        // Apps without an own id of their own get a random one.
        @OptIn(ExperimentalUuidApi::class)
        fun resolveAppId(app: AppResponse): String? {
            // A new random id is made on every call, so calling twice for a "page_info" app gives
            // two different ids. For keys not listed below, the app's own id is returned, and it
            // may be null.
            val id = Uuid.random().toString()
            return when (app.key) {
                "all_apps",
                "page_info",
                "community_info",
                -> id
                else -> app.id
            }
        }
    }
}
