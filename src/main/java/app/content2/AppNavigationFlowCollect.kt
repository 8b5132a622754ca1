/*
 * Runs one navigation fetch for a space under the shared retry policy. Any exception still left
 * afterwards goes to the repository's error handler instead of being thrown on.
 */
package app.content2

import app.util2.RetryDefaults as Defaults
import app.news.FeedType
import com.quaranix.messenger.android.io.model.receive.AppResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class AppNavigationFlowCollect(
  private val repository: AppRepository,
  private val spaceId: String,
  private val filter: FeedType,
) {

  suspend operator fun invoke(collector: FlowCollector<Response<List<AppResponse>>>) {
    try {
      Defaults.retryDefault(AppNavigationFetch(repository, spaceId, collector, filter)::invoke)
    } catch (t: Exception) {
      // Cancellation is caught here but neither reported nor rethrown.
      if (t !is CancellationException) {
        repository.errorHandler.handleError(t)
      }
    }
  }

}
