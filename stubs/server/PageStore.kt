// Part of the backend server stand-in (see BackendServer.kt): the pages of the search store (SearchStore.kt) with
// each user's subscriptions to them, listed a page at a time by name (all, or the subscribed ones), read one by one,
// and subscribed to or unsubscribed from, as the app's page screens ask for them.
package server

import java.util.concurrent.ConcurrentHashMap
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse

class PageStore(private val search: SearchStore) {

    /** The ids of the pages each user subscribed to, by user id. */
    val subscriptions = ConcurrentHashMap<String, MutableSet<String>>()

    /** Adds a page (a page of the search store). */
    fun add(name: String, description: String = ""): SearchStore.Sender = search.add(name, description, type = "page")

    fun subscriptionsOf(userId: String): MutableSet<String> = subscriptions.getOrPut(userId) { ConcurrentHashMap.newKeySet() }

    /** The answer for a page or subscription path of user [userId], or null when [path] is none of them. */
    fun serve(method: String, path: String, url: HttpUrl, body: String, userId: String, json: (Int, String) -> MockResponse): MockResponse? {
        val pages = search.senders.filter { it.type == "page" }
        if (method == "GET" && path == "/web/pages") {
            // A look-up by ids of these pages (the dashboard's subscribed pages) lists them; a term search and a look-up
            // of other ids are answered elsewhere.
            val ids = url.queryParameterValues("pageIds").filterNotNull().flatMap { it.split(',') }
            if (ids.isNotEmpty() && pages.any { it.id in ids }) return json(200, pages.filter { it.id in ids }.joinToString(",", "[", "]") { pageJson(it) })
            if (url.queryParameter("term") != null || ids.isNotEmpty()) return null
            // The dashboard's followed pages ask by "subscribedBy=<user id>", sent encoded once more.
            val filters = url.queryParameter("filters").orEmpty()
            val subscribedOnly = filters.split('&').contains("status=SUBSCRIBED") ||
                java.net.URLDecoder.decode(filters, "UTF-8").split('&').contains("subscribedBy=$userId")
            val all = pages.filter { !subscribedOnly || it.id in subscriptionsOf(userId) }.sortedBy { it.name.lowercase() }
            val size = url.queryParameter("_pageSize")?.toIntOrNull() ?: 20
            val page = url.queryParameter("_page")?.toIntOrNull() ?: url.queryParameter("_offset")?.toIntOrNull() ?: 0
            val content = all.drop(page * size).take(size)
            return json(200, """{"first":${page == 0},"last":${(page + 1) * size >= all.size},"totalPages":${(all.size + size - 1) / size},""" +
                """"totalElements":${all.size},"numberOfElements":${content.size},"number":$page,"size":$size,""" +
                """"content":${content.joinToString(",", "[", "]") { pageJson(it) }}}""")
        }
        Regex("/web/pages/([^/]+)").matchEntire(path)?.takeIf { method == "GET" }?.let { m ->
            return pages.firstOrNull { it.id == m.groupValues[1] }?.let { json(200, pageJson(it)) }
                ?: json(404, """{"errorStatus":"NOT_FOUND"}""")
        }
        // The pages a user subscribed to, as senders, with none marked favourite.
        Regex("/web/users/([^/]+)/subscriptions/senders").matchEntire(path)?.takeIf { method == "GET" }?.let { m ->
            if (m.groupValues[1] != userId) return json(403, """{"errorStatus":"FORBIDDEN"}""")
            val mine = pages.filter { it.id in subscriptionsOf(userId) }.sortedBy { it.name.lowercase() }
            return json(200, """{"page":{"content":${mine.joinToString(",", "[", "]") { pageJson(it) }}},"data":{"favorite":[]}}""")
        }
        Regex("/web/users/([^/]+)/subscriptions").matchEntire(path)?.let { m ->
            if (m.groupValues[1] != userId) return json(403, """{"errorStatus":"FORBIDDEN"}""")
            val mine = subscriptionsOf(userId)
            return when (method) {
                // targetIds: one value holding the ids comma-separated, or one value per id.
                "GET" -> json(200, url.queryParameterValues("targetIds").filterNotNull().flatMap { it.split(',') }
                    .filter { it in mine }.joinToString(",", "[", "]") { subscriptionJson(it, userId) })
                "POST" -> {
                    val target = Regex("\"targetId\"\\s*:\\s*\"([^\"]*)\"").find(body)?.groupValues?.get(1)
                    if (target == null || pages.none { it.id == target }) json(404, """{"errorStatus":"NOT_FOUND"}""")
                    else { mine += target; json(201, subscriptionJson(target, userId)) }
                }
                "DELETE" -> {
                    mine -= url.queryParameter("targetId").orEmpty()
                    MockResponse().setResponseCode(200)
                }
                else -> null
            }
        }
        return null
    }

    private fun subscriptionJson(pageId: String, userId: String) =
        """{"targetType":"page","senderId":"$pageId","targetId":"$pageId","userId":"$userId","autoSubscribe":false}"""

    private fun pageJson(s: SearchStore.Sender): String {
        val subscribers = subscriptions.values.count { s.id in it }
        return """{"id":"${s.id}","slug":"${s.id}","typeName":"page","displayName":${quote(s.name)},"name":${quote(s.name)},""" +
            """"displayNameInitials":${quote(s.name.take(1).uppercase())},"description":${quote(s.description)},""" +
            """"visibility":"PUBLIC","public":true,"published":true,"userSubscriptionsCount":$subscribers,"imageUrls":{},"created":0,"modified":0}"""
    }

    private fun quote(value: String) = "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""
}
