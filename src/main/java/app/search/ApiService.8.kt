/*
 * Sends a POST of an app's form entries and decodes the reply, turning any failure into an empty
 * response. The path is filled from senderId and appId and put after a base built from values in
 * the session store. A request builder then gets settings, query parameters, an optional body and
 * session-derived values before it runs through the HTTP client. Errors while building or running
 * the request are logged at Error level and rethrown to the outer handler, which logs the message
 * at Debug and returns the empty value.
 */
package app.search

import app.logging2.LogLevel2
import app.logging2.Logger3
import app.model.request.FormAppPostRequest
import common.Coroutines
import io.ktor.util.reflect.typeInfo
import model.response.FormAppPostRequestResponse
import network.HttpClient
import request.PageState
import request.setUrl
import responses.ApiResponse
import session.SessionStore
import session.SharedDataStore
import util.DeferrableLogger

/**
 * The store passed as apiClient is cast to SessionStore at each use, so a store of another type
 * throws ClassCastException, which the outer catch turns into the empty response.
 */
class ApiService(
    private val config: HttpClient,
    private val apiClient: SharedDataStore
) {

    // Posts the form entries of an app; any failure is logged and yields the empty response.
    suspend fun postFormFieldsData(
        senderId: String,
        appId: String,
        requestBody: FormAppPostRequest?
    ): FormAppPostRequestResponse {
        try {
            val client = config
            val settings = Coroutines.defaultSettings()
            val reqPathVariables = mapOf("senderId" to senderId, "appId" to appId)
            val reqHeaders = emptyMap<String, String>()
            val queryParams = emptyMap<String, List<String>>()
            val response = try {
                val builder = PageState()
                var url = "/senders/{senderId}/apps/{appId}/form/entries"
                // Each placeholder is replaced literally, so senderId "s1" and appId "a2" give
                // "/senders/s1/apps/a2/form/entries"; the values are not encoded.
                for ((key, value) in reqPathVariables) {
                    url = url.replace("{$key}", value)
                }
                val base = StringBuilder().append((apiClient as SessionStore).userId())
                setUrl(
                    ensureHttps(
                        base.append(
                            pathPrefix(
                                (apiClient as SessionStore).accessToken()
                            )
                        ).append(url).toString()
                    ),
                    builder
                )
                builder.applySettings(settings)
                builder.updateUrl {
                    queryParams.forEach { (key, values) -> parameters.appendAll(key, values) }
                }
                builder.applySettings(settings)
                // With a null body, neither a body nor a body type is set on the builder.
                if (requestBody != null) {
                    builder.body = requestBody
                    builder.bodyType = typeInfo<Any>()
                }
                android.support.v4.media.session.b_2.b(
                    builder,
                    (apiClient as SessionStore).accessToken(),
                    (apiClient as SessionStore).domain(),
                    (apiClient as SessionStore).cookies(),
                    joinWithSemicolons(
                        (apiClient as SessionStore).csrfToken()
                    )
                )
                reqHeaders.forEach { (k, v) -> DeferrableLogger.addHeader(builder, k, v) }
                ApiResponse(builder, client).execute()
            } catch (e: Exception) {
                val logger = Logger3.withTag("KMP_HTTP_client")
                if (logger.config.minLevel <= LogLevel2.Error) {
                    logger.log(LogLevel2.Error, "KMP_HTTP_client", e, "KMP_HTTP_client exception")
                }
                throw e
            }
            // Decoding happens outside the inner try, so a decoding failure skips the Error log
            // and goes straight to the outer catch.
            return response.call.readBody(typeInfo<FormAppPostRequestResponse>()) as FormAppPostRequestResponse
        } catch (e: Exception) {
            // A failure whose message is null returns the empty response without logging anything.
            e.message?.let {
                if (Logger3.config.minLevel <= LogLevel2.Debug) {
                    Logger3.log(LogLevel2.Debug, "KMP_post_form_fields_data", null, it)
                }
            }
            return FormAppPostRequestResponse.EMPTY
        }
    }
}
