/*
 * Reads and writes WebSocketResponseTimelineLikeWebSocketResponseItemReportedResponse as a
 * five-element structure: uid, route, event, type and content. Only type is required; the other
 * four are optional and, apart from uid, nullable. Serializers for the event and type elements are
 * looked up by type through lazily resolved entries in modelChildSerializers, while route always
 * goes through SocketRouteSerializer. Decoding marks each read element in a bit mask, fails if the
 * type bit is absent, and builds the result from content; encoding skips optional elements holding
 * their default unless the format asks for defaults.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.WebSocketEventType
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTimelineLikeWebSocketResponseItemReportedResponse
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object WebSocketItemReportedResponseSerializer : GeneratedSerializer<WebSocketResponseTimelineLikeWebSocketResponseItemReportedResponse> {
    /**
     * Each entry resolves its serializer only on first access to value, so the reified
     * serializer() lookups run once per entry and not when the object is initialised.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<TimelineKey>() },
        lazy { serializer<WebSocketEvent>() },
        lazy { serializer<WebSocketEventType>() },
        lazy { serializer<String>() },
    )

    /**
     * Element order here must match childSerializers and the index switches in deserialize and
     * writeSelf; type is the only element marked required.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse") {
            element("uid", childSerializers()[0].descriptor, isOptional = true)
            element("route", childSerializers()[1].descriptor, isOptional = true)
            element("event", childSerializers()[2].descriptor, isOptional = true)
            element("type", childSerializers()[3].descriptor, isOptional = false)
            element("content", childSerializers()[4].descriptor, isOptional = true)
        } }

    /**
     * Built fresh on every call from the shared lazy entries; index 2 is made nullable, index 3 is
     * used as resolved, and index 1 is SocketRouteSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazy = modelChildSerializers
        return arrayOf(
            String.serializer(),
            SocketRouteSerializer,
            (lazy[2].value as KSerializer<WebSocketEvent>).nullable,
            lazy[3].value,
            String.serializer().nullable,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WebSocketResponseTimelineLikeWebSocketResponseItemReportedResponse {
        val childSerializers = modelChildSerializers
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var uid: String? = null
        var route: TimelineKey? = null
        var event: WebSocketEvent? = null
        var type: WebSocketEventType? = null
        var content: String? = null
        // bit mask of the elements that were read
        var seen = 0
        // In sequential mode all five elements are read in index order and mask 31 is set, so the
        // required-type check always passes.
        if (composite.decodeSequentially()) {
            uid = composite.decodeStringElement(descriptor, 0)
            route = composite.decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, null)
            event = composite.decodeNullableSerializableElement(descriptor, 2, childSerializers[2].value as DeserializationStrategy<WebSocketEvent?>, null)
            type = composite.decodeSerializableElement(descriptor, 3, childSerializers[3].value as DeserializationStrategy<WebSocketEventType>, null)
            content = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            seen = 31
        } else {
            var done = false
            while (!done) {
                // Reads indices until -1; elements can appear in any order and optional ones may
                // be missing entirely.
                val index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> done = true
                    0 -> {
                        uid = composite.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        // route, event and the other object elements pass their current value as
                        // the previous one, so repeated keys reach the serializer with the earlier
                        // result.
                        route = composite.decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, route)
                        seen = seen or 2
                    }
                    2 -> {
                        event = composite.decodeNullableSerializableElement(descriptor, 2, childSerializers[2].value as DeserializationStrategy<WebSocketEvent?>, event)
                        seen = seen or 4
                    }
                    3 -> {
                        type = composite.decodeSerializableElement(descriptor, 3, childSerializers[3].value as DeserializationStrategy<WebSocketEventType>, type)
                        seen = seen or 8
                    }
                    4 -> {
                        content = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), content)
                        seen = seen or 16
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Required mask 8 covers only the type bit: input lacking type throws a missing-field
        // exception, while missing uid, route, event or content is accepted. Example: content
        // alone gives seen = 16, and 16 and 8 is 0, so decoding fails.
        throwMissingFieldException(seen, 8, descriptor)
        return WebSocketResponseTimelineLikeWebSocketResponseItemReportedResponse(
            content = if (seen and 16 != 0) content else null,
        )
    }

    override fun serialize(encoder: Encoder, value: WebSocketResponseTimelineLikeWebSocketResponseItemReportedResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WebSocketResponseTimelineLikeWebSocketResponseItemReportedResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // The serializers come from childSerializers in the same order as the descriptor, so each
        // cast below matches its index.
        val serializers = childSerializers()
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.uid != "") {
            output.encodeStringElement(serialDesc, 0, value.uid)
        }
        // Optional nullable elements are written only when non-null or when the format asks for
        // default values.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.route != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<TimelineKey>, value.route)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.event != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<WebSocketEvent>, value.event)
        }
        // type is required, so it is written every time, without a default check.
        output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<WebSocketEventType>, value.type)
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.content != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<String>, value.content)
        }
    }
}
