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

@OptIn(InternalSerializationApi::class)
object ReportedSerializer : GeneratedSerializer<WebSocketResponse.CommentWebSocketResponse.Reported> {
    /**
     * Element order here fixes the indices 0..4 used by childSerializers and deserialize;
     * reordering requires changing all three together.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketResponse.CommentWebSocketResponse.Reported") {
        element("uid", childSerializers()[0].descriptor, isOptional = true)
        element("route", childSerializers()[1].descriptor, isOptional = true)
        element("event", childSerializers()[2].descriptor, isOptional = true)
        // "type" is the only element marked required, so input without it is rejected by the
        // generated constructor.
        element("type", childSerializers()[3].descriptor, isOptional = false)
        element("content", childSerializers()[4].descriptor, isOptional = true)
    } }
    /**
     * Array positions must match descriptor indices; entries 2 and 3 come from the class's own
     * child serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val parameterSerializers = WebSocketResponse.CommentWebSocketResponse.Reported.`$childSerializers`
        return arrayOf(
            String.serializer(),
            SocketRouteSerializer.nullable,
            (parameterSerializers[2].value as KSerializer<Any>).nullable,
            parameterSerializers[3].value,
            String.serializer().nullable,
        )
    }
    override fun serialize(encoder: Encoder, value: WebSocketResponse.CommentWebSocketResponse.Reported) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // Field writing is delegated to the class's generated write method so that it can skip
        // default values.
        WebSocketResponse.CommentWebSocketResponse.Reported.`write$Self$app_6_58_0_wlRelease`(value, output, serialDesc)
        output.endStructure(serialDesc)
    }
    override fun deserialize(decoder: Decoder): WebSocketResponse.CommentWebSocketResponse.Reported {
        val serialDesc = descriptor
        val parameterSerializers = WebSocketResponse.CommentWebSocketResponse.Reported.`$childSerializers`
        var local0: String? = null
        var local1: TimelineKey? = null
        var local2: WebSocketEvent? = null
        var local3: WebSocketEventType? = null
        var local4: String? = null
        // Each decoded element sets one bit, e.g. uid and type present gives 0x1 or 0x8 = 0x9; the
        // constructor uses the mask to fill defaults and to check required fields.
        var bitMask0 = 0
        decoder.decodeStructure(serialDesc) {
            // True only when the format guarantees every element in descriptor order, so indices
            // need not be read.
            val readAll = decodeSequentially() // sequential decoding protocol
            if (readAll) {
                local0 = decodeStringElement(serialDesc, 0)
                bitMask0 = bitMask0 or 0x1
                local1 = decodeNullableSerializableElement(serialDesc, 1, SocketRouteSerializer, local1)
                bitMask0 = bitMask0 or 0x2
                local2 = decodeNullableSerializableElement(serialDesc, 2, parameterSerializers[2].value as DeserializationStrategy<WebSocketEvent>, local2)
                bitMask0 = bitMask0 or 0x4
                local3 = decodeSerializableElement(serialDesc, 3, parameterSerializers[3].value as DeserializationStrategy<WebSocketEventType>, local3)
                bitMask0 = bitMask0 or 0x8
                local4 = decodeNullableSerializableElement(serialDesc, 4, String.serializer(), local4)
                bitMask0 = bitMask0 or 0x10
            } else {
                loopSwitch@ while (true) {
                    // Elements may arrive in any order or be absent; an index seen twice simply
                    // overwrites the earlier value.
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
                            // An index outside 0..4 means the descriptor and this switch disagree.
                            throw UnknownFieldException(elementIndex)
                        }
                    }
                }
            }
        }
        // The trailing null fills the constructor's serialization marker parameter.
        return WebSocketResponse.CommentWebSocketResponse.Reported(bitMask0, local0, local1, local2, local3, local4, null)
    }
}
