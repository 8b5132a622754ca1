/*
 * Fetches form app data for one sender and app with a single GET request, returning a default
 * response when any exception occurs. getFormAppData fills in the path, prefixes it with values
 * from the SharedDataStore, forces HTTPS, and adds a "_permissions" query parameter and headers.
 * It then sends the request through ResponseHandler with the HttpClient and decodes the body.
 */
package app.search

import android.support.v4.media.session.RequestHeaders
import app.channel.ChannelRepository
import app.client.HttpClient
import app.http.RequestMethod
import app.logging2.Logger3
import app.page.PageState
import app.page.PageStateHelper
import app.response.ResponseHandler
import io.ktor.util.reflect.TypeInfo
import model.response.FormAppDataResponse
import session.SharedDataStore
import kotlin.reflect.typeOf

class ApiService(
    val config: HttpClient,
    val apiClient: SharedDataStore
) {
    suspend fun getFormAppData(senderId: String, appId: String): FormAppDataResponse {
        return try {
            val apiConfig = RequestMethod.Get
            val pathParams = mapOf("senderId" to senderId, "appId" to appId)
            val queryParams = mapOf("_permissions" to "*")
            val extraParams = emptyMap<String, String>()

            val response = try {
                val request = PageState()

                // fill the path placeholders with their values
                val pathTemplate = "/senders/{senderId}/apps/{appId}"
                var builtPath = pathTemplate
                // Each "{key}" is replaced by its value, so senderId "s1" and appId "a2" give
                // "/senders/s1/apps/a2".
                pathParams.forEach { (key, value) ->
                    builtPath = builtPath.replace("{$key}", value)
                }
                builtPath = "${apiClient.getUserId()}${pathPrefix(apiClient.getAccessToken())}${builtPath}"
                builtPath = ensureHttps(builtPath)

                PageStateHelper.setUrl(builtPath, request)
                request.applyMethod(apiConfig)
                request.configureUrl(UrlParamsAppender(queryParams))
                request.method = apiConfig

                RequestHeaders.addHeaders(
                    request,
                    apiClient.getAccessToken(),
                    apiClient.getDomain(),
                    apiClient.getCookies(),
                    joinWithSemicolons(apiClient.getCsrfToken())
                )

                // extraParams is empty here, so no extra headers are added.
                extraParams.forEach { (key, value) ->
                    ChannelRepository.addHeader(request, key, value)
                }

                ResponseHandler(request, config).execute()
            } catch (e: Exception) {
                // Logs the error and rethrows it so the outer catch still returns the fallback.
                Logger3.withTag("KMP_HTTP_client").e(e) { "KMP_HTTP_client exception" }
                throw e
            }

            // the Kotlin type is optional when it cannot be resolved
            val kotlinType = try {
                typeOf<FormAppDataResponse>()
            } catch (ignored: Throwable) {
                null
            }
            // A null kotlinType is passed through when typeOf fails, leaving only the class in
            // TypeInfo.
            response.call.body(TypeInfo(FormAppDataResponse::class, kotlinType)) as FormAppDataResponse
        } catch (e: Exception) {
            e.message?.let { message ->
                Logger3.d(tag = "KMP_get_form_app_data") { message }
            }
            // Sending and decoding failures both end here, so callers receive DEFAULT instead of
            // an exception.
            FormAppDataResponse.DEFAULT
        }
    }
}
