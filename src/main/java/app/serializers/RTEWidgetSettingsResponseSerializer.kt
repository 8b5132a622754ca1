/*
 * Converts RTEWidgetSettingsResponse, a nullable flag and a nullable HTML string, to and from
 * kotlinx.serialization formats under the keys _hideMobile and html_content. deserialize marks
 * each key it meets in a two-bit mask and leaves absent ones null. writeSelf, called from
 * serialize, omits null values unless the format requests defaults, so an omitted value is read
 * back as the same null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.RTEWidgetSettingsResponse
import kotlinx.serialization.InternalSerializationApi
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
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object RTEWidgetSettingsResponseSerializer : GeneratedSerializer<RTEWidgetSettingsResponse> {
    /**
     * Both elements are optional. Their wire names keep the underscore forms of the model's
     * constructor parameters, while the local variables in deserialize use camel case.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.RTEWidgetSettingsResponse") {
            element("_hideMobile", childSerializers()[0].descriptor, isOptional = true)
            element("html_content", childSerializers()[1].descriptor, isOptional = true)
        } }


    /**
     * Index 0 is the flag and index 1 the HTML string; this order must agree with the descriptor,
     * deserialize and writeSelf.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer().nullable,
        String.serializer().nullable,
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): RTEWidgetSettingsResponse =
        decoder.decodeStructure(descriptor) {
            // bit mask of the elements that were present in the input
            var seenMask = 0
            var hideMobile: Boolean? = null
            var htmlContent: String? = null

            if (decodeSequentially()) { // sequential decoding protocol
                hideMobile = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), null)
                htmlContent = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                // 3 sets both bits, so neither element falls back to null.
                seenMask = 3
            } else {
                while (true) {
                    // For input carrying only html_content, the mask ends as 2, bit 1 stays clear
                    // and _hideMobile is built as null; any index beyond 1 raises
                    // UnknownFieldException.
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
            // A present null and an absent key both give null here, because each fallback is null.
            RTEWidgetSettingsResponse(
                _hideMobile = if (seenMask and 1 != 0) hideMobile else null,
                html_content = if (seenMask and 2 != 0) htmlContent else null,
            )
        }

    override fun serialize(encoder: Encoder, value: RTEWidgetSettingsResponse) =
        encoder.encodeStructure(descriptor) {
            writeSelf(value, this, descriptor)
        }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: RTEWidgetSettingsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // Each value is written only if it is non-null or the format encodes defaults; the
        // fallback in deserialize is also null, so leaving it out loses nothing.
        val serializers = childSerializers()
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value._hideMobile != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Boolean>, value._hideMobile)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.html_content != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.html_content)
        }
    }
}
