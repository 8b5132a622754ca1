/*
 * Serializable pair of an optional id and slug, compared by value, with one shared empty instance.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
public class `Params`(
  public val id: String?,
  public val slug: String?,
) {
  /**
   * Fills both fields with empty strings rather than null, so EMPTY does not equal Params(null,
   * null).
   */
  public constructor() : this("", "")

  public override fun toString(): String = "Params(id=$id, slug=$slug)"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class !== other::class) return false

    other as Params

    if (id != other.id) return false
    if (slug != other.slug) return false

    return true
  }

  public override fun hashCode(): Int {
    // Null fields hash as 0, so Params(null, null) hashes to 0; the same two fields drive equals,
    // keeping the two consistent.
    var result = id?.hashCode() ?: 0
    result = 31 * result + (slug?.hashCode() ?: 0)
    return result
  }

  /** Decoding constructor: both keys must be read (bits 0 and 1 of [seen]). */
  @OptIn(kotlinx.serialization.InternalSerializationApi::class)
  public constructor(seen: Int, id: String?, slug: String?) : this(id, slug) {
    // For example, seen = 1 (only id read) gives 1 and 3 = 1, which is not 3, so decoding throws.
    if (seen and 3 != 3) kotlinx.serialization.internal.throwMissingFieldException(seen, 3, TargetParamsSerializer.descriptor)
  }

  /** The id and slug under the names that TargetParamsSerializer reads. */
  public val paramId: String? get() = id
  public val paramSlug: String? get() = slug

  public companion object {
    public val EMPTY: Params = Params()
  }
}
