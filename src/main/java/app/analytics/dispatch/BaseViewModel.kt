package app.analytics.dispatch

import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import feature.error.ErrorViewModel
import kotlinx.coroutines.CancellationException
import retrofit2.Response

/**
 * Base of the repositories: runs an API request, hands a successful response on and reports
 * every failure (unsuccessful response or exception) to the [ErrorViewModel].
 */
open class BaseViewModel(private val errorHandler: ErrorViewModel) {

    suspend fun <T> executeRequestAndHandle(
        request: suspend () -> Response<T>,
        handle: suspend (Response<T>) -> Any?
    ) {
        try {
            val response = request()
            if (response.isSuccessful) {
                handle(response)
            } else {
                errorHandler.handleError(UnsuccessfulRequestException)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
    }

    suspend fun <T> safeApiCall(
        request: suspend () -> Response<T>,
        onSuccess: suspend (Response<T>) -> Any?
    ) = executeRequestAndHandle(request, onSuccess)
}
