/*
 * Builds a GET request for the global search endpoint from the caller's search values and session
 * values read from the shared data store. It sends the request and turns the reply into a
 * GlobalSearchResponse. Errors while building or sending the request are logged at Error level
 * under a client tag and rethrown. The outer handler then logs any exception's message at Debug
 * level and rethrows it, so callers get the original exception.
 */
package app.search

import android.support.v4.media.session.HttpCallHelper
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf
import app.logging2.LogLevel2
import app.logging2.Logger3
import oc.HttpClient
import tc.PageState
import tc.load
import uc.ResponseHandler
import va.DeferrableLogger
import session.SharedDataStore
import xc.PageSettings
import model.response.GlobalSearchResponse

class ApiService(
    val apiClient: HttpClient,
    val dataStore: SharedDataStore
) {

    // Sends the global search request and returns the parsed response; failures are logged and rethrown.
    suspend fun fetchGlobalSearch(
        searchTerm: String,
        language: String,
        fallbackLanguage: String
    ): GlobalSearchResponse {
        try {
            // Sort and aggregation values are fixed; only the term and the two language values
            // vary per call.
            val params = mapOf(
                "searchTerm" to searchTerm,
                "sort" to "SCORE,desc",
                "aggregations" to "false",
                "language" to language,
                "fallbackLanguage" to fallbackLanguage
            )
            val headers = emptyMap<String, String>()
            val pathParams = emptyMap<String, String>()

            val response = try {
                val request = PageState()
                var path = "/global-search"
                // Each "{key}" placeholder in the path would be replaced by its value; with the
                // empty map the path stays "/global-search".
                pathParams.forEach { path = path.replace("{${it.key}}", it.value) }

                // The URL is the user id, then the prefix derived from the access token, then the
                // path, concatenated in that order.
                load(ensureHttps("${dataStore.userId()}${pathPrefix(dataStore.accessToken())}$path"), request)
                request.setPageSettings(PageSettings.Get)
                request.setQueryParams(UrlParamsAppender(params))
                request.setPageSettings(PageSettings.Get)

                HttpCallHelper.send(
                    request,
                    dataStore.accessToken(),
                    dataStore.domain(),
                    dataStore.cookies(),
                    dataStore.customKudosCategories().joinWithSemicolons()
                )

                // With no headers in the map, this loop adds nothing.
                headers.forEach { DeferrableLogger.put(request, it.key, it.value) }

                val resHandler = ResponseHandler(request, apiClient)
                resHandler.handle()
            } catch (e: Exception) {
                val logger = Logger3.instance.withTag("KMP_HTTP_client")
                // The entry is written only when the configured minimum severity is at or below
                // Error.
                if (logger.config().minSeverity() <= LogLevel2.Error) {
                    logger.log(LogLevel2.Error, "KMP_HTTP_client", e, "KMP_HTTP_client exception")
                }
                // Rethrowing sends the exception on to the outer catch, so a request failure is
                // logged twice.
                throw e
            }

            // If typeOf throws, the type info is built with a null type and only the class.
            val info = TypeInfo(
                GlobalSearchResponse::class,
                try {
                    typeOf<GlobalSearchResponse>()
                } catch (e: Throwable) {
                    null
                }
            )
            // A reply of the wrong type fails the cast, and that exception is logged and rethrown
            // below.
            return response.call.receive(info) as GlobalSearchResponse
        } catch (e: Exception) {
            val logger = Logger3.instance
            // An exception without a message is logged as "Unknown error".
            val message = e.message ?: "Unknown error"
            if (logger.config().minSeverity() <= LogLevel2.Debug) {
                logger.log(LogLevel2.Debug, "KMP_get_global_search", null, message)
            }
            throw e
        }
    }

}
