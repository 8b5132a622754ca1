package app.serializers

import app.model2.TimelineData
import app.model2.TimelineDataSerializer
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.Target
import com.quaranix.messenger.android.io.model.receive.WebSocketTimelineItemUpdatedResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for a timeline item update. The first four elements are required, and only modified
 * may be absent.
 */
@OptIn(InternalSerializationApi::class)
object WebSocketTimelineItemUpdatedResponseSerializer : GeneratedSerializer<WebSocketTimelineItemUpdatedResponse> {
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            SenderItemResponseSerializer,
            TargetSerializer,
            TimelineDataSerializer,
            Long.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): WebSocketTimelineItemUpdatedResponse {
        @Suppress("NAME_SHADOWING") val decoder = decoder.beginStructure(descriptor)
        var id: String? = null
        var author: SenderItemResponse? = null
        var target: Target? = null
        var timelineData: TimelineData? = null
        var modified = 0L
        // Bit mask of the decoded elements, checked by the generated constructor.
        var seen = 0
        // In sequential mode all five elements come in declaration order, so each is read directly
        // by its index.
        if (decoder.decodeSequentially()) {
            id = decoder.decodeStringElement(descriptor, 0)
            author = decoder.decodeSerializableElement(descriptor, 1, SenderItemResponseSerializer, null)
            target = decoder.decodeSerializableElement(descriptor, 2, TargetSerializer, null)
            timelineData = decoder.decodeSerializableElement(descriptor, 3, TimelineDataSerializer, null)
            modified = decoder.decodeLongElement(descriptor, 4)
            // 31 is 0b11111, marking all five elements as present.
            seen = 31
        } else {
            // Elements may arrive in any order. Each case sets its own bit, 1, 2, 4, 8 or 0x10,
            // and an unknown index throws UnknownFieldException.
            while (true) when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    id = decoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    // The earlier author is passed as the old value, so a repeated key is decoded
                    // against it.
                    author = decoder.decodeSerializableElement(descriptor, 1, SenderItemResponseSerializer, author)
                    seen = seen or 2
                }

                2 -> {
                    target = decoder.decodeSerializableElement(descriptor, 2, TargetSerializer, target)
                    seen = seen or 4
                }

                3 -> {
                    timelineData = decoder.decodeSerializableElement(descriptor, 3, TimelineDataSerializer, timelineData)
                    seen = seen or 8
                }

                4 -> {
                    modified = decoder.decodeLongElement(descriptor, 4)
                    seen = seen or 0x10
                }

                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // modified starts at 0L only as a placeholder. Bit 0x10 tells the constructor whether a
        // decoded value was actually read.
        return WebSocketTimelineItemUpdatedResponse(seen, id, author, target, timelineData, modified, null)
    }

    override fun serialize(encoder: Encoder, value: WebSocketTimelineItemUpdatedResponse) {
        @Suppress("NAME_SHADOWING") val encoder = encoder.beginStructure(descriptor)
        WebSocketTimelineItemUpdatedResponse.`write$Self`(value, encoder, descriptor)
        encoder.endStructure(descriptor)
    }

    /**
     * The data element is held in timelineData. Index order here fixes the bit positions used
     * above.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketTimelineItemUpdatedResponse", this, 5)
            .apply {
                addElement("id", false)
                addElement("author", false)
                addElement("target", false)
                addElement("data", false)
                addElement("modified", true)
            }
}
