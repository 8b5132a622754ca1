/*
 * Encodes and decodes a poll vote's selected answer as a structure of two required strings, id and
 * optionId. serialize delegates to writeSelf, which writes both strings in index order.
 * deserialize reads them in either sequential or indexed mode, records each one in a bitmask, and
 * rejects input that lacks either string before it builds the result.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.PollVotesSelectedAnswersResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object PollVotesSelectedAnswersResponseSerializer :  GeneratedSerializer<PollVotesSelectedAnswersResponse> {
    /**
     * Both elements are required, which matches the mask 3 (0b11) checked in deserialize.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.PollVotesSelectedAnswersResponse") {
            element("id", childSerializers()[0].descriptor, isOptional = false)
            element("optionId", childSerializers()[1].descriptor, isOptional = false)
        } }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(),
    )
    override fun serialize(encoder: Encoder, value: PollVotesSelectedAnswersResponse) = encoder.encodeStructure(descriptor) {
        writeSelf(value, this, descriptor)
    }
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PollVotesSelectedAnswersResponse {
        // Nullable locals hold each string until the bitmask check shows it was read.
        var id: String? = null
        var optionId: String? = null
        // bit n is set once element n has been read
        var _bitMask = 0

        decoder.decodeStructure(descriptor) {
            // Sequential mode reads both strings in order and marks both bits at once.
            if (decodeSequentially()) {
                id = decodeStringElement(descriptor, 0)
                optionId = decodeStringElement(descriptor, 1)
                _bitMask = 0b11
            } else {
                var complete = true
                while (complete) {
                    // Indexed mode loops until DECODE_DONE. A repeated key overwrites the earlier
                    // string, and any index other than 0 or 1 throws.
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> complete = false
                        0 -> { id = decodeStringElement(descriptor, 0); _bitMask = _bitMask or (1 shl 0) }
                        1 -> { optionId = decodeStringElement(descriptor, 1); _bitMask = _bitMask or (1 shl 1) }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
        }
        // With mask 3 both bits must be set. Input with only id gives 0b01 and fails here, so the
        // casts below never see null.
        throwMissingFieldException(_bitMask, 3, descriptor)
        return PollVotesSelectedAnswersResponse(
            id = id as String,
            optionId = optionId as String,
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: PollVotesSelectedAnswersResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Both strings are written unconditionally because the descriptor marks both as required.
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.optionId)
    }
}
