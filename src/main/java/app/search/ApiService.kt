package app.search

import network.HttpClient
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
}
