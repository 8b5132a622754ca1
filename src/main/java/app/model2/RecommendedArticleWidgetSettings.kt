/*
 * Widget settings in which articleCount and both teaser flags must be supplied; layout and title
 * default to null, hideMobile to false.
 */
package app.model2

import kotlinx.serialization.Serializable

@Serializable
data class RecommendedArticleWidgetSettings(
		override val hideMobile: Boolean = false,
		override val key: String = "",
		val articleCount: Int,
		val showTeaserText: Boolean,
		val showTeaserImage: Boolean,
		val layout: String? = null,
		override val title: String? = null
) : WidgetSettings()
