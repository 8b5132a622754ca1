/*
 * Reads and writes AppPermissionResponse as a structure of five optional nullable Boolean
 * elements: createPost, createArticle, publishArticle, comment and manage. The lazy descriptor
 * fixes their names and their indices 0 to 4. Deserialize and serialize address elements by those
 * same indices, so the descriptor order, the childSerializers array and both methods must stay
 * aligned. Decoding starts every field at null, so a key missing from the input gives a null
 * property instead of an error.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.AppPermissionResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

object AppPermissionResponseSerializer : GeneratedSerializer<AppPermissionResponse> {

    /**
     * Built on first access; each element takes its descriptor from the matching childSerializers
     * entry, so index 2 here is publishArticle and gets the nullable Boolean descriptor from array
     * slot 2.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.AppPermissionResponse") {
        element("createPost", childSerializers()[0].descriptor, isOptional = true)
        element("createArticle", childSerializers()[1].descriptor, isOptional = true)
        element("publishArticle", childSerializers()[2].descriptor, isOptional = true)
        element("comment", childSerializers()[3].descriptor, isOptional = true)
        element("manage", childSerializers()[4].descriptor, isOptional = true)
    } }

    /**
     * Every field is a nullable Boolean, so all five slots hold the same nullable wrapper.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer().nullable, Boolean.serializer().nullable, Boolean.serializer().nullable, Boolean.serializer().nullable, Boolean.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): AppPermissionResponse {
        val descriptor = descriptor
        var input = decoder.beginStructure(descriptor)
        var local0: Boolean? = null
        var local1: Boolean? = null
        var local2: Boolean? = null
        var local3: Boolean? = null
        var local4: Boolean? = null
        // Formats that supply all elements in order take this branch and read indices 0 to 4
        // straight through without asking for keys.
        if (input.decodeSequentially()) { // sequential decoding protocol
            local0 = input.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), local0)
            local1 = input.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), local1)
            local2 = input.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), local2)
            local3 = input.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), local3)
            local4 = input.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), local4)
        } else {
            // Otherwise the decoder reports which element comes next, so keys can arrive in any
            // order; for example manage then createPost fills local4 and then local0, and a
            // repeated key replaces the earlier Boolean.
            while (true) {
                val index = input.decodeElementIndex(descriptor)
                // DECODE_DONE leaves the loop, and any index outside 0 to 4 ends decoding with
                // UnknownFieldException.
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        local0 = input.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), local0)
                    }

                    1 -> {
                        local1 = input.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), local1)
                    }

                    2 -> {
                        local2 = input.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), local2)
                    }

                    3 -> {
                        local3 = input.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), local3)
                    }

                    4 -> {
                        local4 = input.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), local4)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The endStructure call pairs with the beginStructure call above and comes only after the
        // last element has been read.
        input.endStructure(descriptor)

        return AppPermissionResponse(
            createPost = local0,
            createArticle = local1,
            publishArticle = local2,
            comment = local3,
            manage = local4,
        )
    }

    /**
     * Writes all five elements in index order, null ones included, using the same indices as the
     * descriptor.
     */
    override fun serialize(encoder: Encoder, value: AppPermissionResponse) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        output.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.createPost)
        output.encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), value.createArticle)
        output.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.publishArticle)
        output.encodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), value.comment)
        output.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.manage)

        output.endStructure(descriptor)
    }
}
