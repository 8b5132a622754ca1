/*
 * Requests one app in the createPost context and stores it locally when the call succeeds with a
 * non-null body. The raw response is then passed to the collector.
 */
package app.content2

import app.network.util.ResponseUtils
import com.quaranix.messenger.android.io.model.receive.AppResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class AppPostFetch(
  private val repository: AppRepository,
  private val ownerId: String,
  private val appId: String,
  private val collector: FlowCollector<Response<AppResponse?>>
) {

  suspend operator fun invoke() {
    val response = repository.apiInterface.getApp(ownerId, appId, "createPost")
    if (response.isSuccessful) {
      val app: AppResponse? = ResponseUtils.bodyOrNull(response)
      if (app != null) {
        repository.appsDao.upsertAndReturn(app)
      }
    }
    // The response is emitted whether or not it succeeded, so error codes still reach the
    // collector.
    collector.emit(response)
  }

}
