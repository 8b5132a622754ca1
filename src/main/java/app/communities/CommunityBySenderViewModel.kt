/*
 * Exposes the community for the sender id held in saved state as LiveData, plus a translated
 * title. Its coroutines run on the given context joined with a job that is replaced when the view
 * model is cleared.
 */
package app.communities

import analytics.CacheListener
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.data.ContactRepository
import app.deeplink.TranslatedViewModel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class CommunityBySenderViewModel(
    private val coroutineCtx: CoroutineContext,
    communityRepository: ContactRepository,
    savedStateHandle: SavedStateHandle,
    translationsRepository: CacheListener
) : TranslatedViewModel(translationsRepository), CoroutineScope {
    /**
     * Recomputed on each read, so once the job is swapped, later launches use the new job.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    var job: CompletableJob = Job()

    private val senderId: String = savedStateHandle.get<String>("senderId").orEmpty()

    val communityLiveData = communityRepository.observeCommunity(senderId).asLiveData()

    val titleResource = translateLive(2131951817)

    override fun onCleared() {
        // Cancelling stops every running coroutine, and the fresh Job keeps later launches from
        // being cancelled at once.
        job.cancel()
        job = Job()
    }
}
