/*
 * Converts ShareRequestItemMessage to and from a structure with one required string element,
 * message. The descriptor is built once in init. deserialize tracks whether message was read in a
 * one-bit set and passes it with mask 1 before it constructs the value. serialize writes the
 * single string between beginStructure and endStructure. ShareItemRequestSerializer uses this
 * object for its data element.
 */
package app.messenger.serializers

import com.quaranix.messenger.android.io.model.send.ShareRequestItemMessage
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import app.serializers.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ShareRequestItemMessageSerializer: GeneratedSerializer<ShareRequestItemMessage> {
    override val descriptor: SerialDescriptor

    init {
        // Index 0 is the only element, and its descriptor comes from the string serializer.
        val pluginDescriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.send.ShareRequestItemMessage") {
            element("message", childSerializers()[0].descriptor, isOptional = false)
        }
        descriptor = pluginDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ShareRequestItemMessage {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var message: String? = null
        // Bit set of the elements that were read, checked by the serialization constructor
        var seenElements = 0
        var reading = true
        if (compositeDecoder.decodeSequentially()) {
            // Sequential mode supplies the element, so the bit can be set before the element is
            // read.
            seenElements = 1
            message = compositeDecoder.decodeStringElement(descriptor, 0)
        } else {
            while (reading) {
                val index = compositeDecoder.decodeElementIndex(descriptor)
                if (index != -1) {
                    if (index != 0) {
                        // Only index 0 exists, so any other index the decoder reports ends
                        // decoding here.
                        throw UnknownFieldException(index)
                    }
                    // A repeated message key overwrites the previous value, so the last one wins.
                    message = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenElements = seenElements or 1
                } else {
                    reading = false
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Input that lacks message keeps seenElements at 0, and this check compares it against
        // mask 1. Without that, the cast below would meet a null.
        throwMissingFieldException(seenElements, 1, descriptor)
        return ShareRequestItemMessage(
            message = message as String,
        )
    }

    override fun serialize(encoder: Encoder, value: ShareRequestItemMessage) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: ShareRequestItemMessage, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // The element is required, so it is always written and no default check applies.
        output.encodeStringElement(serialDesc, 0, value.message)
    }
}
