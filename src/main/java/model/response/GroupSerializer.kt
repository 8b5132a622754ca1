/*
 * Converts Group to and from kotlinx.serialization formats by hand, using library-internal APIs
 * that the file-level suppressions and opt-in make reachable. The descriptor lists seven required
 * elements, and childSerializers gives each a nullable String or Int serializer at the same index.
 * deserialize reads elements either in fixed order or by index, records each seen element as one
 * bit of a mask, and rejects input that lacks any of them. serialize hands all seven properties,
 * nulls included, to the encoder in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Hand-written serializer for Group that mirrors the plugin's output; element order here, in
 * childSerializers and in both directions must stay in step.
 */
object GroupSerializer : GeneratedSerializer<Group> {
    /**
     * The serial name is fixed independently of the Kotlin class name, so renaming Group leaves
     * the wire format unchanged.
     */
    private val serialDescriptor =
        PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.Group", this, 7)

    /**
     * Elements are registered in constructor order, which gives indexes 0 to 6. The false flag
     * marks each as required, so a key may carry null but must be present.
     */
    init {
        serialDescriptor.addElement("created", false)
        serialDescriptor.addElement("displayName", false)
        serialDescriptor.addElement("id", false)
        serialDescriptor.addElement("modified", false)
        serialDescriptor.addElement("remoteGroupId", false)
        serialDescriptor.addElement("roleCount", false)
        serialDescriptor.addElement("userCount", false)
    }

    override val descriptor: SerialDescriptor = serialDescriptor

    /**
     * Each entry matches the element of the same index. The Int serializers at 5 and 6 belong to
     * roleCount and userCount, and all seven entries are nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): Group {
        // i is a presence mask in which element k sets bit 1 shl k, so seven present elements give
        // 127.
        var i: Int
        var _created: String? = null
        var _displayName: String? = null
        var _id: String? = null
        var _modified: String? = null
        var _remoteGroupId: String? = null
        var _roleCount: Int? = null
        var _userCount: Int? = null
        val beginStructure = decoder.beginStructure(descriptor)
        // When the decoder reports that it delivers elements sequentially, each index is read once
        // in order with null as the previous value, and the mask is set to 127 directly.
        if (beginStructure.decodeSequentially()) {
            _created = beginStructure.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            _displayName = beginStructure.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            _id = beginStructure.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            _modified = beginStructure.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            _remoteGroupId = beginStructure.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            _roleCount = beginStructure.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), null)
            _userCount = beginStructure.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), null)
            i = 127
        } else {
            var z = true
            i = 0
            // Otherwise the loop asks for the next index until it gets -1, so keys may arrive in
            // any order.
            while (z) {
                // Any index outside 0 to 6 ends decoding with UnknownFieldException.
                when (val u = beginStructure.decodeElementIndex(descriptor)) {
                    -1 -> z = false
                    0 -> {
                        // The value read so far is handed to the decoder as the previous value,
                        // which matters when the same key appears more than once.
                        _created = beginStructure.decodeNullableSerializableElement(descriptor, 0, String.serializer(), _created)
                        i = i or 1
                    }
                    1 -> {
                        _displayName = beginStructure.decodeNullableSerializableElement(descriptor, 1, String.serializer(), _displayName)
                        i = i or 2
                    }
                    2 -> {
                        _id = beginStructure.decodeNullableSerializableElement(descriptor, 2, String.serializer(), _id)
                        i = i or 4
                    }
                    3 -> {
                        _modified = beginStructure.decodeNullableSerializableElement(descriptor, 3, String.serializer(), _modified)
                        i = i or 8
                    }
                    4 -> {
                        _remoteGroupId = beginStructure.decodeNullableSerializableElement(descriptor, 4, String.serializer(), _remoteGroupId)
                        i = i or 16
                    }
                    5 -> {
                        _roleCount = beginStructure.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), _roleCount)
                        i = i or 32
                    }
                    6 -> {
                        _userCount = beginStructure.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), _userCount)
                        i = i or 64
                    }
                    else -> throw UnknownFieldException(u)
                }
            }
        }
        // The structure is closed before the presence check, so the decoder finishes the object
        // before any missing field is reported.
        beginStructure.endStructure(descriptor)
        // all seven fields are required
        if (127 != (i and 0x7f)) {
            // Example: input lacking userCount leaves i at 63. Since 63 and 0x7f is 63, not 127,
            // this throws and reports the missing bit from the mask and the descriptor.
            throwMissingFieldException(i, 127, descriptor)
        }
        // Null values pass through unchanged; only an absent key is rejected.
        return Group(_created, _displayName, _id, _modified, _remoteGroupId,_roleCount, _userCount)
    }

    override fun serialize(encoder: Encoder, value: Group) {
        // Writes every element in index order without consulting shouldEncodeElementDefault, so
        // null properties are handed to the encoder as nulls rather than skipped here.
        val target = encoder.beginStructure(descriptor)
        target.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.created)
        target.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.displayName)
        target.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.id)
        target.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.modified)
        target.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.remoteGroupId)
        target.encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.roleCount)
        target.encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.userCount)
        // endStructure closes the object opened by beginStructure, so all seven elements must be
        // written before this call.
        target.endStructure(descriptor)
    }
}
