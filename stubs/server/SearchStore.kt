// Part of the backend server stand-in (see BackendServer.kt): the pages and communities (workspaces) that the
// search screen finds, kept in its own store with their categories, and searched by a term in their name or
// description, narrowed to categories, ordered by name and paged, as the app's search screen asks for them;
// and the global search: the users, pages and communities whose name holds a term, grouped by type.
package server

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse

class SearchStore {

    class Category(val id: String, val name: String)

    /** A page ("page") or a community ("workspace") with the ids of its categories. */
    class Sender(val id: String, val type: String, val name: String, val description: String, val categoryIds: Set<String>)

    /** The categories by filter type ("page-categories", "workspace-categories"). */
    val categories = mapOf("page-categories" to CopyOnWriteArrayList<Category>(), "workspace-categories" to CopyOnWriteArrayList())
    val senders = CopyOnWriteArrayList<Sender>()

    fun addCategory(type: String, name: String): Category =
        Category(UUID.randomUUID().toString(), name).also { categories.getValue(type) += it }

    /** Adds a page (or with [type] "workspace" a community) in the categories [categoryIds]. */
    fun add(name: String, description: String = "", type: String = "page", categoryIds: Set<String> = emptySet()): Sender =
        Sender(UUID.randomUUID().toString(), type, name, description, categoryIds).also { senders += it }

    /**
     * The answer for a category list, a term search of pages or communities or a global search (over these and the
     * users that [people] gives: id and display name), or null when [path] is none of them.
     */
    fun serve(method: String, path: String, url: HttpUrl, json: (Int, String) -> MockResponse,
              people: () -> List<Pair<String, String>>): MockResponse? {
        if (method != "GET") return null
        // One page or community by id (a blog article's sender).
        Regex("/web/senders/([^/]+)").matchEntire(path)?.let { m ->
            return senders.firstOrNull { it.id == m.groupValues[1] }?.let { json(200, senderJson(it).dropLast(1) + ""","created":0,"modified":0,"imageUrls":{}}""") }
        }
        if (path.matches(Regex("/(web|api)/global-search"))) return json(200, globalSearch(url.queryParameter("searchTerm").orEmpty(), people()))
        // The typed global search (new search API): one type's hits, a page at a time.
        Regex("/(web|api)/global-search/(\\w+)").matchEntire(path)?.let { m ->
            val hits = globalHits(url.queryParameter("searchTerm").orEmpty(), people())[m.groupValues[2]].orEmpty()
            val size = url.queryParameter("size")?.toIntOrNull() ?: 20
            val page = url.queryParameter("page")?.toIntOrNull() ?: 0
            return json(200, """{"results":{"content":${hits.drop(page * size).take(size).joinToString(",", "[", "]")},""" +
                """"first":${page == 0},"last":${(page + 1) * size >= hits.size}}}""")
        }
        // The legacy typed search: the pages or communities whose name holds the term, as result entities.
        if (path == "/web/search/") {
            val type = url.queryParameter("filters").orEmpty().substringAfter("type=")
            val found = senders.filter { it.type == type && it.name.contains(url.queryParameter("term").orEmpty(), true) }.sortedBy { it.name.lowercase() }
            val size = url.queryParameter("_pageSize")?.toIntOrNull() ?: 20
            val page = url.queryParameter("_page")?.toIntOrNull() ?: 0
            return json(200, """{"first":${page == 0},"last":${(page + 1) * size >= found.size},"content":""" +
                found.drop(page * size).take(size).joinToString(",", "[", "]") {
                    """{"id":"${it.id}","displayName":${quote(it.name)},"excerpt":${quote(it.description)},"modified":0,"sender":""" +
                        """{"id":"${it.id}","slug":"${it.id}","created":0,"modified":0,"public":true,"imageUrls":{},""" +
                        """"typeName":"${it.type}","displayName":${quote(it.name)},"displayNameInitials":${quote(it.name.take(1).uppercase())}}}"""
                } + "}")
        }
        Regex("/web/(page-categories|workspace-categories)/all").matchEntire(path)?.let { m ->
            return json(200, categories.getValue(m.groupValues[1]).joinToString(",", "[", "]") {
                """{"id":"${it.id}","name":${quote(it.name)},"created":0,"modified":0}"""
            })
        }
        val type = when (path) {
            "/web/pages" -> "page"
            "/web/workspaces" -> "workspace"
            else -> return null
        }
        // Only a search (a term given) is answered here; the other page listings are the server's own.
        val term = url.queryParameter("term") ?: return null
        // filters: "archived=false" and, narrowed, "&categories=<id>,<id>".
        val wanted = url.queryParameter("filters").orEmpty().split('&')
            .firstOrNull { it.startsWith("categories=") }?.substringAfter('=')?.split(',')?.filter { it.isNotEmpty() }.orEmpty()
        val found = senders.filter { s ->
            s.type == type && (term.isBlank() || s.name.contains(term, true) || s.description.contains(term, true)) &&
                (wanted.isEmpty() || s.categoryIds.any { it in wanted })
        }.sortedBy { it.name.lowercase() }
        val size = url.queryParameter("_pageSize")?.toIntOrNull() ?: 20
        val page = url.queryParameter("_page")?.toIntOrNull() ?: 0
        val content = found.drop(page * size).take(size)
        return json(200, """{"first":${page == 0},"last":${(page + 1) * size >= found.size},""" +
            """"totalPages":${(found.size + size - 1) / size},"totalElements":${found.size},""" +
            """"numberOfElements":${content.size},"number":$page,"size":$size,""" +
            """"content":${content.joinToString(",", "[", "]") { senderJson(it) }}}""")
    }

