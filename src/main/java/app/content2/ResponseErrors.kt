/*
 * Turns Retrofit responses into RxJava Singles or into exceptions chosen by HTTP status. toSingle
 * holds no mapping of its own and calls toException for any non-success response. Statuses 400,
 * 401 and 404 get dedicated exception types carrying the raw error body. A 403 is examined
 * further, and other statuses become a plain RuntimeException.
 */
package app.content2

import com.quaranix.messenger.android.io.model.receive.ForbiddenErrorResponse
import com.quaranix.messenger.android.io.network.exceptions.BadRequestException
import com.quaranix.messenger.android.io.network.exceptions.NotFoundException
import com.quaranix.messenger.android.io.network.exceptions.UnauthorizedException
import com.quaranix.messenger.android.io.network.exceptions.UserBlockedException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import io.reactivex.Single
import retrofit2.Response

object ResponseErrors {

    /**
     * Success wraps the body as is; a success without a body (such as a 204) carries Unit, as a
     * Single holds no null. Failure carries the mapped exception.
     */
    fun toSingle(response: Response<*>): Single<*> {
        return if (response.isSuccessful) {
            Single.just(response.body() ?: Unit)
        } else {
            val error = toException(response)
            Single.error<Any>(error)
        }
    }

    /**
     * Each branch reads the error body as a string and passes it to the exception as its message.
     */
    fun toException(response: Response<*>): RuntimeException {
        var status = response.code()
        return when (status) {
            401 -> {
                UnauthorizedException(response.errorBody()!!.string())
            }
            403 -> {
                // For example, a 403 body whose errorCode is USER_BLOCKED yields
                // UserBlockedException, while an empty body skips decoding and yields a
                // RuntimeException with an empty message.
                var errorMessage = response.errorBody()!!.string()
                if (errorMessage.isNotEmpty()) {
                    // Unknown keys are ignored, and a body that cannot be decoded
                    // is treated as any other 403.
                    val errorDetails = try {
                        Json { ignoreUnknownKeys = true }.decodeFromString<ForbiddenErrorResponse>(
                            errorMessage
                        )
                    } catch (e: SerializationException) {
                        null
                    }
                    if (errorDetails != null && errorDetails.errorCode == "USER_BLOCKED") {
                        // This returns from toException directly, leaving the when expression
                        // before it produces a value.
                        return UserBlockedException(errorDetails)
                    }
                }
                // A 403 whose decoded errorCode is anything other than USER_BLOCKED also ends here
                // with the raw body as its message.
                RuntimeException(errorMessage)
            }
            400 -> {
                BadRequestException(response.errorBody()!!.string())
            }
            404 -> {
                NotFoundException(response.errorBody()!!.string())
            }
            else -> {
                // Any other status, including 5xx codes, falls through to this generic exception.
                RuntimeException(response.errorBody()!!.string())
            }
        }
    }
}
