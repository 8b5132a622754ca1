/*
 * Converts a TimeOffBalanceResponse to and from a structure with a required string userId and
 * three optional, nullable elements: balance and used, both Double, and policyType, a string. The
 * lazily built descriptor takes element descriptors from childSerializers, whose order sets the
 * indices 0 to 3. deserialize gathers the values in locals plus a four-bit mask, checks the
 * required bit through throwMissingFieldException and maps the locals to constructor parameters.
 * serialize delegates to writeSelf, which always writes userId and writes the others only when
 * non-null or when the format asks for defaults.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.TimeOffBalanceResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object TimeOffBalanceResponseSerializer : GeneratedSerializer<TimeOffBalanceResponse> {
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TimeOffBalanceResponse") {
        // Only userId is required; the other three keys may be absent, and then they decode to
        // null.
        element("userId", childSerializers()[0].descriptor, isOptional = false)
        element("balance", childSerializers()[1].descriptor, isOptional = true)
        element("used", childSerializers()[2].descriptor, isOptional = true)
        element("policyType", childSerializers()[3].descriptor, isOptional = true)
    } }

    /**
     * Index 0 is a non-null String, which is why deserialize and writeSelf use the plain string
     * element calls for it.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            Double.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TimeOffBalanceResponse {
        val long = decoder.beginStructure(descriptor)
        // The local names differ from the properties: name holds userId, type holds balance,
        // clientId holds used and deployment holds policyType, as the constructor call below
        // shows.
        var name: String? = null
        var type: Double?
        var clientId: Double?
        var deployment: String?
        // bit mask of the elements that were present in the input
        var seen: Int
        if (long.decodeSequentially()) {
            name = long.decodeStringElement(descriptor, 0)
            type = long.decodeNullableSerializableElement(descriptor, 1, Double.serializer(), null)
            clientId = long.decodeNullableSerializableElement(descriptor, 2, Double.serializer(), null)
            deployment = long.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            // 15 is binary 1111, which marks all four elements as present after the sequential
            // read.
            seen = 15
        } else {
            seen = 0
            type = null
            clientId = null
            deployment = null
            loop@ while (true) {
                when (val index = long.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop

                    0 -> {
                        name = long.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }

                    1 -> {
                        type = long.decodeNullableSerializableElement(descriptor, 1, Double.serializer(), type)
                        seen = seen or 2
                    }

                    2 -> {
                        clientId = long.decodeNullableSerializableElement(descriptor, 2, Double.serializer(), clientId)
                        seen = seen or 4
                    }

                    3 -> {
                        deployment = long.decodeNullableSerializableElement(descriptor, 3, String.serializer(), deployment)
                        seen = seen or 8
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        long.endStructure(descriptor)

        // The required mask 1 covers only the userId bit and is passed here together with the mask
        // of elements actually seen.
        throwMissingFieldException(seen, 1, descriptor)
        // An unset bit turns its element into null. For example, seen = 5 (bits 1 and 4) keeps
        // userId and used and leaves balance and policyType null.
        return TimeOffBalanceResponse(
            userId = name as String,
            balance = if (seen and 2 != 0) type else null,
            used = if (seen and 4 != 0) clientId else null,
            policyType = if (seen and 8 != 0) deployment else null,
        )
    }

    override fun serialize(encoder: Encoder, value: TimeOffBalanceResponse) {
        val gg = encoder.beginStructure(descriptor)
        writeSelf(value, gg, descriptor)
        gg.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: TimeOffBalanceResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // userId is written with no default check because it is a required, non-null element.
        output.encodeStringElement(serialDesc, 0, value.userId)
        // balance, used and policyType are skipped when null unless shouldEncodeElementDefault
        // asks for them. The casts index childSerializers in the same order as the descriptor.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.balance != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<Double>, value.balance)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.used != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<Double>, value.used)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.policyType != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String>, value.policyType)
        }
    }
}
