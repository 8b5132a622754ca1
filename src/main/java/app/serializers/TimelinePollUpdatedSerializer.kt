/*
 * Converts the updated timeline-poll WebSocket response to and from a kotlinx.serialization
 * structure of five fields: uid, route, event, type and content. Only type is required. The other
 * four are optional, and on writing they are left out while they hold their default values unless
 * the format asks for defaults. Reading collects every field present, tracks them in a bit mask,
 * fails only when type is absent and builds the result from content alone, falling back to an
 * empty map. SocketRouteSerializer handles route and a nullable wrapper handles event, on both the
 * reading and the writing side.
 */
package app.serializers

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
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTimelinePollWebSocketResponseUpdated
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object TimelinePollUpdatedSerializer : GeneratedSerializer<WebSocketResponseTimelinePollWebSocketResponseUpdated> {
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<TimelineKey>() },
        lazy { serializer<WebSocketEvent>() },
        lazy { serializer<WebSocketEventType>() },
        lazy { serializer<Map<String, Int>>() },
    )

    /**
     * Declaration order fixes the element indices 0..4 that the reader's bit mask and writeSelf
     * rely on.
     */
    private val pluginGeneratedSerialDescriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelinePollWebSocketResponse.Updated") {
        element("uid", childSerializers()[0].descriptor, isOptional = true)
        element("route", childSerializers()[1].descriptor, isOptional = true)
        element("event", childSerializers()[2].descriptor, isOptional = true)
        element("type", childSerializers()[3].descriptor, isOptional = false)
        element("content", childSerializers()[4].descriptor, isOptional = true)
    }

    override val descriptor: SerialDescriptor get() = pluginGeneratedSerialDescriptor

    /**
     * Index 2 wraps the event serializer with nullable so a null event can be written and read;
     * index 1 uses SocketRouteSerializer rather than the lazily built entry.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = modelChildSerializers
        return arrayOf(
            String.serializer(), SocketRouteSerializer,
            (childSerializers[2].value as KSerializer<Any>).nullable, childSerializers[3].value,
            childSerializers[4].value
        )
    }

    override fun serialize(encoder: Encoder, value: WebSocketResponseTimelinePollWebSocketResponseUpdated) {
        val output = encoder.beginStructure(descriptor)
        writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WebSocketResponseTimelinePollWebSocketResponseUpdated {
        val struct = decoder.beginStructure(descriptor)
        val childSerializers = modelChildSerializers
        // Checked once before any reads; when true, the format supplies all five elements in index
        // order.
        val closer = struct.decodeSequentially()
        var resource0: String?
        var resource1: TimelineKey?
        var resource2: WebSocketEvent?
        var resource3: WebSocketEventType?
        var resource4: Map<String, Any?>?
        // Bit mask of the fields that were read, checked by the constructor
        var respond: Int
        if (closer) {
            resource0 = struct.decodeStringElement(descriptor, 0)
            resource1 = struct.decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, null as TimelineKey?)
            resource2 = struct.decodeNullableSerializableElement(descriptor, 2,
                childSerializers[2].value as DeserializationStrategy<WebSocketEvent?>, null as WebSocketEvent?)
            resource3 = struct.decodeSerializableElement(descriptor, 3, childSerializers[3].value as DeserializationStrategy<WebSocketEventType?>, null as WebSocketEventType?)
            resource4 = struct.decodeSerializableElement(descriptor, 4, childSerializers[4].value as DeserializationStrategy<Map<String, Any?>?>, null as Map<String, Any?>?)
            // All five bits are set: 1 + 2 + 4 + 8 + 16 = 31.
            respond = 31
        } else {
            resource0 = null
            resource2 = null
            resource1 = null
            resource3 = null
            resource4 = null
            respond = 0
            var close = true
            while (close) {
                // decodeElementIndex yields -1 at the end of the structure, and any unknown index
                // throws.
                when (val boot = struct.decodeElementIndex(this.descriptor)) {
                    -1 -> close = false
                    0 -> {
                        resource0 = struct.decodeStringElement(this.descriptor, 0)
                        respond = respond or 1
                    }
                    1 -> {
                        resource1 = struct.decodeNullableSerializableElement(this.descriptor, 1, SocketRouteSerializer, resource1)
                        respond = respond or 2
                    }
                    2 -> {
                        resource2 = struct.decodeNullableSerializableElement(this.descriptor, 2,
                            childSerializers[2].value as DeserializationStrategy<WebSocketEvent?>, resource2)
                        respond = respond or 4
                    }
                    3 -> {
                        resource3 = struct.decodeSerializableElement(this.descriptor, 3, childSerializers[3].value as DeserializationStrategy<WebSocketEventType?>, resource3)
                        respond = respond or 8
                    }
                    4 -> {
                        resource4 = struct.decodeSerializableElement(this.descriptor, 4, childSerializers[4].value as DeserializationStrategy<Map<String, Any?>?>, resource4)
                        respond = respond or 16
                    }
                    else -> throw UnknownFieldException(boot)
                }
            }
        }
        struct.endStructure(descriptor)
        // Only bit 8 (type) is required: a mask of 21 (uid, event, content) gives 21 and 8 equal
        // to 0 and throws, while a mask of 8 passes.
        throwMissingFieldException(respond, 8, descriptor)
        // content uses the decoded map only when bit 16 was set; with a mask of 8 the result holds
        // emptyMap().
        return WebSocketResponseTimelinePollWebSocketResponseUpdated(
            content = if (respond and 16 != 0) resource4 as Map<String, Int> else emptyMap(),
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WebSocketResponseTimelinePollWebSocketResponseUpdated, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // shouldEncodeElementDefault lets the format force default values out; otherwise uid is
        // skipped when it equals the literal it is compared with here.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.uid != "") {
            output.encodeStringElement(serialDesc, 0, value.uid)
        }
        // A null route or event is left out unless defaults are forced, which matches the null
        // each one starts at when read.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.route != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<TimelineKey>, value.route)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.event != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<WebSocketEvent>, value.event)
        }
        // type is always written because the reader rejects input without it.
        output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<WebSocketEventType>, value.type)
        // An empty content map is left out unless defaults are forced; reading it back yields
        // emptyMap() again.
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.content != emptyMap<Nothing, Nothing>()) {
            output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<Map<String, Int>>, value.content)
        }
    }
}
