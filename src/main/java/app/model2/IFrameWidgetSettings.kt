/*
 * Carries an iframe widget's settings for kotlinx.serialization. Url, height and scrolling are
 * nullable and default to null, so a payload may omit them. HideMobile has no default and must be
 * present, while key falls back to an empty string.
 */
package app.model2

import kotlinx.serialization.Serializable

@Serializable
class IFrameWidgetSettings(
    override val hideMobile: Boolean,
    override val key: String = "",
    val url: String? = null,
    val height: Int? = null,
    val scrolling: Boolean? = null
) : WidgetSettings() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IFrameWidgetSettings) return false

        if (hideMobile != other.hideMobile) return false
        if (key != other.key) return false
        if (url != other.url) return false
        if (height != other.height) return false
        if (scrolling != other.scrolling) return false

        return true
    }

    /**
     * Uses the 31-multiplier pattern over the same five fields that equals compares, with a null
     * field counting as 0, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = hideMobile.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (scrolling?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "IFrameWidgetSettings(hideMobile=$hideMobile, key=$key, url=$url, height=$height, scrolling=$scrolling)"
    }
}
