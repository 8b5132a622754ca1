/*
 * Converts WebSocketResponseTimelineLikeWebSocketResponseItemCreated to and from
 * kotlinx.serialization formats as five elements: uid, route, event, type and content. Child
 * serializers come from several sources. uid uses the built-in String serializer and route uses
 * SocketRouteSerializer. event and type come from a lazily resolved table, and content uses
 * WebSocketTimelineItemCreatedResponseSerializer. Decoding tracks which keys appear in a 5-bit
 * mask and requires type and content. Encoding always writes type and content and writes the other
 * three elements depending on their values and the format's default setting.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.WebSocketEventType
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketTimelineItemCreatedResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTimelineLikeWebSocketResponseItemCreated
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

object TimelineLikeItemCreatedSerializer :
    GeneratedSerializer<WebSocketResponseTimelineLikeWebSocketResponseItemCreated> {
    /**
     * Each entry resolves its serializer with the reified serializer function only when .value is
     * first read, and then keeps it. childSerializers and deserialize read entries 2 and 3.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<TimelineKey>() },
        lazy { serializer<WebSocketEvent>() },
        lazy { serializer<WebSocketEventType>() },
        lazy { serializer<WebSocketTimelineItemCreatedResponse>() },
    )

    /**
     * The indices here must match childSerializers and the bit values used in deserialize: uid 0,
     * route 1, event 2, type 3, content 4.
     */
    override val descriptor: SerialDescriptor by lazy {
        val descriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated") {
            element("uid", childSerializers()[0].descriptor, isOptional = true)
            element("route", childSerializers()[1].descriptor, isOptional = true)
            element("event", childSerializers()[2].descriptor, isOptional = true)
            element("type", childSerializers()[3].descriptor, isOptional = false)
            element("content", childSerializers()[4].descriptor, isOptional = false)
        }
        descriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = modelChildSerializers
        // Entry 2 is cast to KSerializer of Any so that nullable can wrap it. Entry 3 is used as
        // is, which leaves type non-nullable.
        return arrayOf(String.serializer(), SocketRouteSerializer, (serializers[2].value as KSerializer<Any>).nullable, serializers[3].value, WebSocketTimelineItemCreatedResponseSerializer.nullable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WebSocketResponseTimelineLikeWebSocketResponseItemCreated {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // This is the lazy table, not childSerializers, so no new array is built for each decode.
        val serializers = modelChildSerializers
        // One bit per element that was present in the input
        var bitmask1 = 0
        var uid: String? = null
        var route: TimelineKey? = null
        var event: WebSocketEvent? = null
        var type: WebSocketEventType? = null
        var content: WebSocketTimelineItemCreatedResponse? = null

        if (compositeDecoder.decodeSequentially()) {
            uid = compositeDecoder.decodeStringElement(descriptor, 0)
            // Route is read through SocketRouteSerializer, the same serializer that
            // childSerializers lists at index 1.
            route = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, null)
            event = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, serializers[2].value as DeserializationStrategy<WebSocketEvent?>, null)
            // type uses the non-null element decode, so a null value in the input fails here.
            type = compositeDecoder.decodeSerializableElement(descriptor, 3, serializers[3].value as DeserializationStrategy<WebSocketEventType>, null)
            content = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, WebSocketTimelineItemCreatedResponseSerializer, null)
            // 31 covers bits 1 through 16, so on the sequential path every element counts as
            // present.
            bitmask1 = 31
        } else {
            var exit = false
            while (!exit) {
                // -1 ends the loop, and any index not in 0 to 4 throws UnknownFieldException. Each
                // branch ORs in 1 shl its index.
                val block = compositeDecoder.decodeElementIndex(descriptor)
                when (block) {
                    -1 -> exit = true
                    0 -> {
                        uid = compositeDecoder.decodeStringElement(descriptor, 0)
                        bitmask1 = bitmask1 or 1
                    }
                    1 -> {
                        route = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, route)
                        bitmask1 = bitmask1 or 2
                    }
                    2 -> {
                        // The cast is unchecked. It relies on table entry 2 producing WebSocketEvent
                        // values.
                        event = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, serializers[2].value as DeserializationStrategy<WebSocketEvent?>, event)
                        bitmask1 = bitmask1 or 4
                    }
                    3 -> {
                        // The earlier type is passed as the previous value, in the same way as the
                        // other keyed branches.
                        type = compositeDecoder.decodeSerializableElement(descriptor, 3, serializers[3].value as DeserializationStrategy<WebSocketEventType>, type)
                        bitmask1 = bitmask1 or 8
                    }
                    4 -> {
                        content = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, WebSocketTimelineItemCreatedResponseSerializer, content)
                        bitmask1 = bitmask1 or 16
                    }
                    else -> throw UnknownFieldException(block)
                }
            }
        }

        compositeDecoder.endStructure(descriptor)
        // 24 is 8 + 16, the bits for type and content. Input with uid, route and type but no
        // content gives mask 1 + 2 + 8 = 11, which fails and names content as missing.
        throwMissingFieldException(bitmask1, 24, descriptor)
        return WebSocketResponseTimelineLikeWebSocketResponseItemCreated(
            content = content,
        )
    }

    /**
     * beginStructure and endStructure enclose writeSelf so that the format can open and close the
     * object around its elements.
     */
    override fun serialize(encoder: Encoder, value: WebSocketResponseTimelineLikeWebSocketResponseItemCreated) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WebSocketResponseTimelineLikeWebSocketResponseItemCreated, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.uid != "") {
            output.encodeStringElement(serialDesc, 0, value.uid)
        }
        // route and event are written when non-null, or when the format asks for defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.route != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<TimelineKey>, value.route)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.event != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<WebSocketEvent>, value.event)
        }
        // type and content are written with no condition. content goes through the nullable path,
        // so a null content is emitted explicitly and not left out.
        output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<WebSocketEventType>, value.type)
        output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<WebSocketTimelineItemCreatedResponse>, value.content)
    }
}
