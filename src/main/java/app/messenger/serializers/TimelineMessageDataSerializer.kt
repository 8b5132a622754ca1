/*
 * Reads and writes TimelineMessageData as a structure with one required string element, message,
 * at index 0. deserialize marks index 0 in a bit mask as it reads and checks the mask against 1
 * before building the object, so input lacking message is reported as missing. serialize opens the
 * structure and lets writeSelf emit the single element.
 */
package app.messenger.serializers

import com.quaranix.messenger.android.io.model.send.TimelineMessageData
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
internal object TimelineMessageDataSerializer : GeneratedSerializer<TimelineMessageData> {
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.send.TimelineMessageData") {
            element("message", childSerializers()[0].descriptor, isOptional = false)
        } }

    /**
     * Entry 0 supplies the element descriptor used when the lazy descriptor is first built, so it
     * must stay the String serializer for message.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TimelineMessageData {
        val input = decoder.beginStructure(descriptor)
        var message: String? = null
        // Bit mask of the elements that were decoded
        var seenItems0 = 0

        // In sequential mode message is read directly and bit 0 is set, skipping the index loop.
        if (input.decodeSequentially()) {
            message = input.decodeStringElement(descriptor, 0)
            seenItems0 = 0x00000001
        } else {
            var loopContinue = true
            while (loopContinue) {
                // Otherwise indices are read until DECODE_DONE. A repeated message key overwrites
                // the earlier value, and any other index throws UnknownFieldException.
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
        // Required mask 1 covers bit 0, so the String cast below runs only after message has been
        // decoded.
        throwMissingFieldException(seenItems0, 1, descriptor)
        return TimelineMessageData(
            message = message as String,
        )
    }

    override fun serialize(encoder: Encoder, value: TimelineMessageData) {
        val output = encoder.beginStructure(descriptor)
        writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: TimelineMessageData, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // message is written unconditionally because it is required and non-nullable.
        output.encodeStringElement(serialDesc, 0, value.message)
    }
}
