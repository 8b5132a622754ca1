/*
 * Reads and writes IFrameWidgetSettingsResponse as a structure of four optional, nullable
 * elements: _hideMobile and scrolling as Booleans, url as a String and height as an Int.
 * deserialize collects whichever elements appear and tracks them as bits 1, 2, 4 and 8 of a mask.
 * It has no required-field check, so even an empty object decodes, with every field null.
 * serialize delegates to writeSelf, which skips null fields unless the encoder asks for defaults.
 * Element indices must stay the same across the descriptor, childSerializers, the decode branches
 * and writeSelf.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.IFrameWidgetSettingsResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object IFrameWidgetSettingsResponseSerializer : GeneratedSerializer<IFrameWidgetSettingsResponse> {
    /**
     * Every element is optional, so a missing element is never an error.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.IFrameWidgetSettingsResponse") {
        element("_hideMobile", childSerializers()[0].descriptor, isOptional = true)
        element("url", childSerializers()[1].descriptor, isOptional = true)
        element("height", childSerializers()[2].descriptor, isOptional = true)
        element("scrolling", childSerializers()[3].descriptor, isOptional = true)
    } }

    /**
     * A new array is built on each call, and writeSelf calls this once per serialize. The nullable
     * wrappers let each element carry an explicit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Boolean.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable
        )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): IFrameWidgetSettingsResponse {
        // The lazy descriptor is read once into a local, so every call below uses the same
        // instance.
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were present in the input
        var seenFields = 0
        var hideMobile: Boolean? = null
        var url: String? = null
        var height: Int? = null
        var scrolling: Boolean? = null
        // Sequential mode hands over all four elements in order, so the mask becomes 15, that is 1
        // + 2 + 4 + 8.
        if (compositeDecoder.decodeSequentially()) {
            hideMobile = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), null)
            url = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            height = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), null)
            scrolling = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), null)
            seenFields = 15
        } else {
            var loopSafe = true
            while (loopSafe) {
                // In the general case elements come in any order. Each branch sets the bit for its
                // own index, and an unknown index aborts decoding rather than being skipped.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loopSafe = false
                    0 -> {
                        hideMobile = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), hideMobile)
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        url = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), url)
                        seenFields = seenFields or 2
                    }
                    2 -> {
                        height = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), height)
                        seenFields = seenFields or 4
                    }
                    3 -> {
                        scrolling = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), scrolling)
                        seenFields = seenFields or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // A field whose bit is clear was never read, and its variable still holds its initial
        // null. Absent elements and explicitly null elements therefore both end up as null here.
        return IFrameWidgetSettingsResponse(
            _hideMobile = if (seenFields and 1 != 0) hideMobile else null,
            url = if (seenFields and 2 != 0) url else null,
            height = if (seenFields and 4 != 0) height else null,
            scrolling = if (seenFields and 8 != 0) scrolling else null,
        )
    }

    override fun serialize(encoder: Encoder, value: IFrameWidgetSettingsResponse) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(
            value,
            compositeEncoder,
            descriptor
        )
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: IFrameWidgetSettingsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // An element is written when the format wants defaults encoded or when the value is
        // non-null. With defaults off, url = null and height = 300 produce output holding only
        // height. With defaults on, all four elements appear, nulls included.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value._hideMobile != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Boolean>, value._hideMobile)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.url != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.url)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.height != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<Int>, value.height)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.scrolling != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<Boolean>, value.scrolling)
        }
    }
}
