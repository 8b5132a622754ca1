/*
 * Converts TimeoffContent to and from kotlinx.serialization formats as a nine-element structure.
 * userId, units, amount, startTime and endTime are required, while employeeRemoteId, requestType,
 * status and employeeNote are optional nullable strings. deserialize records each element it reads
 * as one bit of seen, checks the required bits once the structure ends, and fills absent optional
 * fields with null. serialize delegates to writeSelf, which writes the required elements
 * unconditionally in index order and the optional ones only when non-null or when the format asks
 * for defaults.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.TimeoffContent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object TimeoffContentSerializer : GeneratedSerializer<TimeoffContent> {
    /**
     * Index order here is the element order of descriptor. The nullable entries are exactly the
     * four optional strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer().nullable,
            String.serializer(),
            Double.serializer(),
            Long.serializer(),
            Long.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TimeoffContent {
        @Suppress("NAME_SHADOWING") val decoder = decoder.beginStructure(descriptor)
        var userId: String? = null
        var employeeRemoteId: String? = null
        var units: String? = null
        // These zero starting values never reach the model unread. All three fields are required,
        // so input lacking any of them fails the missing-field check instead of yielding 0.
        var amount = 0.0
        var startTime = 0L
        var endTime = 0L
        var requestType: String? = null
        var status: String? = null
        var employeeNote: String? = null
        // Bit mask of the decoded elements, checked by the generated constructor.
        var seen = 0
        if (decoder.decodeSequentially()) {
            userId = decoder.decodeStringElement(descriptor, 0)
            employeeRemoteId = decoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            units = decoder.decodeStringElement(descriptor, 2)
            amount = decoder.decodeDoubleElement(descriptor, 3)
            startTime = decoder.decodeLongElement(descriptor, 4)
            endTime = decoder.decodeLongElement(descriptor, 5)
            requestType = decoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), null)
            status = decoder.decodeNullableSerializableElement(descriptor, 7, String.serializer(), null)
            employeeNote = decoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), null)
            // 511 is nine set bits (0x1FF), one per element, marking all of them as read.
            seen = 511
        } else {
            while (true) when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    userId = decoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    employeeRemoteId =
                        decoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), employeeRemoteId)
                    seen = seen or 2
                }

                2 -> {
                    units = decoder.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }

                3 -> {
                    amount = decoder.decodeDoubleElement(descriptor, 3)
                    seen = seen or 8
                }

                4 -> {
                    startTime = decoder.decodeLongElement(descriptor, 4)
                    seen = seen or 0x10
                }

                5 -> {
                    endTime = decoder.decodeLongElement(descriptor, 5)
                    seen = seen or 0x20
                }

                6 -> {
                    requestType =
                        decoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), requestType)
                    seen = seen or 0x40
                }

                7 -> {
                    status = decoder.decodeNullableSerializableElement(descriptor, 7, String.serializer(), status)
                    seen = seen or 0x80
                }

                8 -> {
                    employeeNote = decoder.decodeNullableSerializableElement(
                        descriptor,
                        8,
                        String.serializer(),
                        employeeNote
                    )
                    seen = seen or 0x100
                }

                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // 61 is binary 111101, which covers bits 0, 2, 3, 4 and 5: userId, units, amount,
        // startTime and endTime. Input with all five and nothing else gives seen = 61 and passes.
        // Dropping endTime gives seen = 29, which leaves bit 5 clear, so a missing-field exception
        // is thrown.
        throwMissingFieldException(seen, 61, descriptor)
        // The casts of userId and units rely on the check above having confirmed that both were
        // decoded. The optional fields test the same bits in decimal: 2, 64, 128 and 256 are bits
        // 1, 6, 7 and 8.
        return TimeoffContent(
            userId = userId as String,
            employeeRemoteId = if (seen and 2 != 0) employeeRemoteId else null,
            units = units as String,
            amount = amount,
            startTime = startTime,
            endTime = endTime,
            requestType = if (seen and 64 != 0) requestType else null,
            status = if (seen and 128 != 0) status else null,
            employeeNote = if (seen and 256 != 0) employeeNote else null,
        )
    }

    override fun serialize(encoder: Encoder, value: TimeoffContent) {
        @Suppress("NAME_SHADOWING") val encoder = encoder.beginStructure(descriptor)
        writeSelf(value, encoder, descriptor)
        encoder.endStructure(descriptor)
    }

    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TimeoffContent") {
                // The elements marked isOptional = false are exactly the bits of the required mask
                // 61. Changing one side without the other lets the descriptor and the decoder
                // disagree about which keys may be missing.
                element("userId", childSerializers()[0].descriptor, isOptional = false)
                element("employeeRemoteId", childSerializers()[1].descriptor, isOptional = true)
                element("units", childSerializers()[2].descriptor, isOptional = false)
                element("amount", childSerializers()[3].descriptor, isOptional = false)
                element("startTime", childSerializers()[4].descriptor, isOptional = false)
                element("endTime", childSerializers()[5].descriptor, isOptional = false)
                element("requestType", childSerializers()[6].descriptor, isOptional = true)
                element("status", childSerializers()[7].descriptor, isOptional = true)
                element("employeeNote", childSerializers()[8].descriptor, isOptional = true)
            } }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: TimeoffContent, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Required elements are written every time, in index order, even when amount or the times
        // are 0.
        output.encodeStringElement(serialDesc, 0, value.userId)
        // An absent remote id is left out unless the format requests defaults, and it then reads
        // back as null.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.employeeRemoteId != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.employeeRemoteId)
        }
        output.encodeStringElement(serialDesc, 2, value.units)
        output.encodeDoubleElement(serialDesc, 3, value.amount)
        output.encodeLongElement(serialDesc, 4, value.startTime)
        output.encodeLongElement(serialDesc, 5, value.endTime)
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.requestType != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<String>, value.requestType)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.status != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<String>, value.status)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.employeeNote != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<String>, value.employeeNote)
        }
    }
}
