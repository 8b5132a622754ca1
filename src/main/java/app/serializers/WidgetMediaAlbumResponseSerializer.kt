package app.serializers

import com.quaranix.messenger.android.io.model.receive.WidgetMediaAlbumResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Hand-written counterpart of a plugin serializer: element order here must match childSerializers
 * and the index numbers used in deserialize.
 */
object WidgetMediaAlbumResponseSerializer : GeneratedSerializer<WidgetMediaAlbumResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WidgetMediaAlbumResponse",
                this, 3).apply {
            // Every element is optional (true), so a payload with none of the three fields still
            // decodes, leaving them null.
            addElement("title", true)
            addElement("description", true)
            addElement("location", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): WidgetMediaAlbumResponse {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var title: String? = null
        var description: String? = null
        var location: String? = null
        // bit mask of the elements that were read
        var index: Int = 0
        // In sequential mode the decoder promises every element in descriptor order, so all three
        // are read and the mask is set to 7 (bits 1|2|4).
        if (compositeDecoder.decodeSequentially()) {
            // The previous value passed is null because nothing has been read yet.
            title = compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
                    StringSerializer, null)
            description = compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
                    StringSerializer, null)
            location = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
                    StringSerializer, null)
            index = 7
        } else {
            var flag: Boolean = true
            while (flag) {
                // Formats such as JSON yield elements in any order; -1 marks the end of the
                // object.
                val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)
                when (decodeElementIndex) {
                    -1 -> flag = false
                    0 -> {
                        title = compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
                                StringSerializer, title)
                        index = index or 1
                    }
                    1 -> {
                        description = compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
                                StringSerializer, description)
                        index = index or 2
                    }
                    2 -> {
                        location = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
                                StringSerializer, location)
                        index = index or 4
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask tells the constructor which fields were present; absent ones fall back to their
        // declared defaults.
        return WidgetMediaAlbumResponse(index, title, description, location, null)
    }

    override fun serialize(encoder: Encoder, value: WidgetMediaAlbumResponse) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        WidgetMediaAlbumResponse.`write$Self$app_6_58_0_wlRelease`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
