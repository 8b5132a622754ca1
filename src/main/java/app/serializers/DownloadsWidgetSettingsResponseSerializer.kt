package app.serializers

import com.quaranix.messenger.android.io.model.receive.DownloadsWidgetSettingsResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object DownloadsWidgetSettingsResponseSerializer : GeneratedSerializer<DownloadsWidgetSettingsResponse> {
    /**
     * All three elements are optional, so an empty object decodes with every field defaulted.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quaranix.messenger.android.io.model.receive.DownloadsWidgetSettingsResponse",
        this,
        3
    ).apply {
        addElement("_hideMobile", true)
        addElement("_files", true)
        addElement("_title", true)
    }
    /**
     * Entry 1 comes from the class's child serializers and is wrapped nullable; order follows the
     * descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val parameterSerializers = DownloadsWidgetSettingsResponse.`$childSerializers`
        return arrayOf(
            BooleanSerializer.nullable,
            (parameterSerializers[1].value as KSerializer<Any>).nullable,
            StringSerializer.nullable,
        )
    }
    override fun serialize(encoder: Encoder, value: DownloadsWidgetSettingsResponse) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // Writing is delegated to the class's generated method.
        DownloadsWidgetSettingsResponse.`write$Self$app_6_58_0_wlRelease`(value, output, serialDesc)
        output.endStructure(serialDesc)
    }
    override fun deserialize(decoder: Decoder): DownloadsWidgetSettingsResponse {
        val serialDesc = descriptor
        val parameterSerializers = DownloadsWidgetSettingsResponse.`$childSerializers`
        var local0: Boolean? = null
        // Typed as List<*> because the concrete element serializer is only reached through the
        // cast below.
        var local1: List<*>? = null
        var local2: String? = null
        // Bits 0x1, 0x2, 0x4 record _hideMobile, _files and _title; e.g. only _title present gives
        // 0x4.
        var bitMask0 = 0
        decoder.decodeStructure(serialDesc) {
            // Sequential mode decodes all three in order with no element indices.
            val readAll = decodeSequentially() // sequential decoding protocol
            if (readAll) {
                local0 = decodeNullableSerializableElement(serialDesc, 0, BooleanSerializer, local0)
                bitMask0 = bitMask0 or 0x1
                // Unchecked cast; it relies on index 1 of the child serializer array being the
                // list serializer.
                local1 = decodeNullableSerializableElement(serialDesc, 1, parameterSerializers[1].value as DeserializationStrategy<List<*>>, local1)
                bitMask0 = bitMask0 or 0x2
                local2 = decodeNullableSerializableElement(serialDesc, 2, StringSerializer, local2)
                bitMask0 = bitMask0 or 0x4
            } else {
                loopSwitch@ while (true) {
                    // Indexed mode accepts any order; a repeated key overwrites the previous
                    // value.
                    when (val elementIndex = decodeElementIndex(serialDesc)) {
                        -1 -> break@loopSwitch // READ_DONE
                        0 -> {
                            local0 = decodeNullableSerializableElement(serialDesc, 0, BooleanSerializer, local0)
                            bitMask0 = bitMask0 or 0x1
                        }
                        1 -> {
                            local1 = decodeNullableSerializableElement(serialDesc, 1, parameterSerializers[1].value as DeserializationStrategy<List<*>>, local1)
                            bitMask0 = bitMask0 or 0x2
                        }
                        2 -> {
                            local2 = decodeNullableSerializableElement(serialDesc, 2, StringSerializer, local2)
                            bitMask0 = bitMask0 or 0x4
                        }
                        else -> {
                            // An index above 2 means the descriptor and this switch disagree.
                            throw UnknownFieldException(elementIndex)
                        }
                    }
                }
            }
        }
        // The element type is only known to the generated child serializer.
        return DownloadsWidgetSettingsResponse(bitMask0, local0, local1 as List<Nothing>?, local2, null)
    }
}
