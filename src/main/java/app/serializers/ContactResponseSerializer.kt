/*
 * Converts ContactResponse to and from any kotlinx.serialization format through 21 optional
 * elements. Each element's position fixes one index shared by the descriptor, childSerializers,
 * the decode branches, the bits of the seen mask and writeSelf, so all five must change together.
 * deserialize reads elements in whatever order the format yields and records each as bit (1 shl
 * index). After endStructure it substitutes a fixed default for every element not seen. writeSelf
 * skips an element equal to that same default unless the encoder asks for defaults, so an omitted
 * element reads back unchanged. The file-level suppressions and opt-in give access to
 * library-internal API such as UnknownFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.ContactResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.json.JsonElement
import model.response.ImageUrls2 as ImageUrls
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

/**
 * Singleton whose only state is the lazily built descriptor and the lazy serializer cells; both
 * are created once, on first use.
 */
@OptIn(InternalSerializationApi::class)
object ContactResponseSerializer : GeneratedSerializer<ContactResponse> {
    /**
     * Lazy cells indexed like the 21 descriptor elements, so the serializer<T>() lookups for the
     * generic types run only when a cell's value is first read. childSerializers and deserialize
     * take entries 10 and 13 from here for the map and list elements.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<Map<String, JsonElement?>>() },
        lazy { serializer<ImageUrls>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<List<String>>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<Long>() },
        lazy { serializer<String>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Boolean>() },
    )


    /**
     * Built on first access. Each element's index is its position in this list, and its descriptor
     * comes from the matching childSerializers entry, so reordering here without reordering
     * childSerializers, deserialize and writeSelf would mix up fields. Marking all 21 optional
     * tells formats that any element may be absent, which deserialize covers with defaults.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ContactResponse") {
            element("id", childSerializers()[0].descriptor, isOptional = true)
            element("displayName", childSerializers()[1].descriptor, isOptional = true)
            element("displayNameInitials", childSerializers()[2].descriptor, isOptional = true)
            element("firstname", childSerializers()[3].descriptor, isOptional = true)
            element("lastname", childSerializers()[4].descriptor, isOptional = true)
            element("typeName", childSerializers()[5].descriptor, isOptional = true)
            element("email", childSerializers()[6].descriptor, isOptional = true)
            element("active", childSerializers()[7].descriptor, isOptional = true)
            element("status", childSerializers()[8].descriptor, isOptional = true)
            element("color", childSerializers()[9].descriptor, isOptional = true)
            element("properties", childSerializers()[10].descriptor, isOptional = true)
            element("imageUrls", childSerializers()[11].descriptor, isOptional = true)
            element("externalWorkspaceMember", childSerializers()[12].descriptor, isOptional = true)
            element("globalPermissions", childSerializers()[13].descriptor, isOptional = true)
            element("slug", childSerializers()[14].descriptor, isOptional = true)
            element("tenant", childSerializers()[15].descriptor, isOptional = true)
            element("termsAcceptance", childSerializers()[16].descriptor, isOptional = true)
            element("updatedId", childSerializers()[17].descriptor, isOptional = true)
            element("language", childSerializers()[18].descriptor, isOptional = true)
            element("isTemporaryPassword", childSerializers()[19].descriptor, isOptional = true)
            element("hasMessagingPermission", childSerializers()[20].descriptor, isOptional = true)
        } }

    /**
     * Returns a new array on every call, one serializer per element index. The .nullable wrappers
     * mark which elements may carry an explicit null. Indices 0, 1, 2, 13, 18 and 20 are
     * non-nullable, matching the decodeStringElement, decodeSerializableElement and
     * decodeBooleanElement calls used for them.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = modelChildSerializers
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
     * Reads one structure into locals, then builds ContactResponse from them. The UNCHECKED_CAST
     * suppression covers the casts of the lazily resolved map and list serializers and of the
     * locals when passed to the constructor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ContactResponse {
        // Locals start as null and are trusted only when their bit in seen is set; the constructor
        // call below chooses between them and the defaults.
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
        var imageUrls: ImageUrls? = null
        var externalWorkspaceMember: Boolean? = null
        var globalPermissions: List<String>? = null
        var slug: String? = null
        var tenant: String? = null
        var termsAcceptance: String? = null
        var updatedId: Long? = null
        var language: String? = null
        var temporaryPassword: Boolean? = null
        // This false start value reaches the result only if element 20 was read; an absent element
        // yields true below.
        var hasMessagingPermission = false
        /* Bit mask of the elements that were read */
        var seen = 0

        // Opens the object. The matching endStructure after both branches runs before the result
        // is built, so the format can finish consuming the structure.
        val composite = decoder.beginStructure(descriptor)
        val lazySerializers = modelChildSerializers

