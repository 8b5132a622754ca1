package app.model2

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so an entry with no fields decodes to visible, empty key and no
 * article.
 */
@Serializable
data class WikiArticleWidgetSettings(
    val hideMobile: Boolean = false,
    val key: String = "",
    val articleId: String? = null
): TimelineEntry()
