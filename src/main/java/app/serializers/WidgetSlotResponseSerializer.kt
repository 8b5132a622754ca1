package app.serializers

import com.quaranix.messenger.android.io.model.receive.WidgetSlotResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object WidgetSlotResponseSerializer : GeneratedSerializer<WidgetSlotResponse> {
    /**
     * Two elements: "cols" is required, "name" optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quaranix.messenger.android.io.model.receive.WidgetSlotResponse",
        this,
        2
    ).apply {
        addElement("cols", false)
        addElement("name", true)
    }
    /**
     * Order must match the descriptor indices used in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        StringSerializer.nullable,
    )
    override fun serialize(encoder: Encoder, value: WidgetSlotResponse) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // Writing is delegated to the class's generated method, which decides whether to emit
        // optional fields.
        WidgetSlotResponse.`write$Self$app_6_58_0_wlRelease`(value, output, serialDesc)
        output.endStructure(serialDesc)
    }
    override fun deserialize(decoder: Decoder): WidgetSlotResponse {
        val serialDesc = descriptor
        // Starts at 0 only as a placeholder; if bit 0x1 is never set the constructor treats cols
        // as missing.
        var local0 = 0
        var local1: String? = null
        // Example: only cols read gives mask 0x1, so name takes its declared default.
        var bitMask0 = 0
        decoder.decodeStructure(serialDesc) {
            // Sequential mode reads both elements in order without element indices.
            val readAll = decodeSequentially() // sequential decoding protocol
            if (readAll) {
                local0 = decodeIntElement(serialDesc, 0)
                bitMask0 = bitMask0 or 0x1
                local1 = decodeNullableSerializableElement(serialDesc, 1, StringSerializer, local1)
                bitMask0 = bitMask0 or 0x2
            } else {
                loopSwitch@ while (true) {
                    // Indexed mode tolerates any order and absent optional fields.
                    when (val elementIndex = decodeElementIndex(serialDesc)) {
                        -1 -> break@loopSwitch // READ_DONE
                        0 -> {
                            local0 = decodeIntElement(serialDesc, 0)
                            bitMask0 = bitMask0 or 0x1
                        }
                        1 -> {
                            local1 = decodeNullableSerializableElement(serialDesc, 1, StringSerializer, local1)
                            bitMask0 = bitMask0 or 0x2
                        }
                        else -> {
                            // Reached only when the decoder reports an index beyond 1.
                            throw UnknownFieldException(elementIndex)
                        }
                    }
                }
            }
        }
        // The trailing null is the serialization marker argument.
        return WidgetSlotResponse(bitMask0, local0, local1, null)
    }
}
