// Stands in for the messenger's backend server (the service at the domain the user types), which
// can't be had. A small working server over okhttp's mockwebserver: HTTPS on 127.0.0.1:443 with its
// own certificate, serving the endpoints the app calls from its own store (users, tokens, web sessions,
// CSRF tokens, instance settings, languages and profile field groups), and the STOMP websocket (SockJS
// raw transport) that pushes what happened.
// It grows endpoint by endpoint as parts of the app come in. Start: `BackendServer.main` (see README).
package server

import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

class BackendServer(vararg hostNames: String = arrayOf("localhost")) {

    class User(val id: String, val email: String, val password: String)

    /** The store: users by login name, OAuth tokens and web sessions by their value. */
    val users = ConcurrentHashMap<String, User>()
    private val accessTokens = ConcurrentHashMap<String, User>()
    private val refreshTokens = ConcurrentHashMap<String, User>()
    private val authCodes = ConcurrentHashMap<String, User>()
    private val sessions = ConcurrentHashMap<String, User?>()
    private val csrfTokens = ConcurrentHashMap<String, String>()
    private val sockets = ConcurrentHashMap<WebSocket, MutableMap<String, String>>()
    private val socketUsers = ConcurrentHashMap<WebSocket, String>()

    /** The instance settings; those in [publicSettingKeys] are served before sign-in too. */
    val settings = ConcurrentHashMap(mapOf(
        "pushNotificationsActive" to "false", "termsRequired" to "false", "phonePattern" to "^[+0-9 ()-]*$",
        "linkPattern" to "https?://\\S+", "emailPattern" to "^\\S+@\\S+$", "passwordPattern" to "^.{6,}$",
        "defaultLanguage" to "EN", "launchpadActive" to "false", "mobileCrashReportActive" to "false",
        "mobileInitialView" to "DASHBOARD"))
    private val publicSettingKeys = setOf("pushNotificationsActive", "termsRequired", "phonePattern", "linkPattern",
        "emailPattern", "passwordPattern", "defaultLanguage")

    /** The languages content may be translated to, and the names of the user profile's field groups. */
    val activeLanguages = CopyOnWriteArrayList(listOf("EN"))
    val profileGroups = CopyOnWriteArrayList<String>()
    /** Each group's fields by group name: field name to type name ("PHONE", "TEXT"), in their order. */
    val profileFields = ConcurrentHashMap<String, List<Pair<String, String>>>()

    /**
     * Each user's profile values by user id, as the own profile's save sends them: its names and e-mail ("firstName",
     * "lastName", "email"), served beside its id, and its field values ("phone", "jobTitle"), served as its properties.
     */
    val profiles = ConcurrentHashMap<String, MutableMap<String, String>>()
    private val profileNames = setOf("firstName", "lastName", "email")

    /** The language each user chose for the app (the language screen), by user id. */
    val userLanguages = ConcurrentHashMap<String, String>()

    /** The terms of use by language, and each user's answer to them (true accepted, false declined). */
    val terms = ConcurrentHashMap(mapOf("EN" to "Use this service kindly."))
    val termsAnswers = ConcurrentHashMap<String, Boolean>()

    /** The HR integration: each connected user's time-off balance (days) and time-off entries (JSON objects). */
    class TimeOff(var balance: Double, val entries: MutableList<String> = CopyOnWriteArrayList())
    val timeOff = ConcurrentHashMap<String, TimeOff>()

    /** Label overrides by language code ("EN"), as the public translations endpoint lists them. */
    val translations = ConcurrentHashMap<String, Map<String, String>>()

    /** Files shared through a public link, by the link's id: anyone with the link downloads them, signed in or not. */
    val publicLinks = ConcurrentHashMap<String, ByteArray>()

    /** Pages by id (their names), and the stories pinned to the top of the feed, each by a user or a page. */
    val pages = ConcurrentHashMap<String, String>()
    /**
     * The entity ids that the analytics endpoints were told of, by endpoint ("user-reached", "entity-visited"), and the
     * starts of the spans of time in the app ("user-activity").
     */
    val analytics = ConcurrentHashMap<String, MutableList<String>>()
    class Story(val id: String, val title: String, val publisherId: String, val publisherType: String)
    val pinnedStories = CopyOnWriteArrayList<Story>()

    /**
     * The instance's feature switches by feature name ("mobile_notifications_settings"), served by /web/features,
     * and each user's global permissions ("ACCESS_OWN_USER_PROFILE") by user id, served with /web/users/me.
     */
    val features = ConcurrentHashMap<String, Boolean>()
    /** The features whose licence the instance holds: none unless a test's own call adds one. */
    val licensedFeatures: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val globalPermissions = ConcurrentHashMap<String, List<String>>()

    /** The ids of the users whose password is temporary (an admin set it): /web/users/me tells them to change it. */
    val temporaryPasswords: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The ids of the users who asked for a password reset, once a request (the mail with the link is not sent). */
    val passwordResets: MutableList<String> = CopyOnWriteArrayList()

    /** The wiki apps' articles (WikiStore.kt). */
    val wiki = WikiStore()

    /** The blog apps' articles (BlogStore.kt). */
    val blog = BlogStore().also { it.polls = wiki.polls }

    /** The documents apps' folders and files (DocumentStore.kt). */
    val documents = DocumentStore()

    /** The pages and communities the search screen finds, with their categories (SearchStore.kt). */
    val search = SearchStore()

    /** The timeline's posts and the reports on them (TimelineStore.kt). */
    val timeline = TimelineStore()

    init {
        timeline.publish = ::publish
    }

    /** The comments on posts, articles, files and comments (CommentStore.kt). */
    val comments = CommentStore()

    init {
        comments.publish = ::publish
    }

    /** The messenger channels' messages (MessageStore.kt). */
    val messages = MessageStore()

    /** The machine translation of content, from its glossary (TranslationStore.kt). */
    val translation = TranslationStore()

    /** The events with each user's invitation and answer (EventStore.kt). */
    val events = EventStore()

    /** The senders' form apps with their fields and entries (FormStore.kt). */
    val forms = FormStore()

