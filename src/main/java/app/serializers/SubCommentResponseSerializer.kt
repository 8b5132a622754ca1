package app.serializers

import com.quaranix.messenger.android.io.model.receive.SubCommentResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Single required string element "id" at index 0.
 */
object SubCommentResponseSerializer : GeneratedSerializer<SubCommentResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.quaranix.messenger.android.io.model.receive.SubCommentResponse",
            this,
            1
        ).apply {
            addElement("id", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): SubCommentResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // In sequential mode the id is read directly, and the mask becomes 1 because its only bit
        // is set.
        return if (compositeDecoder.decodeSequentially()) { // sequential decoding protocol
            val id = compositeDecoder.decodeStringElement(descriptor, 0)
            compositeDecoder.endStructure(descriptor)
            SubCommentResponse(1, id, null)
        } else {
            // seen0 stays 0 when no id element arrives; the constructor then receives a null id
            // together with a clear bit.
            var seen0 = 0
            var id: String? = null
            var done0 = false
            while (!done0) {
                when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                    0 -> {
                        id = compositeDecoder.decodeStringElement(descriptor, 0)
                        seen0 = seen0 or 0x01
                    }
                    // Reading stops at DECODE_DONE, and any other index throws.
                    CompositeDecoder.DECODE_DONE -> done0 = true
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
            compositeDecoder.endStructure(descriptor)
            // The real mask is passed so that a missing required id can be detected.
            SubCommentResponse(seen0, id, null)
        }
    }

    /**
     * Field writing is delegated to the model's write$Self between the begin and end calls.
     */
    override fun serialize(encoder: Encoder, value: SubCommentResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        SubCommentResponse.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
