/*
 * Converts an ImageMetaDataResponse with a single optional, nullable "image" element and hands the
 * nested value to ImageFileMetaDataSerializer. serialize skips the element when it is null, unless
 * the format asks for defaults. deserialize accepts fixed-order or indexed input and does not
 * throw when image is absent.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ImageMetaDataResponseSerializer :
    GeneratedSerializer<ImageMetaDataResponse> {

    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ImageMetaDataResponse") {
            element("image", childSerializers()[0].descriptor, isOptional = true)
        } }

    /**
     * The nullable wrapper makes the descriptor's element 0 accept null, matching the optional,
     * nullable image property.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ImageFileMetaDataSerializer.nullable)

    override fun serialize(encoder: Encoder, value: ImageMetaDataResponse) {
        val encoder = encoder.beginStructure(descriptor)
        // Optional element: written only when non-default or when defaults are forced
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || value.image != null) {
            encoder.encodeNullableSerializableElement(descriptor, 0, ImageFileMetaDataSerializer, value.image)
        }
        encoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ImageMetaDataResponse {
        val dec = decoder.beginStructure(descriptor)
        // Sequential mode always reads element 0, so bit 0 starts set. The indexed loop resets it
        // to 0 and sets it only when "image" is found.
        var seenMask = 1
        var image: ImageFileMetaDataResponse? = null
        if (dec.decodeSequentially()) {
            image = dec.decodeNullableSerializableElement(descriptor, 0, ImageFileMetaDataSerializer, null)
        } else {
            var reading = true
            seenMask = 0
            while (reading) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        image = dec.decodeNullableSerializableElement(descriptor, 0, ImageFileMetaDataSerializer, image)
                        seenMask = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // A clear bit 0 means image was absent from the input, and null is used; for example, an
        // empty object {} gives an ImageMetaDataResponse whose image is null.
        return ImageMetaDataResponse(
            image = if (seenMask and 1 != 0) image else null,
        )
    }
}
