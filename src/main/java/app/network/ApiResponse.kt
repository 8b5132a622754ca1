package app.network

/** The body of the response, or null when it has none. */
fun <T> retrofit2.Response<T>.bodyOrNull(): T? = body()

/** The body of the response, or null when it has none, under the name the notification callers use. */
fun <T> retrofit2.Response<T>.unwrap(): T? = body()
