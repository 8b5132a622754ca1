@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.AttachmentMetadata
import com.quaranix.messenger.android.io.model.receive.ImageMetaData
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for AttachmentMetadata, whose only element is the optional image.
 */
object AttachmentMetadataSerializer : GeneratedSerializer<AttachmentMetadata> {
    override val descriptor: SerialDescriptor by lazy {
        // One element, so only bit 1 of the mask is ever used.
        val descriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.AttachmentMetadata", this, 1)
        descriptor.addElement("image", isOptional = true)
        descriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The image may be absent or explicitly null, so its serializer is wrapped as nullable.
        return arrayOf(ImageMetaDataSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): AttachmentMetadata {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // One bit per element that was present in the input
        var bitmask1 = 0
        var image: ImageMetaData? = null
        // Sequential mode always reads the single element, so the mask becomes 1.
        if (compositeDecoder.decodeSequentially()) {
            image = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, ImageMetaDataSerializer, null)
            bitmask1 = 1
        } else {
            var exit = false
            while (!exit) {
                // -1 ends the loop. An empty object leaves the mask at 0, and image then takes the
                // model's default.
                val block = compositeDecoder.decodeElementIndex(descriptor)
                when (block) {
                    -1 -> exit = true
                    0 -> {
                        // The earlier value is passed along in case the key appears more than
                        // once.
                        image = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, ImageMetaDataSerializer, image)
                        bitmask1 = bitmask1 or 1
                    }
                    else -> throw UnknownFieldException(block)
                }
            }
        }
        // Closes the structure only after all elements have been consumed.
        compositeDecoder.endStructure(descriptor)
        // A mask of 0 or 1 tells the constructor whether image was present in the input.
        return AttachmentMetadata(bitmask1, image, null)
    }

    override fun serialize(encoder: Encoder, value: AttachmentMetadata) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        AttachmentMetadata.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
