/*
 * Deletes the post and sets loadState to FINISH only when the response succeeds.
 */
package app.timeline.details

internal suspend fun TimelineDetailsViewModel.ItemFinishCheckCoroutine(itemId: String) {
    timelineInteractor.deletePost(itemId)?.let { resp ->
        if (resp.isSuccessful) loadState.value = EmitContinuation.FINISH
    }
}
