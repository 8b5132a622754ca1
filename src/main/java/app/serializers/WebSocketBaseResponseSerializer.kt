/*
 * Reads and writes a WebSocketBaseResponse made of a uid string, a route of type TimelineKey and
 * an event, all marked optional in the descriptor. Route goes through SocketRouteSerializer, and
 * event goes through a lazily resolved WebSocketEvent serializer wrapped as nullable. deserialize
 * accepts any subset of the three keys, filling a missing uid with an empty string and a missing
 * route or event with null. writeSelf leaves out those same values unless the encoder asks for
 * defaults, so an absent key and its default read back the same.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.WebSocketBaseResponse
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
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object WebSocketBaseResponseSerializer : GeneratedSerializer<WebSocketBaseResponse> {
    /**
     * Entries resolve on the first read of value. Entry 2 supplies the WebSocketEvent serializer
     * for childSerializers and deserialize.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<TimelineKey>() },
        lazy { serializer<WebSocketEvent>() },
    )

    override val descriptor: SerialDescriptor

    init {
        val surrogate = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketBaseResponse") {
            element("uid", childSerializers()[0].descriptor, isOptional = true)
            element("route", childSerializers()[1].descriptor, isOptional = true)
            element("event", childSerializers()[2].descriptor, isOptional = true)
        }
        descriptor = surrogate
    }

    /**
     * Order matches the descriptor: uid, then route, then event, with only event made nullable
     * here.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val typeParametersSerializers = modelChildSerializers
        return arrayOf(
            String.serializer(),
            SocketRouteSerializer,
            (typeParametersSerializers[2].value as KSerializer<WebSocketEvent>).nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WebSocketBaseResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Reading value on entry 2 below resolves the event serializer on its first use.
        val typeParametersSerializers = modelChildSerializers
        // one bit per element that has been decoded
        var set = 0
        var uid: String? = null
        var route: TimelineKey? = null
        var event: WebSocketEvent? = null
        // In sequential mode uid must be present as a string, since it is read with
        // decodeStringElement. The mask becomes 7, which is 1+2+4.
        if (composite.decodeSequentially()) {
            uid = composite.decodeStringElement(descriptor, 0)
            // Route is decoded as a nullable element, so an explicit null in the input is kept as
            // null.
            route = composite.decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, route)
            event = composite.decodeNullableSerializableElement(descriptor, 2,
                typeParametersSerializers[2].value as KSerializer<WebSocketEvent>, event)
            set = 7
        } else {
            loop@ while (true) {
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
        // No missing-field check runs. For example, input with only event gives set 4, so uid
        // becomes the empty string and route becomes null.
        return WebSocketBaseResponse(
            uid = if (set and 1 != 0) uid as String else "",
            route = if (set and 2 != 0) route else null,
            event = if (set and 4 != 0) event else null,
        )
    }

    override fun serialize(encoder: Encoder, value: WebSocketBaseResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WebSocketBaseResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // An empty uid is treated as the default and omitted unless the encoder requests defaults,
        // which pairs with the empty-string fallback in deserialize.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.uid != "") {
            output.encodeStringElement(serialDesc, 0, value.uid)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.route != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<TimelineKey>, value.route)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.event != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<WebSocketEvent>, value.event)
        }
    }
}
