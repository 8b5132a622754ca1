package app.search

import app.model.request.CreateTimelinePostRequest
import app.model.request.FormAppPostRequest
import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import model.response.DashboardOrderResponseItem
import model.response.FormAppDataResponse
import model.response.FormAppFieldsResponseItem
import model.response.FormAppPostRequestResponse
import model.response.GlobalSearchResponse
import model.response.KudosCategoriesResponse
import model.response.SearchApiResponse
import model.response.TimelineItem
import session.SharedDataStore

/**
 * Builds request URLs and header values for the API, using [HttpClient] for
 * network operations and [SharedDataStore] for shared data.
 */
class ApiService(
    private val httpClient: HttpClient,
    private val sharedDataStore: SharedDataStore
) {

    /**
     * Ensures the given base URL has an https:// prefix if it doesn't already have one.
     */
    private fun ensureHttps(baseUrl: String): String {
        return if (baseUrl.startsWith("https://")) baseUrl else "https://$baseUrl"
    }

    /**
     * Returns the URL path prefix for the useApi flag:
     * "/api" when useApi is true, otherwise "/web".
     */
    private fun pathPrefix(useApi: Boolean): String {
        val apiFragment = if (useApi) "api" else "web"
        // The leading slash is added here, so callers must not end the base URL with one.
        return "/$apiFragment"
    }

    /**
     * Joins name/value pairs as "name=value" entries separated by semicolons.
     */
    private fun joinWithSemicolons(items: List<Pair<String, String>>): String =
        items.joinToString("; ") { "${it.first}=${it.second}" }

    /**
     * Sends one request: the URL is https, the stored domain, "/api" or "/web" after the session
     * mode and the path with its "{key}" placeholders filled in; the session goes along as a
     * bearer token (api) or as CSRF token and cookies (web).
     */
    private suspend fun send(
        method: HttpMethod,
        path: String,
        pathParams: Map<String, String> = emptyMap(),
        queryParams: Map<String, String> = emptyMap(),
        body: Any? = null
    ): HttpResponse {
        val useApi = sharedDataStore.isApiContext()
        val domain = sharedDataStore.getDomain().orEmpty()
        val accessToken = sharedDataStore.getAccessToken().orEmpty()
        val csrfToken = sharedDataStore.getCsrfToken().orEmpty()
        // Only the name=value part of each stored cookie is sent.
        val cookies = sharedDataStore.getCookies().orEmpty().map { cookie ->
            val pair = cookie.substringBefore(";")
            pair.substringBefore("=") to pair.substringAfter("=", "")
        }
        return try {
            httpClient.request {
                var filledPath = path
                // Each "{key}" placeholder in the path is replaced by its value.
                pathParams.forEach { (key, value) -> filledPath = filledPath.replace("{$key}", value) }
                url(ensureHttps("$domain${pathPrefix(useApi)}$filledPath"))
                this.method = method
                url { queryParams.forEach { (key, value) -> parameters.append(key, value) } }
                if (body != null) {
                    // The JSON content negotiation serializes only a body sent as JSON.
                    contentType(ContentType.Application.Json)
                    setBody(body)
                }
                applySession(this, useApi, accessToken, csrfToken, joinWithSemicolons(cookies))
            }
        } catch (e: Exception) {
            // Logs with the client tag and rethrows, so callers still see the original exception.
            Logger.withTag("KMP_HTTP_client").e(e) { "KMP_HTTP_client exception" }
            throw e
        }
    }

    private fun applySession(builder: HttpRequestBuilder, useApi: Boolean, accessToken: String, csrfToken: String, cookies: String) {
        if (useApi) {
            if (accessToken.isNotBlank()) builder.header("Authorization", "Bearer $accessToken")
        } else {
            if (csrfToken.isNotBlank()) builder.header("X-CSRF-TOKEN", csrfToken)
            if (cookies.isNotBlank()) builder.header("Cookie", cookies)
        }
    }

    /**
     * Posts the given request to /timeline-items and decodes the created item; a null input sends
     * no body.
     */
    suspend fun fetchTimelineItem(input: CreateTimelinePostRequest?): model.response.TimelineItemResponse {
        // Asks the server to include like, comment and delete permissions with the returned item.
        val response = send(
            HttpMethod.Post,
            "/timeline-items",
            queryParams = mapOf("_permissions" to "like,comment,delete"),
            body = input
        )
        return response.body()
    }

    /**
     * Exceptions from the request or the body are caught and logged, not passed to the caller.
     */
    suspend fun getDashboardOrder(): List<DashboardOrderResponseItem> {
        // The default order is saved before the server's order is fetched, when no order is stored yet.
        if (sharedDataStore.getDashboardOrder().isEmpty()) {
            sharedDataStore.saveDashboardOrder(items = DashboardOrderResponseItem.defaultItems)
        }
        try {
            val items: List<DashboardOrderResponseItem> = send(HttpMethod.Get, "/mobile/settings").body()
            sharedDataStore.saveDashboardOrder(items = items)
        } catch (e: Exception) {
            // On failure only the message is logged; the stored order is returned either way.
            e.message?.let { message -> Logger.d("KMP_get_dashboard_order") { message } }
        }
        // The stored order comes back on failure too, and after a failure it is the order that was
        // stored before the request.
        return sharedDataStore.getDashboardOrder()
    }

    // Loads the form fields of a sender's app; any failure is logged and yields an empty list.
    suspend fun getFormFields(senderId: String, appId: String): List<FormAppFieldsResponseItem> {
        return try {
            send(
                HttpMethod.Get,
                "/senders/{senderId}/apps/{appId}/form/fields",
                pathParams = mapOf("senderId" to senderId, "appId" to appId)
            ).body()
        } catch (e: Exception) {
            e.message?.let { message -> Logger.d("KMP_get_form_fields_data") { message } }
            emptyList()
        }
    }

    /**
     * Any exception from building, sending or decoding yields [FormAppDataResponse.DEFAULT].
     */
    suspend fun getFormAppData(senderId: String, appId: String): FormAppDataResponse {
        return try {
            send(
                HttpMethod.Get,
                "/senders/{senderId}/apps/{appId}",
                pathParams = mapOf("senderId" to senderId, "appId" to appId),
                queryParams = mapOf("_permissions" to "*")
            ).body()
        } catch (e: Exception) {
            e.message?.let { message -> Logger.d("KMP_get_form_app_data") { message } }
            FormAppDataResponse.DEFAULT
        }
    }

    // Sends the global search request and returns the parsed response; failures are logged and rethrown.
    suspend fun fetchGlobalSearch(
        searchTerm: String,
        language: String,
        fallbackLanguage: String
    ): GlobalSearchResponse {
        try {
            val params = mapOf(
                "searchTerm" to searchTerm,
                "sort" to "SCORE,desc",
                "aggregations" to "false",
                "language" to language,
                "fallbackLanguage" to fallbackLanguage
            )
            return send(HttpMethod.Get, "/global-search", queryParams = params).body()
        } catch (e: Exception) {
            // A null exception message is logged as "Unknown error".
            Logger.d("KMP_get_global_search") { e.message ?: "Unknown error" }
            throw e
        }
    }

    /**
     * Runs one GET search for a single result type and decodes the body with the caller's item
     * serializer; any failure is logged and rethrown, so callers must handle exceptions.
     */
    suspend fun <T : model.response.FormFieldBase> fetchSingleTypedGlobalSearch(
        type: String,
        searchTerm: String,
        page: Int,
        size: Int,
        language: String,
        serializer: KSerializer<T>,
        fallbackLanguage: String
    ): SearchApiResponse<T> {
        return try {
            val queryParams = mapOf(
                "page" to page.toString(),
                "size" to size.toString(),
                "searchTerm" to searchTerm,
                "sort" to "SCORE,desc",
                "language" to language,
                "fallbackLanguage" to fallbackLanguage
            )
            val response = send(HttpMethod.Get, "/global-search/{type}", mapOf("type" to type), queryParams)
            val responseJson = response.bodyAsText(Charsets.UTF_8)
            // Unknown fields are ignored, so extra server fields do not fail decoding.
            val jsonParser = Json {
                ignoreUnknownKeys = true
            }
            // The generic type is erased at runtime, so the element serializer must be passed in
            // explicitly.
            jsonParser.decodeFromString(SearchApiResponse.serializer(serializer), responseJson)
        } catch (e: Exception) {
            Logger.withTag("KMP_get_single_typed_global_search").e(e) { "Failed to fetch single typed global search${e.message}" }
            throw e
        }
    }

    suspend fun fetchKudosCategories(): KudosCategoriesResponse {
        return try {
            send(HttpMethod.Get, "/praise-items/categories").body()
        } catch (e: Exception) {
            Logger.d("KMP_get_kudos_categories") { e.message ?: "Unknown error" }
            // Rethrows after logging, so callers still receive the original exception.
            throw e
        }
    }

    /** The form submission under the name that the form screen's submit action calls. */
    suspend fun submitFormFields(senderId: String, appId: String, requestBody: FormAppPostRequest?): FormAppPostRequestResponse =
        postFormFieldsData(senderId, appId, requestBody)

    // Posts the form entries of an app; any failure is logged and yields the empty response.
    suspend fun postFormFieldsData(
        senderId: String,
        appId: String,
        requestBody: FormAppPostRequest?
    ): FormAppPostRequestResponse {
        return try {
            send(
                HttpMethod.Post,
                "/senders/{senderId}/apps/{appId}/form/entries",
                pathParams = mapOf("senderId" to senderId, "appId" to appId),
                body = requestBody
            ).body()
        } catch (e: Exception) {
            // Exceptions without a message are not logged here.
            e.message?.let { Logger.d("KMP_post_form_fields_data") { it } }
            FormAppPostRequestResponse.EMPTY
        }
    }
}
