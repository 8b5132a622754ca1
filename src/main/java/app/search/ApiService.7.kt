/*
 * Fetches the kudos category list by sending a request through a generic helper and decoding the
 * reply into a typed response. The helper fills path placeholders in the endpoint and forms the
 * URL from the session's user id, a client-dependent prefix and the endpoint, then passes it
 * through ensureHttps. It adds query parameters, session values and extra headers, sends the
 * request with the injected config, and decodes the body as the caller's type. Failures at either
 * level are logged and rethrown, so callers still receive the exception.
 */
package app.search

import android.support.v4.media.session.b_2
import io.ktor.util.reflect.typeInfo
import session.SessionStore
import model.response.KudosCategoriesResponse

class ApiService(
    private val config: oc.b_2,
    private val apiClient: SessionStore
) {

    companion object {
        /**
         * Serves as both the logger name and the log tag in submitRawRequest.
         */
        private const val KMP_HTTP_client_TAG = "KMP_HTTP_client"
    }

    /**
     * Sends no query, path or header entries; a failure is logged at Debug and then rethrown.
     */
    suspend fun fetchKudosCategories(): KudosCategoriesResponse {
        return try {
            submitRawRequest<KudosCategoriesResponse>(
                endpoint = "/praise-items/categories",
                method = xc.B_2.b,
                queryParams = emptyMap(),
                pathParams = emptyMap(),
                headers = emptyMap()
            )
        } catch (e: Exception) {
            val logger = o5.h_2.D
            val message = e.message ?: "Unknown error"
            val severity = o5.i_2.Debug
            // Only logs when the configured minimum severity allows it
            if ((logger.e as o5.d_2).a <= severity) {
                logger.o0(severity, "KMP_get_kudos_categories", null, message)
            }
            throw e
        }
    }

    /**
     * Must be inline so that T can be reified, because typeInfo<T>() reads the caller's type at
     * runtime.
     */
    private suspend inline fun <reified T> submitRawRequest(
        endpoint: String,
        method: xc.B_2,
        queryParams: Map<String, Any?>,
        pathParams: Map<String, String>,
        headers: Map<String, String>
    ): T {
        val apiResponse = try {
            val pageState = tc.d_2().apply {
                var finalUrl = endpoint
                // Each "{key}" is replaced by its value, so "/items/{id}" with id "7" becomes
                // "/items/7"; placeholders with no matching key stay as they are.
                pathParams.forEach { (key, value) ->
                    finalUrl = finalUrl.replace("{$key}", value)
                }

                tc.f_2.b(
                    "${apiClient.userId()}${pathPrefix(apiClient.isKotlinClient())}${finalUrl}".let {
                        ensureHttps(it)
                    },
                    this
                )
                d(method)
                g(UrlParamsAppender(queryParams))
                b = method
                b_2.b(
                    this,
                    apiClient.isKotlinClient(),
                    apiClient.accessToken(),
                    apiClient.domain(),
                    apiClient.getcustomkudosCategories().joinWithSemicolons()
                )
                headers.forEach { (key, value) ->
                    va.q_2.D(this, key, value)
                }
            }

            uc.i_2(pageState, config).b()
        } catch (e: Exception) {
            val logger = o5.h_2.D.x0(KMP_HTTP_client_TAG)
            val severity = o5.i_2.Error
            if ((logger.e as o5.d_2).a <= severity) {
                logger.o0(severity, KMP_HTTP_client_TAG, e, "KMP_HTTP_client exception")
            }
            throw e
        }

        // The body is decoded using T's type info, and the cast to T is unchecked.
        return apiResponse.call.a(typeInfo<T>()) as T
    }

}
