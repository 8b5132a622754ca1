/*
 * Holds one wiki article search result, deserialized through kotlinx.serialization. From its
 * constructor values it derives a display title and three strings read by key from the target's
 * params. Equality, hashing and toString cover only the seven constructor properties and leave out
 * the derived values.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
class WikiArticleItem(
    val id: String,
    val modifiedDate: Long? = 0,
    val context: SearchDataContext?,
    val title: String? = "",
    val defaultTitle: String? = "",
    val textContent: String? = "",
    val target: SearchDataTarget? = null
): FormFieldBase() {
    /**
     * The first non-null of title, textContent and defaultTitle wins, so an empty title still
     * beats textContent. A title omitted from the input defaults to "" and hides textContent,
     * while an explicit null title with textContent "abc" yields "abc".
     */
    val displayTitle: String = title ?: textContent ?: defaultTitle ?: ""
    /**
     * A missing target, params or key yields "" rather than null.
     */
    val senderId = target?.params?.get("senderId") ?: ""
    val appId = target?.params?.get("appId") ?: ""
    val senderType = target?.params?.get("senderType") ?: ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WikiArticleItem) return false

        if (id != other.id) return false
        if (modifiedDate != other.modifiedDate) return false
        if (context != other.context) return false
        if (title != other.title) return false
        if (defaultTitle != other.defaultTitle) return false
        if (textContent != other.textContent) return false
        if (target != other.target) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the properties with a multiplier of 31, in the same order as equals and with 0
        // for null properties, so equal items hash equally.
        var result = id.hashCode()
        result = 31 * result + (modifiedDate?.hashCode() ?: 0)
        result = 31 * result + (context?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (defaultTitle?.hashCode() ?: 0)
        result = 31 * result + (textContent?.hashCode() ?: 0)
        result = 31 * result + (target?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "WikiArticleItem(" +
                "id=$id, " +
                "modifiedDate=$modifiedDate, " +
                "context=$context, " +
                "title=$title, " +
                "defaultTitle=$defaultTitle, " +
                "textContent=$textContent, " +
                "target=$target" +
                ")"
}
