package app.serializers

import com.quaranix.messenger.android.io.model.receive.ImageWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.WidgetImageResponse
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

// Serializer for ImageWidgetSettingsResponse; decoded elements are tracked in a bit mask handed to the constructor
object ImageWidgetSettingsResponseSerializer : GeneratedSerializer<ImageWidgetSettingsResponse> {
    /**
     * Four optional elements; their index order fixes the mask bits 0x1 to 0x8 and the constructor
     * argument order below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ImageWidgetSettingsResponse", ImageWidgetSettingsResponseSerializer, 4).apply {
            addElement("_hideMobile", true)
            addElement("_url", true)
            addElement("_image", true)
            addElement("_linkTarget", true)
        }

    /**
     * Types per index: nullable Boolean, String, WidgetImageResponse, Boolean; must line up with
     * the descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Boolean.serializer().nullable, String.serializer().nullable, WidgetImageResponse.serializer().nullable, Boolean.serializer().nullable)

    override fun deserialize(decoder: Decoder): ImageWidgetSettingsResponse {
        var seen = 0
        var local0: Boolean? = null
        var local1: String? = null
        var local2: WidgetImageResponse? = null
        var local3: Boolean? = null

        decoder.decodeStructure(descriptor) {
            // Formats that decode sequentially supply all four elements in order, so every bit is
            // set afterwards.
            if (decodeSequentially()) {
                local0 = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), null)
                local1 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                local2 = decodeNullableSerializableElement(descriptor, 2, WidgetImageResponse.serializer(), null)
                local3 = decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), null)
                // 0xF sets the four low bits, one per element.
                seen = 0xF
            } else {
                var decoding = true
                while (decoding) {
                    // Any index other than 0..3 or DECODE_DONE throws UnknownFieldException rather
                    // than being skipped.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> decoding = false
                        0 -> {
                            // The earlier value is passed in, so a repeated key is decoded against
                            // the value already read.
                            local0 = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), local0)
                            seen = seen or 0x1
                        }
                        1 -> {
                            local1 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
                            seen = seen or 0x2
                        }
                        2 -> {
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
        // Absent elements stay null with their bit clear; the trailing null fills the last
        // constructor parameter.
        return ImageWidgetSettingsResponse(seen, local0, local1, local2, local3, null)
    }

    override fun serialize(encoder: Encoder, value: ImageWidgetSettingsResponse) {
        encoder.encodeStructure(descriptor) {
            ImageWidgetSettingsResponse.`write$Self$app_6_58_0_wlRelease`(value, this, descriptor)
        }
    }
}
