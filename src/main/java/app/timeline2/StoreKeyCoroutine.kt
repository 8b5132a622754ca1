/*
 * Suspend function object that deletes the post named by key through the view model's timeline
 * interactor.
 */
package app.timeline2

import kotlinx.coroutines.CoroutineScope

internal class StoreKeyCoroutine(
    private val timelineViewModel: TimelineViewModel,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        timelineViewModel.timelineInteractor.deletePost(key)
    }
}
