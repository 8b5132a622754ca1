/*
 * Requests a page by id from the view model's repository and passes any exception to that view
 * model's error handler.
 */
package app.pageitem

class LoadPageCoroutine(
    private val viewModel: PageSubscriptionDetailViewModel,
    private val pageId: String
) {
suspend operator fun invoke() {
        try {
            viewModel.pageRepository
                .page(pageId)
        } catch (error: Exception) {
            viewModel.errorHandler.handleError(error)
        }
    }

}
