package urls

import android.net.Uri

/** Helpers on the URLs that a plugin widget loads. */
object ConcatHelper {
    /** The host of [url], or null when it has none. */
    fun extractHost(url: String): String? = Uri.parse(url).host
}
