/*
 * Converts WidgetMediaFileResponse to and from kotlinx.serialization formats as seven elements:
 * four strings, an optional nullable description, a Boolean preview and an Int sortOrderId. All
 * child serializers are built-in, so there is no lazy type lookup. serialize brackets writeSelf,
 * which writes the elements in index order. deserialize reads them sequentially or by index and
 * records each one in a bit mask. That mask must cover every element except description before the
 * object is built. Index numbers, bit values and descriptor order must agree across serialize,
 * deserialize and the descriptor.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.WidgetMediaFileResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

object WidgetMediaFileResponseSerializer : GeneratedSerializer<WidgetMediaFileResponse> {
    /**
     * Built once, on first use; description at index 4 is the only element that may be absent from
     * input.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WidgetMediaFileResponse") {
        element("name", childSerializers()[0].descriptor, isOptional = false)
        element("id", childSerializers()[1].descriptor, isOptional = false)
        element("senderId", childSerializers()[2].descriptor, isOptional = false)
        element("contentType", childSerializers()[3].descriptor, isOptional = false)
        element("description", childSerializers()[4].descriptor, isOptional = true)
        element("preview", childSerializers()[5].descriptor, isOptional = false)
        element("sortOrderId", childSerializers()[6].descriptor, isOptional = false)
    } }

    /**
     * Index i holds the serializer for element i, and description's serializer is nullable so that
     * null can be written and read.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer().nullable, Boolean.serializer(), Int.serializer())

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WidgetMediaFileResponse {
        var name: String? = null
        var id: String? = null
        var senderId: String? = null
        var contentType: String? = null
        var description: String? = null
        // preview and sortOrderId are primitives that start at false and 0. The missing-field
        // check keeps those starting values out of the result when the elements are absent.
        var preview = false
        var sortOrderId = 0
        // Bit i is set once element i has been read.
        var seenFields: Int = 0
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        // Sequential mode reads all seven elements in order and sets seenFields to 127, the seven
        // low bits.
        if (compositeDecoder.decodeSequentially()) {
            name = compositeDecoder.decodeStringElement(serialDescriptor, 0)
            id = compositeDecoder.decodeStringElement(serialDescriptor, 1)
            senderId = compositeDecoder.decodeStringElement(serialDescriptor, 2)
            contentType = compositeDecoder.decodeStringElement(serialDescriptor, 3)
            description = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, String.serializer(), null)
            preview = compositeDecoder.decodeBooleanElement(serialDescriptor, 5)
            sortOrderId = compositeDecoder.decodeIntElement(serialDescriptor, 6)
            seenFields = 127
        } else {
            // In indexed mode, element i sets bit value 2 to the power i, from 1 for name up to 64
            // for sortOrderId. A return of -1 ends the loop, and an index past 6 raises
            // UnknownFieldException. Only description passes its earlier value as the previous
            // value; the other elements are plain reads that overwrite on a repeat.
            while(true) {
                val index = compositeDecoder.decodeElementIndex(serialDescriptor)
                if(index == -1) {
                    break
                }
                if(index != 0) {
                    if(index != 1) {
                        if(index != 2) {
                            if(index != 3) {
                                if(index != 4) {
                                    if(index != 5) {
                                        if(index != 6) {
                                            throw UnknownFieldException(index)
                                        }
                                        seenFields = seenFields or 64
                                        sortOrderId = compositeDecoder.decodeIntElement(serialDescriptor, 6)
                                    } else {
                                        seenFields = seenFields or 32
                                        preview = compositeDecoder.decodeBooleanElement(serialDescriptor, 5)
                                    }
                                } else {
                                    seenFields = seenFields or 16
                                    description = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, String.serializer(), description)
                                }
                            } else {
                                seenFields = seenFields or 8
                                contentType = compositeDecoder.decodeStringElement(serialDescriptor, 3)
                            }
                        } else {
                            seenFields = seenFields or 4
                            senderId = compositeDecoder.decodeStringElement(serialDescriptor, 2)
                        }
                    } else {
                        seenFields = seenFields or 2
                        id = compositeDecoder.decodeStringElement(serialDescriptor, 1)
                    }
                } else {
                    seenFields = seenFields or 1
                    name = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // 111 is 64+32+8+4+2+1, which is every element but description (16). Input lacking only
        // description gives seenFields 111 and passes with description null. Input lacking
        // contentType gives 119, and 119 and 111 is 103 rather than 111, so MissingFieldException
        // is thrown.
        throwMissingFieldException(seenFields, 111, descriptor)
        // The string casts succeed because their bits passed the check. description is taken from
        // input only when bit 16 was set and is null otherwise.
        return WidgetMediaFileResponse(
            name = name as String,
            id = id as String,
            senderId = senderId as String,
            contentType = contentType as String,
            description = if (seenFields and 16 != 0) description else null,
            preview = preview,
            sortOrderId = sortOrderId,
        )
    }

    override fun serialize(encoder: Encoder, value: WidgetMediaFileResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, this.descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WidgetMediaFileResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // Every element except description is written unconditionally.
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.name)
        output.encodeStringElement(serialDesc, 1, value.id)
        output.encodeStringElement(serialDesc, 2, value.senderId)
        output.encodeStringElement(serialDesc, 3, value.contentType)
        // description is skipped when null unless the encoder asks for defaults, so a null
        // description round-trips as an absent element that decodes back to null.
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.description != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<String>, value.description)
        }
        output.encodeBooleanElement(serialDesc, 5, value.preview)
        output.encodeIntElement(serialDesc, 6, value.sortOrderId)
    }
}
