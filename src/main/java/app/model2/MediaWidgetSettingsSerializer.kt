/*
 * Converts MediaWidgetSettings to and from any kotlinx.serialization format as a structure with
 * four elements: hideMobile, key, album and media. Decoding reads the elements in order when the
 * format allows it. Otherwise it reads indexed elements in any order, records each one seen as a
 * bit in a mask, and passes that mask to throwMissingFieldException before building the object.
 * Encoding writes all four elements, but leaves key out when it is empty unless the format asks
 * for defaults. The list serializer is held in the shared childLazies array, which both paths read
 * by element index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.encoding.CompositeEncoder
import app.serializers.throwMissingFieldException
import com.quaranix.messenger.android.io.model.receive.WidgetMediaFileResponse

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

@OptIn(InternalSerializationApi::class)
object MediaWidgetSettingsSerializer : GeneratedSerializer<MediaWidgetSettings> {
    /**
     * Entries sit at their element's index and are built lazily, on first access through .value.
     */
    private val childLazies: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<WidgetMediaAlbumResponse>() },
        lazy { kotlinx.serialization.serializer<List<WidgetMediaFileResponse>>() },
    )

    /**
     * The second argument of addElement marks an element as optional, and only key is optional
     * here.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.WidgetSettings.MediaWidgetSettings", this, 4).apply {
            addElement("hideMobile", false)
            addElement("key", true)
            addElement("album", false)
            addElement("media", false)
        }

    /**
     * The order must match the descriptor's element indices, because formats pair serializers with
     * elements by position.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Boolean.serializer(), String.serializer(), WidgetMediaAlbumResponseSerializer, (childLazies[3].value as KSerializer<List<WidgetMediaFileResponse>>))

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MediaWidgetSettings {
        return decoder.decodeStructure(
            descriptor
        ) {
            val serializers = childLazies

            // In sequential mode, the format guarantees that every element is present and in index
            // order. Each index is therefore read directly, with no presence tracking.
            if (decodeSequentially()) {
                MediaWidgetSettings(decodeBooleanElement(descriptor, 0), decodeStringElement(descriptor, 1),
                    decodeSerializableElement(descriptor, 2, WidgetMediaAlbumResponseSerializer, null),
                    decodeSerializableElement(descriptor, 3, serializers[3].value as DeserializationStrategy<List<WidgetMediaFileResponse>>, null))
            } else {
                // These holders start empty and are filled as their indexes arrive, in whatever
                // order the input gives.
                var index: Int; var booleanIsDecoded: Boolean = false; var stringIsDecoded: String? = null
                var widgetMediaAlbumResponseSerializerIsNull: WidgetMediaAlbumResponse? = null; var serializableIsNull: List<WidgetMediaFileResponse>? = null
                // One bit per element that was present in the input
                var seenMask = 0
                // The loop runs until the decoder reports DECODE_DONE. An index outside 0..3 ends
                // decoding with UnknownFieldException.
                var complete = true

                while( complete ) {
                    index = decodeElementIndex(
                        descriptor
                    )
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> complete = false
                        0 -> { booleanIsDecoded = decodeBooleanElement(descriptor, index); seenMask = seenMask or 1 }
                        1 -> { stringIsDecoded = decodeStringElement(descriptor, index); seenMask = seenMask or 2 }
                        // The value held so far is passed as the previous value, so a repeated
                        // element is decoded with the earlier result available to the format.
                        2 -> { widgetMediaAlbumResponseSerializerIsNull = decodeSerializableElement(descriptor, index, WidgetMediaAlbumResponseSerializer, widgetMediaAlbumResponseSerializerIsNull); seenMask = seenMask or 4 }
                        3 -> { serializableIsNull = decodeSerializableElement(descriptor, index, serializers[index].value as DeserializationStrategy<List<WidgetMediaFileResponse>?>, serializableIsNull); seenMask = seenMask or 8 }
                        else -> throw UnknownFieldException(index)
                    }
                }

                // 13 is binary 1101, the bits for hideMobile (1), album (4) and media (8), which
                // are the required elements. For example, input without album leaves seenMask at
                // 11 (1011), which lacks the 4 bit of 13.
                throwMissingFieldException(seenMask, 13, descriptor)
                MediaWidgetSettings(
                    hideMobile = booleanIsDecoded,
                    key = if (seenMask and 2 != 0) stringIsDecoded as String else "",
                    album = widgetMediaAlbumResponseSerializerIsNull as WidgetMediaAlbumResponse,
                    media = serializableIsNull as List<WidgetMediaFileResponse>,
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: MediaWidgetSettings) {
        return encoder.encodeStructure(descriptor) {
            val serializers = childLazies

            encodeBooleanElement(descriptor, 0, value.hideMobile)
            // An empty key is skipped, mirroring the decoder's empty-string default, so a round
            // trip keeps the same value.
            if (shouldEncodeElementDefault(descriptor, 1) || value.key != "") { encodeStringElement(descriptor, 1, value.key ) }
            encodeSerializableElement(descriptor, 2, WidgetMediaAlbumResponseSerializer, value.album)
            // The lazy entry is typed as KSerializer<*>, so it is cast to accept the list as Any?.
            encodeSerializableElement(descriptor, 3, serializers[3].value as SerializationStrategy<Any?>, value.media )
        }
    }
}
