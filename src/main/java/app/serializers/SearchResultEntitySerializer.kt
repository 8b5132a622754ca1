/*
 * Serializes SearchResultEntityResponse with kotlinx.serialization. It covers three required
 * strings (id, displayName and excerpt) and three optional nullable elements: a Long named
 * modified and the nested objects sender and target. The nested objects go through
 * SenderItemResponseSerializer and SearchTargetResponseSerializer, wrapped as nullable, so those
 * serializers' own rules apply inside this structure. Element indices 0 to 5 tie together the
 * descriptor, childSerializers, the seen bit mask in deserialize and writeSelf. Decoding gathers
 * values in locals and builds the response once the structure is closed, while encoding always
 * writes the three strings and only the optional parts that hold values.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.SearchResultEntityResponse
import com.quaranix.messenger.android.io.model.receive.SearchTargetResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object SearchResultEntitySerializer : GeneratedSerializer<SearchResultEntityResponse> {
    /**
     * Built lazily on first access. The three string elements are marked required and the last
     * three optional, in the same order the other methods use.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SearchResultEntityResponse") {
        element("id", childSerializers()[0].descriptor, isOptional = false)
        element("displayName", childSerializers()[1].descriptor, isOptional = false)
        element("excerpt", childSerializers()[2].descriptor, isOptional = false)
        element("modified", childSerializers()[3].descriptor, isOptional = true)
        element("sender", childSerializers()[4].descriptor, isOptional = true)
        element("target", childSerializers()[5].descriptor, isOptional = true)
    } }

    /**
     * Returns a new array on each call, in descriptor order. Entries 4 and 5 are the nested object
     * serializers made nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Long.serializer().nullable,
            SenderItemResponseSerializer.nullable,
            SearchTargetResponseSerializer.nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SearchResultEntityResponse {
        // The strings start empty because their types are non-null. Each is overwritten when its
        // element is read.
        var id = ""
        var displayName = ""
        var excerpt = ""
        var modified: Long? = null
        var sender: SenderItemResponse? = null
        var target: SearchTargetResponse? = null
        // bit mask of the elements found in the input
        var seen = 0
        // idx advances once per element on the sequential path only.
        var idx = 0
        decoder.beginStructure(descriptor).run {
            // In the sequential case all six elements are read in declared order, so seen is set
            // to 63, the six low bits.
            if (decodeSequentially()) { // sequential decoding protocol
                id = decodeStringElement(descriptor, idx++)
                displayName = decodeStringElement(descriptor, idx++)
                excerpt = decodeStringElement(descriptor, idx++)
                modified = decodeNullableSerializableElement(descriptor, idx++, Long.serializer(), modified)
                sender = decodeNullableSerializableElement(descriptor, idx++, SenderItemResponseSerializer, sender)
                target = decodeNullableSerializableElement(descriptor, idx++, SearchTargetResponseSerializer, target)
                seen = 63
            } else
                while (true) {
                    // Each index found sets bit 1 shl index; for example, sender at index 4 sets
                    // 0x10. An index outside 0 to 5 raises UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            id = decodeStringElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            displayName = decodeStringElement(descriptor, 1)
                            seen = seen or 2
                        }
                        2 -> {
                            excerpt = decodeStringElement(descriptor, 2)
                            seen = seen or 4
                        }
                        3 -> {
                            modified = decodeNullableSerializableElement(descriptor, 3, Long.serializer(), modified)
                            seen = seen or 8
                        }
                        4 -> {
                            // The nested object is decoded by its own serializer inside this
                            // structure, and a null in the input leaves sender null.
                            sender = decodeNullableSerializableElement(descriptor, 4, SenderItemResponseSerializer, sender)
                            seen = seen or 0x10
                        }
                        5 -> {
                            target = decodeNullableSerializableElement(descriptor, 5, SearchTargetResponseSerializer, target)
                            seen = seen or 0x20
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            endStructure(descriptor)
        }
        throwMissingFieldException(seen, 7, descriptor)
        // The required strings go in exactly as read. Each optional field is kept only if its bit
        // is set, so for input without modified, seen lacks 8 and modified comes out null.
        return SearchResultEntityResponse(
            id = id,
            displayName = displayName,
            excerpt = excerpt,
            modified = if (seen and 8 != 0) modified else null,
            sender = if (seen and 16 != 0) sender else null,
            target = if (seen and 32 != 0) target else null,
        )
    }

    override fun serialize(encoder: Encoder, value: SearchResultEntityResponse) {
        return encoder.beginStructure(descriptor).run {
            writeSelf(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: SearchResultEntityResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // The three required strings are written first and unconditionally, in descriptor order.
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.displayName)
        output.encodeStringElement(serialDesc, 2, value.excerpt)
        // Optional elements are skipped when null unless the format's shouldEncodeElementDefault
        // asks for them. The casts below rely on the order of childSerializers.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.modified != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<Long>, value.modified)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.sender != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<SenderItemResponse>, value.sender)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.target != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<SearchTargetResponse>, value.target)
        }
    }
}
