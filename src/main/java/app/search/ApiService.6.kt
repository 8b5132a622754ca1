/*
 * Fetches one page of global search results for a single result type and decodes the JSON body
 * into a SearchApiResponse of the caller's item type. The request URL is built from values read
 * from the SharedDataStore. Headers are added through setupHeaders, and the call runs on the
 * injected HttpClient. Failures are logged under two tags, once around the HTTP call and once
 * around the whole fetch, and are rethrown each time.
 */
package app.search

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import model.response.SearchApiResponse
import session.SharedDataStore

class ApiService(
    private val config: HttpClient, private val apiClient: SharedDataStore
) {

    suspend fun <T> fetchSingleTypedGlobalSearch(
        type: String,
        searchTerm: String,
        page: Int,
        size: Int,
        language: String,
        serializer: KSerializer<T>,
        fallbackLanguage: String
    ): SearchApiResponse<T> {
        return try {
            // The type fills the endpoint's path segment, so type "people" gives
            // "/global-search/people".
            val endpoint = "/global-search/{type}".replace("{type}", type)
            // Results are always sorted by score, descending. Page and size are sent as decimal
            // strings.
            val queryParams = mapOf(
                "page" to page.toString(),
                "size" to size.toString(),
                "searchTerm" to searchTerm,
                "sort" to "SCORE,desc",
                "language" to language,
                "fallbackLanguage" to fallbackLanguage
            )
            val pathParams = mapOf("type" to type)
            val headers = emptyMap<String, String>()

            val response = try {
                val request = HttpRequestBuilder()
                // Substitute each "{key}" placeholder in the endpoint with its path parameter
                var path = endpoint
                for ((key, value) in pathParams) {
                    path = path.replace("{$key}", value)
                }
                // The URL string is getUserId, then pathPrefix of the access token, then the
                // endpoint path, and the whole string is passed through ensureHttps.
                request.url(ensureHttps("${apiClient.getUserId()}${pathPrefix(apiClient.getAccessToken())}$path"))
                request.method = HttpMethod.Get
                request.url {
                    queryParams.forEach { (key, value) -> parameters.append(key, value) }
                }
                request.method = HttpMethod.Get
                // The custom kudos categories are joined by joinWithSemicolons before they are
                // handed to setupHeaders.
                request.setupHeaders(apiClient.getAccessToken(), apiClient.getDomain(), apiClient.getCookies(), joinWithSemicolons(apiClient.getCustomKudosCategories()))
                for ((key, value) in headers) {
                    request.header(key, value)
                }
                // Errors from executing the request are logged here and rethrown, so the outer
                // catch logs them a second time.
                HttpStatement(request, config).execute()
            } catch (e: Exception) {
                Logger.withTag("KMP_HTTP_client").e(e, "KMP_HTTP_client") { "KMP_HTTP_client exception" }
                throw e
            }

            val responseJson = response.bodyAsText(Charsets.UTF_8)
            // With ignoreUnknownKeys, response fields that the model lacks do not fail decoding. A
            // new parser is built on each call.
            val jsonParser = Json {
                ignoreUnknownKeys = true
            }

            // The item serializer is wrapped into the SearchApiResponse serializer because the
            // generic T is erased at runtime.
            val apiResponse: SearchApiResponse<T> = jsonParser.decodeFromString<SearchApiResponse<T>>(SearchApiResponse.serializer(serializer), responseJson)

            apiResponse

        } catch (e: Exception) {
            // Any failure, including a decoding error, is logged with its message appended and
            // then rethrown to the caller.
            Logger.withTag("KMP_get_single_typed_global_search").e(e) { "Failed to fetch single typed global search${e.message}" }
            throw e
        }
    }

}
