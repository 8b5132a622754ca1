/*
 * Holds the dashboard's UI state as one MutableStateFlow per section, plus the header, the section
 * order and the refresh flags, and fills them from repositories gated by feature flags and global
 * permissions. Construction starts loadHeader on the main dispatcher. The caller then passes the
 * section order to loadSections, which launches one IO coroutine per allowed loader and removes
 * the names of denied sections before resolveLabels gets the filtered copy. Every section flow
 * starts with isLoading true, and the loaders run concurrently with no order between them.
 */
package dashboard

import analytics.CacheListener
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.AppPreferences
import app.contacts.ContactRepository
import app.content2.BlogArticleSource
import app.content2.FeedRepository
import app.content2.PageRepository
import app.content2.TimeOffRepository
import app.deeplink.FeatureFlags
import app.deeplink.TranslatedViewModel
import app.events.EventRepository
import app.helpers.AnalyticsPropertiesBuilder
import app.model2.Page
import app.repository.LaunchpadRepository
import app.lifecycle2.AnalyticsTracker
import app.lifecycle2.GreetingProvider
import com.quaranix.messenger.android.io.model.receive.EventResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import model.response.DashboardOrderResponseItem

/**
 * translationsRepository is a plain constructor parameter, not a property, and is only handed to
 * the TranslatedViewModel constructor.
 */
