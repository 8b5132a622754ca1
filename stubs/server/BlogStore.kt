// Part of the backend server stand-in (see BackendServer.kt): the blog apps' articles, kept in its own store
// and listed, newest first and paged, as the app's news list asks for them (the user's news feed and one app).
package server

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.HttpUrl

class BlogStore {

    class Article(val id: String, val senderId: String, val appId: String, val title: String, val teaserText: String,
                  val publishDate: Long, val author: BackendServer.User? = null)

    val articles = CopyOnWriteArrayList<Article>()

    fun add(senderId: String, appId: String, title: String, teaserText: String, publishDate: Long = System.currentTimeMillis(),
            author: BackendServer.User? = null): Article =
        Article(UUID.randomUUID().toString(), senderId, appId, title, teaserText, publishDate, author).also { articles += it }

    /** Each article's reactions: the reacting sender's id to its reaction type. */
    val reactions = ConcurrentHashMap<String, ConcurrentHashMap<String, String>>()

    /** The polls below articles, by article id: the wiki store's, which answers their votes (WikiStore.servePoll). */
    var polls: Map<String, WikiStore.Poll> = emptyMap()

    /** The answer for a blog list, article reaction or article layout path, or null when [path] is none of them. */
    fun serve(method: String, path: String, url: HttpUrl, json: (Int, String) -> okhttp3.mockwebserver.MockResponse): okhttp3.mockwebserver.MockResponse? =
        Regex("/web/reaction-targets/blog-article/([^/]+)/reaction/([^/]+)(?:/([^/]+))?").matchEntire(path)?.let { m ->
            val (articleId, senderId, type) = m.destructured
            if (articles.none { it.id == articleId }) return json(404, """{"errorStatus":"NOT_FOUND"}""")
            val byUser = reactions.getOrPut(articleId) { ConcurrentHashMap() }
            if (method == "DELETE") byUser.remove(senderId) else if (type.isNotEmpty()) byUser[senderId] = type
            json(200, """{"count":${byUser.size},"likedBySender":${byUser.containsKey(senderId)},""" +
                """"senderReaction":${byUser[senderId]?.let { quote(it) } ?: "null"}}""")
        }
        ?: if (method != "GET") null
        else if (path == "/web/blog/newsfeed") page(articles.toList(), url, json)
        else Regex("/web/widget-layouts/app-blog-([^/?]+)(\\?.*)?").matchEntire(path)?.let { m ->
            // An article's layout ("app-blog-<app id>-<article id>"): one slot with the article's poll, where a test adds one.
            val a = articles.firstOrNull { m.groupValues[1] == "${it.appId}-${it.id}" } ?: return null
            val name = "app-blog-${m.groupValues[1]}"
            json(200, """{"name":"$name","settings":{"rows":[{"slots":[{"cols":12,"name":"main"}]}]},"widgets":{"layout-$name-slot-main":""" +
                (polls[a.id]?.let { p ->
                    """[{"id":"${p.widgetId}","key":"poll","slot":"layout-$name-slot-main","priority":0,"settings":{""" +
                        """"question":${quote(p.question)},"_showResults":${p.showResults},"_maxAnswers":1,"_options":""" +
                        p.options.mapIndexed { i, o -> """{"id":${i + 1},"answer":${quote(o)}}""" }.joinToString(",", "[", "]") + "}}]"
                } ?: "[]") + "}}")
        }
        ?: Regex("/web/senders/([^/]+)/apps/([^/]+)/blog/articles").matchEntire(path)?.let { m ->
            val (senderId, appId) = m.destructured
            page(articles.filter { it.senderId == senderId && it.appId == appId }, url, json)
        }
            // One article's details (the article screen's fetch of an article that it knows by its ids).
            ?: Regex("/web/senders/([^/]+)/apps/([^/]+)/blog/articles/([^/]+)").matchEntire(path)?.let { m ->
                val (senderId, appId, id) = m.destructured
                articles.firstOrNull { it.id == id && it.senderId == senderId && it.appId == appId }
                    ?.let { json(200, articleJson(it).dropLast(1) + ""","isPublic":true""" + (it.author?.let { u -> val name = quote(u.email.substringBefore('@'))
                        ""","author":{"id":"${u.id}","slug":$name,"displayName":$name,"created":0,"modified":0,"public":true,"imageUrls":{},"typeName":"user"}""" } ?: "") + "}") } ?: json(404, """{"errorStatus":"NOT_FOUND"}""")
            }
            // The like (or reaction) counts of the articles [ids], keyed by article id, as the asking sender sees them.
            ?: Regex("/web/(like|reaction)-targets/blog-article").matchEntire(path)?.let {
                val senderId = url.queryParameter("senderId").orEmpty()
                json(200, url.queryParameterValues("ids").filter { id -> articles.any { it.id == id } }.joinToString(",", "{", "}") { id ->
                    val byUser = reactions[id].orEmpty()
                    quote(id!!) + """:{"count":${byUser.size},"likedBySender":${byUser.containsKey(senderId)},""" +
                        """"senderReaction":${byUser[senderId]?.let { quote(it) } ?: "null"}}"""
                })
            }
            // An article's podcast languages: this store records no podcast, so none.
            ?: Regex("/web/articles/audio/blog-articles/([^/]+)").matchEntire(path)?.let { m ->
                if (articles.any { it.id == m.groupValues[1] }) json(200, "[]") else json(404, """{"errorStatus":"NOT_FOUND"}""")
            }

