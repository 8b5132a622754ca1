/*
 * Holds one search context entry. id and target are required, while displayName, initials and
 * imageUrls default to "", "" and ImageUrls2.EMPTY when omitted. SearchDataContextSerializer
 * handles the wire form and applies the same defaults on decode, and equals, hashCode and toString
 * cover all five properties.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable(with = SearchDataContextSerializer::class)
class SearchDataContext(
    val id: String,
    val displayName: String? = "",
    val initials: String? = "",
    val imageUrls: ImageUrls2? = ImageUrls2.EMPTY,
    val target: SearchDataTarget2
) {
    /**
     * Comparison includes imageUrls and target, delegating to their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchDataContext) return false

        if (id != other.id) return false
        if (displayName != other.displayName) return false
        if (initials != other.initials) return false
        if (imageUrls != other.imageUrls) return false
        if (target != other.target) return false

        return true
    }

    /**
     * The nullable hashCode extension lets a null displayName, initials or imageUrls contribute 0.
     * The fold uses the same five fields as equals, so equal contexts hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + initials.hashCode()
        result = 31 * result + imageUrls.hashCode()
        result = 31 * result + target.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchDataContext(" +
                "id=$id, " +
                "displayName=$displayName, " +
                "initials=$initials, " +
                "imageUrls=$imageUrls, " +
                "target=$target)"
    }
}
