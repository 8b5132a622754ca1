/*
 * Converts NotificationTargetParamsResponse to and from a structure of thirteen optional, nullable
 * string elements. Decoding fills thirteen holders and a bit mask, with one bit per element, from
 * either an ordered pass or an index loop. It then builds the response, leaving every element it
 * did not read as null. Encoding writes each property in descriptor order but skips null ones
 * unless the encoder asks for default values. The element order in the descriptor fixes the
 * indices 0 to 12 that the decoder branches, the mask bits and writeSelf all rely on.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.NotificationTargetParamsResponse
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
object NotificationTargetParamsResponseSerializer :
    GeneratedSerializer<NotificationTargetParamsResponse> {
    /**
     * Every element is optional, so input that leaves out any or all of these keys still decodes.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.NotificationTargetParamsResponse") {
            element("id", childSerializers()[0].descriptor, isOptional = true)
            element("appId", childSerializers()[1].descriptor, isOptional = true)
            element("appKey", childSerializers()[2].descriptor, isOptional = true)
            element("appSlug", childSerializers()[3].descriptor, isOptional = true)
            element("senderId", childSerializers()[4].descriptor, isOptional = true)
            element("senderSlug", childSerializers()[5].descriptor, isOptional = true)
            element("senderType", childSerializers()[6].descriptor, isOptional = true)
            element("parentId", childSerializers()[7].descriptor, isOptional = true)
            element("libraryId", childSerializers()[8].descriptor, isOptional = true)
            element("subCommentId", childSerializers()[9].descriptor, isOptional = true)
            element("parentTargetId", childSerializers()[10].descriptor, isOptional = true)
            element("parentTargetType", childSerializers()[11].descriptor, isOptional = true)
            element("parentTargetAppId", childSerializers()[12].descriptor, isOptional = true)
        } }

    /**
     * One nullable String serializer per element, in descriptor order. A new array is built on
     * each call, and writeSelf reads it by the same positions.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): NotificationTargetParamsResponse {
        val composite = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var index1 = 0
        // input1 holds element 0 and input13 holds element 12. Each one starts as null, which is
        // also the value left for an element the input omits.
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

        // Sequential mode reads all thirteen elements in order and sets index1 to 8191, which is
        // 2^13 − 1, so all thirteen low bits are set.
        if (composite.decodeSequentially()) {
            // decodeNullableSerializableElement takes the plain String serializer and handles a
            // null in the input itself, so an explicit null leaves the holder null.
            input1 = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer())
            input2 = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer())
            input3 = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer())
            input4 = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer())
            input5 = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer())
            input6 = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer())
            input7 = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer())
            input8 = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer())
            input9 = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer())
            input10 = composite.decodeNullableSerializableElement(descriptor, 9, String.serializer())
            input11 = composite.decodeNullableSerializableElement(descriptor, 10, String.serializer())
            input12 = composite.decodeNullableSerializableElement(descriptor, 11, String.serializer())
            input13 = composite.decodeNullableSerializableElement(descriptor, 12, String.serializer())
            index1 = 8191
        } else {
            // The flag ends the loop: DECODE_DONE clears it, and continue jumps back to the while
            // check, which then fails.
            var isProcessing = true

            while (isProcessing) {
                // Indices arrive in whatever order the input holds the elements. Each branch sets
                // the bit 1 shl index, so index 0 sets 1 and index 12 sets 4096.
                when (val input0 = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        isProcessing = false
                        continue
                    }

                    0 -> {
                        // Passing input1 as the previous value lets a format that meets the same
                        // key twice build on the value already read.
                        input1 =
                            composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), input1)
                        index1 = index1 or 1
                    }

                    1 -> {
                        input2 =
                            composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), input2)
                        // If the input holds only "appId" and "senderType", index1 ends as 2 or
                        // 64, which is 66.
                        index1 = index1 or 2
                    }

                    2 -> {
                        input3 =
                            composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), input3)
                        index1 = index1 or 4
                    }

                    3 -> {
                        input4 =
                            composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), input4)
                        index1 = index1 or 8
                    }

                    4 -> {
                        input5 =
                            composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), input5)
                        // senderId is element 4, so its bit is 2^4, which is 16.
                        index1 = index1 or 16
                    }

                    5 -> {
                        input6 =
                            composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), input6)
                        index1 = index1 or 32
                    }

                    6 -> {
                        input7 =
                            composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), input7)
                        index1 = index1 or 64
                    }

                    7 -> {
                        input8 =
                            composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), input8)
                        index1 = index1 or 128
                    }

                    8 -> {
                        input9 =
                            composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), input9)
                        index1 = index1 or 256
                    }

                    9 -> {
                        input10 =
                            composite.decodeNullableSerializableElement(descriptor, 9, String.serializer(), input10)
                        index1 = index1 or 512
                    }

                    10 -> {
                        input11 =
                            composite.decodeNullableSerializableElement(descriptor, 10, String.serializer(), input11)
                        index1 = index1 or 1024
                    }

                    11 -> {
                        input12 =
                            composite.decodeNullableSerializableElement(descriptor, 11, String.serializer(), input12)
                        index1 = index1 or 2048
                    }

                    // Element 12 is the last one, with bit 4096. Once all thirteen branches have
                    // run, the mask equals 8191, the same value the sequential path sets.
                    12 -> {
                        input13 =
                            composite.decodeNullableSerializableElement(descriptor, 12, String.serializer(), input13)
                        index1 = index1 or 4096
                    }

                    else -> throw UnknownFieldException(input0)
                }
            }
        }

        // endStructure follows the last element read so the decoder can finish the structure.
        composite.endStructure(descriptor)

        // Each property takes its holder only when its mask bit is set, and null otherwise. For
        // the mask 66 example, appId and senderType are filled and the other eleven properties are
        // null.
        return NotificationTargetParamsResponse(
            id = if (index1 and 1 != 0) input1 else null,
            appId = if (index1 and 2 != 0) input2 else null,
            appKey = if (index1 and 4 != 0) input3 else null,
            appSlug = if (index1 and 8 != 0) input4 else null,
            senderId = if (index1 and 16 != 0) input5 else null,
            senderSlug = if (index1 and 32 != 0) input6 else null,
            senderType = if (index1 and 64 != 0) input7 else null,
            parentId = if (index1 and 128 != 0) input8 else null,
            libraryId = if (index1 and 256 != 0) input9 else null,
            subCommentId = if (index1 and 512 != 0) input10 else null,
            parentTargetId = if (index1 and 1024 != 0) input11 else null,
            parentTargetType = if (index1 and 2048 != 0) input12 else null,
            parentTargetAppId = if (index1 and 4096 != 0) input13 else null,
        )
    }

    /**
     * writeSelf runs between beginStructure and endStructure, the pairing the encoder expects
     * around element writes.
     */
    override fun serialize(encoder: Encoder, value: NotificationTargetParamsResponse) {
        val composite = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: NotificationTargetParamsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // A null property is written only when shouldEncodeElementDefault returns true for that
        // element. Otherwise only non-null properties reach the output.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.id != null) {
            // encodeNullableSerializableElement writes a null marker itself when the value is null
            // and hands a non-null value to the child serializer.
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String>, value.id)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.appId != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.appId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.appKey != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String>, value.appKey)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.appSlug != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String>, value.appSlug)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.senderId != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<String>, value.senderId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.senderSlug != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<String>, value.senderSlug)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.senderType != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<String>, value.senderType)
        }
        // parentId is element 7, matching bit 128 in the decoder.
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.parentId != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<String>, value.parentId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.libraryId != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<String>, value.libraryId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.subCommentId != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, serializers[9] as SerializationStrategy<String>, value.subCommentId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || value.parentTargetId != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, serializers[10] as SerializationStrategy<String>, value.parentTargetId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || value.parentTargetType != null) {
            output.encodeNullableSerializableElement(serialDesc, 11, serializers[11] as SerializationStrategy<String>, value.parentTargetType)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12) || value.parentTargetAppId != null) {
            // Element 12 is the last one written, so the output order follows the descriptor from
            // index 0 to 12.
            output.encodeNullableSerializableElement(serialDesc, 12, serializers[12] as SerializationStrategy<String>, value.parentTargetAppId)
        }
    }
}
