/*
 * Reads and writes WebSocketMessageCreatedResponse as a structure of four optional elements: uid,
 * route, event and content. Element serializers come from two arrays: modelChildSerializers holds
 * serializers found lazily by type, and childSerializers, which also feeds the descriptor, names
 * SocketRouteSerializer and MessageResponseSerializer directly. Decoding records the elements it
 * has seen in a bit mask and passes only content to the constructor. Encoding goes through
 * writeSelf, which writes an element when it differs from the value it is compared with there, or
 * when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.MessageResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketMessageCreatedResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WebSocketMessageCreatedResponseSerializer : GeneratedSerializer<WebSocketMessageCreatedResponse> {
    /**
     * Each entry looks up its serializer only on the first .value access. Index 2, for the event
     * element, is the only entry read, both in childSerializers and in deserialize.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<TimelineKey>() },
        lazy { serializer<WebSocketEvent>() },
        lazy { serializer<MessageResponse>() },
    )

    /**
     * Indices 0 to 3 must match childSerializers, the decode branches and writeSelf, because each
     * element's descriptor is taken from childSerializers by index.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketMessageCreatedResponse") {
        element("uid", childSerializers()[0].descriptor, isOptional = true)
        element("route", childSerializers()[1].descriptor, isOptional = true)
        element("event", childSerializers()[2].descriptor, isOptional = true)
        element("content", childSerializers()[3].descriptor, isOptional = true)
    } }

    /**
     * Event and content are wrapped as nullable so that null can appear on the wire for them.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        SocketRouteSerializer,
        (modelChildSerializers[2].value as KSerializer<Any>).nullable,
        MessageResponseSerializer.nullable,
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WebSocketMessageCreatedResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = modelChildSerializers
        var mask = 0
        var uid: String? = null
        var route: TimelineKey? = null
        var event: WebSocketEvent? = null
        var content: MessageResponse? = null

        // Sequential formats supply all four elements in order, so the mask is set to 15 (bits 1,
        // 2, 4 and 8) up front.
        if (composite.decodeSequentially()) {
            mask = 15
            uid = composite.decodeStringElement(descriptor, 0)
            route = composite.decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, route)
            event = composite.decodeNullableSerializableElement(descriptor, 2, serializers[2].value as DeserializationStrategy<WebSocketEvent?>, event)
            content = composite.decodeNullableSerializableElement(descriptor, 3, MessageResponseSerializer, content)
        } else {
            var reading = true
            while (reading) {
                // Keyed formats report indices until DECODE_DONE. Any index above 3 throws
                // UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        uid = composite.decodeStringElement(descriptor, index)
                        mask = mask or 1
                    }
                    1 -> {
                        route = composite.decodeNullableSerializableElement(descriptor, index, SocketRouteSerializer, route)
                        mask = mask or 2
                    }
                    2 -> {
                        event = composite.decodeNullableSerializableElement(descriptor, index, serializers[2].value as DeserializationStrategy<WebSocketEvent?>, event)
                        mask = mask or 4
                    }
                    3 -> {
                        content = composite.decodeNullableSerializableElement(descriptor, index, MessageResponseSerializer, content)
                        mask = mask or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // There is no missing-field check, because every element is optional. Content falls back
        // to null when bit 8 is clear, for example when the input contains only uid, which gives a
        // mask of 1.
        composite.endStructure(descriptor)
        // The bitmask of seen elements lets the class fill in defaults for missing ones.
        return WebSocketMessageCreatedResponse(
            content = if (mask and 8 != 0) content else null,
        )
    }

    /**
     * Opens the structure, lets writeSelf write the elements, and then closes it, so writeSelf
     * itself never begins or ends a structure.
     */
    override fun serialize(encoder: Encoder, value: WebSocketMessageCreatedResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WebSocketMessageCreatedResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.uid != "") {
            output.encodeStringElement(serialDesc, 0, value.uid)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.route != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<TimelineKey>, value.route)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.event != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<WebSocketEvent>, value.event)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.content != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<MessageResponse>, value.content)
        }
    }
}
