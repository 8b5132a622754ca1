/*
 * A hand-written GeneratedSerializer for TimelineLikeResponse with six elements. target and sender
 * are required, while count, created, senderReaction and allReactionsByCount fall back to 0,
 * false, null and null. deserialize reads elements either sequentially or through an index loop,
 * sets one seenMask bit per element, checks the two required bits after endStructure, and applies
 * defaults for bits left unset. serialize writes the required pair every time and skips an
 * optional element whose value equals its default, unless the encoder asks for defaults.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTarget
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.TimelineLikeResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import kotlinx.serialization.DeserializationStrategy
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
import com.quaranix.messenger.android.io.model.receive.Target
import com.quaranix.messenger.android.io.model.receive.SocialReactionCount
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object TimelineLikeResponseSerializer : GeneratedSerializer<TimelineLikeResponse> {
    /**
     * Entry 5, the reaction list serializer, is the one read by childSerializers and deserialize.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<WebSocketResponseTarget>() },
        lazy { serializer<SenderItemResponse>() },
        lazy { serializer<Int>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<String>() },
        lazy { serializer<List<SocialReactionCount>>() },
    )

    /**
     * Each call builds a fresh array. Elements 0 and 1 use the dedicated serializer objects, and
     * elements 4 and 5 are wrapped as nullable so a null value can be written.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        val listSerializer = modelChildSerializers[5]

        return arrayOf(WebSocketResponseTargetSerializer, SenderItemResponseSerializer, Int.serializer(),Boolean.serializer(),stringSerializer.nullable,
            (listSerializer.value as KSerializer<Any>).nullable
        )
    }

    /**
     * Built once, lazily. Elements 2 to 5 are optional, which makes the decoder accept objects
     * that leave them out.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TimelineLikeResponse") {
        element("target", childSerializers()[0].descriptor, isOptional = false)
        element("sender", childSerializers()[1].descriptor, isOptional = false)
        element("count", childSerializers()[2].descriptor, isOptional = true)
        element("created", childSerializers()[3].descriptor, isOptional = true)
        element("senderReaction", childSerializers()[4].descriptor, isOptional = true)
        element("allReactionsByCount", childSerializers()[5].descriptor, isOptional = true)
    } }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TimelineLikeResponse {
        val desc = descriptor
        val compositeDecoder = decoder.beginStructure(desc)
        val cachedChildSerializers = modelChildSerializers
        // bits of the elements that were read
        var seenMask = 0
        var target: WebSocketResponseTarget? = null
        var sender: SenderItemResponse? = null
        var count = 0
        var created = false
        var senderReaction: String? = null
        var allReactionsByCount: List<*>? = null
        // In sequential mode all six elements are read in declaration order.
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
                compositeDecoder.decodeNullableSerializableElement(desc, 4, String.serializer(), null)
            allReactionsByCount = compositeDecoder.decodeNullableSerializableElement(
                desc,
                5,
                cachedChildSerializers[5].value as DeserializationStrategy<List<*>>,
                null
            )
            // 63 is 0b111111, meaning all six elements were seen, so none of the defaults below is
            // applied.
            seenMask = 63
        } else {
            var decode = true
            while (decode) {
                // Bits per index: target 1, sender 2, count 4, created 8, senderReaction 16 (0x10)
                // and allReactionsByCount 32 (0x20).
                when (val index = compositeDecoder.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> decode = false
                    0 -> {
                        // The previous value is passed in, so a repeated key decodes again with
                        // the earlier value at hand.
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
                            String.serializer(),
                            senderReaction
                        )
                        seenMask = seenMask or 0x10
                    }

                    5 -> {
                        // index is always 5 here, so this reads the cached list serializer.
                        allReactionsByCount =
                            compositeDecoder.decodeNullableSerializableElement(desc,
                                index,
                                cachedChildSerializers[index].value as DeserializationStrategy<List<*>?>,
                                allReactionsByCount
                            )
                        seenMask = seenMask or 0x20
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(desc)
        // Golden mask 3 requires target and sender. With only target and count seen, seenMask is
        // 5; 3 minus the bits of 5 leaves bit 2, so sender is reported missing and an exception is
        // thrown.
        throwMissingFieldException(seenMask, 3, descriptor)
        // Each optional field uses the decoded value only if its bit is set. With seenMask 3, for
        // example, the result is count 0, created false and both nullable fields null.
        return TimelineLikeResponse(
            target = target as WebSocketResponseTarget,
            sender = sender as SenderItemResponse,
            count = if (seenMask and 4 != 0) count else 0,
            created = if (seenMask and 8 != 0) created else false,
            senderReaction = if (seenMask and 16 != 0) senderReaction else null,
            allReactionsByCount = if (seenMask and 32 != 0) allReactionsByCount as List<SocialReactionCount>? else null,
        )
    }

    override fun serialize(encoder: Encoder, value: TimelineLikeResponse) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        writeSelf(value, compositeEncoder, serialDesc)
        compositeEncoder.endStructure(serialDesc)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: TimelineLikeResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // The serializer array is rebuilt on every write, and positions 4 and 5 hold the nullable
        // wrappers.
        val serializers = childSerializers()
        output.encodeSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<WebSocketResponseTarget>, value.target)
        output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<SenderItemResponse>, value.sender)
        // A count of 0 is omitted unless the encoder asks for defaults. For count 0 and created
        // true, only created is written of these two.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.count != 0) {
            output.encodeIntElement(serialDesc, 2, value.count)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.created != false) {
            output.encodeBooleanElement(serialDesc, 3, value.created)
        }
        // A null senderReaction is skipped by default; when defaults are requested it is written
        // as an explicit null through the nullable serializer.
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.senderReaction != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<String>, value.senderReaction)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.allReactionsByCount != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<List<SocialReactionCount>>, value.allReactionsByCount)
        }
    }
}
