package strings

import java.net.URI

/**
 * The host of this URL escaped for a regular expression, so the URL matchers only accept links on
 * the link's own host; a URL without a host (or one that does not parse) gives "".
 */
fun String.quote(): String {
    val host = try {
        URI(this).host
    } catch (e: Exception) {
        null
    }
    return if (host == null) "" else Regex.escape(host)
}
