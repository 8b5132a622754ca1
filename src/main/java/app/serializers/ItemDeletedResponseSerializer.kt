package app.serializers

import com.quaranix.messenger.android.io.model.receive.WebSocketEventType
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.ItemDeletedResponse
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

/**
 * "type" is the only required element here; without it the constructor fails through the missing
 * bit in the mask.
 */
@OptIn(InternalSerializationApi::class)
object ItemDeletedResponseSerializer : GeneratedSerializer<ItemDeletedResponse> {
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.ItemDeletedResponse") {
        element("uid", childSerializers()[0].descriptor, isOptional = true)
        element("route", childSerializers()[1].descriptor, isOptional = true)
        element("event", childSerializers()[2].descriptor, isOptional = true)
        // Required, so bit 8 must be set on every successful decode.
        element("type", childSerializers()[3].descriptor, isOptional = false)
        element("content", childSerializers()[4].descriptor, isOptional = true)
    } }
    override fun childSerializers(): Array<KSerializer<*>> {
        // The event and type serializers are resolved lazily by the model class itself.
        val lazySerializers = ItemDeletedResponse.`$childSerializers`
        // Index 3 stays non-null to match the required "type" element, while index 2 is wrapped in
        // nullable because "event" may be absent or null.
        return arrayOf(String.serializer(), SocketRouteSerializer.nullable, (lazySerializers[2].value as KSerializer<Any>).nullable, lazySerializers[3].value, String.serializer().nullable)
    }
    override fun deserialize(decoder: Decoder): ItemDeletedResponse {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Read once before decoding so both the sequential and looped paths share the same lazily
        // built serializers.
        val lazySerializers = ItemDeletedResponse.`$childSerializers`
        var bitMask0: Int = 0
        var local0: String? = null
        var local1: TimelineKey? = null
        var local2: WebSocketEvent? = null
        var local3: WebSocketEventType? = null
        var local4: String? = null
        if (compositeDecoder.decodeSequentially()) {
            // "uid" is decoded as a plain string, so an explicit null fails here even though the
            // element is optional.
            local0 = compositeDecoder.decodeStringElement(descriptor, 0)
            bitMask0 = bitMask0 or 1
            local1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, local1)
            bitMask0 = bitMask0 or 2
            local2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, lazySerializers[2].value as DeserializationStrategy<WebSocketEvent>, local2)
            bitMask0 = bitMask0 or 4
            // Non-null decode: a null "type" value throws rather than storing null.
            local3 = compositeDecoder.decodeSerializableElement(descriptor, 3, lazySerializers[3].value as DeserializationStrategy<WebSocketEventType>, local3)
            bitMask0 = bitMask0 or 8
            local4 = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), local4)
            // Bit values double per index; all five present gives mask 31.
            bitMask0 = bitMask0 or 16
        } else {
            var done: Boolean = false
            while (!done) {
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
        // Mask and values are passed in declaration order, followed by the constructor's trailing
        // marker slot.
        return ItemDeletedResponse(bitMask0, local0, local1, local2, local3, local4, null)
    }

    override fun serialize(
        encoder: Encoder,
        value: ItemDeletedResponse,
    ) {
        val descriptor: SerialDescriptor = descriptor
        val structureEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // Writing goes through the model's own method so encoding mirrors the optional and
        // required rules above.
        ItemDeletedResponse.`write$Self$app_6_58_0_wlRelease`(value, structureEncoder, descriptor)
        structureEncoder.endStructure(descriptor)
    }
}
