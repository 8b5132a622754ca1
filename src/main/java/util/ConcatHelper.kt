package util

import java.net.URI

/** Helpers that build patterns and URLs from a link's parts. */
object ConcatHelper {
    /** The host of [url] (without scheme, port or path); empty where the link has none. */
    @JvmStatic
    fun extractHost(url: String): String = runCatching { URI(url).host }.getOrNull().orEmpty()
}
