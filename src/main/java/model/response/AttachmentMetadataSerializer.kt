/*
 * Reads and writes AttachmentMetadata with kotlinx.serialization as one optional, nullable
 * element, "image", which is handled by ImageMetaDataSerializer. serialize leaves the element out
 * when image is null, unless the format asks for defaults to be written. deserialize accepts both
 * the sequential and the index-driven decoding styles. It records what it read in a bit mask and
 * passes that mask to AttachmentMetadata's constructor. The file-level suppressions allow use of
 * the library's internal GeneratedSerializer and PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object AttachmentMetadataSerializer : GeneratedSerializer<AttachmentMetadata> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.AttachmentMetadata", this, 1).apply {
            // Passing true marks "image" as optional, so input without it still decodes and bit 0
            // of the mask stays clear.
            addElement("image", true)
        }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: AttachmentMetadata) {
        val output = encoder.beginStructure(descriptor)
        // "image" is optional and only written when it differs from its default
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.image != null)
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                ImageMetaDataSerializer,
                value.image
            )
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): AttachmentMetadata {
        val input = decoder.beginStructure(descriptor)
        var image: ImageMetaData? = null
        // bit mask of the elements that were read
        var seenElements = 0
        // A decoder that returns true promises every element in index order, so index 0 is read
        // directly without calling decodeElementIndex.
        if (input.decodeSequentially()) {
            image =
                    input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        ImageMetaDataSerializer,
                        image
                    )
            seenElements = seenElements or 1
        } else {
            loop@ while(true) {
                // If "image" appears twice, the second read gets the first value as its previous
                // value and the later value is kept; any index other than 0 throws
                // UnknownFieldException.
                when(val index = input.decodeElementIndex(descriptor)) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        image =
                                input.decodeNullableSerializableElement(
                                    descriptor,
                                    0,
                                    ImageMetaDataSerializer,
                                    image
                                )
                        seenElements = seenElements or 1
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // seenElements is 1 when "image" was present, even as an explicit null, and 0 when the key
        // was absent.
        return AttachmentMetadata(seenElements, image)
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        ImageMetaDataSerializer.nullable
    )
}
