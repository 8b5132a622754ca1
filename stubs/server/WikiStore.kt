// Part of the backend server stand-in (see BackendServer.kt): the wiki apps' articles, kept in its
// own store and listed, paged and read as the app's wiki screens ask for them, with each article's widget layout (its text, and its poll with the votes cast).
package server

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.HttpUrl

class WikiStore {

    class Article(val id: String, val senderId: String, val appId: String, val parentId: String?, val title: String,
                  val text: String, val authorId: String, val created: Long, val sortOrder: Int)

    val articles = CopyOnWriteArrayList<Article>()

    /** The users who like each article, by article id. */
    val likes = ConcurrentHashMap<String, MutableSet<String>>()

    /** A poll widget below an article: its question and answers (option ids 1, 2, ...). */
    class Poll(val widgetId: String, val question: String, val options: List<String>) {
        /** A closed poll takes no more votes (400). */
        @Volatile var closed = false
        /** A poll that shows its answers' vote counts and result bars. */
        @Volatile var showResults = false
    }

    /** Each article's poll, by article id, and the votes cast: vote id to widget id, option id and user. */
    val polls = ConcurrentHashMap<String, Poll>()
    val votes = ConcurrentHashMap<String, Triple<String, String, String>>()

    fun addPoll(articleId: String, question: String, options: List<String>): Poll =
        Poll("$articleId-poll", question, options).also { polls[articleId] = it }

    /** A poll widget's vote counts and the user's own votes (GET), a vote (POST {optionId}) and its end (DELETE). */
    fun servePoll(method: String, path: String, body: String, user: String, json: (Int, String) -> okhttp3.mockwebserver.MockResponse): okhttp3.mockwebserver.MockResponse? {
        val m = Regex("/web/widgets/poll/([^/]+)/(votes|selected-answers)(/([^/]+))?").matchEntire(path) ?: return null
        val (widgetId, kind, _, voteId) = m.destructured
        val poll = polls.values.firstOrNull { it.widgetId == widgetId } ?: return json(404, """{"errorStatus":"NOT_FOUND"}""")
        val ofPoll = votes.filterValues { it.first == widgetId }
        return when {
            method == "GET" && kind == "votes" -> json(200, poll.options.indices.joinToString(",", "[", "]") { i ->
                """{"optionId":"${i + 1}","count":${ofPoll.values.count { it.second == "${i + 1}" }}}""" })
            method == "GET" -> json(200, ofPoll.filterValues { it.third == user }.entries.joinToString(",", "[", "]") { (id, v) ->
                """{"id":"$id","optionId":"${v.second}"}""" })
            method == "POST" -> {
                if (poll.closed) return json(400, """{"errorStatus":"BAD_REQUEST"}""")
                val optionId = Regex("\"optionId\"\\s*:\\s*\"?([^\",}]+)").find(body)?.groupValues?.get(1)
                    ?.takeIf { it.toIntOrNull() in 1..poll.options.size } ?: return json(400, """{"errorStatus":"BAD_REQUEST"}""")
                val id = UUID.randomUUID().toString()
                votes[id] = Triple(widgetId, optionId, user)
                json(200, """{"id":"$id","optionId":"$optionId"}""")
            }
            method == "DELETE" && votes[voteId]?.third == user -> { votes.remove(voteId); json(200, "{}") }
            else -> json(404, """{"errorStatus":"NOT_FOUND"}""")
        }
    }

    fun add(senderId: String, appId: String, title: String, text: String, authorId: String, parentId: String? = null): Article =
        Article(UUID.randomUUID().toString(), senderId, appId, parentId, title, text, authorId, System.currentTimeMillis(),
            articles.count { it.appId == appId && it.parentId == parentId }).also { articles += it }

