/*
 * Stores a TimelineData payload for one sender id through the repository's updatePayload; the view
 * model, id and payload are fixed at construction.
 */
package app.timeline2

import app.model2.TimelineData

class ReactionStateSaver(viewModel: TimelineViewModel, senderId: String, state: TimelineData) {
    private val senderId: String
    private val state: TimelineData
    private val viewModel: TimelineViewModel

    init {
        this.viewModel = viewModel
        this.senderId = senderId
        this.state = state
    }

    suspend operator fun invoke() {
        viewModel.timelineRepository.updatePayload(senderId, state)
    }
}
