package app.serializers

import com.quaranix.messenger.android.io.model.receive.TargetParamsResponse
import com.quaranix.messenger.android.io.model.receive.TargetResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Element 0 is the name string and element 1 the params object; these indices must match the
 * descriptor order below.
 */
object TargetResponseSerializer : GeneratedSerializer<TargetResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TargetResponse", this, 2).apply {
            addElement("name", false)
            addElement("params", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, TargetParamsResponseSerializer)

    override fun deserialize(decoder: Decoder): TargetResponse {
        val structDecoder = decoder.beginStructure(descriptor)
        var _name: String? = null
        var _params: TargetParamsResponse? = null
        // Bit n is set once element n has been read
        var seen = 0
        // In sequential mode both elements arrive in order, so they are read by fixed index.
        if (structDecoder.decodeSequentially()) {
            _name = structDecoder.decodeStringElement(descriptor, 0)
            _params = structDecoder.decodeSerializableElement(descriptor, 1, TargetParamsResponseSerializer, null)
            // 3 is binary 11: both element bits set, as sequential mode always reads both.
            seen = 3
        } else {
            loop@ while (true) {
                val i = structDecoder.decodeElementIndex(descriptor)
                when (i) {
                    0 -> {
                        _name = structDecoder.decodeStringElement(descriptor, i)
                        seen = seen or 1
                    }
                    1 -> {
                        // The old params are passed so a duplicate key can be merged by the format
                        // rather than silently replaced.
                        _params = structDecoder.decodeSerializableElement(descriptor, i, TargetParamsResponseSerializer, _params)
                        seen = seen or 2
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        structDecoder.endStructure(descriptor)
        // Both fields are required, so a mask other than 3 is left for the constructor to reject;
        // the final null is the constructor marker.
        return TargetResponse(seen, _name, _params, null)
    }

    override fun serialize(encoder: Encoder, value: TargetResponse) {
        val elemOutput = encoder.beginStructure(descriptor)
        TargetResponse.`write$Self`(value, elemOutput, descriptor)
        elemOutput.endStructure(descriptor)
    }
}
