/*
 * Reads and writes DownloadsWidgetSettings through kotlinx.serialization, using a fixed
 * four-element descriptor: hideMobile, key, files and title. Decoding takes either the sequential
 * path or the index loop and records each element it sees in a bit mask. It then checks that files
 * arrived and fills the other absent elements with their defaults. Encoding leaves out elements
 * that hold their default unless the encoder asks for defaults, so both directions agree on what
 * an absent element means. The files serializer comes from DownloadsWidgetSettings's own child
 * list instead of being built here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor
import app.serializers.throwMissingFieldException

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object `DownloadsWidgetSettingsSerializer` : GeneratedSerializer<DownloadsWidgetSettings> {
    /**
     * Set once in init. Element indexes 0 to 3 must line up with childSerializers and with every
     * index used below. The addElement flag marks which elements may be absent, which leaves only
     * files required.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.WidgetSettings.DownloadsWidgetSettings", this, 4)
        serialDesc.addElement("hideMobile", true)
        serialDesc.addElement("key", true)
        serialDesc.addElement("files", false)
        serialDesc.addElement("title", true)
        this.descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val `$childSerialDescriptors` = DownloadsWidgetSettings.`$childSerialDescriptors`
        val stringSerializer = String.serializer()
        // Reads the serializer at index 2 of the class's child list through .value and makes it
        // nullable, to match the nullable files property.
        val nullable = (`$childSerialDescriptors`[2].value as KSerializer<Any>).nullable
        val nullable2 = stringSerializer.nullable
        return arrayOf(Boolean.serializer(), stringSerializer, nullable, nullable2)
    }

    override fun deserialize(decoder: Decoder): DownloadsWidgetSettings {
        val desc = this.descriptor
        val input = decoder.beginStructure(desc)
        val `$childSerialDescriptors` = DownloadsWidgetSettings.`$childSerialDescriptors`
        // Bits record what was read: 1 hideMobile, 2 key, 4 files, 8 title. Input with only files
        // and title leaves 12, so hideMobile and key take their defaults.
        var bits0 = 0
        var hideMobile4 = false
        var key5: String? = null
        var files6: List<DownloadWidgetFileDefinition>? = null
        var title7: String? = null
        // When the decoder reads sequentially, all four elements come in index order and no index
        // lookup is needed.
        if (input.decodeSequentially()) {
            hideMobile4 = input.decodeBooleanElement(desc, 0)
            bits0 = bits0 or 1
            key5 = input.decodeStringElement(desc, 1)
            bits0 = bits0 or 2
            files6 = input.decodeNullableSerializableElement(desc, 2, `$childSerialDescriptors`[2].value as DeserializationStrategy<Any?>, null) as List<DownloadWidgetFileDefinition>?
            bits0 = bits0 or 4
            title7 = input.decodeNullableSerializableElement(desc, 3, String.serializer(), null) as String?
            bits0 = bits0 or 8
        } else {
            var i = 0
            load@ while (i != -1) {
                // Elements may come in any order. -1 ends the loop, and an index outside 0 to 3
                // raises UnknownFieldException.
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
                        // Passes the files read so far as the previous value, so a repeated files
                        // element is decoded against it.
                        files6 = input.decodeNullableSerializableElement(desc, 2, `$childSerialDescriptors`[2].value as DeserializationStrategy<Any?>, files6) as List<DownloadWidgetFileDefinition>?
                        bits0 = bits0 or 4
                    }
                    3 -> {
                        title7 = input.decodeNullableSerializableElement(desc, 3, String.serializer(), title7) as String?
                        bits0 = bits0 or 8
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // The structure is closed before the required check, so that check sees every element the
        // input held.
        input.endStructure(desc)
        // Arguments are passed by name, so each value goes to the property of its own element
        // whatever the constructor's parameter order.
        if (4 != (bits0 and 4)) throwMissingFieldException(bits0, 4, descriptor)
        return DownloadsWidgetSettings(
            hideMobile = if (bits0 and 1 != 0) hideMobile4 else false,
            key = if (bits0 and 2 != 0) key5 as String else "",
            files = files6,
            title = if (bits0 and 8 != 0) title7 else null,
        )
    }

    public override fun serialize(encoder: Encoder, value: DownloadsWidgetSettings) {
        val desc = this.descriptor
        val output = encoder.beginStructure(desc)
        val `$childSerialDescriptors` = DownloadsWidgetSettings.`$childSerialDescriptors`
        // hideMobile is written when true or when defaults are requested; key is written when not
        // empty, on the same terms.
        if (output.shouldEncodeElementDefault(desc, 0) || value.hideMobile) {
            output.encodeBooleanElement(desc, 0, value.hideMobile)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.key != "") {
            output.encodeStringElement(desc, 1, value.key)
        }
        val t2 = `$childSerialDescriptors`[2].value as SerializationStrategy<Any>
        val v2 = value.files
        val v3 = value.title
        // files has no default, so it is always written, null included.
        output.encodeNullableSerializableElement(desc, 2, t2, v2)
        if (output.shouldEncodeElementDefault(desc, 3) || v3 != null) {
            output.encodeNullableSerializableElement(desc, 3, String.serializer(), v3)
        }
        output.endStructure(desc)
    }
}
