package app.serializers

import com.quaranix.messenger.android.io.model.receive.CapabilitiesPreviewResponse
import com.quaranix.messenger.android.io.model.receive.CapabilitiesResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for CapabilitiesResponse with a single optional "preview" list.
 */
object ContactStore : GeneratedSerializer<CapabilitiesResponse> {
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.CapabilitiesResponse", this, 1)
        serialDescriptor.addElement("preview", isOptional = true)
        descriptor = serialDescriptor
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 0 of the shared child serializers gives the list serializer for "preview".
        return arrayOf(CapabilitiesResponse.`$childSerializers`[0].value)
    }
    override fun deserialize(decoder: Decoder): CapabilitiesResponse {
        var preview: List<CapabilitiesPreviewResponse>? = null
        // Bit n is set once element n has been read
        var bitMask0 = 0
        decoder.beginStructure(descriptor).run {
            // Taken inside the structure, before either decoding branch, so both read the same
            // serializer.
            val lazySerializers = CapabilitiesResponse.`$childSerializers`
            if (decodeSequentially()) {
                preview = decodeSerializableElement(descriptor, 0,
                    lazySerializers[0].value as DeserializationStrategy<List<CapabilitiesPreviewResponse>>, null)
                // 1 marks element 0, the only element, as read.
                bitMask0 = 1
            } else {
                var loop = true
                while (loop) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> loop = false
                        0 -> {
                            // The existing list is passed as the old value so a repeated "preview"
                            // key reaches the list serializer with it.
                            preview = decodeSerializableElement(descriptor, 0,
                                lazySerializers[0].value as DeserializationStrategy<List<CapabilitiesPreviewResponse>>, preview)
                            bitMask0 = bitMask0 or 1
                        }
                        else -> { throw UnknownFieldException(i) }
                    }
                }
            }
            endStructure(descriptor)
        }
        // If "preview" never appears, the mask stays 0 and preview is null.
        return CapabilitiesResponse(seen1 = bitMask0, preview = preview, serializationConstructorMarker = null)
    }
    override fun serialize(encoder: Encoder, value: CapabilitiesResponse) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        CapabilitiesResponse.`write$Self$app_6_58_0_wlRelease`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
