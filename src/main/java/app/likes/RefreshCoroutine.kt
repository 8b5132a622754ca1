/*
 * Fetches likes for the view model's target through its repository.
 */
package app.likes

class RefreshCoroutine(val viewModel: LikesViewModel) {
    suspend operator fun invoke() {
        viewModel.repository.fetchLikes(
            true,
            viewModel.target,
            0
        )
    }
}
