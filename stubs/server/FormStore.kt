// Part of the backend server stand-in (see BackendServer.kt): the senders' form apps, kept in their own store:
// a form app with its settings, its fields in order, and the entries that users send, as the app's form screen
// reads and posts them (the shared layer's paths, under /api or /web).
package server

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockResponse

class FormStore {

    /** One field of a form: [key] is its type (text, number, checkbox, date, link, ...). */
    class Field(val id: String, val key: String, val name: String, val required: Boolean)

    /** One entry sent: its author and the values as sent (the JSON array of field values). */
    class Entry(val id: String, val authorId: String, val values: String, val created: Long)

    /** A form app of a sender; only users that may [createEntry] send entries. */
    class Form(val senderId: String, val appId: String, val name: String, val description: String,
               val createEntry: Boolean = true) {
        val fields = CopyOnWriteArrayList<Field>()
        val entries = CopyOnWriteArrayList<Entry>()
    }

    /** The form apps by sender id and app id. */
    val forms = ConcurrentHashMap<Pair<String, String>, Form>()

    fun add(senderId: String, appId: String, name: String, description: String = ""): Form =
        Form(senderId, appId, name, description).also { forms[senderId to appId] = it }

    /** The answer for a form app path, or null when [path] is none of them. */
    fun serve(method: String, path: String, body: String, user: BackendServer.User,
              json: (Int, String) -> MockResponse): MockResponse? {
        val m = Regex("/(?:api|web)/senders/([^/]+)/apps/([^/]+)(/form/fields|/form/entries)?").matchEntire(path) ?: return null
        val form = forms[m.groupValues[1] to m.groupValues[2]] ?: return json(404, """{"errorStatus":"NOT_FOUND"}""")
        return when (method + " " + m.groupValues[3]) {
            "GET " -> json(200, formJson(form))
            "GET /form/fields" -> json(200, form.fields.joinToString(",", "[", "]") { fieldJson(form, it) })
            "POST /form/entries" -> {
                if (!form.createEntry) return json(403, """{"errorStatus":"FORBIDDEN"}""")
                val values = Regex("\"values\"\\s*:\\s*(\\[.*])\\s*}\\s*$", RegexOption.DOT_MATCHES_ALL).find(body)?.groupValues?.get(1)
                    ?: return json(400, """{"errorStatus":"BAD_REQUEST"}""")
                // A required field needs a value.
                val missing = form.fields.filter { it.required }.any { field ->
                    !Regex("\"fieldId\"\\s*:\\s*\"${Regex.escape(field.id)}\"\\s*,\\s*\"value\"\\s*:\\s*\\{").containsMatchIn(values)
                }
                if (missing) return json(400, """{"errorStatus":"REQUIRED_FIELD_MISSING"}""")
                val entry = Entry(UUID.randomUUID().toString(), user.id, values, System.currentTimeMillis())
                form.entries += entry
                json(201, """{"author":null,"created":"${java.time.Instant.ofEpochMilli(entry.created)}","id":"${entry.id}","values":null}""")
            }
            else -> null
        }
    }

    private fun formJson(form: Form) =
        """{"active":true,"created":0,"defaultLanguage":"EN","displayName":${quote(form.name)},"id":"${form.appId}",""" +
            """"key":"form","modified":0,"name":${quote(form.name)},""" +
            """"_permissions":{"createEntry":${form.createEntry},"manage":false,"seeResults":false},""" +
            """"rootFolderId":"","senderId":"${form.senderId}","senderName":"","senderSlug":"","senderType":"page",""" +
            """"settings":{"description":${quote(form.description)},"emailConfirmation":false,"notification":"NONE",""" +
            """"recipientAddresses":[],"recipientGroupIds":[],"recipientIds":[],"seeResults":false,"submitLimit":"0",""" +
            """"submitLimitActive":false,"title":${quote(form.name)}},"slug":"${form.appId}","typeName":"form"}"""

    private fun fieldJson(form: Form, field: Field) =
        """{"id":"${field.id}","senderId":"${form.senderId}","appId":"${form.appId}","appKey":"form","key":"${field.key}",""" +
            """"name":${quote(field.name)},"required":${field.required},"hidden":false,"help":null,"settings":null}"""

    private fun quote(value: String) = "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""
}
