package app.serializers

import com.quaranix.messenger.android.io.model.receive.NotificationTargetParamsResponse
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

object NotificationTargetParamsResponseSerializer :
    GeneratedSerializer<NotificationTargetParamsResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.quaranix.messenger.android.io.model.receive.NotificationTargetParamsResponse",
            this,
            13
        ).apply {
            // All thirteen elements are optional and nullable, so both a missing key and an
            // explicit null end as null, but only the explicit null sets its bit.
            addElement("id", true)
            addElement("appId", true)
            addElement("appKey", true)
            addElement("appSlug", true)
            addElement("senderId", true)
            addElement("senderSlug", true)
            addElement("senderType", true)
            addElement("parentId", true)
            addElement("libraryId", true)
            addElement("subCommentId", true)
            addElement("parentTargetId", true)
            addElement("parentTargetType", true)
            addElement("parentTargetAppId", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): NotificationTargetParamsResponse {
        val composite = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var index1 = 0
        var input1: String? = null
        var input2: String? = null
        var input3: String? = null
        var input4: String? = null
        var input5: String? = null
        var input6: String? = null
        var input7: String? = null
        var input8: String? = null
        var input9: String? = null
        var input10: String? = null
        var input11: String? = null
        var input12: String? = null
        var input13: String? = null

        if (composite.decodeSequentially()) {
            input1 = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer)
            input2 = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer)
            input3 = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer)
            input4 = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer)
            input5 = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer)
            input6 = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer)
            input7 = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer)
            input8 = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer)
            input9 = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer)
            input10 = composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer)
            input11 = composite.decodeNullableSerializableElement(descriptor, 10, StringSerializer)
            input12 = composite.decodeNullableSerializableElement(descriptor, 11, StringSerializer)
            input13 = composite.decodeNullableSerializableElement(descriptor, 12, StringSerializer)
            // 8191 is 2^13 - 1, the low thirteen bits set, one per element, since sequential mode
            // reads every element in declaration order.
            index1 = 8191
        } else {
            // The flag stops the loop on DECODE_DONE; continue skips to the condition check, which
            // then exits.
            var isProcessing = true

            while (isProcessing) {
                when (val input0 = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        isProcessing = false
                        continue
                    }

                    0 -> {
                        input1 =
                            composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, input1)
                        // Element i sets bit 2^i: index 0 sets 1, index 12 sets 4096; e.g. only id
                        // and parentTargetAppId read gives 4097.
                        index1 = index1 or 1
                    }

                    1 -> {
                        input2 =
                            composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, input2)
                        index1 = index1 or 2
                    }

                    2 -> {
                        input3 =
                            composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, input3)
                        index1 = index1 or 4
                    }

                    3 -> {
                        input4 =
                            composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, input4)
                        index1 = index1 or 8
                    }

                    4 -> {
                        input5 =
                            composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, input5)
                        index1 = index1 or 16
                    }

                    5 -> {
                        input6 =
                            composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, input6)
                        index1 = index1 or 32
                    }

                    6 -> {
                        input7 =
                            composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer, input7)
                        index1 = index1 or 64
                    }

                    7 -> {
                        input8 =
                            composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer, input8)
                        index1 = index1 or 128
                    }

                    8 -> {
                        input9 =
                            composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer, input9)
                        index1 = index1 or 256
                    }

                    9 -> {
                        input10 =
                            composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer, input10)
                        index1 = index1 or 512
                    }

                    10 -> {
                        input11 =
                            composite.decodeNullableSerializableElement(descriptor, 10, StringSerializer, input11)
                        index1 = index1 or 1024
                    }

                    11 -> {
                        input12 =
                            composite.decodeNullableSerializableElement(descriptor, 11, StringSerializer, input12)
                        index1 = index1 or 2048
                    }

                    12 -> {
                        input13 =
                            composite.decodeNullableSerializableElement(descriptor, 12, StringSerializer, input13)
                        index1 = index1 or 4096
                    }

                    else -> throw UnknownFieldException(input0)
                }
            }
        }

        // endStructure runs only after the loop has consumed every key, so the decoder is at the
        // object's end before construction.
        composite.endStructure(descriptor)

        // Arguments follow declaration order after the mask; reordering elements would require
        // changing the descriptor, the bits and this call together.
        return NotificationTargetParamsResponse(
            index1,
            input1,
            input2,
            input3,
            input4,
            input5,
            input6,
            input7,
            input8,
            input9,
            input10,
            input11,
            input12,
            input13,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: NotificationTargetParamsResponse) {
        val composite = encoder.beginStructure(descriptor)
        // write$Self decides per element whether an optional value is written, so the encode side
        // does not mirror the mask logic above.
        NotificationTargetParamsResponse.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
