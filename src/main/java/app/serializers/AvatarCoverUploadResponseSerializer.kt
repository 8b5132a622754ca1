/*
 * Converts an AvatarCoverUploadResponse to and from a structure of two optional, nullable string
 * elements: "avatar" at index 0 and "cover" at index 1. The lazily built descriptor takes each
 * element's descriptor from childSerializers, so the order of that array must match the indices
 * that deserialize and writeSelf use. When the decoder allows sequential decoding, decoding reads
 * both elements in order. Otherwise it loops over whatever indices arrive and records each one in
 * a bit mask. Encoding opens a structure and lets writeSelf decide which elements to emit.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.AvatarCoverUploadResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

/**
 * The opt-in is needed because GeneratedSerializer belongs to the library's internal serialization
 * API.
 */
@OptIn(InternalSerializationApi::class)
object AvatarCoverUploadResponseSerializer : GeneratedSerializer<AvatarCoverUploadResponse> { override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.AvatarCoverUploadResponse") {
    // Both elements are optional, so the input may leave out either key; an absent key ends up as
    // null through the seen mask in deserialize.
    element("avatar", childSerializers()[0].descriptor, isOptional = true)
    element("cover", childSerializers()[1].descriptor, isOptional = true)
} }

    /**
     * Array position is the element index: the descriptor reads the descriptors from it, and
     * writeSelf casts its entries by the same indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AvatarCoverUploadResponse {
        val struct = decoder.beginStructure(
            descriptor
        )
        var avatarUrl: String? = null
        var bannerUrl: String? = null
        // bit mask of the elements that were present in the input
        var seen: Int

        // In sequential mode the decoder supplies every element in index order, so both are read
        // directly and the mask is set to 3, which is bits 1 and 2.
        if (struct.decodeSequentially()) {
            avatarUrl = struct
                .decodeNullableSerializableElement(
                    descriptor,
                    0,
                    String.serializer(),
                    null
                )
            bannerUrl = struct.decodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                null
            )
            seen = 3
        } else {
            seen = 0
            loop@ while (true) {
                when (val index = struct.decodeElementIndex(
                    descriptor
                )) {
                    // DECODE_DONE means no keys remain. Any index other than 0 or 1 reaches the
                    // else branch and throws UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break@loop

                    0 -> {
                        avatarUrl = struct
                            .decodeNullableSerializableElement(
                                descriptor,
                                0,
                                String.serializer(),
                                avatarUrl
                            )
                        // Bit 1 marks avatar as present; bit 2 below does the same for cover.
                        seen = seen or 1
                    }

                    1 -> {
                        bannerUrl = struct
                            .decodeNullableSerializableElement(
                                descriptor,
                                1,
                                String.serializer(),
                                bannerUrl
                            )
                        seen = seen or 2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The structure is closed only after every element has been consumed.
        struct.endStructure(
            descriptor
        )

        // A value counts only if its bit is set. For example, seen = 2 means only cover arrived,
        // so avatar is null and cover takes the decoded string.
        return AvatarCoverUploadResponse(
            avatar = if (seen and 1 != 0) avatarUrl else null,
            cover = if (seen and 2 != 0) bannerUrl else null,
        )
    }

    override fun serialize(encoder: Encoder, value: AvatarCoverUploadResponse) {
        val struct = encoder.beginStructure(
            descriptor
        )
        writeSelf(
            value,
            struct,
            descriptor
        )
        struct.endStructure(
            descriptor
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: AvatarCoverUploadResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // An element is written when the format asks for defaults or the value is non-null. With
        // avatar null and defaults off, the avatar key is left out entirely.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.avatar != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String>, value.avatar)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.cover != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.cover)
        }
    }
}
