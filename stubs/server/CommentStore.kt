// Part of the backend server stand-in (see BackendServer.kt): the comments on timeline posts, articles,
// files and on other comments (replies), kept in their own store: listed per target a page at a time,
// created, read and deleted by their author, as the app's comment screens ask.
package server

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse

class CommentStore {

    class Comment(val id: String, val author: BackendServer.User, val targetId: String, val targetType: String,
                  val message: String, val created: Long)

    val comments = CopyOnWriteArrayList<Comment>()

    /** The ids of the users who like each comment, by comment id. */
    val likes = ConcurrentHashMap<String, MutableSet<String>>()

    /** Sends a frame to the sockets subscribed to a destination (BackendServer.publish). */
    var publish: (String, String) -> Unit = { _, _ -> }

    /** Stores a new comment and tells the sockets subscribed to comments of it (the event the comment screens read). */
    fun add(author: BackendServer.User, targetId: String, targetType: String, message: String): Comment =
        Comment(UUID.randomUUID().toString(), author, targetId, targetType, message, System.currentTimeMillis())
            .also { comments += it }
            .also { publish("/topic/comment", """{"route":"comment","event":"COMMENT_CREATED","type":"CREATED","content":${commentJson(it, author)}}""") }

    /** The answer for a comment path, or null when [path] is none of them. */
    fun serve(method: String, path: String, url: HttpUrl, body: String, user: BackendServer.User,
              json: (Int, String) -> MockResponse): MockResponse? {
        if (path == "/web/comments") {
            if (method != "POST") return null
            val targetId = field(body, "targetId")
            val targetType = field(body, "targetType")
            val message = field(body, "message")
            if (targetId.isNullOrEmpty() || targetType.isNullOrEmpty() || message.isNullOrBlank()) {
                return json(400, """{"errorStatus":"BAD_REQUEST"}""")
            }
            if (field(body, "authorId") != user.id) return json(403, """{"errorStatus":"FORBIDDEN"}""")
            val comment = add(user, targetId, targetType, message.replace("\\\"", "\"").replace("\\\\", "\\"))
            return json(201, commentJson(comment, user))
        }
        // The like counts of comments (CommentRepository.loadLikes: reactions with social reactions on), by comment id,
        // as the user senderId sees them.
        if (method == "GET" && (path == "/web/like-targets/comment" || path == "/web/reaction-targets/comment")) {
            val ids = url.queryParameterValues("ids").filterNotNull().flatMap { it.split(',') }
            return json(200, ids.joinToString(",", "{", "}") { quote(it) + ":" + likeCountJson(it, user.id) })
        }
        // A user's like of a comment (POST) or its end (DELETE): the new like count comes back, and the sockets
        // subscribed to the comment's likes are told.
        Regex("/web/like-targets/comment/([^/]+)/likes/([^/]+)").matchEntire(path)?.takeIf { method == "POST" || method == "DELETE" }?.let { m ->
            val (id, senderId) = m.destructured
            val comment = comments.firstOrNull { it.id == id } ?: return json(404, """{"errorStatus":"NOT_FOUND"}""")
            if (senderId != user.id) return json(403, """{"errorStatus":"FORBIDDEN"}""")
            val by = likes.getOrPut(id) { ConcurrentHashMap.newKeySet() }
            if (method == "POST") by += senderId else by -= senderId
            val name = quote(user.email.substringBefore('@'))
            publish("/topic/like.comment", """{"route":"/topic/like.comment.${comment.id}","type":"NULL","content":{""" +
                """"target":{"id":"${comment.id}","typeName":"comment"},"sender":{"id":"${user.id}","slug":$name,"displayName":$name,""" +
                """"created":0,"modified":0,"public":true,"imageUrls":{},"typeName":"user"},"count":${by.size},"created":${method == "POST"}}}""")
            return json(200, likeCountJson(id, senderId))
        }
        // The comments on targets of one type (replies: the type "comment"), oldest first, keyed by target id.
        Regex("/web/comments/(comment|timeline-item|blog-article|wiki-article|file|timeline-share)").matchEntire(path)
            ?.takeIf { method == "GET" }?.let { m ->
                val ids = url.queryParameterValues("ids").filterNotNull().flatMap { it.split(',') }
                val offset = url.queryParameter("_offset")?.toIntOrNull() ?: 0
                val size = url.queryParameter("_pageSize")?.toIntOrNull() ?: 20
                return json(200, ids.joinToString(",", "{", "}") { id ->
                    val all = comments.filter { it.targetId == id && it.targetType == m.groupValues[1] }.sortedBy { it.created }
                    val content = all.drop(offset).take(size)
                    quote(id) + """:{"offset":$offset,"size":$size,"totalElements":${all.size},"numberOfElements":${content.size},""" +
                        """"last":${offset + size >= all.size},"content":${content.joinToString(",", "[", "]") { commentJson(it, user) }}}"""
                })
            }
        return Regex("/web/comments/([^/]+)").matchEntire(path)?.let { m ->
            val comment = comments.firstOrNull { it.id == m.groupValues[1] } ?: return json(404, """{"errorStatus":"NOT_FOUND"}""")
            when (method) {
                "GET" -> json(200, commentJson(comment, user))
                "DELETE" -> if (comment.author.id != user.id) json(403, """{"errorStatus":"FORBIDDEN"}""")
                    else { comments.removeAll { it.id == comment.id || it.targetId == comment.id }; MockResponse().setResponseCode(200) }
                else -> null
            }
        }
    }

    private fun likeCountJson(id: String, senderId: String?): String =
        likes[id].orEmpty().let { """{"count":${it.size},"likedBySender":${senderId in it},"senderReaction":${if (senderId in it) "\"LIKE\"" else "null"}}""" }

    private fun field(body: String, name: String) =
        Regex("\"$name\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").find(body)?.groupValues?.get(1)

    private fun commentJson(comment: Comment, user: BackendServer.User): String {
        val name = comment.author.email.substringBefore('@')
        val own = comment.author.id == user.id
        return """{"id":"${comment.id}","created":${comment.created},"modified":${comment.created},"message":${quote(comment.message)},""" +
            """"author":{"id":"${comment.author.id}","slug":${quote(name)},"displayName":${quote(name)},"created":0,"modified":0,""" +
            """"public":true,"imageUrls":{},"typeName":"user"},"target":{"id":"${comment.targetId}","typeName":"${comment.targetType}"},""" +
            """"subCommentCount":${comments.count { it.targetId == comment.id }},""" +
            """"permissions":{"delete":$own,"like":true,"report":${!own}}}"""
    }

    private fun quote(value: String) = "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""
}
