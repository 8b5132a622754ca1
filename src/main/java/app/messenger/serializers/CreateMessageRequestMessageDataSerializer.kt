/*
 * Reads and writes MessageData as a structure whose only element is the required message string.
 * deserialize records in a one-bit mask whether index 0 was seen and checks that mask against 1
 * before building the object, so input without message is reported as missing. serialize writes
 * the field directly, without a writeSelf helper.
 */
package app.messenger.serializers

import kotlinx.serialization.KSerializer
import app.serializers.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import app.serializers.throwMissingFieldException

/**
 * Serializer for MessageData, using the serial name of CreateMessageRequest's nested MessageData.
 * It has one required element, "message", at index 0.
 */
@OptIn(InternalSerializationApi::class)
object CreateMessageRequestMessageDataSerializer : GeneratedSerializer<MessageData> {
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.send.CreateMessageRequest.MessageData") {
            element("message", childSerializers()[0].descriptor, isOptional = false)
        } }

    /**
     * Must stay index-aligned with the descriptor, which takes its element descriptor from entry
     * 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MessageData {
        val input = decoder.beginStructure(descriptor)
        var message: String? = null
        // Bit mask of the elements that were decoded
        var seenItems0 = 0

        // In sequential mode the single element is read directly and bit 0 is set without running
        // the loop.
        if (input.decodeSequentially()) {
            message = input.decodeStringElement(descriptor, 0)
            seenItems0 = 0x00000001
        } else {
            var loopContinue = true
            while (loopContinue) {
                // Otherwise the index loop runs until DECODE_DONE. A repeated message key keeps
                // the last value, and any other index throws UnknownFieldException.
                val it = input.decodeElementIndex(descriptor)
                when (it) {
                    CompositeDecoder.DECODE_DONE -> loopContinue = false

                    0 -> {
                        message = input.decodeStringElement(descriptor, it)
                        seenItems0 = seenItems0 or 0x00000001
                    }

                    else -> throw UnknownFieldException(it)
                }
            }
        }
        input.endStructure(descriptor)
        // Mask 1 requires bit 0, so the cast to String below runs only once message has been
        // decoded.
        throwMissingFieldException(seenItems0, 1, descriptor)
        return MessageData(
            message = message as String,
        )
    }

    override fun serialize(encoder: Encoder, value: MessageData) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.message)
        output.endStructure(descriptor)
    }
}
