/*
 * Converts KudosCategoryImage to and from a structured format as three required string elements:
 * id, contentType and downloadUrl. The descriptor defines their names and indices, and deserialize
 * and serialize both use indices 0 to 2 in that same order. Decoding records each element it reads
 * in a bitmask and refuses to build the object unless all three bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object KudosCategoryImageSerializer : KSerializer<KudosCategoryImage>, GeneratedSerializer<KudosCategoryImage> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.KudosCategoryImage", this, 3)  .apply {
        addElement("id", false)
        addElement("contentType", false)
        addElement("downloadUrl", false)
    }


    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer(), String.serializer())}

    override fun deserialize(decoder: Decoder): KudosCategoryImage {
        val decoder = decoder.beginStructure(descriptor)
        var bitMask = 0
        // With sequential decoding the three strings are read in order and the mask is set to
        // 0b111 at once. Otherwise indices arrive in any order until DECODE_DONE, and an index
        // outside 0 to 2 raises UnknownFieldException.
        var seq: Boolean = decoder.decodeSequentially()
        var value1: String? = null
        var value2: String? = null
        var value3: String? = null

        if (seq) {
            value1 = decoder.decodeStringElement(descriptor, 0)
            value2 = decoder.decodeStringElement(descriptor, 1)
            value3 = decoder.decodeStringElement(descriptor, 2)
            bitMask = 0b111
        } else loop@ while (true) {
            val elementIndex = decoder.decodeElementIndex(descriptor)
            when (elementIndex) {
                0 -> {
                    value1 = decoder.decodeStringElement(descriptor, 0)
                    bitMask =  bitMask or 0b001
                }
                1 -> {
                    value2 = decoder.decodeStringElement(descriptor, 1)
                    bitMask = bitMask or 0b010
                }
                2 -> {
                    value3 = decoder.decodeStringElement(descriptor, 2)
                    bitMask = bitMask or 0b100
                }

                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        decoder.endStructure(descriptor)
        // all three elements are required
        if ((bitMask and 0b111) != 0b111) throwMissingFieldException(bitMask, 0b111, descriptor)
        // Example: input with only id and downloadUrl leaves the mask at 0b101, so the check above
        // throws for contentType before any !! is evaluated.
        return KudosCategoryImage(id = value1!!, contentType = value2!!, downloadUrl = value3!!)
    }

    override fun serialize(encoder: Encoder, value: KudosCategoryImage): Unit {
        val encoder = encoder.beginStructure(descriptor)
        // All three elements are written unconditionally; none is optional, so there is no
        // default-skipping check as there is for optional fields.
        encoder.encodeStringElement(descriptor, 0, value.id)
        encoder.encodeStringElement(descriptor, 1, value.contentType)
        encoder.encodeStringElement(descriptor, 2, value.downloadUrl)
        encoder.endStructure(descriptor)
    }
}
