/*
 * Converts UploadResponse to and from kotlinx.serialization formats as three required string
 * elements: uid, groupId and contentType. serialize passes through writeSelf, which writes all
 * three in index order. deserialize reads them in order or by index into nullable locals and
 * records each in a three-bit mask. It throws if any element is missing, and only then builds the
 * result.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.UploadResponse
import kotlinx.serialization.KSerializer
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
object UploadResponseSerializer : GeneratedSerializer<UploadResponse> {
    /**
     * No element is optional, so the required mask checked in deserialize covers all three
     * indices.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.UploadResponse") {
        element("uid", childSerializers()[0].descriptor, isOptional = false)
        element("groupId", childSerializers()[1].descriptor, isOptional = false)
        element("contentType", childSerializers()[2].descriptor, isOptional = false)
    } }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer()
    )

    override fun serialize(encoder: Encoder, value: UploadResponse) {
        val output = encoder.beginStructure(descriptor)
        writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): UploadResponse {
        val input = decoder.beginStructure(descriptor)
        // Bit 0x1 marks uid as read, 0x2 groupId and 0x4 contentType.
        var flag = 0
        var uid: String? = null
        var groupId: String? = null
        var contentType: String? = null

        // In sequential mode the format promises all three elements in descriptor order, so every
        // bit ends up set.
        if (input.decodeSequentially()) {
            uid = input.decodeStringElement(descriptor, 0)

            flag = flag or 0x0001

            groupId = input.decodeStringElement(descriptor, 1)

            flag = flag or 0x0002

            contentType = input.decodeStringElement(descriptor, 2)

            flag = flag or 0x0004
        } else {
            // Indexed mode accepts any order. A repeated key overwrites the earlier string.
            loop@ while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }

                    0 -> {
                        uid = input.decodeStringElement(descriptor, 0)


                        flag = flag or 0x0001
                    }

                    1 -> {
                        groupId = input.decodeStringElement(descriptor, 1)


                        flag = flag or 0x0002
                    }

                    2 -> {
                        contentType = input.decodeStringElement(descriptor, 2)


                        flag = flag or 0x0004
                    }

                    else -> {
                        // Indices other than 0 to 2 fail the read.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }

        input.endStructure(descriptor)

        // 7 is 0b111, so every element is required. For example, input missing contentType leaves
        // flag at 3 and this throws.
        throwMissingFieldException(flag, 7, descriptor)
        // Past the check, all three locals were assigned from the input, which the non-null casts
        // rely on.
        return UploadResponse(
            uid = uid as String,
            groupId = groupId as String,
            contentType = contentType as String,
        )
    }

    /**
     * Nothing is skipped, because none of the elements has a default.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: UploadResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.uid)
        output.encodeStringElement(serialDesc, 1, value.groupId)
        output.encodeStringElement(serialDesc, 2, value.contentType)
    }
}