class DashboardViewModel(
    val communityRepository: ContactRepository,
    val pageRepository: PageRepository,
    val newsRepository: BlogArticleSource,
    val eventRepository: EventRepository,
    val featureManager: FeatureFlags,
    val contactRepository: ContactRepository,
    val sharedPrefsStorage: AppPreferences,
    val storiesRepository: FeedRepository,
    val mixpanelManager: AnalyticsTracker,
    val launchpadRepository: LaunchpadRepository,
    translationsRepository: CacheListener,
    val timeoffRepository: TimeOffRepository,
    val resources: Resources,
    val welcomeMessageTranslationHelper: GreetingProvider,
) : TranslatedViewModel(translationsRepository) {

    // Per-section state flows - each section has its own loading/data state
    val launchpadState = MutableStateFlow(SectionUiState<LaunchpadUiModel>(isLoading = true))
    /**
     * The Flow-suffixed property is the same MutableStateFlow instance, not a read-only view, so a
     * value written through either name is seen through both. The pairs below follow the same
     * pattern.
     */
    val launchpadStateFlow = launchpadState

    val timeOffState = MutableStateFlow(SectionUiState<TimeOffUiModel>(isLoading = true))
    val timeOffStateFlow = timeOffState

    val newsState = MutableStateFlow(SectionUiState<List<NewsUiModel>>(isLoading = true))
    val newsStateFlow = newsState

    val recentContentState = MutableStateFlow(SectionUiState<List<StoryUiModel>>(isLoading = true))
    val recentContentStateFlow = recentContentState

    val trendingState = MutableStateFlow(SectionUiState<List<StoryUiModel>>(isLoading = true))
    val trendingStateFlow = trendingState

    val myPagesState = MutableStateFlow(SectionUiState<List<PageUiModel>>(isLoading = true))
    val myPagesStateFlow = myPagesState

    val myCommunitiesState = MutableStateFlow(SectionUiState<List<CommunityUiModel>>(isLoading = true))
    val myCommunitiesStateFlow = myCommunitiesState

    val upcomingEventsState = MutableStateFlow(SectionUiState<List<EventUiModel>>(isLoading = true))
    val upcomingEventsStateFlow = upcomingEventsState

    val pendingSectionState = MutableStateFlow(SectionUiState<List<EventResponse>>(isLoading = true))
    val pendingSectionStateFlow = pendingSectionState

    val extraSectionState = MutableStateFlow(SectionUiState<List<Page>>(isLoading = true))
    val extraSectionStateFlow = extraSectionState

    /**
     * This is separate from refreshingLiveData, and loadSections sets only the LiveData, so
     * observers of this flow do not see that call start.
     */
    val isRefreshing = MutableStateFlow(false)
    val isRefreshingFlow = isRefreshing

    val dashboardSections = MutableStateFlow<List<DashboardOrderResponseItem>>(emptyList())
    val dashboardSectionsFlow = dashboardSections

    /**
     * Starts false, and loadSections sets it to true with setValue. LiveData allows setValue only
     * on the main thread, so loadSections must be called there.
     */
    val refreshingLiveData = MutableLiveData(false)
    val refreshingState: MutableLiveData<Boolean> = refreshingLiveData


    /**
     * Header UI model with the greeting and the translated copy strings.
     */
    val headerState =
        MutableStateFlow(
            HomeTranslationsUiModel(
                welcomeMessage = "",
                noPagesTitle = "",
                noPagesDescription = "",
                noPagesButtonText = "",
                emptySectionWithInvitesTitle = "",
                emptyEventsWithInvitesDescription = "",
                emptyEventsNoInvitesTitle = "",
                emptyEventsNoInvitesDescription = "",
                emptyEventsNoInvitesButton = "",
                invitesBarButton = "",
                emptyCommunitiesNoInvitesTitle = "",
                emptyCommunitiesNoInvitesDescription = "",
                emptyCommunitiesWithInvitesTitle = "",
                emptyCommunitiesWithInvitesDescription = "",
                moreLinks = "",
                viewAll = "",
            ),
        )
    val headerStateFlow = headerState
    val title = translateLive(2131951897)

    // Localized labels for each section
    val sectionTitles = mapOf<String, String>(
        "launchpad" to translate(2131952598),
        "time-off" to translate(2131952765),
        "news" to translate(2131952093),
        "recent-content" to translate(2131952101),
        "trending-articles" to translate(2131952102),
        "my-pages" to translate(2131952096),
        "my-communities" to translate(2131952095),
        "upcoming-events" to translate(2131952103),
    )

    /**
     * Kotlin runs property initializers and init blocks in source order, so headerState and
     * sectionTitles already exist when this launch runs. The header keeps its empty strings until
     * loadHeader's update lands.
     */
    init {
        // Load the greeting and the header strings
        this.viewModelScope.launch(Dispatchers.Main) { loadHeader() }
    }

    /**
     * Loads the dashboard sections that feature flags and permissions allow and drops the
     * others from [dashboardOrder].
     */
    fun loadSections(dashboardOrder: List<DashboardOrderResponseItem>) {
        // Each call launches a fresh set of coroutines and does not cancel those started by an
        // earlier call.
        refreshingLiveData.setValue(true)

        // Works on a copy, so the caller's list is never changed. removeAll drops every entry with
        // a matching name, duplicates included, and names that no gate below matches stay in the
        // list.
        val sections = dashboardOrder.toMutableList()

        // Launchpad needs both the ACCESS_LAUNCHPAD global permission and the launchpad flag. If
        // either is missing, the sync is skipped and the "launchpad" entry is removed.
        if (
            featureManager.storage.getGlobalPermissions().contains("ACCESS_LAUNCHPAD") &&
            featureManager.isLaunchpadEnabled()
        ) {
            this.viewModelScope.launch(Dispatchers.IO) { syncLaunchpad() }
        } else {
            sections.removeAll { it.name == "launchpad" }
        }

        if (featureManager.hasTimeOffAccess()) {
            this.viewModelScope.launch(Dispatchers.IO) { loadTimeOff() }
        } else {
            sections.removeAll { it.name == "time-off" }
        }

        // Each gate pairs a loader with the entry it removes when denied, and the pairing follows
        // the code rather than the names: featured posts go with "recent-content",
        // syncRecentContent with "my-pages", and loadSubscribedPages with "my-communities".
        if (featureManager.isEngageStoriesEnabled()) {
            this.viewModelScope.launch(Dispatchers.IO) { loadFeaturedPosts() }
        } else {
            sections.removeAll { it.name == "recent-content" }
        }

        if (featureManager.hasPagesAccess()) {
            this.viewModelScope.launch(Dispatchers.IO) { syncRecentContent() }
        } else {
            sections.removeAll { it.name == "my-pages" }
        }

        // Trending articles load on every call with no gate, and the "trending-articles" entry is
        // never removed.
        this.viewModelScope.launch(Dispatchers.IO) { loadTrendingArticles() }

        if (featureManager.hasPagesAccessStandalone()) {
            this.viewModelScope.launch(Dispatchers.IO) { loadSubscribedPages() }
        } else {
            sections.removeAll { it.name == "my-communities" }
        }

        // Workspace access starts two loaders, the invitations count and refreshPages, and denying
        // it removes the "news" entry.
        if (featureManager.hasWorkspacesAccess()) {
            this.viewModelScope.launch(Dispatchers.IO) { loadInvitationsCount() }
            this.viewModelScope.launch(Dispatchers.IO) { refreshPages() }
        } else {
            sections.removeAll { it.name == "news" }
        }

        // The events permission starts loadNewsCount and loadUpcomingEvents, and without it only
        // "upcoming-events" is removed. All removals finish synchronously before the last launch,
        // so resolveLabels sees the final list. It runs on viewModelScope's main dispatcher and
        // may finish before any IO loader.
        if (featureManager.storage.getGlobalPermissions().contains("ACCESS_EVENTS")) {
            this.viewModelScope.launch(Dispatchers.IO) { loadNewsCount() }
            this.viewModelScope.launch(Dispatchers.IO) { loadUpcomingEvents() }
        } else {
            sections.removeAll { it.name == "upcoming-events" }
        }

        // Resolve labels for the remaining sections
        this.viewModelScope.launch { resolveLabels(sections) }
    }

    /**
     * Sends a "content_navigation" analytics event with the position converted to a string, so
     * trackSectionClick(3, "news") sends sectionName "news" and position "3".
     */
    fun trackSectionClick(position: Int, sectionName: String) {
        mixpanelManager.sendEvent(
            "content_navigation",
            AnalyticsPropertiesBuilder.toJson(
                mapOf(
                    "sectionName" to sectionName,
                    "position" to position.toString(),
                ),
            ),
        )
    }
}
