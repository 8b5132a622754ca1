/*
 * Serializable timeline entry with a required id and item type, optional fields that fall back to
 * defaults when absent from the input, and a title chosen from the author or a default. Equality
 * and hashing cover every constructor property except subtitle, the only var, so changing subtitle
 * on an item held in a hash-based collection leaves its hash unchanged.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
public class `TimelineItem`(
  public val id: String,
  public val modifiedDate: Long? = 0L,
  public val itemType: String,
  public val content: String? = "",
  public val defaultTitle: String? = "",
  public val `data`: TimelineData? = null,
  public val author: SenderData? = null,
  public val recipient: SenderData? = null,
  public var subtitle: String? = null,
) : FormFieldBase() {
  /** Decoding constructor: id and itemType must be read (bits 0 and 2 of [seen]); an unread optional field keeps its default. */
  @OptIn(kotlinx.serialization.InternalSerializationApi::class)
  public constructor(
    seen: Int, id: String?, modifiedDate: Long?, itemType: String?, content: String?, defaultTitle: String?,
    data: TimelineData?, author: SenderData?, recipient: SenderData?, postMessageExcerpts: String?,
  ) : this(
    id ?: "".also { kotlinx.serialization.internal.throwMissingFieldException(seen, 5, TimelineItemSerializer.descriptor) },
    if (seen and 2 != 0) modifiedDate else 0L,
    itemType ?: "".also { kotlinx.serialization.internal.throwMissingFieldException(seen, 5, TimelineItemSerializer.descriptor) },
    if (seen and 8 != 0) content else "",
    if (seen and 16 != 0) defaultTitle else "",
    data, author, recipient, postMessageExcerpts,
  )

  /** The id under the name that TimelineItemSerializer writes it from. */
  public val itemId: String get() = id

  /**
   * When the author and recipient ids match, including when both are null or both parties are
   * missing, the title is the author's display name; otherwise it is defaultTitle. Either branch
   * falls back to an empty string, so an item with no author and no recipient always yields ""
   * whatever its defaultTitle.
   */
  public fun resolveTitle(): String = if (author?.id == recipient?.id) author?.displayName ?:
      "" else defaultTitle ?: ""

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class !== other::class) return false

    other as TimelineItem

    if (id != other.id) return false
    if (modifiedDate != other.modifiedDate) return false
    if (itemType != other.itemType) return false
    if (content != other.content) return false
    if (defaultTitle != other.defaultTitle) return false
    if (`data` != other.`data`) return false
    if (author != other.author) return false
    if (recipient != other.recipient) return false

    return true
  }

  override fun hashCode(): Int {
    // Combines the same eight fields as equals with the 31 multiplier; null fields contribute 0.
    var result = id.hashCode()
    result = 31 * result + (modifiedDate?.hashCode() ?: 0)
    result = 31 * result + itemType.hashCode()
    result = 31 * result + (content?.hashCode() ?: 0)
    result = 31 * result + (defaultTitle?.hashCode() ?: 0)
    result = 31 * result + (`data`?.hashCode() ?: 0)
    result = 31 * result + (author?.hashCode() ?: 0)
    result = 31 * result + (recipient?.hashCode() ?: 0)
    return result
  }

  /**
   * Leaves out subtitle, like equals and hashCode.
   */
  override fun toString(): String = "TimelineItem(id=$id, modifiedDate=$modifiedDate, itemType=$itemType, content=$content, defaultTitle=$defaultTitle, data=${`data`}, author=$author, recipient=$recipient)"
}
