// Part of the backend server stand-in (see BackendServer.kt): the communities (workspaces) of the search store
// (SearchStore.kt) with each user's membership in them (invited, joined, left), listed a page at a time by name,
// read one by one, joined or left, and their members listed, as the app's community screens ask for them.
package server

import java.util.concurrent.ConcurrentHashMap
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse

class CommunityStore(private val search: SearchStore, private val appsOf: (String) -> List<SenderAppStore.App> = { emptyList() },
                     private val memberJson: (userId: String, host: String) -> String) {

    /** The membership status ("INVITED", "APPROVED") by community id, then user id; none stands for "NONE". */
    val memberships = ConcurrentHashMap<String, ConcurrentHashMap<String, String>>()

    /** The ids of the protected communities (the others are public). */
    val protectedIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Adds a community (a workspace of the search store). */
    fun add(name: String, description: String = ""): SearchStore.Sender = search.add(name, description, type = "workspace")

    fun invite(community: SearchStore.Sender, userId: String) = setStatus(community.id, userId, "INVITED")

    fun statusOf(communityId: String, userId: String): String = memberships[communityId]?.get(userId) ?: "NONE"

    private fun setStatus(communityId: String, userId: String, status: String) {
        memberships.getOrPut(communityId) { ConcurrentHashMap() }[userId] = status
    }

    /** The answer for a community path of user [userId], or null when [path] is none of them (or a term search). */
    fun serve(method: String, path: String, url: HttpUrl, userId: String, json: (Int, String) -> MockResponse): MockResponse? {
        val communities = search.senders.filter { it.type == "workspace" }
        if (method == "GET" && path == "/web/workspaces") {
            if (url.queryParameter("term") != null) return null
            val ids = url.queryParameterValues("workspaceIds").filterNotNull()
            if (ids.isNotEmpty()) {
                return json(200, communities.filter { it.id in ids }.joinToString(",", "[", "]") { communityJson(it, userId) })
            }
            // A membership filter ("membershipStatus=INVITED", sent encoded once more) lists only those of that status.
            val status = java.net.URLDecoder.decode(url.queryParameter("filters").orEmpty(), "UTF-8").substringAfter("membershipStatus=", "")
            val all = communities.filter { status.isEmpty() || statusOf(it.id, userId) == status }.sortedBy { it.name.lowercase() }
            val size = url.queryParameter("_pageSize")?.toIntOrNull() ?: 20
            val page = url.queryParameter("_page")?.toIntOrNull() ?: 0
            val content = all.drop(page * size).take(size)
            return json(200, """{"first":${page == 0},"last":${(page + 1) * size >= all.size},"totalPages":${(all.size + size - 1) / size},""" +
                """"totalElements":${all.size},"numberOfElements":${content.size},"number":$page,"size":$size,""" +
                """"content":${content.joinToString(",", "[", "]") { communityJson(it, userId) }}}""")
        }
        // A community's members (joined or admins), a page at a time, each as its user.
        Regex("/web/workspaces/([^/]+)/members").matchEntire(path)?.takeIf { method == "GET" }?.let { m ->
            val community = communities.firstOrNull { it.id == m.groupValues[1] || it.name == m.groupValues[1] }
                ?: return json(404, """{"errorStatus":"NOT_FOUND"}""")
            val all = memberships[community.id]?.filterValues { it == "APPROVED" || it == "ADMIN" }?.keys?.sorted().orEmpty()
            val size = url.queryParameter("_pageSize")?.toIntOrNull() ?: 20
            val page = url.queryParameter("_page")?.toIntOrNull() ?: 0
            val content = all.drop(page * size).take(size)
            return json(200, """{"first":${page == 0},"last":${(page + 1) * size >= all.size},"totalElements":${all.size},""" +
                """"numberOfElements":${content.size},"number":$page,"size":$size,"content":${content.joinToString(",", "[", "]") { memberJson(it, url.host) }}}""")
        }
        Regex("/web/workspaces/([^/]+)(/users/(join|leave))?").matchEntire(path)?.let { m ->
            val community = communities.firstOrNull { it.id == m.groupValues[1] || it.name == m.groupValues[1] }
                ?: return json(404, """{"errorStatus":"NOT_FOUND"}""")
            return when {
                method == "GET" && m.groupValues[2].isEmpty() -> json(200, communityJson(community, userId))
                method == "PUT" && m.groupValues[3] == "join" -> {
                    setStatus(community.id, userId, "APPROVED")
                    json(200, """{"status":"APPROVED"}""")
                }
                method == "PUT" && m.groupValues[3] == "leave" -> {
                    memberships[community.id]?.remove(userId)
                    MockResponse().setResponseCode(200)
                }
                else -> null
            }
        }
        return null
    }

    private fun communityJson(s: SearchStore.Sender, userId: String): String {
        val members = memberships[s.id]?.values?.count { it == "APPROVED" || it == "ADMIN" } ?: 0
        return """{"id":"${s.id}","slug":"${s.id}","typeName":"workspace","displayName":${quote(s.name)},"name":${quote(s.name)},""" +
            """"displayNameInitials":${quote(s.name.take(1).uppercase())},"description":${quote(s.description)},""" +
            """"visibility":"${if (s.id in protectedIds) "PROTECTED" else "PUBLIC"}","public":${s.id !in protectedIds},"published":true,"memberCount":$members,""" +
            """"membershipStatus":"${statusOf(s.id, userId)}","imageUrls":{},""" +
            // The community's navigation: each of its apps as an entry of its own.
            """"appNavigation":${appsOf(s.id).joinToString(",", "[", "]") { """{"name":${quote(it.name)},"apps":["${it.id}"]}""" }}}"""
    }

    private fun quote(value: String) = "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""
}
