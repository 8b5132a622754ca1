/*
 * Converts ImageWidgetSettingsResponse to and from a structured format through
 * kotlinx.serialization, as an object of four optional, nullable elements: two Boolean?, one
 * String? and one WidgetImageResponse?. deserialize records which of indices 0 to 3 arrived in a
 * four-bit mask and passes null for any that are absent. writeSelf writes each element only when
 * it is non-null or when the output asks for defaults. The descriptor, childSerializers, the
 * decode branches and the write steps all share these indices, so element n means the same
 * property in each.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.ImageWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.WidgetImageResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

// Serializer for ImageWidgetSettingsResponse; decoded elements are tracked in a bit mask handed to the constructor
@OptIn(InternalSerializationApi::class)
object ImageWidgetSettingsResponseSerializer : GeneratedSerializer<ImageWidgetSettingsResponse> {
    /**
     * Serial names keep their leading underscore and equal the constructor parameter names. Each
     * element's position is also its index in childSerializers and its bit in the mask.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ImageWidgetSettingsResponse") {
            element("_hideMobile", childSerializers()[0].descriptor, isOptional = true)
            element("_url", childSerializers()[1].descriptor, isOptional = true)
            element("_image", childSerializers()[2].descriptor, isOptional = true)
            element("_linkTarget", childSerializers()[3].descriptor, isOptional = true)
        } }

    /**
     * Indices 0 and 3 both use Boolean.serializer().nullable, so the types alone cannot catch a
     * mix-up between _hideMobile and _linkTarget; only the index order keeps them apart.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Boolean.serializer().nullable, String.serializer().nullable, WidgetImageResponse.serializer().nullable, Boolean.serializer().nullable)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ImageWidgetSettingsResponse {
        var seen = 0
        var local0: Boolean? = null
        var local1: String? = null
        var local2: WidgetImageResponse? = null
        var local3: Boolean? = null

        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                local0 = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), null)
                local1 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                local2 = decodeNullableSerializableElement(descriptor, 2, WidgetImageResponse.serializer(), null)
                local3 = decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), null)
                // 0xF sets bits 0 to 3, marking all four elements as read when the decoder
                // supplies them in order.
                seen = 0xF
            } else {
                var decoding = true
                while (decoding) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> decoding = false
                        0 -> {
                            // The slot's value is passed as the previous value, so a repeated key
                            // is read again with the earlier result on hand, and the slot takes
                            // the newer return.
                            local0 = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), local0)
                            seen = seen or 0x1
                        }
                        1 -> {
                            local1 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
                            seen = seen or 0x2
                        }
                        2 -> {
                            // The WidgetImageResponse serializer decodes this nested object inside
                            // the current structure.
                            local2 = decodeNullableSerializableElement(descriptor, 2, WidgetImageResponse.serializer(), local2)
                            seen = seen or 0x4
                        }
                        3 -> {
                            local3 = decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), local3)
                            seen = seen or 0x8
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Each property is tested against its own bit. For seen = 0x6, only _url and _image come
        // from their slots, while _hideMobile and _linkTarget are null.
        return ImageWidgetSettingsResponse(
            _hideMobile = if (seen and 1 != 0) local0 else null,
            _url = if (seen and 2 != 0) local1 else null,
            _image = if (seen and 4 != 0) local2 else null,
            _linkTarget = if (seen and 8 != 0) local3 else null,
        )
    }

    override fun serialize(encoder: Encoder, value: ImageWidgetSettingsResponse) {
        encoder.encodeStructure(descriptor) {
            writeSelf(value, this, descriptor)
        }
    }

    /**
     * Casts each childSerializers entry to the strategy for its element's type. With an output
     * that declines defaults, a null property writes no key, and decoding that output gives null
     * back.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: ImageWidgetSettingsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value._hideMobile != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Boolean>, value._hideMobile)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value._url != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value._url)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value._image != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<WidgetImageResponse>, value._image)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value._linkTarget != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<Boolean>, value._linkTarget)
        }
    }
}
