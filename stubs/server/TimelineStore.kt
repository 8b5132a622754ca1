// Part of the backend server stand-in (see BackendServer.kt): the timeline's posts, kept in its own
// store: listed per timeline, created, read, deleted, reported, liked and reacted to as the app's
// timeline screens ask; the link previews of the pages that a post's text names; the bytes of its images.
package server

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse

class TimelineStore {

    /** A post; a poll (a post with answers) keeps its answers in [options] and each user's vote in [votes], a
     *  kudos ("praise") its category in [praiseType] and the praised users in [praisedIds]. An empty [message] (a post
     *  of files only) is served as a null message. */
    class Post(val id: String, val author: BackendServer.User, val recipientIds: List<String>, val message: String, val created: Long,
               val type: String = "post", val options: List<String> = emptyList(), val praiseType: String? = null,
               val praisedIds: List<String> = emptyList()) {
        /** A poll post's votes: each user's option index. */
        val votes = ConcurrentHashMap<String, Int>()
        /** A story post's audience: the names of the segments (groups) it targets. */
        val segments = CopyOnWriteArrayList<String>()
        /** The names of the image files attached to the post (uploaded ahead of it, or a test adds them), listed with it as its attachments. */
        val images = CopyOnWriteArrayList<String>()
        /** The bytes of those images, by name, served at the address that each attachment gives. */
        val files = ConcurrentHashMap<String, ByteArray>()
        /** Until when the post stays on top of its timeline while unread (a sticky post), or null. */
        @Volatile var stickyExpiry: Long? = null
        /** The link previews that the post carries, each as the app sent it. */
        val linkPreviews = CopyOnWriteArrayList<String>()
        /** The page (of the search store) that a page post shares, or null. */
        @Volatile var sharedPage: SearchStore.Sender? = null
    }

    class Report(val targetId: String, val targetType: String, val message: String, val reporterId: String)

    val posts = CopyOnWriteArrayList<Post>()
    /** The shares of posts (ShareStore.kt): a post shared with the user comes with that share as its relevant share. */
    val shares = ShareStore()
    val reports = CopyOnWriteArrayList<Report>()

    /** Each post's reactions, by post id then user id: a plain like counts as the reaction "LIKE". */
    val reactions = ConcurrentHashMap<String, MutableMap<String, String>>()
    /** The users who reacted, by id, as the list of who reacted shows them. */
    val reactors = ConcurrentHashMap<String, BackendServer.User>()

    /** [user]'s reaction [type] on [post], as the reaction endpoints record it. */
    fun react(post: Post, user: BackendServer.User, type: String) {
        reactors[user.id] = user
        reactions.getOrPut(post.id) { ConcurrentHashMap() }[user.id] = type
        likeCountChanged(post, user, true)
    }

    /** Tells the sockets subscribed to the post's like and reaction topics its new count, and who (un)liked it. */
    private fun likeCountChanged(post: Post, sender: BackendServer.User, created: Boolean) {
        val name = sender.email.substringBefore('@')
        listOf("like", "reaction").forEach { kind ->
            publish("/topic/$kind.timeline-item", """{"route":"$kind.timeline-item","type":"NULL","content":{""" +
                """"target":{"id":"${post.id}","typeName":"timeline-item"},"sender":{"id":"${sender.id}","slug":${quote(name)},""" +
                """"created":0,"modified":0,"public":true,"imageUrls":{}},"count":${reactions[post.id].orEmpty().size},""" +
                """"created":$created,"senderReaction":${reactions[post.id]?.get(sender.id)?.let(::quote) ?: "null"}}}""")
        }
    }

    fun add(author: BackendServer.User, message: String, recipientIds: List<String> = listOf(author.id),
            type: String = "post", options: List<String> = emptyList()): Post =
        Post(UUID.randomUUID().toString(), author, recipientIds, message, System.currentTimeMillis(), type, options).also { created(it) }

    /** The bytes of the file uploaded under a uid ahead of a post (the attachment store's uploads). */
    var upload: (String) -> ByteArray? = { null }

    /** Sends a frame to the sockets subscribed to a destination (BackendServer.publish). */
    var publish: (String, String) -> Unit = { _, _ -> }

