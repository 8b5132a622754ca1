/*
 * Reads and writes WidgetLayoutResponse as a structure of three required elements: a name string,
 * a settings object, and a map from string keys to lists of widgets. childSerializers provides the
 * element serializers for both the descriptor and writeSelf, and the map serializer is looked up
 * once, lazily, through modelChildSerializers. Decoding records each element it reads in a bit
 * mask and rejects input that is missing any of the three. Encoding always writes all three in
 * index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.WidgetLayoutResponse
import com.quaranix.messenger.android.io.model.receive.WidgetLayoutSettingsResponse
import com.quaranix.messenger.android.io.model.receive.WidgetResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WidgetLayoutResponseSerializer : GeneratedSerializer<WidgetLayoutResponse> {
    /**
     * Only index 2, the map serializer, is read. Because it is lazy, the type-based serializer
     * lookup runs on first use and is then cached.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<WidgetLayoutSettingsResponse>() },
        lazy { serializer<Map<String, List<WidgetResponse>>>() },
    )

    /**
     * All three elements are marked required, which matches the mask check against 7 in
     * deserialize.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WidgetLayoutResponse") {
        element("name", childSerializers()[0].descriptor, isOptional = false)
        element("settings", childSerializers()[1].descriptor, isOptional = false)
        element("widgets", childSerializers()[2].descriptor, isOptional = false)
    } }

    /**
     * This index order is the wire order and must match the descriptor, the decode branches and
     * writeSelf.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        WidgetLayoutSettingsResponseSerializer,
        modelChildSerializers[2].value,
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WidgetLayoutResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = modelChildSerializers
        var mask = 0
        var name: String? = null
        var settings: WidgetLayoutSettingsResponse? = null
        var widgets: Map<String, WidgetResponse>? = null

        // Sequential decoding reads all three elements in order, so the mask is set to 7 (bits 1,
        // 2 and 4) up front.
        if (composite.decodeSequentially()) {
            mask = 7
            name = composite.decodeStringElement(descriptor, 0)
            settings = composite.decodeSerializableElement(descriptor, 1, WidgetLayoutSettingsResponseSerializer, settings)
            widgets = composite.decodeSerializableElement(descriptor, 2, serializers[2].value as DeserializationStrategy<Map<String, WidgetResponse>>, widgets)
        } else {
            var reading = true
            while (reading) {
                // In the other case, indices arrive in any order until DECODE_DONE, and any index
                // above 2 throws UnknownFieldException.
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

        // The mask is compared with 7 after the structure closes. For example, input with only
        // name and widgets gives a mask of 5, so settings is reported as missing. Once that check
        // passes, the non-null casts below hold.
        composite.endStructure(descriptor)
        // The bitmask of seen elements lets the class check for missing required ones.
        throwMissingFieldException(mask, 7, descriptor)
        return WidgetLayoutResponse(
            name = name as String,
            settings = settings as WidgetLayoutSettingsResponse,
            widgets = widgets as Map<String, List<WidgetResponse>>,
        )
    }

    /**
     * Places the output of writeSelf between beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: WidgetLayoutResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WidgetLayoutResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.name)
        output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<WidgetLayoutSettingsResponse>, value.settings)
        output.encodeSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<Map<String, List<WidgetResponse>>>, value.widgets)
    }
}
