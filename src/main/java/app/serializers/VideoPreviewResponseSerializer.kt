package app.serializers

import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Elements 0 to 2 (id, type, position) are required; the other seven are optional and nullable.
 */
object VideoPreviewResponseSerializer: GeneratedSerializer<VideoPreviewResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse", this, 10).also {
        it.addElement("id", false)
        it.addElement("type", false)
        it.addElement("position", false)
        it.addElement("videoUrl", true)
        it.addElement("width", true)
        it.addElement("height", true)
        it.addElement("url", true)
        it.addElement("thumbnailUrl", true)
        it.addElement("title", true)
        it.addElement("description", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer,
            IntSerializer,
            StringSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,

        )}

    override fun deserialize(decoder: Decoder): VideoPreviewResponse {
        val input = decoder.beginStructure(descriptor)
        // bit mask of the elements that were present in the input
        var seen = 0
        // These placeholders are never returned as real data when the field is absent: a required
        // element with its bit clear makes the generated constructor throw a missing-field error.
        var id: String = ""
        var type: String = ""
        var position: Int = 0
        var videoUrl: String? = null
        var width: Int? = null
        var height: Int? = null
        var url: String? = null
        var thumbnailUrl: String? = null
        var title: String? = null
        var description: String? = null

        if (input.decodeSequentially()) {
            id = input.decodeStringElement(descriptor, 0)
            type = input.decodeStringElement(descriptor, 1)
            // Required elements are read with the primitive decode calls, so an explicit null in
            // the input fails instead of being accepted.
            position = input.decodeIntElement(descriptor, 2)
            videoUrl = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
            width = input.decodeNullableSerializableElement(descriptor, 4, IntSerializer, null)
            height = input.decodeNullableSerializableElement(descriptor, 5, IntSerializer, null)
            url = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, null)
            thumbnailUrl = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer, null)
            title = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, null)
            description = input.decodeNullableSerializableElement(descriptor, 9, StringSerializer, null)
            // 1023 sets bits 0 to 9, one for each of the ten elements.
            seen = 1023
        } else {
            while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        id = input.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }

                    1 -> {
                        type = input.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }

                    2 -> {
                        position = input.decodeIntElement(descriptor, 2)
                        // After id, type and position the low three bits give 0x7; the constructor
                        // checks these bits against the required set.
                        seen = seen or 4
                    }

                    3 -> {
                        videoUrl = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, videoUrl)
                        seen = seen or 8
                    }

                    4 -> {
                        width = input.decodeNullableSerializableElement(descriptor, 4, IntSerializer, width)
                        seen = seen or 0x10
                    }

                    5 -> {
                        height = input.decodeNullableSerializableElement(descriptor, 5, IntSerializer, height)
                        seen = seen or 0x20
                    }

                    6 -> {
                        url = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, url)
                        seen = seen or 0x40
                    }

                    7 -> {
                        thumbnailUrl = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer, thumbnailUrl)
                        seen = seen or 0x80
                    }

                    8 -> {
                        title = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, title)
                        seen = seen or 0x100
                    }

                    9 -> {
                        description = input.decodeNullableSerializableElement(descriptor, 9, StringSerializer, description)
                        seen = seen or 0x200
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }


        input.endStructure(descriptor)
        // The final null is the serialization-constructor marker argument.
        return VideoPreviewResponse(seen, id, type, position, videoUrl, width, height, url, thumbnailUrl, title, description, null)
    }

    override fun serialize(encoder: Encoder, value: VideoPreviewResponse) {
        val output = encoder.beginStructure(descriptor)
        VideoPreviewResponse.`write$Self$app_6_58_0_wlRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
