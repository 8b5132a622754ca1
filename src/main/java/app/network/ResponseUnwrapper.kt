package app.network

import com.quaranix.messenger.android.io.model.receive.ForbiddenErrorResponse
import com.quaranix.messenger.android.io.network.exceptions.BadRequestException
import com.quaranix.messenger.android.io.network.exceptions.NotFoundException
import com.quaranix.messenger.android.io.network.exceptions.UnauthorizedException
import com.quaranix.messenger.android.io.network.exceptions.UserBlockedException
import io.reactivex.Single
import kotlinx.serialization.json.Json
import retrofit2.Response

/**
 * Turns a Retrofit response into its body, or into the app's exception for the HTTP status, as
 * app.content2.ResponseErrors does for the Ktor responses.
 */
object ResponseUnwrapper {

    private val json = Json { ignoreUnknownKeys = true }

    fun <T : Any> flatMap(response: Response<T>): Single<T> {
        val body = response.body()
        if (response.isSuccessful && body != null) return Single.just(body)
        return Single.error(toException(response))
    }

    fun toException(response: Response<*>): RuntimeException {
        val message = response.errorBody()?.string()
        return when (response.code()) {
            401 -> UnauthorizedException(message)
            403 -> {
                val blocked = message?.let { runCatching { json.decodeFromString<ForbiddenErrorResponse>(it) }.getOrNull() }
                if (blocked?.errorCode == "USER_BLOCKED") UserBlockedException(blocked) else RuntimeException(message)
            }
            400 -> BadRequestException(message)
            404 -> NotFoundException(message)
            else -> RuntimeException(message)
        }
    }
}

/** The body of a successful response; any other answer throws the app's exception for its status. */
fun <T> Response<T>.orThrow(): T? = if (isSuccessful) body() else throw ResponseUnwrapper.toException(this)
