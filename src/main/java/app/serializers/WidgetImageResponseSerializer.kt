/*
 * Converts WidgetImageResponse to and from a two-element structure holding the required strings id
 * and senderId. deserialize reads them in any order into nullable locals, tracks each in a bit of
 * seen, and rejects input lacking either one before building the model. serialize writes both
 * unconditionally through writeSelf, so the output always carries id and senderId. Indices 0 and 1
 * must stay aligned across the descriptor, deserialize and writeSelf.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.WidgetImageResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object WidgetImageResponseSerializer : GeneratedSerializer<WidgetImageResponse> {

    /**
     * Both elements are required, which is why deserialize checks against mask 3.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WidgetImageResponse") {
            element("id", childSerializers()[0].descriptor, isOptional = false)
            element("senderId", childSerializers()[1].descriptor, isOptional = false)
        } }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer())

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WidgetImageResponse {
        var index: Int
        // Bit mask of the elements that were read, passed on to the model's deserialization constructor
        var seen = 0
        var id: String? = null
        var senderId: String? = null

        val inputSequential = decoder.beginStructure(descriptor)

        // Sequential formats supply id and senderId in order, so seen becomes 3 (1|2) directly.
        if (inputSequential.decodeSequentially()) {
            id = inputSequential.decodeStringElement(descriptor, 0)
            senderId = inputSequential.decodeStringElement(descriptor, 1)
            seen = 3
        } else {
            index = inputSequential.decodeElementIndex(descriptor)
            // Out-of-order input such as senderId before id is handled by index, with id setting
            // bit 1 and senderId bit 2. Any other index is rejected.
            while (index != -1) {
                when (index) {
                    0   -> {
                        id = inputSequential.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1   -> {
                        senderId = inputSequential.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
                index = inputSequential.decodeElementIndex(descriptor)
            }
        }
        inputSequential.endStructure(descriptor)

        // Mask 3 needs both bits. Input carrying only id leaves seen = 1, and this check must
        // precede the casts, since a missing element's local is still null and `as String` would
        // fail on it.
        throwMissingFieldException(seen, 3, descriptor)
        return WidgetImageResponse(
            id = id as String,
            senderId = senderId as String,
        )
    }

    override fun serialize(encoder: Encoder, value: WidgetImageResponse) {
        val outputComposite = encoder.beginStructure(descriptor)

        writeSelf(value, outputComposite, descriptor)

        outputComposite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WidgetImageResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Neither element has a default, so there is no shouldEncodeElementDefault check and both
        // strings are always written.
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.senderId)
    }
}
