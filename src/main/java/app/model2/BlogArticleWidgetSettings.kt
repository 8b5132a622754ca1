/*
 * Widget settings adding an optional article id to shared hideMobile and key fields.
 */
package app.model2

import kotlinx.serialization.Serializable

@Serializable
data class BlogArticleWidgetSettings(
		override val hideMobile: Boolean = false,
		override val key: String = "",
		val articleId: String? = null
) : WidgetSettings()
