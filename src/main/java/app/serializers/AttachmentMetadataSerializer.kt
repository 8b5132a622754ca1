/*
 * Converts AttachmentMetadata to and from any kotlinx.serialization format as a structure with one
 * optional element, image, whose value is handled by ImageMetaDataSerializer. The lazily built
 * descriptor takes that element's type from childSerializers. Both deserialize and writeSelf refer
 * to the element by index 0, so the descriptor, the child serializer array and bit 0 of the
 * presence mask must stay aligned. Decoding accepts either a sequential, in-order stream or keyed
 * input that reports element indices one at a time.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.AttachmentMetadata
import com.quaranix.messenger.android.io.model.receive.ImageMetaData
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

object AttachmentMetadataSerializer : GeneratedSerializer<AttachmentMetadata> {
    /**
     * The descriptor is built lazily on first access because building it calls childSerializers.
     * Marking image optional lets input leave it out without raising a missing-field error.
     */
    override val descriptor: SerialDescriptor by lazy {
        val descriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.AttachmentMetadata") {
            element("image", childSerializers()[0].descriptor, isOptional = true)
        }
        descriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ImageMetaDataSerializer.nullable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AttachmentMetadata {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // One bit per element that was present in the input
        var bitmask1 = 0
        var image: ImageMetaData? = null
        // Formats return true here only when they promise every element in index order. In that
        // case the single element is read once and marked present without consulting element
        // indices.
        if (compositeDecoder.decodeSequentially()) {
            image = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, ImageMetaDataSerializer, null)
            bitmask1 = 1
        } else {
            var exit = false
            while (!exit) {
                // -1 is the library's end-of-structure marker. Any index other than 0, such as the
                // code for an unrecognised name, ends decoding with UnknownFieldException.
                val block = compositeDecoder.decodeElementIndex(descriptor)
                when (block) {
                    -1 -> exit = true
                    0 -> {
                        // The value read so far is passed back so a repeated key is decoded with
                        // the earlier result as its previous value.
                        image = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, ImageMetaDataSerializer, image)
                        bitmask1 = bitmask1 or 1
                    }
                    else -> throw UnknownFieldException(block)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // If image never appeared, bit 0 stays clear and the result gets null, the same as an
        // explicit null in the input.
        return AttachmentMetadata(
            image = if (bitmask1 and 1 != 0) image else null,
        )
    }

    override fun serialize(encoder: Encoder, value: AttachmentMetadata) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: AttachmentMetadata, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // A null image is written only when the format asks for default values to be encoded. A
        // non-null image is written every time.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.image != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<ImageMetaData>, value.image)
        }
    }
}
