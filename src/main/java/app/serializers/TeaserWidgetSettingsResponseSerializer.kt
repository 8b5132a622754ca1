/*
 * Reads and writes a TeaserWidgetSettingsResponse whose five elements (a flag, a list of slides, a
 * format string, an image height and an autoplay delay) are all optional and nullable. The
 * descriptor from init fixes the element order that childSerializers, deserialize and writeSelf
 * share. The list serializer comes from a lazily resolved entry in modelChildSerializers.
 * deserialize tracks which elements were present in a bit mask and turns every absent one into
 * null, so no input is rejected for missing keys. On output, writeSelf skips null elements unless
 * the encoder asks for default values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.TeaserWidgetSettingsResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import com.quaranix.messenger.android.io.model.receive.TeaserSlideResponse
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object TeaserWidgetSettingsResponseSerializer : GeneratedSerializer<TeaserWidgetSettingsResponse> {
    /**
     * Each entry resolves its serializer on the first read of value. Entry 1 gives the
     * List<TeaserSlideResponse> serializer that childSerializers and deserialize both use for
     * slides.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<Boolean>() },
        lazy { serializer<List<TeaserSlideResponse>>() },
        lazy { serializer<String>() },
        lazy { serializer<Int>() },
        lazy { serializer<Double>() },
    )

    override val descriptor: SerialDescriptor

    init {
        val surrogate = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TeaserWidgetSettingsResponse") {
            // All five elements are marked optional, so a decoder accepts an object that lacks any
            // of them, down to an empty one.
            element("_hideMobile", childSerializers()[0].descriptor, isOptional = true)
            element("slides", childSerializers()[1].descriptor, isOptional = true)
            element("_format", childSerializers()[2].descriptor, isOptional = true)
            element("_imageHeight", childSerializers()[3].descriptor, isOptional = true)
            element("_autoplayDelay", childSerializers()[4].descriptor, isOptional = true)
        }
        descriptor = surrogate
    }

    /**
     * Every child serializer is wrapped in nullable, so the descriptors report nullable elements
     * and an explicit null in the input decodes to null. Each call builds a new array.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val typeParametersSerializers = modelChildSerializers
        return arrayOf(
            Boolean.serializer().nullable,
            (typeParametersSerializers[1].value as KSerializer<Any>).nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Double.serializer().nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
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
        // A sequential decoder delivers every element in order, so all five are read and the mask
        // is set to 31, which keeps each decoded value in the result.
        if (composite.decodeSequentially()) {
            hideMobile = composite.decodeNullableSerializableElement(
                descriptor, 0, Boolean.serializer(), hideMobile
            )
            // The lazy list serializer is cast to a strategy for List<*>, and the element type is
            // restored by a cast when the result is built.
            slides = composite.decodeNullableSerializableElement(
                descriptor, 1,
                modelChildSerializers[1].value as DeserializationStrategy<List<*>>, slides
            )
            format = composite.decodeNullableSerializableElement(
                descriptor, 2, String.serializer(), format
            )
            imageHeight = composite.decodeNullableSerializableElement(
                descriptor, 3, Int.serializer(), imageHeight
            )
            autoplayDelay = composite.decodeNullableSerializableElement(
                descriptor, 4, Double.serializer(), autoplayDelay
            )
            set = 31
        } else {
            loop@ while (true) {
                // Elements arrive one index at a time until DECODE_DONE. An index outside 0 to 4
                // throws UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        hideMobile = composite.decodeNullableSerializableElement(
                            descriptor, 0, Boolean.serializer(), hideMobile
                        )
                        set = set or 1
                    }
                    1 -> {
                        slides = composite.decodeNullableSerializableElement(
                            descriptor, 1,
                            modelChildSerializers[1].value as DeserializationStrategy<List<*>>, slides
                        )
                        set = set or 2
                    }
                    2 -> {
                        format = composite.decodeNullableSerializableElement(
                            descriptor, 2, String.serializer(), format
                        )
                        set = set or 4
                    }
                    3 -> {
                        imageHeight = composite.decodeNullableSerializableElement(
                            descriptor, 3, Int.serializer(), imageHeight
                        )
                        set = set or 8
                    }
                    4 -> {
                        autoplayDelay = composite.decodeNullableSerializableElement(
                            descriptor, 4, Double.serializer(), autoplayDelay
                        )
                        set = set or 16
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // No missing-field check runs here. An absent element yields null because its bit stays
        // clear. For example, input with only slides and _format gives set 2+4 = 6, so
        // _hideMobile, _imageHeight and _autoplayDelay are null.
        return TeaserWidgetSettingsResponse(
            _hideMobile = if (set and 1 != 0) hideMobile else null,
            slides = if (set and 2 != 0) slides as List<TeaserSlideResponse>? else null,
            _format = if (set and 4 != 0) format else null,
            _imageHeight = if (set and 8 != 0) imageHeight else null,
            _autoplayDelay = if (set and 16 != 0) autoplayDelay else null,
        )
    }

    override fun serialize(encoder: Encoder, value: TeaserWidgetSettingsResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: TeaserWidgetSettingsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Each element is written when the encoder asks for defaults or when the value is
        // non-null. With defaults off, a null _hideMobile is left out rather than written as null.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value._hideMobile != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Boolean>, value._hideMobile)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.slides != null) {
            // serializers[1] is the nullable list serializer from childSerializers, so this cast
            // only narrows its static type.
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<List<TeaserSlideResponse>>, value.slides)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value._format != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String>, value._format)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value._imageHeight != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<Int>, value._imageHeight)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value._autoplayDelay != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<Double>, value._autoplayDelay)
        }
    }
}
