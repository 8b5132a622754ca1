/*
 * Encodes and decodes Option as a structure of two optional, nullable strings, with id at index 0
 * and name at index 1. Serialization skips a null element unless the format asks for defaults to
 * be written. Decoding leaves any absent element null, so no presence mask or missing-field check
 * is needed. The descriptor, childSerializers and both directions must keep the same index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object OptionSerializer : GeneratedSerializer<Option> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.haiilo.mobile.shared.data.model.response.Option",
        this,
        2
    ).apply {
        addElement("id", true)
        addElement("name", true)
    }

    /**
     * Entries follow element index order, and each nullable entry matches an optional element.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, String.serializer().nullable)

    override fun serialize(encoder: Encoder, value: Option) {
        encoder.encodeStructure(descriptor) {
            // By default a null id is left out of the output. It is written as an explicit null
            // only when shouldEncodeElementDefault returns true for index 0.
            if (shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.name != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
            }
        }
    }

    override fun deserialize(decoder: Decoder): Option {
        return decoder.decodeStructure(descriptor) {
            var id: String? = null
            var name: String? = null
            if (decodeSequentially()) {
                // Sequential formats supply every element in declaration order.
                id = decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
                name = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            } else {
                // Keys may arrive in any order, and each one is matched by its descriptor index.
                // Any other index except DECODE_DONE is thrown as UnknownFieldException.
                loop@while (true) {
                    when (val i = decodeElementIndex(descriptor)) {
                        0 -> id = decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
                        1 -> name = decodeNullableSerializableElement(descriptor, 1, String.serializer(), name)
                        CompositeDecoder.DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
            // For {"name":"Sales"}, id is never set and the result is Option(null, "Sales"). For
            // {}, the result is Option(null, null).
            Option(id, name)
        }
    }
}
