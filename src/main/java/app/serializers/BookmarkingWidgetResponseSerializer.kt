package app.serializers

import com.quaranix.messenger.android.io.model.receive.BookmarkingWidgetResponse
import com.quaranix.messenger.android.io.model.receive.BookmarkingWidgetSettingsResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for a widget entry whose five elements are all required.
 */
object BookmarkingWidgetResponseSerializer :
    GeneratedSerializer<BookmarkingWidgetResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.BookmarkingWidgetResponse",
                this, 5).apply {
            // Required (false) elements: the constructor receiving the mask can reject input
            // missing any of them.
            addElement("id", false)
            addElement("key", false)
            addElement("slot", false)
            addElement("priority", false)
            addElement("settings", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        IntSerializer,
        BookmarkingWidgetSettingsResponseSerializer
    )

    override fun deserialize(decoder: Decoder): BookmarkingWidgetResponse {
        var id: String?
        val descriptor: SerialDescriptor = descriptor
        // bit mask of the elements that were read
        var index: Int
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var priority: Int
        var settingsResponse: BookmarkingWidgetSettingsResponse?
        var slot: String?
        var key: String?
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeStringElement(descriptor, 0)
            key = compositeDecoder.decodeStringElement(descriptor, 1)
            slot = compositeDecoder.decodeStringElement(descriptor, 2)
            priority = compositeDecoder.decodeIntElement(descriptor, 3)
            settingsResponse = compositeDecoder.decodeSerializableElement(descriptor,
                    4, BookmarkingWidgetSettingsResponseSerializer, null)
            index = 31
        } else {
            var reading: Boolean = true
            // Placeholders only; a zero priority or null string here means the element was absent,
            // which the mask records.
            priority = 0
            id = null
            key = null
            slot = null
            settingsResponse = null
            index = 0
            while (reading) {
                val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)
                when (decodeElementIndex) {
                    -1 -> reading = false
                    0 -> {
                        id = compositeDecoder.decodeStringElement(descriptor, 0)
                        index = index or 1
                    }
                    1 -> {
                        key = compositeDecoder.decodeStringElement(descriptor, 1)
                        index = index or 2
                    }
                    2 -> {
                        slot = compositeDecoder.decodeStringElement(descriptor, 2)
                        index = index or 4
                    }
                    3 -> {
                        priority = compositeDecoder.decodeIntElement(descriptor, 3)
                        index = index or 8
                    }
                    4 -> {
                        settingsResponse = compositeDecoder.decodeSerializableElement(descriptor,
                                4, BookmarkingWidgetSettingsResponseSerializer, settingsResponse)
                        index = index or 16
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The trailing null is passed to the constructor's last parameter; the mask is what
        // signals missing required fields.
        return BookmarkingWidgetResponse(index, id, key, slot, priority, settingsResponse, null)
    }

    override fun serialize(encoder: Encoder, value: BookmarkingWidgetResponse) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        BookmarkingWidgetResponse.`write$Self$app_6_58_0_wlRelease`(value, compositeEncoder,
                descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
