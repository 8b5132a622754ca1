package app.serializers

import com.quaranix.messenger.android.io.model.receive.WebSocketTimelineItemCreatedResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for WebSocketTimelineItemCreatedResponse with four elements: id, authorId and token
 * are required, and itemType is optional.
 */
object ItemContentSerializer : GeneratedSerializer<WebSocketTimelineItemCreatedResponse> {

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 3 of the cached child serializers belongs to itemType, matching element index 3 in
        // the descriptor. It is wrapped nullable because itemType may be null.
        val itemTypeSerializer = WebSocketTimelineItemCreatedResponse.`$childSerializers`.get(3)
        return arrayOf(StringSerializer, StringSerializer, StringSerializer, (itemTypeSerializer.value as KSerializer<Any>).nullable)
    }

    /**
     * Element order here fixes the indexes 0..3 used in deserialize and the bit positions in the
     * seen mask.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketTimelineItemCreatedResponse", this, 4).apply {
        addElement("id", false)
        addElement("authorId", false)
        addElement("token", false)
        addElement("itemType", true)
    }


    override fun deserialize(decoder: Decoder): WebSocketTimelineItemCreatedResponse {
        val desc = descriptor
        val dec: CompositeDecoder = decoder.beginStructure(desc)
        val `WebSocketTimelineItemCreatedResponse$cachedChildSerializers` = WebSocketTimelineItemCreatedResponse.`$childSerializers`
        val bitMask0 = dec.decodeSequentially()
        // bits of the elements that were read
        var seenMask = 0
        var localId: String? = null
        var localAuthorId: String? = null
        var localToken: String? = null
        var local3rdType: LazyEntityType? = null
        // In sequential mode the format guarantees every element in order, so all four are read
        // without consulting decodeElementIndex.
        if (bitMask0) {
            localId = dec.decodeStringElement(desc, 0)
            localAuthorId = dec.decodeStringElement(desc, 1)
            localToken = dec.decodeStringElement(desc, 2)
            local3rdType = dec.decodeNullableSerializableElement(desc, 3, `WebSocketTimelineItemCreatedResponse$cachedChildSerializers`[3].value as DeserializationStrategy<LazyEntityType>, null)
            // 15 is 1|2|4|8, marking all four elements as present.
            seenMask = 15
        } else {
            var bitMask0 = true
            // Keys may arrive in any order or be absent. Each element read sets its own bit, and
            // absent ones leave their local null and their bit clear.
            while (bitMask0) {
                val  index = dec.decodeElementIndex(desc)
                when (index) {
                    CompositeDecoder.DECODE_DONE ->
                        bitMask0 = false
                    0
                    -> {
                        localId = dec.decodeStringElement(desc, 0)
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
                        local3rdType = dec.decodeNullableSerializableElement(desc, 3, `WebSocketTimelineItemCreatedResponse$cachedChildSerializers`[3].value as DeserializationStrategy<LazyEntityType>, local3rdType)
                        seenMask = seenMask or 8
                    }
                    else
                    -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(desc)
        // The mask goes to the constructor together with the locals, so it can tell absent
        // elements from ones read as null.
        return WebSocketTimelineItemCreatedResponse(seenMask, localId, localAuthorId, localToken, local3rdType, null)
    }



    override fun serialize(encoder: Encoder, value: WebSocketTimelineItemCreatedResponse) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        WebSocketTimelineItemCreatedResponse.`write$Self`(value, output, desc)
        output.endStructure(desc)
    }

}
