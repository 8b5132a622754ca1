package app.serializers

import com.quaranix.messenger.android.io.model.receive.FileResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for FileResponse whose two fields are optional and nullable, so an empty object
 * decodes with both left null.
 */
object FileResponseSerializer : GeneratedSerializer<FileResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quaranix.messenger.android.io.model.receive.FileResponse",
        FileResponseSerializer,
        2
    ).apply {
        // Optional elements may be absent from input; their mask bits then stay clear and the
        // model falls back to its defaults.
        addElement("fileId", isOptional = true)
        addElement("senderId", isOptional = true)
    }

    /**
     * Nullable wrappers allow an explicit JSON null as well as a string for each field.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable
    )

    override fun serialize(encoder: Encoder, value: FileResponse) {
        val output = encoder.beginStructure(descriptor)
            FileResponse.`write$Self$app_6_58_0_wlRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): FileResponse {
        val input = decoder.beginStructure(descriptor)
        var flag = 0
        var fileId: String? = null
        var senderId: String? = null

        if (input.decodeSequentially()) {
            // Nullable decode returns null for an explicit null; the bit is still set because the
            // field was present.
            fileId = input.decodeNullableSerializableElement(
                descriptor,
                0,
                StringSerializer,
                null
            )
            flag = flag or 0x0001

            senderId = input.decodeNullableSerializableElement(
                descriptor,
                1,
                StringSerializer,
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
                        // The current value is passed as the previous one, so a duplicate key
                        // overwrites the earlier one.
                        fileId = input.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            StringSerializer,
                            fileId
                        )
                        flag = flag or 0x0001
                    }

                    1 -> {
                        senderId = input.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            StringSerializer,
                            senderId
                        )
                        flag = flag or 0x0002
                    }

                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }
        }

        // Mask example: only senderId in input gives flag 0x2, leaving fileId to the model
        // default.
        input.endStructure(descriptor)

        return FileResponse(
            flag,
            fileId,
            senderId,
            null
        )
    }
}
