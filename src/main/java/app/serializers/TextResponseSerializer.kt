/*
 * Reads and writes TextResponse, whose single optional text element is nullable and defaults to
 * null when absent.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.TextResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object TextResponseSerializer : GeneratedSerializer<TextResponse> {
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TextResponse") {
        element("text", childSerializers()[0].descriptor, isOptional = true)
    } }
    /**
     * A single entry at index 0, matching the one descriptor element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TextResponse {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit 1 records that text was read.
        var bitMask0: Int = 0
        var local0: String? = null
        // Both branches decode text at index 0. The loop also treats -1 as the end of the object
        // and rejects any other index with UnknownFieldException.
        if (compositeDecoder.decodeSequentially()) {
            local0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
            bitMask0 = bitMask0 or 1
        } else {
            var done: Boolean = false
            while (!done) {
                val elementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)
                when (elementIndex) {
                    -1 -> done = true
                    0 -> {
                        local0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                        bitMask0 = bitMask0 or 1
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // {} and {"text":null} both give text null, while {"text":"hi"} sets the bit and keeps
        // "hi".
        return TextResponse(
            text = if (bitMask0 and 1 != 0) local0 else null,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: TextResponse,
    ) {
        val descriptor: SerialDescriptor = descriptor
        val structureEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, structureEncoder, descriptor)
        structureEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: TextResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // A null text is omitted unless the format asks for defaults, so it round-trips as an
        // absent element.
        val serializers = childSerializers()
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.text != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String>, value.text)
        }
    }
}
