/*
 * Serializable wiki-article widget settings with an optional article id and defaulted hideMobile
 * and key.
 */
package app.model2

import kotlinx.serialization.Serializable

@Serializable
data class WikiArticleWidgetSettings(
    override val hideMobile: Boolean = false,
    override val key: String = "",
    val articleId: String? = null
): WidgetSettings()