    /**
     * The latest-articles widget's list (`POST /web/widgets/blog/latest`): the articles of the apps that [body] names (all
     * apps where it names none), of the senders in [subscribed] where it asks for subscribed ones only, newest first, at
     * most its count, each with its sender's name from [senderName].
     */
    fun latest(body: String, subscribed: Set<String>, senderName: (String) -> String): String {
        val count = Regex("\"count\"\\s*:\\s*(\\d+)").find(body)?.groupValues?.get(1)?.toInt() ?: 10
        val appIds = Regex("\"appIds\"\\s*:\\s*\\[([^\\]]*)]").find(body)?.groupValues?.get(1)
            ?.let { ids -> Regex("\"([^\"]+)\"").findAll(ids).map { it.groupValues[1] }.toList() }.orEmpty()
        val onlySubscribed = Regex("\"onlySubscribed\"\\s*:\\s*true").containsMatchIn(body)
        return articles.filter { (appIds.isEmpty() || it.appId in appIds) && (!onlySubscribed || it.senderId in subscribed) }
            .sortedByDescending { it.publishDate }.take(count).joinToString(",", "[", "]") { a ->
                """{"title":${quote(a.title)},"senderName":${quote(senderName(a.senderId))},"publishDate":${a.publishDate},""" +
                    """"teaserText":${quote(a.teaserText)},"articleTarget":{"name":"blog-article","params":{"id":"${a.id}",""" +
                    """"appId":"${a.appId}","senderId":"${a.senderId}"}},"appTarget":{"name":"app","params":{"id":"${a.appId}"}},""" +
                    """"belroRel":{"name":"sender","params":{"id":"${a.senderId}"}}}"""
            }
    }

    /**
     * The trending articles (`GET /web/articles/trending/blog-articles`): those of the last `days` days that someone reacted
     * to, the most reactions first, at most `count`, each with its sender's name from [senderName].
     */
    fun trending(url: HttpUrl, senderName: (String) -> String): String {
        val since = System.currentTimeMillis() - (url.queryParameter("days")?.toLongOrNull() ?: 30) * 86_400_000L
        return articles.filter { it.publishDate >= since && reactions[it.id].orEmpty().isNotEmpty() }
            .sortedByDescending { reactions[it.id].orEmpty().size }.take(url.queryParameter("count")?.toIntOrNull() ?: 20)
            .joinToString(",", "[", "]") { a ->
                """{"id":"${a.id}","title":${quote(a.title)},"senderName":${quote(senderName(a.senderId))},"published":${a.publishDate},""" +
                    """"teaserText":${quote(a.teaserText)},"likes":${reactions[a.id].orEmpty().size},""" +
                    """"appTarget":{"name":"app","params":{"id":"${a.appId}"}},"belroRel":{"name":"sender","params":{"id":"${a.senderId}"}}}"""
            }
    }

    /** One page ([_offset], [_pageSize]) of [list], newest first, in the server's page format. */
    private fun page(list: List<Article>, url: HttpUrl, json: (Int, String) -> okhttp3.mockwebserver.MockResponse): okhttp3.mockwebserver.MockResponse {
        val sorted = list.sortedByDescending { it.publishDate }
        val size = url.queryParameter("_pageSize")?.toIntOrNull() ?: 10
        val offset = url.queryParameter("_offset")?.toIntOrNull() ?: 0
        val content = sorted.drop(offset).take(size)
        return json(200, """{"first":${offset == 0},"last":${offset + size >= sorted.size},"totalElements":${sorted.size},""" +
            """"numberOfElements":${content.size},"offset":$offset,"size":$size,""" +
            """"content":${content.joinToString(",", "[", "]") { articleJson(it) }}}""")
    }

    private fun articleJson(a: Article) =
        """{"id":"${a.id}","appId":"${a.appId}","senderId":"${a.senderId}","created":${a.publishDate},"modified":${a.publishDate},""" +
            """"publishDate":${a.publishDate},"title":${quote(a.title)},"teaserText":${quote(a.teaserText)},"showTeaserWithText":true,""" +
            """"published":true,"typeName":"blog-article","permissions":{"comment":true,"like":true}}"""

    private fun quote(value: String) = "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""
}
