/*
 * Converts VideoWidgetSettingsResponse to and from a structure of four optional, nullable
 * elements: the _hideMobile flag, _url, title and description. deserialize reads the elements in
 * descriptor order when the format allows, and otherwise by index. It tracks what arrived in a
 * bitmask and returns null for anything missing. No element is required, so no missing-field error
 * can arise. serialize wraps writeSelf in a structure, and writeSelf skips null values unless the
 * format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
// Plugin-style serializer; it uses the library's internal descriptor and primitive serializers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.VideoWidgetSettingsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

class VideoWidgetSettingsResponseSerializer: GeneratedSerializer<VideoWidgetSettingsResponse> {
    /**
     * The order here fixes index 0 for _hideMobile through index 3 for description, which
     * childSerializers, deserialize and writeSelf all rely on. The names are the keys matched in
     * the input.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.VideoWidgetSettingsResponse") {
        element("_hideMobile", childSerializers()[0].descriptor, isOptional = true)
        element("_url", childSerializers()[1].descriptor, isOptional = true)
        element("title", childSerializers()[2].descriptor, isOptional = true)
        element("description", childSerializers()[3].descriptor, isOptional = true)
    } }

    /**
     * The nullable wrappers let each element hold an explicit null as well as be absent.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): VideoWidgetSettingsResponse {
        val dec = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read.
        var seen = 0
        // Every holder starts null, which is the result for any element the input leaves out.
        var i_hideMobile: Boolean? = null
        var i_url: String? = null
        var i_title: String? = null
        var i_description: String? = null
        // When the format reads in order, all four elements are decoded and the mask is set to 15
        // at once.
        if (dec.decodeSequentially()) {
            i_hideMobile = dec.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), null)
            i_url = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            i_title = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            i_description = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            // All four elements read in order.
            seen = 15
        } else {
            // For unordered input, each index sets its bit. For example, title followed by
            // _hideMobile gives 4|1 = 5, and an unknown index throws.
            loop@ while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // A present element whose value is null leaves i_hideMobile null but still
                        // sets bit 0.
                        i_hideMobile = dec.decodeNullableSerializableElement(descriptor, index, Boolean.serializer(), i_hideMobile)
                        seen = seen or (1 shl 0)
                    }
                    1 -> {
                        i_url = dec.decodeNullableSerializableElement(descriptor, index, String.serializer(), i_url)
                        seen = seen or (1 shl 1)
                    }
                    2 -> {
                        i_title = dec.decodeNullableSerializableElement(descriptor, index, String.serializer(), i_title)
                        seen = seen or (1 shl 2)
                    }
                    3 -> {
                        i_description = dec.decodeNullableSerializableElement(descriptor, index, String.serializer(), i_description)
                        seen = seen or (1 shl 3)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Ends the structure. No missing-field check follows, because every element is optional.
        dec.endStructure(descriptor)
        // Fields whose bit is clear are returned as null. With mask 5, _url and description come
        // out null.
        return VideoWidgetSettingsResponse(
            _hideMobile = if (seen and 1 != 0) i_hideMobile else null,
            _url = if (seen and 2 != 0) i_url else null,
            title = if (seen and 4 != 0) i_title else null,
            description = if (seen and 8 != 0) i_description else null,
        )
    }

    /**
     * Begins the structure with the same descriptor used for decoding, so element names and
     * indices match on both sides.
     */
    override fun serialize(encoder: Encoder, value: VideoWidgetSettingsResponse) {
        encoder.beginStructure(descriptor).run {
            writeSelf(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    /**
     * A shared instance with no state, exposed to Java as a static field.
     */
    companion object {
        @JvmField
        val INSTANCE = VideoWidgetSettingsResponseSerializer()
    }

    /**
     * Writes the elements in index order, each only when it is non-null or when the format encodes
     * defaults. With all four null and defaults off, the structure is empty, and decoding it gives
     * all nulls again.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: VideoWidgetSettingsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // A _hideMobile of false is still written, since only null is skipped.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value._hideMobile != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Boolean>, value._hideMobile)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value._url != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value._url)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.title != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String>, value.title)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.description != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String>, value.description)
        }
    }
}
