package app.model2

import kotlinx.serialization.Serializable

/**
 * Serialized through the generated plugin serializer; only key, htmlContent and translation fields
 * default when absent.
 */
@Serializable
data class RTEWidgetSettings(
    override val hideMobile: Boolean,
    override val key: String = "",
    val htmlContent: String? = null,
    val contentTranslation: String? = null,
    val isTranslationDisplayed: Boolean = false
) : WidgetSettings() {
    // The rich text widget reads the content and its translation under these names.
    val content: String? get() = htmlContent
    val alternativeContent: String? get() = contentTranslation
    val useAlternativeContent: Boolean get() = isTranslationDisplayed
}
