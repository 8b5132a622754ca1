/*
 * Converts LikeItemResponse to and from kotlinx.serialization formats as four elements: a required
 * Long created, a required SenderItemResponse sender, and optional, nullable target and
 * reactionType. Decoding collects values into local variables and tracks each index that arrived
 * in a bit mask. It then fails through throwMissingFieldException when either required element is
 * absent. Nested sender and target objects go through SenderItemResponseSerializer and
 * EntityIdResponseSerializer, the same objects listed in childSerializers, so the descriptor and
 * both paths agree on element order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.LikeItemResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.EntityIdResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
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

// generated serializer
@OptIn(InternalSerializationApi::class)
object LikeItemResponseSerializer : GeneratedSerializer<LikeItemResponse> {
    /**
     * created and sender are marked non-optional, so formats must supply them, while target and
     * reactionType may be left out.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.LikeItemResponse") {
            element("created", childSerializers()[0].descriptor, isOptional = false)
            element("sender", childSerializers()[1].descriptor, isOptional = false)
            element("target", childSerializers()[2].descriptor, isOptional = true)
            element("reactionType", childSerializers()[3].descriptor, isOptional = true)
        } }

    /**
     * Index order must match the descriptor elements. Only target and reactionType are wrapped as
     * nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
        SenderItemResponseSerializer,
        EntityIdResponseSerializer.nullable,
        String.serializer().nullable
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LikeItemResponse {
        val dec = decoder.beginStructure(descriptor)
        var sender: SenderItemResponse? = null
        var target: EntityIdResponse? = null
        var reactionType: String? = null
        // 0 is only a placeholder. The required-field check below ensures a real value was read
        // before created is used.
        var created = 0L
        // bit mask of the elements read from the input
        var seen = 0
        // In sequential mode all four elements are read in order, so the mask becomes 1 + 2 + 4 +
        // 8 = 15.
        if (dec.decodeSequentially()) {
            created = dec.decodeLongElement(descriptor, 0)
            sender = dec.decodeSerializableElement(descriptor, 1, SenderItemResponseSerializer)
            target = dec.decodeNullableSerializableElement(descriptor, 2, EntityIdResponseSerializer)
            reactionType = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer())
            seen = 15
        } else {
            // The bits are 1 for created, 2 for sender, 4 for target and 8 for reactionType. A
            // repeated index decodes again and replaces the earlier value, and an unknown index
            // throws.
            while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        created = dec.decodeLongElement(descriptor, index)
                        seen = seen or 1
                    }
                    1 -> {
                        sender = dec.decodeSerializableElement(descriptor, index, SenderItemResponseSerializer, sender)
                        seen = seen or 2
                    }
                    2 -> {
                        target = dec.decodeNullableSerializableElement(descriptor, index, EntityIdResponseSerializer, target)
                        seen = seen or 4
                    }
                    3 -> {
                        reactionType = dec.decodeNullableSerializableElement(descriptor, index, String.serializer(), reactionType)
                        seen = seen or 8
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)

        // The required mask 3 covers created and sender. For example, input with only created and
        // target gives seen 5, and 5 lacks bit 2, so decoding fails with a missing-field error for
        // sender.
        throwMissingFieldException(seen, 3, descriptor)
        // Once the check passes, bit 2 is set and sender holds a decoded object, which the
        // non-null cast relies on. The optional fields fall back to null when their bit is unset.
        return LikeItemResponse(
            created = created,
            sender = sender as SenderItemResponse,
            target = if (seen and 4 != 0) target else null,
            reactionType = if (seen and 8 != 0) reactionType else null,
        )
    }

    override fun serialize(encoder: Encoder, value: LikeItemResponse) {
        val composite = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: LikeItemResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // created and sender are written every time because they are required.
        output.encodeLongElement(serialDesc, 0, value.created)
        output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<SenderItemResponse>, value.sender)
        // target and reactionType are skipped when null, unless the format asks for defaults to be
        // encoded.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.target != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<EntityIdResponse>, value.target)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.reactionType != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String>, value.reactionType)
        }
    }
}
