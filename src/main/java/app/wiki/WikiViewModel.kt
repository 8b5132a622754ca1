/*
 * Holds the wiki article list screen's state. It reads appId and senderId from the saved state,
 * builds a live paged list of articles from a WikiStateFactory over the repository, and provides
 * translated title and filter texts. Its coroutines run on the given context under one supervisor
 * job, so a failing child does not cancel the others. A refresh invalidates the current data
 * source, which makes the paged list load again from a new one.
 */
package app.wiki

import analytics.CacheListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.paging.LivePagedListBuilder
import app.deeplink.TranslatedViewModel
import com.quaranix.messenger.android.R
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import repository.EventRepository
import kotlin.coroutines.CoroutineContext

class WikiViewModel(
    wikiAppRepository: WikiAppRepository,
    val commentableRepository: EventRepository,
    val coroutineCtx: CoroutineContext,
    val translationsRepository: CacheListener,
    savedStateHandle: SavedStateHandle,
) : TranslatedViewModel(translationsRepository), CoroutineScope {

    /**
     * The getter adds the same viewModelJob on every access, so all coroutines launched here share
     * that one job.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + viewModelJob

    val viewModelJob: CompletableJob = SupervisorJob()

    /**
     * A missing key gives an empty id, which is passed to the factory unchanged.
     */
    val appId: String = savedStateHandle.get<String>("appId") ?: ""
    val senderId: String = savedStateHandle.get<String>("senderId") ?: ""

    private val filterLiveData = MutableLiveData(false)

    val pagedList = wikiAppRepository.let {
        val repositoryFactory = WikiStateFactory(
            wikiAppRepository, appId, senderId, null, false
        )
        // The data source's loads run on the IO executor; the list is delivered on the main thread.
        LivePagedListBuilder(repositoryFactory, it.pagingConfig)
            .setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor())
            .build()
    }

    @JvmField
    val titleText = translateLive(R.string.wiki_title)

    @JvmField
    val subtitleText = translateLive(R.string.wiki_filter_text)

    /** Reloads the article list from its first page (pull to refresh). */
    fun invalidateData() {
        // This does nothing until the first list has been delivered, because value is null before
        // then.
        pagedList.value?.dataSource?.invalidate()
    }
}
