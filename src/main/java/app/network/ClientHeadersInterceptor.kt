package app.network

import Uf.F_2
import Uf.J_2
import Uf.y_2
import com.quaranix.messenger.android.io.model.receive.ErrorResponse
import com.quaranix.messenger.android.io.model.receive.ErrorStatus
import com.quaranix.messenger.android.io.network.exceptions.AppUpdateForcedException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class ClientHeadersInterceptor(
    private val json: Json,
    private val appName: String,
): y_2 {
    override fun a(chain: Zf.f_2): J_2 {
        val originalRequest = chain.e

        val builder = originalRequest.c()
        builder.k("X-Client-System", "ANDROID")
        // These headers are added to every request that passes this interceptor.
        builder.k("X-Client-Version", "6.58.0")
        builder.k("X-Client-Type", "$appName")
        val request = builder

        val callResult = chain.b(F_2(request))
        if (callResult.I == 400) {
            callResult.M?.let { body ->
                try {
                    // read a copy of the buffered body so the response stays consumable
                    val source = body.E()
                    // The whole body is buffered and a clone is read, so the returned response can
                    // still be consumed by the caller.
                    source.request(Long.MAX_VALUE)
                    val errorBody = source.buffer.clone().y0()
                    val errorResponse = json.decodeFromString(ErrorResponse.serializer(), errorBody)
                    if (errorResponse?.errorStatus == ErrorStatus.MESSENGER_VERSION_OUTDATED) {
                        throw AppUpdateForcedException()
                    }
                } catch (e: Exception) {
                    // A decode failure is only logged; the 400 response is still returned as-is.
                    if (e is SerializationException) {
                        Ph.c_2.a.l("Json could not be encoded: $e")
                    } else if (e is AppUpdateForcedException) {
                        // Rethrown so a version-outdated answer reaches the caller instead of
                        // being logged like other errors.
                        throw AppUpdateForcedException()
                    } else {
                        Ph.c_2.a.m(e)
                    }
                }
            }
        }
        return callResult
    }
}
