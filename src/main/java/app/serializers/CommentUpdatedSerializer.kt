/*
 * Converts the updated-comment websocket response to and from any kotlinx.serialization format by
 * hand. It describes five elements (uid, route, event, type, content), and only type is required.
 * The lazy descriptor takes each element's descriptor from childSerializers(), so the indices 0 to
 * 4 must stay aligned across the descriptor, the decode branches and writeSelf. deserialize reads
 * elements either in one fixed pass or by index, recording each one as a bit in bitMask, checks
 * the required bit, then builds the result. serialize opens a structure, lets writeSelf emit the
 * elements and closes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.CommentResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketEventType
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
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
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentWebSocketResponseUpdated
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object CommentUpdatedSerializer :
    GeneratedSerializer<WebSocketResponseCommentWebSocketResponseUpdated> {
    /**
     * Lazily resolved serializers, indexed like the elements; each lookup runs only on the first
     * access of value, and both childSerializers and the decode path read entries 2 and 3 from
     * here.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<TimelineKey>() },
        lazy { serializer<WebSocketEvent>() },
        lazy { serializer<WebSocketEventType>() },
        lazy { serializer<CommentResponse>() },
    )

    /**
     * The serial name and element order defined here are what formats see; marking only type with
     * isOptional = false matches the required mask 8 checked in deserialize, so the other four
     * elements may be absent from input.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketResponse.CommentWebSocketResponse.Updated") {
            element("uid", childSerializers()[0].descriptor, isOptional = true)
            element("route", childSerializers()[1].descriptor, isOptional = true)
            element("event", childSerializers()[2].descriptor, isOptional = true)
            element("type", childSerializers()[3].descriptor, isOptional = false)
            element("content", childSerializers()[4].descriptor, isOptional = true)
        } }

    /**
     * Builds a new array on each call; route and content use their own serializers, event and
     * content are wrapped with nullable so null values can be carried, and type stays non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            SocketRouteSerializer,
            (
                    modelChildSerializers[2].value as KSerializer<WebSocketEvent>
            ).nullable,
            modelChildSerializers[3].value as KSerializer<WebSocketEventType>,
            CommentResponseSerializer.nullable,
            )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WebSocketResponseCommentWebSocketResponseUpdated {
        // Reads the lazy descriptor once into a local used by every decode call below.
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val typeFactories = modelChildSerializers
        var shouldDecode = true
        // Bit n is set once element n has been read; for example, uid plus type gives 1 or 8 = 9,
        // and content adds 16.
        var bitMask = 0
        var uidDecode: String? = null
        var routeDecode: TimelineKey? = null
        var eventDecode: WebSocketEvent? = null
        var typeDecode: WebSocketEventType? = null
        var contentDecode: CommentResponse? = null
        val i0 = 0
        val i1 = 1
        val i2 = 2
        val i3 = 3
        val i4 = 4
        // Sequential formats deliver every element in declaration order
        if (compositeDecoder.decodeSequentially()) {
            uidDecode = compositeDecoder.decodeStringElement(descriptor, i0)
            // route and content are read with SocketRouteSerializer and CommentResponseSerializer
            // rather than from typeFactories, matching childSerializers.
            routeDecode = compositeDecoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = i1,
                deserializer = SocketRouteSerializer,
                previousValue = null
            )
            eventDecode = compositeDecoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = i2,
                deserializer = typeFactories[i2].value as KSerializer<WebSocketEvent>,
                previousValue = null
            )
            typeDecode = compositeDecoder.decodeSerializableElement(
                descriptor = descriptor,
                index = i3,
                typeFactories[i3].value as KSerializer<WebSocketEventType>,
                null
            )
            contentDecode = compositeDecoder.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = i4,
                deserializer = CommentResponseSerializer,
                previousValue = null
            )
            // A sequential pass reads all five elements, so every bit is marked: 1 + 2 + 4 + 8 +
            // 16 = 31.
            bitMask = 31
        } else {
            while (shouldDecode) {
                // Dispatches on whatever index the format supplies, so elements may arrive in any
                // order; DECODE_DONE ends the loop and an index outside 0 to 4 raises
                // UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldDecode = false
                    i0 -> {
                        uidDecode = compositeDecoder.decodeStringElement(descriptor, index)
                        bitMask = bitMask or (1 shl i0)
                    }
                    i1 -> {
                        // Passing the value held so far as previousValue means a repeated element
                        // is decoded with the earlier one available.
                        routeDecode = compositeDecoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = index,
                            deserializer = SocketRouteSerializer,
                            previousValue = routeDecode
                        )
                        bitMask = bitMask or (1 shl i1)
                    }
                    i2 -> {
                        eventDecode = compositeDecoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = index,
                            deserializer = typeFactories[i2].value as KSerializer<WebSocketEvent>,
                            previousValue = eventDecode
                        )
                        bitMask = bitMask or (1 shl i2)
                    }
                    i3 -> {
                        typeDecode = compositeDecoder.decodeSerializableElement(
                            descriptor = descriptor,
                            index = index,
                            typeFactories[i3].value as KSerializer<WebSocketEventType>,
                            typeDecode
                        )
                        bitMask = bitMask or (1 shl i3)
                    }
                    i4 -> {
                        contentDecode = compositeDecoder.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = index,
                            deserializer = CommentResponseSerializer,
                            previousValue = contentDecode
                        )
                        bitMask = bitMask or (1 shl i4)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure follows the last element read and comes before validation, so the structure
        // is closed even when the check below throws.
        compositeDecoder.endStructure(descriptor)

        // 8 is the bit of type, the only required element; with bitMask 23 (uid, route, event and
        // content, 1 + 2 + 4 + 16), 23 and 8 is 0, so a missing-field exception is thrown.
        throwMissingFieldException(bitMask, 8, descriptor)
        // The infix and binds tighter than !=, so content is used only when (bitMask and 16) is
        // nonzero, that is, when element 4 was read; otherwise it is null.
        return WebSocketResponseCommentWebSocketResponseUpdated(
            content = if (bitMask and 16 != 0) contentDecode else null,
        )
    }

    override fun serialize(encoder: Encoder, value: WebSocketResponseCommentWebSocketResponseUpdated) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Element writing is kept in writeSelf, which must run between beginStructure and
        // endStructure on the same descriptor.
        writeSelf(
            value,
            compositeEncoder,
            descriptor
        )
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WebSocketResponseCommentWebSocketResponseUpdated, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // Each optional element is written only when the format asks for defaults or the value
        // differs from the one tested beside it, so omitted elements fall back on decode.
        val serializers = childSerializers()
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.uid != "") {
            output.encodeStringElement(serialDesc, 0, value.uid)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.route != null) {
            // The casts restore the element types lost in the star-typed array; serializers[1] is
            // SocketRouteSerializer, as listed in childSerializers.
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<TimelineKey>, value.route)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.event != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<WebSocketEvent>, value.event)
        }
        // type has no default check and is written every time, matching its required status in the
        // descriptor.
        output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<WebSocketEventType>, value.type)
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.content != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<CommentResponse>, value.content)
        }
    }
}
