/*
 * Reads and writes Category as a structure with two optional nullable String elements, id at index
 * 0 and name at index 1. The lazy descriptor, the childSerializers array, deserialize and
 * serialize all rely on that index order. A missing key leaves the matching property null, and an
 * unknown key causes UnknownFieldException.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.Category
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

object CategorySerializer : GeneratedSerializer<Category> {

    /**
     * Created on first use; both elements are optional, so input without id or name is accepted.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.Category") {
        element("id", childSerializers()[0].descriptor, isOptional = true)
        element("name", childSerializers()[1].descriptor, isOptional = true)
    } }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable, String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): Category {
        val descriptor = descriptor
        var input = decoder.beginStructure(descriptor)
        var local0: String? = null
        var local1: String? = null
        // Sequential formats deliver id and then name with no key lookup.
        if (input.decodeSequentially()) { // sequential decoding protocol
            local0 = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
            local1 = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
        } else {
            // Keyed input is read until DECODE_DONE; for example, input holding only a name key
            // sets local1 and leaves id null.
            while (true) {
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        local0 = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                    }

                    1 -> {
                        local1 = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure opened by beginStructure before the Category is built.
        input.endStructure(descriptor)

        return Category(
            id = local0,
            name = local1,
        )
    }

    /**
     * Emits id and name at indices 0 and 1, nulls included, in descriptor order.
     */
    override fun serialize(encoder: Encoder, value: Category) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)

        output.endStructure(descriptor)
    }
}
