/*
 * Turns failures of the rest of the chain into a synthetic response with code 999 instead of an
 * exception. The one exception let through is AppUpdateForcedException, raised when a 400 body
 * decodes to an outdated-version status. Undecodable 400 bodies also end up as a 999 response, via
 * the catch block.
 */
package app.network

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import com.quaranix.messenger.android.io.model.receive.ErrorResponse
import com.quaranix.messenger.android.io.model.receive.ErrorStatus
import com.quaranix.messenger.android.io.network.exceptions.AppUpdateForcedException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okhttp3.internal.http2.ConnectionShutdownException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ErrorResponseInterceptor(private val json: Json): Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    // The catch below covers both proceed failures and the error-body handling inside the 400
    // branch.
    return try {
      val response = chain.proceed(request)
      if (response.code == 400) {
        response.body?.let { body ->

          timber.log.Timber.d("Received error: ${body.source().buffer} for request ${request.url}")
          // read a copy of the buffered body so the response stays consumable
          val source = body.source()
          source.request(Long.MAX_VALUE)
          val errorBody = source.buffer.clone().readUtf8()
          // On a decode failure the response is closed before rethrowing, so the 999 response
          // below replaces it.
          val errorResponse = try {
            json.decodeFromString(ErrorResponse.serializer(), errorBody)
          } catch (e: Exception) {
            response.close()
            throw e
          }
          if (errorResponse?.errorStatus == ErrorStatus.MESSENGER_VERSION_OUTDATED) {
            response.close()
            throw AppUpdateForcedException()
          }
        }
      }
      response
    } catch (e: Exception) {
      if (e is AppUpdateForcedException) throw AppUpdateForcedException()
      // SocketTimeoutException, UnknownHostException and ConnectionShutdownException are all
      // IOExceptions, so they must stay above the IOException branch to get their own messages.
      val message = when (e) {
        is SocketTimeoutException -> "Timeout - Please check your internet connection"
        is UnknownHostException -> "Unable to make a connection. Please check your internet"
        is ConnectionShutdownException -> "Connection shutdown. Please check your internet"
        is IOException -> "Server is unreachable, please try again later."
        is IllegalStateException -> {
          e.message.toString()
        }
        is SerializationException -> {
          timber.log.Timber.d("Json could not be encoded: $e")
          ""
        }
        else -> {
          e.message.toString()
        }
      }
      // The synthetic response carries the exception's toString wrapped in braces as body, no
      // content type, empty headers and zero timestamps; callers see code 999 rather than a thrown
      // error.
      Response.Builder()
        .request(request)
        .protocol(Protocol.HTTP_1_1)
        .message(message)
        .code(999)
        .headers(Headers.Builder().build())
        .body("{$e}".toResponseBody(null))
        .sentRequestAtMillis(0L)
        .receivedResponseAtMillis(0L)
        .build()
    }
  }
}
