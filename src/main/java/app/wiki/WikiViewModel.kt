package app.wiki

import analytics.CacheListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import app.deeplink.TranslatedViewModel
import com.quaranix.messenger.android.R
import datasource.DataSourceFunction
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import q.b_2
import q4.Q2_2
import q4.p0_2
import repository.EventRepository
import transform.PagedListTransform
import kotlin.coroutines.CoroutineContext

class WikiViewModel(
    wikiAppRepository: WikiAppRepository,
    val commentableRepository: EventRepository,
    val coroutineCtx: CoroutineContext,
    val translationsRepository: CacheListener,
    savedStateHandle: SavedStateHandle,
) : TranslatedViewModel(translationsRepository), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + viewModelJob

    val viewModelJob: CompletableJob = SupervisorJob()

    /**
     * A missing appId or senderId becomes an empty string instead of null.
     */
    val appId: String = savedStateHandle.get<String>("appId") ?: ""
    val senderId: String = savedStateHandle.get<String>("senderId") ?: ""

    private val filterLiveData = MutableLiveData(false)

    val pagedList = wikiAppRepository.let {
        // The factory is given this view model's appId and senderId, so both must be set before
        // this initializer runs.
        val repositoryFactory = WikiStateFactory(
            wikiAppRepository, appId, senderId, null, false
        )
        // The same dispatcher runs both the data source and the fetch steps.
        val fetchDispatcher = b_2.h.asCoroutineDispatcher()
        // The paged list is built with GlobalScope, not this view model's scope, so cancelling
        // viewModelJob does not cancel its loads.
        (
            p0_2(
                GlobalScope, it.pagingConfig, null,
                Q2_2(
                    fetchDispatcher, DataSourceFunction(12, fetchDispatcher, repositoryFactory),
                ),
                b_2.g.asCoroutineDispatcher(),
                fetchDispatcher,
            )
        ).map(
            PagedListTransform(this, 16)
        )
    }

    val titleText = translateLive(R.string.wiki_title)

    val subtitleText = translateLive(R.string.wiki_filter_text)
}
