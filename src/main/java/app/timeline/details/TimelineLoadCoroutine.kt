/*
 * A suspending callback that ignores its scope argument and runs the view model's like and comment
 * polling.
 */
package app.timeline.details

import kotlinx.coroutines.CoroutineScope

class TimelineLoadCoroutine(
    private val viewModel: TimelineDetailsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pollLikesAndComments()
    }

}
