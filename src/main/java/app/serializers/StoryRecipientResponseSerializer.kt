/*
 * Converts StoryRecipientResponse to and from kotlinx.serialization formats with a hand-written
 * GeneratedSerializer of four elements. id, name and type are required strings, and imageUrl is an
 * optional nullable string. deserialize records each element it sees as a bit in an Int and checks
 * the required bits before building the object. serialize always writes the three required fields
 * and writes imageUrl only when it is non-null or defaults are requested.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.StoryRecipientResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object StoryRecipientResponseSerializer : GeneratedSerializer<StoryRecipientResponse> {
    override val descriptor: SerialDescriptor

    init {
        descriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.StoryRecipientResponse") {
            // isOptional = false makes indices 0 to 2 required. Their bits, 1, 2 and 4, add up to
            // the mask 7 checked in deserialize.
            element("id", childSerializers()[0].descriptor, isOptional = false)
            element("name", childSerializers()[1].descriptor, isOptional = false)
            element("type", childSerializers()[2].descriptor, isOptional = false)
            // This is the only optional element, and an absent value becomes null.
            element("imageUrl", childSerializers()[3].descriptor, isOptional = true)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): StoryRecipientResponse {
        val thisDescriptor = descriptor
        val composite = decoder.beginStructure(thisDescriptor)
        var _id: String? = null
        var _name: String? = null
        var _type: String? = null
        var _imageUrl: String? = null
        // Bit i is set once element i has been decoded: 1 for id, 2 for name, 4 for type and 8 for
        // imageUrl.
        var flags = 0
        if (composite.decodeSequentially()) { // sequential decoding protocol
            _id = composite.decodeStringElement(thisDescriptor, 0)
            _name = composite.decodeStringElement(thisDescriptor, 1)
            _type = composite.decodeStringElement(thisDescriptor, 2)
            _imageUrl = composite.decodeNullableSerializableElement(thisDescriptor, 3, String.serializer(), null)
            // 0xf sets all four bits because the sequential protocol delivers every element.
            flags = 0xf
        } else {
            loop@ while (true) {
                // Any index other than 0 to 3 aborts with UnknownFieldException carrying that
                // index.
                when (val index = composite.decodeElementIndex(thisDescriptor)) {
                    DECODE_DONE -> break@loop
                    0 -> {
                        _id = composite.decodeStringElement(thisDescriptor, 0)
                        flags = flags or 1
                    }
                    1 -> {
                        _name = composite.decodeStringElement(thisDescriptor, 1)
                        flags = flags or 2
                    }
                    2 -> {
                        _type = composite.decodeStringElement(thisDescriptor, 2)
                        flags = flags or 4
                    }
                    3 -> {
                        // The earlier imageUrl is passed as the previous value, so a repeated
                        // element decodes with the first result available.
                        _imageUrl = composite.decodeNullableSerializableElement(thisDescriptor, 3, String.serializer(), _imageUrl)
                        flags = flags or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(thisDescriptor)
        // Checks the seen bits against mask 7, which covers the three required elements, before
        // the as String casts below rely on them. Example: flags 11, binary 1011, lacks bit 4, the
        // bit for type.
        throwMissingFieldException(flags, 7, descriptor)
        // imageUrl keeps its decoded value, even an explicit null, only when bit 8 is set.
        // Otherwise it is null.
        return StoryRecipientResponse(
            id = _id as String,
            name = _name as String,
            type = _type as String,
            imageUrl = if (flags and 8 != 0) _imageUrl else null,
        )
    }

    override fun serialize(encoder: Encoder, value: StoryRecipientResponse) {
        val serialDescriptor = descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        writeSelf(value, composite, serialDescriptor)
        composite.endStructure(serialDescriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: StoryRecipientResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // The required elements are written unconditionally because the descriptor marks them
        // non-optional and deserialize demands them.
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.name)
        output.encodeStringElement(serialDesc, 2, value.type)
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.imageUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String>, value.imageUrl)
        }
    }
}
