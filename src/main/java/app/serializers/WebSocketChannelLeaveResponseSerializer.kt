/*
 * Reads and writes WebSocketChannelLeaveResponse as a four-element structure of uid, route, event
 * and content, where only content is required. deserialize decodes whichever elements the format
 * delivers and tracks them in a bit mask. It fails through throwMissingFieldException when content
 * is missing, and the result is constructed from content alone. writeSelf emits uid, route and
 * event only when they differ from their defaults or defaults are requested, and always emits
 * content.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.WebSocketChannelLeaveResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object WebSocketChannelLeaveResponseSerializer : GeneratedSerializer<WebSocketChannelLeaveResponse> {
    /**
     * Lazy cells for the four element indices. childSerializers and deserialize read entry 2, the
     * WebSocketEvent serializer, which serializer<WebSocketEvent>() resolves on first use.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<TimelineKey>() },
        lazy { serializer<WebSocketEvent>() },
        lazy { serializer<String>() },
    )


    /**
     * isOptional = false on content makes it the required element checked after decoding.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketChannelLeaveResponse") {
            element("uid", childSerializers()[0].descriptor, isOptional = true)
            element("route", childSerializers()[1].descriptor, isOptional = true)
            element("event", childSerializers()[2].descriptor, isOptional = true)
            element("content", childSerializers()[3].descriptor, isOptional = false)
        } }

    /**
     * Index 1 uses SocketRouteSerializer as given, and index 2 wraps the event serializer in
     * .nullable so an explicit null event can be written.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = modelChildSerializers
        return arrayOf(
            String.serializer(),
            SocketRouteSerializer,
            (lazySerializers[2].value as KSerializer<Any>).nullable,
            String.serializer()
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WebSocketChannelLeaveResponse {
        var uid: String? = null
        var route: TimelineKey? = null
        var event: WebSocketEvent? = null
        var content: String? = null
        /* Bit mask of the elements that were read */
        var seen = 0

        val composite = decoder.beginStructure(descriptor)
        val lazySerializers = modelChildSerializers

        if (composite.decodeSequentially()) {
            uid = composite.decodeStringElement(descriptor, 0)
            route = composite.decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, route)
            event = composite.decodeNullableSerializableElement(
                descriptor, 2, lazySerializers[2].value as DeserializationStrategy<WebSocketEvent?>, event
            )
            content = composite.decodeStringElement(descriptor, 3)
            // 15 is binary 1111, bits 0 to 3, marking all four elements as read.
            seen = 15

        } else {
            var flag = true
            while (flag) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        uid = composite.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        route = composite.decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, route)
                        seen = seen or 2
                    }
                    2 -> {
                        event = composite.decodeNullableSerializableElement(descriptor, 2, lazySerializers[2].value as DeserializationStrategy<WebSocketEvent?>, event)
                        seen = seen or 4
                    }
                    3 -> {
                        content = composite.decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        composite.endStructure(descriptor)

        // 8 is the bit for content at index 3, and the call throws MissingFieldException naming
        // content when that bit is absent from seen. Example: input with only uid, route and event
        // gives seen = 7, and 7 and 8 is 0, so decoding fails.
        throwMissingFieldException(seen, 8, descriptor)
        // content is non-null here because the check above passed and decodeStringElement returns
        // a non-null String.
        return WebSocketChannelLeaveResponse(
            content = content as String,
        )
    }

    override fun serialize(encoder: Encoder, value: WebSocketChannelLeaveResponse) {
        val composite = encoder.beginStructure(descriptor)

        writeSelf(value, composite, descriptor)

        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WebSocketChannelLeaveResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Unless the encoder requests defaults, uid is skipped when empty, and route and event
        // when null.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.uid != "") {
            output.encodeStringElement(serialDesc, 0, value.uid)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.route != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<TimelineKey>, value.route)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.event != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<WebSocketEvent>, value.event)
        }
        // content has no default, so it is always written.
        output.encodeStringElement(serialDesc, 3, value.content)
    }
}
