/*
 * Converts WebSocketResponseCommentWebSocketResponseReported to and from five elements: uid,
 * route, event, type and content. Only type is required. The other four are marked optional, and
 * route, event and content are read as nullable. serialize hands the body to writeSelf, which
 * always writes type and writes each other element only when it holds a value or the encoder wants
 * defaults. deserialize stores each element in a local, tracks presence with bits 0x1 through
 * 0x10, checks that type was seen, and then constructs the result.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.WebSocketEventType
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentWebSocketResponseReported
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object ReportedSerializer : GeneratedSerializer<WebSocketResponseCommentWebSocketResponseReported> {
    /**
     * Entries are resolved on first access, in element order. Entries 2 and 3 provide the
     * WebSocketEvent and WebSocketEventType serializers that the decode branches and writeSelf
     * cast.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<TimelineKey>() },
        lazy { serializer<WebSocketEvent>() },
        lazy { serializer<WebSocketEventType>() },
        lazy { serializer<String>() },
    )

    /**
     * The element order declared here sets the indices, and therefore the mask bits, used
     * everywhere else in this serializer.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketResponse.CommentWebSocketResponse.Reported") {
        element("uid", childSerializers()[0].descriptor, isOptional = true)
        element("route", childSerializers()[1].descriptor, isOptional = true)
        element("event", childSerializers()[2].descriptor, isOptional = true)
        element("type", childSerializers()[3].descriptor, isOptional = false)
        element("content", childSerializers()[4].descriptor, isOptional = true)
    } }
    /**
     * uid uses the plain non-nullable String serializer, event and content are wrapped in
     * .nullable, and type uses its looked-up serializer directly.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val parameterSerializers = modelChildSerializers
        return arrayOf(
            String.serializer(),
            SocketRouteSerializer,
            (parameterSerializers[2].value as KSerializer<Any>).nullable,
            parameterSerializers[3].value,
            String.serializer().nullable,
        )
    }
    override fun serialize(encoder: Encoder, value: WebSocketResponseCommentWebSocketResponseReported) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        writeSelf(value, output, serialDesc)
        output.endStructure(serialDesc)
    }
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WebSocketResponseCommentWebSocketResponseReported {
        val serialDesc = descriptor
        val parameterSerializers = modelChildSerializers
        var local0: String? = null
        var local1: TimelineKey? = null
        var local2: WebSocketEvent? = null
        var local3: WebSocketEventType? = null
        var local4: String? = null
        // Bit layout: uid 0x1, route 0x2, event 0x4, type 0x8, content 0x10.
        var bitMask0 = 0
        decoder.decodeStructure(serialDesc) {
            val readAll = decodeSequentially() // sequential decoding protocol
            if (readAll) {
                // uid is read through the primitive decodeStringElement, so it cannot be null.
                local0 = decodeStringElement(serialDesc, 0)
                bitMask0 = bitMask0 or 0x1
                local1 = decodeNullableSerializableElement(serialDesc, 1, SocketRouteSerializer, local1)
                bitMask0 = bitMask0 or 0x2
                local2 = decodeNullableSerializableElement(serialDesc, 2, parameterSerializers[2].value as DeserializationStrategy<WebSocketEvent>, local2)
                bitMask0 = bitMask0 or 0x4
                // type is read with decodeSerializableElement, which does not accept null.
                local3 = decodeSerializableElement(serialDesc, 3, parameterSerializers[3].value as DeserializationStrategy<WebSocketEventType>, local3)
                bitMask0 = bitMask0 or 0x8
                local4 = decodeNullableSerializableElement(serialDesc, 4, String.serializer(), local4)
                bitMask0 = bitMask0 or 0x10
            } else {
                // Index-driven reading; the elements may arrive in any order, and a repeated key
                // is decoded again with its earlier value passed in.
                loopSwitch@ while (true) {
                    when (val elementIndex = decodeElementIndex(serialDesc)) {
                        -1 -> break@loopSwitch // READ_DONE
                        0 -> {
                            local0 = decodeStringElement(serialDesc, 0)
                            bitMask0 = bitMask0 or 0x1
                        }
                        1 -> {
                            local1 = decodeNullableSerializableElement(serialDesc, 1, SocketRouteSerializer, local1)
                            bitMask0 = bitMask0 or 0x2
                        }
                        2 -> {
                            local2 = decodeNullableSerializableElement(serialDesc, 2, parameterSerializers[2].value as DeserializationStrategy<WebSocketEvent>, local2)
                            bitMask0 = bitMask0 or 0x4
                        }
                        3 -> {
                            local3 = decodeSerializableElement(serialDesc, 3, parameterSerializers[3].value as DeserializationStrategy<WebSocketEventType>, local3)
                            bitMask0 = bitMask0 or 0x8
                        }
                        4 -> {
                            local4 = decodeNullableSerializableElement(serialDesc, 4, String.serializer(), local4)
                            bitMask0 = bitMask0 or 0x10
                        }
                        else -> {
                            // Any index outside 0..4 aborts with UnknownFieldException.
                            throw UnknownFieldException(elementIndex)
                        }
                    }
                }
            }
        }
        // Golden mask 8 is the type bit on its own. Input with uid and content but no type leaves
        // 0x11, and 0x11 and 8 = 0, so a missing-field exception names type.
        throwMissingFieldException(bitMask0, 8, descriptor)
        return WebSocketResponseCommentWebSocketResponseReported(
            content = if (bitMask0 and 16 != 0) local4 else null,
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WebSocketResponseCommentWebSocketResponseReported, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // uid is written with the string primitive encoder, which mirrors decodeStringElement on
        // the read side.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.uid != "") {
            output.encodeStringElement(serialDesc, 0, value.uid)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.route != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<TimelineKey>, value.route)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.event != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<WebSocketEvent>, value.event)
        }
        // type is required and has no default, so it is written on every call.
        output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<WebSocketEventType>, value.type)
        // A null content is left out unless the encoder asks for defaults; the decoder then turns
        // its absence back into null.
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.content != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<String>, value.content)
        }
    }
}
