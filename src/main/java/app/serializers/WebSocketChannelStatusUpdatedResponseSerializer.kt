/*
 * Converts WebSocketChannelStatusUpdatedResponse values to and from kotlinx.serialization formats
 * as four elements, uid, route, event and content, of which only content is required. serialize
 * wraps writeSelf, which writes the three optional elements conditionally and content always.
 * deserialize reads whatever elements the input holds and tracks them in a bit mask. It then
 * passes the mask, with only the content bit as the required mask, to the missing-field check
 * before constructing the result. The descriptor, both decode paths, childSerializers and
 * writeSelf all share the index order 0 to 3.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.WebSocketChannelStatusUpdatedContentResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelStatusUpdatedResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object WebSocketChannelStatusUpdatedResponseSerializer : GeneratedSerializer<WebSocketChannelStatusUpdatedResponse> {
    /**
     * Per-element serializers resolved on first access; deserialize and childSerializers take the
     * event serializer at index 2 from here.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<TimelineKey>() },
        lazy { serializer<WebSocketEvent>() },
        lazy { serializer<WebSocketChannelStatusUpdatedContentResponse>() },
    )


    /**
     * The first three elements are optional and content is not; element descriptors come from
     * childSerializers(), where route uses SocketRouteSerializer and event is wrapped as nullable.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketChannelStatusUpdatedResponse") {
        element("uid", childSerializers()[0].descriptor, isOptional = true)
        element("route", childSerializers()[1].descriptor, isOptional = true)
        element("event", childSerializers()[2].descriptor, isOptional = true)
        element("content", childSerializers()[3].descriptor, isOptional = false)
    } }

    override fun serialize(encoder: Encoder, value: WebSocketChannelStatusUpdatedResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Reading element i sets bit 1 shl i, so a full read gives 15, and content alone gives 8.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WebSocketChannelStatusUpdatedResponse {
        var local0: String? = null
        var local1: TimelineKey? = null
        var local2: WebSocketEvent? = null
        var local3: WebSocketChannelStatusUpdatedContentResponse? = null
        var bitField0 = 0

        val compositeDecoder = decoder.beginStructure(descriptor)
        val lazySerializers = modelChildSerializers
        // Sequential mode reads all four elements in index order, uid as a plain string, and sets
        // the mask to 15.
        if (compositeDecoder.decodeSequentially()) {
            local0 = compositeDecoder.decodeStringElement(descriptor, 0)
            local1 = compositeDecoder.decodeNullableSerializableElement(
                    descriptor, 1, SocketRouteSerializer, null)
            local2 = compositeDecoder.decodeNullableSerializableElement(
                    descriptor, 2, lazySerializers[2].value as DeserializationStrategy<WebSocketEvent>, null)
            local3 = compositeDecoder.decodeSerializableElement(
                    descriptor, 3, WebSocketChannelStatusUpdatedContentResponseSerializer, null)
            bitField0 = 15
        } else {
            // Otherwise indexes arrive until DECODE_DONE; route, event and content receive the
            // earlier value as previousValue, and any index outside 0 to 3 raises
            // UnknownFieldException.
            loop@ while (true) {
                val elementIndex = compositeDecoder.decodeElementIndex(descriptor)
                when (elementIndex) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        local0 = compositeDecoder.decodeStringElement(descriptor, 0)
                        bitField0 = bitField0 or 0x01
                    }
                    1 -> {
                        local1 = compositeDecoder.decodeNullableSerializableElement(
                                descriptor, 1, SocketRouteSerializer, local1)
                        bitField0 = bitField0 or 0x02
                    }
                    2 -> {
                        local2 = compositeDecoder.decodeNullableSerializableElement(
                                descriptor, 2, lazySerializers[2].value as DeserializationStrategy<WebSocketEvent>, local2)
                        bitField0 = bitField0 or 0x04
                    }
                    3 -> {
                        local3 = compositeDecoder.decodeSerializableElement(
                                descriptor, 3, WebSocketChannelStatusUpdatedContentResponseSerializer, local3)
                        bitField0 = bitField0 or 0x08
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }

        compositeDecoder.endStructure(descriptor)

        // serialization constructor: bitField0 marks which elements were decoded
        throwMissingFieldException(bitField0, 8, descriptor)
        return WebSocketChannelStatusUpdatedResponse(
            content = local3 as WebSocketChannelStatusUpdatedContentResponse,
        )
    }

    /**
     * The event serializer is cast to KSerializer<Any> so that .nullable can wrap it; uid and
     * content stay non-nullable, and route uses SocketRouteSerializer directly.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val tempSerial0 = modelChildSerializers[2].value as KSerializer<Any>
        return arrayOf(String.serializer(),
                SocketRouteSerializer,
                tempSerial0.nullable,
                WebSocketChannelStatusUpdatedContentResponseSerializer)
    }

    /**
     * The three optional elements are written only when the format asks for defaults or the value
     * differs from the value tested for it (null for route and event); content is always written,
     * as the only required element.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WebSocketChannelStatusUpdatedResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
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
        output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<WebSocketChannelStatusUpdatedContentResponse>, value.content)
    }
}
