// Part of the backend server stand-in (see BackendServer.kt): the apps of the senders (pages, communities, users),
// kept in their own store: a sender's apps listed in their order, and one app of a sender.
package server

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockResponse

class SenderAppStore {

    /** An app of a sender: [key] is its kind (blog, wiki, file-library, timeline, ...). */
    class App(val id: String, val senderId: String, val key: String, val name: String, val rootFolderId: String? = null)

    val apps = CopyOnWriteArrayList<App>()

    /** Adds an app; a file-library app names its documents' root folder ([rootFolderId], DocumentStore.kt). */
    fun add(senderId: String, key: String, name: String, rootFolderId: String? = null): App =
        App(UUID.randomUUID().toString(), senderId, key, name, rootFolderId).also { apps += it }

    /** The answer for a sender's apps path, or null when [path] is none of them (or names no app here). */
    fun serve(method: String, path: String, json: (Int, String) -> MockResponse): MockResponse? {
        if (method != "GET") return null
        Regex("/(?:api|web)/senders/([^/]+)/apps").matchEntire(path)?.let { m ->
            return json(200, apps.filter { it.senderId == m.groupValues[1] }.joinToString(",", "[", "]") { appJson(it) })
        }
        Regex("/(?:api|web)/senders/([^/]+)/apps/([^/]+)").matchEntire(path)?.let { m ->
            // A form app is answered with its form's settings by FormStore.
            val app = apps.firstOrNull { it.senderId == m.groupValues[1] && it.id == m.groupValues[2] && it.key != "form" } ?: return null
            return json(200, appJson(app))
        }
        return null
    }

    private fun appJson(a: App) =
        """{"id":"${a.id}","key":"${a.key}","displayName":${quote(a.name)},"slug":"${a.id}","active":true,""" +
            """"senderId":"${a.senderId}","senderSlug":"${a.senderId}","senderType":"page",""" +
            """"rootFolderId":${a.rootFolderId?.let { quote(it) } ?: "null"}}"""

    private fun quote(value: String) = "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""
}
