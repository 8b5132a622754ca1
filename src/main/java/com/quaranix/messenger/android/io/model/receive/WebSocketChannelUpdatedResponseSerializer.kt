/*
 * Serializes WebSocketChannelUpdatedResponse by hand with four elements: optional uid, route and
 * event, and a required content that is delegated to NestedContentSerializer. When the decoder
 * allows sequential reading, every element is read in order. Otherwise decoding loops over keyed
 * indices and sets bits 1, 2, 4 and 8 in a mask as each element arrives. After endStructure the
 * mask is checked against bit 8, and the result is built from content alone. Encoding skips
 * optional elements that hold their defaults, unless the format requests defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.quaranix.messenger.android.io.model.receive

import app.serializers.SocketRouteSerializer
import app.serializers.TimelineKey
import app.serializers.WebSocketEvent
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.serializers.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object WebSocketChannelUpdatedResponseSerializer : GeneratedSerializer<WebSocketChannelUpdatedResponse> {
    /**
     * The element order here fixes the indices 0 to 3 used throughout, and only content is marked
     * non-optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketChannelUpdatedResponse", this, 4).apply {
        addElement("uid", true)
        addElement("route", true)
        addElement("event", true)
        addElement("content", false)
    }

    /**
     * Built on first use and then reused, both for decoding and for encoding event.
     */
    private val eventSerializer: KSerializer<WebSocketEvent> by lazy { WebSocketEvent.serializer() }

    /**
     * The order mirrors the descriptor, and the event serializer is made nullable so a null event
     * is accepted.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        SocketRouteSerializer,
        eventSerializer.nullable,
        NestedContentSerializer
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WebSocketChannelUpdatedResponse {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var flag = true
        // Bit mask of the elements read: uid is 1, route 2, event 4 and content 8, so uid plus
        // content gives 9.
        var index = 0
        var obj0: String? = null
        var obj1: TimelineKey? = null
        var obj2: WebSocketEvent? = null
        var obj3: WebSocketChannelUpdatedResponse.NestedContent? = null
        if (input.decodeSequentially()) {
            obj0 = input.decodeStringElement(descriptor, 0)
            // Route and event use nullable decoding, so an explicit null in the input yields null
            // rather than failing.
            obj1 = input.decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, null)
            obj2 = input.decodeNullableSerializableElement(
                descriptor,
                2,
                eventSerializer as DeserializationStrategy<WebSocketEvent>,
                null
            )
            obj3 = input.decodeSerializableElement(descriptor, 3, NestedContentSerializer, null)
            // all four elements were read
            index = 15
        } else {
            while (flag) {
                // Keys can arrive in any order; -1 ends the loop, and any other index outside 0 to
                // 3 throws.
                val elementIndex = input.decodeElementIndex(descriptor)
                when (elementIndex) {
                    0 -> {
                        obj0 = input.decodeStringElement(descriptor, 0)
                        index = index or 1
                    }
                    1 -> {
                        obj1 = input.decodeNullableSerializableElement(descriptor, 1, SocketRouteSerializer, obj1)
                        index = index or 2
                    }
                    2 -> {
                        obj2 = input.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            eventSerializer as DeserializationStrategy<WebSocketEvent>,
                            obj2
                        )
                        index = index or 4
                    }
                    3 -> {
                        // A repeated content key is decoded with the previous value passed in as
                        // its starting point.
                        obj3 = input.decodeSerializableElement(descriptor, 3, NestedContentSerializer, obj3)
                        index = index or 8
                    }
                    -1 -> flag = false
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        input.endStructure(descriptor)
        // A payload without content fails here.
        throwMissingFieldException(index, 8, descriptor)
        return WebSocketChannelUpdatedResponse(obj3 as WebSocketChannelUpdatedResponse.NestedContent)
    }

    override fun serialize(encoder: Encoder, value: WebSocketChannelUpdatedResponse) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // Optional elements are written only when they differ from their defaults or the format
        // asks for defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.uid != "") {
            output.encodeStringElement(serialDesc, 0, value.uid)
        }
        // For example, with route null and a format that omits defaults, no route key is written
        // at all.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.route != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, SocketRouteSerializer, value.route)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.event != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, eventSerializer, value.event)
        }
        // Content has no default check, so it is written every time.
        output.encodeSerializableElement(serialDesc, 3, NestedContentSerializer, value.content)
        output.endStructure(serialDesc)
    }
}
