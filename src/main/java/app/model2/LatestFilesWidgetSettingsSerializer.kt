/*
 * Reads and writes LatestFilesWidgetSettings as five elements described by one descriptor, using
 * internal kotlinx.serialization APIs that the suppressions and opt-in here make usable. Decoding
 * fills local variables either in one fixed-order pass or in an index loop, records in a bit mask
 * which elements arrived, rejects input lacking app or filesCount, then builds the object.
 * Encoding always writes app and filesCount and skips the other three when they hold their default
 * values, unless the format asks for defaults. Element indexes 0 to 4 must stay identical across
 * the descriptor, childSerializers, deserialize and serialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import app.serializers.WidgetAppResponseSerializer
import com.quaranix.messenger.android.io.model.receive.WidgetAppResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/** Serializer for [LatestFilesWidgetSettings]. */
@OptIn(InternalSerializationApi::class)
object LatestFilesWidgetSettingsSerializer : GeneratedSerializer<LatestFilesWidgetSettings> {
    /**
     * Elements are added in index order 0 to 4; the second argument marks an element optional, so
     * hideMobile, key and title may be missing while app and filesCount are required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.WidgetSettings.LatestFilesWidgetSettings", this, 5).apply {
            addElement("hideMobile", true)
            addElement("key", true)
            addElement("app", false)
            addElement("filesCount", false)
            addElement("title", true)
        }

    /**
     * Entry i must serialize element i; app and title use nullable wrappers because both
     * properties can be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(), String.serializer(), WidgetAppResponseSerializer.nullable, Int.serializer(), String.serializer().nullable)

    override fun deserialize(decoder: Decoder): LatestFilesWidgetSettings = decoder.decodeStructure(descriptor) {
        // Bit mask of the elements that were present in the input
        var seen = 0
        var hideMobile = false
        var key = ""
        var app: WidgetAppResponse? = null
        var filesCount = 0
        var title: String? = null
        // Formats that return true here promise every element in declaration order, so each one is
        // read exactly once with no index lookup.
        if (decodeSequentially()) {
            hideMobile = decodeBooleanElement(descriptor, 0)
            key = decodeStringElement(descriptor, 1)
            app = decodeNullableSerializableElement(descriptor, 2, WidgetAppResponseSerializer, null)
            filesCount = decodeIntElement(descriptor, 3)
            title = decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            seen = 0b11111
        } else {
            // Otherwise elements may come in any order or not at all; a missing element keeps the
            // initial value set above.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        hideMobile = decodeBooleanElement(descriptor, 0)
                        seen = seen or 0b1
                    }
                    1 -> {
                        key = decodeStringElement(descriptor, 1)
                        seen = seen or 0b10
                    }
                    2 -> {
                        // The current value is passed as the previous value in case the decoder
                        // meets this element more than once.
                        app = decodeNullableSerializableElement(descriptor, 2, WidgetAppResponseSerializer, app)
                        seen = seen or 0b100
                    }
                    3 -> {
                        filesCount = decodeIntElement(descriptor, 3)
                        seen = seen or 0b1000
                    }
                    4 -> {
                        title = decodeNullableSerializableElement(descriptor, 4, String.serializer(), title)
                        seen = seen or 0b10000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // "app" and "filesCount" are required
        if ((seen and 0b1100) != 0b1100) {
            // Example: input holding only key and app gives seen = 0b110; masked with 0b1100 this
            // is 0b100, not 0b1100, so filesCount is reported missing.
            throwMissingFieldException(seen, 0b1100, descriptor)
        }
        LatestFilesWidgetSettings(
                hideMobile = hideMobile,
                key = key,
                app = app,
                filesCount = filesCount,
                title = title,
        )
    }

    override fun serialize(encoder: Encoder, value: LatestFilesWidgetSettings) {
        encoder.encodeStructure(descriptor) {
            // With default settings, hideMobile = false, key = "" and title = null produce output
            // holding only app and filesCount.
            if (shouldEncodeElementDefault(descriptor, 0) || value.hideMobile) encodeBooleanElement(descriptor, 0, value.hideMobile)
            if (shouldEncodeElementDefault(descriptor, 1) || value.key != "") encodeStringElement(descriptor, 1, value.key)
            // Written even when null, since app is a required element.
            encodeNullableSerializableElement(descriptor, 2, WidgetAppResponseSerializer, value.app)
            encodeIntElement(descriptor, 3, value.filesCount)
            if (shouldEncodeElementDefault(descriptor, 4) || value.title != null) encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.title)
        }
    }
}
