package model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so absent categories decode without error; the snake_case property
 * names are the JSON keys.
 */
@Serializable
@SerialName("com.haiilo.mobile.shared.data.model.response.GlobalSearchResult")
data class GlobalSearchResult (
    val file: TypeWrapper? = null,
    val blog_article: TypeWrapper? = null,
    val wiki_article: TypeWrapper? = null,
    val page : TypeWrapper? = null,
    val timeline_item: TypeWrapper? = null,
    val workspace : TypeWrapper? = null,
    val event : TypeWrapper? = null,
    val user : TypeWrapper? = null
)
