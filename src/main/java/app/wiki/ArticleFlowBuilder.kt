package app.wiki

import app.network.executeRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

// Runs ArticleFetcher through executeRequest and reports failures other than cancellation
class ArticleFlowBuilder(
    private val repository: WikiAppRepository,
    private val wikiId: String,
    private val spaceKey: String,
    private val pageKey: String,
    private val collector: FlowCollector<Response<ResponseBody?>>
) {
    suspend operator fun invoke() {
        try {
            // Any exception from the fetch, including a decode failure, ends the flow without an
            // emission.
            executeRequest {
                ArticleFetcher(repository, wikiId, spaceKey, pageKey, collector).invoke()
            }
        } catch (e: Exception) {
            // Cancellation is not reported as an error
            if (e !is CancellationException)
                // Other failures are logged instead of being rethrown, so the collector sees no
                // error.
                repository.errorHandler.handleError(e)
        }
    }
}
