/*
 * Maps VideoPreviewResponse to and from a structure of ten elements. id, type and position are
 * required and non-null; the other seven are optional and nullable. Required elements go through
 * the primitive string and int element calls, and optional ones go through the nullable
 * serializable calls. Decoding records each element in a bit mask, passes it with the required
 * mask 7 to throwMissingFieldException, and turns absent optional elements into null. Encoding
 * always writes the three required elements, and writes the others only when they are non-null or
 * when defaults are requested.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object VideoPreviewResponseSerializer: GeneratedSerializer<VideoPreviewResponse> {
    /**
     * Only the first three elements are declared with isOptional = false. The order here fixes the
     * indices used in deserialize and writeSelf.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse") {
        element("id", childSerializers()[0].descriptor, isOptional = false)
        element("type", childSerializers()[1].descriptor, isOptional = false)
        element("position", childSerializers()[2].descriptor, isOptional = false)
        element("videoUrl", childSerializers()[3].descriptor, isOptional = true)
        element("width", childSerializers()[4].descriptor, isOptional = true)
        element("height", childSerializers()[5].descriptor, isOptional = true)
        element("url", childSerializers()[6].descriptor, isOptional = true)
        element("thumbnailUrl", childSerializers()[7].descriptor, isOptional = true)
        element("title", childSerializers()[8].descriptor, isOptional = true)
        element("description", childSerializers()[9].descriptor, isOptional = true)
    } }

    /**
     * The first three serializers are not nullable, matching the required elements. Indices 3 to 9
     * are wrapped in nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            String.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,

        )}

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): VideoPreviewResponse {
        val input = decoder.beginStructure(descriptor)
        // bit mask of the elements that were present in the input
        var seen = 0
        // Start values for the required fields, replaced when their elements are decoded. Whether
        // each was decoded is tracked by bits 1, 2 and 4 of seen.
        var id: String = ""
        var type: String = ""
        var position: Int = 0
        // Optional fields start as null, which is the value they keep when their element is
        // absent.
        var videoUrl: String? = null
        var width: Int? = null
        var height: Int? = null
        var url: String? = null
        var thumbnailUrl: String? = null
        var title: String? = null
        var description: String? = null

        // A sequential format supplies every element in order, so all ten are read by index with
        // no previous value. seen is then set to 1023, with every bit from 0 to 9 set.
        if (input.decodeSequentially()) {
            id = input.decodeStringElement(descriptor, 0)
            type = input.decodeStringElement(descriptor, 1)
            position = input.decodeIntElement(descriptor, 2)
            videoUrl = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            width = input.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), null)
            height = input.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), null)
            url = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), null)
            thumbnailUrl = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), null)
            title = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), null)
            description = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), null)
            seen = 1023
        } else {
            while (true) {
                // Indices arrive in input order until DECODE_DONE, and any index outside 0..9
                // throws UnknownFieldException. Required elements are read without a previous
                // value; optional ones pass the current local as the previous value.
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
                        // Index 2 sets bit 4. Together with bits 1 and 2, this makes up the
                        // required mask 7.
                        position = input.decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }

                    3 -> {
                        videoUrl = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), videoUrl)
                        seen = seen or 8
                    }

                    4 -> {
                        width = input.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), width)
                        // From index 4 on, bits are written in hex: 0x10 = 16, 0x20 = 32, up to
                        // 0x200 = 512 for description. These are the same values tested when the
                        // object is built.
                        seen = seen or 0x10
                    }

                    5 -> {
                        height = input.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), height)
                        seen = seen or 0x20
                    }

                    6 -> {
                        url = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), url)
                        seen = seen or 0x40
                    }

                    7 -> {
                        thumbnailUrl = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), thumbnailUrl)
                        seen = seen or 0x80
                    }

                    8 -> {
                        title = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), title)
                        seen = seen or 0x100
                    }

                    9 -> {
                        description = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), description)
                        seen = seen or 0x200
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }


        input.endStructure(descriptor)
        // 7 is 1 + 2 + 4, the bits of the required id, type and position, and it is checked after
        // endStructure and before the constructor. For example, input with id and position but no
        // type gives seen = 1 or 4 = 5, which lacks the bit 2 that marks type.
        throwMissingFieldException(seen, 7, descriptor)
        // Required fields are passed straight through. Each optional field takes its local only
        // when its bit is set. For example, seen = 7 or 64 = 71 keeps url and gives null for the
        // other six optional fields.
        return VideoPreviewResponse(
            id = id,
            type = type,
            position = position,
            videoUrl = if (seen and 8 != 0) videoUrl else null,
            width = if (seen and 16 != 0) width else null,
            height = if (seen and 32 != 0) height else null,
            url = if (seen and 64 != 0) url else null,
            thumbnailUrl = if (seen and 128 != 0) thumbnailUrl else null,
            title = if (seen and 256 != 0) title else null,
            description = if (seen and 512 != 0) description else null,
        )
    }

    /**
     * serialize wraps writeSelf in one beginStructure/endStructure pair, which writeSelf needs
     * because it only writes elements.
     */
    override fun serialize(encoder: Encoder, value: VideoPreviewResponse) {
        val output = encoder.beginStructure(descriptor)
        writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: VideoPreviewResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // The three required elements are written unconditionally, in index order 0, 1, 2. The
        // primitive encode calls used here match the ones on the decode side.
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.type)
        output.encodeIntElement(serialDesc, 2, value.position)
        // Every optional element follows the same rule: it is written when non-null or when
        // shouldEncodeElementDefault is true for that index. For example, a preview with only url
        // set emits elements 0, 1, 2 and 6 under an encoder that does not encode defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.videoUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String>, value.videoUrl)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.width != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<Int>, value.width)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.height != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<Int>, value.height)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.url != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<String>, value.url)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.thumbnailUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<String>, value.thumbnailUrl)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.title != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<String>, value.title)
        }
        // description is the last element: index 9, which is bit 0x200 when decoding.
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.description != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, serializers[9] as SerializationStrategy<String>, value.description)
        }
    }
}
