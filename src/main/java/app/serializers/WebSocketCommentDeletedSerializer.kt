package app.serializers

import com.quaranix.messenger.android.io.model.receive.WebSocketEventType
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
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

/**
 * The casts below recover element serializers from a lazily built array typed as star projections,
 * which the compiler cannot check.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
object WebSocketCommentDeletedSerializer : GeneratedSerializer<WebSocketResponse.CommentWebSocketResponse.Deleted> {
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketResponse.CommentWebSocketResponse.Deleted") {
            // Only type is required; uid, route, event and content are optional and keep the
            // model's defaults when absent.
            element("uid", childSerializers()[0].descriptor, isOptional = true)
            element("route", childSerializers()[1].descriptor, isOptional = true)
            element("event", childSerializers()[2].descriptor, isOptional = true)
            element("type", childSerializers()[3].descriptor, isOptional = false)
            element("content", childSerializers()[4].descriptor, isOptional = true)
        } }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Serializers for elements 2 and 3 come from the model's lazy array so they are built once
        // on first use; slots 0, 1 and 4 are not read from it.
        val lazySerializers = WebSocketResponse.CommentWebSocketResponse.Deleted.`$childSerializers`
        return arrayOf(
            String.serializer(),
            SocketRouteSerializer.nullable,
            (lazySerializers[2].value as KSerializer<WebSocketEvent>).nullable,
            lazySerializers[3].value,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): WebSocketResponse.CommentWebSocketResponse.Deleted {
        val structDecoder = decoder.beginStructure(descriptor)
        val lazySerializers = WebSocketResponse.CommentWebSocketResponse.Deleted.`$childSerializers`
        var _uid: String? = null
        var _route: TimelineKey? = null
        var _event: WebSocketEvent? = null
        var _type: WebSocketEventType? = null
        var _content: String? = null
        // Bit n is set once element n has been read
        var seen = 0
        // Sequential mode reads all five elements by fixed index, so every optional element is
        // also expected in the input.
        if (structDecoder.decodeSequentially()) {
            // uid is decoded as a non-null string, so an explicit null here fails rather than
            // yielding a null uid.
            _uid = structDecoder.decodeStringElement(descriptor, 0)
            _route = structDecoder.decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, null)
            _event = structDecoder.decodeNullableSerializableElement(descriptor, 2, lazySerializers[2].value as KSerializer<WebSocketEvent>, null)
            _type = structDecoder.decodeSerializableElement(descriptor, 3, lazySerializers[3].value as KSerializer<WebSocketEventType>, null)
            _content = structDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            // 31 is binary 11111, marking all five elements as read, so no defaults are applied in
            // this mode.
            seen = 31
        } else {
            loop@ while (true) {
                val i = structDecoder.decodeElementIndex(descriptor)
                when (i) {
                    0 -> {
                        _uid = structDecoder.decodeStringElement(descriptor, i)
                        seen = seen or 1
                    }
                    1 -> {
                        // Passing the previous route lets the format merge a repeated key; for
                        // nullable elements a null read replaces it.
                        _route = structDecoder.decodeNullableSerializableElement(descriptor, i, SocketRouteSerializer, _route)
                        seen = seen or 2
                    }
                    2 -> {
                        _event = structDecoder.decodeNullableSerializableElement(descriptor, i, lazySerializers[2].value as KSerializer<WebSocketEvent>, _event)
                        seen = seen or 4
                    }
                    3 -> {
                        // type uses the non-nullable decode, so a JSON null for it fails even
                        // though its serializer comes from the shared lazy array.
                        _type = structDecoder.decodeSerializableElement(descriptor, i, lazySerializers[3].value as KSerializer<WebSocketEventType>, _type)
                        seen = seen or 8
                    }
                    4 -> {
                        _content = structDecoder.decodeNullableSerializableElement(descriptor, i, String.serializer(), _content)
                        // 0x10 is bit 4; an element decoded as null still sets its bit, so the
                        // constructor keeps the null instead of applying its default.
                        seen = seen or 0x10
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        structDecoder.endStructure(descriptor)
        // Any of bits 0, 1, 2 and 4 left clear means the constructor fills that field from its
        // default; bit 3 must be set.
        return WebSocketResponse.CommentWebSocketResponse.Deleted(seen, _uid, _route, _event, _type, _content, null)
    }

    override fun serialize(encoder: Encoder, value: WebSocketResponse.CommentWebSocketResponse.Deleted) {
        val elemOutput = encoder.beginStructure(descriptor)
        WebSocketResponse.CommentWebSocketResponse.Deleted.`write$Self`(value, elemOutput, descriptor)
        elemOutput.endStructure(descriptor)
    }
}
