package network

import retrofit2.Response

/** Reads of a retrofit response, as the wiki's like merge and the timeline's sender flag read them. */
object ResponseUtils {

    /** The body of a successful [response]; null for a failed one or one without a body. */
    @JvmStatic
    fun <T> getBodyOrNull(response: Response<T>): T? = if (response.isSuccessful) response.body() else null

    /** Whether [response] has a 2xx status. */
    @JvmStatic
    fun isSuccessful(response: Response<*>): Boolean = response.isSuccessful
}
