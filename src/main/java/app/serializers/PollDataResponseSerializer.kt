@file:OptIn(InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.PollDataResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for PollDataResponse; both elements are optional, so an empty object decodes with
 * seen = 0.
 */
object PollDataResponseSerializer : GeneratedSerializer<PollDataResponse> {
    override val descriptor: SerialDescriptor

    init {
        val descriptor =
            PluginGeneratedSerialDescriptor(PollDataResponse::class.qualifiedName!!, this, 2)
        // Both elements are flagged optional, so either may be absent from the input.
        descriptor.addElement("currentUserIndex", true)
        descriptor.addElement("answers", true)
        this.descriptor = descriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val typeArgsList = PollDataResponse.`$childSerializers`
        // The answers map serializer comes from index 1 of the class's $childSerializers table.
        return arrayOf(IntSerializer.nullable, typeArgsList[1].value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PollDataResponse {
        val dec = decoder.beginStructure(descriptor)
        val typeArgsList = PollDataResponse.`$childSerializers`
        // bitmask of the elements that were decoded
        var seen: Int
        var currentUserIndex: Int? = null
        var answers: Map<*, *>? = null
        // Sequential mode yields both elements in order, so both bits are set: 1 + 2 = 3.
        if (dec.decodeSequentially()) {
            currentUserIndex =
                dec.decodeNullableSerializableElement(descriptor, 0, IntSerializer, null)
            answers = dec.decodeSerializableElement(
                descriptor,
                1,
                typeArgsList[1].value as DeserializationStrategy<Map<*, *>>,
                null
            )
            seen = 3
        } else {
            seen = 0
            // Keyed mode reads indices until DECODE_DONE; any index outside 0..1 throws
            // UnknownFieldException.
            loop@ while (true) {
                val index = dec.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }
                    0 -> {
                        currentUserIndex = dec.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            IntSerializer,
                            currentUserIndex
                        )
                        // Bit 1 marks currentUserIndex; an explicit null still sets it.
                        seen = seen or 1
                    }
                    1 -> {
                        answers = dec.decodeSerializableElement(
                            descriptor,
                            1,
                            typeArgsList[1].value as DeserializationStrategy<Map<*, *>>,
                            answers
                        )
                        // Bit 2 marks answers; a repeated key merges into the map read before.
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // seen is passed on so the constructor can apply defaults only for bits that are unset.
        return PollDataResponse(
            seen1 = seen,
            currentUserIndex = currentUserIndex,
            answers = answers,
            serializationConstructorMarker = null
        )
    }

    override fun serialize(encoder: Encoder, value: PollDataResponse) {
        val enc = encoder.beginStructure(descriptor)
        PollDataResponse.`write$Self`(
            value,
            enc,
            descriptor
        )
        enc.endStructure(descriptor)
    }
}
