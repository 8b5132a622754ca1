/*
 * Serializes ListBlockResponse as a structure with two required elements: a string "type" at index
 * 0 and a "data" object at index 1, the latter handled by ListBlockDataResponseSerializer.
 * Decoding records each element it reads in a bit mask and rejects input missing either one.
 * Encoding always writes both elements in index order. The file-level suppression and opt-in give
 * access to internal library helpers such as GeneratedSerializer and throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import com.quaranix.messenger.android.io.persistence.data.ListBlockDataResponse
import com.quaranix.messenger.android.io.persistence.data.ListBlockResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object ListBlockResponseSerializer : GeneratedSerializer<ListBlockResponse> {
    /**
     * The element order fixes the indices 0 and 1 that every decode and encode call below relies
     * on; both elements are marked as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.ListBlockResponse", this, 2).apply {
        addElement("type", false)
        addElement("data", false)
    }

    /**
     * Order must match the descriptor indices: the serializer for type first, then the one for
     * data.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, ListBlockDataResponseSerializer)
    }

    override fun deserialize(decoder: Decoder): ListBlockResponse {
        var type: String? = null
        var data: ListBlockDataResponse? = null
        // Bit mask of the elements that were read
        var seen = 0

        decoder.beginStructure(descriptor).run {
            // When the format promises elements in declared order, both are read directly and the
            // mask is set to 3, with bits 1 and 2 both on, without index lookups.
            if (decodeSequentially()) {
                type = decodeStringElement(descriptor, 0)
                data = decodeSerializableElement(descriptor, 1, ListBlockDataResponseSerializer, null)
                seen = 3
            } else {
                var reading = true
                while (reading) {
                    // Elements may arrive in any order. For example, data then type takes seen
                    // from 0 to 2 to 3. A repeated data element is decoded with the earlier value
                    // passed as its previous value, and an index outside 0 and 1 throws.
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            type = decodeStringElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            data = decodeSerializableElement(descriptor, 1, ListBlockDataResponseSerializer, data)
                            seen = seen or 2
                        }
                        CompositeDecoder.DECODE_DONE -> reading = false
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)
        }

        // Example: input carrying only type leaves seen at 1, and 1 and 3 gives 1, not 3, so a
        // missing-field error is raised for data. This check guarantees that both locals are set
        // before the !! below.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }

        return ListBlockResponse(
            type = type!!,
            data = data!!
        )
    }

    override fun serialize(encoder: Encoder, value: ListBlockResponse) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.type)
            encodeSerializableElement(descriptor, 1, ListBlockDataResponseSerializer, value.data)
            endStructure(descriptor)
        }
    }
}
