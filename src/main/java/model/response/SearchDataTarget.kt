/*
 * Serializable search target whose name and displayName are nullable and default to empty strings,
 * while params has no default and is required.
 */
package model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Example for the decoding constructor: seen = 4 keeps params and sets name and displayName to "";
 * if params is null, throwMissingFieldException is called with seen and the expected bit 4.
 */
@Serializable
data class SearchDataTarget(
    val name: String? = "",
    val displayName: String? = "",
    val params: Map<String, String>
) {
    /** Decoding constructor: bits 0 to 2 of [seen] tell which of name, displayName and params were read. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, name: String?, displayName: String?, params: Map<String, String>?) : this(
        if (seen and 1 != 0) name else "",
        if (seen and 2 != 0) displayName else "",
        params ?: emptyMap<String, String>().also { throwMissingFieldException(seen, 4, SearchDataTargetSerializer.descriptor) },
    )

    companion object {
        /** The element serializers that SearchDataTargetSerializer reads by index. */
        val `$childSerializers`: Array<Lazy<KSerializer<*>>>
            get() = arrayOf(lazy { String.serializer() }, lazy { String.serializer() }, lazy { MapSerializer(String.serializer(), String.serializer()) })
    }
}
