/*
 * Converts WidgetSlotResponse to and from two elements: a required Int cols and an optional,
 * nullable String name. serialize wraps writeSelf, which always writes cols and skips a null name
 * unless the encoder asks for defaults. deserialize reads both elements sequentially or by index,
 * sets bit 0x1 or 0x2 as each arrives, requires cols, and then builds the object.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.WidgetSlotResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object WidgetSlotResponseSerializer : GeneratedSerializer<WidgetSlotResponse> {
    /**
     * cols is required and name is optional, which matches the golden mask 1 checked after
     * decoding.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WidgetSlotResponse") {
        element("cols", childSerializers()[0].descriptor, isOptional = false)
        element("name", childSerializers()[1].descriptor, isOptional = true)
    } }
    /**
     * Both children are built-in serializers, so no lazy lookup is needed. Only name is wrapped in
     * .nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer().nullable,
    )
    override fun serialize(encoder: Encoder, value: WidgetSlotResponse) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        writeSelf(value, output, serialDesc)
        output.endStructure(serialDesc)
    }
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WidgetSlotResponse {
        val serialDesc = descriptor
        // The starting value 0 is only a placeholder. If cols never arrives, the missing-field
        // check throws before the constructor runs.
        var local0 = 0
        var local1: String? = null
        var bitMask0 = 0
        decoder.decodeStructure(serialDesc) {
            val readAll = decodeSequentially() // sequential decoding protocol
            if (readAll) {
                // cols is read as a primitive Int, so it cannot be null.
                local0 = decodeIntElement(serialDesc, 0)
                bitMask0 = bitMask0 or 0x1
                local1 = decodeNullableSerializableElement(serialDesc, 1, String.serializer(), local1)
                bitMask0 = bitMask0 or 0x2
            } else {
                loopSwitch@ while (true) {
                    when (val elementIndex = decodeElementIndex(serialDesc)) {
                        -1 -> break@loopSwitch // READ_DONE
                        0 -> {
                            local0 = decodeIntElement(serialDesc, 0)
                            bitMask0 = bitMask0 or 0x1
                        }
                        1 -> {
                            local1 = decodeNullableSerializableElement(serialDesc, 1, String.serializer(), local1)
                            bitMask0 = bitMask0 or 0x2
                        }
                        else -> {
                            // Any index other than -1, 0 or 1 aborts with UnknownFieldException.
                            throw UnknownFieldException(elementIndex)
                        }
                    }
                }
            }
        }
        // Only the cols bit is checked. Input with name alone gives 0x2, and 0x2 and 1 = 0, so it
        // throws. Input with cols alone gives 0x1, which passes, and name becomes null.
        throwMissingFieldException(bitMask0, 1, descriptor)
        return WidgetSlotResponse(
            cols = local0,
            name = if (bitMask0 and 2 != 0) local1 else null,
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WidgetSlotResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // cols is always written as a primitive Int, because the decoder requires it.
        output.encodeIntElement(serialDesc, 0, value.cols)
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.name != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.name)
        }
    }
}
