/*
 * Hand-written serializer for HeadlineBlockResponse, laid out the way the serialization plugin
 * lays out its own. The descriptor declares two required elements, type at index 0 and data at
 * index 1, and deserialize and serialize both address elements by those indices. Decoding records
 * each element it reads as a bit in a mask and fails after endStructure if either bit is missing.
 * Encoding always writes both elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

import com.quaranix.messenger.android.io.persistence.data.HeadlineBlockDataResponse
import com.quaranix.messenger.android.io.persistence.data.HeadlineBlockResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
object HeadlineBlockResponseSerializer : GeneratedSerializer<HeadlineBlockResponse> {

    /**
     * Formats see the serial name string below, not this object's class name, and the count 2 must
     * match the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.quaranix.messenger.android.io.persistence.data.HeadlineBlockResponse",
            this,
            2,
        ).apply {
            addElement("type", false)
            addElement("data", false)
        }

    /**
     * Index 1 uses HeadlineBlockDataResponse.serializer(); decode and encode must use the same serializer for
     * data.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            serializer<String>(),
            HeadlineBlockDataResponse.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): HeadlineBlockResponse {
        var type: String? = null
        var data: HeadlineBlockDataResponse? = null
        // Bit mask of the elements that were read
        var seen = 0

        val cd = decoder.beginStructure(descriptor)
        // When the decoder promises sequential order, both elements are read directly by index and
        // the mask is set to 3 (bits 1 and 2) without asking which field comes next.
        if (cd.decodeSequentially()) {
            type = cd.decodeStringElement(descriptor, 0)
            data = cd.decodeSerializableElement(descriptor, 1, HeadlineBlockDataResponse.serializer())
            seen = 3
        } else {
            // Otherwise the format names each next element; -1 ends the loop, and any index above
            // 1 is rejected as unknown.
            while (true)
                when (val index = cd.decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        type = cd.decodeStringElement(descriptor, index)
                        seen = seen or 1
                    }
                    1 -> {
                        // Passing the earlier data as previousValue lets a format that merges
                        // repeated elements combine it with a second occurrence.
                        data = cd.decodeSerializableElement(descriptor, index, HeadlineBlockDataResponse.serializer(), data)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
        }
        cd.endStructure(descriptor)
        // Both elements are required
        if ((seen and 3) != 3) {
            // For example, input with only type gives seen = 1, and 1 and 3 is not 3, so this
            // throws naming data as missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The mask check above ensures both vars were assigned before the !! below.
        return HeadlineBlockResponse(
            type = type!!,
            data = data!!,
        )
    }

    override fun serialize(encoder: Encoder, value: HeadlineBlockResponse) {
        val cd = encoder.beginStructure(descriptor)
        cd.encodeStringElement(descriptor, 0, value.type)
        cd.encodeSerializableElement(descriptor, 1, HeadlineBlockDataResponse.serializer(), value.data)
        cd.endStructure(descriptor)
    }
}
