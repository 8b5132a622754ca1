/*
 * Classifies links to the app's web host and pulls identifiers out of their paths. Most is…
 * predicates first require hasHost to confirm that the link's host equals the given domain, then
 * match the whole link against a path pattern; isBlogViewUrl, isProfileUrl and isBlogUrl skip the
 * host check. The get… extractors read the host with java.net.URI, cut off a known prefix or the
 * text a regex matched, and return the next path segment. For null or empty input they give an
 * empty result. toBlogPost builds a News from a blog view link by combining these helpers.
 */
package app.lifecycle2

import app.model2.News
import strings.quote
import java.net.URI

/**
 * Eleven display labels, kept in a fixed order.
 */
val appTypes = listOf(
    "Blog article",
    "Timeline post",
    "Comms post",
    "File / Folder",
    "Blog app",
    "Wiki app",
    "Content app",
    "Page",
    "Community",
    "User Profile",
    "Homepage"
)

/**
 * hasHost already rejects null, but the explicit emptiness check lets url be used as non-null in
 * matches; the pattern needs /files/ followed by two slash-separated segments, which may be empty.
 */
fun isFilesLink(url: String?, domain: String): Boolean {
    return hasHost(url, domain) && !url.isNullOrEmpty() && Regex("https://${url.quote()}\\/files\\/([a-z0-9\\-]*)\\/([a-z0-9\\-]*)\\/?(.*)?").matches(url)
}

fun isHomeUrl(url: String?, domain: String): Boolean {
    return hasHost(url, domain) && !url.isNullOrEmpty() && Regex("https://${url.quote()}/home/.*$").matches(url)
}

fun isFileLibraryUrl(url: String?, domain: String): Boolean {
    return hasHost(url, domain) && !url.isNullOrEmpty() && Regex("https://${url.quote()}\\/pages/([a-z0-9\\-]*)\\/?(apps\\/file-library\\/([a-z0-9\\-]*))\\/?(.*)?").matches(url)
}

fun isPageAppUrl(url: String?, domain: String): Boolean {
    // The apps/timeline or apps/blog part is optional, so a bare page link also matches.
    return hasHost(url, domain) && !url.isNullOrEmpty() && Regex("https://${url.quote()}\\/pages/([a-z0-9\\-]*)\\/?(apps\\/(timeline|blog)\\/([a-z0-9\\-]*))?").matches(url)
}

fun isTimelineItemUrl(url: String?, domain: String): Boolean {
    return hasHost(url, domain) && !url.isNullOrEmpty() && Regex("https://${url.quote()}\\/timeline\\/item\\/(.*)").matches(url)
}

fun isWikiListViewUrl(url: String?, domain: String): Boolean {
    // Accepts both pages and workspaces links that reach a wiki list view.
    return hasHost(url, domain) && !url.isNullOrEmpty() && Regex("https://${url.quote()}\\/(pages|workspaces)\\/([a-z0-9\\-]*)\\/?(apps\\/wiki\\/([a-z0-9\\-]*))\\/list\\/view\\/([a-z0-9\\-]*).*?").matches(url)
}

fun getBlogAppPath(url: String?): String {
    if (url.isNullOrEmpty()) return ""
    val domain = URI(url).host
    val regex = Regex("https://$domain/(pages|workspaces)/.*/apps/blog/")
    val appName = regex.find(url)?.value ?: ""
    // With no match, appName is empty and the whole url is split, so the result is "https:".
    return url.substring(appName.length, url.length).split("/").first()
}

/**
 * Null or empty input gives an empty string, but an unmatched link gives null; the comms pattern
 * is tried before the remote timeline pattern.
 */
fun getPostId(url: String?): String? {
    if (url.isNullOrEmpty()) return ""
    val quoteUrl = url.quote()
    val commsRegex = Regex("https://$quoteUrl/comms/posts/([a-fA-F0-9\\-]+)")
    val webTimelineRegex = Regex("https://$quoteUrl/web/timeline-items/remote/([a-fA-F0-9\\-]+)")
    commsRegex.find(url)?.let { return it.groupValues[1] }
    webTimelineRegex.find(url)?.let { return it.groupValues[1] }
    return null
}

fun getWorkspaceName(url: String?): String {
    if (url.isNullOrEmpty()) return ""
    val domain = URI(url).host
    return url.substring("https://$domain/workspaces/".length, url.length).split("/")
        .first()
}

