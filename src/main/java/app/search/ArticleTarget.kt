/*
 * Sends a GET request for the form fields of one app under one sender and turns the response body
 * into a list of field items. The base URL, secure flag, auth token, client id and feature flags
 * are read from the shared store on every call. A request failure is logged under the client tag
 * and rethrown, and cancellation always propagates.
 */
package app.search

import android.support.v4.media.session.b_2
import model.response.FormAppFieldsResponseItem
import session.SharedDataStore
import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlin.coroutines.cancellation.CancellationException

class ArticleTarget(
    val httpClient: HttpClient,
    val sharedDataStore: SharedDataStore
) {
    // Loads the form fields of a sender's app; any failure is logged and yields an empty list.
    suspend fun getFormFields(
        senderId: String,
        appId: String
    ): List<FormAppFieldsResponseItem> {
        val LOGGER = Logger.withTag("KMP_HTTP_client")
        return try {
            val method = HttpMethod.Get
            val encodings = mapOf("senderId" to senderId, "appId" to appId)
            val headers = emptyMap<String, String>()
            val queryParameters = emptyMap<String, String>()
            val response = try {
                val builder = HttpRequestBuilder()
                var path = "/senders/{senderId}/apps/{appId}/form/fields"
                // Fills each placeholder verbatim, without encoding: senderId "s1" and appId "a9"
                // give "/senders/s1/apps/a9/form/fields".
                encodings.forEach { (key, value) ->
                    path = path.replace("{$key}", value)
                }
                builder.url(
                    ensureHttps(
                        sharedDataStore.getBaseUrl() + pathPrefix(sharedDataStore.isSecure()) + path
                    )
                )
                builder.d(method)
                // Appends nothing here, because queryParameters is empty.
                builder.url {
                    queryParameters.forEach { (key, value) ->
                        parameters.append(key, value)
                    }
                }
                builder.method = method
                // Applies the shared client settings to the request.
                b_2.b(
                    builder,
                    sharedDataStore.isSecure(),
                    sharedDataStore.getAuthToken(),
                    sharedDataStore.getClientId(),
                    joinWithSemicolons(sharedDataStore.getFeatureFlags())
                )
                // Runs after the shared settings, so any header listed here is added on top of
                // those; the map is empty, so none is added now.
                headers.forEach { (key, value) ->
                    builder.header(key, value)
                }
                HttpStatement(builder, httpClient).execute()
            } catch (e: Exception) {
                LOGGER.e(throwable = e) { "KMP_HTTP_client exception" }
                throw e
            }
            // Parsing sits outside the inner try, so a body that fails to parse skips the client
            // log and reaches only the outer handler.
            response.body<List<FormAppFieldsResponseItem>>()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failure with a null message is not logged and still returns an empty list.
            e.message?.let { message ->
                Logger.d(tag = "KMP_get_form_fields_data") { message }
            }
            emptyList()
        }
    }
}
