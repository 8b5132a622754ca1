package app.lifecycle2

import android.content.Context
import app.chat.AppPreferences

/**
 * Turns the paths that the server hands out for images and files ("/web/images/...") into full
 * URLs on the domain the user signed in to. Values that already carry a scheme (https, file,
 * content, android.resource) pass unchanged.
 */
class UrlResolver(val context: Context, val sharedPrefsStorage: AppPreferences) {

    fun resolveUrl(url: String): String = resolveUrl(url, "https://" + sharedPrefsStorage.getDomain())

    fun resolve(url: String): String = resolveUrl(url)
}

private val SCHEME = Regex("^[a-zA-Z][a-zA-Z0-9+.-]*:")

/** [url] against [baseUrl], with exactly one slash between them; an absolute [url] is kept. */
fun resolveUrl(url: String, baseUrl: String): String {
    if (url.isEmpty() || SCHEME.containsMatchIn(url)) return url
    if (url.startsWith("//")) return "https:$url"
    return baseUrl.trimEnd('/') + "/" + url.trimStart('/')
}
