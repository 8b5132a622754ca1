/*
 * Wraps a single-app fetch in the shared retry policy. Any exception left afterwards, other than
 * cancellation, goes to the repository's error handler.
 */
package app.content2

import com.quaranix.messenger.android.io.model.receive.AppResponse
import app.util2.RetryDefaults as Defaults
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class AppPostFlowCollect(
  private val repository: AppRepository,
  private val ownerId: String,
  private val appId: String,
) {

  suspend operator fun invoke(collector: FlowCollector<Response<AppResponse?>>) {
    try {
      Defaults.retryDefault(AppPostFetch(repository, ownerId, appId, collector)::invoke)
    } catch (t: Exception) {
      // Cancellation is caught but neither reported nor rethrown.
      if (t !is CancellationException) {
        repository.errorHandler.handleError(t)
      }
    }
  }

}
