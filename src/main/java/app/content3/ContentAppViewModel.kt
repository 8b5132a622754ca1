package app.content3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.repository2.WidgetRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The widgets of a content app (arguments contentAppId, senderId, senderType), as ContentAppFragment lists them.
 */
class ContentAppViewModel(
    val widgetRepository: WidgetRepository,
    private val coroutineCtx: CoroutineContext,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), CoroutineScope {

    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    val contentAppId: String? = savedStateHandle["contentAppId"]
    val senderId: String? = savedStateHandle["senderId"]

    /** The app's widgets, once loaded. */
    val widgetsState = MutableLiveData<List<*>>()

    /** Whether the widgets are being loaded (the pull-to-refresh indicator). */
    val isLoading = MutableLiveData(false)

    /** Loads the app's widgets; a failure leaves the list as it was. */
    fun loadWidgets() {
        val id = contentAppId ?: return
        isLoading.value = true
        launch {
            try {
                widgetRepository.observeWidgets(id, CONTENT_APP, CONTENT_APP, null, null).collect { widgetsState.postValue(it) }
            } finally {
                isLoading.postValue(false)
            }
        }
    }

    override fun onCleared() {
        job.cancel()
    }

    companion object {
        const val CONTENT_APP = "content-app"
    }
}
