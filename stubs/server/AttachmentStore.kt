// Part of the backend server stand-in (see BackendServer.kt): the files sent into the messenger's channels, kept
// in its own store; a channel's members list them newest first, a page at a time, and fetch one file's bytes; a
// signed-in user uploads a file ahead of the message that sends it.
package server

import java.util.UUID
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.util.concurrent.CopyOnWriteArrayList

class AttachmentStore {

    /** A file sent into the channel [channelId]: its name, content type, bytes and when it came in. */
    class Attachment(val id: String, val channelId: String, val name: String, val contentType: String,
                     val bytes: ByteArray, val created: Long)

    val attachments = CopyOnWriteArrayList<Attachment>()

    /** Stores a file sent into [channelId] (under [id]: a sent upload keeps its uid). */
    fun add(channelId: String, name: String, contentType: String, bytes: ByteArray = ByteArray(0),
            id: String = UUID.randomUUID().toString()): Attachment =
        Attachment(id, channelId, name, contentType, bytes,
            (attachments.maxOfOrNull { it.created } ?: 0L) + 1).also { attachments += it }

    /**
     * The answer for a channel's attachments path, or null when [path] is none of them. [isMember] tells whether
     * the signed-in user is a member of a channel.
     */
    fun serve(method: String, path: String, url: okhttp3.HttpUrl, isMember: (String) -> Boolean,
              json: (Int, String) -> okhttp3.mockwebserver.MockResponse): okhttp3.mockwebserver.MockResponse? {
        if (method != "GET") return null
        val m = Regex("/web/message-channels/([^/]+)/attachments(?:/([^/]+)(/preview-status)?)?").matchEntire(path) ?: return null
        val channelId = m.groupValues[1]
        if (!isMember(channelId)) return json(404, """{"errorStatus":"NOT_FOUND"}""")
        val ofChannel = attachments.filter { it.channelId == channelId }.sortedByDescending { it.created }
        if (m.groupValues[2].isNotEmpty()) {
            val file = ofChannel.firstOrNull { it.id == m.groupValues[2] } ?: return json(404, """{"errorStatus":"NOT_FOUND"}""")
            // The file itself serves as its preview.
            if (m.groupValues[3].isNotEmpty()) return json(200, """{"status":"SUCCESS"}""")
            return okhttp3.mockwebserver.MockResponse().setResponseCode(200).setHeader("Content-Type", file.contentType)
                .setBody(okio.Buffer().write(file.bytes))
        }
        val page = url.queryParameter("_page")?.toIntOrNull() ?: 0
        val size = url.queryParameter("_pageSize")?.toIntOrNull() ?: PAGE_SIZE
        val content = ofChannel.drop(page * size).take(size)
        val pages = (ofChannel.size + size - 1) / size
        return json(200, content.joinToString(",", "{\"content\":[", "]") { a ->
            """{"id":"${a.id}","name":${quote(a.name)},"contentType":${quote(a.contentType)},"length":${a.bytes.size},""" +
                """"created":${a.created},"modified":${a.created}}"""
        } + ""","first":${page == 0},"last":${page >= pages - 1},"totalPages":$pages,"totalElements":${ofChannel.size},""" +
            """"numberOfElements":${content.size},"number":$page,"size":$size}""")
    }

    /** A file uploaded ahead of the message that sends it (the "file" part of a multipart form), under its uid. */
    class Upload(val uid: String, val name: String, val contentType: String, val bytes: ByteArray)

    val uploads = CopyOnWriteArrayList<Upload>()

    /** Takes an upload (POST /web/uploads/temp) and answers its uid, the group it stands in and its content type. */
    fun upload(request: okhttp3.mockwebserver.RecordedRequest, json: (Int, String) -> okhttp3.mockwebserver.MockResponse): okhttp3.mockwebserver.MockResponse {
        val boundary = request.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary")
            ?: return json(400, """{"errorStatus":"BAD_REQUEST"}""")
        val upload = okhttp3.MultipartReader(request.body.clone(), boundary).use { reader ->
            generateSequence { reader.nextPart() }
                .firstOrNull { it.headers["Content-Disposition"]?.contains("name=\"file\"") == true }
                ?.let { part ->
                    val name = Regex("filename=\"([^\"]*)\"").find(part.headers["Content-Disposition"].orEmpty())?.groupValues?.get(1).orEmpty()
                    Upload(UUID.randomUUID().toString(), name, part.headers["Content-Type"] ?: "application/octet-stream", part.body.readByteArray())
                }
        } ?: return json(400, """{"errorStatus":"BAD_REQUEST"}""")
        uploads += upload
        return json(201, """{"uid":"${upload.uid}","groupId":"${upload.uid}","contentType":${quote(upload.contentType)}}""")
    }

    private fun quote(value: String) = "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""

    private companion object {
        const val PAGE_SIZE = 20
    }
}
