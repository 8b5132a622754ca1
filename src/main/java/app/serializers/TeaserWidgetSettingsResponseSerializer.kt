package app.serializers

import com.quaranix.messenger.android.io.model.receive.TeaserWidgetSettingsResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object TeaserWidgetSettingsResponseSerializer : GeneratedSerializer<TeaserWidgetSettingsResponse> {
    override val descriptor: SerialDescriptor

    init {
        val surrogate = PluginGeneratedSerialDescriptor(
            "com.quaranix.messenger.android.io.model.receive.TeaserWidgetSettingsResponse",
            this, 5
        )
        // All five elements are optional, so any subset, even none, may appear and the rest keep
        // their class defaults.
        surrogate.addElement("_hideMobile", true)
        surrogate.addElement("slides", true)
        surrogate.addElement("_format", true)
        surrogate.addElement("_imageHeight", true)
        surrogate.addElement("_autoplayDelay", true)
        descriptor = surrogate
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slides use the class's cached serializer at index 1, since a list needs its element
        // serializer; the unchecked cast relies on that entry being a list serializer.
        val typeParametersSerializers = TeaserWidgetSettingsResponse.`$childSerializers`
        return arrayOf(
            kotlinx.serialization.internal.BooleanSerializer.nullable,
            (typeParametersSerializers[1].value as KSerializer<Any>).nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            DoubleSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): TeaserWidgetSettingsResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // one bit per element that has been decoded
        var set = 0
        var hideMobile: Boolean? = null
        var slides: List<*>? = null
        var format: String? = null
        var imageHeight: Int? = null
        var autoplayDelay: Double? = null
        // In sequential mode all elements are read in order, so set becomes 31 even for fields
        // whose value was null.
        if (composite.decodeSequentially()) {
            hideMobile = composite.decodeNullableSerializableElement(
                descriptor, 0, kotlinx.serialization.internal.BooleanSerializer, hideMobile
            )
            // The current value is passed as the old value, which is still null here, so nothing
            // is merged.
            slides = composite.decodeNullableSerializableElement(
                descriptor, 1,
                TeaserWidgetSettingsResponse.`$childSerializers`[1].value as DeserializationStrategy<List<*>>, slides
            )
            format = composite.decodeNullableSerializableElement(
                descriptor, 2, StringSerializer, format
            )
            imageHeight = composite.decodeNullableSerializableElement(
                descriptor, 3, IntSerializer, imageHeight
            )
            autoplayDelay = composite.decodeNullableSerializableElement(
                descriptor, 4, DoubleSerializer, autoplayDelay
            )
            set = 31
        } else {
            loop@ while (true) {
                // Out-of-order input sets only the bits of elements actually present; a clear bit
                // means the default applies, while a set bit with a null value keeps that null.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        hideMobile = composite.decodeNullableSerializableElement(
                            descriptor, 0, kotlinx.serialization.internal.BooleanSerializer, hideMobile
                        )
                        set = set or 1
                    }
                    1 -> {
                        slides = composite.decodeNullableSerializableElement(
                            descriptor, 1,
                            TeaserWidgetSettingsResponse.`$childSerializers`[1].value as DeserializationStrategy<List<*>>, slides
                        )
                        set = set or 2
                    }
                    2 -> {
                        format = composite.decodeNullableSerializableElement(
                            descriptor, 2, StringSerializer, format
                        )
                        set = set or 4
                    }
                    3 -> {
                        imageHeight = composite.decodeNullableSerializableElement(
                            descriptor, 3, IntSerializer, imageHeight
                        )
                        set = set or 8
                    }
                    4 -> {
                        autoplayDelay = composite.decodeNullableSerializableElement(
                            descriptor, 4, DoubleSerializer, autoplayDelay
                        )
                        set = set or 16
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // The bitmask lets the constructor choose between decoded values and defaults; the
        // trailing null fills the last constructor slot.
        return TeaserWidgetSettingsResponse(set, hideMobile, slides, format, imageHeight, autoplayDelay, null)
    }

    override fun serialize(encoder: Encoder, value: TeaserWidgetSettingsResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        TeaserWidgetSettingsResponse.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
