package search

import analytics.CacheListener
import androidx.paging.PagedList
import app.deeplink.TranslatedViewModel
import app.lifecycle2.DimensionUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.search.SearchDomain
import com.quaranix.messenger.android.io.persistence.data.SearchFilter
import feature.error.ErrorViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import repository.LaunchpadRepository

/**
 * @param coroutineCtx The general [CoroutineContext] for all coroutine operations
 * in the created hierarchy
 * @param searchRepository An instance of [LaunchpadRepository] used for searching
 * @param errorHandler An instance of [ErrorViewModel] for error handling
 * @param translationsRepository An instance of [CacheListener] for any needed translations
 * @param savedStateHandle An instance of [SavedStateHandle] that provides the search domain
 */
class SearchViewModel(
    private val coroutineCtx: CoroutineContext,
    val searchRepository: LaunchpadRepository,
    val errorHandler: ErrorViewModel,
    translationsRepository: CacheListener,
    savedStateHandle: SavedStateHandle
) : TranslatedViewModel(translationsRepository), CoroutineScope {
    /**
     * Own job combined with the given context so every coroutine launched here can be cancelled
     * together.
     */
    val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job
    /**
     * Falls back to PAGE when the saved state has no search domain.
     */
    val searchDomain = savedStateHandle.get<SearchDomain>("searchDomain") ?: SearchDomain.PAGE
    val searchTerm: MutableLiveData<String> = MutableLiveData<String>().also {
        it.setValue("")
    }
    val filterSelection: MutableLiveData<List<SearchFilter>> = MutableLiveData<List<SearchFilter>>()

    /**
     * Starts as an empty list, so getSelectedFilterIds returns null until a filter is chosen.
     */
    val selectedFilters: MutableLiveData<MutableList<SearchFilter>> = MutableLiveData<MutableList<SearchFilter>>().also {
        it.setValue(mutableListOf<SearchFilter>())
    }

    init {
        searchTerm.postValue("")
    }

    /**
     * Search term changes pass through DimensionUtils.h with 300 before each AsyncSearch, and the
     * filter ids are read at the time each search is built.
     */
    val results: LiveData<PagedList<Any>> = DimensionUtils.debounce(searchTerm, 300)
        .switchMap {
            AsyncSearch(
                term = it,
                repository = searchRepository,
                errorHandler = errorHandler,
                searchDomain = searchDomain,
                filterIds = getSelectedFilterIds()
            )
        }

    val searchHint = translateLive(R.string.searchHint)

    /**
     * Returns null for no selection, so the search runs unfiltered. A single "ALL" selection gives
     * an empty list, while a single other filter gives its one id. With two or more selections
     * every id is kept, including "ALL".
     */
    fun getSelectedFilterIds(): ArrayList<String>? {
        return selectedFilters.getValue()?.let { filters ->
            when (filters.size) {
                0 -> null
                1 -> ArrayList(filters.filter { it.id != "ALL" }.map { it.id })
                else -> ArrayList(filters.map { it.id })
            }
        }
    }

    /** Loads the search filters into filterSelection once; see [FilterLoader]. */
    fun loadFilters() {
        launch { FilterLoader(this@SearchViewModel).load() }
    }

    /** Searches for [term]: the results follow once the term has stayed for 300 ms. */
    fun doSearch(term: String) {
        searchTerm.value = term
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
