/*
 * Converts WebSocketResponseCommentWebSocketResponseDeleted values, declared as five elements of
 * which only type is required; uid, route, event and content are optional. The serializers for
 * event and type come from a lazily resolved array, so they are looked up by type only on first
 * use and then reused. Decoding gathers the elements along with a bit mask of which ones appeared,
 * checks that type is among them, and constructs the model from content. Encoding always writes
 * type, and writes each optional element only when its value passes the check beside it or the
 * encoder asks for defaults.
 */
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
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentWebSocketResponseDeleted
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
object WebSocketCommentDeletedSerializer : GeneratedSerializer<WebSocketResponseCommentWebSocketResponseDeleted> {
    /**
     * Each entry resolves a serializer from its reified type via serializer<T>() the first time
     * its value is read, and Lazy caches the result for later calls.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<TimelineKey>() },
        lazy { serializer<WebSocketEvent>() },
        lazy { serializer<WebSocketEventType>() },
        lazy { serializer<String>() },
    )

    /**
     * Only type is marked required. The element order here fixes the indices 0 to 4 used by
     * childSerializers, deserialize and writeSelf.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketResponse.CommentWebSocketResponse.Deleted") {
            element("uid", childSerializers()[0].descriptor, isOptional = true)
            element("route", childSerializers()[1].descriptor, isOptional = true)
            element("event", childSerializers()[2].descriptor, isOptional = true)
            element("type", childSerializers()[3].descriptor, isOptional = false)
            element("content", childSerializers()[4].descriptor, isOptional = true)
        } }

    /**
     * event and content are wrapped nullable so their descriptors admit an explicit null. type
     * takes the lazily resolved serializer as it is.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = modelChildSerializers
        return arrayOf(
            String.serializer(),
            SocketRouteSerializer,
            (lazySerializers[2].value as KSerializer<WebSocketEvent>).nullable,
            lazySerializers[3].value,
            String.serializer().nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WebSocketResponseCommentWebSocketResponseDeleted {
        val structDecoder = decoder.beginStructure(descriptor)
        val lazySerializers = modelChildSerializers
        var _uid: String? = null
        var _route: TimelineKey? = null
        var _event: WebSocketEvent? = null
        var _type: WebSocketEventType? = null
        var _content: String? = null
        // Bit n is set once element n has been read
        var seen = 0
        // Sequential decoders supply all five elements in order, so each is read directly and
        // every bit is set (31).
        if (structDecoder.decodeSequentially()) {
            _uid = structDecoder.decodeStringElement(descriptor, 0)
            _route = structDecoder.decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, null)
            _event = structDecoder.decodeNullableSerializableElement(descriptor, 2, lazySerializers[2].value as KSerializer<WebSocketEvent>, null)
            _type = structDecoder.decodeSerializableElement(descriptor, 3, lazySerializers[3].value as KSerializer<WebSocketEventType>, null)
            _content = structDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            seen = 31
        } else {
            loop@ while (true) {
                val i = structDecoder.decodeElementIndex(descriptor)
                // Here elements arrive in any order. Each branch stores its value and sets its
                // bit, DECODE_DONE ends the loop, and any other index throws
                // UnknownFieldException.
                when (i) {
                    0 -> {
                        _uid = structDecoder.decodeStringElement(descriptor, i)
                        seen = seen or 1
                    }
                    1 -> {
                        _route = structDecoder.decodeNullableSerializableElement(descriptor, i, SocketRouteSerializer, _route)
                        seen = seen or 2
                    }
                    2 -> {
                        _event = structDecoder.decodeNullableSerializableElement(descriptor, i, lazySerializers[2].value as KSerializer<WebSocketEvent>, _event)
                        seen = seen or 4
                    }
                    3 -> {
                        _type = structDecoder.decodeSerializableElement(descriptor, i, lazySerializers[3].value as KSerializer<WebSocketEventType>, _type)
                        seen = seen or 8
                    }
                    4 -> {
                        _content = structDecoder.decodeNullableSerializableElement(descriptor, i, String.serializer(), _content)
                        seen = seen or 0x10
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        structDecoder.endStructure(descriptor)
        // The required mask is 8, so only the type bit is checked. Input with type and content
        // gives seen = 8 | 16 = 24 and passes. Input with only content gives 16 and throws, naming
        // type.
        throwMissingFieldException(seen, 8, descriptor)
        return WebSocketResponseCommentWebSocketResponseDeleted(
            content = if (seen and 16 != 0) _content else null,
        )
    }

    override fun serialize(encoder: Encoder, value: WebSocketResponseCommentWebSocketResponseDeleted) {
        val elemOutput = encoder.beginStructure(descriptor)
        writeSelf(value, elemOutput, descriptor)
        elemOutput.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WebSocketResponseCommentWebSocketResponseDeleted, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.uid != "") {
            output.encodeStringElement(serialDesc, 0, value.uid)
        }
        // route, event and content are each left out when null, unless shouldEncodeElementDefault
        // asks for defaults, as Json does with encodeDefaults.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.route != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<TimelineKey>, value.route)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.event != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<WebSocketEvent>, value.event)
        }
        // type is required, so it is always written, and decoding fails without it.
        output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<WebSocketEventType>, value.type)
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.content != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<String>, value.content)
        }
    }
}
