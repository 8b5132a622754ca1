// Part of the backend server stand-in (see BackendServer.kt): the landing pages (home pages) with their hero
// teasers, kept in its own store: the mobile landing-page list, a landing page as a sender (by id or slug), the
// hero teaser service's teasers of a page, and the widget layout of a page (one row, one slot, its widgets).
package server

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockResponse

class HomepageStore {

    class Page(val id: String, val slug: String, val name: String, val created: Long)
    class Teaser(val headline: String, val url: String, val subline: String? = null)
    class TextWidget(val id: String, val markdown: String, val key: String = "text", val settings: String? = null)

    val pages = CopyOnWriteArrayList<Page>()

    /** The hero teasers of each page by page id: the top teaser first, then the others. */
    val teasers = ConcurrentHashMap<String, MutableList<Teaser>>()

    /** The widgets of each page by page id (text widgets unless a key and settings are given), in their order on the page. */
    val widgets = ConcurrentHashMap<String, MutableList<TextWidget>>()

    fun addTextWidget(pageId: String, markdown: String): TextWidget =
        TextWidget(UUID.randomUUID().toString(), markdown).also { widgets.getOrPut(pageId) { CopyOnWriteArrayList() } += it }

    /** Adds a widget of [key] whose settings the layout lists as the JSON object [settings]. */
    fun addWidget(pageId: String, key: String, settings: String): TextWidget =
        TextWidget(UUID.randomUUID().toString(), "", key, settings).also { widgets.getOrPut(pageId) { CopyOnWriteArrayList() } += it }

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
        // The layout of a page is named "<owner type>-<page id>" (landing-page-<id>); its slots' widgets are listed under
        // "layout-<layout name>-slot-<slot name>".
        Regex("/web/widget-layouts/([^/?]+)(\\?.*)?").matchEntire(path)?.let { m ->
            val name = m.groupValues[1]
            val page = pages.firstOrNull { name == "landing-page-${it.id}" } ?: return null
            val list = widgets[page.id].orEmpty()
            return json(200, """{"name":"$name","settings":{"rows":[{"slots":[{"cols":12,"name":"main"}]}]},""" +
                """"widgets":{"layout-$name-slot-main":${list.withIndex().joinToString(",", "[", "]") { (i, w) ->
                    """{"id":"${w.id}","key":"${w.key}","slot":"layout-$name-slot-main","priority":$i,"settings":${w.settings ?: """{"md_text":${quote(w.markdown)}}"""}}"""
                }}}}""")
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