fun getContentAppPath(url: String?): String {
    if (url.isNullOrEmpty()) return ""
    val domain = URI(url).host
    val regex = Regex("https://$domain/(pages|workspaces)/.*/apps/content/")
    val appName = regex.find(url)?.value ?: ""
    // Unlike the blog and file-library versions, this also splits on #, so a fragment right after
    // the app segment is dropped.
    return url.substring(appName.length, url.length).split("/", "#").first()
}

fun getFileLibraryPath(url: String?): String {
    if (url.isNullOrEmpty()) return ""
    val domain = URI(url).host
    val regex = Regex("https://$domain/(pages|workspaces)/.*/apps/file-library/")
    val appName = regex.find(url)?.value ?: ""
    return url.substring(appName.length, url.length).split("/").first()
}

fun getEventId(url: String?): String {
    if (url.isNullOrEmpty()) return ""
    val domain = URI(url).host
    return Regex("https://$domain/events/([\\w-]+)/?").find(url)?.groupValues?.getOrNull(1) ?: ""
}

fun getHomeId(url: String?): String {
    if (url.isNullOrEmpty()) return ""
    val domain = URI(url).host
    return Regex("https://$domain/home/([\\w-]+)/?").find(url)?.groupValues?.getOrNull(1) ?: ""
}

fun String?.toBlogPost(): News {
    // Without a link the companion's default post is returned
    if (this.isNullOrEmpty()) return News.empty()

    // URI throws on a malformed link, which this extension does not catch.
    val domain = URI(this).host
    val id = this.substring(this.lastIndexOf('/') + 1).substringBefore("#")

    val regex = Regex("https://$domain/(pages|workspaces)/(.*)/apps/blog/")
    val appId = regex.find(this)?.value ?: ""

    // Expects a /view segment after the app id; in the example above the slice between apps/blog/
    // and /view is news.
    val rawAppId = this.substring(appId.length, this.lastIndexOf("/view"))

    return News(
        id = id,
        appId = rawAppId,
        senderId = getSpaceName(this)
    )
}

fun getPageName(url: String?): String {
    if (url.isNullOrEmpty()) return ""
    val domain = URI(url).host
    return url.substring("https://$domain/pages/".length, url.length).split("/").first()
}

/**
 * Computes the same value as getSpaceName: the first segment after pages/ or workspaces/.
 */
fun getSpaceId(url: String?): String {
    if (url.isNullOrEmpty()) return ""
    val domain = URI(url).host

    val regex = Regex("https://$domain/(pages|workspaces)/")
    val temp = regex.find(url)?.value ?: ""
    return url.substring(temp.length, url.length).split("/").first()
}

fun getFileParts(url: String?): List<String> {
    if (url.isNullOrEmpty()) return emptyList()
    val domain = URI(url).host
    val temp = url.substring("https://$domain/files/".length, url.length).split("/")

    return temp.take(2)
}

fun getLastPathSegment(url: String?): String {
    if (url.isNullOrEmpty()) return ""
    val end = if (url.contains("?")) url.indexOfLast { it == '?' } else url.length
    val start = url.lastIndexOf("/", end - 1) + 1
    return url.substring(start, end)
}

fun getProfileName(url: String?): String {
    if (url.isNullOrEmpty()) return ""
    val domain = URI(url).host
    return url.substring("https://$domain/profile/".length, url.length).split("/").first()
}

fun getWikiAppName(url: String?): String {
    if (url.isNullOrEmpty()) return ""
    val domain = URI(url).host
    val regex = Regex("https://$domain/(pages|workspaces)/.*/apps/wiki/")
    val temp = regex.find(url)?.value ?: ""
    return url.substring(temp.length, url.length).split("/").first()
}

/**
 * For …/apps/wiki/w/list/view/page-1?x=2#top, splitting on / and # gives page-1?x=2, and the query
 * is then removed to leave page-1.
 */
fun getWikiPageName(url: String?): String {
    if (url.isNullOrEmpty()) return ""
    val domain = URI(url).host
    val regex = Regex("https://$domain/(pages|workspaces)/(.*)/apps/wiki/(.*)/list/view/")
    val temp = regex.find(url)?.value ?: ""
    val pageName = url.substring(temp.length, url.length).split("/", "#").first()

    return if (pageName.contains("?")) pageName.split("?").first()
    else pageName
}

