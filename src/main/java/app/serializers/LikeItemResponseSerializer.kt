package app.serializers

import com.quaranix.messenger.android.io.model.receive.LikeItemResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.EntityIdResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

// generated serializer
object LikeItemResponseSerializer : GeneratedSerializer<LikeItemResponse> {
    /**
     * created and sender are required, target and reactionType optional; bit positions follow
     * these indices: created 1, sender 2, target 4, reactionType 8.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.LikeItemResponse", this, 4).also {
            it.addElement("created", isOptional = false)
            it.addElement("sender", isOptional = false)
            it.addElement("target", isOptional = true)
            it.addElement("reactionType", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongSerializer,
        SenderItemResponseSerializer,
        EntityIdResponseSerializer.nullable,
        StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): LikeItemResponse {
        val dec = decoder.beginStructure(descriptor)
        var sender: SenderItemResponse? = null
        var target: EntityIdResponse? = null
        var reactionType: String? = null
        // created starts at 0L and sender at null only as placeholders; whether a missing required
        // field is rejected depends on the seen mask the constructor receives.
        var created = 0L
        // bit mask of the elements read from the input
        var seen = 0
        if (dec.decodeSequentially()) {
            created = dec.decodeLongElement(descriptor, 0)
            // sender is decoded with a non-nullable strategy, unlike target and reactionType,
            // which go through the nullable element call and may decode null.
            sender = dec.decodeSerializableElement(descriptor, 1, SenderItemResponseSerializer)
            target = dec.decodeNullableSerializableElement(descriptor, 2, EntityIdResponseSerializer)
            reactionType = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer)
            // All four elements are read in order in sequential mode, so the mask is 1 + 2 + 4 + 8
            // = 15.
            seen = 15
        } else {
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
                        reactionType = dec.decodeNullableSerializableElement(descriptor, index, StringSerializer, reactionType)
                        seen = seen or 8
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)

        // seen tells the constructor which of the four fields were present, for example 3 when
        // only created and sender arrived.
        return LikeItemResponse(seen, created, sender, target, reactionType, null)
    }

    /**
     * Field writing is delegated to the class's own write method between beginStructure and
     * endStructure, which must stay paired.
     */
    override fun serialize(encoder: Encoder, value: LikeItemResponse) {
        val composite = encoder.beginStructure(descriptor)
        LikeItemResponse.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
