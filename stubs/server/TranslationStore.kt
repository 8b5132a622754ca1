// Part of the backend server stand-in (see BackendServer.kt): the machine translation of content (the
// server's translation service, which can't be had), from its own glossary: a text's translation into
// a target language as the glossary holds it; the language that an item's text is written in.
package server

import java.util.concurrent.ConcurrentHashMap
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse

class TranslationStore {

    /** The glossary: by target language code ("DE"), each text's translation. */
    val glossary = ConcurrentHashMap<String, MutableMap<String, String>>()

    fun add(targetLanguage: String, text: String, translation: String) {
        glossary.getOrPut(targetLanguage.uppercase()) { ConcurrentHashMap() }[text] = translation
    }

    /** The language code ("EN") that each item's text is written in, by item id (the server detects it; here a test records it). */
    val languages = ConcurrentHashMap<String, String>()

    /** The answer for a translation path, or null when [path] is none of them. */
    fun serve(method: String, path: String, url: HttpUrl, body: String, json: (Int, String) -> MockResponse): MockResponse? {
        // The language of the message of each asked item of a type ("TIMELINE_ITEM") whose language is known.
        if (method == "GET" && path.matches(Regex("/web/translation/[^/]+/language"))) {
            val ids = url.queryParameterValues("ids").filterNotNull().flatMap { it.split(',') }
            return json(200, ids.filter { languages.containsKey(it) }.joinToString(",", "{", "}") { id ->
                """${quote(id)}:{"languageMappings":{"message":{"disabledLanguages":[],"language":${quote(languages.getValue(id))}}}}"""
            })
        }
        // The text alone, or the part [key] of the item [id] (the text's origin).
        val m = Regex("/web/translation/translate(?:/([^/]+)/([^/]+))?").matchEntire(path) ?: return null
        if (method != "POST") return null
        val language = field(body, "targetLanguage")
        val text = field(body, "text")?.let(::unescape)
        if (language.isNullOrEmpty() || text == null) return json(400, """{"errorStatus":"BAD_REQUEST"}""")
        val translation = glossary[language.uppercase()]?.get(text)
            ?: return json(422, """{"errorStatus":"TRANSLATION_NOT_POSSIBLE"}""")
        val key = m.groupValues[2].takeIf { it.isNotEmpty() }?.let(::quote) ?: "null"
        return json(200, """{"translation":${quote(translation)},"key":$key}""")
    }

    private fun field(body: String, name: String) =
        Regex("\"$name\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").find(body)?.groupValues?.get(1)

    private fun unescape(value: String) = value.replace("\\n", "\n").replace("\\\"", "\"").replace("\\\\", "\\")

    private fun quote(value: String) = "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""
}