    /** The users, pages and communities whose name holds [term], each group by name, with their counts. */
    private fun globalSearch(term: String, people: List<Pair<String, String>>): String {
        val groups = globalHits(term, people).toList().filter { it.second.isNotEmpty() }
        return """{"total":${groups.sumOf { it.second.size }},"result":""" +
            groups.joinToString(",", "{", "}") { (type, hits) -> """"$type":{"total":${hits.size},"hits":${hits.joinToString(",", "[", "]")}}""" } + "}"
    }

    /** The hits of each type (user, page, workspace) whose name holds [term], by name. */
    private fun globalHits(term: String, people: List<Pair<String, String>>): Map<String, List<String>> {
        val users = people.filter { it.second.contains(term, true) }.sortedBy { it.second.lowercase() }
        fun found(type: String) = senders.filter { it.type == type && it.name.contains(term, true) }.sortedBy { it.name.lowercase() }
        val pages = found("page")
        val workspaces = found("workspace")
        fun initials(name: String) = quote(name.take(1).uppercase())
        return mapOf(
            "user" to users.map { (id, name) -> """{"id":"$id","displayName":${quote(name)},"initials":${initials(name)}}""" },
            "page" to pages.map { """{"id":"${it.id}","name":{"en":${quote(it.name)}},"defaultTitle":${quote(it.name)},"initials":${initials(it.name)}}""" },
            "workspace" to workspaces.map { """{"id":"${it.id}","name":${quote(it.name)},"defaultTitle":${quote(it.name)},"initials":${initials(it.name)}}""" },
        )
    }

    private fun senderJson(s: Sender) =
        """{"id":"${s.id}","slug":"${s.id}","typeName":"${s.type}","displayName":${quote(s.name)},"name":${quote(s.name)},""" +
            """"displayNameInitials":${quote(s.name.take(1).uppercase())},"description":${quote(s.description)},""" +
            """"visibility":"PUBLIC","public":true,"published":true,""" +
            """"categories":${categories.values.flatten().filter { it.id in s.categoryIds }
                .joinToString(",", "[", "]") { """{"id":"${it.id}","name":${quote(it.name)}}""" }}}"""

    private fun quote(value: String) = "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""
}
