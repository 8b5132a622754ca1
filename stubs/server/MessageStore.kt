// Part of the backend server stand-in (see BackendServer.kt): the messenger's channels' messages, kept in
// its own store; a sent message (its text, or files uploaded ahead of it, or both) is stored in its channel and
// answered as the server's copy of it, and a channel's messages are read a page at a time by update id.
package server

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

class MessageStore {

    class Message(val id: String, val clientId: String?, val channelId: String, val authorId: String, val text: String,
                  val created: Long, val updatedId: Long, val files: List<AttachmentStore.Attachment> = emptyList())

    val messages = CopyOnWriteArrayList<Message>()
    private val updates = AtomicLong()

    /** Told of each message that comes in (BackendServer pushes the members' new unread counts). */
    var created: (Message) -> Unit = {}

    /** Stores a message that [authorId] sends into [channelId]. */
    fun send(channelId: String, authorId: String, text: String, clientId: String? = null,
             files: List<AttachmentStore.Attachment> = emptyList()): Message =
        // Every message has its client's id (the app keys its stored messages by it); one sent without gets one here.
        Message(UUID.randomUUID().toString(), clientId ?: UUID.randomUUID().toString(), channelId, authorId, text, System.currentTimeMillis(),
            updates.incrementAndGet(), files).also { messages += it; created(it) }

    /** The channel's messages in the order they came in. */
    fun of(channelId: String): List<Message> = messages.filter { it.channelId == channelId }

    /**
     * The answer for a message path, or null when [path] is none of them. A message's files are uploads of
     * [attachments] (by their uid), which become files of its channel under the same id.
     */
    fun serve(method: String, path: String, body: String, author: BackendServer.User,
              json: (Int, String) -> okhttp3.mockwebserver.MockResponse, attachments: AttachmentStore) =
        Regex("/web/message-channels/([^/]+)/messages").matchEntire(path)?.takeIf { method == "POST" }?.let { m ->
            val text = Regex("\"data\"\\s*:\\s*\\{[^}]*\"message\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").find(body)?.groupValues?.get(1)
                ?.let { unquote(it) }
            val uids = Regex("\"uid\"\\s*:\\s*\"([^\"]*)\"").findAll(body).map { it.groupValues[1] }.toList()
            val uploads = uids.map { uid -> attachments.uploads.firstOrNull { it.uid == uid } }
            if (text.isNullOrBlank() && uids.isEmpty() || null in uploads) json(400, """{"errorStatus":"BAD_REQUEST"}""")
            else {
                val files = uploads.map { attachments.add(m.groupValues[1], it!!.name, it.contentType, it.bytes, it.uid) }
                val clientId = Regex("\"clientMessageId\"\\s*:\\s*\"([^\"]*)\"").find(body)?.groupValues?.get(1)
                val message = send(m.groupValues[1], author.id, text.orEmpty(), clientId, files)
                val name = author.email.substringBefore('@')
                json(201, messageJson(message,
                    """{"id":"${author.id}","displayName":${quote(name)},"email":${quote(author.email)},"slug":${quote(name)},"active":true}"""))
            }
        }

    /** Deletes the author's message [id]: null when it is gone, else the refusal's status (no such message, another's). */
    fun delete(id: String, authorId: String): Int? {
        val message = messages.firstOrNull { it.id == id } ?: return 404
        if (message.authorId != authorId) return 403
        messages.remove(message)
        return null
    }

    /** A page of [channelId]'s messages by update id (the chat's message sync), as ChannelStore.page pages channels. */
    fun page(channelId: String, orderBy: String?, min: Long?, max: Long?, size: Int, userJson: (String) -> String): String {
        val inRange = of(channelId).filter { (min == null || it.updatedId > min) && (max == null || it.updatedId < max) }
            .sortedBy { it.updatedId }.let { if (orderBy?.endsWith("DESC") == true) it.reversed() else it }
        val page = inRange.take(size)
        return """{"content":${page.joinToString(",", "[", "]") { messageJson(it, userJson(it.authorId)) }},"last":${inRange.size <= size},""" +
            """"numberOfElements":${page.size},"size":$size}"""
    }

    /** [m] as the server sends it, its sender given as [sent] (a user's JSON). */
    fun messageJson(m: Message, sent: String) =
        """{"id":"${m.id}","channelId":"${m.channelId}","created":${m.created},"clientId":${m.clientId?.let { "\"$it\"" } ?: "null"},""" +
            """"sent":$sent,"messageData":{"message":${quote(m.text)}},"_updatedId":${m.updatedId},""" +
            m.files.joinToString(",", "\"attachments\":[", "]}") { f ->
                """{"id":"${f.id}","name":${quote(f.name)},"contentType":${quote(f.contentType)},"length":${f.bytes.size},""" +
                    """"created":${f.created},"modified":${f.created},"downloadUrl":"/web/message-channels/${m.channelId}/attachments/${f.id}"}"""
            }

    private fun unquote(value: String) = value.replace("\\n", "\n").replace("\\\"", "\"").replace("\\\\", "\\")

    private fun quote(value: String) = "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""
}
