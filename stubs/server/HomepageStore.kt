// Part of the backend server stand-in (see BackendServer.kt): the landing pages (home pages) with their hero
// teasers, kept in its own store: the mobile landing-page list, a landing page as a sender (by id or slug), and
// the hero teaser service's teasers of a page.
package server

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockResponse

class HomepageStore {

    class Page(val id: String, val slug: String, val name: String, val created: Long)
    class Teaser(val headline: String, val url: String, val subline: String? = null)

    val pages = CopyOnWriteArrayList<Page>()

    /** The hero teasers of each page by page id: the top teaser first, then the others. */
    val teasers = ConcurrentHashMap<String, MutableList<Teaser>>()

    fun add(slug: String, name: String): Page =
        Page(UUID.randomUUID().toString(), slug, name, System.currentTimeMillis()).also { pages += it }

    /** The answer for a landing-page path, or null when [path] is none of them (or names no page). */
    fun serve(method: String, path: String, json: (Int, String) -> MockResponse): MockResponse? {
        if (method != "GET") return null
        if (path == "/web/landing-pages") return json(200, pages.joinToString(",", "[", "]") { pageJson(it) })
        Regex("/web/senders/([^/]+)").matchEntire(path)?.let { m ->
            val page = pages.firstOrNull { it.id == m.groupValues[1] || it.slug == m.groupValues[1] } ?: return null
            return json(200, """{"id":"${page.id}","slug":"${page.slug}","created":${page.created},"modified":${page.created},""" +
                """"displayName":${quote(page.name)},"public":true,"imageUrls":{},"typeName":"landing-page"}""")
        }
        Regex("/web/coyo-hero-teaser-service/teaser/([^/]+)").matchEntire(path)?.let { m ->
            val list = teasers[m.groupValues[1]].orEmpty()
            if (list.isEmpty()) return json(200, "{}")
            return json(200, """{"topic":{"id":"${m.groupValues[1]}","topTeaser":${teaserJson(list.first())},""" +
                """"teasers":${list.drop(1).joinToString(",", "[", "]") { teaserJson(it) }}}}""")
        }
        return null
    }

    private fun pageJson(p: Page) =
        """{"id":"${p.id}","name":${quote(p.name)},"slug":"${p.slug}","typeName":"landing-page","visibility":"PUBLIC",""" +
            """"displayName":${quote(p.name)},"clientTypes":["MOBILE"]}"""

    private fun teaserJson(t: Teaser) =
        """{"url":${quote(t.url)},"newTab":false,"headline":${quote(t.headline)}""" +
            (t.subline?.let { ""","subline":${quote(it)}""" } ?: "") + "}"

    private fun quote(value: String) = "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""
}
