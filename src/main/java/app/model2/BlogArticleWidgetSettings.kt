package app.model2

import kotlinx.serialization.Serializable

/**
 * Defaults let "hideMobile", "key" and "articleId" be left out of input.
 */
@Serializable
data class BlogArticleWidgetSettings(
		val hideMobile: Boolean = false,
		val key: String = "",
		val articleId: String? = null
) : TimelineEntry()
