/*
 * Reads and writes ParticipationPermission as two required boolean elements: canParticipate at
 * index 0 and accessTimeline at index 1. The lazy descriptor and childSerializers list them in
 * that order, and deserialize and writeSelf use the same indices. Deserializing reads both in
 * order when the decoder allows it; otherwise it loops over element indices, records each in a bit
 * mask and throws if either one never arrived.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.ParticipationPermission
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
object ParticipationPermissionSerializer : GeneratedSerializer<ParticipationPermission> {
    /**
     * The serial name is the full model class name, and each element descriptor comes from the
     * Boolean serializers in childSerializers, in the same index order.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ParticipationPermission") {
            element("canParticipate", childSerializers()[0].descriptor, isOptional = false)
            element("accessTimeline", childSerializers()[1].descriptor, isOptional = false)
        } }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Boolean.serializer(), Boolean.serializer())

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ParticipationPermission {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Sequential decoders supply both booleans in order, so this branch keeps no mask.
        return if (compositeDecoder.decodeSequentially()) { // sequential decoding protocol
            val canParticipate = compositeDecoder.decodeBooleanElement(descriptor, 0)
            val accessTimeline = compositeDecoder.decodeBooleanElement(descriptor, 1)
            compositeDecoder.endStructure(descriptor)
            ParticipationPermission(
                canParticipate = canParticipate,
                accessTimeline = accessTimeline,
            )
        } else {
            // Bit 0x01 records canParticipate and bit 0x02 records accessTimeline.
            var seen0 = 0
            // false is only a starting value; an absent element is caught by the mask check
            // instead of silently staying false.
            var canParticipate = false
            var accessTimeline = false
            var done0 = false
            while (!done0) {
                when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                    0 -> {
                        canParticipate = compositeDecoder.decodeBooleanElement(descriptor, 0)
                        seen0 = seen0 or 0x01
                    }
                    1 -> {
                        accessTimeline = compositeDecoder.decodeBooleanElement(descriptor, 1)
                        seen0 = seen0 or 0x02
                    }
                    // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException; a
                    // repeated index overwrites the earlier boolean.
                    CompositeDecoder.DECODE_DONE -> done0 = true
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
            compositeDecoder.endStructure(descriptor)
            // 3 is 0x03. For input with only canParticipate, seen0 is 0x01, so accessTimeline is
            // reported missing.
            throwMissingFieldException(seen0, 3, descriptor)
            ParticipationPermission(
                canParticipate = canParticipate,
                accessTimeline = accessTimeline,
            )
        }
    }

    /**
     * writeSelf runs between beginStructure and endStructure, so both booleans land in one
     * structure.
     */
    override fun serialize(encoder: Encoder, value: ParticipationPermission) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: ParticipationPermission, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Both booleans are always written in index order, since neither is optional.
        output.encodeBooleanElement(serialDesc, 0, value.canParticipate)
        output.encodeBooleanElement(serialDesc, 1, value.accessTimeline)
    }
}
