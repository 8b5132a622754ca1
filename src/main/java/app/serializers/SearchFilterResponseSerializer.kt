/*
 * Converts a SearchFilterResponse with four required elements to and from a structure: id and name
 * as strings, created and modified as longs. childSerializers, the descriptor, writeSelf and
 * deserialize all share one index order, and each index owns one bit of a seen mask: 1, 2, 4 and
 * 8. Decoding reads fixed-order or indexed input, then a single check against mask 15 rejects any
 * object missing one of the four before it is built.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.SearchFilterResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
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
object SearchFilterResponseSerializer :
    GeneratedSerializer<SearchFilterResponse> {

    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SearchFilterResponse") {
            element("id", childSerializers()[0].descriptor, isOptional = false)
            element("created", childSerializers()[1].descriptor, isOptional = false)
            element("modified", childSerializers()[2].descriptor, isOptional = false)
            element("name", childSerializers()[3].descriptor, isOptional = false)
        } }

    /**
     * Index order is 0 id, 1 created, 2 modified, 3 name. Changing it requires the same change in
     * writeSelf and in the when branches of deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), Long.serializer(), Long.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: SearchFilterResponse) {
        val encoder = encoder.beginStructure(descriptor)
        writeSelf(value, encoder, descriptor)
        encoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SearchFilterResponse {
        val dec = decoder.beginStructure(descriptor)
        var id: String? = null
        // The longs start at 0 only because primitives need an initial value; the missing-field
        // check below, not this value, catches an absent created or modified.
        var created = 0L
        var modified = 0L
        var name: String? = null
        var seenMask: Int
        if (dec.decodeSequentially()) {
            id = dec.decodeStringElement(descriptor, 0)
            created = dec.decodeLongElement(descriptor, 1)
            modified = dec.decodeLongElement(descriptor, 2)
            name = dec.decodeStringElement(descriptor, 3)
            // 15 is bits 1, 2, 4 and 8 combined, because sequential input always carries all four
            // elements.
            seenMask = 15
        } else {
            var reading = true
            seenMask = 0
            while (reading) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        id = dec.decodeStringElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        created = dec.decodeLongElement(descriptor, 1)
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        modified = dec.decodeLongElement(descriptor, 2)
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        name = dec.decodeStringElement(descriptor, 3)
                        seenMask = seenMask or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // Example: input with id, created and name but no modified gives seenMask 1 or 2 or 8 =
        // 11. 11 and 15 is 11, not 15, so the call throws naming modified. Passing this check also
        // means the casts of id and name below see decoded strings.
        throwMissingFieldException(seenMask, 15, descriptor)
        return SearchFilterResponse(
            id = id as String,
            created = created,
            modified = modified,
            name = name as String,
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: SearchFilterResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Elements are written in index order 0 to 3, the same order in which sequential decoding
        // reads them back.
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeLongElement(serialDesc, 1, value.created)
        output.encodeLongElement(serialDesc, 2, value.modified)
        output.encodeStringElement(serialDesc, 3, value.name)
    }
}
