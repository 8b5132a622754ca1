/*
 * Encodes and decodes SenderData as a five-element structure: a required string id, followed by
 * the optional nullable elements displayName, initials, imageUrls (through the ImageUrls2
 * serializer) and color. Serialization always writes id, and drops null optional elements unless
 * the format requests defaults. Decoding collects each element into a local and sets one bit per
 * element in seen, but it checks only bit 0, so id alone decides whether the input is accepted.
 * The descriptor order, the childSerializers order and the bit positions all have to agree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SenderDataSerializer : GeneratedSerializer<SenderData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.haiilo.mobile.shared.data.model.response.GlobalSearchDataResponseBase.SenderData",
        this,
        5
    ).apply {
        addElement("id", false)
        addElement("displayName", true)
        addElement("initials", true)
        addElement("imageUrls", true)
        addElement("color", true)
    }

    /**
     * Entry i must describe element i. id is the only element with a non-null serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        ImageUrls2.serializer().nullable,
        String.serializer().nullable
    )

    override fun serialize(encoder: Encoder, value: SenderData) {
        encoder.encodeStructure(descriptor) {
            // Because id is non-null, it goes through encodeStringElement with no skip condition.
            encodeStringElement(descriptor, 0, value.id)
            if (shouldEncodeElementDefault(descriptor, 1) || value.displayName != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.displayName)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.initials != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.initials)
            }
            // imageUrls uses ImageUrls2.serializer(), and encodeNullableSerializableElement takes
            // care of the null case itself.
            if (shouldEncodeElementDefault(descriptor, 3) || value.imageUrls != null) {
                encodeNullableSerializableElement(descriptor, 3, ImageUrls2.serializer(), value.imageUrls)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.color != null) {
                encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.color)
            }
        }
    }

    override fun deserialize(decoder: Decoder): SenderData {
        return decoder.decodeStructure(descriptor) {
            // Bit mask of the elements that were present in the input.
            var seen = 0
            var id: String? = null
            var displayName: String? = null
            var initials: String? = null
            var imageUrls: ImageUrls2? = null
            var color: String? = null
            if (decodeSequentially()) {
                // Sequential formats supply every element in declaration order.
                id = decodeStringElement(descriptor, 0)
                displayName = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                initials = decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
                imageUrls = decodeNullableSerializableElement(descriptor, 3, ImageUrls2.serializer(), null)
                color = decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
                // 31 is binary 11111. The sequential path reads all five elements, so every bit is
                // set.
                seen = 31
            } else {
                loop@while (true) {
                    when (val i = decodeElementIndex(descriptor)) {
                        0 -> {
                            id = decodeStringElement(descriptor, 0)
                            // Each bit value is 1 shl index: 1, 2, 4, 8 and 0x10 for elements 0 to
                            // 4.
                            seen = seen or 1
                        }
                        1 -> {
                            displayName = decodeNullableSerializableElement(descriptor, 1, String.serializer(), displayName)
                            seen = seen or 2
                        }
                        2 -> {
                            initials = decodeNullableSerializableElement(descriptor, 2, String.serializer(), initials)
                            seen = seen or 4
                        }
                        3 -> {
                            imageUrls = decodeNullableSerializableElement(descriptor, 3, ImageUrls2.serializer(), imageUrls)
                            seen = seen or 8
                        }
                        4 -> {
                            color = decodeNullableSerializableElement(descriptor, 4, String.serializer(), color)
                            seen = seen or 0x10
                        }
                        // Any index other than 0 to 4 or DECODE_DONE ends decoding with
                        // UnknownFieldException.
                        CompositeDecoder.DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
            // For {"id":"7","color":"red"}, seen is 0x11, and 0x11 and 1 is 1, so decoding
            // continues. For {"displayName":"Ann"}, seen is 2, and 2 and 1 is 0, so this throws
            // and names id as missing. The full mask is passed so the report can compare it with
            // the required mask 1.
            if ((seen and 1) != 1) {
                throwMissingFieldException(seen, 1, descriptor)
            }
            // Absent optional elements reach the constructor as null. id!! holds because bit 0 is
            // set only where id is assigned.
            SenderData(id!!, displayName, initials, imageUrls, color)
        }
    }
}
