@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import app.serializers.WidgetMediaAlbumResponseSerializer
import com.quaranix.messenger.android.io.model.receive.WidgetMediaAlbumResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for MediaWidgetSettings; only "key" is optional, the other three elements are
 * required on input.
 */
@OptIn(InternalSerializationApi::class)
object MediaWidgetSettingsSerializer : GeneratedSerializer<MediaWidgetSettings> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.WidgetSettings.MediaWidgetSettings", this, 4).apply {
            addElement("hideMobile", false)
            addElement("key", true)
            addElement("album", false)
            addElement("media", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Boolean.serializer(), String.serializer(), WidgetMediaAlbumResponseSerializer, MediaWidgetSettings.childSerializers[3].value)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MediaWidgetSettings {
        return decoder.decodeStructure(
            descriptor
        ) {
            val serializers = MediaWidgetSettings.childSerializers

            if (decodeSequentially()) {
                // Sequential decoding reads every element in order, so all four presence bits are
                // set (15 = 1|2|4|8).
                MediaWidgetSettings(15, decodeBooleanElement(descriptor, 0), decodeStringElement(descriptor, 1),
                    decodeSerializableElement(descriptor, 2, WidgetMediaAlbumResponseSerializer, null),
                    decodeSerializableElement(descriptor, 3, serializers[3].value as DeserializationStrategy<List<GenericMediaModel>?>, null))
            } else {
                var index: Int; var booleanIsDecoded: Boolean = false; var stringIsDecoded: String? = null
                var widgetMediaAlbumResponseSerializerIsNull: WidgetMediaAlbumResponse? = null; var serializableIsNull: List<GenericMediaModel>? = null
                // One bit per element that was present in the input
                var seenMask = 0
                var complete = true

                while( complete ) {
                    index = decodeElementIndex(
                        descriptor
                    )
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> complete = false
                        0 -> { booleanIsDecoded = decodeBooleanElement(descriptor, index); seenMask = seenMask or 1 }
                        1 -> { stringIsDecoded = decodeStringElement(descriptor, index); seenMask = seenMask or 2 }
                        2 -> { widgetMediaAlbumResponseSerializerIsNull = decodeSerializableElement(descriptor, index, WidgetMediaAlbumResponseSerializer, widgetMediaAlbumResponseSerializerIsNull); seenMask = seenMask or 4 }
                        // The previous value is passed back so a repeated index can be merged
                        // rather than replaced.
                        3 -> { serializableIsNull = decodeSerializableElement(descriptor, index, serializers[index].value as DeserializationStrategy<List<GenericMediaModel>?>, serializableIsNull); seenMask = seenMask or 8 }
                        else -> throw UnknownFieldException(index)
                    }
                }

                // Missing elements reach the constructor as null or false with their bit clear,
                // e.g. only hideMobile and album present gives mask 5.
                MediaWidgetSettings(seenMask, booleanIsDecoded, stringIsDecoded, widgetMediaAlbumResponseSerializerIsNull, serializableIsNull)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: MediaWidgetSettings) {
        return encoder.encodeStructure(descriptor) {
            val serializers = MediaWidgetSettings.childSerializers

            encodeBooleanElement(descriptor, 0, value.hideMobile)
            // Key is left out when it equals the empty string unless the format asks to encode
            // defaults.
            if (shouldEncodeElementDefault(descriptor, 1) || value.key != "") { encodeStringElement(descriptor, 1, value.key ) }
            encodeSerializableElement(descriptor, 2, WidgetMediaAlbumResponseSerializer, value.album)
            // The media serializer comes from the model's shared lazy table, the same one used for
            // decoding.
            encodeSerializableElement(descriptor, 3, serializers[3].value as SerializationStrategy<Any?>, value.media )
        }
    }
}
