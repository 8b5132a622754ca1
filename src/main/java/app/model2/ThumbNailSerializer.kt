/*
 * Encodes and decodes a ThumbNail as a structure with one required string element, url. Decoding
 * either takes the sequential path or loops over element indices, recording each element that
 * arrives in a bit mask. It ends the structure before checking that mask, so a missing url fails
 * before any ThumbNail is built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import app.serializers.throwMissingFieldException

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ThumbNailSerializer : kotlinx.serialization.internal.GeneratedSerializer<ThumbNail> {
    /**
     * The false argument marks url as required, and its index 0 is the one the decode and encode
     * calls use.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.ThumbNail", this, 1).apply {
        addElement("url", false)
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(kotlinx.serialization.internal.StringSerializer)

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ThumbNail {
        var bitMask0: Int
        var url: String? = null
        val structDecoder = decoder.beginStructure(descriptor)
        // When the format delivers elements in declaration order, url is read directly at index 0
        // and marked present.
        if (structDecoder.decodeSequentially()) {
            url = structDecoder.decodeStringElement(descriptor, 0)
            bitMask0 = 1
        } else {
            var decodeElementIndex: Int
            bitMask0 = 0
            while (true) {
                decodeElementIndex = structDecoder.decodeElementIndex(descriptor)
                // An index of -1 signals the end of the structure, and any index other than 0 is
                // unknown to this one-field descriptor and rejected.
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        throw kotlinx.serialization.UnknownFieldException(decodeElementIndex)
                    }
                    bitMask0 = bitMask0 or 1
                    url = structDecoder.decodeStringElement(descriptor, 0)
                } else {
                    break
                }
            }
        }
        structDecoder.endStructure(descriptor)
        // With expected mask 1, a bitMask0 of 0 means url never arrived, and this call throws.
        throwMissingFieldException(bitMask0, 1, descriptor)
        return ThumbNail(
            url = url as String,
        )
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ThumbNail) {
        val structEncoder = encoder.beginStructure(descriptor)
        structEncoder.encodeStringElement(descriptor, 0, value.url)
        structEncoder.endStructure(descriptor)
    }
}