    /** The answer for a wiki path, or null when [path] is none of them. */
    fun serve(method: String, path: String, url: HttpUrl, json: (Int, String) -> okhttp3.mockwebserver.MockResponse): okhttp3.mockwebserver.MockResponse? =
        // A user's like of an article (POST) or its end (DELETE): the article's new like count comes back.
        Regex("/web/like-targets/wiki-article/([^/]+)/likes/([^/]+)").matchEntire(path)?.takeIf { method == "POST" || method == "DELETE" }?.let { m ->
            val (id, user) = m.destructured
            if (articles.none { it.id == id }) return json(404, """{"errorStatus":"NOT_FOUND"}""")
            val by = likes.getOrPut(id) { ConcurrentHashMap.newKeySet() }
            if (method == "POST") by += user else by -= user
            json(200, """{"count":${by.size},"likedBySender":${user in by}}""")
        } ?: if (method != "GET") null else {
            if (path == "/web/like-targets/wiki-article" || path == "/web/reaction-targets/wiki-article") {
                // senderId: the asking user; the like count of each asked article, and whether that user likes it.
                val user = url.queryParameter("senderId")
                json(200, url.queryParameterValues("ids").filterNotNull().flatMap { it.split(',') }.joinToString(",", "{", "}") { id ->
                    val by = likes[id].orEmpty()
                    """"$id":{"count":${by.size},"likedBySender":${user in by}}"""
                })
            } else Regex("/web/senders/([^/]+)/apps/([^/]+)/wiki/articles/children(/v2)?").matchEntire(path)?.let { m ->
                val (senderId, appId, paged) = m.destructured
                // No parentId (or an empty one) asks for the app's top-level articles.
                val parentId = url.queryParameter("parentId")?.takeIf { it.isNotEmpty() && it != "null" }
                val children = articles.filter { it.senderId == senderId && it.appId == appId && it.parentId == parentId }
                    .sortedBy { it.sortOrder }
                if (paged.isEmpty()) json(200, children.joinToString(",", "[", "]") { articleJson(it) })
                else {
                    val size = url.queryParameter("_pageSize")?.toIntOrNull() ?: 10
                    val page = url.queryParameter("_page")?.toIntOrNull() ?: 0
                    val content = children.drop(page * size).take(size)
                    val pages = (children.size + size - 1) / size
                    json(200, """{"first":${page == 0},"last":${(page + 1) * size >= children.size},"totalPages":$pages,""" +
                        """"totalElements":${children.size},"numberOfElements":${content.size},"number":$page,"size":$size,""" +
                        """"content":${content.joinToString(",", "[", "]") { articleJson(it) }}}""")
                }
            } ?: Regex("/web/senders/([^/]+)/apps/([^/]+)/wiki/articles/([^/]+)").matchEntire(path)?.let { m ->
                val (senderId, appId, id) = m.destructured
                articles.firstOrNull { it.id == id && it.senderId == senderId && it.appId == appId }
                    ?.let { json(200, articleJson(it, withText = true)) }
                    // An article asked for under another sender or app answers where it stands.
                    ?: articles.firstOrNull { it.id == id }?.let { a ->
                        json(301, """{"errorStatus":"MOVED_PERMANENTLY","requestUri":${quote(path)},"timestamp":${System.currentTimeMillis()},""" +
                            """"context":{"target":{"name":"wiki-article","displayName":${quote(a.title)},""" +
                            """"params":{"senderId":"${a.senderId}","appId":"${a.appId}","id":"${a.id}"}}}}""")
                    }
                    ?: json(404, """{"errorStatus":"NOT_FOUND"}""")
            } ?: Regex("/web/widget-layouts/([^/?]+)(\\?.*)?").matchEntire(path)?.let { m ->
                // An article's layout ("app-wiki-<app id>-<article id>"): one slot with its text as a text widget.
                val name = m.groupValues[1]
                articles.firstOrNull { name == "app-wiki-${it.appId}-${it.id}" }?.let { a ->
                    json(200, """{"name":"$name","settings":{"rows":[{"slots":[{"cols":12,"name":"main"}]}]},"widgets":{""" +
                        """"layout-$name-slot-main":[{"id":"${a.id}-text","key":"text","slot":"layout-$name-slot-main","priority":0,""" +
                        """"settings":{"md_text":${quote(a.text)}}}""" + (polls[a.id]?.let { p ->
                            """,{"id":"${p.widgetId}","key":"poll","slot":"layout-$name-slot-main","priority":1,"settings":{""" +
                                """"question":${quote(p.question)},"_showResults":${p.showResults},"_maxAnswers":1,"_options":""" +
                                p.options.mapIndexed { i, o -> """{"id":${i + 1},"answer":${quote(o)}}""" }.joinToString(",", "[", "]") + "}}"
                        } ?: "") + "]}}")
                }
            }
        }

    private fun articleJson(a: Article, withText: Boolean = false): String {
        val children = articles.count { it.parentId == a.id }
        val text = if (withText) ""","text":${quote(a.text)}""" else ""
        return """{"id":"${a.id}","appId":"${a.appId}","senderId":"${a.senderId}","author":{"id":"${a.authorId}","slug":"${a.authorId}",""" +
            """"created":${a.created},"modified":${a.created},"public":true,"imageUrls":{},"typeName":"user"},""" +
            """"title":${quote(a.title)},"displayName":${quote(a.title)},"typeName":"wiki-article","created":${a.created},""" +
            """"modified":${a.created},"sortOrder":${a.sortOrder},"wikiArticles":$children,""" +
            """"parentId":${a.parentId?.let { "\"$it\"" } ?: "null"},"permissions":{"comment":true,"like":true,"delete":true}$text}"""
    }

    private fun quote(value: String) = "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""
}
