/*
 * Widget settings with no extra fields; the key-only constructor sets hideMobile to true.
 */
package app.model2

import kotlinx.serialization.Serializable

@Serializable
data class UnknownWidgetSettings(override val hideMobile:Boolean, override val key:String = "") : WidgetSettings() {
    constructor(key: String) : this(true, key)
}
