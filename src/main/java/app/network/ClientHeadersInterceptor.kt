/*
 * Adds client system, version and type headers to every outgoing request, then inspects 400
 * responses. When a 400 body decodes to an ErrorResponse whose status says the messenger version
 * is outdated, the response is closed and AppUpdateForcedException is thrown. In every other case
 * the response is returned as it came back.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response
import com.quaranix.messenger.android.io.model.receive.ErrorResponse
import com.quaranix.messenger.android.io.model.receive.ErrorStatus
import com.quaranix.messenger.android.io.network.exceptions.AppUpdateForcedException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class ClientHeadersInterceptor(
    private val json: Json,
    private val appName: String,
): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val builder = originalRequest.newBuilder()
        builder.header("X-Client-System", "ANDROID")
        builder.header("X-Client-Version", "6.58.0")
        builder.header("X-Client-Type", "$appName")
        val request = builder

        val callResult = chain.proceed(request.build())
        // Only status 400 is inspected; other codes pass through untouched.
        if (callResult.code == 400) {
            callResult.body?.let { body ->
                try {
                    // read a copy of the buffered body so the response stays consumable
                    val source = body.source()
                    // Requesting Long.MAX_VALUE bytes makes the source buffer the whole body
                    // before it is cloned.
                    source.request(Long.MAX_VALUE)
                    val errorBody = source.buffer.clone().readUtf8()
                    val errorResponse = json.decodeFromString(ErrorResponse.serializer(), errorBody)
                    if (errorResponse?.errorStatus == ErrorStatus.MESSENGER_VERSION_OUTDATED) {
                        callResult.close()
                        throw AppUpdateForcedException()
                    }
                } catch (e: Exception) {
                    // The catch also traps the AppUpdateForcedException thrown above, so it is
                    // rethrown here; decode failures are only logged and the original response is
                    // still returned.
                    if (e is SerializationException) {
                        timber.log.Timber.w("Json could not be encoded: $e")
                    } else if (e is AppUpdateForcedException) {
                        throw AppUpdateForcedException()
                    } else {
                        timber.log.Timber.e(e)
                    }
                }
            }
        }
        return callResult
    }
}