    /** Each user's notifications (NotificationStore.kt). */
    val notifications = NotificationStore()

    /** The communities with each user's membership, and the pages with each user's subscriptions (CommunityStore.kt, PageStore.kt). */
    val communities = CommunityStore(search, { id -> senderApps.apps.filter { it.senderId == id } }, ::memberJson)
    val pageSubscriptions = PageStore(search)

    /** The kudos categories the instance defines: (id, name), in their display order. */
    val kudosCategories = CopyOnWriteArrayList<Pair<String, String>>()

    /** The message channels with their members (ChannelStore.kt). */
    val channels = ChannelStore(messages)

    init {
        // A new message: each member of its channel, its author too, is sent the message, and each other member is told
        // their new unread count of it.
        messages.created = { m ->
            channels.channels.firstOrNull { it.id == m.channelId }?.let { c ->
                c.memberIds.forEach { id ->
                    publishTo(id, "/user/topic/messaging", """{"route":"messaging","event":"messageCreated","content":""" +
                        messages.messageJson(m, users.values.firstOrNull { it.id == m.authorId }?.let { userJson(it) } ?: """{"id":"${m.authorId}"}""") + "}")
                    if (id == m.authorId) return@forEach
                    val unread = channels.unreadCount(c, id)
                    publishTo(id, "/user/topic/messaging", """{"route":"messaging","event":"","content":""" +
                        """{"channelId":"${c.id}","unreadCount":$unread,"oldUnreadCount":${unread - 1}}}""")
                }
            }
        }
    }

    /** The shares of timeline items and the recipients they can be shared with (ShareStore.kt). */
    val shares = timeline.shares

    /** The files sent into the messenger channels (AttachmentStore.kt). */
    val attachments = AttachmentStore()

    init {
        timeline.upload = { uid -> attachments.uploads.firstOrNull { it.uid == uid }?.bytes }
    }
    /** The users' bookmarks of timeline posts (BookmarkStore.kt). */
    val bookmarks = BookmarkStore(timeline)
    /** The landing pages (home pages) with their hero teasers (HomepageStore.kt). */
    val homepages = HomepageStore()

    /** The senders' apps (SenderAppStore.kt). */
    val senderApps = SenderAppStore()

    /** The users' avatar and cover images (ProfileImageStore.kt). */
    val profileImages = ProfileImageStore()

    /** The launchpad: its categories in order, each with its links, and each user's favourite link ids. */
    class LaunchpadLink(val id: String, val name: String, val url: String)
    class LaunchpadCategory(val id: String, val name: String, val links: MutableList<LaunchpadLink> = CopyOnWriteArrayList())
    val launchpad = CopyOnWriteArrayList<LaunchpadCategory>()

    /** The domain's sign-in providers (single sign-on) as (name, slug); each one's login page is /web/sso/{slug}. */
    val authProviders = CopyOnWriteArrayList<Pair<String, String>>()
    val launchpadFavorites = ConcurrentHashMap<String, MutableSet<String>>()

    /** The order of the dashboard's sections as the mobile settings give it: (id, name, active). */
    val dashboardOrder = CopyOnWriteArrayList<Triple<String, String, Boolean>>()

    /** The devices registered for push notifications (PushStore.kt). */
    val push = PushStore()

    var backendVersion = Triple(40, 0, 0)

    /** The oldest X-Client-Version served; older clients get the forced-update answer. */
    var minimumClientVersion = "0.0.0"

    val certificate: HeldCertificate = HeldCertificate.Builder()
        .commonName("localhost")
        .apply { hostNames.forEach { addSubjectAlternativeName(it) } }
        .addSubjectAlternativeName("localhost")
        .addSubjectAlternativeName("127.0.0.1")
        .build()

    val server = MockWebServer()

