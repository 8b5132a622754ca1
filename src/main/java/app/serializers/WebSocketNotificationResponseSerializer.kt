/*
 * Converts WebSocketNotificationResponse to and from kotlinx.serialization formats as four
 * elements: uid, a string; route, a TimelineKey handled by SocketRouteSerializer; event, a
 * nullable WebSocketEvent; and the required content. init builds the descriptor from
 * childSerializers, which fixes indices 0 to 3 for deserialize and writeSelf. deserialize records
 * arrived elements in a four-bit mask and throws a missing-field exception when content is absent,
 * then constructs the object. writeSelf writes uid, route and event only when they differ from
 * their defaults or defaults are requested, and always writes content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.WebSocketNotificationContentResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketNotificationResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

object WebSocketNotificationResponseSerializer : GeneratedSerializer<WebSocketNotificationResponse> {
    /**
     * Each lazy entry resolves on first access. Entry 2 supplies the WebSocketEvent serializer to
     * childSerializers and deserialize.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<TimelineKey>() },
        lazy { serializer<WebSocketEvent>() },
        lazy { serializer<WebSocketNotificationContentResponse>() },
    )

    override val descriptor: SerialDescriptor

    init {
        val descriptor =
            buildClassSerialDescriptor(WebSocketNotificationResponse::class.qualifiedName!!) {
                element("uid", childSerializers()[0].descriptor, isOptional = true)
                element("route", childSerializers()[1].descriptor, isOptional = true)
                element("event", childSerializers()[2].descriptor, isOptional = true)
                // Only content is required; uid, route and event may be absent from the input.
                element("content", childSerializers()[3].descriptor, isOptional = false)
            }
        this.descriptor = descriptor
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val typeArgsList = modelChildSerializers
        // uid uses the plain String serializer, which matches the string element calls below. The
        // event serializer from the lazy entry is cast and wrapped nullable so an explicit null
        // decodes.
        return arrayOf(String.serializer(), SocketRouteSerializer, (typeArgsList[2].value as KSerializer<WebSocketEvent>).nullable, WebSocketNotificationContentResponseSerializer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WebSocketNotificationResponse {
        val dec = decoder.beginStructure(descriptor)
        val typeArgsList = modelChildSerializers
        // bitmask of the elements that were decoded
        var seen: Int
        var uid: String?
        var route: TimelineKey?
        var event: WebSocketEvent?
        var content: WebSocketNotificationContentResponse? = null
        event = null
        uid = null
        route = null
        if (dec.decodeSequentially()) {
            // uid is read as a primitive string element, so unlike route and event it has no null
            // form.
            uid = dec.decodeStringElement(descriptor, 0)
            route = dec.decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, null)
            event = dec.decodeNullableSerializableElement(descriptor, 2, typeArgsList[2].value as DeserializationStrategy<WebSocketEvent?>, null)
            content = dec.decodeSerializableElement(descriptor, 3, WebSocketNotificationContentResponseSerializer, null)
            // 15 sets all four bits, so every element counts as present.
            seen = 15
        } else {
            seen = 0
            loop@ while (true) {
                // Each index sets one bit: 1 for uid, 2 for route, 4 for event, 8 for content. A
                // repeated route, event or content key gets the earlier value passed back, and an
                // unknown index throws.
                val index = dec.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }
                    0 -> {
                        uid = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        route = dec.decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, route)
                        seen = seen or 2
                    }
                    2 -> {
                        event = dec.decodeNullableSerializableElement(descriptor, 2, typeArgsList[2].value as DeserializationStrategy<WebSocketEvent?>, event)
                        seen = seen or 4
                    }
                    3 -> {
                        content = dec.decodeSerializableElement(descriptor, 3, WebSocketNotificationContentResponseSerializer, content)
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // 8 is the mask for content alone. For example, input with only uid and event gives seen
        // 5; 5 and 8 is 0, so content is reported missing.
        throwMissingFieldException(seen, 8, descriptor)
        return WebSocketNotificationResponse(
            content = content as WebSocketNotificationContentResponse,
        )
    }

    override fun serialize(encoder: Encoder, value: WebSocketNotificationResponse) {
        val enc = encoder.beginStructure(descriptor)
        writeSelf(value, enc, descriptor)
        enc.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WebSocketNotificationResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // The first three elements are each written only when they differ from their default or
        // when the encoder asks for defaults. uid goes through encodeStringElement as a plain
        // string.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.uid != "") {
            output.encodeStringElement(serialDesc, 0, value.uid)
        }
        // route and event are omitted when null unless defaults are requested.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.route != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<TimelineKey>, value.route)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.event != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<WebSocketEvent>, value.event)
        }
        // content is always written because the descriptor marks it as required.
        output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<WebSocketNotificationContentResponse>, value.content)
    }
}
