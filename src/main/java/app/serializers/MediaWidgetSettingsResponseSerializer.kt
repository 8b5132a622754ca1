/*
 * Converts MediaWidgetSettingsResponse to and from kotlinx.serialization formats as three
 * elements: an optional, nullable _hideMobile flag, a required album and a required _media list of
 * WidgetMediaFileResponse. init builds the descriptor from childSerializers, whose order fixes
 * indices 0 to 2 for both deserialize and writeSelf. deserialize tracks decoded elements in a
 * bitmask and throws a missing-field exception if album or _media did not arrive. serialize wraps
 * writeSelf in beginStructure and endStructure, and the list serializer is resolved lazily through
 * modelChildSerializers, then shared by both directions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.MediaWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.WidgetMediaAlbumResponse
import kotlinx.serialization.DeserializationStrategy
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
import com.quaranix.messenger.android.io.model.receive.WidgetMediaFileResponse
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

object MediaWidgetSettingsResponseSerializer :
    GeneratedSerializer<MediaWidgetSettingsResponse> {
    /**
     * Each lazy entry resolves its serializer on first access only. Entry 2, the
     * List<WidgetMediaFileResponse> serializer, is read by childSerializers and deserialize.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<Boolean>() },
        lazy { serializer<WidgetMediaAlbumResponse>() },
        lazy { serializer<List<WidgetMediaFileResponse>>() },
    )

    override val descriptor: SerialDescriptor

    init {
        val descriptor =
            buildClassSerialDescriptor(MediaWidgetSettingsResponse::class.qualifiedName!!) {
                element("_hideMobile", childSerializers()[0].descriptor, isOptional = true)
                // album and _media are not optional, so the decode fails when either is absent;
                // only _hideMobile may be left out.
                element("album", childSerializers()[1].descriptor, isOptional = false)
                element("_media", childSerializers()[2].descriptor, isOptional = false)
            }
        this.descriptor = descriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val typeArgsList = modelChildSerializers
        // Index 0 is wrapped nullable so an explicit null flag decodes. The album serializer is
        // used directly, and the list serializer comes from the lazy entry.
        return arrayOf(
            Boolean.serializer().nullable,
            WidgetMediaAlbumResponseSerializer,
            typeArgsList[2].value
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MediaWidgetSettingsResponse {
        val dec = decoder.beginStructure(descriptor)
        val typeArgsList = modelChildSerializers
        // bitmask of the elements that were decoded
        var seen: Int
        var hideMobile: Boolean? = null
        var album: WidgetMediaAlbumResponse? = null
        var media: List<*>? = null
        // In sequential mode all three elements are read in order, and seen is set to 7, which has
        // every bit on.
        if (dec.decodeSequentially()) {
            hideMobile = dec.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), null)
            album =
                dec.decodeSerializableElement(descriptor, 1, WidgetMediaAlbumResponseSerializer, null)
            // The lazy serializer is typed KSerializer<*>, so it is cast to a list strategy.
            // Element types are not checked by the unchecked cast to List<WidgetMediaFileResponse>
            // at construction either.
            media = dec.decodeSerializableElement(
                descriptor,
                2,
                typeArgsList[2].value as DeserializationStrategy<List<*>>,
                null
            )
            seen = 7
        } else {
            seen = 0
            // In the out-of-order loop each index sets its own bit: 1 for hideMobile, 2 for album,
            // 4 for media. The current value is passed back for a repeated key, and an unknown
            // index throws.
            loop@ while (true) {
                val index = dec.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }
                    0 -> {
                        hideMobile = dec.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            Boolean.serializer(),
                            hideMobile
                        )
                        seen = seen or 1
                    }
                    1 -> {
                        album = dec.decodeSerializableElement(
                            descriptor,
                            1,
                            WidgetMediaAlbumResponseSerializer,
                            album
                        )
                        seen = seen or 2
                    }
                    2 -> {
                        media = dec.decodeSerializableElement(
                            descriptor,
                            2,
                            typeArgsList[2].value as DeserializationStrategy<List<*>>,
                            media
                        )
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // 6 is the mask of the required elements (album 2 plus media 4). For example, input with
        // only _hideMobile and album gives seen 3; 3 and 6 leaves bit 4 unset, so _media is
        // reported missing before any cast runs.
        throwMissingFieldException(seen, 6, descriptor)
        // _hideMobile falls back to null when it was absent. The casts on album and media depend
        // on the required-field check above having passed.
        return MediaWidgetSettingsResponse(
            _hideMobile = if (seen and 1 != 0) hideMobile else null,
            album = album as WidgetMediaAlbumResponse,
            _media = media as List<WidgetMediaFileResponse>,
        )
    }

    override fun serialize(encoder: Encoder, value: MediaWidgetSettingsResponse) {
        val enc = encoder.beginStructure(descriptor)
        writeSelf(
            value,
            enc,
            descriptor
        )
        enc.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: MediaWidgetSettingsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // The flag is written only when it is non-null or when the encoder asks for defaults.
        // album and _media follow without a condition because they are required.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value._hideMobile != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Boolean>, value._hideMobile)
        }
        output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<WidgetMediaAlbumResponse>, value.album)
        output.encodeSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<List<WidgetMediaFileResponse>>, value._media)
    }
}
