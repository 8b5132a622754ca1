/*
 * Converts PreviewBlockResponse to and from a two-element structure: a string type, followed by
 * data handled by PreviewBlockDataSerializer. Neither element is optional. deserialize records
 * each arrival as a bit in a seen mask and checks it against mask 3 before building the object.
 * serialize always writes both elements, in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

import com.quaranix.messenger.android.io.persistence.data.PreviewBlockDataResponse
import com.quaranix.messenger.android.io.persistence.data.PreviewBlockResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PreviewBlockResponseSerializer : GeneratedSerializer<PreviewBlockResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.PreviewBlockResponse",
            this, 2).apply {
            addElement("type", false)
            addElement("data", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(String.serializer(), PreviewBlockDataSerializer)
    }

    override fun deserialize(decoder: Decoder): PreviewBlockResponse {
        val descriptor = descriptor
        var type: String?
        var data: PreviewBlockDataResponse?
        var seen: Int
        val input = decoder.beginStructure(descriptor)
        // Sequential mode reads type and then data, and sets seen to 3 (bits 1 and 2) directly.
        if (input.decodeSequentially()) {
            type = input.decodeStringElement(descriptor, 0)
            data = input.decodeSerializableElement(descriptor,
                1,
                PreviewBlockDataSerializer)
            seen = 3
        } else {
            data = null
            type = null
            seen = 0
            var decoding = true
            // In keyed mode index 0 sets bit 1 and index 1 sets bit 2. -1 ends the loop, and any
            // other index raises UnknownFieldException. A repeated element overwrites the earlier
            // value.
            while (decoding) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    -1 -> decoding = false
                    0 -> {
                        type = input.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        data = input.decodeSerializableElement(descriptor,
                            1,
                            PreviewBlockDataSerializer,
                            data)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // Mask 3 requires both bits. For example, input that holds only type gives seen = 1, so
        // the bit for data is missing.
        throwMissingFieldException(seen, 3, descriptor)
        // In keyed mode type and data start as null, so these non-null casts depend on both
        // elements having arrived.
        return PreviewBlockResponse(
            type = type as String,
            data = data as PreviewBlockDataResponse,
        )
    }

    override fun serialize(encoder: Encoder, value: PreviewBlockResponse) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // There is no default check, so both elements are written unconditionally.
        output.encodeStringElement(serialDesc, 0, value.type)
        output.encodeSerializableElement(serialDesc,
            1, PreviewBlockDataSerializer, value.data)
        output.endStructure(serialDesc)
    }
}
