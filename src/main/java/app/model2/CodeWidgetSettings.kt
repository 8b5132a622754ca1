/*
 * Serializable widget settings that hold optional script, style and markup content, with key
 * defaulting to an empty string.
 */
package app.model2

import kotlinx.serialization.Serializable

@Serializable
data class CodeWidgetSettings (
        override val hideMobile: Boolean,
        override val key:String = "",

        val jsContent: String? = null,
        val cssContent: String? = null,
        val htmlContent: String? = null
) : WidgetSettings() {
    /**
     * Takes the same values with key first and hideMobile last, and forwards them to the primary
     * constructor.
     */
    constructor(key: String, jsContent: String?, cssContent: String?, htmlContent: String?, hideMobile: Boolean) :
            this(hideMobile, key, jsContent, cssContent, htmlContent)
}
