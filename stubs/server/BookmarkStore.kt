// Part of the backend server stand-in (see BackendServer.kt): the users' bookmarks of timeline posts, kept in
// their own store and listed a page at a time, newest first, as the app's bookmarks screen asks for them, each
// with the bookmarked post as its target; a post of the timeline store is bookmarked by the user, and a user's own bookmark
// is taken back by its id.
package server

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse

class BookmarkStore(private val timeline: TimelineStore) {

    /** A user's bookmark of [post]. */
    class Bookmark(val id: String, val userId: String, val post: TimelineStore.Post, val created: Long)

    val bookmarks = CopyOnWriteArrayList<Bookmark>()

    fun add(userId: String, post: TimelineStore.Post): Bookmark =
        Bookmark(UUID.randomUUID().toString(), userId, post, System.currentTimeMillis() + bookmarks.size).also { bookmarks += it }

    /** The answer for a bookmarks path, or null when [path] is none of them. */
    fun serve(method: String, path: String, url: HttpUrl, body: String, userId: String, json: (Int, String) -> MockResponse): MockResponse? {
        // A user's own bookmark taken back.
        if (method == "DELETE" && path.startsWith("/web/bookmarks/")) {
            val id = path.removePrefix("/web/bookmarks/")
            return if (bookmarks.removeIf { it.id == id && it.userId == userId }) MockResponse().setResponseCode(204) else null
        }
        // A post bookmarked (its id is the body's targetId): answered with the new bookmark.
        if (method == "POST" && path == "/web/bookmarks") {
            val targetId = Regex("\"targetId\"\\s*:\\s*\"([^\"]*)\"").find(body)?.groupValues?.get(1)
            val post = timeline.posts.firstOrNull { it.id == targetId } ?: return null
            return json(201, bookmarkJson(add(userId, post)))
        }
        if (method != "GET" || path != "/web/bookmarks") return null
        val own = bookmarks.filter { it.userId == userId }.sortedByDescending { it.created }
        val size = url.queryParameter("_pageSize")?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val number = url.queryParameter("_page")?.toIntOrNull() ?: 0
        val content = own.drop(number * size).take(size)
        return json(200, """{"totalElements":${own.size},"last":${(number + 1) * size >= own.size},"pageable":{"pageNumber":$number},""" +
            """"content":${content.joinToString(",", "[", "]") { bookmarkJson(it) }}}""")
    }

    private fun bookmarkJson(b: Bookmark): String {
        val post = b.post
        val name = post.author.email.substringBefore('@')
        val target = """{"id":"${post.id}","created":${post.created},"author":{"id":"${post.author.id}","slug":${quote(name)},""" +
            """"created":0,"modified":0,"displayName":${quote(name)},"public":true,"imageUrls":{},"typeName":"user"},""" +
            """"data":{"message":${quote(post.message)}},"recipients":null,"itemType":"post","attachments":null,""" +
            """"linkPreviews":null,"videoPreviews":null,"remoteReference":null}"""
        return """{"id":"${b.id}","created":${b.created},"modified":${b.created},"userId":"${b.userId}","targetId":"${post.id}",""" +
            """"targetType":"timeline-item","targetContainer":{"item":{"targetStatus":"OK","targetData":$target}}}"""
    }

    private fun quote(value: String) = "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""
}
