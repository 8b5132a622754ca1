/*
 * Holds the divider widget's settings: hideMobile, key and an optional text, each with a default.
 * It compares, hashes and prints by exactly those three values, so equal settings also hash alike.
 */
package app.model2

import kotlinx.serialization.Serializable

@Serializable
public class DividerWidgetSettings(
    public override val hideMobile: Boolean = false,
    public override val key: String = "",
    public val text: String? = null,
) : WidgetSettings() {

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DividerWidgetSettings) {
            return false
        }
        if (hideMobile != other.hideMobile) {
            return false
        }
        if (key != other.key) {
            return false
        }
        if (text != other.text) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // Folds the fields with multiplier 31; a null text adds 0 instead of failing.
        val result = (hideMobile.hashCode() * 31 + key.hashCode()) * 31
        return result + (text?.hashCode() ?: 0)
    }

    public override fun toString(): String =
        "DividerWidgetSettings(hideMobile=$hideMobile, key=$key, text=$text)"
}
