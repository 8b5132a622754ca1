package app.serializers

import com.quaranix.messenger.android.io.model.receive.WidgetLayoutResponse
import com.quaranix.messenger.android.io.model.receive.WidgetLayoutSettingsResponse
import com.quaranix.messenger.android.io.model.receive.WidgetResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for a widget layout in which all three elements are required.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WidgetLayoutResponseSerializer : GeneratedSerializer<WidgetLayoutResponse> {
    /**
     * Marking each element as non-optional means the constructor rejects a payload that lacks one,
     * instead of filling in a default.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quaranix.messenger.android.io.model.receive.WidgetLayoutResponse",
        this,
        3,
    ).apply {
        addElement("name", false)
        addElement("settings", false)
        addElement("widgets", false)
    }

    /**
     * The widgets map serializer comes from the class's lazy table, so it is built once and
     * shared.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        WidgetLayoutSettingsResponseSerializer,
        WidgetLayoutResponse.`$childSerializers`[2].value,
    )

    override fun deserialize(decoder: Decoder): WidgetLayoutResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = WidgetLayoutResponse.`$childSerializers`
        var mask = 0
        var name: String? = null
        var settings: WidgetLayoutSettingsResponse? = null
        var widgets: Map<String, WidgetResponse>? = null

        if (composite.decodeSequentially()) {
            // A mask of 7 sets bits 0 to 2, which declares all three required elements present on
            // the sequential path.
            mask = 7
            name = composite.decodeStringElement(descriptor, 0)
            settings = composite.decodeSerializableElement(descriptor, 1, WidgetLayoutSettingsResponseSerializer, settings)
            // The unchecked cast depends on slot 2 of the table being the serializer for a
            // String-to-WidgetResponse map.
            widgets = composite.decodeSerializableElement(descriptor, 2, serializers[2].value as DeserializationStrategy<Map<String, WidgetResponse>>, widgets)
        } else {
            var reading = true
            while (reading) {
                // Duplicate keys overwrite the earlier value, and the mask bit is simply set
                // again.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        name = composite.decodeStringElement(descriptor, index)
                        mask = mask or 1
                    }
                    1 -> {
                        settings = composite.decodeSerializableElement(descriptor, index, WidgetLayoutSettingsResponseSerializer, settings)
                        mask = mask or 2
                    }
                    2 -> {
                        widgets = composite.decodeSerializableElement(descriptor, index, serializers[2].value as DeserializationStrategy<Map<String, WidgetResponse>>, widgets)
                        mask = mask or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        composite.endStructure(descriptor)
        // The bitmask of seen elements lets the class check for missing required ones.
        return WidgetLayoutResponse(mask, name, settings, widgets, null)
    }

    override fun serialize(encoder: Encoder, value: WidgetLayoutResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        WidgetLayoutResponse.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
