package app.serializers

import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.LatestFilesResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LatestFilesResponseSerializer : GeneratedSerializer<LatestFilesResponse> {
    /**
     * Both elements are required; a full decode ends with mask 0x3.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quaranix.messenger.android.io.model.receive.LatestFilesResponse",
        this,
        2
    ).apply {
        addElement("app", false)
        addElement("documents", false)
    }
    /**
     * Index 1 uses the class's own list serializer, so the element type stays defined on the
     * model.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val parameterSerializers = LatestFilesResponse.`$childSerializers`
        return arrayOf(
            AppResponseSerializer,
            parameterSerializers[1].value,
        )
    }
    override fun serialize(encoder: Encoder, value: LatestFilesResponse) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // Writing is delegated to the class's generated method.
        LatestFilesResponse.`write$Self$app_6_58_0_wlRelease`(value, output, serialDesc)
        output.endStructure(serialDesc)
    }
    override fun deserialize(decoder: Decoder): LatestFilesResponse {
        val serialDesc = descriptor
        val parameterSerializers = LatestFilesResponse.`$childSerializers`
        var local0: AppResponse? = null
        var local1: List<*>? = null
        // If either bit stays unset, construction fails because both fields are required.
        var bitMask0 = 0
        decoder.decodeStructure(serialDesc) {
            // Sequential mode reads app, then documents, with no indices.
            val readAll = decodeSequentially() // sequential decoding protocol
            if (readAll) {
                local0 = decodeSerializableElement(serialDesc, 0, AppResponseSerializer, local0)
                bitMask0 = bitMask0 or 0x1
                // Unchecked cast; it relies on index 1 of the child serializer array being the
                // list serializer.
                local1 = decodeSerializableElement(serialDesc, 1, parameterSerializers[1].value as DeserializationStrategy<List<*>>, local1)
                bitMask0 = bitMask0 or 0x2
            } else {
                loopSwitch@ while (true) {
                    // Indexed mode accepts either order; a repeated key overwrites the previous
                    // value.
                    when (val elementIndex = decodeElementIndex(serialDesc)) {
                        -1 -> break@loopSwitch // READ_DONE
                        0 -> {
                            local0 = decodeSerializableElement(serialDesc, 0, AppResponseSerializer, local0)
                            bitMask0 = bitMask0 or 0x1
                        }
                        1 -> {
                            local1 = decodeSerializableElement(serialDesc, 1, parameterSerializers[1].value as DeserializationStrategy<List<*>>, local1)
                            bitMask0 = bitMask0 or 0x2
                        }
                        else -> {
                            // An index above 1 means the descriptor and this switch disagree.
                            throw UnknownFieldException(elementIndex)
                        }
                    }
                }
            }
        }
        // The element type is only known to the generated child serializer.
        return LatestFilesResponse(bitMask0, local0, local1 as List<Nothing>?, null)
    }
}
