package app.serializers

import com.quaranix.messenger.android.io.model.receive.WebSocketBaseResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object WebSocketBaseResponseSerializer : GeneratedSerializer<WebSocketBaseResponse> {
    override val descriptor: SerialDescriptor

    init {
        val surrogate = PluginGeneratedSerialDescriptor(
            "com.quaranix.messenger.android.io.model.receive.WebSocketBaseResponse",
            this, 3
        )
        // uid is optional in the descriptor, yet its serializer is not nullable, so a present uid
        // must be a string.
        surrogate.addElement("uid", true)
        surrogate.addElement("route", true)
        surrogate.addElement("event", true)
        descriptor = surrogate
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val typeParametersSerializers = WebSocketBaseResponse.`$childSerializers`
        // Order here must match the indices in deserialize: uid, route, event.
        return arrayOf(
            StringSerializer,
            SocketRouteSerializer.nullable,
            (typeParametersSerializers[2].value as KSerializer<WebSocketEvent>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): WebSocketBaseResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Read once here so both decoding branches use the same event serializer from the class
        // cache.
        val typeParametersSerializers = WebSocketBaseResponse.`$childSerializers`
        // one bit per element that has been decoded
        var set = 0
        var uid: String? = null
        var route: TimelineKey? = null
        var event: WebSocketEvent? = null
        if (composite.decodeSequentially()) {
            uid = composite.decodeStringElement(descriptor, 0)
            // route is read with SocketRouteSerializer into a TimelineKey, not a plain string.
            route = composite.decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, route)
            event = composite.decodeNullableSerializableElement(descriptor, 2,
                typeParametersSerializers[2].value as KSerializer<WebSocketEvent>, event)
            set = 7
        } else {
            loop@ while (true) {
                // A missing element leaves its bit clear so the constructor can apply a default.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        uid = composite.decodeStringElement(descriptor, 0)
                        set = set or 1
                    }
                    1 -> {
                        route = composite.decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, route)
                        set = set or 2
                    }
                    2 -> {
                        event = composite.decodeNullableSerializableElement(descriptor, 2,
                            typeParametersSerializers[2].value as KSerializer<WebSocketEvent>, event)
                        set = set or 4
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // The bitmask tells the constructor which elements arrived; the trailing null fills the
        // last slot.
        return WebSocketBaseResponse(set, uid, route, event, null)
    }

    override fun serialize(encoder: Encoder, value: WebSocketBaseResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        WebSocketBaseResponse.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
