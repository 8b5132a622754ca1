// Part of the backend server stand-in (see BackendServer.kt): the shares of timeline items and the recipients an
// item can be shared with, as the app's share screen asks: the recipients found by term a page at a time, and a
// share of one item with several recipients at once (one share per recipient).
package server

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse

class ShareStore {

    class Share(val id: String, val itemType: String, val itemId: String, val authorId: String, val recipientId: String,
                val message: String) {
        /** Whether the recipient has not read the share yet; reading it (`/web/shares/{id}/read`) clears it. */
        @Volatile var unread = true
    }

    val shares = CopyOnWriteArrayList<Share>()

    /** The answer for a share path, or null when [path] is none of them; [senders] are the ones that can be found (id, name). */
    fun serve(method: String, path: String, url: HttpUrl, body: String, user: BackendServer.User,
              senders: () -> List<Pair<String, String>>, json: (Int, String) -> MockResponse): MockResponse? {
        if (method == "GET" && path == "/web/senders/search/sharing-recipients") {
            val term = url.queryParameter("term").orEmpty()
            val page = url.queryParameter("_page")?.toIntOrNull() ?: 0
            // As the server's pageable arguments read it, a page size below 1 is the default one.
            val size = url.queryParameter("_pageSize")?.toIntOrNull()?.takeIf { it > 0 } ?: 20
            val found = senders().filter { it.first != user.id && it.second.contains(term, ignoreCase = true) }
            val content = found.drop(page * size).take(size)
            return json(200, content.joinToString(",", "{\"content\":[", "]") { (id, name) ->
                """{"id":"$id","slug":${quote(name)},"created":0,"modified":0,"displayName":${quote(name)},""" +
                    """"public":true,"imageUrls":{},"typeName":"user"}"""
            } + ""","totalElements":${found.size},"numberOfElements":${content.size},"number":$page,"size":$size}""")
        }
        Regex("/web/shares/([^/]+)/read").matchEntire(path)?.takeIf { method == "POST" }?.let { read ->
            val share = shares.firstOrNull { it.id == read.groupValues[1] && it.recipientId == user.id }
                ?: return json(404, """{"errorStatus":"NOT_FOUND"}""")
            share.unread = false
            return json(200, """{"id":"${share.id}","unread":false}""")
        }
        val m = Regex("/web/shares/([^/]+)/bulk").matchEntire(path)?.takeIf { method == "POST" } ?: return null
        val itemId = field(body, "itemId")
        val recipientIds = Regex("\"recipientIds\"\\s*:\\s*\\[([^]]*)]").find(body)?.groupValues?.get(1)
            ?.let { list -> Regex("\"([^\"]*)\"").findAll(list).map { it.groupValues[1] }.toList() }.orEmpty()
        if (itemId.isNullOrEmpty() || recipientIds.isEmpty()) return json(400, """{"errorStatus":"BAD_REQUEST"}""")
        if (field(body, "authorId") != user.id) return json(403, """{"errorStatus":"FORBIDDEN"}""")
        val message = Regex("\"data\"\\s*:\\s*\\{[^}]*\"message\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").find(body)?.groupValues?.get(1).orEmpty()
        recipientIds.forEach { shares += Share(UUID.randomUUID().toString(), m.groupValues[1], itemId, user.id, it, message) }
        return MockResponse().setResponseCode(201)
    }

    private fun field(body: String, key: String): String? =
        Regex("\"$key\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").find(body)?.groupValues?.get(1)

    private fun quote(value: String) = "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\""
}
