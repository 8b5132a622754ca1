package app.timeline2

import androidx.lifecycle.Observer
import com.quaranix.messenger.android.io.model.receive.TimelineWebSocketEvent
import kotlinx.coroutines.launch

/**
 * Observes one socket topic of the personal timeline (type 0 for the items created for the user;
 * the paging callback registers type 1 for timeline items and type 2 for shared items).
 */
class ResponseObserver(
    private val timelineViewModel: TimelineViewModel,
    private val observerType: Int,
) : Observer<Any?> {
    /**
     * Type 0 handles the response in a coroutine; every other type stores it as the error state.
     */
    override fun onChanged(value: Any?) {
        val response = value as? TimelineWebSocketEvent ?: return
        when (observerType) {
            0 -> {
                timelineViewModel.launch {
                    ItemCreatedHandler(response, timelineViewModel)()
                }
            }
            else -> timelineViewModel.errorState.value = response
        }
    }
}
