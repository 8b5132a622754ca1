package app.timeline2

import androidx.lifecycle.Observer
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import kotlinx.coroutines.launch

class ResponseObserver(
    private val timelineViewModel: TimelineViewModel,
    private val observerType: Int,
) : Observer<WebSocketResponse> {
    /**
     * Type 0 handles the response in a coroutine; every other type stores it as the error state.
     */
    override fun onChanged(response: WebSocketResponse) {
        when (observerType) {
            0 -> {
                timelineViewModel.launch {
                    app.timeline2.ItemCreatedHandler(response)
                }
            }
            1 -> timelineViewModel.errorState.value = response
            2 -> timelineViewModel.errorState.value = response
            3 -> timelineViewModel.errorState.value = response
            else -> timelineViewModel.errorState.value = response
        }
    }
}
