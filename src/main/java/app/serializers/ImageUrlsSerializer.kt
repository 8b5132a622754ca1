/*
 * Converts ImageUrls to and from a kotlinx.serialization format as two optional nullable strings:
 * "cover" at index 0 and "avatar" at index 1. serialize leaves out null strings unless the format
 * asks for defaults. deserialize reads elements either in fixed order or by looking up each index,
 * and fills any that are absent with null. The index numbers used in both methods come from the
 * element order in the lazy descriptor.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.ImageUrls
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi

@OptIn(InternalSerializationApi::class)
object ImageUrlsSerializer : GeneratedSerializer<ImageUrls> {

    /**
     * The order of these two elements sets indices 0 and 1. Both are optional, so input may lack
     * either key.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ImageUrls") {
        element("cover", childSerializers()[0].descriptor, isOptional = true)
        element("avatar", childSerializers()[1].descriptor, isOptional = true)
    } }

    /**
     * Index 0 must match "cover" and index 1 must match "avatar" in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable, String.serializer().nullable)
    }

    override fun serialize(encoder: Encoder, value: ImageUrls) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)

        // Given cover = null and avatar set to some string, a format that skips defaults writes
        // only the avatar key. A format that encodes defaults writes cover as an explicit null.
        if (compositeEncoder.shouldEncodeElementDefault(
                serialDesc,
                0
            ) || value.cover != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                0,
                String.serializer(),
                value.cover
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                serialDesc,
                1
            ) || value.avatar != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                1,
                String.serializer(),
                value.avatar
            )
        }
        compositeEncoder.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): ImageUrls {
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)

        var cover: String?
        var avatar: String?

        if (compositeDecoder.decodeSequentially()) {
            // On the in-order path each element is read once, at its fixed index, without a
            // previous value.
            cover = compositeDecoder.decodeNullableSerializableElement(
                serialDesc,
                0,
                String.serializer()
            )
            avatar = compositeDecoder.decodeNullableSerializableElement(
                serialDesc,
                1,
                String.serializer()
            )
        } else {
            // Null is the starting value, so a missing cover or avatar stays null.
            cover = null
            avatar = null

            loop@ while (true) {
                // Keys may come in any order. DECODE_DONE stops the loop, and an unexpected index
                // raises UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    // The current cover is passed back so that a repeated key is decoded with the
                    // value already read.
                    0 -> cover = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        0,
                        String.serializer(),
                        cover
                    )

                    1 -> avatar = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        1,
                        String.serializer(),
                        avatar
                    )

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The structure must be closed before building the result so the decoder finishes
        // consuming its input.
        compositeDecoder.endStructure(serialDesc)

        // No element is required, so there is no MissingFieldException here. An empty structure
        // yields ImageUrls with both fields null.
        return ImageUrls(
            cover = cover,
            avatar = avatar,
        )
    }
}
