/*
 * Encodes and decodes TeaserImageUrls as two optional nullable strings, with teaserImageWide at
 * index 0 and teaserImage at index 1. Output leaves out a null element unless
 * shouldEncodeElementDefault says to write it. Input may omit either key, and an omitted element
 * stays null. Because neither element is required, decoding keeps no presence mask and never
 * raises a missing-field error; only an unexpected index makes it fail.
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TeaserImageUrlsSerializer : GeneratedSerializer<TeaserImageUrls> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.haiilo.mobile.shared.data.model.response.TeaserImageUrls",
        this,
        2
    ).apply {
        // Both flags are true, which marks the keys as optional for formats that consult the
        // descriptor.
        addElement("teaserImageWide", true)
        addElement("teaserImage", true)
    }

    /**
     * Entries follow element index order, and both are nullable to match the optional elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, String.serializer().nullable)

    override fun serialize(encoder: Encoder, value: TeaserImageUrls) {
        encoder.encodeStructure(descriptor) {
            // When shouldEncodeElementDefault returns false, TeaserImageUrls(null, "a.png") writes
            // only the teaserImage key.
            if (shouldEncodeElementDefault(descriptor, 0) || value.teaserImageWide != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.teaserImageWide)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.teaserImage != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.teaserImage)
            }
        }
    }

    override fun deserialize(decoder: Decoder): TeaserImageUrls {
        return decoder.decodeStructure(descriptor) {
            var teaserImageWide: String? = null
            var teaserImage: String? = null
            if (decodeSequentially()) {
                // Sequential formats supply every element in declaration order.
                teaserImageWide = decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
                teaserImage = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            } else {
                // Non-sequential input is read key by key until DECODE_DONE. For a repeated key,
                // the value read earlier is passed in as the previous value.
                loop@while (true) {
                    when (val i = decodeElementIndex(descriptor)) {
                        0 -> teaserImageWide = decodeNullableSerializableElement(descriptor, 0, String.serializer(), teaserImageWide)
                        1 -> teaserImage = decodeNullableSerializableElement(descriptor, 1, String.serializer(), teaserImage)
                        CompositeDecoder.DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
            // For {"teaserImage":"t.jpg"}, the result is TeaserImageUrls(null, "t.jpg"). For {},
            // both elements are null.
            TeaserImageUrls(teaserImageWide, teaserImage)
        }
    }
}
