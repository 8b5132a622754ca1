/*
 * Requests new timeline items for the stored user id while isLoading is true. On success it sets
 * isLoadingMore and resets pendingState to 0; failures go to errorHandler.
 */
package app.timeline2

import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException

suspend fun TimelineViewModel.loadStatus() {
    try {
        isLoading.postValue(true)
        val apiResponse = timelineInteractor.loadNewTimelineItems(
            sharedPrefsStorage.getUserId(),
            0,
            1
        )
        if (apiResponse == null || !apiResponse.isSuccessful)
            throw UnsuccessfulRequestException

        isLoadingMore.postValue(true)
        pendingState.postValue(0)
    } catch (e: Exception) {
        errorHandler.handle(e)
    } finally {
        // This runs on success and on failure, so isLoading is cleared either way.
        isLoading.postValue(false)
    }
}
