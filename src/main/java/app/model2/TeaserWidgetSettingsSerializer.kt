/*
 * Serializer for TeaserWidgetSettings built on internal kotlinx.serialization types, mapping six
 * indexed elements. Deserialize collects the elements into typed locals and sets one bit per
 * element. It then checks that the required elements arrived and fills absent optional ones with
 * defaults. Serialize always writes required elements, and writes optional ones only when they
 * differ from their defaults or the format asks for defaults. The descriptor order, the
 * childLazies slots and the indices used in each method must stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.model2

import app.serializers.throwMissingFieldException

import kotlinx.serialization.encoding.CompositeEncoder
import com.quaranix.messenger.android.io.persistence.data.TeaserSlide

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TeaserWidgetSettingsSerializer : GeneratedSerializer<TeaserWidgetSettings> {
    /**
     * Slot 5 provides the List<TeaserSlide> serializer, and lazy defers building it until it is
     * first requested.
     */
    private val childLazies: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Int>() },
        lazy { kotlinx.serialization.serializer<Double>() },
        lazy { kotlinx.serialization.serializer<List<TeaserSlide>>() },
    )


    /**
     * The required elements are format (2), autoPlayDelay (4) and slides (5). The others are
     * optional, with defaults false, empty string and null applied in deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.WidgetSettings.TeaserWidgetSettings", this, 6)
            .also { serialDesc ->
                serialDesc.addElement("hideMobile", isOptional = true)
                serialDesc.addElement("key", isOptional = true)
                serialDesc.addElement("format", isOptional = false)
                serialDesc.addElement("imageHeight", isOptional = true)
                serialDesc.addElement("autoPlayDelay", isOptional = false)
                serialDesc.addElement("slides", isOptional = false)
            }

    /**
     * The slides list serializer comes from slot 5 of childLazies, so
     * that slot must match element index 5.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // imageHeight is exposed through a nullable Int serializer to match its nullable decode,
        // while key and format share one String serializer.
        val local0 = childLazies
        val serializer = String.serializer()
        return arrayOf(
            Boolean.serializer(),
            serializer,
            serializer,
            Int.serializer().nullable,
            Double.serializer(),
            (local0[5].value as KSerializer<List<TeaserSlide>>)
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TeaserWidgetSettings {
        // These starting values mirror the defaults given to absent optional elements. local5
        // stays null until slides is read.
        var local0: Boolean = false
        var local1: String = ""
        var local2: String = ""
        var local3: Int? = null
        var local4: Double = 0.0
        var local5: List<TeaserSlide>? = null
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // bit mask of the elements read from the input
        var bit0: Int = 0
        val local6 = childLazies
        // When the format guarantees all six elements in index order, each one is read by its
        // fixed index.
        if (input.decodeSequentially()) {
            local0 = input.decodeBooleanElement(descriptor, 0)
            bit0 = bit0 or 1
            local1 = input.decodeStringElement(descriptor, 1)
            bit0 = bit0 or 2
            local2 = input.decodeStringElement(descriptor, 2)
            bit0 = bit0 or 4
            local3 = input.decodeNullableSerializableElement(
                descriptor,
                3,
                Int.serializer(),
                local3
            )
            bit0 = bit0 or 0x8
            local4 = input.decodeDoubleElement(descriptor, 4)
            bit0 = bit0 or 0x10
            local5 = input.decodeSerializableElement(
                descriptor,
                5,
                local6[5].value as DeserializationStrategy<List<TeaserSlide>>,
                local5
            )
            bit0 = bit0 or 0x20
        } else {
            var decoding = true
            // Reads indices until DECODE_DONE. A repeated index overwrites the earlier value and
            // only sets its bit again, and any index outside 0 to 5 throws UnknownFieldException.
            while (decoding) {
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        local0 = input.decodeBooleanElement(descriptor, 0)
                        bit0 = bit0 or 1
                    }

                    1 -> {
                        local1 = input.decodeStringElement(descriptor, 1)
                        bit0 = bit0 or 2
                    }

                    2 -> {
                        local2 = input.decodeStringElement(descriptor, 2)
                        bit0 = bit0 or 4
                    }

                    3 -> {
                        local3 = input.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            Int.serializer(),
                            local3
                        )
                        bit0 = bit0 or 0x8
                    }

                    4 -> {
                        local4 = input.decodeDoubleElement(descriptor, 4)
                        bit0 = bit0 or 0x10
                    }

                    5 -> {
                        local5 = input.decodeSerializableElement(
                            descriptor,
                            5,
                            local6[5].value as DeserializationStrategy<List<TeaserSlide>>,
                            local5
                        )
                        bit0 = bit0 or 0x20
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // 52 is binary 110100, meaning bits 2, 4 and 5: format, autoPlayDelay and slides, the
        // descriptor's non-optional elements. For example, input with format and slides but no
        // autoPlayDelay gives bit0 = 4 or 32 = 36, which lacks bit 4.
        throwMissingFieldException(bit0, 52, descriptor)
        // format and autoPlayDelay are used as decoded without a bit test, and slides is cast from
        // its nullable local to non-null. hideMobile, key and imageHeight fall back to false, an
        // empty string and null when their bits are clear.
        return TeaserWidgetSettings(
            hideMobile = if (bit0 and 1 != 0) local0 else false,
            key = if (bit0 and 2 != 0) local1 else "",
            format = local2,
            imageHeight = if (bit0 and 8 != 0) local3 else null,
            autoPlayDelay = local4,
            slides = local5 as List<TeaserSlide>,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: TeaserWidgetSettings) {
        val output = encoder.beginStructure(descriptor)
        val local0 = childLazies
        // hideMobile is written only when it is true or when the format asks for defaults, since
        // false is its default.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.hideMobile)
            output.encodeBooleanElement(descriptor, 0, value.hideMobile)
        // An empty key is skipped unless defaults are requested, and deserialize restores it as an
        // empty string.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.key != "")
            output.encodeStringElement(descriptor, 1, value.key)
        // format, autoPlayDelay and slides are required, so they are written unconditionally in
        // index order.
        output.encodeStringElement(descriptor, 2, value.format)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.imageHeight != null)
            output.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.imageHeight)
        output.encodeDoubleElement(descriptor, 4, value.autoPlayDelay)
        output.encodeSerializableElement(
            descriptor,
            5,
            local0[5].value as SerializationStrategy<List<TeaserSlide>>,
            value.slides
        )
        output.endStructure(descriptor)
    }
}
