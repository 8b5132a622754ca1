package app.lifecycle2

import android.content.Context
import android.net.Uri
import app.chat.AppPreferences

/**
 * Turns the image paths that the server sends (relative, such as "/web/images/1") into https URLs
 * on the domain that the user signed in to. A URL that already has a scheme (https, file,
 * content) is returned as it is.
 */
class UrlResolver(context: Context, private val sharedPrefsStorage: AppPreferences) {

    fun resolveUrl(url: String): String {
        if (Uri.parse(url).scheme != null) return url
        val path = if (url.startsWith("/")) url else "/$url"
        return "https://" + sharedPrefsStorage.getDomain() + path
    }

    fun resolve(url: String): String = resolveUrl(url)
}
