/*
 * Holds a nullable display name, name and SlugParams. DEFAULT fills these with empty strings and
 * SlugParams.EMPTY instead of nulls.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class Target(
    val displayName: String?,
    val name: String?,
    val params: SlugParams?,
) {
    /** Decoding constructor: all three keys must be read (bits 0 to 2 of [seen]). */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(seen: Int, displayName: String?, name: String?, params: SlugParams?) : this(displayName, name, params) {
        // This parses as (seen and 7) != 7. For example, seen 5 lacks bit 1, so name is reported
        // as missing.
        if (seen and 7 != 7) kotlinx.serialization.internal.throwMissingFieldException(seen, 7, TargetSerializer.descriptor)
    }

    companion object {
        val DEFAULT = Target("", "", SlugParams.EMPTY)
    }
}
