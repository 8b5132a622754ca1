/*
 * Recognises download URLs by matching the URI path alone against four fixed patterns.
 */
package app.webview

import java.net.URI
import java.util.regex.Pattern

class DownloadUrlChecker {

    companion object {
        private val attachmentPattern =
            Pattern.compile("/(api|web)/[a-zA-Z0-9\\-]+/[a-zA-Z0-9\\-]+/attachments/[a-zA-Z0-9\\-]+")
        private val documentPattern =
            Pattern.compile("/(api|web)/senders/[a-zA-Z0-9\\-]+/documents/[a-zA-Z0-9\\-]+")
        private val publicLinkPattern =
            Pattern.compile("/(api|web)/public-link/[a-zA-Z0-9\\-]+/download")
        private val icalPattern = Pattern.compile("/(api|web)/events/[a-zA-Z0-9\\-]+/ical")
    }

    /**
     * Each pattern must match the whole path, and segments allow only letters, digits and hyphens.
     * For example, /api/events/e-1/ical?x=1 has the path /api/events/e-1/ical, which matches. A
     * null URL returns false, and a malformed one makes the URI constructor throw.
     */
    fun isDownloadUrl(url: String?): Boolean {
        if (url != null) {
            val uri = URI(url)
            return attachmentPattern.matcher(uri.path).matches()
                    || documentPattern.matcher(uri.path).matches()
                    || publicLinkPattern.matcher(uri.path).matches()
                    || icalPattern.matcher(uri.path).matches()
        }

        return false
    }
}
