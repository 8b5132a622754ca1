package app.serializers

import com.quaranix.messenger.android.io.model.receive.TimelineLikeResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketEventType
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi

/**
 * Serializer for LikeResponse. Element indexes 0 to 4 give bit positions in the seen-elements
 * mask, so their order must match the constructor's parameter order.
 */
@OptIn(InternalSerializationApi::class)
object LikeResponseSerializer : GeneratedSerializer<WebSocketResponse.FileLikeWebSocketResponse.LikeResponse> {
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketResponse.FileLikeWebSocketResponse.LikeResponse") {
        element("uid", childSerializers()[0].descriptor, isOptional = true)
        element("route", childSerializers()[1].descriptor, isOptional = true)
        element("event", childSerializers()[2].descriptor, isOptional = true)
        // Only "type" is required. A missing "type" is left for the receiving constructor to
        // reject, because the loop only records which bits were set.
        element("type", childSerializers()[3].descriptor, isOptional = false)
        element("content", childSerializers()[4].descriptor, isOptional = true)
    } }

    /**
     * The serializers for event and type are read lazily from the class's own table at indexes 2
     * and 3, so they line up with the descriptor indexes. Changing either table alone shifts the
     * elements out of step.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), SocketRouteSerializer.nullable, (WebSocketResponse.FileLikeWebSocketResponse.LikeResponse.`$childSerializers`[2].value as KSerializer<WebSocketEvent>).nullable, WebSocketResponse.FileLikeWebSocketResponse.LikeResponse.`$childSerializers`[3].value, TimelineLikeResponseSerializer.nullable)

    override fun deserialize(decoder: Decoder): WebSocketResponse.FileLikeWebSocketResponse.LikeResponse {
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        val lazySerializers = WebSocketResponse.FileLikeWebSocketResponse.LikeResponse.`$childSerializers`
        if (compositeDecoder.decodeSequentially()) {
            val uid = compositeDecoder.decodeStringElement(serialDescriptor, 0)
            val route = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, SocketRouteSerializer, null)
            val event = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, lazySerializers[2].value as DeserializationStrategy<WebSocketEvent>, null)
            val type = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, lazySerializers[3].value as DeserializationStrategy<WebSocketEventType>, null)
            val content = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, TimelineLikeResponseSerializer, null)
            compositeDecoder.endStructure(serialDescriptor)
            // Sequential decoding means every element is present, so the mask is all five bits
            // set: 1+2+4+8+16 = 31.
            return WebSocketResponse.FileLikeWebSocketResponse.LikeResponse(31, uid, route, event, type, content, null)
        }
        var decoding = true
        // one bit per element that was present in the input
        var seenElements = 0
        var uid: String? = null
        var route: TimelineKey? = null
        var event: WebSocketEvent? = null
        var type: WebSocketEventType? = null
        var content: TimelineLikeResponse? = null
        while (decoding) {
            val index = compositeDecoder.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> {
                    decoding = false
                }
                0 -> {
                    uid = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                    seenElements = seenElements or 1
                }
                1 -> {
                    // The current value is passed as the previous one, so if a key repeats, the
                    // decoder sees what was already read.
                    route = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, SocketRouteSerializer, route)
                    seenElements = seenElements or 2
                }
                2 -> {
                    event = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, lazySerializers[2].value as DeserializationStrategy<WebSocketEvent>, event)
                    seenElements = seenElements or 4
                }
                3 -> {
                    type = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, lazySerializers[3].value as DeserializationStrategy<WebSocketEventType>, type)
                    seenElements = seenElements or 8
                }
                4 -> {
                    content = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, TimelineLikeResponseSerializer, content)
                    seenElements = seenElements or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // The mask goes to the constructor, which fills defaults for optional fields whose bit is
        // clear. It must not be replaced by a constant.
        return WebSocketResponse.FileLikeWebSocketResponse.LikeResponse(seenElements, uid, route, event, type, content, null)
    }

    override fun serialize(encoder: Encoder, value: WebSocketResponse.FileLikeWebSocketResponse.LikeResponse) {
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        WebSocketResponse.FileLikeWebSocketResponse.LikeResponse.`write$Self`(value, compositeEncoder, serialDescriptor)
        compositeEncoder.endStructure(serialDescriptor)
    }
}
