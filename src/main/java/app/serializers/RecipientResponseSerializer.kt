/*
 * Handles RecipientResponse as a structure with no elements. Encoding writes an empty structure
 * whatever the value holds, and decoding consumes an input structure that has no elements and
 * returns a fresh RecipientResponse().
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.RecipientResponse
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RecipientResponseSerializer : GeneratedSerializer<RecipientResponse> {
    /**
     * Has no elements, so it is built eagerly without consulting childSerializers.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.RecipientResponse") {
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun deserialize(decoder: Decoder): RecipientResponse {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var exitLoop = false
        if (composite.decodeSequentially()) {
            //sequential decoding protocol
        } else {
            //non sequential decoding protocol
            while (!exitLoop) {
                // With no elements declared, any index the decoder reports other than DECODE_DONE
                // throws UnknownFieldException.
                when (val index: Int = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> exitLoop = true
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        composite.endStructure(descriptor)

        // Nothing decoded feeds into the result, so every call returns a new default-constructed
        // instance.
        return RecipientResponse()
    }

    override fun serialize(encoder: Encoder, value: RecipientResponse) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        composite.endStructure(descriptor)
    }
}
