/*
 * Converts VideoPreviewResponse2 to and from a ten-element structure whose indices are fixed by
 * the descriptor below. serialize writes the six non-optional elements unconditionally and skips
 * videoUrl, url, thumbnailUrl and title when they are null, unless the format asks for defaults.
 * deserialize fills local variables either in a single ordered pass or by looping over element
 * indices. It sets one bit per index in a mask, then checks the mask against the required bits
 * before building the object. Adding, removing or reordering an element means updating the
 * descriptor, childSerializers, both branches of deserialize and the bit constants together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object VideoPreviewResponseSerializer : GeneratedSerializer<VideoPreviewResponse2> {
    /**
     * The second argument of each addElement is the optional flag; only indices 3, 6, 7 and 8 are
     * optional, which matches the null checks in serialize and the 567 mask in deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.VideoPreviewResponse", this, 10).apply {
            addElement("id", false)
            addElement("type", false)
            addElement("position", false)
            addElement("videoUrl", true)
            addElement("width", false)
            addElement("height", false)
            addElement("url", true)
            addElement("thumbnailUrl", true)
            addElement("title", true)
            addElement("description", false)
        }

    /**
     * Entries line up with the descriptor indices; width, height and description are nullable yet
     * required, so their values may be null but the elements themselves must be present.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),  // id
            String.serializer(),  // type
            Int.serializer(),     // position
            String.serializer().nullable,  // videoUrl
            Int.serializer().nullable,     // width
            Int.serializer().nullable,     // height
            String.serializer().nullable,  // url
            String.serializer().nullable,  // thumbnailUrl
            String.serializer().nullable,  // title
            String.serializer().nullable   // description
        )
    }

    override fun serialize(encoder: Encoder, value: VideoPreviewResponse2) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // Required non-null elements use the primitive encode calls directly, with no null
        // handling.
        compositeOutput.encodeStringElement(descriptor, 0, value.id)
        compositeOutput.encodeStringElement(descriptor, 1, value.type)
        compositeOutput.encodeIntElement(descriptor, 2, value.position)
        // An optional element is left out only when it is null and the format declines to encode
        // defaults. For example, videoUrl = null under such a format writes no videoUrl element,
        // and decoding that output leaves videoUrl null without tripping the required-field check.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.videoUrl != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer(),
                value.videoUrl
            )
        }
        // width, height and description are written even when null, since they are not optional
        // and deserialize would reject output lacking them.
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            4,
            Int.serializer(),
            value.width
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            5,
            Int.serializer(),
            value.height
        )
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 6) || value.url != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor, 6, String.serializer(), value.url
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 7) || value.thumbnailUrl != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor, 7, String.serializer(), value.thumbnailUrl
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 8) || value.title != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor, 8, String.serializer(), value.title
            )
        }
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            9,
            String.serializer(),
            value.description
        )
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): VideoPreviewResponse2 {
        val compositeInput = decoder.beginStructure(descriptor)
        var id: String? = null
        var type: String? = null
        // position starts at 0 only because an Int local needs a value; bit 0x4 in the required
        // mask ensures it was actually decoded before the object is built.
        var position = 0
        var videoUrl: String? = null
        var width: Int? = null
        var height: Int? = null
        var url: String? = null
        var thumbnailUrl: String? = null
        var title: String? = null
        var description: String? = null
        // One bit per element index that was present in the input
        var seen = 0

        // In sequential mode the decoder supplies every element in descriptor order, so all ten
        // are read and seen becomes 1023, which is ten one-bits (2^10 - 1).
        if (compositeInput.decodeSequentially()) {
            id = compositeInput.decodeStringElement(descriptor, 0)
            type = compositeInput.decodeStringElement(descriptor, 1)
            position = compositeInput.decodeIntElement(descriptor, 2)
            videoUrl = compositeInput.decodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer(),
                videoUrl
            )
            width = compositeInput.decodeNullableSerializableElement(
                descriptor,
                4,
                Int.serializer(),
                width
            )
            height = compositeInput.decodeNullableSerializableElement(
                descriptor,
                5,
                Int.serializer(),
                height
            )
            url = compositeInput.decodeNullableSerializableElement(
                descriptor,
                6,
                String.serializer(),
                url
            )
            thumbnailUrl = compositeInput.decodeNullableSerializableElement(
                descriptor,
                7,
                String.serializer(),
                thumbnailUrl
            )
            title = compositeInput.decodeNullableSerializableElement(
                descriptor,
                8,
                String.serializer(),
                title
            )
            description = compositeInput.decodeNullableSerializableElement(
                descriptor,
                9,
                String.serializer(),
                description
            )
            seen = 1023
        } else {
            loop@ while (true) {
                // Each branch records its index as bit 1 shl index; for example, index 5 sets
                // 0x20. Input holding only id, type and position leaves seen = 7 and fails the
                // required check. Any index above 9 throws UnknownFieldException.
                when (val index = compositeInput.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = compositeInput.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        type = compositeInput.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        position = compositeInput.decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }
                    // Optional elements set bits too, but their bits (0x8, 0x40, 0x80, 0x100) are
                    // not in the required mask, so absent ones simply stay null.
                    3 -> {
                        videoUrl = compositeInput.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            String.serializer(),
                            videoUrl
                        )
                        seen = seen or 0x8
                    }
                    4 -> {
                        // An explicit null for width still counts as present and sets 0x10, which
                        // is all the required check asks of this element.
                        width = compositeInput.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            Int.serializer(),
                            width
                        )
                        seen = seen or 0x10
                    }
                    5 -> {
                        height = compositeInput.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            Int.serializer(),
                            height
                        )
                        seen = seen or 0x20
                    }
                    6 -> {
                        url = compositeInput.decodeNullableSerializableElement(
                            descriptor,
                            6,
                            String.serializer(),
                            url
                        )
                        seen = seen or 0x40
                    }
                    7 -> {
                        thumbnailUrl = compositeInput.decodeNullableSerializableElement(
                            descriptor,
                            7,
                            String.serializer(),
                            thumbnailUrl
                        )
                        seen = seen or 0x80
                    }
                    8 -> {
                        title = compositeInput.decodeNullableSerializableElement(
                            descriptor,
                            8,
                            String.serializer(),
                            title
                        )
                        seen = seen or 0x100
                    }
                    9 -> {
                        description = compositeInput.decodeNullableSerializableElement(
                            descriptor,
                            9,
                            String.serializer(),
                            description
                        )
                        seen = seen or 0x200
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        compositeInput.endStructure(descriptor)
        // id, type, position, width, height and description are required
        if ((seen and 567) != 567) {
            // 567 is 0x237, bits 0, 1, 2, 4, 5 and 9; with width absent, seen and 567 gives 0x227,
            // and the exception names width.
            throwMissingFieldException(seen, 567, descriptor)
        }
        // The non-null assertions on id and type cannot fail here, because their bits passed the
        // check and decodeStringElement returns a non-null String.
        return VideoPreviewResponse2(
            id = id!!,
            type = type!!,
            position = position,
            videoUrl = videoUrl,
            width = width,
            height = height,
            url = url,
            thumbnailUrl = thumbnailUrl,
            title = title,
            description = description
        )
    }
}
