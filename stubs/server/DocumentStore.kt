// Part of the backend server stand-in (see BackendServer.kt): the documents apps' folders and files, kept in
// its own store and listed a folder at a time (folders first, then by name, paged), with the authors of the
// files, as the app's documents screen asks for them; one file's details, its like count and
// the sender (page) that holds it, as the file details screen asks for them; a user's like of a file, and the
// file's bytes for its download.
package server

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.HttpUrl

class DocumentStore {

    class Entry(val id: String, val senderId: String, val parentId: String?, val name: String, val folder: Boolean,
                val authorName: String, val length: Long, val created: Long, val description: String = "",
                val contentType: String = "application/pdf")

    val entries = CopyOnWriteArrayList<Entry>()

    /** The senders (pages) whose documents apps these are: display names by id. */
    val senders = ConcurrentHashMap<String, String>()

    /** The ids of the users who like each file, by file id (its comments are the comment store's). */
    val likes = ConcurrentHashMap<String, MutableSet<String>>()

    /** The bytes of each file, by file id (a file without any has none to download). */
    val contents = ConcurrentHashMap<String, ByteArray>()

    /** Adds a folder (or, with [parentId] null, a documents app's root folder) of [senderId]. */
    fun addFolder(senderId: String, name: String, parentId: String? = null, authorName: String = ""): Entry =
        add(Entry(UUID.randomUUID().toString(), senderId, parentId, name, true, authorName, 0, System.currentTimeMillis()))

    /** Adds a file of [length] bytes to the folder [parentId] of [senderId]. */
    fun addFile(senderId: String, parentId: String, name: String, authorName: String, length: Long = 1024,
                description: String = "", contentType: String = "application/pdf"): Entry =
        add(Entry(UUID.randomUUID().toString(), senderId, parentId, name, false, authorName, length, System.currentTimeMillis(),
            description, contentType))

    private fun add(entry: Entry) = entry.also { entries += it }

    /** The answer for a documents path, or null when [path] is none of them. */
    fun serve(method: String, path: String, url: HttpUrl, json: (Int, String) -> okhttp3.mockwebserver.MockResponse) =
        if (method != "GET") null else {
            Regex("/web/senders/([^/]+)/files").matchEntire(path)?.let { m ->
                val senderId = m.groupValues[1]
                val parentId = url.queryParameter("parentId")?.takeIf { it.isNotEmpty() && it != "null" }
                // Folders first, then by name, as the app asks (_orderBy=folder,DESC&_orderBy=name).
                val children = entries.filter { it.senderId == senderId && it.parentId == parentId }
                    .sortedWith(compareBy<Entry>({ !it.folder }, { it.name.lowercase() }))
                val size = url.queryParameter("_pageSize")?.toIntOrNull() ?: 30
                val page = url.queryParameter("_page")?.toIntOrNull() ?: 0
                val content = children.drop(page * size).take(size)
                json(200, """{"first":${page == 0},"last":${(page + 1) * size >= children.size},""" +
                    """"totalPages":${(children.size + size - 1) / size},"totalElements":${children.size},""" +
                    """"numberOfElements":${content.size},"number":$page,"size":$size,""" +
                    """"content":${content.joinToString(",", "[", "]") { entryJson(it) }}}""")
            } ?: Regex("/web/senders/([^/]+)/file/authors/([^/]+)").matchEntire(path)?.let { m ->
                val senderId = m.groupValues[1]
                val ids = url.queryParameterValues("ids").filterNotNull()
                json(200, entries.filter { it.senderId == senderId && it.id in ids }.joinToString(",", "{", "}") {
                    """"${it.id}":{"id":"author-${it.id}","displayName":${quote(it.authorName)},"typeName":"user"}"""
                })
            } ?: // A file's bytes: the app's download asks under its API context ("/api/...") where it is signed in so.
            Regex("/(?:web|api)/senders/([^/]+)/documents/([^/]+)").matchEntire(path)?.let { m ->
                contents[m.groupValues[2]]?.takeIf { entries.any { it.senderId == m.groupValues[1] && it.id == m.groupValues[2] } }
                    ?.let { okhttp3.mockwebserver.MockResponse().setBody(okio.Buffer().write(it)) } ?: json(404, """{"errorStatus":"NOT_FOUND"}""")
            } ?: Regex("/web/senders/([^/]+)/files/([^/]+)").matchEntire(path)?.let { m ->
                entries.firstOrNull { it.senderId == m.groupValues[1] && it.id == m.groupValues[2] }
                    ?.let { json(200, entryJson(it)) } ?: json(404, """{"errorStatus":"NOT_FOUND"}""")
            } ?: Regex("/web/senders/([^/]+)").matchEntire(path)?.let { m ->
                // Only the senders of documents apps are known here; others are the server's own.
                senders[m.groupValues[1]]?.let { name ->
                    json(200, """{"id":"${m.groupValues[1]}","slug":"${m.groupValues[1]}","created":0,"modified":0,""" +
                        """"displayName":${quote(name)},"public":true,"imageUrls":{},"typeName":"page"}""")
                }
            } ?: if (path == "/web/like-targets/file") {
                // senderId: the asking user; the counts of each asked file, and whether that user likes it.
                val user = url.queryParameter("senderId")
                json(200, url.queryParameterValues("ids").filterNotNull().joinToString(",", "{", "}") { id ->
                    val by = likes[id].orEmpty()
                    """"$id":{"count":${by.size},"likedBySender":${user in by}}"""
                })
            } else null
        }

    /** The signed-in user [userId] likes the file [fileId] as [senderId] ([on]) or no longer: its new like count. */
    fun like(fileId: String, userId: String, senderId: String, on: Boolean, json: (Int, String) -> okhttp3.mockwebserver.MockResponse) =
        if (entries.none { it.id == fileId && !it.folder }) json(404, """{"errorStatus":"NOT_FOUND"}""")
        else if (senderId != userId) json(403, """{"errorStatus":"FORBIDDEN"}""")
        else likes.getOrPut(fileId) { ConcurrentHashMap.newKeySet() }.let { by ->
            if (on) by += senderId else by -= senderId
            json(200, """{"count":${by.size},"likedBySender":${senderId in by}}""")
        }

    private fun entryJson(e: Entry): String {
        val target = """{"name":"${if (e.folder) "folder" else "file"}","params":{"id":"${e.id}","senderId":"${e.senderId}",""" +
            """"libraryId":"${rootOf(e).id}"${e.parentId?.let { ",\"parentId\":\"$it\"" } ?: ""}}}"""
        return """{"id":"${e.id}","name":${quote(e.name)},"displayName":${quote(e.name)},"folder":${e.folder},""" +
            """"typeName":"${if (e.folder) "folder" else "file"}","contentType":${if (e.folder) "null" else quote(e.contentType)},""" +
            """"description":${quote(e.description)},""" +
            """"target":$target,"length":${e.length},"senderId":"${e.senderId}","created":${e.created},"modified":${e.created},""" +
            """"parent":${parentJson(e.parentId)},"appRoot":${e.parentId == null},""" +
            """"permissions":{"comment":true,"like":true,"manage":false}}"""
    }

    /** The chain of folders above an entry, nearest first, as the file listing nests it. */
    private fun parentJson(parentId: String?): String =
        entries.firstOrNull { it.id == parentId }
            ?.let { p -> """{"id":"${p.id}","displayName":${quote(p.name)},"parent":${parentJson(p.parentId)}}""" }
            ?: "null"

    private fun rootOf(e: Entry): Entry = entries.firstOrNull { it.id == e.parentId }?.let { rootOf(it) } ?: e

    private fun quote(value: String) = "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""
}
