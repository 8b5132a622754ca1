/*
 * Reads and writes the item-deleted socket response as five indexed elements: uid, route, event,
 * type and content. The serializers for event and type come from a table of lazily resolved
 * serializers, and route uses SocketRouteSerializer. Decoding tracks which elements were read in a
 * bit mask and requires type. writeSelf always emits type and writes the other elements only when
 * they differ from their defaults or the format asks for defaults.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.WebSocketEventType
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTimelineLikeWebSocketResponseItemDeletedResponse as ItemDeletedResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.serializer
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object ItemDeletedResponseSerializer : GeneratedSerializer<ItemDeletedResponse> {
    /**
     * Indexed like the descriptor. Each Lazy calls serializer<T>() on its first .value and keeps
     * the result for later calls.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<TimelineKey>() },
        lazy { serializer<WebSocketEvent>() },
        lazy { serializer<WebSocketEventType>() },
        lazy { serializer<String>() },
    )

    /**
     * type is the only required element; uid, route, event and content may all be absent from the
     * input.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.ItemDeletedResponse") {
        element("uid", childSerializers()[0].descriptor, isOptional = true)
        element("route", childSerializers()[1].descriptor, isOptional = true)
        element("event", childSerializers()[2].descriptor, isOptional = true)
        element("type", childSerializers()[3].descriptor, isOptional = false)
        element("content", childSerializers()[4].descriptor, isOptional = true)
    } }
    /**
     * The event serializer is wrapped as nullable because the event value may be null. The type
     * serializer stays non-null, matching the non-null decode and the unconditional encode of
     * element 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The event and type serializers are resolved lazily by the model class itself.
        val lazySerializers = modelChildSerializers
        return arrayOf(String.serializer(), SocketRouteSerializer, (lazySerializers[2].value as KSerializer<Any>).nullable, lazySerializers[3].value, String.serializer().nullable)
    }
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ItemDeletedResponse {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        val lazySerializers = modelChildSerializers
        // Bit i marks element i as read; type is bit 3, with value 8.
        var bitMask0: Int = 0
        var local0: String? = null
        var local1: TimelineKey? = null
        var local2: WebSocketEvent? = null
        var local3: WebSocketEventType? = null
        var local4: String? = null
        // A true answer means all five elements arrive in order, so each is read once without
        // asking for indices.
        if (compositeDecoder.decodeSequentially()) {
            local0 = compositeDecoder.decodeStringElement(descriptor, 0)
            bitMask0 = bitMask0 or 1
            local1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, local1)
            bitMask0 = bitMask0 or 2
            local2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, lazySerializers[2].value as DeserializationStrategy<WebSocketEvent>, local2)
            bitMask0 = bitMask0 or 4
            // Type is read with the non-nullable decode, so a null in this position is not
            // accepted as a type value.
            local3 = compositeDecoder.decodeSerializableElement(descriptor, 3, lazySerializers[3].value as DeserializationStrategy<WebSocketEventType>, local3)
            bitMask0 = bitMask0 or 8
            local4 = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), local4)
            bitMask0 = bitMask0 or 16
        } else {
            var done: Boolean = false
            while (!done) {
                // -1 ends the object. Any index above 4 aborts with UnknownFieldException, and a
                // repeated key overwrites the earlier value.
                val elementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)
                when (elementIndex) {
                    -1 -> done = true
                    0 -> {
                        local0 = compositeDecoder.decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        local1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, local1)
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        local2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, lazySerializers[2].value as DeserializationStrategy<WebSocketEvent>, local2)
                        bitMask0 = bitMask0 or 4
                    }
                    3 -> {
                        local3 = compositeDecoder.decodeSerializableElement(descriptor, 3, lazySerializers[3].value as DeserializationStrategy<WebSocketEventType>, local3)
                        bitMask0 = bitMask0 or 8
                    }
                    4 -> {
                        local4 = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), local4)
                        bitMask0 = bitMask0 or 16
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The required mask 8 is bit 3 alone, so an object without type throws here even when
        // every other element was read (mask 1+2+4+16 = 23).
        throwMissingFieldException(bitMask0, 8, descriptor)
        return ItemDeletedResponse(
            content = if (bitMask0 and 16 != 0) local4 else null,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: ItemDeletedResponse,
    ) {
        val descriptor: SerialDescriptor = descriptor
        val structureEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, structureEncoder, descriptor)
        structureEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: ItemDeletedResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // Uses the same index order as childSerializers; the casts only narrow the element type
        // for the typed encode calls.
        val serializers = childSerializers()
        // uid is skipped when it is empty and written as a plain string otherwise.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.uid != "") {
            output.encodeStringElement(serialDesc, 0, value.uid)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.route != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<TimelineKey>, value.route)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.event != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<WebSocketEvent>, value.event)
        }
        // type has no default and is always written.
        output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<WebSocketEventType>, value.type)
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.content != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<String>, value.content)
        }
    }
}
