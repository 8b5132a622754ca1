/*
 * Widget settings with optional text, where every field has a default, so decoding requires none.
 */
package app.model2

import kotlinx.serialization.Serializable

@Serializable
data class TextWidgetSettings(
    override val hideMobile: Boolean = false,
    override val key: String = "",
    val text: String? = null
) : WidgetSettings()
