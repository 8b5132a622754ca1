package model.response

import kotlinx.serialization.Serializable

/**
 * All properties default to null, so only the matching type's key needs to be present and the
 * others stay null.
 */
@Serializable
data class GlobalSearchResult(
    val file: TypeWrapper? = null,
    val blogArticle: TypeWrapper? = null,
    val wikiArticle: TypeWrapper? = null,
    val page: TypeWrapper? = null,
    val timelineItem: TypeWrapper? = null,
    val workspace: TypeWrapper? = null,
    val event: TypeWrapper? = null,
    val user: TypeWrapper? = null,
) {
    companion object
}
