package app.serializers

import com.quaranix.messenger.android.io.model.receive.RTEWidgetResponse
import com.quaranix.messenger.android.io.model.receive.RTEWidgetSettingsResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for RTEWidgetResponse. Every element is required, with the mask bits given by index:
 * id=1, key=2, slot=4, priority=8, settings=16.
 */
object RTEWidgetResponseSerializer : GeneratedSerializer<RTEWidgetResponse> {
    override val descriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.RTEWidgetResponse", this, 5).apply {
        addElement("id", false)
        addElement("key", false)
        addElement("slot", false)
        addElement("priority", false)
        addElement("settings", false)
    }

    /**
     * "settings" is non-nullable, so a JSON null for it fails instead of producing null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer, IntSerializer, RTEWidgetSettingsResponseSerializer)

    override fun deserialize(decoder: Decoder): RTEWidgetResponse {
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        if (compositeDecoder.decodeSequentially()) {
            val id = compositeDecoder.decodeStringElement(serialDescriptor, 0)
            val key = compositeDecoder.decodeStringElement(serialDescriptor, 1)
            val slot = compositeDecoder.decodeStringElement(serialDescriptor, 2)
            // priority decodes as an Int, so values outside the 32-bit range fail in the decoder.
            val priority = compositeDecoder.decodeIntElement(serialDescriptor, 3)
            val settings = compositeDecoder.decodeSerializableElement(serialDescriptor, 4, RTEWidgetSettingsResponseSerializer, null)
            compositeDecoder.endStructure(serialDescriptor)
            // 31 = 1+2+4+8+16 means all five elements were read in order.
            return RTEWidgetResponse(31, id, key, slot, priority, settings, null)
        }
        var decoding = true
        // one bit per element that was present in the input
        var seenElements = 0
        var id: String? = null
        var key: String? = null
        var slot: String? = null
        // 0 is a placeholder. Without bit 8, priority is treated as absent no matter what this
        // value holds.
        var priority = 0
        var settings: RTEWidgetSettingsResponse? = null
        while (decoding) {
            val index = compositeDecoder.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> {
                    decoding = false
                }
                0 -> {
                    id = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                    seenElements = seenElements or 1
                }
                1 -> {
                    key = compositeDecoder.decodeStringElement(serialDescriptor, 1)
                    seenElements = seenElements or 2
                }
                2 -> {
                    slot = compositeDecoder.decodeStringElement(serialDescriptor, 2)
                    seenElements = seenElements or 4
                }
                3 -> {
                    priority = compositeDecoder.decodeIntElement(serialDescriptor, 3)
                    seenElements = seenElements or 8
                }
                4 -> {
                    settings = compositeDecoder.decodeSerializableElement(serialDescriptor, 4, RTEWidgetSettingsResponseSerializer, settings)
                    seenElements = seenElements or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // An incomplete mask, for example 23 when priority is missing, is passed on so the
        // constructor can detect the absent required field.
        return RTEWidgetResponse(seenElements, id, key, slot, priority, settings, null)
    }

    override fun serialize(encoder: Encoder, value: RTEWidgetResponse) {
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        RTEWidgetResponse.`write$Self`(value, compositeEncoder, serialDescriptor)
        compositeEncoder.endStructure(serialDescriptor)
    }
}
