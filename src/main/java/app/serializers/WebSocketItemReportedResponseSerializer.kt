package app.serializers

import com.quaranix.messenger.android.io.model.receive.WebSocketEventType
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class)
object WebSocketItemReportedResponseSerializer : GeneratedSerializer<WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse> {
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse") {
            element("uid", childSerializers()[0].descriptor, isOptional = true)
            element("route", childSerializers()[1].descriptor, isOptional = true)
            element("event", childSerializers()[2].descriptor, isOptional = true)
            element("type", childSerializers()[3].descriptor, isOptional = false)
            element("content", childSerializers()[4].descriptor, isOptional = true)
        } }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The enum and event serializers come from the model's lazily built child serializer
        // array, so this class and the model share one instance each.
        val lazy = WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse.`$childSerializers`
        return arrayOf(
            String.serializer(),
            SocketRouteSerializer.nullable,
            (lazy[2].value as KSerializer<WebSocketEvent>).nullable,
            lazy[3].value,
            String.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse {
        val childSerializers = WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse.`$childSerializers`
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var uid: String? = null
        var route: TimelineKey? = null
        var event: WebSocketEvent? = null
        var type: WebSocketEventType? = null
        var content: String? = null
        // bit mask of the elements that were read
        var seen = 0
        if (composite.decodeSequentially()) {
            uid = composite.decodeStringElement(descriptor, 0)
            route = composite.decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, null)
            // Slots 2 and 3 of the lazy array must line up with elements 2 and 3 of the
            // descriptor, or these casts fail at run time.
            event = composite.decodeNullableSerializableElement(descriptor, 2, childSerializers[2].value as DeserializationStrategy<WebSocketEvent?>, null)
            type = composite.decodeSerializableElement(descriptor, 3, childSerializers[3].value as DeserializationStrategy<WebSocketEventType>, null)
            content = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            // 31 marks all five elements as present, which stops the constructor from applying
            // defaults for any of them.
            seen = 31
        } else {
            var done = false
            while (!done) {
                val index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> done = true
                    0 -> {
                        uid = composite.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        // Route is nullable, so an explicit null in the input is kept as null
                        // rather than replaced by a default.
                        route = composite.decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, route)
                        seen = seen or 2
                    }
                    2 -> {
                        event = composite.decodeNullableSerializableElement(descriptor, 2, childSerializers[2].value as DeserializationStrategy<WebSocketEvent?>, event)
                        seen = seen or 4
                    }
                    3 -> {
                        // Type is the one required element; if it never appears, bit 8 stays clear
                        // and the constructor gets a mask without it.
                        type = composite.decodeSerializableElement(descriptor, 3, childSerializers[3].value as DeserializationStrategy<WebSocketEventType>, type)
                        seen = seen or 8
                    }
                    4 -> {
                        content = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), content)
                        seen = seen or 16
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Absent optional elements leave their bit clear so the constructor can fill in its own
        // defaults instead of these nulls.
        return WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse(seen, uid, route, event, type, content, null)
    }

    override fun serialize(encoder: Encoder, value: WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
