/*
 * Asks the view model's timeline interactor to translateItem for one target id, nothing more.
 */
package app.timeline2

class ReactionRemover(viewModel: TimelineViewModel, targetId: String) {
    private val targetId: String = targetId
    private val viewModel: TimelineViewModel = viewModel

    suspend operator fun invoke() {
        viewModel.timelineInteractor.translateItem(targetId)
    }
}