    /** Stores a new post and tells the subscribed sockets: the event the app's timeline reads (its id, author and token). */
    private fun created(post: Post) {
        posts += post
        publish("/user/topic/timeline.item.created", """{"route":"timeline.item.created","type":"NULL","content":""" +
            """{"id":"${post.id}","authorId":"${post.author.id}","token":"${post.id}"}}""")
    }

    /** The answer for a timeline path, or null when [path] is none of them. */
    fun serve(method: String, path: String, url: HttpUrl, body: String, user: BackendServer.User,
              json: (Int, String) -> MockResponse): MockResponse? {
        if (method == "POST" && (path == "/api/reports" || path == "/web/api/reports")) {
            val targetId = field(body, "targetId") ?: return json(400, """{"errorStatus":"BAD_REQUEST"}""")
            if (field(body, "message").isNullOrBlank()) return json(400, """{"errorStatus":"BAD_REQUEST"}""")
            reports += Report(targetId, field(body, "targetType") ?: "", field(body, "message")!!, user.id)
            return MockResponse().setResponseCode(201)
        }
        // The audience of the story posts that the list shows (TimelineActions.getStoryTarget), by the stories' ids.
        if (method == "GET" && path == "/web/content-distribution/target-information") {
            val ids = url.queryParameterValues("contentIds").filterNotNull().flatMap { it.split(',') }
            return json(200, posts.filter { it.id in ids }.joinToString(",", "[", "]") { post ->
                """{"contentId":"${post.id}","segments":""" + post.segments.mapIndexed { i, name ->
                    """{"id":"${post.id}-$i","type":"GROUP","name":${quote(name)}}"""
                }.joinToString(",", "[", "]") + "}"
            })
        }
        // The like counts of the posts that the list shows (TimelineActions.updateLikeCounts), by post id.
        if (method == "GET" && (path == "/web/like-targets/timeline-item" || path == "/web/reaction-targets/timeline-item")) {
            val ids = url.queryParameterValues("ids").filterNotNull().flatMap { it.split(',') }
            return json(200, posts.filter { it.id in ids }.joinToString(",", "{", "}") { quote(it.id) + ":" + likeCountJson(it, user) })
        }
        // A like or reaction of the signed-in user on a post (LikeRepository, ReactionManager): the
        // post's new like count comes back.
        Regex("/web/(like-targets/timeline-item/([^/]+)/likes/([^/]+)|reaction-targets/timeline-item/([^/]+)/reaction/([^/]+)(?:/([^/]+))?)")
            .matchEntire(path)?.let { m ->
                val like = m.groupValues[2].isNotEmpty()
                val postId = if (like) m.groupValues[2] else m.groupValues[4]
                val senderId = if (like) m.groupValues[3] else m.groupValues[5]
                val post = posts.firstOrNull { it.id == postId } ?: return json(404, """{"errorStatus":"NOT_FOUND"}""")
                if (senderId != user.id) return json(403, """{"errorStatus":"FORBIDDEN"}""")
                val byUser = reactions.getOrPut(post.id) { ConcurrentHashMap() }
                reactors[user.id] = user
                when {
                    method == "DELETE" -> byUser.remove(senderId)
                    like && method == "POST" -> byUser[senderId] = "LIKE"
                    !like && (method == "POST" || method == "PUT") && m.groupValues[6].isNotEmpty() -> byUser[senderId] = m.groupValues[6]
                    else -> return json(400, """{"errorStatus":"BAD_REQUEST"}""")
                }
                likeCountChanged(post, user, method != "DELETE")
                return json(200, likeCountJson(post, user))
            }
        // Who reacted to a post (the likes or reactions list), a page at a time.
        Regex("/web/(like-targets/timeline-item/([^/]+)/likes|reaction-targets/timeline-item/([^/]+)/reactions)").matchEntire(path)
            ?.takeIf { method == "GET" }?.let { m ->
                val postId = m.groupValues[2].ifEmpty { m.groupValues[3] }
                val post = posts.firstOrNull { it.id == postId } ?: return json(404, """{"errorStatus":"NOT_FOUND"}""")
                val all = reactions[post.id].orEmpty().entries.mapNotNull { (id, type) -> reactors[id]?.let { it to type } }
                val size = url.queryParameter("_pageSize")?.toIntOrNull()?.takeIf { it > 0 } ?: 20
                val offset = url.queryParameter("_offset")?.toIntOrNull() ?: 0
                val content = all.drop(offset).take(size)
                return json(200, """{"offset":$offset,"size":$size,"totalElements":${all.size},"numberOfElements":${content.size},""" +
                    """"last":${offset + size >= all.size},"content":""" + content.joinToString(",", "[", "]") { (reactor, type) ->
                        val name = reactor.email.substringBefore('@')
                        """{"created":${post.created},"sender":{"id":"${reactor.id}","slug":${quote(name)},"displayName":${quote(name)},""" +
                            """"created":0,"modified":0,"public":true,"imageUrls":{},"typeName":"user"},""" +
                            """"target":{"id":"${post.id}","typeName":"timeline-item"},"reactionType":${quote(type)}}"""
                    } + "}")
            }
        if (path == "/web/timeline-items") {
            return when (method) {
                "GET" -> {
                    // The personal timeline shows every post to or by the user, a sender's timeline the posts to it.
                    val senderId = url.queryParameter("senderId") ?: user.id
                    val visible = posts.filter {
                        if (url.queryParameter("type") == "personal") senderId in it.recipientIds || it.author.id == senderId
                        else senderId in it.recipientIds
                    }.sortedByDescending { it.created }
                    val size = url.queryParameter("_pageSize")?.toIntOrNull() ?: 8
                    val page = url.queryParameter("_page")?.toIntOrNull() ?: 0
                    // The items after those that the app holds already (its _offset), as the next page.
                    val start = page * size + (url.queryParameter("_offset")?.toIntOrNull() ?: 0)
                    val content = visible.drop(start).take(size)
                    json(200, """{"number":$page,"size":$size,"totalElements":${visible.size},"numberOfElements":${content.size},""" +
                        """"last":${start + size >= visible.size},"content":${content.joinToString(",", "[", "]") { postJson(it, user) }}}""")
                }
                "POST" -> {
                    val message = Regex("\"data\"\\s*:\\s*\\{[^}]*\"message\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").find(body)
                        ?.groupValues?.get(1)
                    if (message.isNullOrBlank()) return json(400, """{"errorStatus":"BAD_REQUEST"}""")
                    val recipients = Regex("\"recipientIds\"\\s*:\\s*\\[([^\\]]*)]").find(body)?.groupValues?.get(1)
                        ?.let { list -> Regex("\"([^\"]*)\"").findAll(list).map { it.groupValues[1] }.toList() }.orEmpty()
                    // The item's own type follows its data (which may hold a kudos' "type" of its own) and its recipients.
                    val type = field(body.substring(body.indexOf("\"recipientIds\"").coerceAtLeast(0)), "type") ?: "post"
                    val options = Regex("\"options\"\\s*:\\s*\\[([^\\]]*)]").find(body)?.groupValues?.get(1)
                        ?.let { list -> Regex("\"answer\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").findAll(list).map { it.groupValues[1] }.toList() }.orEmpty()
                    val praise = Regex("\"praise\"\\s*:\\s*\\{([^}]*)}").find(body)?.groupValues?.get(1)
                    // A poll needs two answers at least, a kudos its category.
                    if (options.size == 1 || type == "praise" && praise?.let { field(it, "type") }.isNullOrBlank()) {
                        return json(400, """{"errorStatus":"BAD_REQUEST"}""")
                    }
                    val praised = praise?.let { Regex("\"senderIds\"\\s*:\\s*\\[([^\\]]*)]").find(it)?.groupValues?.get(1) }
                        ?.let { list -> Regex("\"([^\"]*)\"").findAll(list).map { it.groupValues[1] }.toList() }.orEmpty()
                    val post = Post(UUID.randomUUID().toString(), user, recipients.ifEmpty { listOf(user.id) },
                        message.replace("\\\"", "\"").replace("\\\\", "\\"), System.currentTimeMillis(),
                        type, options, praise?.let { field(it, "type") }, praised)
                    post.stickyExpiry = Regex("\"stickyExpiry\"\\s*:\\s*(\\d+)").find(body)?.groupValues?.get(1)?.toLong()
                    // The files uploaded ahead of it, by name, and its link previews.
                    Regex("\"attachments\"\\s*:\\s*\\[([^\\]]*)]").find(body)?.groupValues?.get(1)?.let { list ->
                        Regex("\\{[^}]*}").findAll(list).forEach { file ->
                            val name = field(file.value, "name") ?: return@forEach
                            post.images += name
                            field(file.value, "uid")?.let(upload)?.let { post.files[name] = it }
                        }
                    }
                    Regex("\"linkPreviews\"\\s*:\\s*\\[([^\\]]*)]").find(body)?.groupValues?.get(1)?.let { list ->
                        post.linkPreviews += Regex("\\{[^}]*}").findAll(list).map { it.value }
                    }
                    created(post)
                    json(201, postJson(post, user))
                }
                else -> null
            }
        }
        if (method == "GET" && path == "/web/timeline-items/new/count") {
            return json(200, posts.count { user.id in it.recipientIds && it.author.id != user.id }.toString())
        }
        // A poll post's votes (each option's count and the user's option), and the user's vote on it.
        Regex("/web/timeline-items/([^/]+)/poll(?:/([^/]+))?").matchEntire(path)?.let { m ->
            val post = posts.firstOrNull { it.id == m.groupValues[1] } ?: return json(404, """{"errorStatus":"NOT_FOUND"}""")
            if (post.options.isEmpty()) return json(404, """{"errorStatus":"NOT_FOUND"}""")
            when {
                method == "GET" && m.groupValues[2].isEmpty() -> {}
                method == "POST" && m.groupValues[2].isNotEmpty() -> {
                    val index = m.groupValues[2].toIntOrNull()?.takeIf { it in post.options.indices }
                        ?: return json(400, """{"errorStatus":"BAD_REQUEST"}""")
                    post.votes[user.id] = index
                }
                else -> return null
            }
            return json(200, pollJson(post, user))
        }
        // An attached image's bytes.
        if (method == "GET") image(path)?.let { return it }
        return Regex("/web/timeline-items/([^/]+)").matchEntire(path)?.let { m ->
            val post = posts.firstOrNull { it.id == m.groupValues[1] } ?: return json(404, """{"errorStatus":"NOT_FOUND"}""")
            when (method) {
                "GET" -> json(200, postJson(post, user))
                "DELETE" -> if (post.author.id != user.id) json(403, """{"errorStatus":"FORBIDDEN"}""")
                    else { posts.remove(post); MockResponse().setResponseCode(200) }
                else -> null
            }
        }
    }

