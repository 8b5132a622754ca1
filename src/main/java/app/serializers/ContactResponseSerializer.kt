package app.serializers

import com.quaranix.messenger.android.io.model.receive.ContactResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for ContactResponse with 21 elements, all declared optional; the order of the
 * descriptor, childSerializers and the bit mask must match index for index.
 */
object ContactResponseSerializer : GeneratedSerializer<ContactResponse> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ContactResponse", this, 21).apply {
            addElement("id", isOptional = true)
            addElement("displayName", isOptional = true)
            addElement("displayNameInitials", isOptional = true)
            addElement("firstname", isOptional = true)
            addElement("lastname", isOptional = true)
            addElement("typeName", isOptional = true)
            addElement("email", isOptional = true)
            addElement("active", isOptional = true)
            addElement("status", isOptional = true)
            addElement("color", isOptional = true)
            addElement("properties", isOptional = true)
            addElement("imageUrls", isOptional = true)
            addElement("externalWorkspaceMember", isOptional = true)
            addElement("globalPermissions", isOptional = true)
            addElement("slug", isOptional = true)
            addElement("tenant", isOptional = true)
            addElement("termsAcceptance", isOptional = true)
            addElement("updatedId", isOptional = true)
            addElement("language", isOptional = true)
            addElement("isTemporaryPassword", isOptional = true)
            addElement("hasMessagingPermission", isOptional = true)
        }

    /**
     * Nullability here follows the property types: id, displayName, displayNameInitials, language
     * and hasMessagingPermission are non-null, and so is globalPermissions at index 13.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Indexes 10 (properties) and 13 (globalPermissions) come from the class's lazy
        // $childSerializers; the other entries are built here.
        val lazySerializers = ContactResponse.`$childSerializers`
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            (lazySerializers[10].value as KSerializer<Any>).nullable,
            ContactImageUrlsSerializer.nullable,
            Boolean.serializer().nullable,
            lazySerializers[13].value, /* XXX: Always a list, but never nullable! */
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            String.serializer(),
            Boolean.serializer().nullable,
            Boolean.serializer()
        )
    }

    /**
     * Every local starts as null except hasMessagingPermission, which starts as false; an absent
     * key leaves these values in place and clears its bit in seen.
     */
    override fun deserialize(decoder: Decoder): ContactResponse {
        var id: String? = null
        var displayName: String? = null
        var displayNameInitials: String? = null
        var firstname: String? = null
        var lastname: String? = null
        var typeName: String? = null
        var email: String? = null
        var active: Boolean? = null
        var status: String? = null
        var color: String? = null
        var properties: Map<String, String>? = null
        var imageUrls: ContactImageUrlsResponse? = null
        var externalWorkspaceMember: Boolean? = null
        var globalPermissions: List<String>? = null
        var slug: String? = null
        var tenant: String? = null
        var termsAcceptance: String? = null
        var updatedId: Long? = null
        var language: String? = null
        var temporaryPassword: Boolean? = null
        // The false start value only stands in until bit 20 is read; if the key is absent, the
        // constructor sees bit 20 clear.
        var hasMessagingPermission = false
        /* Bit mask of the elements that were read */
        var seen = 0

        val composite = decoder.beginStructure(descriptor)
        val lazySerializers = ContactResponse.`$childSerializers`

        // In sequential mode all 21 elements are read in descriptor order and seen is set to
        // 2097151, which is 2^21 - 1, one bit for each element 0..20.
        if (composite.decodeSequentially()) {
            // id, displayName, displayNameInitials and language are read as non-null strings, so
            // an explicit JSON null for them fails decoding.
            id = composite.decodeStringElement(descriptor, 0)
            displayName = composite.decodeStringElement(descriptor, 1)
            displayNameInitials = composite.decodeStringElement(descriptor, 2)
            firstname = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), firstname)
            lastname = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), lastname)
            typeName = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), typeName)
            email = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), email)
            active = composite.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), active)
            status = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), status)
            color = composite.decodeNullableSerializableElement(descriptor, 9, String.serializer(), color)
            properties = composite.decodeNullableSerializableElement(descriptor, 10, lazySerializers[10].value as DeserializationStrategy<Map<String, String>?>, properties)
            imageUrls = composite.decodeNullableSerializableElement(descriptor, 11, ContactImageUrlsSerializer, imageUrls)
            externalWorkspaceMember = composite.decodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), externalWorkspaceMember)
            // globalPermissions uses decodeSerializableElement, not the nullable form, so a JSON
            // null here is rejected while an absent key leaves it null.
            globalPermissions = composite.decodeSerializableElement(descriptor, 13, lazySerializers[13].value as DeserializationStrategy<List<String>>, globalPermissions)
            slug = composite.decodeNullableSerializableElement(descriptor, 14, String.serializer(), slug)
            tenant = composite.decodeNullableSerializableElement(descriptor, 15, String.serializer(), tenant)
            termsAcceptance = composite.decodeNullableSerializableElement(descriptor, 16, String.serializer(), termsAcceptance)
            updatedId = composite.decodeNullableSerializableElement(descriptor, 17, Long.serializer(), updatedId)
            language = composite.decodeStringElement(descriptor, 18)
            temporaryPassword = composite.decodeNullableSerializableElement(descriptor, 19, Boolean.serializer(), temporaryPassword)
            // hasMessagingPermission is read as a primitive boolean and cannot be null.
            hasMessagingPermission = composite.decodeBooleanElement(descriptor, 20)
            seen = 2097151

        } else {
            var flag = true
            while (flag) {
                // In the keyed path elements can arrive in any order; each one ORs in bit 1 shl
                // index, for example index 13 sets 0x2000.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        id = composite.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        displayName = composite.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        displayNameInitials = composite.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        firstname = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), firstname)
                        seen = seen or 8
                    }
                    4 -> {
                        lastname = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), lastname)
                        // From index 4 on the masks are written in hex: 0x10 = 16 = 1 shl 4.
                        seen = seen or 0x10
                    }
                    5 -> {
                        typeName = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), typeName)
                        seen = seen or 0x20
                    }
                    6 -> {
                        email = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), email)
                        seen = seen or 0x40
                    }
                    7 -> {
                        active = composite.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), active)
                        seen = seen or 0x80
                    }
                    8 -> {
                        status = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), status)
                        seen = seen or 0x100
                    }
                    9 -> {
                        color = composite.decodeNullableSerializableElement(descriptor, 9, String.serializer(), color)
                        seen = seen or 0x200
                    }
                    10 -> {
                        properties = composite.decodeNullableSerializableElement(descriptor, 10, lazySerializers[10].value as DeserializationStrategy<Map<String, String>?>, properties)
                        seen = seen or 0x400
                    }
                    11 -> {
                        imageUrls = composite.decodeNullableSerializableElement(descriptor, 11, ContactImageUrlsSerializer, imageUrls)
                        seen = seen or 0x800
                    }
                    12 -> {
                        externalWorkspaceMember = composite.decodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), externalWorkspaceMember)
                        seen = seen or 0x1000
                    }
                    13 -> {
                        // The current value is passed as the previous value, so a repeated key is
                        // decoded again and the later occurrence is what is kept.
                        globalPermissions = composite.decodeSerializableElement(descriptor, 13, lazySerializers[13].value as DeserializationStrategy<List<String>>, globalPermissions)
                        seen = seen or 0x2000
                    }
                    14 -> {
                        slug = composite.decodeNullableSerializableElement(descriptor, 14, String.serializer(), slug)
                        seen = seen or 0x4000
                    }
                    15 -> {
                        tenant = composite.decodeNullableSerializableElement(descriptor, 15, String.serializer(), tenant)
                        seen = seen or 0x8000
                    }
                    16 -> {
                        termsAcceptance = composite.decodeNullableSerializableElement(descriptor, 16, String.serializer(), termsAcceptance)
                        seen = seen or 0x10000
                    }
                    17 -> {
                        updatedId = composite.decodeNullableSerializableElement(descriptor, 17, Long.serializer(), updatedId)
                        seen = seen or 0x20000
                    }
                    18 -> {
                        language = composite.decodeStringElement(descriptor, 18)
                        seen = seen or 0x40000
                    }
                    19 -> {
                        temporaryPassword = composite.decodeNullableSerializableElement(descriptor, 19, Boolean.serializer(), temporaryPassword)
                        seen = seen or 0x80000
                    }
                    20 -> {
                        hasMessagingPermission = composite.decodeBooleanElement(descriptor, 20)
                        // Bit 0x100000 = 1 shl 20 is the highest bit; the full mask with all bits
                        // set is 0x1FFFFF = 2097151.
                        seen = seen or 0x100000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // endStructure runs only after the loop ends on DECODE_DONE; an unknown index throws first
        // and skips it.
        composite.endStructure(descriptor)

        // Arguments follow the constructor order: mask first, then the 21 fields in descriptor
        // order, then a trailing null for the constructor's final parameter.
        return ContactResponse(
            seen,
            id,
            displayName,
            displayNameInitials,
            firstname,
            lastname,
            typeName,
            email,
            active,
            status,
            color,
            properties,
            imageUrls,
            externalWorkspaceMember,
            globalPermissions,
            slug,
            tenant,
            termsAcceptance,
            updatedId,
            language,
            temporaryPassword,
            hasMessagingPermission,
            null
        )
    }

    /**
     * Encoding delegates to ContactResponse.write$Self, which decides per element what gets
     * written; this method only opens and closes the structure.
     */
    override fun serialize(encoder: Encoder, value: ContactResponse) {
        val composite = encoder.beginStructure(descriptor)

        ContactResponse.`write$Self`(value, composite, descriptor)

        composite.endStructure(descriptor)
    }
}
