package app.serializers

import com.quaranix.messenger.android.io.model.receive.ParticipationPermission
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for the two required boolean permission flags; the element order fixes the indices
 * and the mask bits.
 */
object ParticipationPermissionSerializer : GeneratedSerializer<ParticipationPermission> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.quaranix.messenger.android.io.model.receive.ParticipationPermission",
            this,
            2
        ).apply {
            addElement("canParticipate", isOptional = false)
            addElement("accessTimeline", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(BooleanSerializer, BooleanSerializer)

    override fun deserialize(decoder: Decoder): ParticipationPermission {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // In sequential mode both flags arrive in index order and are read directly.
        return if (compositeDecoder.decodeSequentially()) { // sequential decoding protocol
            val canParticipate = compositeDecoder.decodeBooleanElement(descriptor, 0)
            val accessTimeline = compositeDecoder.decodeBooleanElement(descriptor, 1)
            compositeDecoder.endStructure(descriptor)
            // 3 is 0x03, meaning both element bits are set.
            ParticipationPermission(
                3,
                canParticipate,
                accessTimeline,
                null
            )
        } else {
            var seen0 = 0
            // Defaults to false when the flag is never read; the cleared bit in the mask records
            // that it was absent.
            var canParticipate = false
            var accessTimeline = false
            var done0 = false
            while (!done0) {
                when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                    0 -> {
                        canParticipate = compositeDecoder.decodeBooleanElement(descriptor, 0)
                        // Bit 0x01 marks canParticipate and 0x02 marks accessTimeline.
                        seen0 = seen0 or 0x01
                    }
                    1 -> {
                        accessTimeline = compositeDecoder.decodeBooleanElement(descriptor, 1)
                        seen0 = seen0 or 0x02
                    }
                    // Indices other than 0 and 1 throw instead of being ignored.
                    CompositeDecoder.DECODE_DONE -> done0 = true
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
            compositeDecoder.endStructure(descriptor)
            ParticipationPermission(
                seen0,
                canParticipate,
                accessTimeline,
                null
            )
        }
    }

    override fun serialize(encoder: Encoder, value: ParticipationPermission) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        ParticipationPermission.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
