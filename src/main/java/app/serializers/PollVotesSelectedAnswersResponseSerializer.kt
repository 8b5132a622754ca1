package app.serializers

import com.quaranix.messenger.android.io.model.receive.PollVotesSelectedAnswersResponse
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
 * Maps PollVotesSelectedAnswersResponse to two string elements, "id" and "optionId", both required
 * by the descriptor.
 */
object PollVotesSelectedAnswersResponseSerializer :  GeneratedSerializer<PollVotesSelectedAnswersResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.PollVotesSelectedAnswersResponse", this, 2).apply {
            addElement("id", false)
            addElement("optionId", false)
        }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, StringSerializer,
    )
    override fun serialize(encoder: Encoder, value: PollVotesSelectedAnswersResponse) = encoder.encodeStructure(descriptor) {
        PollVotesSelectedAnswersResponse.`write$Self`(value, this, descriptor)
    }
    override fun deserialize(decoder: Decoder): PollVotesSelectedAnswersResponse {
        var id: String? = null
        var optionId: String? = null
        // bit n is set once element n has been read
        var _bitMask = 0

        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                id = decodeStringElement(descriptor, 0)
                optionId = decodeStringElement(descriptor, 1)
                // Sequential mode reads every element in index order, so both presence bits are
                // set at once: 0b11 = 3.
                _bitMask = 0b11
            } else {
                var complete = true
                while (complete) {
                    // Fields may arrive in any order; an index outside 0..1 throws
                    // UnknownFieldException rather than being skipped.
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> complete = false
                        0 -> { id = decodeStringElement(descriptor, 0); _bitMask = _bitMask or (1 shl 0) }
                        1 -> { optionId = decodeStringElement(descriptor, 1); _bitMask = _bitMask or (1 shl 1) }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
        }
        // The constructor receives the mask so it can tell which of the two required fields never
        // arrived; the trailing null fills the last constructor parameter.
        return PollVotesSelectedAnswersResponse(_bitMask, id, optionId, null)
    }
}
