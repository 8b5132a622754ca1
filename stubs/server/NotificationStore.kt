// Part of the backend server stand-in (see BackendServer.kt): each user's notifications, kept in its own store,
// listed by type a page at a time (newest first), counted, and marked seen or clicked, as the app's notification
// center asks for them.
package server

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse

class NotificationStore {

    /**
     * A notification of user [userId] by [authorId] ([authorName]), of type [typeName] ("new-comment"), its text key
     * and arguments, and the target it opens: [targetName] ("timeline_item", "workspace") with its [params].
     */
    class Notification(val id: String, val userId: String, val authorId: String, val authorName: String, val typeName: String,
                       val category: String, val messageKey: String, val arguments: List<String>, val created: Long,
                       val targetName: String, val params: Map<String, String>) {
        @Volatile var seen = false
        @Volatile var clicked = false
        /** The text that the notification quotes (a comment's start), where it quotes one. */
        var excerpt: String? = null
    }

    val notifications = CopyOnWriteArrayList<Notification>()

    fun add(userId: String, authorId: String, authorName: String, typeName: String, messageKey: String, targetName: String,
            params: Map<String, String> = emptyMap(), arguments: List<String> = listOf(authorName),
            category: String = "ACTIVITY"): Notification =
        Notification(UUID.randomUUID().toString(), userId, authorId, authorName, typeName, category, messageKey, arguments,
            System.currentTimeMillis() + notifications.size, targetName, params).also { notifications += it }

    /** The answer for a notifications path of user [userId], or null when [path] is none of them. */
    fun serve(method: String, path: String, url: HttpUrl, body: String, userId: String, json: (Int, String) -> MockResponse): MockResponse? {
        val types = url.queryParameterValues("typeNames").filterNotNull()
        fun mine() = notifications.filter { it.userId == userId && (types.isEmpty() || it.typeName in types) }
        return when {
            method == "GET" && path == "/web/notifications" -> {
                val all = mine().sortedByDescending { it.created }
                val size = url.queryParameter("_pageSize")?.toIntOrNull() ?: 10
                val page = url.queryParameter("_page")?.toIntOrNull() ?: 0
                val content = all.drop(page * size).take(size)
                json(200, """{"first":${page == 0},"last":${(page + 1) * size >= all.size},"totalPages":${(all.size + size - 1) / size},""" +
                    """"totalElements":${all.size},"numberOfElements":${content.size},"number":$page,"size":$size,""" +
                    """"content":${content.joinToString(",", "[", "]") { notificationJson(it) }}}""")
            }
            method == "GET" && path == "/web/notifications/status" -> json(200, status(mine()))
            method == "PUT" && path == "/web/notifications/action/mark-seen" -> {
                mine().forEach { it.seen = true }
                json(200, status(mine()))
            }
            method == "PUT" && path == "/web/notifications/action/mark-clicked" -> {
                mine().forEach { it.seen = true; it.clicked = true }
                json(200, status(mine()))
            }
            method == "PUT" && path.startsWith("/web/notifications/") -> {
                val id = path.removePrefix("/web/notifications/")
                notifications.firstOrNull { it.id == id && it.userId == userId }?.let { n ->
                    Regex("\"clicked\"\\s*:\\s*(true|false)").find(body)?.let { n.clicked = it.groupValues[1] == "true" }
                    json(200, notificationJson(n))
                } ?: json(404, """{"errorStatus":"NOT_FOUND"}""")
            }
            else -> null
        }
    }

    /** The unseen and unclicked counts, by type ("newComment") and category, with their total. */
    private fun status(of: List<Notification>): String {
        fun counts(left: List<Notification>): String {
            val byType = left.groupBy { it.typeName }.map { (type, list) -> "\"${camel(type)}\":${list.size}" }
            val byCategory = left.groupBy { it.category }.map { (category, list) -> "\"$category\":${list.size}" }
            return (byType + byCategory + "\"_total\":${left.size}").joinToString(",", "{", "}")
        }
        return """{"unseen":${counts(of.filter { !it.seen })},"unclicked":${counts(of.filter { !it.clicked })}}"""
    }

    private fun camel(type: String) = type.split('-').mapIndexed { i, part -> if (i == 0) part else part.replaceFirstChar { it.uppercase() } }
        .joinToString("")

    private fun notificationJson(n: Notification): String {
        val arguments = n.arguments.mapIndexed { i, value -> "\"s${i + 1}\":${quote(value)}" }.joinToString(",", "{", "}")
        val params = n.params.entries.joinToString(",", "{", "}") { (key, value) -> "${quote(key)}:${quote(value)}" }
        return """{"id":"${n.id}","author":{"id":"${n.authorId}","displayName":${quote(n.authorName)},""" +
            """"displayNameInitials":${quote(n.authorName.take(1).uppercase())},"slug":${quote(n.authorName)},"color":"#336699",""" +
            """"imageUrls":{}},"messageKey":${quote(n.messageKey)},"messageArguments":$arguments,"created":${n.created},""" +
            """"seen":${n.seen},"clicked":${n.clicked},"category":"${n.category}","typeName":"${n.typeName}",""" +
            """"target":{"name":"${n.targetName}","params":$params}""" + (n.excerpt?.let { ""","excerpt":${quote(it)}""" } ?: "") + "}"
    }

    private fun quote(value: String) = "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""
}
