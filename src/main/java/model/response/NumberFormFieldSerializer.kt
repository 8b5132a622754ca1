/*
 * Converts a NumberFormField to and from a structure with one required integer element named
 * number, using the GeneratedSerializer interface directly. Decoding reads that element either in
 * fixed order or by key, and records in a bit mask whether it was seen. It then passes the mask
 * and the value to the NumberFormField constructor. Encoding always writes the number.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object NumberFormFieldSerializer : GeneratedSerializer<NumberFormField> {
    /**
     * Built once when the object is created. The element list here must stay in the same order as
     * childSerializers, because index 0 in every decode and encode call refers to the number
     * element.
     */
    override val descriptor: SerialDescriptor = run {
        val elementsCount = 1
        PluginGeneratedSerialDescriptor(
            "com.haiilo.mobile.shared.data.model.response.DynamicFormFieldValue.NumberFormField",
            this,
            elementsCount
        ).apply {
            addElement("number", isOptional = false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer())
    }

    override fun deserialize(decoder: Decoder): NumberFormField {
        // Bit 0 is set once the number has been read. If the input has no number key, the mask
        // stays 0 and tmpNumber stays 0 when both are handed to the constructor.
        var bitMask0 = 0
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var tmpNumber = 0
        // A true result means the format delivers elements in index order without keys, so
        // decodeElementIndex is not called and the single element is read directly.
        if (input.decodeSequentially()) {
            tmpNumber = input.decodeIntElement(desc, 0)
            bitMask0 = bitMask0 or 0x1
        } else {
            var flag = true
            while (flag) {
                // Reads keys until DECODE_DONE. A repeated number key overwrites the earlier
                // value, and any index other than 0 stops decoding with UnknownFieldException.
                when (val i = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        tmpNumber = input.decodeIntElement(desc, 0)
                        bitMask0 = bitMask0 or 0x1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        input.endStructure(desc)
        return NumberFormField(bitMask0, tmpNumber)
    }

    override fun serialize(encoder: Encoder, value: NumberFormField) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeIntElement(desc, 0, value.number)
        output.endStructure(desc)
    }
}
