/*
 * Converts a comment-like websocket payload between its structured form and any
 * kotlinx.serialization format as five elements: uid, route, event, type and content. The lazily
 * built descriptor and childSerializers() share one element order, so index n names the same field
 * when building the descriptor, encoding and decoding. serialize hands the open structure to
 * writeSelf, which skips optional elements left at their defaults. deserialize fills local
 * variables and a bitmask, checks that the one required element, type, was seen, and then builds
 * the result.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.TimelineLikeResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketEventType
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentLikeWebSocketResponseLikeResponse as LikeResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object CommentLikeResponseSerializer :  GeneratedSerializer<LikeResponse> {
    /**
     * Lazy holders resolved on first use rather than at object initialization; slots 2 and 3
     * supply the event and type serializers to childSerializers() and deserialize.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<TimelineKey>() },
        lazy { serializer<WebSocketEvent>() },
        lazy { serializer<WebSocketEventType>() },
        lazy { serializer<TimelineLikeResponse>() },
    )

    /**
     * Built once on first access; isOptional marks only type (index 3) as required, which is why
     * the required mask in deserialize is 1 shl 3 = 8.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketResponse.CommentLikeWebSocketResponse.LikeResponse") {
            element("uid", childSerializers()[0].descriptor, isOptional = true)
            element("route", childSerializers()[1].descriptor, isOptional = true)
            element("event", childSerializers()[2].descriptor, isOptional = true)
            element("type", childSerializers()[3].descriptor, isOptional = false)
            element("content", childSerializers()[4].descriptor, isOptional = true)
        } }
    /**
     * Order must match the descriptor indices. Route and content use dedicated serializers, and
     * event and content are wrapped with nullable so that null values can be encoded.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), SocketRouteSerializer, (modelChildSerializers[2].value as KSerializer<Any>).nullable, modelChildSerializers[3].value, TimelineLikeResponseSerializer.nullable,
    )
    /**
     * encodeStructure opens the structure with this descriptor, runs writeSelf inside it and
     * closes it afterwards.
     */
    override fun serialize(encoder: Encoder, value: LikeResponse) = encoder.encodeStructure(descriptor) {
        writeSelf(value, this, descriptor)
    }
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LikeResponse {
        // Locals start as null, so the bitmask, not the values, records which elements were
        // present.
        var uid: String? = null
        var route: TimelineKey? = null
        var event: WebSocketEvent? = null
        var type: WebSocketEventType? = null
        var content: TimelineLikeResponse? = null
        // bit n is set once element n has been read
        var _bitMask = 0

        decoder.decodeStructure(descriptor) {
            // When the format promises every element in descriptor order, all five are read
            // directly and the mask is set to 31 (0b11111), marking each one as seen.
            if (decodeSequentially()) {
                uid = decodeStringElement(descriptor, 0)
                route = decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer)
                event = decodeNullableSerializableElement(descriptor, 2, modelChildSerializers[2].value as DeserializationStrategy<WebSocketEvent?>)
                type = decodeSerializableElement(descriptor, 3, modelChildSerializers[3].value as DeserializationStrategy<WebSocketEventType>)
                content = decodeNullableSerializableElement(descriptor, 4, TimelineLikeResponseSerializer)
                _bitMask = 31
            } else {
                var complete = true
                while (complete) {
                    // Otherwise the format reports element indices in any order until DECODE_DONE;
                    // a repeated index overwrites the earlier value, and any index outside 0..4
                    // throws.
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> complete = false
                        0 -> { uid = decodeStringElement(descriptor, 0); _bitMask = _bitMask or (1 shl 0) }
                        // The current value is passed as previousValue, so a repeated key is
                        // decoded with the earlier result available to its deserializer.
                        1 -> { route = decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, route)
                            _bitMask = _bitMask or (1 shl 1) }
                        2 -> { event = decodeNullableSerializableElement(descriptor, 2, modelChildSerializers[2].value as DeserializationStrategy<WebSocketEvent?>, event)
                            _bitMask = _bitMask or (1 shl 2) }
                        3 -> { type = decodeSerializableElement(descriptor, 3, modelChildSerializers[3].value as DeserializationStrategy<WebSocketEventType>, type); _bitMask = _bitMask or (1 shl 3) }
                        4 -> { content = decodeNullableSerializableElement(descriptor, 4, TimelineLikeResponseSerializer, content)
                            _bitMask = _bitMask or (1 shl 4) }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
        }
        // Throws when a bit of the required mask 8 is clear, so input without type fails here; for
        // example, the mask 0b10111 = 23 has bit 3 clear and is rejected.
        throwMissingFieldException(_bitMask, 8, descriptor)
        // content is used only if bit 4 (value 16) was set; otherwise null is passed.
        return LikeResponse(
            content = if (_bitMask and 16 != 0) content else null,
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: LikeResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // uid is written when it is non-empty or when the format requests defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.uid != "") {
            output.encodeStringElement(serialDesc, 0, value.uid)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.route != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<TimelineKey>, value.route)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.event != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<WebSocketEvent>, value.event)
        }
        // type gets no default check, which matches its required status in the descriptor, so it
        // is always written.
        output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<WebSocketEventType>, value.type)
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.content != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<TimelineLikeResponse>, value.content)
        }
    }
}
