package app.serializers

import com.quaranix.messenger.android.io.model.receive.RTEWidgetSettingsResponse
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

/**
 * Serializer keyed by the wire names "_hideMobile" and "html_content", which differ from the
 * property names.
 */
@OptIn(InternalSerializationApi::class)
object RTEWidgetSettingsResponseSerializer : GeneratedSerializer<RTEWidgetSettingsResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.RTEWidgetSettingsResponse", this, 2).apply {
            addElement("_hideMobile", true)
            addElement("html_content", true)
        }


    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer().nullable,
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): RTEWidgetSettingsResponse =
        decoder.decodeStructure(descriptor) {
            // bit mask of the elements that were present in the input
            var seenMask = 0
            var hideMobile: Boolean? = null
            var htmlContent: String? = null

            // Both elements are always read in sequential mode, giving the mask 1 + 2 = 3.
            if (decodeSequentially()) { // sequential decoding protocol
                hideMobile = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), null)
                htmlContent = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                seenMask = 3
            } else {
                // Absent keys leave their bit clear, so the constructor uses its default, not the
                // null placeholder.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break

                        0 -> {
                            hideMobile = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), hideMobile)
                            seenMask = seenMask or 1
                        }
                        1 -> {
                            htmlContent = decodeNullableSerializableElement(descriptor, 1, String.serializer(), htmlContent)
                            seenMask = seenMask or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // The trailing null fills the constructor's last parameter, which is not decoded here.
            RTEWidgetSettingsResponse(seenMask, hideMobile, htmlContent, null)
        }

    override fun serialize(encoder: Encoder, value: RTEWidgetSettingsResponse) =
        encoder.encodeStructure(descriptor) {
            RTEWidgetSettingsResponse.`write$Self`(value, this, descriptor)
        }
}
