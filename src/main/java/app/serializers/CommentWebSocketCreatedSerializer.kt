/*
 * Decodes and encodes the created-comment websocket message
 * WebSocketResponseCommentWebSocketResponseCreated, which has five elements: uid, route, event,
 * type and content. Deserialize reads whichever of these the input carries and tracks each one in
 * a bit mask. It fails when type is absent, yet it builds the model from content alone. Serialize
 * writes all five elements from the value's properties in index order, so the descriptor,
 * childSerializers and both index sequences must stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.serializer
import com.quaranix.messenger.android.io.model.receive.CommentResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketEventType
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentWebSocketResponseCreated

@OptIn(InternalSerializationApi::class)
object CommentWebSocketCreatedSerializer :
    GeneratedSerializer<WebSocketResponseCommentWebSocketResponseCreated> {
    /**
     * Only type (index 3) is required; uid is marked optional even though its child serializer is
     * non-nullable, so input without uid still decodes.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketResponse.CommentWebSocketResponse.Created") {
        element("uid", childSerializers()[0].descriptor, isOptional = true)
        element("route", childSerializers()[1].descriptor, isOptional = true)
        element("event", childSerializers()[2].descriptor, isOptional = true)
        element("type", childSerializers()[3].descriptor, isOptional = false)
        element("content", childSerializers()[4].descriptor, isOptional = true)
    } }

    /**
     * Index order matches the descriptor: route goes through SocketRouteSerializer, and type is
     * resolved through the reified serializer lookup.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        SocketRouteSerializer,
        WebSocketEvent.serializer().nullable,
        serializer<WebSocketEventType>(),
        CommentResponseSerializer.nullable
    )

    /**
     * Mask bits: 1 uid, 2 route, 4 event, 8 type, 16 content; input with only type and content
     * gives 8 or 16 = 24, and 24 and 8 is 8, so it is accepted.
     */
    override fun deserialize(decoder: Decoder): WebSocketResponseCommentWebSocketResponseCreated {
        // bit mask of the elements that were read
        var seen = 0
        // Each local holds an element as it is read; all of them except content are dropped after
        // the required check.
        var uid: String? = null
        var route: TimelineKey? = null
        var event: WebSocketEvent? = null
        var type: WebSocketEventType? = null
        var content: CommentResponse? = null
        decoder.beginStructure(descriptor).apply {
            // Sequential formats supply every element in order, so uid is read as a plain string
            // and all five bits are set at once.
            if (decodeSequentially()) {
                uid = decodeStringElement(descriptor, 0)
                route = decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, null)
                event = decodeNullableSerializableElement(
                    descriptor, 2, WebSocketEvent.serializer(), null
                )
                type = decodeSerializableElement(descriptor, 3, serializer<WebSocketEventType>(), null)
                content = decodeNullableSerializableElement(
                    descriptor, 4, CommentResponseSerializer, null
                )
                // 31 is 1+2+4+8+16, meaning every element was read.
                seen = 31
            } else {
                var keepReading = true
                while (keepReading) {
                    // Keyed formats may give elements in any order and may omit some; the loop
                    // runs until DECODE_DONE.
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            // uid goes through decodeStringElement rather than a nullable
                            // serializer, so it is read as a non-null string.
                            uid = decodeStringElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            route = decodeNullableSerializableElement(
                                descriptor, 1, SocketRouteSerializer, route
                            )
                            seen = seen or 2
                        }
                        2 -> {
                            event = decodeNullableSerializableElement(
                                descriptor, 2, WebSocketEvent.serializer(), event
                            )
                            seen = seen or 4
                        }
                        3 -> {
                            // The required enum type; its serializer is looked up again on each
                            // call.
                            type = decodeSerializableElement(
                                descriptor, 3, serializer<WebSocketEventType>(), type
                            )
                            seen = seen or 8
                        }
                        4 -> {
                            content = decodeNullableSerializableElement(
                                descriptor, 4, CommentResponseSerializer, content
                            )
                            // 0x10 equals 16, the fifth bit, which stands for content.
                            seen = seen or 0x10
                        }
                        CompositeDecoder.DECODE_DONE -> keepReading = false
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // Closes the structure before the required check runs.
            endStructure(descriptor)
        }
        // type is required
        if (seen and 8 != 8) throwMissingFieldException(seen, 8, descriptor)
        // The envelope fields (uid, route, event, type) belong to the base classes, whose
        // constructors fix them; only the comment reaches the model.
        return WebSocketResponseCommentWebSocketResponseCreated(content)
    }

    /**
     * Writes all five elements from the value, including uid, route, event and type, which
     * deserialize does not pass to the constructor.
     */
    override fun serialize(
        encoder: Encoder, value: WebSocketResponseCommentWebSocketResponseCreated
    ) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.uid)
            encodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, value.route)
            encodeNullableSerializableElement(
                descriptor, 2, WebSocketEvent.serializer(), value.event
            )
            encodeSerializableElement(descriptor, 3, serializer<WebSocketEventType>(), value.type)
            encodeNullableSerializableElement(
                descriptor, 4, CommentResponseSerializer, value.content
            )
            endStructure(descriptor)
        }
    }
}
