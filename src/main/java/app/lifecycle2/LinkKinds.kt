package app.lifecycle2

import strings.quote

/*
 * The kinds of link that the launchpad reports when one is opened, under the names its view model
 * asks for; most are the URL matchers of UrlMatchersKt under the launchpad's wording.
 */

/** A link on the domain the user signed in to. */
fun isInternalUrl(url: String?, domain: String): Boolean = hasHost(url, domain)

/** One article of a blog app (".../apps/blog/<app>/view/<id>"). */
fun isBlogArticleUrl(url: String?): Boolean = isBlogViewUrl(url)

/** A blog app itself, not one of its articles. */
fun isBlogAppUrl(url: String?): Boolean = isBlogUrl(url) && !isBlogViewUrl(url)

/** One article of a wiki app (".../apps/wiki/<app>/list/view/<id>"). */
fun isWikiArticleUrl(url: String?, domain: String): Boolean = isWikiListViewUrl(url, domain)

/** A user's profile ("/profile/<slug>"). */
fun isUserProfileUrl(url: String?): Boolean = isProfileUrl(url)

/** A timeline post, in its timeline-item or comms form. */
fun isTimelinePostUrl(url: String?, domain: String): Boolean =
    isTimelineItemUrl(url, domain) || isCommsPostUrl(url, domain)

/** A page ("/pages/<slug>", with any path below it). */
fun isPageUrl(url: String?, domain: String): Boolean =
    hasHost(url, domain) && Regex("https://${url!!.quote()}/pages/([a-z0-9\\-]+)(/.*)?").matches(url)

/** A community, which the web app calls a workspace ("/workspaces/<slug>", with any path below it). */
fun isCommunityUrl(url: String?, domain: String): Boolean =
    hasHost(url, domain) && Regex("https://${url!!.quote()}/workspaces/([a-z0-9\\-]+)(/.*)?").matches(url)

/** A file or folder ("/files/<sender>/<id>"). */
fun isFileUrl(url: String?, domain: String): Boolean = isFilesLink(url, domain)

/** A landing page ("/home/<id>"). */
fun isHomepageUrl(url: String?, domain: String): Boolean = isHomeUrl(url, domain)

/** The document (file library) app of a page. */
fun isPageDocumentAppUrl(url: String?, domain: String): Boolean = isFileLibraryUrl(url, domain)

/** The document (file library) app of a community. */
fun isCommunityDocumentAppUrl(url: String?, domain: String): Boolean = isWorkspaceFileLibraryUrl(url, domain)
