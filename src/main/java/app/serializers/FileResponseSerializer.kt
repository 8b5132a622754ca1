/*
 * Converts FileResponse to and from kotlinx.serialization formats, treating both of its nullable
 * string properties as optional elements that default to null. serialize delegates to writeSelf,
 * which leaves out any element that is null unless the format asks for defaults. deserialize fills
 * locals and a seen-bit mask from either a sequential or an indexed read, then substitutes null
 * for anything not seen. No field is required, so an empty object decodes with both properties
 * null.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.FileResponse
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
object FileResponseSerializer : GeneratedSerializer<FileResponse> {
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.FileResponse") {
        element("fileId", childSerializers()[0].descriptor, isOptional = true)
        element("senderId", childSerializers()[1].descriptor, isOptional = true)
    } }

    /**
     * Both entries are nullable, so the elements accept an explicit null as well as a string.
     * Their order must match the element indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun serialize(encoder: Encoder, value: FileResponse) {
        val output = encoder.beginStructure(descriptor)
            writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): FileResponse {
        val input = decoder.beginStructure(descriptor)
        // Bit 0x1 marks fileId as read and 0x2 marks senderId. No missing-field check uses the
        // mask; it only chooses between the decoded value and the default.
        var flag = 0
        var fileId: String? = null
        var senderId: String? = null

        if (input.decodeSequentially()) {
            // Sequential reads start from null because each element is read exactly once.
            fileId = input.decodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                null
            )
            flag = flag or 0x0001

            senderId = input.decodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                null
            )
            flag = flag or 0x0002
        } else {
            loop@ while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }

                    0 -> {
                        // Passing the current value lets a format merge if the key repeats. An
                        // explicit null in the input decodes to null and still sets the bit.
                        fileId = input.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            fileId
                        )
                        flag = flag or 0x0001
                    }

                    1 -> {
                        senderId = input.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            senderId
                        )
                        flag = flag or 0x0002
                    }

                    else -> {
                        // Indices other than 0 and 1 are rejected.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }

        input.endStructure(descriptor)

        // Example: input holding only fileId "a" gives flag 1, so fileId is "a" and senderId falls
        // back to null.
        return FileResponse(
            fileId = if (flag and 1 != 0) fileId else null,
            senderId = if (flag and 2 != 0) senderId else null,
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: FileResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // A null property is the default and is skipped unless shouldEncodeElementDefault asks for
        // it. Because deserialize maps an omitted element back to null, a round trip restores the
        // same value.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.fileId != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String>, value.fileId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.senderId != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.senderId)
        }
    }
}
