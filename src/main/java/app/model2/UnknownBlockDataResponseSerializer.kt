/*
 * Converts UnknownBlockDataResponse to and from a structure holding one required string field,
 * "data". deserialize reads that field either in a fixed pass or by index, rejects any other index
 * with UnknownFieldException, and checks whether "data" was seen before it builds the value.
 * serialize writes the field every time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

import com.quaranix.messenger.android.io.persistence.data.ContentBlockDataResponse
import com.quaranix.messenger.android.io.persistence.data.UnKnownBlockDataResponse as UnknownBlockDataResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object UnknownBlockDataResponseSerializer : GeneratedSerializer<UnknownBlockDataResponse> {
    /**
     * The false flag marks "data" as not optional in the descriptor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.UnKnownBlockDataResponse", this, 1).apply {
        addElement("data", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): UnknownBlockDataResponse {
        val output: CompositeDecoder = decoder.beginStructure(descriptor)
        var seenMask = 0
        var data: String? = null

        // With sequential decoding, the single element is read once at index 0 with no index
        // lookup.
        if (output.decodeSequentially()) {
            data = output.decodeStringElement(descriptor, 0)
            seenMask = 1
        } else {
            var isExitLoop = true
            while (isExitLoop) {
                val decodeElementIndex = output.decodeElementIndex(descriptor)
                when (decodeElementIndex) {
                    CompositeDecoder.DECODE_DONE -> isExitLoop = false
                    0 -> {
                        // A repeated "data" key overwrites the earlier string, so the last one
                        // read is kept.
                        data = output.decodeStringElement(descriptor, 0)
                        seenMask = 1
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        output.endStructure(descriptor)
        // seenMask has bit 0 set only when "data" was read, and it is compared here with the
        // required mask 1. Input such as {} reaches this check with 0 against 1.
        throwMissingFieldException(seenMask, 1, descriptor)
        // The cast relies on the check above, because data is non-null only when bit 0 was set.
        return UnknownBlockDataResponse(
            data = data as String,
        )
    }

    override fun serialize(encoder: Encoder, value: UnknownBlockDataResponse) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // "data" is always written because it has no default.
        output.encodeStringElement(descriptor, 0, value.data)
        output.endStructure(descriptor)
    }
}
