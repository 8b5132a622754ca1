package app.search

import android.support.v4.media.session.addRequestHeaders
import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import model.response.DashboardOrderResponseItem
import session.SharedDataStore

public class ApiService(
  private val config: HttpClient,

  private val apiClient: SharedDataStore,
) {

  /**
   * Exceptions from the request or the body are caught and logged, not passed to the caller.
   */
  public suspend fun getDashboardOrder(): List<DashboardOrderResponseItem> {
    // The default order is saved before the server's order is fetched, when no order is stored yet.
    if (apiClient.getDashboardOrder().isEmpty()) {
      apiClient.saveDashboardOrder(items = DashboardOrderResponseItem.defaultItems)
    }
    try {
      val _method: HttpMethod = HttpMethod.Get
      val _headers: Map<String, String> = emptyMap<String, String>()
      val _queryParams: Map<String, String> = emptyMap<String, String>()
      val _pathVars: Map<String, String> = emptyMap<String, String>()
      val _response: HttpResponse = try {
        config.request {
          var apiPath: String = "/mobile/settings"
          // Each "{key}" placeholder in the path is replaced by its value. With no path variables
          // the path stays "/mobile/settings".
          for ((key, value) in _pathVars) {
            apiPath = apiPath.replace("{$key}", value)
          }
          url(ensureHttps("${apiClient.getCsrfToken()}${pathPrefix(apiClient.getDomainFlag())}${apiPath}"))
          method = _method
          url {
            for ((key, value) in _queryParams) {
              parameters.append(key, value)
            }
          }
          method = _method
          addRequestHeaders(apiClient.getDomainFlag(), apiClient.getAuthToken(), apiClient.getDeviceId(),
              joinWithSemicolons(apiClient.getCookies()))
          for ((key, value) in _headers) {
            header(key, value)
          }
        }
      } catch(e: Exception) {
        Logger.withTag("KMP_HTTP_client").e(e) { "KMP_HTTP_client exception" }
        // The exception is rethrown so the outer catch also logs its message and falls through to
        // the stored order.
        throw e
      }
      // A body that cannot be read as the list type throws here, so the saved order is kept.
      val _items: List<DashboardOrderResponseItem> = _response.body()
      apiClient.saveDashboardOrder(items = _items)
    } catch(e: Exception) {
      // On failure only the message is logged; the stored order is returned either way.
      e.message?.let { message -> Logger.d(tag = "KMP_get_dashboard_order") { message } }
    }
    // The stored order comes back on failure too, and after a failure it is the order that was
    // stored before the request.
    return apiClient.getDashboardOrder()
  }
}
