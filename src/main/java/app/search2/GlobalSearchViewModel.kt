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
import androidx.lifecycle.S_2
import androidx.lifecycle.m0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.decodeFromString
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
    val pendingQuery = S_2<Any?>()
    val searchFilter = S_2(SearchType.EVERYTHING)
    val filterLabelLive = m0_2.e(searchFilter)
    val searchResults = S_2<Any?>()
    val eventTracker = SourceMediatorLiveData()
    val searchTextLive = S_2<Any?>()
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
    val searchSuggestions = m0_2.m(searchTextSource, DispatchingLambda(this, 15))
    val searchHintText = translationsRepository.getString(R.string.search_hint)

    override val coroutineContext: CoroutineContext
        get() = m0_2.l(this).e

    // Recently viewed items are stored as a JSON array in the preferences
    fun loadRecentlyViewedSearches(): List<RecentlyViewedItem> {
        val storage = sharedPrefsStorage
        val json = storage.json
        // A missing key falls back to an empty JSON array, so decoding yields an empty list rather
        // than failing.
        val stored: String = storage.preferences.get("recent_viewed_searches", "[]")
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
