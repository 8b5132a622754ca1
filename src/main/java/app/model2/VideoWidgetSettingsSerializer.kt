/*
 * Reads and writes VideoWidget through a five-element descriptor: hideMobile, key, url, title and
 * description. Every element is optional, so decoding has no missing-field check. It records seen
 * elements in a bit mask and gives each absent one its default: false, an empty key, or null.
 * Encoding mirrors this by leaving out any element still at that default unless the encoder asks
 * for defaults, so omitted elements decode back to the same values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object `VideoWidgetSettingsSerializer` : GeneratedSerializer<VideoWidget> {
    /**
     * Set once in init. The descriptor's name ends in VideoWidgetSettings while the serialized
     * type is VideoWidget. Indexes 0 to 4 must match childSerializers and the code below.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.WidgetSettings.VideoWidgetSettings", this, 5)
        serialDesc.addElement("hideMobile", true)
        serialDesc.addElement("key", true)
        serialDesc.addElement("url", true)
        serialDesc.addElement("title", true)
        serialDesc.addElement("description", true)
        this.descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        // url, title and description are nullable strings; key is a plain string and hideMobile a
        // boolean.
        val nullable = stringSerializer.nullable
        val nullable2 = stringSerializer.nullable
        val nullable3 = stringSerializer.nullable
        return arrayOf(Boolean.serializer(), stringSerializer, nullable, nullable2, nullable3)
    }

    override fun deserialize(decoder: Decoder): VideoWidget {
        val desc = this.descriptor
        val input = decoder.beginStructure(desc)
        // Bits: 1 hideMobile, 2 key, 4 url, 8 title, 16 description. Input holding only url gives
        // 4, so the rest take their defaults; empty input gives 0 and an all-default VideoWidget.
        var bits0 = 0
        var hideMobile4 = false
        var key5: String? = null
        var url6: String? = null
        var title7: String? = null
        var description8: String? = null
        // In sequential mode all five elements are read in index order, and the mask ends as 31.
        if (input.decodeSequentially()) {
            hideMobile4 = input.decodeBooleanElement(desc, 0)
            bits0 = bits0 or 1
            key5 = input.decodeStringElement(desc, 1)
            bits0 = bits0 or 2
            url6 = input.decodeNullableSerializableElement(desc, 2, String.serializer(), null)
            bits0 = bits0 or 4
            title7 = input.decodeNullableSerializableElement(desc, 3, String.serializer(), null)
            bits0 = bits0 or 8
            description8 = input.decodeNullableSerializableElement(desc, 4, String.serializer(), null)
            bits0 = bits0 or 16
        } else {
            var i = 0
            load@ while (i != -1) {
                // Otherwise elements arrive in any order until -1; an index beyond 4 raises
                // UnknownFieldException.
                i = input.decodeElementIndex(desc)
                when (i) {
                    -1 -> break
                    0 -> {
                        hideMobile4 = input.decodeBooleanElement(desc, 0)
                        bits0 = bits0 or 1
                    }
                    1 -> {
                        key5 = input.decodeStringElement(desc, 1)
                        bits0 = bits0 or 2
                    }
                    2 -> {
                        // Each nullable string passes the value read so far as the previous value,
                        // for repeated elements.
                        url6 = input.decodeNullableSerializableElement(desc, 2, String.serializer(), url6)
                        bits0 = bits0 or 4
                    }
                    3 -> {
                        title7 = input.decodeNullableSerializableElement(desc, 3, String.serializer(), title7)
                        bits0 = bits0 or 8
                    }
                    4 -> {
                        description8 = input.decodeNullableSerializableElement(desc, 4, String.serializer(), description8)
                        bits0 = bits0 or 16
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // The structure is closed before the value is built, and nothing is checked after it.
        input.endStructure(desc)
        return VideoWidget(
            hideMobile = if (bits0 and 1 != 0) hideMobile4 else false,
            key = if (bits0 and 2 != 0) key5 as String else "",
            url = if (bits0 and 4 != 0) url6 else null,
            title = if (bits0 and 8 != 0) title7 else null,
            description = if (bits0 and 16 != 0) description8 else null,
        )
    }

    public override fun serialize(encoder: Encoder, value: VideoWidget) {
        val desc = this.descriptor
        val output = encoder.beginStructure(desc)
        // hideMobile is written when true and key when not empty, or either one when defaults are
        // requested.
        if (output.shouldEncodeElementDefault(desc, 0) || value.hideMobile) {
            output.encodeBooleanElement(desc, 0, value.hideMobile)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.key != "") {
            output.encodeStringElement(desc, 1, value.key)
        }
        // url, title and description are skipped while null unless defaults are requested.
        if (output.shouldEncodeElementDefault(desc, 2) || value.url != null) {
            output.encodeNullableSerializableElement(desc, 2, String.serializer(), value.url)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.title != null) {
            output.encodeNullableSerializableElement(desc, 3, String.serializer(), value.title)
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.description != null) {
            output.encodeNullableSerializableElement(desc, 4, String.serializer(), value.description)
        }
        output.endStructure(desc)
    }
}
