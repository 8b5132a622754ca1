// Part of the backend server stand-in (see BackendServer.kt): the events, kept in its own store with each
// user's invitation and answer, listed a page at a time as the app's event list asks for them (by the user's
// participation status, from a date on), one event's details and the users who answered it, and the user's
// answer to one event.
package server

import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse

class EventStore {

    /** An event; dates as ISO local date-times. [invited] are the user ids asked to answer. */
    class Event(val id: String, val name: String, val place: String, val startDate: String, val endDate: String,
                val isPublic: Boolean, val invited: Set<String>) {
        /** Each user's answer (ATTENDING, NOT_ATTENDING, MAYBE_ATTENDING) by user id. */
        val answers = ConcurrentHashMap<String, String>()
    }

    val events = CopyOnWriteArrayList<Event>()

    fun add(name: String, place: String, startDate: String, endDate: String, isPublic: Boolean = true,
            invited: Set<String> = emptySet()): Event =
        Event(UUID.randomUUID().toString(), name, place, startDate, endDate, isPublic, invited).also { events += it }

    /** The user's participation status: the answer given, else PENDING for an invited user, else none. */
    fun statusOf(event: Event, userId: String): String? =
        event.answers[userId] ?: if (userId in event.invited) "PENDING" else null

    /** The answer for an events path, or null when [path] is none of them. */
    fun serve(method: String, path: String, url: HttpUrl, body: String, userId: String,
              json: (Int, String) -> MockResponse, nameOf: (String) -> String = { it }): MockResponse? {
        if (method == "GET" && path == "/web/events") return page(url, userId, json)
        Regex("/web/events/([^/]+)(/memberships)?").matchEntire(path)?.takeIf { method == "GET" }?.let { d ->
            val event = events.firstOrNull { (it.id == d.groupValues[1] || slug(it) == d.groupValues[1]) && visible(it, userId) }
                ?: return json(404, """{"errorStatus":"NOT_FOUND"}""")
            return if (d.groupValues[2].isEmpty()) json(200, detailsJson(event, userId)) else memberships(event, json, nameOf)
        }
        val m = Regex("/web/events/([^/]+)/status").matchEntire(path) ?: return null
        if (method != "PUT") return null
        val event = events.firstOrNull { it.id == m.groupValues[1] || slug(it) == m.groupValues[1] }
            ?: return json(404, """{"errorStatus":"NOT_FOUND"}""")
        val status = Regex("\"status\"\\s*:\\s*\"([A-Z_]+)\"").find(body)?.groupValues?.get(1)
        if (status !in ANSWERS || !visible(event, userId)) return json(400, """{"errorStatus":"BAD_REQUEST"}""")
        event.answers[userId] = status!!
        return MockResponse().setResponseCode(200)
    }

    /**
     * One page (_page from 0, _pageSize) of the events the user sees, by start date: those ending at or after
     * `from`, and, when the filters (percent-encoded "participationStatus=...") name one, of that status.
     */
    private fun page(url: HttpUrl, userId: String, json: (Int, String) -> MockResponse): MockResponse {
        val filters = url.queryParameter("filters")?.let { URLDecoder.decode(it, "UTF-8") }.orEmpty()
            .split('&').filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }
        val wanted = filters["participationStatus"]
        val from = url.queryParameter("from").orEmpty()
        val all = events.filter { visible(it, userId) && (from.isEmpty() || it.endDate >= from) }
            .filter { wanted == null || statusOf(it, userId) == wanted }
            .sortedBy { it.startDate }
        val size = url.queryParameter("_pageSize")?.toIntOrNull() ?: 20
        val number = url.queryParameter("_page")?.toIntOrNull() ?: 0
        val content = all.drop(number * size).take(size)
        val pages = (all.size + size - 1) / size
        return json(200, """{"first":${number == 0},"last":${number + 1 >= pages},"totalPages":$pages,""" +
            """"totalElements":${all.size},"numberOfElements":${content.size},"number":$number,"size":$size,""" +
            """"content":${content.joinToString(",", "[", "]") { eventJson(it, userId) }}}""")
    }

    private fun visible(event: Event, userId: String) = event.isPublic || userId in event.invited

    private fun slug(event: Event) = event.name.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')

    private fun eventJson(e: Event, userId: String): String {
        val status = statusOf(e, userId)?.let { "\"$it\"" } ?: "null"
        val attending = e.answers.values.count { it == "ATTENDING" }
        return """{"id":"${e.id}","slug":"${slug(e)}","typeName":"event","displayName":${quote(e.name)},""" +
            """"name":${quote(e.name)},"place":${quote(e.place)},"startDate":"${e.startDate}","endDate":"${e.endDate}",""" +
            """"fullDay":false,"showParticipants":true,"isPublic":${e.isPublic},"visibilityName":"${if (e.isPublic) "PUBLIC" else "PRIVATE"}",""" +
            """"attendingCount":$attending,"status":$status}"""
    }

    /** One event as its details screen asks for it: the list's fields and the user's permission to answer. */
    private fun detailsJson(e: Event, userId: String): String {
        val status = statusOf(e, userId)?.let { "\"$it\"" } ?: "null"
        val initials = e.name.split(' ').filter { it.isNotEmpty() }.take(2).joinToString("") { it.take(1).uppercase() }
        return """{"id":"${e.id}","slug":"${slug(e)}","typeName":"event","created":0,"modified":0,""" +
            """"displayNameInitials":${quote(initials)},"displayName":${quote(e.name)},"color":"#3f51b5","deleted":false,""" +
            """"name":${quote(e.name)},"place":${quote(e.place)},"description":"","startDate":"${e.startDate}","endDate":"${e.endDate}",""" +
            """"timezone":"UTC","fullDay":false,"showParticipants":true,"requestDefiniteAnswer":false,""" +
            """"attendingCount":${e.answers.values.count { it == "ATTENDING" }},"isPublic":${e.isPublic},"status":$status,""" +
            """"participationPermission":{"canParticipate":true,"accessTimeline":true}}"""
    }

    /** The users who answered the event, with their answers, as one page. */
    private fun memberships(e: Event, json: (Int, String) -> MockResponse, nameOf: (String) -> String): MockResponse {
        val content = e.answers.entries.joinToString(",", "[", "]") { (user, answer) ->
            val name = nameOf(user)
            """{"userId":"$user","slug":"$user","color":"#3f51b5","displayName":${quote(name)},""" +
                """"displayNameInitials":${quote(name.take(1).uppercase())},"status":"$answer"}"""
        }
        return json(200, """{"first":true,"last":true,"totalPages":1,"totalElements":${e.answers.size},""" +
            """"numberOfElements":${e.answers.size},"number":0,"size":${e.answers.size},"content":$content}""")
    }

    private fun quote(value: String) = "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""

    private companion object {
        val ANSWERS = setOf("ATTENDING", "NOT_ATTENDING", "MAYBE_ATTENDING")
    }
}
