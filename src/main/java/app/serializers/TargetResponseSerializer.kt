/*
 * Serializes TargetResponse values made of a required name string and a required params object,
 * the latter delegated to TargetParamsResponseSerializer. Decoding records each element it reads
 * in a two-bit mask and builds the model only once both bits are set. Encoding writes both
 * elements in index order inside one structure.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.TargetParamsResponse
import com.quaranix.messenger.android.io.model.receive.TargetResponse
import kotlinx.serialization.KSerializer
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

@OptIn(InternalSerializationApi::class)
object TargetResponseSerializer : GeneratedSerializer<TargetResponse> {
    /**
     * The element order here (name at 0, params at 1) must match the indices used in
     * childSerializers, deserialize and writeSelf.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TargetResponse") {
            element("name", childSerializers()[0].descriptor, isOptional = false)
            element("params", childSerializers()[1].descriptor, isOptional = false)
        } }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), TargetParamsResponseSerializer)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TargetResponse {
        val structDecoder = decoder.beginStructure(descriptor)
        var _name: String? = null
        var _params: TargetParamsResponse? = null
        // Bit n is set once element n has been read
        var seen = 0
        // A sequential decoder yields both elements in order, so they are read directly and the
        // mask is set to 3.
        if (structDecoder.decodeSequentially()) {
            _name = structDecoder.decodeStringElement(descriptor, 0)
            _params = structDecoder.decodeSerializableElement(descriptor, 1, TargetParamsResponseSerializer, null)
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
                        // A repeated params key overwrites the variable, and the earlier value is
                        // handed to the decoder as the previous value.
                        _params = structDecoder.decodeSerializableElement(descriptor, i, TargetParamsResponseSerializer, _params)
                        seen = seen or 2
                    }
                    // DECODE_DONE ends the loop, and any index other than 0 or 1 throws
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        structDecoder.endStructure(descriptor)
        // The required mask is 3. Input with only name gives seen = 1, so params is reported
        // missing. The casts below rely on this check having passed.
        throwMissingFieldException(seen, 3, descriptor)
        return TargetResponse(
            name = _name as String,
            params = _params as TargetParamsResponse,
        )
    }

    override fun serialize(encoder: Encoder, value: TargetResponse) {
        val elemOutput = encoder.beginStructure(descriptor)
        writeSelf(value, elemOutput, descriptor)
        elemOutput.endStructure(descriptor)
    }

    /**
     * Neither element is optional, so both are written unconditionally. params uses the serializer
     * from childSerializers at index 1.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: TargetResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.name)
        output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<TargetParamsResponse>, value.params)
    }
}