    /** The bytes of a post's image at [path] (/web/timeline-items/{id}/attachments/{name}), or null when it has none. */
    fun image(path: String): MockResponse? = Regex("/web/timeline-items/([^/]+)/attachments/([^/]+)").matchEntire(path)?.let { m ->
        posts.firstOrNull { it.id == m.groupValues[1] }?.files?.get(m.groupValues[2])
            ?.let { MockResponse().setHeader("Content-Type", "image/png").setBody(okio.Buffer().write(it)) }
    }

    private fun field(body: String, name: String) =
        Regex("\"$name\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").find(body)?.groupValues?.get(1)

    private fun postJson(post: Post, user: BackendServer.User): String {
        val name = post.author.email.substringBefore('@')
        val own = post.author.id == user.id
        return """{"id":"${post.id}","typeName":"timeline-item","itemType":"${post.type}",${if (post.type == "story-post") "\"remoteReference\":\"${post.id}\"," else ""}"created":${post.created},"modified":${post.created},""" +
            """"author":{"id":"${post.author.id}","slug":${quote(name)},"displayName":${quote(name)},"created":0,"modified":0,""" +
            """"public":true,"imageUrls":{"avatar":null},"typeName":"user"},"data":{"message":${post.message.takeIf { it.isNotEmpty() }?.let(::quote) ?: "null"}${dataJson(post)}},""" +
            """"permissions":{"like":true,"comment":true,"delete":$own,"edit":$own},"likeCountResponse":${likeCountJson(post, user)}""" +
            (post.stickyExpiry?.let { ""","stickyExpiry":$it""" } ?: "") +
            (if (post.linkPreviews.isEmpty()) "" else post.linkPreviews.joinToString(",", ""","linkPreviews":[""", "]")) +
            post.images.joinToString(",", ""","attachments":[""", "]") { name ->
                """{"id":"${post.id}-$name","name":${quote(name)},"contentType":"image/png","downloadUrl":"/web/timeline-items/${post.id}/attachments/$name","storage":"LOCAL_BLOB_STORAGE"}"""
            } +
            (shares.shares.lastOrNull { it.itemId == post.id && it.recipientId == user.id }?.let { share ->
                ""","unread":${share.unread},"relevantShare":{"id":"${share.id}","unread":${share.unread},"created":${post.created},""" +
                    """"author":{"id":"${share.authorId}","slug":"","displayName":"","created":0,"modified":0,"public":true,"imageUrls":{},"typeName":"user"},""" +
                    """"data":{"message":${quote(share.message)}}}"""
            } ?: "") + "}"
    }

