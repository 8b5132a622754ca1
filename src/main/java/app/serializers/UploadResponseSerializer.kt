package app.serializers

import com.quaranix.messenger.android.io.model.receive.UploadResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for UploadResponse; uid, groupId and contentType are all required non-null strings.
 */
object UploadResponseSerializer : GeneratedSerializer<UploadResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quaranix.messenger.android.io.model.receive.UploadResponse",
        UploadResponseSerializer,
        3
    ).apply {
        // Indices 0 to 2 follow this order in childSerializers, the decode branches and the mask
        // bits 0x1, 0x2, 0x4.
        addElement("uid", isOptional = false)
        addElement("groupId", isOptional = false)
        addElement("contentType", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer
    )

    /**
     * Encoding order comes from the model's write method, not from this object.
     */
    override fun serialize(encoder: Encoder, value: UploadResponse) {
        val output = encoder.beginStructure(descriptor)
        UploadResponse.`write$Self$app_6_58_0_wlRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): UploadResponse {
        val input = decoder.beginStructure(descriptor)
        var flag = 0
        var uid: String? = null
        var groupId: String? = null
        var contentType: String? = null

        // Sequential mode sets all three bits, giving 0x7.
        if (input.decodeSequentially()) {
            uid = input.decodeStringElement(descriptor, 0)

            flag = flag or 0x0001

            groupId = input.decodeStringElement(descriptor, 1)

            flag = flag or 0x0002

            contentType = input.decodeStringElement(descriptor, 2)

            flag = flag or 0x0004
        } else {
            // Missing keys leave their bits clear; for example only uid and contentType yields
            // 0x5, which the model can report as groupId missing.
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
                        // Only indices 0 to 2 are valid for this descriptor.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }

        input.endStructure(descriptor)

        // The trailing null fills the model's extra constructor parameter.
        return UploadResponse(
            flag,
            uid,
            groupId,
            contentType,
            null
        )
    }
}