    init {
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = serve(request)
        }
    }

    fun addUser(login: String, password: String): User =
        User(UUID.randomUUID().toString(), login, password).also { users[login] = it }

    /** The client side of this server's certificate, for the JVM that runs the app. */
    fun writeTrustStore(file: File, password: String = "changeit") {
        val store = KeyStore.getInstance("PKCS12")
        store.load(null, null)
        store.setCertificateEntry("backend-stand-in", certificate.certificate)
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { store.store(it, password.toCharArray()) }
    }

    fun start(port: Int = 443, address: InetAddress = InetAddress.getByName("127.0.0.1")) = server.start(address, port)

    fun shutdown() = server.shutdown()

    /** How many sockets (of the user [userId], all when null) are subscribed to [destination]. */
    fun subscribers(destination: String, userId: String? = null) =
        sockets.filterKeys { userId == null || socketUsers[it] == userId }.values.count { destination in it.values }

    /** Sends a MESSAGE frame to every socket subscribed to [destination]. */
    fun publish(destination: String, body: String) = publishTo(null, destination, body)

    /** Sends a MESSAGE frame to the sockets of the user [userId] (all when null) subscribed to [destination]. */
    private fun publishTo(userId: String?, destination: String, body: String) {
        sockets.filterKeys { userId == null || socketUsers[it] == userId }.forEach { (socket, subscriptions) ->
            subscriptions.filterValues { it == destination }.keys.forEach { id ->
                socket.send(sockJs("MESSAGE\ndestination:$destination\nsubscription:$id\n" +
                    "content-type:application/json\n\n$body\u0000"))
            }
        }
    }

    private fun serve(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        val raw = url.encodedPath
        if (raw.matches(Regex("(/(web|api))?/ws/\\d+/[^/]+/websocket"))) return webSocket(request)
        // The app puts its API context ("web" or "api") before paths that don't start with it.
        val path = if (raw.startsWith("/api/web/")) raw.removePrefix("/api") else raw
        if (isOutdated(request.getHeader("X-Client-Version"))) {
            return json(400, """{"errorStatus":"MESSENGER_VERSION_OUTDATED"}""")
        }
        val form = formOf(request)
        Regex("/web/users/([^/]+)/terms/(accept|decline)").matchEntire(path)?.takeIf { request.method == "PUT" }?.let { m ->
            return signedIn(request) { user ->
                if (user.id != m.groupValues[1]) json(403, """{"errorStatus":"FORBIDDEN"}""")
                else { termsAnswers[user.id] = m.groupValues[2] == "accept"; MockResponse().setResponseCode(200) }
            }
        }
        Regex("/web/users/([^/]+)/message-channels/([^/]+)/read").matchEntire(path)?.takeIf { request.method == "POST" }?.let { m ->
            return signedIn(request) { user ->
                if (user.id != m.groupValues[1]) json(403, """{"errorStatus":"FORBIDDEN"}""")
                else channels.markRead(m.groupValues[2], user.id)?.let { MockResponse().setResponseCode(200) }
                    ?: json(404, """{"errorStatus":"NOT_FOUND"}""")
            }
        }
        Regex("/web/users/([^/]+)/messages/([^/]+)").matchEntire(path)?.takeIf { request.method == "DELETE" }?.let { m ->
            return signedIn(request) { user ->
                if (user.id != m.groupValues[1]) json(403, """{"errorStatus":"FORBIDDEN"}""")
                else messages.delete(m.groupValues[2], user.id)?.let { json(it, "{}") } ?: MockResponse().setResponseCode(200)
            }
        }
        Regex("/(web|api)/(i18n/overrides|languages)/public/([^/]+)/translations").matchEntire(path)?.let { m ->
            // Backends from 26 on serve the overrides under lowercase codes; older ones the languages under uppercase codes.
            val current = backendVersion.first >= 26
            val code = m.groupValues[3]
            if ((m.groupValues[2] == "i18n/overrides") != current || code != (if (current) code.lowercase() else code.uppercase())) {
                return json(404, """{"errorStatus":"NOT_FOUND"}""")
            }
            return json(200, translations[code.uppercase()].orEmpty().entries
                .joinToString(",", "[", "]") { (key, value) -> """{"key":${quote(key)},"translation":${quote(value)}}""" })
        }
        Regex("/web/public-link/([^/]+)/download").matchEntire(path)?.takeIf { request.method == "GET" }?.let { m ->
            return publicLinks[m.groupValues[1]]?.let { MockResponse().setBody(okio.Buffer().write(it)) }
                ?: json(404, """{"errorStatus":"NOT_FOUND"}""")
        }
        if (request.method == "GET" && path.matches(Regex("/(web|api)/mobile/settings"))) {
            return signedIn(request) {
                json(200, dashboardOrder.joinToString(",", "[", "]") { (id, name, active) ->
                    """{"id":"$id","name":${quote(name)},"active":$active}"""
                })
            }
        }
        wiki.serve(request.method ?: "", path, url, ::json)?.let { answer -> return signedIn(request) { answer } }
        if (path.startsWith("/web/widgets/poll/")) return signedIn(request) { user ->
            wiki.servePoll(request.method ?: "", path, request.body.clone().readUtf8(), user.id, ::json) ?: json(404, """{"errorStatus":"NOT_FOUND"}""")
        }
        if (request.method == "POST" && path == "/web/widgets/blog/latest") return signedIn(request) { user ->
            // The senders the user follows: the pages subscribed to and the communities joined.
            val subscribed = pageSubscriptions.subscriptionsOf(user.id) + communities.memberships.filter { it.value[user.id] == "APPROVED" }.keys
            json(200, blog.latest(request.body.clone().readUtf8(), subscribed) { id -> search.senders.firstOrNull { it.id == id }?.name ?: id })
        }
        if (request.method == "GET" && path == "/web/articles/trending/blog-articles") return signedIn(request) {
            json(200, blog.trending(url) { id -> search.senders.firstOrNull { it.id == id }?.name ?: id })
        }
        blog.serve(request.method ?: "", path, url, ::json)?.let { answer -> return signedIn(request) { answer } }
        documents.serve(request.method ?: "", path, url, ::json)?.let { answer -> return signedIn(request) { answer } }
        Regex("/web/like-targets/file/([^/]+)/likes/([^/]+)").matchEntire(path)?.takeIf { request.method == "POST" || request.method == "DELETE" }
            ?.let { m -> return signedIn(request) { user -> documents.like(m.groupValues[1], user.id, m.groupValues[2], request.method == "POST", ::json) } }
        search.serve(request.method ?: "", path, url, ::json) { users.values.map { it.id to it.email.substringBefore('@') } }
            ?.let { answer -> return signedIn(request) { answer } }
        if (path.endsWith("/pushappinstallations")) {
            return signedIn(request) { user ->
                push.serve(request.method ?: "", path, request.body.clone().readUtf8(), user, ::json)
                    ?: json(404, """{"errorStatus":"NOT_FOUND"}""")
            }
        }
        if (path.startsWith("/web/events")) {
            return signedIn(request) { user ->
                events.serve(request.method ?: "", path, url, request.body.clone().readUtf8(), user.id, ::json) { id ->
                    users.values.firstOrNull { it.id == id }?.email?.substringBefore('@') ?: id
                }
                    ?: json(404, """{"errorStatus":"NOT_FOUND"}""")
            }
        }
        if (request.method == "GET" && path.matches(Regex("/(api|web)/praise-items/categories"))) {
            return signedIn(request) {
                json(200, kudosCategories.mapIndexed { i, (id, name) ->
                    """{"id":"$id","name":${quote(name)},"mobileBackgroundImage":{"id":"$id-image","contentType":"image/png",""" +
                        """"downloadUrl":"https://${url.host}/web/praise-items/categories/$id/image"},"active":true,"displayOrder":$i}"""
                }.joinToString(",", """{"categories":[""", "]}"))
            }
        }
        homepages.serve(request.method ?: "", path, ::json)?.let { answer -> return signedIn(request) { answer } }
        senderApps.serve(request.method ?: "", path, ::json)?.let { answer -> return signedIn(request) { answer } }
        if (path.matches(Regex("/(api|web)/senders/[^/]+/apps/[^/]+(/form/(fields|entries))?"))) {
            return signedIn(request) { user ->
                forms.serve(request.method ?: "", path, request.body.clone().readUtf8(), user, ::json)
                    ?: json(404, """{"errorStatus":"NOT_FOUND"}""")
            }
        }
        // A user's avatar and cover image: uploaded and removed by the user, served to everyone signed in.
        if (path.matches(Regex("/web/senders/[^/]+/images/(avatar|cover)"))) {
            return signedIn(request) { user ->
                profileImages.serve(request, path, url.host, user.id, ::json) ?: json(404, """{"errorStatus":"NOT_FOUND"}""")
            }
        }
        // The shared (Ktor) layer posts timeline items under the API context: /api/timeline-items.
        if (path == "/api/timeline-items") {
            return signedIn(request) { user ->
                timeline.serve(request.method ?: "", "/web/timeline-items", url, request.body.clone().readUtf8(), user) { code, body ->
                    json(code, if (code == 201) withRecipients(body) else body)
                } ?: json(404, """{"errorStatus":"NOT_FOUND"}""")
            }
        }
        // A web session's report goes to /web/api/reports (the app's /api/reports under its context path).
        if (path.startsWith("/web/timeline-items") || path == "/api/reports" || path == "/web/api/reports" || path == "/web/content-distribution/target-information" ||
            path.startsWith("/web/like-targets/timeline-item") || path.startsWith("/web/reaction-targets/timeline-item")) {
            return signedIn(request) { user ->
                timeline.serve(request.method ?: "", path, url, request.body.clone().readUtf8(), user, ::json)
                    ?: json(404, """{"errorStatus":"NOT_FOUND"}""")
            }
        }
        if (path == "/web/comments" || path.startsWith("/web/comments/") || path.startsWith("/web/like-targets/comment") ||
            path == "/web/reaction-targets/comment") {
            return signedIn(request) { user ->
                comments.serve(request.method ?: "", path, url, request.body.clone().readUtf8(), user, ::json)
                    ?: json(404, """{"errorStatus":"NOT_FOUND"}""")
            }
        }
        if (path.matches(Regex("/web/message-channels/[^/]+")) || (request.method == "POST" && path == "/web/message-channels")) {
            return signedIn(request) { user ->
                channels.serve(request.method ?: "", path, request.body.clone().readUtf8(), user.id, { id ->
                    users.values.firstOrNull { it.id == id }?.let { userJson(it) } ?: """{"id":"$id"}"""
                }, ::json) ?: json(404, """{"errorStatus":"NOT_FOUND"}""")
            }
        }
        // The user's channels a page at a time by update id (the channel list's sync).
        if (request.method == "GET" && path == "/web/message-channels") {
            return signedIn(request) { user ->
                json(200, channels.page(user.id, url.queryParameter("_orderBy"), url.queryParameter("minUpdatedId")?.toLongOrNull(),
                    url.queryParameter("maxUpdatedId")?.toLongOrNull(), url.queryParameter("_pageSize")?.toIntOrNull() ?: 20) { id ->
                    users.values.firstOrNull { it.id == id }?.let { userJson(it) } ?: """{"id":"$id"}"""
                })
            }
        }
        // The link previews of the addresses in a post's text.
        if (request.method == "POST" && path == "/web/web-previews") return signedIn(request) { timeline.previews(request.body.clone().readUtf8(), ::json) }
        // A file uploaded ahead of the message that sends it.
        if (request.method == "POST" && path == "/web/uploads/temp") return signedIn(request) { attachments.upload(request, ::json) }
        // One file of a channel under the API context, where the app's image loads (Glide's client) send no session:
        // its bytes by its channel and file id.
        Regex("/api(/message-channels/[^/]+/attachments/[^/]+)").matchEntire(raw)?.takeIf { request.method == "GET" }?.let { m ->
            return attachments.serve("GET", "/web" + m.groupValues[1], url, { true }, ::json)!!
        }
        // A post's image under the API context (Glide's client, no session): its bytes by post and file name.
        Regex("/api(/timeline-items/[^/]+/attachments/[^/]+)").matchEntire(raw)?.takeIf { request.method == "GET" }?.let { m ->
            return timeline.image("/web" + m.groupValues[1]) ?: json(404, """{"errorStatus":"NOT_FOUND"}""")
        }
        // A user's avatar or cover under the API context (Glide's client, no session): its bytes.
        Regex("/api(/senders/[^/]+/images/(avatar|cover))").matchEntire(raw)?.takeIf { request.method == "GET" }?.let { m ->
            return profileImages.serve(request, "/web" + m.groupValues[1], url.host, "", ::json)!!
        }
        // A channel's files, and a member muting or leaving a channel.
        if (path.matches(Regex("/web/message-channels/[^/]+/(attachments(/[^/]+(/preview-status)?)?|members/[^/]+(/mute)?)"))) {
            return signedIn(request) { user ->
                attachments.serve(request.method ?: "", path, url, { id -> channels.channels.any { it.id == id && user.id in it.memberIds } }, ::json)
                    ?: channels.serve(request.method ?: "", path, request.body.clone().readUtf8(), user.id, { id ->
                        users.values.firstOrNull { it.id == id }?.let { userJson(it) } ?: """{"id":"$id"}"""
                    }, ::json) ?: json(404, """{"errorStatus":"NOT_FOUND"}""")
            }
        }
        // A page of a channel's messages by update id (the chat's message sync).
        Regex("/web/message-channels/([^/]+)/messages").matchEntire(path)?.takeIf { request.method == "GET" }?.let { m ->
            return signedIn(request) { user ->
                if (channels.channels.none { it.id == m.groupValues[1] && user.id in it.memberIds }) json(404, """{"errorStatus":"NOT_FOUND"}""")
                else json(200, messages.page(m.groupValues[1], url.queryParameter("_orderBy"), url.queryParameter("minUpdatedId")?.toLongOrNull(),
                    url.queryParameter("maxUpdatedId")?.toLongOrNull(), url.queryParameter("_pageSize")?.toIntOrNull() ?: 20) { id ->
                    users.values.firstOrNull { it.id == id }?.let { userJson(it) } ?: """{"id":"$id"}"""
                })
            }
        }
        if (path.startsWith("/web/message-channels/")) {
            return signedIn(request) { user ->
                messages.serve(request.method ?: "", path, request.body.clone().readUtf8(), user, ::json, attachments)
                    ?: json(404, """{"errorStatus":"NOT_FOUND"}""")
            }
        }
        if (path == "/web/senders/search/sharing-recipients" || path.matches(Regex("/web/shares/[^/]+/(bulk|read)"))) {
            return signedIn(request) { user ->
                shares.serve(request.method ?: "", path, url, request.body.clone().readUtf8(), user,
                    { users.values.map { it.id to it.email.substringBefore('@') } }, ::json)
                    ?: json(404, """{"errorStatus":"NOT_FOUND"}""")
            }
        }
        // The bookmarks screen's list (BookmarkRepository.loadBookmarks), a bookmark made or taken back (TimelineActions.setBookmark).
        if (path == "/web/bookmarks" && request.method in listOf("GET", "POST") || path.startsWith("/web/bookmarks/")) {
            return signedIn(request) { user ->
                bookmarks.serve(request.method ?: "", path, url, request.body.clone().readUtf8(), user.id, ::json)
                    ?: json(404, """{"errorStatus":"NOT_FOUND"}""")
            }
        }
        // The notification center (NotificationStore.kt).
        if (path == "/web/notifications" || path.startsWith("/web/notifications/")) {
            return signedIn(request) { user ->
                notifications.serve(request.method ?: "", path, url, request.body.clone().readUtf8(), user.id, ::json)
                    ?: json(404, """{"errorStatus":"NOT_FOUND"}""")
            }
        }
        // The community and page lists, a community joined or left, a page subscribed to (CommunityStore.kt, PageStore.kt).
        if (path.startsWith("/web/workspaces") || path.startsWith("/web/pages") || path.matches(Regex("/web/users/[^/]+/subscriptions(/senders)?"))) {
            val user = userOf(request)
            val answer = user?.let { communities.serve(request.method ?: "", path, url, it.id, ::json) }
                ?: user?.let { pageSubscriptions.serve(request.method ?: "", path, url, request.body.clone().readUtf8(), it.id, ::json) }
            if (answer != null) return answer
        }
        translation.serve(request.method ?: "", path, url, request.body.clone().readUtf8(), ::json)?.let { answer -> return signedIn(request) { answer } }
        Regex("/web/analytics/consumptions/(user-reached|entity-visited|user-activity)").matchEntire(path)?.takeIf { request.method == "POST" }?.let { m ->
            // The app sends its token (in API context the access token) in x-coyo-token.
            accessTokens[request.getHeader("x-coyo-token").orEmpty()] ?: return json(401, """{"errorStatus":"UNAUTHORIZED"}""")
            // A user's time in the app is recorded by the start of each span.
            val key = if (m.groupValues[1] == "user-activity") "from" else "entityId"
            val ids = Regex("\"$key\"\\s*:\\s*\"([^\"]*)\"").findAll(request.body.clone().readUtf8()).map { it.groupValues[1] }
            analytics.getOrPut(m.groupValues[1]) { CopyOnWriteArrayList() }.addAll(ids)
            return MockResponse().setResponseCode(200)
        }
        // The language screen: the languages offered (the active ones, the instance's default marked) and the user's choice.
        if (request.method == "GET" && path == "/web/languages") {
            return signedIn(request) {
                json(200, activeLanguages.joinToString(",", "[", "]") {
                    """{"language":"$it","active":true,"defaultLanguage":${it == settings["defaultLanguage"]}}"""
                })
            }
        }
        Regex("/web/users/([^/]+)/language").matchEntire(path)?.takeIf { request.method == "PUT" }?.let { m ->
            return signedIn(request) { user ->
                val language = Regex("\"language\"\\s*:\\s*\"([^\"]*)\"").find(request.body.clone().readUtf8())?.groupValues?.get(1)
                when {
                    user.id != m.groupValues[1] -> json(403, """{"errorStatus":"FORBIDDEN"}""")
                    language == null || language.uppercase() !in activeLanguages -> json(400, """{"errorStatus":"BAD_REQUEST"}""")
                    else -> { userLanguages[user.id] = language.uppercase(); MockResponse().setResponseCode(200) }
                }
            }
        }
        // A provider's plain login page: an accepted login redirects to the app's SSO callback with an authorization code.
        Regex("/web/sso/([^/]+)").matchEntire(path)?.takeIf { m -> authProviders.any { it.second == m.groupValues[1] } }?.let {
            if (request.method == "GET") return MockResponse().setHeader("Content-Type", "text/html").setBody(
                """<form method="post"><input name="username"><input name="password" type="password"><button>Log in</button></form>""")
            val user = users[form["username"]]?.takeIf { it.password == form["password"] }
                ?: return MockResponse().setResponseCode(401).setBody("Login failed")
            return MockResponse().setResponseCode(302)
                .setHeader("Location", "https://${url.host}/sso?success=true&authorization_code=${issueAuthCode(user)}")
        }
        return when (request.method + " " + path) {
            "GET /web/authentication/providers" -> json(200, authProviders.joinToString(",", "[", "]") { (name, slug) ->
                """{"id":"$slug","name":${quote(name)},"type":"oauth2","active":true,"slug":"$slug","autoLogin":false,"extendedInfo":{}}"""
            })
            "GET /web/backend-version" -> json(200, """{"info":${versionInfo()}}""")
            "GET /web/version" -> json(200, versionInfo())
            "GET /web/settings/public" -> json(200, settingsJson(settings.filterKeys { it in publicSettingKeys }))
            "GET /web/settings" -> signedIn(request) { json(200, settingsJson(settings)) }
            "GET /web/translation/settings/activeLanguages" -> signedIn(request) {
                json(200, """{"activeLanguages":[${activeLanguages.joinToString(",") { quote(it) }}]}""")
            }
            "GET /web/users/profile/groups" -> signedIn(request) {
                json(200, profileGroups.mapIndexed { i, name ->
                    """{"id":"group-$i","name":${quote(name)},"sortOrder":$i,"modifiable":false,"fields":""" +
                        profileFields[name].orEmpty().mapIndexed { order, (field, type) ->
                            """{"name":${quote(field)},"type":${quote(type)},"order":$order}"""
                        }.joinToString(",", "[", "]}")
                }.joinToString(",", "[", "]"))
            }
            "GET /web/terms/suitable" -> signedIn(request) {
                val language = terms.keys.firstOrNull { it == settings["defaultLanguage"] } ?: terms.keys.first()
                json(200, """{"id":"terms-$language","language":"$language","title":"Terms of use","text":${quote(terms.getValue(language))},""" +
                    """"url":"https://${url.host}/web/terms/$language"}""")
            }
            "GET /web/hris/check-user-integration-status" -> signedIn(request) {
                json(200, """{"userId":"${it.id}","hrisIntegration":${timeOff.containsKey(it.id)}}""")
            }
            "GET /web/hris/time-off/balance" -> signedIn(request) { user ->
                timeOff[user.id]?.let { json(200, """{"userId":"${user.id}","balance":${it.balance}}""") }
                    ?: json(404, """{"errorStatus":"NOT_FOUND"}""")
            }
            "GET /web/hris/time-off" -> signedIn(request) { user ->
                val size = url.queryParameter("_pageSize")?.toIntOrNull() ?: 20
                timeOff[user.id]?.let { json(200, """{"content":${it.entries.take(size).joinToString(",", "[", "]")}}""") }
                    ?: json(404, """{"errorStatus":"NOT_FOUND"}""")
            }
            "GET /web/stories-content-creation/stories/views/pinned" -> signedIn(request) {
                json(200, pinnedStories.joinToString(",", "[", "]") {
                    """{"id":"${it.id}","title":${quote(it.title)},"publisher":{"id":"${it.publisherId}","type":"${it.publisherType}"},"contentLanguages":[]}"""
                })
            }
            "GET /web/users" -> signedIn(request) {
                val ids = url.queryParameterValues("userIds")
                if (ids.isNotEmpty()) {
                    json(200, users.values.filter { it.id in ids }.joinToString(",", "[", "]") { userJson(it) })
                } else {
                    // Without ids the users are listed a page at a time, ordered by email.
                    val size = url.queryParameter("_pageSize")?.toIntOrNull() ?: 20
                    val page = url.queryParameter("_page")?.toIntOrNull() ?: 0
                    val all = users.values.sortedBy { it.email }
                    val content = all.drop(page * size).take(size)
                    val last = (page + 1) * size >= all.size
                    json(200, """{"number":$page,"size":$size,"totalElements":${all.size},"last":$last,"content":""" +
                        content.joinToString(",", "[", "]") { userJson(it) } + "}")
                }
            }
            "GET /web/pages" -> signedIn(request) {
                val ids = url.queryParameterValues("pageIds")
                json(200, pages.filterKeys { it in ids }.entries.joinToString(",", "[", "]") { (id, name) ->
                    """{"id":"$id","name":${quote(name)},"displayName":${quote(name)}}"""
                })
            }
            "GET /web/launchpad/links" -> signedIn(request) { user ->
                json(200, launchpad.joinToString(",", "[", "]") { category ->
                    """{"id":"${category.id}","name":${quote(category.name)},"links":{"content":""" +
                        category.links.joinToString(",", "[", "]") { launchpadLinkJson(it, user) } + "}}"
                })
            }
            "GET /web/launchpad/favorites" -> signedIn(request) { user ->
                val favorites = launchpad.flatMap { it.links }.filter { it.id in favoritesOf(user) }
                json(200, """{"content":${favorites.joinToString(",", "[", "]") { launchpadLinkJson(it, user) }},""" +
                    """"numberOfElements":${favorites.size},"last":true}""")
            }
            "PUT /web/launchpad/categories/links/favorite", "DELETE /web/launchpad/categories/links/favorite" -> signedIn(request) { user ->
                val id = url.queryParameter("targetId")
                if (launchpad.none { category -> category.links.any { it.id == id } }) json(404, """{"errorStatus":"NOT_FOUND"}""")
                else {
                    if (request.method == "PUT") favoritesOf(user).add(id!!) else favoritesOf(user).remove(id)
                    MockResponse().setResponseCode(200)
                }
            }
            "GET /web/features/keycloak" -> json(200, """{"enabled":false,"mobile":false}""")
            "GET /web/csrf" -> csrf(request)
            "POST /web/auth/login" -> webLogin(form["username"], form["password"])
            // A password reset asked for by user name: recorded for a known user; an unknown name gets the same answer.
            "POST /web/auth/password/reset" -> Regex("\"username\"\\s*:\\s*\"([^\"]*)\"").find(request.body.clone().readUtf8())
                ?.let { m -> users[m.groupValues[1]]?.let { passwordResets.add(it.id) }; MockResponse().setResponseCode(202) }
                ?: json(400, """{"errorStatus":"BAD_REQUEST"}""")
            "POST /api/oauth/token" -> token(form)
            "POST /web/auth/logout" -> logout(request)
            "DELETE /api/oauth/revoke_token" -> revoke(request)
            "GET /web/users/me" -> userOf(request)?.let { json(200, userJson(it).dropLast(1) + ""","globalPermissions":""" +
                globalPermissions[it.id].orEmpty().joinToString(",", "[", "]") { permission -> quote(permission) } +
                ""","temporaryPassword":${it.id in temporaryPasswords},"termsAcceptance":${if (termsAnswers[it.id] == true) quote("ACCEPTED") else "null"}}""") } ?: json(401, "{}")
            "GET /web/features" -> signedIn(request) {
                json(200, features.entries.joinToString(",", "{", "}") { (name, available) ->
                    """${quote(name)}:{"name":${quote(name)},"available":$available,"states":{"analytics":$available,"license":${name in licensedFeatures}}}"""
                })
            }
            // A user's own password change (the enforced change of a temporary one): the old password must match.
            else -> Regex("/web/users/([^/]+)/password").matchEntire(path)?.takeIf { request.method == "PUT" }?.let { m ->
                signedIn(request) { user -> changePassword(user, m.groupValues[1], request.body.clone().readUtf8()) }
            // The own profile's save: its names (PUT name), its e-mail (POST email) and its field values (POST profile/fields).
            } ?: Regex("/web/users/([^/]+)/(name|email|profile/fields)").matchEntire(path)
                ?.takeIf { request.method == if (it.groupValues[2] == "name") "PUT" else "POST" }?.let { m ->
                signedIn(request) { user ->
                    if (m.groupValues[1] != user.id) return@signedIn json(403, """{"errorStatus":"FORBIDDEN"}""")
                    val sent = Regex("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").findAll(request.body.clone().readUtf8())
                        .associate { it.groupValues[1] to it.groupValues[2].replace(Regex("\\\\(.)"), "$1") }
                    profiles.getOrPut(user.id) { ConcurrentHashMap() }.putAll(when (m.groupValues[2]) {
                        "name" -> sent.filterKeys { it != "email" && it in profileNames }
                        "email" -> sent.filterKeys { it == "email" }
                        else -> sent.filterKeys { it !in profileNames }
                    })
                    json(200, userJson(user))
                }
            // One user's profile by id (the profile screen's load).
            } ?: Regex("/web/users/([^/]+)").matchEntire(path)?.takeIf { request.method == "GET" }?.let { m ->
                signedIn(request) { users.values.firstOrNull { it.id == m.groupValues[1] }?.let { json(200, userJson(it)) }
                    ?: json(404, """{"errorStatus":"NOT_FOUND"}""") }
            } ?: json(404, """{"errorStatus":"NOT_FOUND"}""")
        }
    }

    private fun changePassword(user: User, id: String, body: String): MockResponse {
        fun field(key: String) = Regex("\"$key\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").find(body)?.groupValues?.get(1)
        val newPassword = field("newPassword")
        if (id != user.id) return json(403, """{"errorStatus":"FORBIDDEN"}""")
        if (users[user.email]?.password != field("oldPassword") || newPassword.isNullOrEmpty())
            return json(400, """{"errorStatus":"PASSWORD_OLD_WRONG"}""")
        users[user.email] = User(user.id, user.email, newPassword)
        temporaryPasswords.remove(user.id)
        return MockResponse().setResponseCode(200)
    }

    private fun favoritesOf(user: User): MutableSet<String> =
        launchpadFavorites.getOrPut(user.id) { ConcurrentHashMap.newKeySet() }

    private fun launchpadLinkJson(link: LaunchpadLink, user: User) =
        """{"id":"${link.id}","name":${quote(link.name)},"url":${quote(link.url)},"favorite":${link.id in favoritesOf(user)}}"""

    private fun signedIn(request: RecordedRequest, answer: (User) -> MockResponse): MockResponse =
        userOf(request)?.let(answer) ?: json(401, """{"errorStatus":"UNAUTHORIZED"}""")

    private fun settingsJson(values: Map<String, String>) =
        values.entries.joinToString(",", "{", "}") { (key, value) -> quote(key) + ":" + quote(value) }

    /** A community member as the members list gives them: the user, with their avatar's address where they have one. */
    private fun memberJson(id: String, host: String): String {
        val name = quote(users.values.firstOrNull { it.id == id }?.email?.substringBefore('@') ?: id)
        val avatar = profileImages.images[id]?.get("avatar")?.let { "\"https://$host/web/senders/$id/images/avatar\"" } ?: "null"
        return """{"user":{"id":"$id","slug":$name,"displayName":$name,"imageUrls":{"avatar":$avatar},"typeName":"user"}}"""
    }

    private fun quote(value: String) = "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\""

    private fun isOutdated(version: String?): Boolean {
        if (version == null) return false
        val given = version.split('.').map { it.toIntOrNull() ?: 0 }
        val least = minimumClientVersion.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(given.size, least.size)) {
            val a = given.getOrElse(i) { 0 }
            val b = least.getOrElse(i) { 0 }
            if (a != b) return a < b
        }
        return false
    }

    private fun versionInfo() =
        """{"version":{"major":${backendVersion.first},"minor":${backendVersion.second},"patch":${backendVersion.third},"qualifier":""}}"""

    /** A user as the server gives them, with the addresses of the images they have (their avatar and cover). */
    private fun userJson(user: User) = profiles[user.id].orEmpty().let { profile ->
        """{"id":"${user.id}","email":${quote(profile["email"] ?: user.email)},"slug":"${user.email.substringBefore('@')}","displayName":"${user.email.substringBefore('@')}",""" +
            """"displayNameInitials":"${user.email.take(1).uppercase()}","active":true,""" +
            profile.filterKeys { it != "email" && it in profileNames }.entries.joinToString("") { (key, value) -> quote(key) + ":" + quote(value) + "," } +
            """"properties":${settingsJson(profile.filterKeys { it !in profileNames })},""" +
            profileImages.images[user.id].orEmpty().keys.joinToString(",", """"imageUrls":{""", "}}") { """"$it":"/web/senders/${user.id}/images/$it"""" }
    }

    private fun webLogin(login: String?, password: String?): MockResponse {
        val user = users[login]?.takeIf { it.password == password } ?: return json(401, """{"errorStatus":"UNAUTHORIZED"}""")
        val session = UUID.randomUUID().toString()
        sessions[session] = user
        return json(200, """{"email":"${user.email}","slug":"${user.email.substringBefore('@')}"}""")
            .addHeader("Set-Cookie", "COYOSESSION=$session; Path=/; Secure; HttpOnly")
    }

    private fun csrf(request: RecordedRequest): MockResponse {
        val response = json(200, "")
        val session = sessionOf(request) ?: UUID.randomUUID().toString().also {
            sessions[it] = null
            response.addHeader("Set-Cookie", "COYOSESSION=$it; Path=/; Secure; HttpOnly")
        }
        val token = csrfTokens.getOrPut(session) { UUID.randomUUID().toString() }
        return response.setBody("""{"token":"$token","parameterName":"_csrf","headerName":"X-CSRF-TOKEN"}""")
    }

    private fun token(form: Map<String, String>): MockResponse {
        val user = when (form["grant_type"]) {
            "password" -> users[form["username"]]?.takeIf { it.password == form["password"] }
            "refresh_token" -> refreshTokens.remove(form["refresh_token"])
            "authorization_code" -> authCodes.remove(form["code"])
            else -> null
        } ?: return json(400, """{"error":"invalid_grant"}""")
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens.entries.removeIf { it.value == user }
        accessTokens[access] = user
        refreshTokens[refresh] = user
        return json(200, """{"access_token":"$access","refresh_token":"$refresh","token_type":"bearer",""" +
            """"expires_in":3600,"scope":"all","tenant":"default"}""")
    }

    /** Lets a test or a sign-in page hand out an authorization code for the SSO callback. */
    /** A new OAuth access token of [user], as the token endpoint hands out. */
    fun issueAccessToken(user: User): String = UUID.randomUUID().toString().also { accessTokens[it] = user }

    fun issueAuthCode(user: User): String = UUID.randomUUID().toString().also { authCodes[it] = user }

    private fun logout(request: RecordedRequest): MockResponse {
        sessionOf(request)?.let { sessions.remove(it); csrfTokens.remove(it) }
        request.getHeader("Authorization")?.removePrefix("Bearer ")?.let { accessTokens.remove(it) }
        return MockResponse().setResponseCode(200)
    }

    /** Ends an OAuth session: its bearer token and the user's refresh tokens (or the token named in X-RefreshToken). */
    private fun revoke(request: RecordedRequest): MockResponse {
        request.getHeader("Authorization")?.removePrefix("Bearer ")?.let { token ->
            accessTokens.remove(token)?.let { user -> refreshTokens.entries.removeIf { it.value == user } }
        }
        request.getHeader("X-RefreshToken")?.let { refreshTokens.remove(it); accessTokens.remove(it) }
        return MockResponse().setResponseCode(200)
    }

    /** The signed-in user: by bearer token, or by session cookie with its CSRF token on changes. */
    private fun userOf(request: RecordedRequest): User? {
        request.getHeader("Authorization")?.removePrefix("Bearer ")?.let { return accessTokens[it] }
        val session = sessionOf(request) ?: return null
        if (request.method != "GET" && request.getHeader("X-CSRF-TOKEN") != csrfTokens[session]) return null
        return sessions[session]
    }

    private fun sessionOf(request: RecordedRequest): String? =
        request.getHeader("Cookie")?.split(';')?.map { it.trim() }
            ?.firstOrNull { it.startsWith("COYOSESSION=") }?.substringAfter('=')?.takeIf { sessions.containsKey(it) }

    private fun webSocket(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val user = url.queryParameter("access_token")?.let { accessTokens[it] }
            ?: sessionOf(request)?.let { session ->
                sessions[session]?.takeIf { url.queryParameter("_csrf") == csrfTokens[session] }
            }
            ?: return json(401, "{}")
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                sockets[webSocket] = ConcurrentHashMap()
                socketUsers[webSocket] = user.id
                webSocket.send("o")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                // SockJS clients send a JSON array of frames; plain frames are taken as they come.
                val frame = if (text.startsWith("[")) decodeSockJs(text) else text
                val command = frame.substringBefore('\n')
                val headers = frame.substringBefore("\n\n").split('\n').drop(1)
                    .associate { it.substringBefore(':') to it.substringAfter(':') }
                when (command) {
                    "CONNECT" -> webSocket.send(sockJs("CONNECTED\nversion:1.1\nheart-beat:0,0\nuser-name:${user.id}\n\n\u0000"))
                    "SUBSCRIBE" -> sockets[webSocket]?.put(headers["id"] ?: "", headers["destination"] ?: "")
                    "UNSUBSCRIBE" -> sockets[webSocket]?.remove(headers["id"])
                    "DISCONNECT" -> webSocket.close(1000, "")
                }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                sockets.remove(webSocket)
                socketUsers.remove(webSocket)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                sockets.remove(webSocket)
                socketUsers.remove(webSocket)
            }
        })
    }

    private fun sockJs(frame: String) = "a[\"" + frame.replace("\\", "\\\\").replace("\"", "\\\"")
        .replace("\n", "\\n").replace("\u0000", "\\u0000") + "\"]"

    private fun decodeSockJs(text: String): String =
        text.removePrefix("[\"").removeSuffix("\"]").replace("\\n", "\n").replace("\\u0000", "\u0000")
            .replace("\\\"", "\"").replace("\\\\", "\\")

    private fun formOf(request: RecordedRequest): Map<String, String> {
        if (request.getHeader("Content-Type")?.startsWith("application/x-www-form-urlencoded") != true) return emptyMap()
        return request.body.readUtf8().split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
    }

    /** A created item as the shared layer reads it: with its recipients, each as a sender (a user here). */
    private fun withRecipients(item: String): String {
        val id = Regex("^\\{\"id\":\"([^\"]*)\"").find(item)?.groupValues?.get(1) ?: return item
        val post = timeline.posts.firstOrNull { it.id == id } ?: return item
        val recipients = post.recipientIds.mapNotNull { rid -> users.values.firstOrNull { it.id == rid } }.joinToString(",", "[", "]") { u ->
            val name = quote(u.email.substringBefore('@'))
            """{"id":"${u.id}","slug":$name,"displayName":$name,"created":0,"modified":0,"public":true,"imageUrls":{"avatar":null},"typeName":"user"}"""
        }
        return "{\"recipients\":$recipients," + item.substring(1)
    }

    private fun json(code: Int, body: String) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body)

    companion object {
        /**
         * Starts the server on 127.0.0.1:443 and writes the trust store the app's JVM is given
         * (-Djavax.net.ssl.trustStore). Arguments: trust-store file, then login and password of a user.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = BackendServer("localhost", args.getOrElse(3) { "localhost" })
            backend.addUser(args.getOrElse(1) { "demo@example.com" }, args.getOrElse(2) { "demo" })
            backend.writeTrustStore(File(args.getOrElse(0) { "target/backend-truststore.p12" }))
            backend.start()
            println("backend stand-in listening on https://127.0.0.1:443")
            Thread.currentThread().join()
        }
    }
}
