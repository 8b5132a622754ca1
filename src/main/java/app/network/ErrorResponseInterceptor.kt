package app.network

import G.A0_2
import Uf.E_2
import Uf.J_2
import Uf.O_2
import Uf.y_2
import com.quaranix.messenger.android.io.model.receive.ErrorResponse
import com.quaranix.messenger.android.io.model.receive.ErrorStatus
import com.quaranix.messenger.android.io.network.exceptions.AppUpdateForcedException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okhttp3.internal.http2.ConnectionShutdownException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ErrorResponseInterceptor(private val json: Json): y_2 {
  override fun a(chain: Zf.f_2): J_2 {
    val request = chain.e
    return try {
      val response = chain.b(request)
      if (response.I == 400) {
        response.M?.let { body ->

          Ph.c_2.a.a("Received error: ${body.E().buffer} for request ${request.a}")
          // read a copy of the buffered body so the response stays consumable
          val source = body.E()
          // Requesting Long.MAX_VALUE buffers the whole body, and decoding a clone of the buffer
          // leaves the original unread for later consumers.
          source.request(Long.MAX_VALUE)
          val errorBody = source.buffer.clone().y0()
          val errorResponse = json.decodeFromString(ErrorResponse.serializer(), errorBody)
          if (errorResponse?.errorStatus == ErrorStatus.MESSENGER_VERSION_OUTDATED) {
            throw AppUpdateForcedException()
          }
        }
      }
      response
    } catch (e: Exception) {
      // The version-outdated signal must escape this catch instead of being turned into a
      // synthetic response.
      if (e is AppUpdateForcedException) throw AppUpdateForcedException()
      // Any other failure becomes a fake response with code 999 whose message names the cause, so
      // callers get a response rather than an exception.
      val message = when (e) {
        is SocketTimeoutException -> "Timeout - Please check your internet connection"
        is UnknownHostException -> "Unable to make a connection. Please check your internet"
        is ConnectionShutdownException -> "Connection shutdown. Please check your internet"
        is IOException -> "Server is unreachable, please try again later."
        is IllegalStateException -> {
          e.message.toString()
        }
        is SerializationException -> {
          // A body that fails to decode yields an empty message rather than the parser error text.
          Ph.c_2.a.a("Json could not be encoded: $e")
          ""
        }
        else -> {
          e.message.toString()
        }
      }
      J_2(
        request,
        E_2.HTTP_1_1,
        message,
        999,
        null,
        A0_2(1).j(),
        r9.a_2.e("{$e}"),
        null,
        null,
        null,
        0L,
        0L,
        null,
        O_2.V
      )
    }
  }
}
