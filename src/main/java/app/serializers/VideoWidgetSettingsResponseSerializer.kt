@file:OptIn(InternalSerializationApi::class)
// Plugin-style serializer; it uses the library's internal descriptor and primitive serializers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.VideoWidgetSettingsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes VideoWidgetSettingsResponse; all four elements are optional and nullable.
 */
class VideoWidgetSettingsResponseSerializer: GeneratedSerializer<VideoWidgetSettingsResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.VideoWidgetSettingsResponse", this, 4).apply {
        // Underscore-prefixed serial names must match the input keys exactly.
        addElement("_hideMobile", true)
        addElement("_url", true)
        addElement("title", true)
        addElement("description", true)
    }

    /**
     * Serializers in descriptor order: a Boolean, then three strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): VideoWidgetSettingsResponse {
        val dec = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read.
        var seen = 0
        var i_hideMobile: Boolean? = null
        var i_url: String? = null
        var i_title: String? = null
        var i_description: String? = null
        // In sequential mode all four elements arrive in descriptor order.
        if (dec.decodeSequentially()) {
            i_hideMobile = dec.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, null)
            i_url = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            i_title = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            i_description = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
            // All four elements read in order.
            seen = 15
        } else {
            // Otherwise indices arrive in any order until DECODE_DONE; an unexpected index throws.
            loop@ while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // The current value is passed in so a duplicate element merges with the
                        // earlier one.
                        i_hideMobile = dec.decodeNullableSerializableElement(descriptor, index, BooleanSerializer, i_hideMobile)
                        seen = seen or (1 shl 0)
                    }
                    1 -> {
                        i_url = dec.decodeNullableSerializableElement(descriptor, index, StringSerializer, i_url)
                        seen = seen or (1 shl 1)
                    }
                    2 -> {
                        i_title = dec.decodeNullableSerializableElement(descriptor, index, StringSerializer, i_title)
                        seen = seen or (1 shl 2)
                    }
                    3 -> {
                        i_description = dec.decodeNullableSerializableElement(descriptor, index, StringSerializer, i_description)
                        seen = seen or (1 shl 3)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Ends the structure before construction.
        dec.endStructure(descriptor)
        // Elements whose bits are clear are left for the constructor to default, distinguishing
        // absent from explicit null.
        return VideoWidgetSettingsResponse(seen, i_hideMobile, i_url, i_title, i_description, null)
    }

    override fun serialize(encoder: Encoder, value: VideoWidgetSettingsResponse) {
        // write$Self emits the fields between the begin and end of the structure.
        encoder.beginStructure(descriptor).run {
            VideoWidgetSettingsResponse.`write$Self`(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = VideoWidgetSettingsResponseSerializer()
    }
}
