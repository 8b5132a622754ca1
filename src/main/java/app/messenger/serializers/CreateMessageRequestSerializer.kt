/*
 * Converts CreateMessageRequest to and from a two-element structure: clientMessageId (index 0, a
 * string) and messageData (index 1, a nested MessageData object). Both elements are required.
 * deserialize records each decoded index in a bit mask and checks it against 3 (both bits) before
 * constructing the result. The nested object is read and written through
 * CreateMessageRequestMessageDataSerializer, which is also entry 1 of childSerializers, so the
 * descriptor embeds that serializer's descriptor for messageData. The file-level suppressions
 * allow references to members that Kotlin visibility would otherwise reject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.messenger.serializers

import com.quaranix.messenger.android.io.model.send.CreateMessageRequest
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
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CreateMessageRequestSerializer : GeneratedSerializer<CreateMessageRequest> {
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.send.CreateMessageRequest") {
            element("clientMessageId", childSerializers()[0].descriptor, isOptional = false)
            element("messageData", childSerializers()[1].descriptor, isOptional = false)
        } }


    /**
     * Entry order must match the element indices in the descriptor and in writeSelf, which casts
     * entry 1 to a MessageData strategy.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        CreateMessageRequestMessageDataSerializer
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CreateMessageRequest {
        val input = decoder.beginStructure(descriptor)
        var clientMessageId: String? = null
        var messageData: MessageData? = null
        // Bit mask of the elements that were decoded
        var seenItems0 = 0

        // Sequential mode reads both elements in order and sets bits 0 and 1 together (0x03).
        if (input.decodeSequentially()) {
            clientMessageId = input.decodeStringElement(descriptor, 0)
            messageData = input.decodeSerializableElement(descriptor, 1, CreateMessageRequestMessageDataSerializer, null)
            seenItems0 = 0x00000003
        } else {
            var loopContinue = true
            while (loopContinue) {
                val it = input.decodeElementIndex(descriptor)
                when (it) {
                    CompositeDecoder.DECODE_DONE -> loopContinue = false

                    0 -> {
                        clientMessageId = input.decodeStringElement(descriptor, it)
                        seenItems0 = seenItems0 or 0x00000001
                    }

                    1 -> {
                        // If the key repeats, the earlier messageData is passed as the previous
                        // value to the nested serializer.
                        messageData =
                            input.decodeSerializableElement(descriptor, it, CreateMessageRequestMessageDataSerializer, messageData)
                        seenItems0 = seenItems0 or 0x00000002
                    }

                    else -> throw UnknownFieldException(it)
                }
            }
        }
        input.endStructure(descriptor)
        // Mask 3 (binary 11) makes both clientMessageId and messageData required, and the non-null
        // casts below depend on that.
        throwMissingFieldException(seenItems0, 3, descriptor)
        return CreateMessageRequest(
            clientMessageId = clientMessageId as String,
            messageData = messageData as MessageData,
        )
    }

    override fun serialize(encoder: Encoder, value: CreateMessageRequest) {
        val output = encoder.beginStructure(descriptor)
        writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: CreateMessageRequest, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.clientMessageId)
        // messageData is encoded as a nested structure after clientMessageId, using the same
        // serializer that deserialize reads it with.
        output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<MessageData>, value.messageData)
    }
}
