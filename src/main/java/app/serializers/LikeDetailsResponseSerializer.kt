/*
 * Maps LikeDetailsResponse to and from a structure of three required String elements: id, slug and
 * displayName. deserialize reads them either straight through or by index, marks each one in a bit
 * mask, and hands that mask to throwMissingFieldException before building the object. serialize
 * writes all three every time and skips nothing. Indexes 0 to 2 must agree across the descriptor,
 * childSerializers and both methods.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.LikeDetailsResponse
import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object LikeDetailsResponseSerializer : GeneratedSerializer<LikeDetailsResponse> {
    /**
     * isOptional = false marks every element as required, and deserialize has no defaults to fall
     * back on when a key is absent.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.LikeDetailsResponse") {
            element("id", childSerializers()[0].descriptor, isOptional = false)
            element("slug", childSerializers()[1].descriptor, isOptional = false)
            element("displayName", childSerializers()[2].descriptor, isOptional = false)
        } }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LikeDetailsResponse {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // bit n is set once element n has been read
        var seen = 0
        var id: String? = null
        var slug: String? = null
        var displayName: String? = null
        // In the sequential path all three elements are read in order, and seen is set to 7 at
        // once (binary 111, one bit per element).
        if (input.decodeSequentially()) {
            id = input.decodeStringElement(desc, 0)
            slug = input.decodeStringElement(desc, 1)
            displayName = input.decodeStringElement(desc, 2)
            seen = 7
        } else {
            var reading = true
            while (reading) {
                val index = input.decodeElementIndex(desc)
                when (index) {
                    // DECODE_DONE ends the loop, and any index outside 0 to 2 throws
                    // UnknownFieldException. A repeated key overwrites the local and leaves its
                    // bit set.
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        id = input.decodeStringElement(desc, 0)
                        seen = seen or (1 shl index)
                    }
                    1 -> {
                        slug = input.decodeStringElement(desc, 1)
                        seen = seen or (1 shl index)
                    }
                    2 -> {
                        displayName = input.decodeStringElement(desc, 2)
                        seen = seen or (1 shl index)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(desc)
        // Runs after endStructure with seen and the full mask 7. For input holding only id and
        // slug, seen is 3 (binary 011), and the bit missing from 7 is 4, the one for displayName.
        throwMissingFieldException(seen, 7, descriptor)
        // The as String casts hold only when every local was assigned, that is, when all three
        // bits of seen are set.
        return LikeDetailsResponse(
            id = id as String,
            slug = slug as String,
            displayName = displayName as String,
        )
    }

    override fun serialize(encoder: Encoder, value: LikeDetailsResponse) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        writeSelf(value, output, desc)
        output.endStructure(desc)
    }

    /**
     * Writes every element unconditionally and in index order, matching a descriptor in which none
     * is optional.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: LikeDetailsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.slug)
        output.encodeStringElement(serialDesc, 2, value.displayName)
    }
}
