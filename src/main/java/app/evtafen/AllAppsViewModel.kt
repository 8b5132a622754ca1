/*
 * Loads the app list for the senderId taken from saved state and publishes it through apps.
 * Coroutines run in the injected context combined with this model's own Job, and onCleared cancels
 * that Job.
 */
package app.evtafen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.content2.PageRepository
import com.quaranix.messenger.android.io.model.receive.AppResponse
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AllAppsViewModel(
    private val coroutineCtx: CoroutineContext,
    val pageRepository: PageRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel(), CoroutineScope {

    private var job = Job()
    val apps = MutableLiveData<List<AppResponse>>()
    /**
     * If the argument is absent, an empty string is passed to the repository.
     */
    val senderId = savedStateHandle.get<String>("senderId") ?: ""

    fun loadApps() {
        launch {
            // postValue is used because the coroutine context may not be the main thread.
            apps.postValue(pageRepository.getApps(senderId))
        }
    }

    override fun onCleared() {
        // Cancelling stops any load that is still running.
        job.cancel()
        job = Job()
    }

    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job
}
