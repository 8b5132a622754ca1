package app.lifecycle2

import android.net.Uri
import app.chat.AppPreferences

/**
 * Turns an attachment's download path into the URL of its large ("XL") preview image on the
 * domain the user signed in to. A URL that already names a type keeps it.
 */
class PreviewUrlBuilder(val sharedPrefsStorage: AppPreferences) {

    fun buildPreviewUrl(url: String): String {
        val uri = Uri.parse(resolveUrl(url, "https://" + sharedPrefsStorage.getDomain()))
        if (!uri.getQueryParameter("type").isNullOrBlank()) return uri.toString()
        return uri.buildUpon().appendQueryParameter("type", "XL").build().toString()
    }
}
