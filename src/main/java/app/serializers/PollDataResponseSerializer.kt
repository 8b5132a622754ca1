/*
 * Converts PollDataResponse to and from kotlinx.serialization formats with two optional elements:
 * currentUserIndex, a nullable Int, and answers, a Map<String, Int>. childSerializers feeds both
 * the descriptor built in init and the casts in writeSelf, with the map serializer resolved lazily
 * from modelChildSerializers. deserialize records arrived elements in a bitmask; an absent
 * currentUserIndex becomes null and absent answers become an empty map. writeSelf mirrors those
 * defaults by skipping values equal to them unless the encoder asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.PollDataResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

object PollDataResponseSerializer : GeneratedSerializer<PollDataResponse> {
    /**
     * Each lazy entry resolves on first use. Entry 1, the map serializer, is shared by
     * childSerializers and deserialize.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<Int>() },
        lazy { serializer<Map<String, Int>>() },
    )

    override val descriptor: SerialDescriptor

    init {
        val descriptor =
            buildClassSerialDescriptor(PollDataResponse::class.qualifiedName!!) {
                element("currentUserIndex", childSerializers()[0].descriptor, isOptional = true)
                element("answers", childSerializers()[1].descriptor, isOptional = true)
            }
        this.descriptor = descriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val typeArgsList = modelChildSerializers
        // Index 0 is wrapped nullable so an explicit null index decodes. Index 1 is the map
        // serializer, used as is and not wrapped nullable.
        return arrayOf(Int.serializer().nullable, typeArgsList[1].value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PollDataResponse {
        val dec = decoder.beginStructure(descriptor)
        val typeArgsList = modelChildSerializers
        // bitmask of the elements that were decoded
        var seen: Int
        var currentUserIndex: Int? = null
        var answers: Map<*, *>? = null
        // Sequential mode reads both elements in declaration order, so seen is set to 3 without
        // checking.
        if (dec.decodeSequentially()) {
            currentUserIndex =
                dec.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), null)
            answers = dec.decodeSerializableElement(
                descriptor,
                1,
                typeArgsList[1].value as DeserializationStrategy<Map<*, *>>,
                null
            )
            seen = 3
        } else {
            seen = 0
            // The loop reads indices until DECODE_DONE. Bit 1 marks currentUserIndex and bit 2
            // marks answers, a repeated key gets the earlier value passed back, and any other
            // index throws.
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
                            Int.serializer(),
                            currentUserIndex
                        )
                        seen = seen or 1
                    }
                    1 -> {
                        answers = dec.decodeSerializableElement(
                            descriptor,
                            1,
                            typeArgsList[1].value as DeserializationStrategy<Map<*, *>>,
                            answers
                        )
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // For example, input holding only currentUserIndex 2 sets seen to 1, so answers falls back
        // to an empty map while currentUserIndex is 2. The map cast is unchecked for key and value
        // types.
        return PollDataResponse(
            currentUserIndex = if (seen and 1 != 0) currentUserIndex else null,
            answers = if (seen and 2 != 0) answers as Map<String, Int> else mapOf(),
        )
    }

    override fun serialize(encoder: Encoder, value: PollDataResponse) {
        val enc = encoder.beginStructure(descriptor)
        writeSelf(
            value,
            enc,
            descriptor
        )
        enc.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: PollDataResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.currentUserIndex != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Int>, value.currentUserIndex)
        }
        // The comparison with an empty map is by content, so any empty answers map is omitted
        // unless defaults are requested, while a non-empty map is always written.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.answers != mapOf<Nothing, Nothing>()) {
            output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<Map<String, Int>>, value.answers)
        }
    }
}
