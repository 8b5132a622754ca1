package app.serializers

import com.quaranix.messenger.android.io.model.receive.TimelineLikeResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketEventType
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.CommentLikeWebSocketResponse.LikeResponse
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

/**
 * Deserializes LikeResponse; only "type" is required, while uid, route, event and content are
 * optional.
 */
@OptIn(InternalSerializationApi::class)
object CommentLikeResponseSerializer :  GeneratedSerializer<LikeResponse> {
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketResponse.CommentLikeWebSocketResponse.LikeResponse") {
            element("uid", childSerializers()[0].descriptor, isOptional = true)
            element("route", childSerializers()[1].descriptor, isOptional = true)
            element("event", childSerializers()[2].descriptor, isOptional = true)
            element("type", childSerializers()[3].descriptor, isOptional = false)
            element("content", childSerializers()[4].descriptor, isOptional = true)
        } }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), SocketRouteSerializer.nullable, (LikeResponse.`$childSerializers`[2].value as KSerializer<Any>).nullable, LikeResponse.`$childSerializers`[3].value, TimelineLikeResponseSerializer.nullable,
    )
    override fun serialize(encoder: Encoder, value: LikeResponse) = encoder.encodeStructure(descriptor) {
        LikeResponse.`write$Self`(value, this, descriptor)
    }
    override fun deserialize(decoder: Decoder): LikeResponse {
        var uid: String? = null
        var route: TimelineKey? = null
        var event: WebSocketEvent? = null
        var type: WebSocketEventType? = null
        var content: TimelineLikeResponse? = null
        // bit n is set once element n has been read
        var _bitMask = 0

        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                // uid is decoded as a non-null string even though its element is optional; when it
                // is absent, the variable stays null and its bit stays clear.
                uid = decodeStringElement(descriptor, 0)
                route = decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer)
                event = decodeNullableSerializableElement(descriptor, 2, LikeResponse.`$childSerializers`[2].value as DeserializationStrategy<WebSocketEvent?>)
                type = decodeSerializableElement(descriptor, 3, LikeResponse.`$childSerializers`[3].value as DeserializationStrategy<WebSocketEventType>)
                content = decodeNullableSerializableElement(descriptor, 4, TimelineLikeResponseSerializer)
                // Sequential mode reads all five elements, so bits 0 to 4 are set: 2^5 - 1 = 31.
                _bitMask = 31
            } else {
                var complete = true
                while (complete) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> complete = false
                        0 -> { uid = decodeStringElement(descriptor, 0); _bitMask = _bitMask or (1 shl 0) }
                        // Each nullable element passes its current value back in, so a repeated
                        // key is decoded with the earlier value as its previous state.
                        1 -> { route = decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, route)
                            _bitMask = _bitMask or (1 shl 1) }
                        2 -> { event = decodeNullableSerializableElement(descriptor, 2, LikeResponse.`$childSerializers`[2].value as DeserializationStrategy<WebSocketEvent?>, event)
                            _bitMask = _bitMask or (1 shl 2) }
                        3 -> { type = decodeSerializableElement(descriptor, 3, LikeResponse.`$childSerializers`[3].value as DeserializationStrategy<WebSocketEventType>, type); _bitMask = _bitMask or (1 shl 3) }
                        4 -> { content = decodeNullableSerializableElement(descriptor, 4, TimelineLikeResponseSerializer, content)
                            _bitMask = _bitMask or (1 shl 4) }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
        }
        // Optional fields whose bits are clear are left null here; the constructor uses the mask
        // to tell absent from explicitly null.
        return LikeResponse(
            _bitMask,
            uid,
            route,
            event,
            type,
            content,
            null
        )
    }
}
