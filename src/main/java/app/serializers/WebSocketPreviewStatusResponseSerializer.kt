/*
 * Converts WebSocketPreviewStatusResponse to and from kotlinx.serialization formats as four
 * elements, of which only content is required. serialize brackets writeSelf. writeSelf writes uid,
 * route and event only when they differ from the empty string or null, and always writes content.
 * deserialize reads the elements sequentially or by index, marks each one in a bit mask, checks
 * the content bit and then constructs the response. route goes through SocketRouteSerializer and
 * content through PreviewStatusContentSerializer, while event uses a serializer looked up by type.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.PreviewStatusContent
import com.quaranix.messenger.android.io.model.receive.WebSocketPreviewStatusResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

object WebSocketPreviewStatusResponseSerializer : GeneratedSerializer<WebSocketPreviewStatusResponse> {
    /**
     * Entry 2 supplies the event serializer, which childSerializers wraps as nullable and
     * deserialize reads directly.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<TimelineKey>() },
        lazy { serializer<WebSocketEvent>() },
        lazy { serializer<PreviewStatusContent>() },
    )

    override fun serialize(encoder: Encoder, value: WebSocketPreviewStatusResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, this.descriptor)
        compositeEncoder.endStructure(descriptor)
    }
    /**
     * uid, route and event may be absent from input, but content must be present.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketPreviewStatusResponse") {
        element("uid", childSerializers()[0].descriptor, isOptional = true)
        element("route", childSerializers()[1].descriptor, isOptional = true)
        element("event", childSerializers()[2].descriptor, isOptional = true)
        element("content", childSerializers()[3].descriptor, isOptional = false)
    } }

    /**
     * Element 1 uses SocketRouteSerializer as it is, while event's serializer is cast to
     * KSerializer<Any> so that nullable can wrap it.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), SocketRouteSerializer, (modelChildSerializers[2].value as KSerializer<Any>).nullable, PreviewStatusContentSerializer)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WebSocketPreviewStatusResponse {
        var uid: String? = null
        var route: Any? = null
        var event: Any? = null
        var content: Any? = null
        // Bit i is set once element i has been read.
        var seenFields: Int = 0
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        val lazySerializers = modelChildSerializers
        // Sequential mode reads all four elements in order and sets seenFields to 15, the four low
        // bits.
        if (compositeDecoder.decodeSequentially()) {
            uid = compositeDecoder.decodeStringElement(serialDescriptor, 0)
            route = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, SocketRouteSerializer, null)
            event = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, lazySerializers[2].value, null)
            content = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, PreviewStatusContentSerializer, null)
            seenFields = 15
        } else {
            // In indexed mode, uid sets 1, route 2, event 4 and content 8. A return of -1 ends the
            // loop, and any other index raises UnknownFieldException.
            while(true) {
                val index = compositeDecoder.decodeElementIndex(serialDescriptor)
                if(index == -1) {
                    break
                }
                if(index != 0) {
                    if(index != 1) {
                        if(index != 2) {
                            if(index != 3) {
                                throw UnknownFieldException(index)
                            }
                            seenFields = seenFields or 8
                            content = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, (PreviewStatusContentSerializer), content)
                        } else {
                            seenFields = seenFields or 4
                            event = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, lazySerializers[2].value, event)
                        }
                    } else {
                        seenFields = seenFields or 2
                        route = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, SocketRouteSerializer, route)
                    }
                } else {
                    seenFields = seenFields or 1
                    uid = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // Mask 8 requires only content. Input carrying just content gives seenFields 8 and passes.
        // Input with uid, route and event but no content gives 7, and 7 and 8 is 0, so decoding
        // throws.
        throwMissingFieldException(seenFields, 8, descriptor)
        // Only content is passed to the constructor, so uid, route and event on the result take
        // whatever values the class supplies itself.
        return WebSocketPreviewStatusResponse(
            content = (content as PreviewStatusContent?) as PreviewStatusContent,
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WebSocketPreviewStatusResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // uid is skipped when it is the empty string, and route and event when they are null,
        // unless the encoder asks to write defaults; content below is always written.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.uid != "") {
            output.encodeStringElement(serialDesc, 0, value.uid)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.route != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<TimelineKey>, value.route)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.event != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<WebSocketEvent>, value.event)
        }
        output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<PreviewStatusContent>, value.content)
    }
}