    /** A story's content (its message), a poll's numbered answers, a kudos' category and praised users: after the message in the post's data. */
    private fun dataJson(post: Post): String = when {
        post.type == "story-post" -> ""","content":${quote(post.message)}"""
        post.options.isNotEmpty() -> ""","options":""" + post.options.mapIndexed { i, answer -> """{"id":$i,"answer":${quote(answer)}}""" }
            .joinToString(",", "[", "]")
        post.sharedPage != null -> post.sharedPage!!.let { page ->
            ""","page":{"id":"${page.id}","slug":"${page.id}","name":${quote(page.name)},"typeName":"page",""" +
                """"title":${quote(page.name)},"displayNameInitials":"P","target":{"params":{"slug":"${page.id}"}}}"""
        }
        post.type == "praise" -> ""","praise":{"type":${quote(post.praiseType.orEmpty())},"senderIds":""" +
            post.praisedIds.joinToString(",", "[", "]") { quote(it) } + "}"
        else -> ""
    }

    private fun pollJson(post: Post, user: BackendServer.User) =
        """{"currentUserIndex":${post.votes[user.id] ?: "null"},"answers":""" +
            post.options.indices.joinToString(",", "{", "}") { i -> "\"$i\":${post.votes.values.count { it == i }}" } + "}"

