/*
 * Converts the LikeResponse type nested in WebSocketResponse to and from kotlinx.serialization
 * formats, with the elements uid, route, event, type and content at indices 0 to 4. Decoding reads
 * all five elements, either in order or by key, records which were present in a bit mask, and
 * requires only type. The result is built from content alone. Encoding goes through writeSelf,
 * which always writes type and writes the other four only when they differ from their fallbacks or
 * the encoder asks for defaults.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.TimelineLikeResponse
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
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseFileLikeWebSocketResponseLikeResponse
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object LikeResponseSerializer : GeneratedSerializer<WebSocketResponseFileLikeWebSocketResponseLikeResponse> {
    /**
     * Lazily resolved serializers. Entries 2 and 3 feed both childSerializers and the decode paths
     * for event and type.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<TimelineKey>() },
        lazy { serializer<WebSocketEvent>() },
        lazy { serializer<WebSocketEventType>() },
        lazy { serializer<TimelineLikeResponse>() },
    )

    /**
     * The serial name joins the nested type names with dots. type is the only element marked
     * required, matching mask 8 in deserialize.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketResponse.FileLikeWebSocketResponse.LikeResponse") {
        element("uid", childSerializers()[0].descriptor, isOptional = true)
        element("route", childSerializers()[1].descriptor, isOptional = true)
        element("event", childSerializers()[2].descriptor, isOptional = true)
        element("type", childSerializers()[3].descriptor, isOptional = false)
        element("content", childSerializers()[4].descriptor, isOptional = true)
    } }

    /**
     * Position 1 is SocketRouteSerializer for route, 2 wraps the lazy event serializer as
     * nullable, and 4 wraps TimelineLikeResponseSerializer as nullable. The cast on entry 2 is
     * needed because the lazy array holds KSerializer<*>, and calling this method resolves entries
     * 2 and 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), SocketRouteSerializer, (modelChildSerializers[2].value as KSerializer<WebSocketEvent>).nullable, modelChildSerializers[3].value, TimelineLikeResponseSerializer.nullable)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WebSocketResponseFileLikeWebSocketResponseLikeResponse {
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        val lazySerializers = modelChildSerializers
        // In sequential mode all five elements are read in index order without presence tracking;
        // of these values, only content is passed to the constructor.
        if (compositeDecoder.decodeSequentially()) {
            val uid = compositeDecoder.decodeStringElement(serialDescriptor, 0)
            val route = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, SocketRouteSerializer, null)
            val event = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, lazySerializers[2].value as DeserializationStrategy<WebSocketEvent>, null)
            val type = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, lazySerializers[3].value as DeserializationStrategy<WebSocketEventType>, null)
            val content = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, TimelineLikeResponseSerializer, null)
            compositeDecoder.endStructure(serialDescriptor)
            return WebSocketResponseFileLikeWebSocketResponseLikeResponse(
                content = content,
            )
        }
        var decoding = true
        // one bit per element that was present in the input
        var seenElements = 0
        var uid: String? = null
        var route: TimelineKey? = null
        var event: WebSocketEvent? = null
        var type: WebSocketEventType? = null
        var content: TimelineLikeResponse? = null
        // Keyed path: each branch reads one element and sets bit 2 to the power of its index, so
        // uid sets 1 and content sets 16.
        while (decoding) {
            val index = compositeDecoder.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> {
                    decoding = false
                }
                0 -> {
                    uid = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                    seenElements = seenElements or 1
                }
                1 -> {
                    route = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, SocketRouteSerializer, route)
                    seenElements = seenElements or 2
                }
                2 -> {
                    event = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, lazySerializers[2].value as DeserializationStrategy<WebSocketEvent>, event)
                    seenElements = seenElements or 4
                }
                3 -> {
                    // type is read with a plain rather than a nullable element call, and its
                    // current value is passed as the previous value.
                    type = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, lazySerializers[3].value as DeserializationStrategy<WebSocketEventType>, type)
                    seenElements = seenElements or 8
                }
                4 -> {
                    content = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, TimelineLikeResponseSerializer, content)
                    seenElements = seenElements or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // Mask 8 is the bit for type at index 3, so keyed input without type fails here. Input
        // with type and content gives 8 or 16 = 24 and passes.
        throwMissingFieldException(seenElements, 8, descriptor)
        // content stays null unless bit 16 shows it was read.
        return WebSocketResponseFileLikeWebSocketResponseLikeResponse(
            content = if (seenElements and 16 != 0) content else null,
        )
    }

    override fun serialize(encoder: Encoder, value: WebSocketResponseFileLikeWebSocketResponseLikeResponse) {
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        writeSelf(value, compositeEncoder, serialDescriptor)
        compositeEncoder.endStructure(serialDescriptor)
    }

    /**
     * Writes the elements in index order. uid is left out when it equals the empty string, and
     * route, event and content are left out when null, unless shouldEncodeElementDefault asks for
     * defaults.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WebSocketResponseFileLikeWebSocketResponseLikeResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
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
        // type is required when decoding, so it is written without a check.
        output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<WebSocketEventType>, value.type)
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.content != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<TimelineLikeResponse>, value.content)
        }
    }
}
