/*
 * Converts SlugParams to and from a structure with two nullable string elements, id and slug, at
 * indices 0 and 1. Decoding collects both values either in fixed order or by key, and ORs one bit
 * per seen element into a mask. It then hands the mask and the values to the SlugParams
 * constructor. Encoding writes both elements every time, nulls included, taking them from paramId
 * and paramSlug.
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
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TargetParamsSerializer : GeneratedSerializer<SlugParams> {
    /**
     * The element order here sets the indices used below and must line up with childSerializers.
     * Both elements are marked not optional even though their values may be null.
     */
    override val descriptor: SerialDescriptor = run {
        val elementsCount = 2
        PluginGeneratedSerialDescriptor(
            "com.haiilo.mobile.shared.data.model.response.Params",
            this,
            elementsCount
        ).apply {
            addElement("id", isOptional = false)
            addElement("slug", isOptional = false)
        }
    }


    /**
     * Each entry gives the serializer for the element with the same index, so id comes first and
     * slug second; both are wrapped in nullable to allow null values.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable, // id
            String.serializer().nullable // slug
        )
    }

    override fun deserialize(decoder: Decoder): SlugParams {
        var bitMask0 = 0
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var tmpParamId: String? = null
        var tmpParamSlug: String? = null
        if (input.decodeSequentially()) {
            tmpParamId = input.decodeNullableSerializableElement(
                desc, 0,
                String.serializer()
            )
            tmpParamSlug =
                input.decodeNullableSerializableElement(
                    desc, 1,
                    String.serializer()
                )
            // 0x3 sets bits 0 and 1 together, because in sequential mode both elements are always
            // read.
            bitMask0 = bitMask0 or 0x3
        } else {
            var flag = true
            while (flag) {
                when (val i = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        // The value read so far is passed in as the previous value, so a repeated
                        // id key is decoded again and the newer string is kept.
                        tmpParamId = input.decodeNullableSerializableElement(
                            desc, 0,
                            String.serializer(),
                            tmpParamId
                        )
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        tmpParamSlug =
                            input.decodeNullableSerializableElement(
                                desc, 1,
                                String.serializer(),
                                tmpParamSlug
                            )
                        bitMask0 = bitMask0 or 0x2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        input.endStructure(desc)
        // When the input holds only slug, the mask is 0x2 and id stays null; when it holds both,
        // the mask is 0x3.
        return SlugParams(bitMask0, tmpParamId, tmpParamSlug)
    }

    override fun serialize(encoder: Encoder, value: SlugParams) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeNullableSerializableElement(desc, 0, String.serializer(), value.paramId)
        output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.paramSlug)
        output.endStructure(desc)
    }
}