    private fun likeCountJson(post: Post, user: BackendServer.User): String {
        val byUser = reactions[post.id].orEmpty()
        val own = byUser[user.id]
        return """{"count":${byUser.size},"likedBySender":${own != null},"senderReaction":${own?.let(::quote) ?: "null"}}"""
    }

    /**
     * The link previews of the addresses that [body] lists (`POST /web/web-previews`, the post composer's links): each
     * page fetched, its title, description and image read from its Open Graph tags or else its title and description;
     * an address that can't be fetched gets none.
     */
    fun previews(body: String, json: (Int, String) -> MockResponse): MockResponse {
        val urls = Regex("\"urls\"\\s*:\\s*\\[([^\\]]*)]").find(body)?.groupValues?.get(1)
            ?.let { list -> Regex("\"([^\"]*)\"").findAll(list).map { it.groupValues[1] }.toList() }.orEmpty()
        return json(200, urls.mapIndexedNotNull { i, url ->
            val address = url.toHttpUrlOrNull() ?: return@mapIndexedNotNull null
            val page = runCatching {
                OkHttpClient().newCall(Request.Builder().url(address).build()).execute().use { if (it.isSuccessful) it.body?.string() else null }
            }.getOrNull() ?: return@mapIndexedNotNull null
            fun meta(name: String) = Regex("<meta[^>]+(?:property|name)=\"$name\"[^>]+content=\"([^\"]*)\"", RegexOption.IGNORE_CASE)
                .find(page)?.groupValues?.get(1)
            val title = meta("og:title") ?: Regex("<title>([^<]*)</title>", RegexOption.IGNORE_CASE).find(page)?.groupValues?.get(1)?.trim()
            val image = meta("og:image")?.let { address.resolve(it)?.toString() }
            """{"id":"${UUID.randomUUID()}","url":${quote(url)},"title":${title?.let(::quote) ?: "null"},""" +
                """"description":${(meta("og:description") ?: meta("description"))?.let(::quote) ?: "null"},""" +
                """"imageUrl":${image?.let(::quote) ?: "null"},"tld":${quote(address.topPrivateDomain() ?: address.host)},"internal":false,"position":$i}"""
        }.joinToString(",", "[", "]"))
    }

    private fun quote(value: String) = "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""
}
