/*
 * Converts LinkPreviewDataResponse to and from a kotlinx.serialization format as six optional
 * nullable strings: description, title, medium, image, site and html, at indices 0 to 5 in that
 * order. serialize checks each element alike, writing it when it is non-null or when the format
 * asks for defaults. deserialize reads either straight through in index order or in a lookup loop
 * that accepts keys in any order. Since no element is required, any subset of keys, including
 * none, produces a result. The descriptor, childSerializers and both methods share the same index
 * numbering.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.LinkPreviewDataResponse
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
object LinkPreviewDataResponseSerializer : GeneratedSerializer<LinkPreviewDataResponse> {

    /**
     * Element order fixes the indices: description 0, title 1, medium 2, image 3, site 4, html 5.
     * All six are optional, so input may omit any of them.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.LinkPreviewDataResponse") {
        element("description", childSerializers()[0].descriptor, isOptional = true)
        element("title", childSerializers()[1].descriptor, isOptional = true)
        element("medium", childSerializers()[2].descriptor, isOptional = true)
        element("image", childSerializers()[3].descriptor, isOptional = true)
        element("site", childSerializers()[4].descriptor, isOptional = true)
        element("html", childSerializers()[5].descriptor, isOptional = true)
    } }

    /**
     * Six nullable string serializers, one per descriptor element, at the same positions.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }

    /**
     * Elements are written in ascending index order. Each null element is dropped unless the
     * format encodes defaults.
     */
    override fun serialize(encoder: Encoder, value: LinkPreviewDataResponse) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)

        // With description = null and title = "T", a format that does not encode defaults skips
        // index 0 and starts output with title. A format that does encode defaults writes
        // description as null first.
        if (compositeEncoder.shouldEncodeElementDefault(
                serialDesc,
                0
            ) || value.description != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                0,
                String.serializer(),
                value.description
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                serialDesc,
                1
            ) || value.title != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                1,
                String.serializer(),
                value.title
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                serialDesc,
                2
            ) || value.medium != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                2,
                String.serializer(),
                value.medium
            )
        }
        // The same guard as the other elements. An empty but non-null image string still counts as
        // present and is written.
        if (compositeEncoder.shouldEncodeElementDefault(
                serialDesc,
                3
            ) || value.image != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                3,
                String.serializer(),
                value.image
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                serialDesc,
                4
            ) || value.site != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                4,
                String.serializer(),
                value.site
            )
        }
        // html is the last element, and it is handled the same way before the structure is closed.
        if (compositeEncoder.shouldEncodeElementDefault(
                serialDesc,
                5
            ) || value.html != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                5,
                String.serializer(),
                value.html
            )
        }
        // Closing the structure ends the object for the format after the last possibly written
        // element.
        compositeEncoder.endStructure(serialDesc)
    }

    /**
     * Opens the structure described by the descriptor, fills six local values, closes the
     * structure, and then builds the response from whatever was read.
     */
    override fun deserialize(decoder: Decoder): LinkPreviewDataResponse {
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)

        var description: String?
        var title: String?
        var medium: String?
        var image: String?
        var site: String?
        var html: String?

        if (compositeDecoder.decodeSequentially()) {
            // On the in-order path the format supplies all six elements in index order, so each is
            // read once with no previous value.
            description = compositeDecoder.decodeNullableSerializableElement(
                serialDesc,
                0,
                String.serializer()
            )
            title = compositeDecoder.decodeNullableSerializableElement(
                serialDesc,
                1,
                String.serializer()
            )
            medium = compositeDecoder.decodeNullableSerializableElement(
                serialDesc,
                2,
                String.serializer()
            )
            image = compositeDecoder.decodeNullableSerializableElement(
                serialDesc,
                3,
                String.serializer()
            )
            site = compositeDecoder.decodeNullableSerializableElement(
                serialDesc,
                4,
                String.serializer()
            )
            html = compositeDecoder.decodeNullableSerializableElement(
                serialDesc,
                5,
                String.serializer()
            )
        } else {
            // All six start as null, so keys absent from the input come out as null.
            description = null
            title = null
            medium = null
            image = null
            site = null
            html = null

            // Each round asks the decoder for the next index until DECODE_DONE. An index outside
            // 0..5 raises UnknownFieldException.
            loop@ while (true) {
                when (val index = compositeDecoder.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    // The value read so far for this index is passed along, so a key that appears
                    // twice is decoded with the earlier result available.
                    0 -> description = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        0,
                        String.serializer(),
                        description
                    )

                    1 -> title = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        1,
                        String.serializer(),
                        title
                    )

                    2 -> medium = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        2,
                        String.serializer(),
                        medium
                    )

                    3 -> image = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        3,
                        String.serializer(),
                        image
                    )

                    4 -> site = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        4,
                        String.serializer(),
                        site
                    )

                    // html follows the same pattern as the other five.
                    5 -> html = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        5,
                        String.serializer(),
                        html
                    )

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The structure is closed before the constructor runs, so the input object is fully
        // consumed even when several keys were absent.
        compositeDecoder.endStructure(serialDesc)

        // There are no presence checks: for example, input with only a title key gives a response
        // with title set and the other five fields null.
        return LinkPreviewDataResponse(
            description = description,
            title = title,
            medium = medium,
            image = image,
            site = site,
            html = html,
        )
    }
}
