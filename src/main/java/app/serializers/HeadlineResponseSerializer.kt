package app.serializers

import com.quaranix.messenger.android.io.model.receive.HeadlineResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for HeadlineResponse with a single required element, size.
 */
object HeadlineResponseSerializer : GeneratedSerializer<HeadlineResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quaranix.messenger.android.io.model.receive.HeadlineResponse",
        this,
        1
    ).apply {
        addElement("size", false)
    }

    override fun childSerializers(): Array<KSerializer<out Any?>> = arrayOf<KSerializer<out Any?>>(
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): HeadlineResponse = decoder.decodeStructure(descriptor) {
        // Only one element, so a sequential read sets mask 0x1 directly.
        if (decodeSequentially()) { // sequential decoding protocol
             HeadlineResponse(
                0x1,
                decodeStringElement(descriptor, 0),
                null,
            )
        } else {
            // If size never appears, the mask stays 0 and the constructor fails, as size is
            // required.
            var bitMask0 = 0

            // Non-sequential decoding.
            var size: String? = null
            var done = false
            while (!done) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        done = true
                    }
                    0 -> {
                        size = decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0x1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // The trailing null is the constructor's marker argument.
            HeadlineResponse(bitMask0, size, null)
        }
    }

    override fun serialize(encoder: Encoder, value: HeadlineResponse): Unit = encoder.encodeStructure(descriptor) {
        HeadlineResponse.`write$Self`(value, this, descriptor)
    }
}
