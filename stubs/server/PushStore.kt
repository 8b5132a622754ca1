// Part of the backend server stand-in (see BackendServer.kt): the push app installations, as the app registers
// its device's push token for the signed-in user after a login (one installation per user and token).
package server

import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockResponse

class PushStore {

    /** A device registered for push: the user, the device's name, its push token and the app type. */
    class Installation(val userId: String, val name: String, val token: String, val appType: String)

    val installations = CopyOnWriteArrayList<Installation>()

    /** The answer for a push installation path, or null when [path] is none; only a user registers their own device. */
    fun serve(method: String, path: String, body: String, user: BackendServer.User,
              json: (Int, String) -> MockResponse): MockResponse? {
        val m = Regex("/web/users/([^/]+)/pushappinstallations").matchEntire(path)?.takeIf { method == "POST" } ?: return null
        if (m.groupValues[1] != user.id) return json(403, """{"errorStatus":"FORBIDDEN"}""")
        val token = field(body, "token")
        if (token.isNullOrEmpty()) return json(400, """{"errorStatus":"BAD_REQUEST"}""")
        installations.removeIf { it.userId == user.id && it.token == token }
        installations += Installation(user.id, field(body, "name").orEmpty(), token, field(body, "appType").orEmpty())
        return MockResponse().setResponseCode(201)
    }

    private fun field(body: String, key: String): String? =
        Regex("\"$key\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").find(body)?.groupValues?.get(1)
}
