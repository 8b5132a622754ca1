/*
 * Converts UpdateUserRequest to and from a structure of four elements: three optional nullable
 * strings for first name, last name and email, and a required properties map. Decoding sets one
 * bit of seen1 per element read, checks that properties was present, and substitutes an empty
 * string for each name or email that never appeared. Encoding mirrors that default: it leaves out
 * any of the three strings equal to the empty string unless the format asks for defaults, and it
 * always writes properties.
 */
package app.messenger.serializers

import com.quaranix.messenger.android.io.model.send.UpdateUserRequest
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import app.serializers.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object UpdateUserRequestSerializer : GeneratedSerializer<UpdateUserRequest> {
    /**
     * Entry 3 holds the serializer for the properties map, whose values are nullable strings. It
     * is resolved on first access.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<Map<String, String?>>() },
    )


    /**
     * The serial names are lowercase (firstname, lastname), unlike the property names used in
     * deserialize. Indices 0 to 2 are optional and index 3 is required.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.send.UpdateUserRequest") {
            element("firstname", childSerializers()[0].descriptor, isOptional = true)
            element("lastname", childSerializers()[1].descriptor, isOptional = true)
            element("email", childSerializers()[2].descriptor, isOptional = true)
            element("properties", childSerializers()[3].descriptor, isOptional = false)
        } }

    /**
     * The three strings are wrapped as nullable, so an explicit null in the input decodes to null
     * rather than to the empty-string default.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.Companion.serializer().nullable,
        String.Companion.serializer().nullable,
        String.Companion.serializer().nullable,
        modelChildSerializers[3].value,
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): UpdateUserRequest {
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var properties: Map<String, String>? = null
        var seen1 = 0
        val descriptor = descriptor
        val clazzSerializer = modelChildSerializers
        val composite = decoder.beginStructure(descriptor)
        // Sequential decoding reads all four elements in index order and marks all of them present
        // (0b1111).
        if (composite.decodeSequentially()) {
            firstName = composite.decodeNullableSerializableElement(descriptor, 0, String.Companion.serializer())
            lastName = composite.decodeNullableSerializableElement(descriptor, 1, String.Companion.serializer())
            email = composite.decodeNullableSerializableElement(descriptor, 2, String.Companion.serializer())
            properties = composite.decodeSerializableElement(
                descriptor,
                3,
                clazzSerializer[3].value as DeserializationStrategy<Map<String, String>>,
                null
            )
            seen1 = 0b1111
        } else {
            while(true) {
                // Elements may arrive in any order, and each one sets its own bit. Input with only
                // email and properties, for example, ends with seen1 = 0b1100.
                when(val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        firstName = composite.decodeNullableSerializableElement(descriptor, 0, String.Companion.serializer(), firstName)
                        seen1 = seen1 or 1
                    }
                    1 -> {
                        lastName = composite.decodeNullableSerializableElement(descriptor, 1, String.Companion.serializer(), lastName)
                        seen1 = seen1 or 0b10
                    }
                    2 -> {
                        email = composite.decodeNullableSerializableElement(descriptor, 2, String.Companion.serializer(), email)
                        seen1 = seen1 or 0b100
                    }
                    3 -> {
                        properties = composite.decodeSerializableElement(
                            descriptor,
                            3,
                            clazzSerializer[3].value as DeserializationStrategy<Map<String, String>>,
                            properties
                        )
                        seen1 = seen1 or 0b1000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // 8 is 0b1000, which is bit 3. properties is the one required element, so its bit is the
        // only one in the mask.
        throwMissingFieldException(seen1, 8, descriptor)
        // A name or email missing from the input becomes the empty string, while one present as
        // null stays null.
        return UpdateUserRequest(
            firstName = if (seen1 and 1 != 0) firstName else "",
            lastName = if (seen1 and 2 != 0) lastName else "",
            email = if (seen1 and 4 != 0) email else "",
            properties = properties as Map<String, String?>,
        )
    }

    override fun serialize(encoder: Encoder, value: UpdateUserRequest) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    /**
     * Each of the first three strings is skipped when it equals the empty string and the format
     * does not want defaults, which pairs with the empty-string default in deserialize. A null
     * value is not equal to the empty string, so it is written as null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: UpdateUserRequest, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.firstName != "") {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String>, value.firstName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.lastName != "") {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.lastName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.email != "") {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String>, value.email)
        }
        output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<Map<String, String?>>, value.properties)
    }
}
