package app.model2

import kotlinx.serialization.Serializable

/**
 * "articleCount", "showTeaserText" and "showTeaserImage" have no default and must be present.
 */
@Serializable
data class RecommendedArticleWidgetSettings(
		val hideMobile: Boolean = false,
		val key: String = "",
		val articleCount: Int,
		val showTeaserText: Boolean,
		val showTeaserImage: Boolean,
		val layout: String? = null,
		val title: String? = null
) : TimelineEntry()
