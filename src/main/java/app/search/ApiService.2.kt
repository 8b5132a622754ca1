/*
 * Sends a POST to the timeline-items endpoint and decodes the reply as a TimelineItemResponse. The
 * URL joins the store's base URL, a prefix chosen by usePathPrefix and the path, then passes
 * through ensureHttps; store values then go to applyHeaders. Request failures are logged and
 * rethrown.
 */
package app.search

import app.model.request.CreateTimelinePostRequest
import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import model.response.TimelineItemResponse
import session.SharedDataStore

class ApiService(
    private val client: HttpClient,
    private val store: SharedDataStore,
) {

    suspend fun fetchTimelineItem(input: CreateTimelinePostRequest?): TimelineItemResponse {
        // Each call asks for the like, comment and delete permissions as one comma-joined query
        // value.
        val queryParams = mapOf("_permissions" to "like,comment,delete")
        val requestHeaders = emptyMap<String, String>()
        val pathParams = emptyMap<String, String>()

        val response: HttpResponse = try {
            client.request {
                var path = "/timeline-items"
                // With pathParams empty the path stays "/timeline-items"; each {key} placeholder
                // would be swapped for its value.
                pathParams.forEach { (key, value) -> path = path.replace("{$key}", value) }
                url(
                    ensureHttps(
                        buildString {
                            append(store.baseUrl())
                            append(pathPrefix(store.usePathPrefix()))
                            append(path)
                        }
                    )
                )
                method = HttpMethod.Post
                url { queryParams.forEach { (key, value) -> parameters.append(key, value) } }
                method = HttpMethod.Post
                // A null input sends the POST without a body.
                if (input != null) {
                    // The body is sent with a plain Any type info.
                    setBody<Any>(input)
                }
                applyHeaders(
                    this,
                    store.usePathPrefix(),
                    store.headerValue(),
                    store.extraHeaderValue(),
                    joinWithSemicolons(store.headerValues()),
                )
                requestHeaders.forEach { (key, value) -> header(key, value) }
            }
        } catch (ex: Exception) {
            Logger.withTag("KMP_HTTP_client").e(ex) { "KMP_HTTP_client exception" }
            // Rethrowing after logging keeps the failure visible to the caller.
            throw ex
        }

        // Decoding runs outside the try, so a body decode error skips the logging above.
        return response.body()
    }
}
