/*
 * Wraps one poll answer vote, sent through the view model's poll repository when run suspends.
 */
package app.news

class PagedRequestRunner(
    private val viewModel: NewsDetailViewModel,
    private val timelineId: String,
    private val answerId: String,
    private val vote: Boolean,
) {

    suspend fun run() {
        viewModel.pollRepository.updatePollAnswer(timelineId, answerId, vote)
    }
}
