package app.serializers

import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.TimelineLikeResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for TimelineLikeResponse with six elements: target and sender are required, while
 * count, created, senderReaction and allReactionsByCount are optional.
 */
object TimelineLikeResponseSerializer : GeneratedSerializer<TimelineLikeResponse> {
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        // Slot 5 of the cached child serializers belongs to allReactionsByCount, element index 5
        // in the descriptor.
        val listSerializer = TimelineLikeResponse.`$childSerializers`[5]

        // Position i in this array must be the serializer for element i of the descriptor. The
        // last two are nullable because both fields may be null.
        return arrayOf(WebSocketResponseTargetSerializer, SenderItemResponseSerializer, IntSerializer,BooleanSerializer,stringSerializer.nullable,
            (listSerializer.value as KSerializer<Any>).nullable
        )
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TimelineLikeResponse", this, 6).apply {
        addElement("target", false)
        addElement("sender", false)
        addElement("count", true)
        addElement("created", true)
        addElement("senderReaction", true)
        addElement("allReactionsByCount", true)
    }

    override fun deserialize(decoder: Decoder): TimelineLikeResponse {
        val desc = descriptor
        val compositeDecoder = decoder.beginStructure(desc)
        val cachedChildSerializers = TimelineLikeResponse.`$childSerializers`
        // bits of the elements that were read
        var seenMask = 0
        var target: WebSocketResponse.Target? = null
        var sender: SenderItemResponse? = null
        // 0 and false are only placeholders for absent elements. The seen mask, not these values,
        // tells the constructor what was actually read.
        var count = 0
        var created = false
        var senderReaction: String? = null
        var allReactionsByCount: List<*>? = null
        // In sequential mode all six elements come in descriptor order, so each is read by fixed
        // index.
        if (compositeDecoder.decodeSequentially()) {
            target = compositeDecoder.decodeSerializableElement(desc,
                0,
                WebSocketResponseTargetSerializer,
                null
            )
            sender = compositeDecoder.decodeSerializableElement(desc,
                1,
                SenderItemResponseSerializer,
                null
            )
            count = compositeDecoder.decodeIntElement(desc, 2)
            created = compositeDecoder.decodeBooleanElement(desc, 3)
            senderReaction =
                compositeDecoder.decodeNullableSerializableElement(desc, 4, StringSerializer, null)
            allReactionsByCount = compositeDecoder.decodeNullableSerializableElement(
                desc,
                5,
                cachedChildSerializers[5].value as DeserializationStrategy<List<*>>,
                null
            )
            // 63 is 0b111111, one bit per element 0..5.
            seenMask = 63
        } else {
            var decode = true
            while (decode) {
                when (val index = compositeDecoder.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> decode = false
                    0 -> {
                        target = compositeDecoder.decodeSerializableElement(desc,
                            0,
                            WebSocketResponseTargetSerializer,
                            target
                        )
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        sender = compositeDecoder.decodeSerializableElement(desc,
                            1,
                            SenderItemResponseSerializer,
                            sender
                        )
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        // Here index is always 2, the same as the fixed index used in the
                        // sequential branch.
                        count = compositeDecoder.decodeIntElement(desc, index)
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        created = compositeDecoder.decodeBooleanElement(desc, index)
                        seenMask = seenMask or 8
                    }
                    4 -> {
                        senderReaction = compositeDecoder.decodeNullableSerializableElement(
                            desc,
                            index,
                            StringSerializer,
                            senderReaction
                        )
                        // 0x10 is 16, bit 4 for senderReaction.
                        seenMask = seenMask or 0x10
                    }

                    5 -> {
                        allReactionsByCount =
                            compositeDecoder.decodeNullableSerializableElement(desc,
                                index,
                                cachedChildSerializers[index].value as DeserializationStrategy<List<*>?>,
                                allReactionsByCount
                            )
                        // 0x20 is 32, bit 5 for allReactionsByCount. With all bits set the mask
                        // reaches 63, matching the sequential branch.
                        seenMask = seenMask or 0x20
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(desc)
        // An unread target or sender arrives here as null with its bit (1 or 2) clear in the mask.
        return TimelineLikeResponse(seenMask, target, sender, count, created, senderReaction, allReactionsByCount, null)
    }

    override fun serialize(encoder: Encoder, value: TimelineLikeResponse) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        TimelineLikeResponse.`write$Self`(value, compositeEncoder, serialDesc)
        compositeEncoder.endStructure(serialDesc)
    }
}
