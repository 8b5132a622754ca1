/*
 * Collects the comments paging flow, handing each emission to WikiFlowCollector in mode 1 until
 * cancelled or finished.
 */
package app.wiki

import kotlinx.coroutines.CoroutineScope

class WikiSecondaryFlowCollector(
    private val viewModel: WikiAppViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.wikiAppRepository.commentsPagingFlow.collect(WikiFlowCollector(viewModel, 1))
    }
}
