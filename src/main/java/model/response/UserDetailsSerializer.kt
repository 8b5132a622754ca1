/*
 * Converts UserDetails to and from a structure of six elements: id, slug, displayName,
 * displayNameInitials, imageUrls and color, at indices 0 to 5. Every element is nullable yet
 * marked required, so a key must be present even when its value is null. deserialize collects
 * values into untyped locals and a six-bit presence mask, checks the mask, then casts the locals
 * into the constructor. serialize writes all six in the same order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object UserDetailsSerializer : GeneratedSerializer<UserDetails> {
    override val descriptor: SerialDescriptor
    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.UserDetails", this, 6)
        serialDesc.addElement("id", false)
        serialDesc.addElement("slug", false)
        serialDesc.addElement("displayName", false)
        serialDesc.addElement("displayNameInitials", false)
        // imageUrls is the only non-string element, and every method handles it with the
        // ImageUrls2 serializer.
        serialDesc.addElement("imageUrls", false)
        serialDesc.addElement("color", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            ImageUrls2.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): UserDetails {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // The locals are typed Any? and start at null, so an element that is never read stays null
        // until the mask check rejects it. The casts on return restore the types.
        var color: Any? = null
        var imageUrls: Any? = null
        var displayNameInitials: Any? = null
        var displayName: Any? = null
        var slug: Any? = null
        var id: Any? = null
        // one bit per decoded element
        var seen = 0
        // Sequential decoding reads indices 0 to 5 in order with no previous value and sets all
        // six bits at once, since 63 is binary 111111.
        if (composite.decodeSequentially()) {
            id = composite.decodeNullableSerializableElement(desc, 0, String.serializer(), null)
            slug = composite.decodeNullableSerializableElement(desc, 1, String.serializer(), null)
            displayName = composite.decodeNullableSerializableElement(desc, 2, String.serializer(), null)
            displayNameInitials = composite.decodeNullableSerializableElement(desc, 3, String.serializer(), null)
            imageUrls = composite.decodeNullableSerializableElement(desc, 4, ImageUrls2.serializer(), null)
            color = composite.decodeNullableSerializableElement(desc, 5, String.serializer(), null)
            seen = 63
        } else {
            var reading = true
            while (reading) {
                val decodeElementIndex = composite.decodeElementIndex(desc)
                when (decodeElementIndex) {
                    -1 -> reading = false
                    0 -> {
                        // The current value is passed in as the previous one, so on a repeated key
                        // the element serializer has the earlier value available.
                        id = composite.decodeNullableSerializableElement(desc, 0, String.serializer(), id)
                        seen = seen or 1
                    }
                    1 -> {
                        slug = composite.decodeNullableSerializableElement(desc, 1, String.serializer(), slug)
                        seen = seen or 2
                    }
                    2 -> {
                        displayName = composite.decodeNullableSerializableElement(desc, 2, String.serializer(), displayName)
                        seen = seen or 4
                    }
                    3 -> {
                        displayNameInitials = composite.decodeNullableSerializableElement(desc, 3, String.serializer(), displayNameInitials)
                        seen = seen or 8
                    }
                    4 -> {
                        imageUrls = composite.decodeNullableSerializableElement(desc, 4, ImageUrls2.serializer(), imageUrls)
                        // The bits run 1, 2, 4, 8, 0x10 and 0x20 for indices 0 to 5, and 0x10 is
                        // 16.
                        seen = seen or 0x10
                    }
                    5 -> {
                        color = composite.decodeNullableSerializableElement(desc, 5, String.serializer(), color)
                        seen = seen or 0x20
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        composite.endStructure(desc)
        // all elements are required
        if ((seen and 63) != 63) {
            // Example: input without color gives seen = 1+2+4+8+16 = 31. Since 31 and 63 is 31,
            // the exception reports color as missing.
            throwMissingFieldException(seen, 63, desc)
        }
        // An explicit null in the input passes the check, because the bit is set when the key is
        // read, and it reaches the constructor as null.
        return UserDetails(id as String?, slug as String?, displayName as String?, displayNameInitials as String?, imageUrls as ImageUrls2?, color as String?)
    }

    override fun serialize(encoder: Encoder, obj: UserDetails) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Null fields are still written as explicit nulls, which keeps every key present for the
        // required-element check when the output is decoded.
        output.encodeNullableSerializableElement(desc, 0, String.serializer(), obj.id)
        output.encodeNullableSerializableElement(desc, 1, String.serializer(), obj.slug)
        output.encodeNullableSerializableElement(desc, 2, String.serializer(), obj.displayName)
        output.encodeNullableSerializableElement(desc, 3, String.serializer(), obj.displayNameInitials)
        output.encodeNullableSerializableElement(desc, 4, ImageUrls2.serializer(), obj.imageUrls)
        output.encodeNullableSerializableElement(desc, 5, String.serializer(), obj.color)
        output.endStructure(desc)
    }
}
