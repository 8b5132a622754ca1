/*
 * Converts LaunchpadContentResponse to and from any kotlinx.serialization format as a structure
 * with one required element, "content", which is a list of LaunchpadLink. Decoding reads that
 * element either in one ordered pass or through an index loop, and records it in a bit mask before
 * building the response. Encoding opens a structure and writes the list through the same child
 * serializer. The descriptor, decoding and encoding all share one lazily built list serializer.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.LaunchpadContentResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object LaunchpadContentResponseSerializer : GeneratedSerializer<LaunchpadContentResponse> {
    /**
     * The lazy wrapper delays the serializer lookup for List<LaunchpadLink> until first use and
     * then reuses that one instance.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<List<LaunchpadLink>>() },
    )


    /**
     * The element is marked required, and its descriptor is taken from the list serializer, so the
     * structure describes "content" as a list.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.LaunchpadContentResponse") {
            element("content", childSerializers()[0].descriptor, isOptional = false)
        } }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(modelChildSerializers[0].value)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LaunchpadContentResponse {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = modelChildSerializers

        // bit mask of the elements that were read
        var index1 = 0
        var input1: List<*>? = null
        // In sequential mode the decoder supplies elements in declared order without reporting
        // indices, so element 0 is read directly and its bit 1 is set.
        if (composite.decodeSequentially()) {
            input1 = composite.decodeSerializableElement(
                descriptor, 0, childSerializers[0].value as DeserializationStrategy<List<*>?>
            )
            index1 = 1
        } else {
            while (true) {
                // decodeElementIndex gives the index of the next element present, or DECODE_DONE
                // at the end; any index other than 0 raises UnknownFieldException.
                when (val input0 = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The list read so far is passed as the previous value, so a format that
                        // repeats "content" can build on it.
                        input1 = composite.decodeSerializableElement(
                            descriptor, 0, childSerializers[0].value as DeserializationStrategy<List<*>?>, input1
                        )
                        index1 = index1 or 1
                    }
                    else -> throw UnknownFieldException(input0)
                }
            }
        }
        composite.endStructure(descriptor)

        throwMissingFieldException(index1, 1, descriptor)
        return LaunchpadContentResponse(
            content = input1 as List<LaunchpadLink>,
        )
    }

    override fun serialize(encoder: Encoder, value: LaunchpadContentResponse) {
        val composite = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: LaunchpadContentResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<List<LaunchpadLink>>, value.content)
    }
}
