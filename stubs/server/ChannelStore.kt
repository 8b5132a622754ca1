// Part of the backend server stand-in (see BackendServer.kt): the message channels with their members, kept in
// its own store; a channel is read and updated (its name and members) as the app's channel screens ask, and a
// member mutes it for themselves or leaves it, an admin sets a member's role or removes them; a channel names its
// last message and each member's unread count (the others' messages, MessageStore.kt, since the member last read it).
package server

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class ChannelStore(private val messages: MessageStore) {

    /** A channel: its members' user ids in order, those of them who are admins and those who muted it. */
    class Channel(val id: String, val type: String, @Volatile var name: String,
                  val memberIds: MutableList<String> = CopyOnWriteArrayList(), val admins: MutableSet<String> = HashSet(),
                  @Volatile var updatedId: Long = 1, val muted: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet())

    val channels = CopyOnWriteArrayList<Channel>()

    /** When each member last read each channel: by channel id, the time by user id. */
    val readAt = java.util.concurrent.ConcurrentHashMap<String, MutableMap<String, Long>>()

    /** [userId] has read the channel now; null when it is no channel of theirs. */
    fun markRead(channelId: String, userId: String): Unit? =
        channels.firstOrNull { it.id == channelId && userId in it.memberIds }?.let {
            readAt.getOrPut(channelId) { java.util.concurrent.ConcurrentHashMap() }[userId] = System.currentTimeMillis()
        }

    /** The update ids that new channels get, increasing across the store (the list's sync pages by them). */
    private val nextUpdatedId = java.util.concurrent.atomic.AtomicLong()

    fun add(name: String, admin: String, members: List<String>, type: String = "GROUP"): Channel =
        Channel(UUID.randomUUID().toString(), type, name, updatedId = nextUpdatedId.incrementAndGet()).also {
            it.memberIds += listOf(admin) + members.filter { id -> id != admin }
            it.admins += admin
            channels += it
        }

    /**
     * The answer for a channel path, or null when [path] is none of them. [userId] is the signed-in user;
     * [userJson] gives a user's JSON by id.
     */
    fun serve(method: String, path: String, body: String, userId: String, userJson: (String) -> String,
              json: (Int, String) -> okhttp3.mockwebserver.MockResponse) =
        if (method == "POST" && path == "/web/message-channels") {
            // A new channel: its creator (the signed-in user) is its admin, the others its members.
            val name = stringOf(body, "name")
            val type = stringOf(body, "type") ?: "GROUP"
            val ids = idsOf(body)
            // A user has one 1:1 channel with each other user: asking for it again answers the one there is.
            val single = channels.firstOrNull { type == "SINGLE" && it.type == type && it.memberIds.toSet() == ids.orEmpty().toSet() + userId }
            if (ids == null) json(400, """{"errorStatus":"BAD_REQUEST"}""")
            else if (single != null) json(200, channelJson(single, userJson))
            else json(201, channelJson(add(name.orEmpty(), userId, ids, type), userJson))
        } else Regex("/web/message-channels/([^/]+)").matchEntire(path)?.let { m ->
            val channel = channels.firstOrNull { it.id == m.groupValues[1] && userId in it.memberIds }
                ?: return@let json(404, """{"errorStatus":"NOT_FOUND"}""")
            when (method) {
                "GET" -> json(200, channelJson(channel, userJson))
                "PUT" -> {
                    // Only an admin renames a group or changes its members; the request names all of them.
                    if (userId !in channel.admins) return@let json(403, """{"errorStatus":"FORBIDDEN"}""")
                    val name = stringOf(body, "name")
                    val ids = idsOf(body)
                    if (name == null || ids == null) return@let json(400, """{"errorStatus":"BAD_REQUEST"}""")
                    channel.name = name
                    channel.memberIds.retainAll(ids.toSet())
                    ids.filter { it !in channel.memberIds }.forEach { channel.memberIds += it }
                    channel.admins.retainAll(channel.memberIds.toSet())
                    channel.updatedId++
                    json(200, channelJson(channel, userJson))
                }
                else -> null
            }
        } ?: Regex("/web/message-channels/([^/]+)/members/([^/]+)(/mute)?").matchEntire(path)?.let { m ->
            // A member mutes or unmutes the channel for themselves (PUT .../mute), or leaves it (DELETE); an admin
            // sets a member's role (PUT, {"role":...}) or removes them (DELETE).
            val channel = channels.firstOrNull { it.id == m.groupValues[1] && userId in it.memberIds }
                ?: return@let json(404, """{"errorStatus":"NOT_FOUND"}""")
            val member = m.groupValues[2]
            val mute = m.groupValues[3].isNotEmpty()
            if (member != userId && (mute || userId !in channel.admins)) return@let json(403, """{"errorStatus":"FORBIDDEN"}""")
            when {
                method == "PUT" && mute -> {
                    if (!channel.muted.remove(member)) channel.muted += member
                    channel.updatedId++
                    json(200, channelJson(channel, userJson))
                }
                method == "PUT" && member in channel.memberIds -> {
                    val role = stringOf(body, "role") ?: return@let json(400, """{"errorStatus":"BAD_REQUEST"}""")
                    if (role == "ADMIN") channel.admins += member else channel.admins -= member
                    channel.updatedId++
                    json(200, channelJson(channel, userJson))
                }
                method == "DELETE" && !mute -> {
                    channel.memberIds.remove(member)
                    channel.admins.remove(member)
                    channel.muted.remove(member)
                    channel.updatedId++
                    json(200, channelJson(channel, userJson))
                }
                else -> null
            }
        }

    /**
     * The channels of [userId] by update id ([orderBy] "updatedId,ASC" or "updatedId,DESC"), those above [min] and
     * below [max] where given, [size] at most: a page of the channel list's sync, last when nothing is left.
     */
    fun page(userId: String, orderBy: String?, min: Long?, max: Long?, size: Int, userJson: (String) -> String): String {
        val mine = channels.filter { userId in it.memberIds && (min == null || it.updatedId > min) && (max == null || it.updatedId < max) }
            .sortedBy { it.updatedId }.let { if (orderBy?.endsWith("DESC") == true) it.reversed() else it }
        val page = mine.take(size)
        return """{"content":${page.joinToString(",", "[", "]") { channelJson(it, userJson) }},"last":${mine.size <= size},""" +
            """"numberOfElements":${page.size},"size":$size}"""
    }

    /** The string [key] of a JSON request body, or null when it has none. */
    private fun stringOf(body: String, key: String): String? =
        Regex("\"$key\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").find(body)?.groupValues?.get(1)
            ?.replace("\\\"", "\"")?.replace("\\\\", "\\")

    /** The "memberIds" of a JSON request body, or null when it has none. */
    private fun idsOf(body: String): List<String>? =
        Regex("\"memberIds\"\\s*:\\s*\\[([^]]*)]").find(body)?.groupValues?.get(1)
            ?.let { list -> Regex("\"([^\"]*)\"").findAll(list).map { it.groupValues[1] }.toList() }

    /** A member's unread count: the others' messages since the member last read the channel. */
    fun unreadCount(c: Channel, userId: String) =
        messages.of(c.id).count { it.authorId != userId && it.created > (readAt[c.id]?.get(userId) ?: 0L) }

    private fun channelJson(c: Channel, userJson: (String) -> String) =
        """{"id":"${c.id}","type":"${c.type}","name":${quote(c.name)},"updatedId":${c.updatedId},"deleted":false,""" +
            """"members":""" + c.memberIds.joinToString(",", "[", "]") { id ->
                val unread = unreadCount(c, id)
                """{"user":${userJson(id)},"role":"${if (id in c.admins) "ADMIN" else "USER"}","active":true,""" +
                    """"deleted":false,"muted":${id in c.muted},"unreadCount":$unread}"""
            } + (messages.of(c.id).lastOrNull()?.let { m -> ""","lastMessage":""" + messages.messageJson(m, userJson(m.authorId)) } ?: "") + "}"

    private fun quote(value: String) = "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""
}
