/*
 * Converts ImageBlockResponse to and from a two-element structure: a required type string at index
 * 0 and a required data element at index 1. Reading and writing of data are handed to
 * ImageBlockDataSerializer. Reading sets bit 0x1 or 0x2 in a mask as each element arrives. After
 * closing the structure, it passes that mask to throwMissingFieldException along with 3, the value
 * of both bits together. Writing always emits both elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

import com.quaranix.messenger.android.io.persistence.data.ImageBlockDataResponse
import com.quaranix.messenger.android.io.persistence.data.ImageBlockResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object ImageBlockResponseSerializer : GeneratedSerializer<ImageBlockResponse> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.ImageBlockResponse") {
        element("type", String.serializer().descriptor)
        element("data", ImageBlockDataSerializer.descriptor)
    }

    override fun deserialize(decoder: Decoder): ImageBlockResponse {
        val desc: SerialDescriptor = descriptor
        val dec: CompositeDecoder = decoder.beginStructure(desc)
        var type: String? = null
        var data: ImageBlockDataResponse? = null

        // bit i is set once element i has been read
        var flags = 0

        // Decoders that report sequential decoding deliver both elements once and in order, so
        // both are read directly and flags reaches 3.
        if (dec.decodeSequentially()) {
            // sequential decoding protocol
            type = dec.decodeStringElement(desc, 0)
            flags = flags or 0x1
            data = dec.decodeSerializableElement(desc, 1, ImageBlockDataSerializer, data)
            flags = flags or 0x2
        }
        else {
            // Otherwise indices arrive in any order until DECODE_DONE. A repeated index replaces
            // the stored value, and any index other than 0 or 1 throws UnknownFieldException.
            loop@ while (true) {
                when (val index = dec.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        type = dec.decodeStringElement(desc, 0)
                        flags = flags or 0x1
                    }
                    1 -> {
                        data = dec.decodeSerializableElement(desc, 1, ImageBlockDataSerializer, data)
                        flags = flags or 0x2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(desc)
        throwMissingFieldException(flags, 3, descriptor)
        // The casts throw if either local is still null; for example, input carrying only data
        // leaves flags at 0x2 and type null.
        return ImageBlockResponse(
            type = type as String,
            data = data as ImageBlockDataResponse,
        )
    }

    /**
     * The serializer order matches the descriptor's indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), ImageBlockDataSerializer)
    }

    override fun serialize(encoder: Encoder, value: ImageBlockResponse) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)

        enc.encodeStringElement(desc, 0, value.type)
        enc.encodeSerializableElement(desc, 1, ImageBlockDataSerializer, value.data)
        enc.endStructure(desc)
    }
}
