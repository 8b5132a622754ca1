/*
 * Reads and writes SubCommentResponse as a structure with one required string element, id. When
 * the decoder decodes sequentially, deserializing reads id directly; otherwise it loops over
 * element indices, marks id in a bit mask and throws if id never arrived. Serializing always
 * writes id.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.SubCommentResponse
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
object SubCommentResponseSerializer : GeneratedSerializer<SubCommentResponse> {
    /**
     * Lazy descriptor named after the model class, with id as element 0 described by the String
     * serializer from childSerializers.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SubCommentResponse") {
            element("id", childSerializers()[0].descriptor, isOptional = false)
        } }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SubCommentResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Sequential decoders hand over id immediately, so no mask is kept in this branch.
        return if (compositeDecoder.decodeSequentially()) { // sequential decoding protocol
            val id = compositeDecoder.decodeStringElement(descriptor, 0)
            compositeDecoder.endStructure(descriptor)
            SubCommentResponse(
                id = id,
            )
        } else {
            // Bit 0x01 records that id was read; no other bits are used.
            var seen0 = 0
            var id: String? = null
            var done0 = false
            while (!done0) {
                // A repeated id key replaces the earlier string, and any index besides 0 and
                // DECODE_DONE throws UnknownFieldException.
                when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                    0 -> {
                        id = compositeDecoder.decodeStringElement(descriptor, 0)
                        seen0 = seen0 or 0x01
                    }
                    CompositeDecoder.DECODE_DONE -> done0 = true
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
            compositeDecoder.endStructure(descriptor)
            // With a required mask of 1, input without id leaves seen0 at 0 and throws, so the
            // cast below runs only after id has been assigned.
            throwMissingFieldException(seen0, 1, descriptor)
            SubCommentResponse(
                id = id as String,
            )
        }
    }

    /**
     * writeSelf writes id between beginStructure and endStructure, so it lands inside one
     * structure.
     */
    override fun serialize(encoder: Encoder, value: SubCommentResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: SubCommentResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // The single element is written unconditionally because it is not optional.
        output.encodeStringElement(serialDesc, 0, value.id)
    }
}
