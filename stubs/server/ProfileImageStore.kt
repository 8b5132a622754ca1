// Part of the backend server stand-in (see BackendServer.kt): the users' avatar and cover images, kept in its own
// store. A user uploads their own image (the "file" part of a multipart form) and gets its address back, under which
// the image's bytes are served; a user removes their own image.
package server

import java.util.concurrent.ConcurrentHashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class ProfileImageStore {

    /** An uploaded image: its bytes and content type. */
    class Image(val bytes: ByteArray, val contentType: String)

    /** The images by user id, then by kind ("avatar" or "cover"). */
    val images = ConcurrentHashMap<String, MutableMap<String, Image>>()

    /**
     * The answer for a sender's images path, or null when [path] is none of them. [userId] is the signed-in user:
     * only their own images can be uploaded.
     */
    fun serve(request: RecordedRequest, path: String, host: String, userId: String,
              json: (Int, String) -> MockResponse): MockResponse? {
        val m = Regex("/web/senders/([^/]+)/images/(avatar|cover)").matchEntire(path) ?: return null
        val (owner, kind) = m.destructured
        return when (request.method) {
            "POST" -> {
                if (owner != userId) return json(403, """{"errorStatus":"FORBIDDEN"}""")
                val boundary = request.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary")
                    ?: return json(400, """{"errorStatus":"BAD_REQUEST"}""")
                val image = MultipartReader(request.body.clone(), boundary).use { reader ->
                    generateSequence { reader.nextPart() }
                        .firstOrNull { it.headers["Content-Disposition"]?.contains("name=\"file\"") == true }
                        ?.let { part -> Image(part.body.readByteArray(), part.headers["Content-Type"] ?: "application/octet-stream") }
                } ?: return json(400, """{"errorStatus":"BAD_REQUEST"}""")
                images.getOrPut(owner) { ConcurrentHashMap() }[kind] = image
                json(200, """{"$kind":"https://$host/web/senders/$owner/images/$kind"}""")
            }
            "DELETE" -> {
                if (owner != userId) return json(403, """{"errorStatus":"FORBIDDEN"}""")
                images[owner]?.remove(kind)
                MockResponse().setResponseCode(200)
            }
            "GET" -> images[owner]?.get(kind)?.let {
                MockResponse().setResponseCode(200).setHeader("Content-Type", it.contentType).setBody(okio.Buffer().write(it.bytes))
            } ?: json(404, """{"errorStatus":"NOT_FOUND"}""")
            else -> null
        }
    }
}
