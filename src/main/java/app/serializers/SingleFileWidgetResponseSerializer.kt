package app.serializers

import com.quaranix.messenger.android.io.model.receive.SingleFileWidgetResponse
import com.quaranix.messenger.android.io.model.receive.SingleFileWidgetSettingsResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Field order in the descriptor fixes the element indices 0 to 4 used by deserialize and
 * childSerializers; they must stay in step.
 */
object SingleFileWidgetResponseSerializer : GeneratedSerializer<SingleFileWidgetResponse> {
    override val descriptor: SerialDescriptor

    init {
        val surrogate = PluginGeneratedSerialDescriptor(
            "com.quaranix.messenger.android.io.model.receive.SingleFileWidgetResponse",
            this, 5
        )
        // The false flag marks each element as required, not optional.
        surrogate.addElement("id", false)
        surrogate.addElement("key", false)
        surrogate.addElement("slot", false)
        surrogate.addElement("priority", false)
        surrogate.addElement("settings", false)
        descriptor = surrogate
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        IntSerializer,
        SingleFileWidgetSettingsResponse.serializer()
    )

    override fun deserialize(decoder: Decoder): SingleFileWidgetResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // one bit per element that has been decoded
        var set = 0
        var id: String? = null
        var key: String? = null
        var slot: String? = null
        // Int has no null, so 0 stands in until bit 8 shows priority was read.
        var priority = 0
        var settings: SingleFileWidgetSettingsResponse? = null
        // A sequential decoder hands elements over in index order with none missing, so every
        // field is read once and all five bits are set at once.
        if (composite.decodeSequentially()) {
            id = composite.decodeStringElement(descriptor, 0)
            key = composite.decodeStringElement(descriptor, 1)
            slot = composite.decodeStringElement(descriptor, 2)
            priority = composite.decodeIntElement(descriptor, 3)
            settings = composite.decodeSerializableElement(
                descriptor, 4, SingleFileWidgetSettingsResponse.serializer(), settings
            )
            set = 31
        } else {
            loop@ while (true) {
                // Elements may arrive in any order; each sets its own bit so the constructor can
                // tell which were seen.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        id = composite.decodeStringElement(descriptor, 0)
                        set = set or 1
                    }
                    1 -> {
                        key = composite.decodeStringElement(descriptor, 1)
                        set = set or 2
                    }
                    2 -> {
                        slot = composite.decodeStringElement(descriptor, 2)
                        set = set or 4
                    }
                    3 -> {
                        priority = composite.decodeIntElement(descriptor, 3)
                        set = set or 8
                    }
                    4 -> {
                        settings = composite.decodeSerializableElement(
                            descriptor, 4, SingleFileWidgetSettingsResponse.serializer(), settings
                        )
                        set = set or 16
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure must follow the last element read, or the decoder is left mid-object.
        composite.endStructure(descriptor)
        // The bitmask goes to the constructor, which can then act on required fields whose bit is
        // clear; the trailing null fills the last constructor slot.
        return SingleFileWidgetResponse(set, id, key, slot, priority, settings, null)
    }

    override fun serialize(encoder: Encoder, value: SingleFileWidgetResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // Encoding is delegated to write$Self so field order and omission rules match the class.
        SingleFileWidgetResponse.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
