/*
 * Converts a ParticipantsLimit, a pair of required Int values named participantsLimit and
 * numberOfAttendingParticipants, to and from a two-element structure. serialize opens the
 * structure and lets writeSelf write both ints in index order. deserialize reads them in fixed
 * order or by reported index, tracks each in one bit of a mask, and throws unless both were
 * present.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.ParticipantsLimit
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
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
object ParticipantsLimitSerializer :
    GeneratedSerializer<ParticipantsLimit> {

    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ParticipantsLimit") {
            element("participantsLimit", childSerializers()[0].descriptor, isOptional = false)
            element("numberOfAttendingParticipants", childSerializers()[1].descriptor, isOptional = false)
        } }

    /**
     * This order fixes the element indices: 0 is participantsLimit and 1 is
     * numberOfAttendingParticipants, matching the descriptor, writeSelf and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), Int.serializer())

    override fun serialize(encoder: Encoder, value: ParticipantsLimit) {
        val encoder = encoder.beginStructure(descriptor)
        writeSelf(value, encoder, descriptor)
        encoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ParticipantsLimit {
        val dec = decoder.beginStructure(descriptor)
        // A primitive Int cannot start as null, so 0 only fills the slot. Because 0 is also a
        // valid decoded value, the mask, not the value, decides whether the field was read.
        var participantsLimit = 0
        var numberOfAttendingParticipants = 0
        var seenMask: Int
        if (dec.decodeSequentially()) {
            participantsLimit = dec.decodeIntElement(descriptor, 0)
            numberOfAttendingParticipants = dec.decodeIntElement(descriptor, 1)
            // 3 is bits 1 and 2 combined, because sequential decoding always reads both elements.
            seenMask = 3
        } else {
            var reading = true
            seenMask = 0
            while (reading) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        participantsLimit = dec.decodeIntElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        numberOfAttendingParticipants = dec.decodeIntElement(descriptor, 1)
                        seenMask = seenMask or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // Required mask 3 needs both bits. For example, input with only participantsLimit leaves
        // seenMask at 1, and 1 and 3 is 1, not 3, so the call throws naming
        // numberOfAttendingParticipants.
        throwMissingFieldException(seenMask, 3, descriptor)
        return ParticipantsLimit(
            participantsLimit = participantsLimit,
            numberOfAttendingParticipants = numberOfAttendingParticipants,
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: ParticipantsLimit, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeIntElement(serialDesc, 0, value.participantsLimit)
        output.encodeIntElement(serialDesc, 1, value.numberOfAttendingParticipants)
    }
}
