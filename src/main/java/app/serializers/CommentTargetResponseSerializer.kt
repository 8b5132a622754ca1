/*
 * Reads and writes CommentTargetResponse as a two-element structure, an id string at index 0 and a
 * TargetTypeEnum at index 1, for any kotlinx.serialization format. The descriptor,
 * childSerializers, both decode branches and writeSelf all address elements by these indices.
 * deserialize records each element it reads as bit 1 shl index, so reordering any one of these
 * places breaks the others. Input that lacks either element is rejected, and output always carries
 * both.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.CommentTargetResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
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
object CommentTargetResponseSerializer : GeneratedSerializer<CommentTargetResponse> {
    /**
     * The TargetTypeEnum serializer is looked up only when slot 1 is first read. Slot 0 is never
     * read, because String.serializer() is used directly instead.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<TargetTypeEnum>() },
    )

    /**
     * Both elements are required, which is why deserialize checks the decoded fields against the
     * mask 3.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.CommentTargetResponse") {
        element("id", childSerializers()[0].descriptor, isOptional = false)
        element("typeName", childSerializers()[1].descriptor, isOptional = false)
    } }

    override fun childSerializers(): Array<KSerializer<*>> =
        modelChildSerializers.let { childSerializers ->
            arrayOf(
                String.serializer(),
                childSerializers[1].value
            )
        }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CommentTargetResponse {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were present in the input
        var seenFields = 0
        var id: String? = null
        var typeName: TargetTypeEnum? = null
        modelChildSerializers.let { childSerializers ->
            if (compositeDecoder.decodeSequentially()) {
                id = compositeDecoder.decodeStringElement(descriptor, 0)
                typeName = compositeDecoder.decodeSerializableElement(descriptor, 1, childSerializers[1].value as DeserializationStrategy<TargetTypeEnum>, null)
                seenFields = 3
            } else {
                var loopSafe = true
                while (loopSafe) {
                    // Otherwise elements may arrive in any order. A repeated key overwrites the
                    // variable without changing the mask, and an index other than 0 or 1 aborts
                    // decoding.
                    when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> loopSafe = false
                        0 -> {
                            id = compositeDecoder.decodeStringElement(descriptor, 0)
                            seenFields = seenFields or 1
                        }
                        1 -> {
                            typeName = compositeDecoder.decodeSerializableElement(descriptor, 1, childSerializers[1].value as DeserializationStrategy<TargetTypeEnum>, typeName)
                            seenFields = seenFields or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // For input with only id, seenFields is 1, so 1 and 3 falls short of 3 and a missing-field
        // error names typeName. The casts below depend on this check passing.
        throwMissingFieldException(seenFields, 3, descriptor)
        return CommentTargetResponse(
            id = id as String,
            typeName = typeName as TargetTypeEnum,
        )
    }

    override fun serialize(encoder: Encoder, value: CommentTargetResponse) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(
            value,
            compositeEncoder,
            descriptor
        )
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: CommentTargetResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Neither element has a default, so both are written unconditionally, in index order.
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<TargetTypeEnum>, value.typeName)
    }
}
