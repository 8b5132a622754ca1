/*
 * Converts ForbiddenErrorResponse values with a required errorCode string and an optional,
 * nullable blockingTimeLeft number. Decoding tracks which of the two elements were read in a bit
 * mask, requires only errorCode, and yields null for blockingTimeLeft when it is absent. Encoding
 * always writes errorCode, and writes blockingTimeLeft only when it holds a value or the encoder
 * asks for defaults.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.ForbiddenErrorResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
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
object ForbiddenErrorResponseSerializer : GeneratedSerializer<ForbiddenErrorResponse> {
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ForbiddenErrorResponse") {
            element("errorCode", childSerializers()[0].descriptor, isOptional = false)
            element("blockingTimeLeft", childSerializers()[1].descriptor, isOptional = true)
        } }

    /**
     * Long.serializer() is wrapped nullable so the descriptor for element 1 accepts an explicit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), Long.serializer().nullable)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ForbiddenErrorResponse {
        val structDecoder = decoder.beginStructure(descriptor)
        var _errorCode: String? = null
        var _blockingTimeLeft: Long? = null
        // Bit n is set once element n has been read
        var seen = 0
        // In sequential mode both elements are read in order and the mask becomes 3 (both bits).
        // The nullable read accepts an explicit null for blockingTimeLeft.
        if (structDecoder.decodeSequentially()) {
            _errorCode = structDecoder.decodeStringElement(descriptor, 0)
            _blockingTimeLeft = structDecoder.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), null)
            seen = 3
        } else {
            loop@ while (true) {
                val i = structDecoder.decodeElementIndex(descriptor)
                when (i) {
                    0 -> {
                        _errorCode = structDecoder.decodeStringElement(descriptor, i)
                        seen = seen or 1
                    }
                    1 -> {
                        // A repeated blockingTimeLeft key overwrites the earlier value, which is
                        // passed along as the previous value.
                        _blockingTimeLeft = structDecoder.decodeNullableSerializableElement(descriptor, i, Long.serializer(), _blockingTimeLeft)
                        seen = seen or 2
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        structDecoder.endStructure(descriptor)
        // The required mask is 1, so only errorCode is checked. Input holding just errorCode gives
        // seen = 1 and passes. Input holding only blockingTimeLeft gives seen = 2 and throws,
        // naming errorCode.
        throwMissingFieldException(seen, 1, descriptor)
        return ForbiddenErrorResponse(
            errorCode = _errorCode as String,
            blockingTimeLeft = if (seen and 2 != 0) _blockingTimeLeft else null,
        )
    }

    override fun serialize(encoder: Encoder, value: ForbiddenErrorResponse) {
        val elemOutput = encoder.beginStructure(descriptor)
        writeSelf(value, elemOutput, descriptor)
        elemOutput.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: ForbiddenErrorResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.errorCode)
        // Skipping a null blockingTimeLeft keeps the key out of the output.
        // shouldEncodeElementDefault lets formats set to write defaults, such as Json with
        // encodeDefaults, emit it as null.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.blockingTimeLeft != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<Long>, value.blockingTimeLeft)
        }
    }
}
