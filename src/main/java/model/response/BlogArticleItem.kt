/*
 * Holds one blog article entry for kotlinx.serialization and derives display values once, at
 * construction. The sender and app identifiers are read by key from the target's params. Equality,
 * hashing and text output cover only the eight constructor properties.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
public class BlogArticleItem(
    public val id: String,
    public val context: SearchDataContext?,
    public val modifiedDate: Long? = 0,
    public val title: String? = "",
    public val teaserText: String? = "",
    public val imageUrls: TeaserImageUrls? = TeaserImageUrls.EMPTY,
    public val defaultTitle: String? = "",
    public val target: SearchDataTarget? = null,
) : FormFieldBase() {

    /**
     * Only a null title falls back to defaultTitle and then to an empty string, so title=null with
     * defaultTitle="News" gives "News", while any non-null title is used as is.
     */
    public val displayTitle: String = title ?: defaultTitle ?: ""
    /**
     * A null target, null params or absent key each yield an empty string, and appId and
     * senderType follow the same rule.
     */
    public val senderId: String = target?.params?.get("senderId") ?: ""
    public val appId: String = target?.params?.get("appId") ?: ""
    public val senderType: String = target?.params?.get("senderType") ?: ""

    /**
     * The derived properties are not compared, since they are computed from title, defaultTitle
     * and target, which are.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlogArticleItem) return false
        if (id != other.id) return false
        if (context != other.context) return false
        if (modifiedDate != other.modifiedDate) return false
        if (title != other.title) return false
        if (teaserText != other.teaserText) return false
        if (imageUrls != other.imageUrls) return false
        if (defaultTitle != other.defaultTitle) return false
        if (target != other.target) return false
        return true
    }

    /**
     * Folds the same eight fields as equals with multiplier 31, and a null field adds 0, so equal
     * objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (context?.hashCode() ?: 0)
        result = 31 * result + (modifiedDate?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (teaserText?.hashCode() ?: 0)
        result = 31 * result + (imageUrls?.hashCode() ?: 0)
        result = 31 * result + (defaultTitle?.hashCode() ?: 0)
        result = 31 * result + (target?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BlogArticleItem(id=$id, context=$context, modifiedDate=$modifiedDate, title=$title, teaserText=$teaserText, imageUrls=$imageUrls, defaultTitle=$defaultTitle, target=$target)"
    }
}
