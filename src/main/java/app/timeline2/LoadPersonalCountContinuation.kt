/*
 * Fetches the count of new items for the "personal" timeline and posts it to pendingState. Any
 * failure, including a null or unsuccessful response, goes to errorHandler instead of being
 * thrown.
 */
package app.timeline2

import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException

suspend fun TimelineViewModel.loadPersonalCount() {
    try {
        val apiResponse = timelineInteractor.getNewTimelineItemsCount("personal")
        if (apiResponse == null || !apiResponse.isSuccessful)
            throw UnsuccessfulRequestException
        // A successful response with no body posts 0.
        pendingState.postValue(apiResponse.body() ?: 0)
    } catch (e: Exception) {
        errorHandler.handle(e)
    }
}
