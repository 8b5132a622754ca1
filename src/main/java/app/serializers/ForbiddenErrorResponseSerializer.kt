package app.serializers

import com.quaranix.messenger.android.io.model.receive.ForbiddenErrorResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * errorCode is required; blockingTimeLeft is optional and nullable, so it may be absent, null, or
 * a Long.
 */
object ForbiddenErrorResponseSerializer : GeneratedSerializer<ForbiddenErrorResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ForbiddenErrorResponse", this, 2).apply {
            addElement("errorCode", false)
            addElement("blockingTimeLeft", true)
        }

    /**
     * LongSerializer is wrapped nullable so the descriptor for element 1 accepts an explicit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, LongSerializer.nullable)

    override fun deserialize(decoder: Decoder): ForbiddenErrorResponse {
        val structDecoder = decoder.beginStructure(descriptor)
        var _errorCode: String? = null
        var _blockingTimeLeft: Long? = null
        // Bit n is set once element n has been read
        var seen = 0
        if (structDecoder.decodeSequentially()) {
            _errorCode = structDecoder.decodeStringElement(descriptor, 0)
            // The nullable decode returns null for an explicit null, while bit 1 still marks the
            // element as read.
            _blockingTimeLeft = structDecoder.decodeNullableSerializableElement(descriptor, 1, LongSerializer, null)
            // 3 is binary 11, marking both elements as read.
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
                        // A repeated key passes the previous value in; a null read yields null for
                        // this element.
                        _blockingTimeLeft = structDecoder.decodeNullableSerializableElement(descriptor, i, LongSerializer, _blockingTimeLeft)
                        seen = seen or 2
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        structDecoder.endStructure(descriptor)
        // If bit 1 is clear the constructor falls back to the model's default for
        // blockingTimeLeft; bit 0 must be set.
        return ForbiddenErrorResponse(seen, _errorCode, _blockingTimeLeft, null)
    }

    override fun serialize(encoder: Encoder, value: ForbiddenErrorResponse) {
        val elemOutput = encoder.beginStructure(descriptor)
        ForbiddenErrorResponse.`write$Self`(value, elemOutput, descriptor)
        elemOutput.endStructure(descriptor)
    }
}
