/*
 * Coroutine-scope job that simply asks the view model to reload its poll.
 */
package app.wiki

import kotlinx.coroutines.CoroutineScope

class WikiLoader(
    private val viewModel: WikiAppViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pollReload()
    }
}