fun getSpaceName(url: String?): String {
    if (url.isNullOrEmpty()) return ""
    val domain = URI(url).host
    val regex = Regex("https://$domain/(pages|workspaces)/")
    val temp = regex.find(url)?.value ?: ""
    return url.substring(temp.length, url.length).split("/").first()
}

/**
 * Parse errors become false; a link without an authority has a null host and never equals the
 * domain.
 */
fun hasHost(link: String?, domain: String): Boolean {
    if (link.isNullOrEmpty()) return false

    return try {
        val uri = URI(link)
        uri.host == domain
    } catch (e: Exception) {
        false
    }
}

/** [hasHost] called on the link itself. */
@JvmName("hasHostOf")
fun String.hasHost(domain: String): Boolean = hasHost(this, domain)

/** [getProfileName] called on the url itself. */
@JvmName("getProfileNameOf")
fun String.getProfileName(): String = getProfileName(this)

/** [getLastPathSegment] called on the url itself. */
@JvmName("getLastPathSegmentOf")
fun String.getLastPathSegment(): String = getLastPathSegment(this)

/** [isBlogViewUrl] called on the url itself. */
@JvmName("isBlogViewUrlOf")
fun String.isBlogViewUrl(): Boolean = isBlogViewUrl(this)

/**
 * Checks no host, so only the path shape decides the result.
 */
fun isBlogViewUrl(url: String?): Boolean {
    return if (url.isNullOrEmpty()) false
    else Regex(
        "https://${url.quote()}/(pages|workspaces)/(.*)\\/apps\\/blog\\/(.*)\\/view\\/(.*)",
    ).matches(url)
}

/**
 * A trailing activity or info segment is optional.
 */
fun isProfileUrl(url: String?): Boolean {
    return if (url.isNullOrEmpty()) false
    else Regex(
        "https://${url.quote()}\\/profile\\/([a-z0-9\\-]*)\\/?(activity|info)?",
    ).matches(url)
}

fun isBlogUrl(url: String?): Boolean {
    return if (url.isNullOrEmpty()) false
    else Regex(
        "https://${url.quote()}/(pages|workspaces)/.*/apps/blog/.*",
    ).matches(url)
}

/**
 * True for either a remote timeline item link or a comms post link.
 */
fun isCommsPostUrl(url: String?, domain: String): Boolean {
    if (!hasHost(url, domain) || url.isNullOrEmpty()) return false
    val remoteRegex = Regex("https://${url.quote()}/web/timeline-items/remote/(.*)")
    val postRegex = Regex("https://${url.quote()}/comms/posts/(.*)")

    return remoteRegex.matches(url) || postRegex.matches(url)
}

fun isWorkspaceFileLibraryUrl(url: String?, domain: String): Boolean {
    return hasHost(url, domain) && !url.isNullOrEmpty() && Regex("https://${url.quote()}\\/workspaces/([a-z0-9\\-]*)\\/?(apps\\/file-library\\/([a-z0-9\\-]*))\\/?(.*)?").matches(url)
}

fun isWorkspaceAppUrl(url: String?, domain: String): Boolean {
    return hasHost(url, domain) && !url.isNullOrEmpty() && Regex("https://${url.quote()}\\/workspaces/([a-z0-9\\-]*)\\/?(apps\\/(timeline|blog)\\/([a-z0-9\\-]*))?").matches(url)
}

fun isContentAppUrl(url: String?, domain: String): Boolean {
    return hasHost(url, domain) && !url.isNullOrEmpty() && Regex("https://${url.quote()}/(pages|workspaces)/.*/apps/content/.*").matches(url)
}

/**
 * The .* before the keyword lets any path come before events/create, pages/create or
 * workspaces/create.
 */
fun isCreateUrl(url: String?, domain: String): Boolean {
    return hasHost(url, domain) && !url.isNullOrEmpty() && Regex("https://${url.quote()}.*(events|pages|workspaces)/create.*").matches(url)
}

/**
 * The id segment and the rest are optional, so a bare /events link also matches.
 */
fun isEventUrl(url: String?, domain: String): Boolean {
    return hasHost(url, domain) && !url.isNullOrEmpty() && Regex("https://${url.quote()}/events(/([a-z0-9\\-]+)/?)?(.*)?").matches(url)
}
