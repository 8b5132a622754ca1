/*
 * A hand-written GeneratedSerializer for WebSocketTimelineItemCreatedResponse. It has three
 * required string elements, id, authorId and token, and an optional nullable itemType of
 * LazyEntityType that defaults to null. deserialize reads the elements either sequentially or
 * through an index loop, tracks them in seenMask, and throws after endStructure if any of the
 * three strings is missing. serialize always writes the strings and writes itemType only when it
 * is non-null or the encoder asks for defaults.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.WebSocketTimelineItemCreatedResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object WebSocketTimelineItemCreatedResponseSerializer : GeneratedSerializer<WebSocketTimelineItemCreatedResponse> {
    /**
     * Entry 3, the LazyEntityType serializer, is the one read by childSerializers and deserialize.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<LazyEntityType>() },
    )


    /**
     * The strings use the plain String serializer, while itemType is wrapped as nullable to match
     * the optional, nullable element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val itemTypeSerializer = modelChildSerializers.get(3)
        return arrayOf(String.serializer(), String.serializer(), String.serializer(), (itemTypeSerializer.value as KSerializer<Any>).nullable)
    }

    /**
     * Only itemType is marked optional, so the other three keys are required on decode.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketTimelineItemCreatedResponse") {
        element("id", childSerializers()[0].descriptor, isOptional = false)
        element("authorId", childSerializers()[1].descriptor, isOptional = false)
        element("token", childSerializers()[2].descriptor, isOptional = false)
        element("itemType", childSerializers()[3].descriptor, isOptional = true)
    } }


    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WebSocketTimelineItemCreatedResponse {
        val desc = descriptor
        val dec: CompositeDecoder = decoder.beginStructure(desc)
        val `WebSocketTimelineItemCreatedResponse$cachedChildSerializers` = modelChildSerializers
        // bitMask0 holds whether the decoder reads sequentially; inside the else branch a new
        // bitMask0 shadows it and serves as the loop flag.
        val bitMask0 = dec.decodeSequentially()
        // bits of the elements that were read
        var seenMask = 0
        var localId: String? = null
        var localAuthorId: String? = null
        var localToken: String? = null
        var local3rdType: LazyEntityType? = null
        if (bitMask0) {
            // The strings are decoded directly as primitives, with no serializer lookup.
            localId = dec.decodeStringElement(desc, 0)
            localAuthorId = dec.decodeStringElement(desc, 1)
            localToken = dec.decodeStringElement(desc, 2)
            local3rdType = dec.decodeNullableSerializableElement(desc, 3, `WebSocketTimelineItemCreatedResponse$cachedChildSerializers`[3].value as DeserializationStrategy<LazyEntityType>, null)
            // 15 is 0b1111, meaning all four elements were seen, so itemType keeps the decoded
            // value.
            seenMask = 15
        } else {
            var bitMask0 = true
            while (bitMask0) {
                val  index = dec.decodeElementIndex(desc)
                when (index) {
                    CompositeDecoder.DECODE_DONE ->
                        bitMask0 = false
                    0
                    -> {
                        localId = dec.decodeStringElement(desc, 0)
                        // Bits per index: id 1, authorId 2, token 4 and itemType 8.
                        seenMask = seenMask or 1
                    }
                    1
                    -> {
                        localAuthorId = dec.decodeStringElement(desc, 1)
                        seenMask = seenMask or 2
                    }
                    2
                    -> {
                        localToken = dec.decodeStringElement(desc, 2)
                        seenMask = seenMask or 4
                    }
                    3
                        -> {
                        // The previous itemType is passed in, so a repeated key decodes again with
                        // the earlier value at hand.
                        local3rdType = dec.decodeNullableSerializableElement(desc, 3, `WebSocketTimelineItemCreatedResponse$cachedChildSerializers`[3].value as DeserializationStrategy<LazyEntityType>, local3rdType)
                        seenMask = seenMask or 8
                    }
                    else
                    -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(desc)
        // Golden mask 7 covers the three strings, and itemType's bit 8 is not required. With only
        // id and token seen, seenMask is 5, bit 2 is missing and authorId is reported as a missing
        // field.
        throwMissingFieldException(seenMask, 7, descriptor)
        // The string casts hold once the check above passes, and itemType stays null unless bit 8
        // was set.
        return WebSocketTimelineItemCreatedResponse(
            id = localId as String,
            authorId = localAuthorId as String,
            token = localToken as String,
            itemType = if (seenMask and 8 != 0) local3rdType else null,
        )
    }



    /**
     * The structure is opened, filled by writeSelf and closed in that order.
     */
    override fun serialize(encoder: Encoder, value: WebSocketTimelineItemCreatedResponse) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        writeSelf(value, output, desc)
        output.endStructure(desc)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WebSocketTimelineItemCreatedResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // The three strings are written unconditionally, matching their required status in the
        // descriptor.
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.authorId)
        output.encodeStringElement(serialDesc, 2, value.token)
        // A null itemType is omitted unless the encoder asks for defaults; otherwise it is written
        // through the nullable serializer.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.itemType != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<LazyEntityType>, value.itemType)
        }
    }
}
