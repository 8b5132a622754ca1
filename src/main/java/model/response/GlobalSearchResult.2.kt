/*
 * Holds one global search hit, with a wrapped slot for each result kind. Every slot defaults to
 * null, so kinds missing from the payload decode as null.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class GlobalSearchResult(
    val file: TypeWrapper<FileItem>? = null,
    val blogArticle: TypeWrapper<BlogArticleItem>? = null,
    val wikiArticle: TypeWrapper<WikiArticleItem>? = null,
    val page: TypeWrapper<PageItem>? = null,
    val timelineItem: TypeWrapper<TimelineItem>? = null,
    val workspace: TypeWrapper<WorkspaceItem>? = null,
    val event: TypeWrapper<EventItem>? = null,
    val user: TypeWrapper<UserItem>? = null,
) {
    companion object
}
