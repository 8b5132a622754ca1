/*
 * Reads and writes the LikeResponse model as a five-element structure: uid, route, event, type and
 * content at indices 0 to 4, of which only type is required. Serializers for the elements come
 * from two places: lazily resolved lookups in modelChildSerializers for event and type, and named
 * serializer objects for route and content. deserialize and childSerializers must pick the same
 * serializer for each index. deserialize tracks elements as bits 1 to 0x10 and fails without type.
 * writeSelf always writes type, and writes route, event and content only when they are non-null or
 * when the encoder asks for defaults.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.TimelineLikeResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketEventType
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTimelineLikeWebSocketResponseLikeResponse as LikeResponse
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
object WebSocketResponseTimelineLikeWebSocketResponseLikeResponseSerializer : GeneratedSerializer<LikeResponse> {
    /**
     * Each entry resolves its serializer through the reified serializer lookup only when its value
     * is first read. Slots 2 and 3 are the ones read by the methods below.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<TimelineKey>() },
        lazy { serializer<WebSocketEvent>() },
        lazy { serializer<WebSocketEventType>() },
        lazy { serializer<TimelineLikeResponse>() },
    )

    /**
     * type is the only element without isOptional, matching the required mask 8 in deserialize and
     * the unconditional write in writeSelf.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.LikeResponse") {
        element("uid", childSerializers()[0].descriptor, isOptional = true)
        element("route", childSerializers()[1].descriptor, isOptional = true)
        element("event", childSerializers()[2].descriptor, isOptional = true)
        element("type", childSerializers()[3].descriptor, isOptional = false)
        element("content", childSerializers()[4].descriptor, isOptional = true)
    } }

    /**
     * The event serializer is cast to KSerializer<WebSocketEvent> so that nullable can wrap it.
     * route uses SocketRouteSerializer and content uses TimelineLikeResponseSerializer.nullable,
     * the same objects deserialize passes for indices 1 and 4.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        run {
            modelChildSerializers.let { likeSerializers ->
                arrayOf(
                    String.serializer(),
                    SocketRouteSerializer,
                    (likeSerializers[2].value as KSerializer<WebSocketEvent>).nullable,
                    likeSerializers[3].value,
                    TimelineLikeResponseSerializer.nullable
                )
            }
        }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LikeResponse {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were present in the input
        var seenFields = 0
        var uid: String? = null
        var route: TimelineKey? = null
        var event: WebSocketEvent? = null
        var type: WebSocketEventType? = null
        var content: TimelineLikeResponse? = null
        run {
            modelChildSerializers.let { likeSerializers ->
                if (compositeDecoder.decodeSequentially()) {
                    uid = compositeDecoder.decodeStringElement(descriptor, 0)
                    route = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, null)
                    event = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, likeSerializers[2].value as DeserializationStrategy<WebSocketEvent>, null)
                    type = compositeDecoder.decodeSerializableElement(descriptor, 3, likeSerializers[3].value as DeserializationStrategy<WebSocketEventType>, null)
                    content = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, TimelineLikeResponseSerializer, null)
                    seenFields = 31
                } else {
                    var loopSafe = true
                    while (loopSafe) {
                        // Otherwise each index read ORs in its own bit, with type at index 3
                        // giving 8 and content at index 4 giving 0x10. A repeated key keeps the
                        // bit set, and an index past 4 aborts decoding.
                        when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                            CompositeDecoder.DECODE_DONE -> loopSafe = false
                            0 -> {
                                uid = compositeDecoder.decodeStringElement(descriptor, 0)
                                seenFields = seenFields or 1
                            }
                            1 -> {
                                route = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, route)
                                seenFields = seenFields or 2
                            }
                            2 -> {
                                event = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, likeSerializers[2].value as DeserializationStrategy<WebSocketEvent>, event)
                                seenFields = seenFields or 4
                            }
                            3 -> {
                                type = compositeDecoder.decodeSerializableElement(descriptor, 3, likeSerializers[3].value as DeserializationStrategy<WebSocketEventType>, type)
                                seenFields = seenFields or 8
                            }
                            4 -> {
                                content = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, TimelineLikeResponseSerializer, content)
                                seenFields = seenFields or 0x10
                            }
                            else -> throw UnknownFieldException(index)
                        }
                    }
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // With the required mask 8, input holding uid, route and content but no type leaves
        // seenFields at 0x13. That value lacks 8, so a missing-field error names type.
        throwMissingFieldException(seenFields, 8, descriptor)
        // content is passed only if its bit is set, otherwise null.
        return LikeResponse(
            content = if (seenFields and 16 != 0) content else null,
        )
    }

    override fun serialize(encoder: Encoder, value: LikeResponse) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(
            value,
            compositeEncoder,
            descriptor
        )
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: LikeResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // The array is built anew on each call, and the casts below assume the index order of
        // childSerializers.
        val serializers = childSerializers()
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.uid != "") {
            output.encodeStringElement(serialDesc, 0, value.uid)
        }
        // With defaults off, a null route or event is left out of the output, while a non-null
        // content is written.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.route != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<TimelineKey>, value.route)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.event != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<WebSocketEvent>, value.event)
        }
        // type has no default and is written unconditionally.
        output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<WebSocketEventType>, value.type)
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.content != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<TimelineLikeResponse>, value.content)
        }
    }
}