        // Formats that answer true promise every element exactly once in declaration order, so the
        // indices are implied and no DECODE_DONE loop is needed.
        if (composite.decodeSequentially()) {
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
            globalPermissions = composite.decodeSerializableElement(descriptor, 13, lazySerializers[13].value as DeserializationStrategy<List<String>>, globalPermissions)
            slug = composite.decodeNullableSerializableElement(descriptor, 14, String.serializer(), slug)
            tenant = composite.decodeNullableSerializableElement(descriptor, 15, String.serializer(), tenant)
            termsAcceptance = composite.decodeNullableSerializableElement(descriptor, 16, String.serializer(), termsAcceptance)
            updatedId = composite.decodeNullableSerializableElement(descriptor, 17, Long.serializer(), updatedId)
            language = composite.decodeStringElement(descriptor, 18)
            temporaryPassword = composite.decodeNullableSerializableElement(descriptor, 19, Boolean.serializer(), temporaryPassword)
            hasMessagingPermission = composite.decodeBooleanElement(descriptor, 20)
            // Marks all 21 elements as read: 2097151 is (1 shl 21) - 1, with bits 0 through 20
            // set, so no default is applied.
            seen = 2097151

        } else {
            // Otherwise the format reports element indices in input order until DECODE_DONE. Each
            // branch decodes one element and sets bit (1 shl index); for example, index 17 sets
            // 0x20000 = 131072, the same bit tested for _updatedId below.
            var flag = true
            while (flag) {
                // An index outside 0..20 reaches the else branch and aborts decoding with
                // UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        // decodeStringElement returns a String, so id is non-null whenever bit 1
                        // is set, which the constructor's cast relies on. A repeated key simply
                        // overwrites the earlier value.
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
                        // The current value is passed as the previous value, so if the key repeats
                        // the format sees what was read before; for a plain String the later value
                        // replaces it.
                        firstname = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), firstname)
                        seen = seen or 8
                    }
                    4 -> {
                        lastname = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), lastname)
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
                        // Decoded as a nullable element, so an explicit null leaves properties
                        // null with its bit set, and the constructor then receives null rather
                        // than emptyMap().
                        properties = composite.decodeNullableSerializableElement(descriptor, 10, lazySerializers[10].value as DeserializationStrategy<Map<String, String>?>, properties)
                        seen = seen or 0x400
                    }
                    11 -> {
                        // Uses ContactImageUrlsSerializer, the same serializer childSerializers
                        // lists for index 11, so reading and writing go through one serializer.
                        imageUrls = composite.decodeNullableSerializableElement(descriptor, 11, ContactImageUrlsSerializer, imageUrls)
                        seen = seen or 0x800
                    }
                    12 -> {
                        externalWorkspaceMember = composite.decodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), externalWorkspaceMember)
                        seen = seen or 0x1000
                    }
                    13 -> {
                        // Once bit 0x2000 (8192) is set, the constructor casts this result to
                        // List<String> without a null check.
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
                        // Like id, language is read non-nullable, yet deserialize substitutes ""
                        // when it is absent.
                        language = composite.decodeStringElement(descriptor, 18)
                        seen = seen or 0x40000
                    }
                    19 -> {
                        // Read from the element named isTemporaryPassword and passed to the
                        // constructor as temporaryPassword; absence gives null, not false.
                        temporaryPassword = composite.decodeNullableSerializableElement(descriptor, 19, Boolean.serializer(), temporaryPassword)
                        seen = seen or 0x80000
                    }
                    20 -> {
                        hasMessagingPermission = composite.decodeBooleanElement(descriptor, 20)
                        seen = seen or 0x100000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        composite.endStructure(descriptor)

        // Each argument uses the decoded local when its bit is set and otherwise a fixed default.
        // Example: input carrying only id and active gives seen = 1 or 0x80 = 129. So id and
        // active come from the input, displayName becomes "" because 129 and 2 is 0, _updatedId
        // becomes Long.MIN_VALUE and hasMessagingPermission becomes true.
        return ContactResponse(
            id = if (seen and 1 != 0) id as String else "",
            displayName = if (seen and 2 != 0) displayName as String else "",
            displayNameInitials = if (seen and 4 != 0) displayNameInitials as String else "",
            firstName = if (seen and 8 != 0) firstname else "",
            lastName = if (seen and 16 != 0) lastname else "",
            typeName = if (seen and 32 != 0) typeName else "",
            email = if (seen and 64 != 0) email else "",
            active = if (seen and 128 != 0) active else false,
            status = if (seen and 256 != 0) status else "",
            color = if (seen and 512 != 0) color else "",
            properties = if (seen and 1024 != 0) properties as Map<String, JsonElement?>? else emptyMap(),
            imageUrls = if (seen and 2048 != 0) imageUrls else null,
            externalWorkspaceMember = if (seen and 4096 != 0) externalWorkspaceMember else false,
            globalPermissions = if (seen and 8192 != 0) globalPermissions as List<String> else emptyList(),
            slug = if (seen and 16384 != 0) slug else "",
            tenant = if (seen and 32768 != 0) tenant else "",
            termsAcceptance = if (seen and 65536 != 0) termsAcceptance else "",
            _updatedId = if (seen and 131072 != 0) updatedId else Long.MIN_VALUE,
            language = if (seen and 262144 != 0) language as String else "",
            temporaryPassword = if (seen and 524288 != 0) temporaryPassword else null,
            hasMessagingPermission = if (seen and 1048576 != 0) hasMessagingPermission else true,
        )
    }

    /**
     * Writes a ContactResponse as one structure; writeSelf decides per element whether to emit it.
     */
    override fun serialize(encoder: Encoder, value: ContactResponse) {
        val composite = encoder.beginStructure(descriptor)

        writeSelf(value, composite, descriptor)

        composite.endStructure(descriptor)
    }

    /**
     * Emits elements in index order. Each is written when the encoder asks for defaults or the
     * value differs from the default deserialize would supply, so omitted elements read back as
     * the same value. The casts of childSerializers entries rely on that array keeping the
     * descriptor's index order.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: ContactResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // id, displayName and displayNameInitials use encodeStringElement, mirroring their
        // non-nullable decode calls.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.id != "") {
            output.encodeStringElement(serialDesc, 0, value.id)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.displayName != "") {
            output.encodeStringElement(serialDesc, 1, value.displayName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.displayNameInitials != "") {
            output.encodeStringElement(serialDesc, 2, value.displayNameInitials)
        }
        // From index 3 on, most elements use encodeNullableSerializableElement with .nullable
        // serializers; a null value differs from "" and is therefore written, as an explicit null.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.firstName != "") {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String>, value.firstName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.lastName != "") {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<String>, value.lastName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.typeName != "") {
            output.encodeNullableSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<String>, value.typeName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.email != "") {
            output.encodeNullableSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<String>, value.email)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.active != false) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<Boolean>, value.active)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.status != "") {
            output.encodeNullableSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<String>, value.status)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.color != "") {
            output.encodeNullableSerializableElement(serialDesc, 9, serializers[9] as SerializationStrategy<String>, value.color)
        }
        // The comparison is by contents, so any empty map counts as the default and is skipped,
        // while a null properties differs from emptyMap() and is written.
        if (output.shouldEncodeElementDefault(serialDesc, 10) || value.properties != emptyMap<Nothing, Nothing>()) {
            output.encodeNullableSerializableElement(serialDesc, 10, serializers[10] as SerializationStrategy<Map<String, JsonElement?>>, value.properties)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || value.imageUrls != null) {
            output.encodeNullableSerializableElement(serialDesc, 11, serializers[11] as SerializationStrategy<ImageUrls>, value.imageUrls)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12) || value.externalWorkspaceMember != false) {
            output.encodeNullableSerializableElement(serialDesc, 12, serializers[12] as SerializationStrategy<Boolean>, value.externalWorkspaceMember)
        }
        // Likewise, an empty list of any implementation is treated as the default and omitted.
        if (output.shouldEncodeElementDefault(serialDesc, 13) || value.globalPermissions != emptyList<Nothing>()) {
            output.encodeSerializableElement(serialDesc, 13, serializers[13] as SerializationStrategy<List<String>>, value.globalPermissions)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 14) || value.slug != "") {
            output.encodeNullableSerializableElement(serialDesc, 14, serializers[14] as SerializationStrategy<String>, value.slug)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 15) || value.tenant != "") {
            output.encodeNullableSerializableElement(serialDesc, 15, serializers[15] as SerializationStrategy<String>, value.tenant)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 16) || value.termsAcceptance != "") {
            output.encodeNullableSerializableElement(serialDesc, 16, serializers[16] as SerializationStrategy<String>, value.termsAcceptance)
        }
        // Long.MIN_VALUE is what deserialize substitutes for a missing element 17, so only other
        // values, null included, are written unless defaults are requested.
        if (output.shouldEncodeElementDefault(serialDesc, 17) || value._updatedId != Long.MIN_VALUE) {
            output.encodeNullableSerializableElement(serialDesc, 17, serializers[17] as SerializationStrategy<Long>, value._updatedId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 18) || value.language != "") {
            output.encodeStringElement(serialDesc, 18, value.language)
        }
        // temporaryPassword defaults to null, so both false and true are written.
        if (output.shouldEncodeElementDefault(serialDesc, 19) || value.temporaryPassword != null) {
            output.encodeNullableSerializableElement(serialDesc, 19, serializers[19] as SerializationStrategy<Boolean>, value.temporaryPassword)
        }
        // The default here is true, so the element is written only when the flag is false, unless
        // the encoder asks for defaults. It is encoded non-nullable to match decodeBooleanElement.
        if (output.shouldEncodeElementDefault(serialDesc, 20) || value.hasMessagingPermission != true) {
            output.encodeBooleanElement(serialDesc, 20, value.hasMessagingPermission)
        }
    }
}
