package app.network.util

import retrofit2.Response

/** What the repositories read of a Retrofit response besides its body: whether the call succeeded. */
class ResponseMeta(val successful: Boolean, val code: Int)

val Response<*>.meta: ResponseMeta
    get() = ResponseMeta(isSuccessful, code())

/** The raw OkHttp response, read as a property. */
val Response<*>.raw: okhttp3.Response
    get() = raw()

/** The decoded body, or null when the call failed or had none. */
val <T> Response<T>.body: T?
    get() = body()

/** The raw OkHttp response under the name that the sync and file flows read it by (`status.success`). */
val Response<*>.status: okhttp3.Response
    get() = raw()

/** Whether the raw response has a 2xx code. */
val okhttp3.Response.success: Boolean
    get() = isSuccessful

/** The decoded body, under the name that the sync and file flows read it by. */
val <T> Response<T>.data: T?
    get() = body()

/** Whether the subscribe or unsubscribe call went through: a 2xx code. */
val okhttp3.Response.subscribed: Boolean
    get() = isSuccessful
