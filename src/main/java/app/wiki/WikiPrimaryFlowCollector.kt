/*
 * Collects the repository's wiki app flow, handing each value to WikiFlowCollector in mode 0 until
 * cancelled or finished.
 */
package app.wiki

import kotlinx.coroutines.CoroutineScope

class WikiPrimaryFlowCollector(
    private val viewModel: WikiAppViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.wikiAppRepository.wikiAppFlow.collect(WikiFlowCollector(viewModel, 0))
    }
}
