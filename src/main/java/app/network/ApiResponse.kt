package app.network

/** The retrofit response, under the name that the files of this package use. */
typealias ApiResponse = retrofit2.Response<*>

/** The body of the response, or null when it has none. */
fun <T> retrofit2.Response<T>.bodyOrNull(): T? = body()

/** The body of the response, or null when it has none, under the name the notification callers use. */
fun <T> retrofit2.Response<T>.unwrap(): T? = body()
