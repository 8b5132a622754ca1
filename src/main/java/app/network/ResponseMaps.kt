package app.network

import retrofit2.Response

/** The body of a response keyed by target id (counts, likes), or null when the call failed or had none. */
@Suppress("UNCHECKED_CAST")
fun <T> Response<*>.toMap(): Map<String, T>? = body() as Map<String, T>?
