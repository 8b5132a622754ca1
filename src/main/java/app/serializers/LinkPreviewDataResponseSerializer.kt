package app.serializers

import com.quaranix.messenger.android.io.model.receive.LinkPreviewDataResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for LinkPreviewDataResponse with six optional nullable strings; an empty object
 * decodes to all nulls and nothing is ever required.
 */
object LinkPreviewDataResponseSerializer : GeneratedSerializer<LinkPreviewDataResponse> {

    /**
     * The element count of 6 must equal the number of addElement calls and childSerializers
     * entries; a mismatch breaks index lookup.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quaranix.messenger.android.io.model.receive.LinkPreviewDataResponse",
        this,
        6
    ).apply {
        // Indices follow call order: description 0, title 1, medium 2, image 3, site 4, html 5.
        // Every other method relies on this numbering.
        addElement("description", true)
        addElement("title", true)
        addElement("medium", true)
        addElement("image", true)
        addElement("site", true)
        addElement("html", true)
    }

    /**
     * One nullable string serializer per element, in the same index order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
        )
    }

    /**
     * Every field follows one rule: written when non-null, or when the format asks for defaults.
     * For example, with only title set and defaults off, only index 1 appears in the output.
     */
    override fun serialize(encoder: Encoder, value: LinkPreviewDataResponse) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)

        // Skipping a null here is only safe because the element is declared optional; otherwise
        // decoding that output would fail.
        if (compositeEncoder.shouldEncodeElementDefault(
                serialDesc,
                0
            ) || value.description != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                0,
                StringSerializer,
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
                StringSerializer,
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
                StringSerializer,
                value.medium
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                serialDesc,
                3
            ) || value.image != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                3,
                StringSerializer,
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
                StringSerializer,
                value.site
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                serialDesc,
                5
            ) || value.html != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                5,
                StringSerializer,
                value.html
            )
        }
        compositeEncoder.endStructure(serialDesc)
    }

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
            description = compositeDecoder.decodeNullableSerializableElement(
                serialDesc,
                0,
                StringSerializer
            )
            title = compositeDecoder.decodeNullableSerializableElement(
                serialDesc,
                1,
                StringSerializer
            )
            medium = compositeDecoder.decodeNullableSerializableElement(
                serialDesc,
                2,
                StringSerializer
            )
            image = compositeDecoder.decodeNullableSerializableElement(
                serialDesc,
                3,
                StringSerializer
            )
            site = compositeDecoder.decodeNullableSerializableElement(
                serialDesc,
                4,
                StringSerializer
            )
            html = compositeDecoder.decodeNullableSerializableElement(
                serialDesc,
                5,
                StringSerializer
            )
        } else {
            // All six start as null, so any key absent from the input ends up null.
            description = null
            title = null
            medium = null
            image = null
            site = null
            html = null

            // Keys may arrive in any order; each is routed by the index the decoder reports until
            // DECODE_DONE.
            loop@ while (true) {
                when (val index = compositeDecoder.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    // Passing the current value lets the decoder merge a duplicate key; otherwise
                    // the last occurrence wins.
                    0 -> description = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        0,
                        StringSerializer,
                        description
                    )

                    1 -> title = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        1,
                        StringSerializer,
                        title
                    )

                    2 -> medium = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        2,
                        StringSerializer,
                        medium
                    )

                    3 -> image = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        3,
                        StringSerializer,
                        image
                    )

                    4 -> site = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        4,
                        StringSerializer,
                        site
                    )

                    // html is the final index; extending the descriptor needs a new branch before
                    // the else.
                    5 -> html = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        5,
                        StringSerializer,
                        html
                    )

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The structure is closed before construction; with no required fields there is nothing to
        // validate afterwards.
        compositeDecoder.endStructure(serialDesc)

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
