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

/**
 * Serializer for the ItemCreated web socket event with five elements: uid, route, event, type and
 * content.
 */
object TimelineLikeItemCreatedSerializer :
    GeneratedSerializer<WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated> {
    override val descriptor: SerialDescriptor by lazy {
        val descriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated") {
            element("uid", childSerializers()[0].descriptor, isOptional = true)
            element("route", childSerializers()[1].descriptor, isOptional = true)
            element("event", childSerializers()[2].descriptor, isOptional = true)
            element("type", childSerializers()[3].descriptor, isOptional = false)
            element("content", childSerializers()[4].descriptor, isOptional = false)
        }
        // type and content are the required elements; uid, route and event may be absent from the
        // input.
        descriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Serializers for the event and type elements come from the model's own lazily held table.
        // Only entries 2 and 3 are read from it.
        val serializers = WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated.`$childSerializers`
        // The order must match the descriptor. Entry 2 is wrapped as nullable, while entry 3 stays
        // non-null because type is decoded as a non-null value.
        return arrayOf(String.serializer(), SocketRouteSerializer.nullable, (serializers[2].value as KSerializer<Any>).nullable, serializers[3].value as KSerializer<*>, ItemContentSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // This is the same table childSerializers uses, so both paths decode event and type
        // identically.
        val serializers = WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated.`$childSerializers`
        // One bit per element that was present in the input
        var bitmask1 = 0
        var uid: String? = null
        var route: TimelineKey? = null
        var event: WebSocketEvent? = null
        var type: WebSocketEventType? = null
        var content: WebSocketTimelineItemCreatedResponse? = null

        // In sequential mode all five elements arrive in order and are read without index lookups.
        if (compositeDecoder.decodeSequentially()) {
            uid = compositeDecoder.decodeStringElement(descriptor, 0)
            route = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, null)
            event = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, serializers[2].value as DeserializationStrategy<WebSocketEvent?>, null)
            // type uses the non-nullable decode call, so an explicit null for it fails here
            // instead of reaching the constructor.
            type = compositeDecoder.decodeSerializableElement(descriptor, 3, serializers[3].value as DeserializationStrategy<WebSocketEventType>, null)
            content = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, ItemContentSerializer, null)
            // 31 is 0b11111, one bit for each element read above.
            bitmask1 = 31
        } else {
            var exit = false
            while (!exit) {
                // Returns the next present element index, or -1 when the object ends.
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
                        type = compositeDecoder.decodeSerializableElement(descriptor, 3, serializers[3].value as DeserializationStrategy<WebSocketEventType>, type)
                        bitmask1 = bitmask1 or 8
                    }
                    4 -> {
                        content = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, ItemContentSerializer, content)
                        bitmask1 = bitmask1 or 16
                    }
                    else -> throw UnknownFieldException(block)
                }
            }
        }

        compositeDecoder.endStructure(descriptor)
        // The mask lets the constructor tell missing required elements apart from ones that were
        // present, and apply defaults for missing optional ones.
        return WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated(bitmask1, uid, route, event, type, content, null)
    }

    override fun serialize(encoder: Encoder, value: WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
