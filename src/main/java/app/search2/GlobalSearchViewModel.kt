package app.search2

import analytics.TranslationRepository
import app.chat.AppPreferences
import app.content2.TimeOffRepository
import app.deeplink.FeatureFlags
import app.deeplink.TranslatedViewModel
import app.dispatch3.DispatchingLambda
import app.globalsearch.model.CountUiModel
import app.globalsearch.model.RecentlyViewedItem
import app.globalsearch.model.SearchMoreItem
import app.globalsearch.model.SearchType
import app.lifecycle2.AnalyticsTracker
import app.lifecycle2.SourceMediatorLiveData
import app.repository.GlobalSearchSharedRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlin.coroutines.CoroutineContext

class GlobalSearchViewModel(
    translationsRepository: TranslationRepository,
    val globalSearchRepository: TimeOffRepository,
    val mixpanelManager: AnalyticsTracker,
    val featureManager: FeatureFlags,
    val sharedPrefsStorage: AppPreferences,
    val globalSearchSharedRepository: GlobalSearchSharedRepository,
) : TranslatedViewModel(translationsRepository), CoroutineScope {
    var job: Job? = null
    val translationsRepo: TranslationRepository = translationsRepository
    val pendingQuery = MutableLiveData<Any?>()
    val searchFilter = MutableLiveData(SearchType.EVERYTHING)
    val filterLabelLive = searchFilter.distinctUntilChanged()
    val searchResults = MutableLiveData<Any?>()
    val eventTracker = SourceMediatorLiveData()
    val searchTextLive = MutableLiveData<Any?>()
    val searchTextSource = searchTextLive
    /**
     * Initial values are read from preferences once, when the view model is constructed; later
     * changes to storage are not picked up here.
     */
    val filterStateFlow = MutableStateFlow(sharedPrefsStorage.getRecentSearches())
    val filterState = filterStateFlow
    val recentlyViewedState = MutableStateFlow(loadRecentlyViewedSearches())
    val recentlyViewedFlow = recentlyViewedState
    /**
     * Suggestions are derived from the live search text, so each text change recomputes them
     * through the dispatching lambda.
     */
    val searchSuggestions = searchTextSource.map(DispatchingLambda(this, 15))
    val searchHintText = translationsRepository.getString(R.string.search_hint)

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    /** The screen's translated texts (the fragment binds them to its layout). */
    val translationsState: LiveData<GlobalSearchTranslationsUIModel> get() = eventTracker
    val translations: TranslationRepository get() = translationsRepo
    val analyticsTracker: AnalyticsTracker get() = mixpanelManager
    val appPreferences: AppPreferences get() = sharedPrefsStorage
    val screenTitle: String get() = searchHintText
    /** True while a search request runs. */
    val isLoading = MutableLiveData(false)
    /** The filter chips: every result type, EVERYTHING first. */
    val searchTypes: LiveData<List<SearchType>> = MutableLiveData(SearchType.entries.toList())
    val recentlyViewedItems: LiveData<List<RecentlyViewedItem>> = recentlyViewedState.asLiveData()

    fun recentlyViewed(): List<RecentlyViewedItem> = recentlyViewedState.value

    /**
     * Fills translationsState with the screen's translated texts: each text, once it arrives, is set
     * in its field of one model (SearchFieldListener; the list's index is the field's id).
     */
    fun observeTranslations() {
        val state = GlobalSearchTranslationsUIModel()
        listOf(
            R.string.search_zero_match, R.string.search_did_you_mean, R.string.search_otherwise,
            R.string.search_suggestions, R.string.see_all, R.string.search_public_page,
            R.string.search_private_page, R.string.search_start, R.string.search_recent_info,
            R.string.search_recently_viewed, R.string.search_recent_searches, R.string.search_clear,
            R.string.search_everything, R.string.search_pages, R.string.search_communities,
            R.string.search_hint, R.string.search_events, R.string.search_timeline_posts,
            R.string.search_files, R.string.search_users, R.string.search_blog_articles,
            R.string.search_wiki_articles,
        ).forEachIndexed { fieldId, textId ->
            eventTracker.addSource(getTranslateLive(textId)) { SearchFieldListener(this, state, fieldId)(it) }
        }
    }

    fun setSearchType(type: SearchType) {
        searchFilter.value = type
    }

    /** A filter chip was checked: its id is the type's chipId. */
    fun onChipChecked(checkedId: Int) {
        SearchType.entries.firstOrNull { it.chipId == checkedId }?.let { setSearchType(it) }
    }

    /** Keeps the query among the recent searches and publishes the new list. */
    fun saveSearchQuery(query: String) {
        val stored = sharedPrefsStorage.preferences.getStringSet("recent_searches", emptySet<String>())
        stored.set(stored.get() + query)
        filterStateFlow.value = sharedPrefsStorage.getRecentSearches()
    }

    /** A search of a logged-out user: the query waits in pendingQuery. */
    fun searchAction(query: String) {
        pendingQuery.value = query
    }

    /** Puts the item first among the recently viewed ones (once) and stores the list. */
    fun addRecentlyViewed(item: RecentlyViewedItem) {
        val list = listOf(item) + recentlyViewedState.value.filter { it.id != item.id }
        sharedPrefsStorage.preferences.getString("recent_viewed_searches", "[]")
            .set(sharedPrefsStorage.json.encodeToString(list))
        recentlyViewedState.value = list
    }

    // Recently viewed items are stored as a JSON array in the preferences
    fun loadRecentlyViewedSearches(): List<RecentlyViewedItem> {
        val storage = sharedPrefsStorage
        val json = storage.json
        // A missing key falls back to an empty JSON array, so decoding yields an empty list rather
        // than failing.
        val stored: String = storage.preferences.getString("recent_viewed_searches", "[]").get()
        val list = json.decodeFromString<List<RecentlyViewedItem>?>(stored)
        // A stored literal null decodes to null and is also turned into an empty list.
        return list ?: emptyList()
    }

    companion object {
        @JvmStatic
        fun buildSearchItems(totalCount: Int, currentCount: Int, list: List<Any?>, searchType: SearchType): ArrayList<Any?> {
            val arrayList = ArrayList<Any?>()
            arrayList.add(CountUiModel(totalCount, currentCount))
            arrayList.addAll(list)
            // A "more" entry follows only when there are more than three results
            if (currentCount > 3) {
                arrayList.add(SearchMoreItem(searchType))
            }
            return arrayList
        }
    }
}
