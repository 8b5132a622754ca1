/*
 * Reads and writes ImageUrls with kotlinx.serialization as two nullable string elements: "cover",
 * which is optional, and "avatar", which the descriptor marks as required. serialize writes cover
 * only when it is non-null or the format asks for defaults, and always writes avatar. deserialize
 * takes either the sequential or the indexed path and records each element it read as one bit in
 * seenElements. Before calling the named-argument ImageUrls constructor, it turns every unread
 * field into null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer

import com.quaranix.messenger.android.io.model.receive.ImageUrls
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ImageUrlsSerializer : GeneratedSerializer<ImageUrls> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.ImageUrls", this, 2).apply {
            // Element 0 is "cover"; true makes its key optional in the input.
            addElement("cover", true)
            // Element 1 is "avatar"; false marks it as required in the descriptor.
            addElement("avatar", false)
        }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ImageUrls) {
        val output = encoder.beginStructure(descriptor)
        // "cover" is optional and only written when it differs from its default
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.cover != null)
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.cover
            )
        // avatar is written even when it is null, so the output always carries the key, possibly
        // as an explicit null.
        output.encodeNullableSerializableElement(
            descriptor,
            1,
            String.serializer(),
            value.avatar
        )
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ImageUrls {
        val input = decoder.beginStructure(descriptor)
        var cover: String? = null
        // bit mask of the elements that were read
        var seenElements = 0
        var avatar: String? = null
        // On the sequential path, both elements are read in index order and both bits are set,
        // giving a mask of 3.
        if (input.decodeSequentially()) {
            cover =
                    input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        cover
                    )
            seenElements = seenElements or 1
            avatar =
                    input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        avatar
                    )
            seenElements = seenElements or 2
        } else {
            loop@ while(true) {
                // The indexed path accepts keys in any order; a repeated key overwrites the
                // earlier value, and an index outside 0 and 1 throws UnknownFieldException.
                when(val index = input.decodeElementIndex(descriptor)) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        cover =
                                input.decodeNullableSerializableElement(
                                    descriptor,
                                    0,
                                    String.serializer(),
                                    cover
                                )
                        seenElements = seenElements or 1
                    }
                    1 -> {
                        avatar =
                                input.decodeNullableSerializableElement(
                                    descriptor,
                                    1,
                                    String.serializer(),
                                    avatar
                                )
                        seenElements = seenElements or 2
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // Example: input holding only "avatar" leaves the mask at 2, so cover is null and avatar
        // keeps its decoded value; an empty object gives 0, and both fields are null.
        return ImageUrls(
            cover = if (seenElements and 1 != 0) cover else null,
            avatar = if (seenElements and 2 != 0) avatar else null,
        )
    }

    /**
     * The order here must follow the descriptor indices, cover at 0 and avatar at 1.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable
    )
}
