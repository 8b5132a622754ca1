package app.api

/** The response's body as [T]; null when it has none or it is not a [T]. */
inline fun <reified T> retrofit2.Response<*>.extractContent(): T? = body() as? T
