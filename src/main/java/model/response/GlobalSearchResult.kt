/*
 * Serializable container with one optional TypeWrapper per searchable kind, each defaulting to
 * null so absent keys still decode.
 */
package model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.haiilo.mobile.shared.data.model.response.GlobalSearchResult")
data class GlobalSearchResult (
    val file: TypeWrapper<FileItem>? = null,
    val blog_article: TypeWrapper<BlogArticleItem>? = null,
    val wiki_article: TypeWrapper<WikiArticleItem>? = null,
    val page : TypeWrapper<PageItem>? = null,
    val timeline_item: TypeWrapper<TimelineItem>? = null,
    val workspace : TypeWrapper<WorkspaceItem>? = null,
    val event : TypeWrapper<EventItem>? = null,
    val user : TypeWrapper<UserItem>? = null
) {
    /**
     * Empty companion lets extension members be declared on GlobalSearchResult itself.
     */
    companion object
}
