/*
 * Converts Author values to and from any kotlinx.serialization format by describing its 35
 * properties as indexed, nullable elements. The element index ties three tables together: the
 * names added to the descriptor in init, the strategies returned by childSerializers, and the
 * index used at each decode and encode call, so all three must keep the same order. deserialize
 * opens a structure and then takes one of two paths. It reads all 35 elements in index order when
 * the decoder allows sequential decoding, or else it loops over whatever indices the decoder
 * reports and records each one in two bit masks; either way it builds an Author from the collected
 * values. serialize writes every property in index order between beginStructure and endStructure.
 * The three List<String> elements take their strategies from childLazies, which are resolved on
 * first use and then kept.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import com.quaranix.messenger.android.io.model.receive.ImageUrls

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * One instance serves every call. The only state it holds is the descriptor, built once in init,
 * and the childLazies array, whose entries fill on first access; nothing changes per call, so the
 * object can be reused across decodes and encodes.
 */
object AuthorSerializer : GeneratedSerializer<Author> {
    /**
     * Array position equals element index, so entry 10 belongs to globalPermissions, 12 to groups
     * and 27 to roles. Each lambda runs on the first read of value and its result is kept for
     * later reads; by default lazy initializes under a lock, so concurrent first reads resolve an
     * entry once. childSerializers, deserialize and serialize read entries 10, 12 and 27 by fixed
     * position, so inserting or moving an entry would hand them a different strategy.
     */
    private val childLazies: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<EntityId>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<List<String>>() },
        lazy { kotlinx.serialization.serializer<Properties>() },
        lazy { kotlinx.serialization.serializer<List<String>>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Int>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<ImageUrls>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<List<String>>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Target2>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Int>() },
        lazy { kotlinx.serialization.serializer<String>() },
    )

    /**
     * A val with no initializer, so it must be assigned exactly once in the init block below
     * before anything reads it.
     */
    override val descriptor: SerialDescriptor

    init {
        // Passing this lets the descriptor ask childSerializers for the element descriptors when
        // they are needed. The 35 is the element count and must equal the number of addElement
        // calls below and the length of the childSerializers array. The first argument is the
        // serial name that formats report for this type.
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.Author", this, 35)
        // Each addElement takes the next free index, starting at 0, so active is 0, email is 6 and
        // username is 34. The name is the key that formats such as JSON read and write. The false
        // flag marks the element as not optional, yet deserialize still leaves an absent element
        // null rather than rejecting the input.
        serialDesc.addElement("active", false)
        serialDesc.addElement("anonymized", false)
        serialDesc.addElement("blockedUntil", false)
        serialDesc.addElement("color", false)
        serialDesc.addElement("displayName", false)
        serialDesc.addElement("displayNameInitials", false)
        serialDesc.addElement("email", false)
        serialDesc.addElement("entityId", false)
        serialDesc.addElement("externalWorkspaceMember", false)
        serialDesc.addElement("firstname", false)
        serialDesc.addElement("globalPermissions", false)
        serialDesc.addElement("properties", false)
        serialDesc.addElement("groups", false)
        serialDesc.addElement("id", false)
        serialDesc.addElement("language", false)
        serialDesc.addElement("lastLogin", false)
        serialDesc.addElement("lastname", false)
        serialDesc.addElement("loginCount", false)
        serialDesc.addElement("loginName", false)
        serialDesc.addElement("loginNameAlt", false)
        serialDesc.addElement("imageUrls", false)
        serialDesc.addElement("manager", false)
        serialDesc.addElement("moderatorMode", false)
        serialDesc.addElement("persistedDisplayName", false)
        // Element 24 keeps the key public; deserialize holds its value in a local named isPublic,
        // and serialize reads it from value.public.
        serialDesc.addElement("public", false)
        serialDesc.addElement("remoteLogonName", false)
        serialDesc.addElement("remoteUserId", false)
        serialDesc.addElement("roles", false)
        serialDesc.addElement("slug", false)
        serialDesc.addElement("status", false)
        serialDesc.addElement("target", false)
        serialDesc.addElement("tenant", false)
        serialDesc.addElement("typeName", false)
        serialDesc.addElement("updatedId", false)
        serialDesc.addElement("username", false)
        // Assigned only after all 35 elements are added, so the first reader sees the complete
        // list of names.
        descriptor = serialDesc
    }

    /**
     * Each entry is the nullable form of the element's strategy, listed in the same order as the
     * addElement calls; the descriptor derives its element descriptors from this array. The list
     * entries at 10, 12 and 27 come from childLazies and force those lazies, while the other
     * entries name their serializers directly. A new array is built on every call.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        EntityIdSerializer.nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        (childLazies[10].value as KSerializer<List<String>>).nullable,
        PropertiesSerializer.nullable,
        (childLazies[12].value as KSerializer<List<String>>).nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        ImageUrlsSerializer.nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        (childLazies[27].value as KSerializer<List<String>>).nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        TargetSerializer.nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
    )

    /**
     * The casts of childLazies entries to List strategies are unchecked. A wrong entry at
     * 10, 12 or 27 would only fail when an element is actually decoded or used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Author {
        val desc = descriptor
        // All element reads below go through this structure decoder, and it must be closed by
        // endStructure once the reads are done. The same desc instance is passed to every call so
        // that indices are resolved against one descriptor.
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(desc)
        // A local alias for childLazies, read here only for the list elements 10, 12 and 27.
        val serializers = childLazies
        // Presence bits of elements 0..31 and 32..34
        var bitField0: Int
        var bitField1: Int
        // All 35 locals start null. Any element the input never supplies stays null and reaches
        // the Author constructor as null, because no missing-element check is made before
        // construction.
        var active: Boolean? = null
        var anonymized: Boolean? = null
        var blockedUntil: String? = null
        var color: String? = null
        var displayName: String? = null
        var displayNameInitials: String? = null
        var email: String? = null
        var entityId: EntityId? = null
        var externalWorkspaceMember: Boolean? = null
        var firstname: String? = null
        var globalPermissions: List<*>? = null
        var properties: Properties? = null
        var groups: List<*>? = null
        var id: String? = null
        var language: String? = null
        var lastLogin: String? = null
        var lastname: String? = null
        var loginCount: Int? = null
        var loginName: String? = null
        var loginNameAlt: String? = null
        var imageUrls: ImageUrls? = null
        var manager: String? = null
        var moderatorMode: Boolean? = null
        var persistedDisplayName: String? = null
        var isPublic: Boolean? = null
        var remoteLogonName: String? = null
        var remoteUserId: String? = null
        var roles: List<*>? = null
        var slug: String? = null
        var status: String? = null
        var target: Target? = null
        var tenant: String? = null
        var typeName: String? = null
        var updatedId: Int? = null
        var username: String? = null
        // Returns true only when the decoder promises to supply every element in index order. In
        // that case each element is read once at a fixed index and the loop in the else branch is
        // skipped. JSON decoding returns false and takes the loop.
        if (compositeDecoder.decodeSequentially()) {
            // The previous value is null because nothing has been read yet for this element on
            // this path.
            active = compositeDecoder.decodeNullableSerializableElement(desc, 0, Boolean.serializer(), null)
            anonymized = compositeDecoder.decodeNullableSerializableElement(desc, 1, Boolean.serializer(), null)
            blockedUntil = compositeDecoder.decodeNullableSerializableElement(desc, 2, String.serializer(), null)
            color = compositeDecoder.decodeNullableSerializableElement(desc, 3, String.serializer(), null)
            displayName = compositeDecoder.decodeNullableSerializableElement(desc, 4, String.serializer(), null)
            displayNameInitials = compositeDecoder.decodeNullableSerializableElement(desc, 5, String.serializer(), null)
            email = compositeDecoder.decodeNullableSerializableElement(desc, 6, String.serializer(), null)
            entityId = compositeDecoder.decodeNullableSerializableElement(desc, 7, EntityIdSerializer, null)
            externalWorkspaceMember = compositeDecoder.decodeNullableSerializableElement(desc, 8, Boolean.serializer(), null)
            firstname = compositeDecoder.decodeNullableSerializableElement(desc, 9, String.serializer(), null)
            // The cast is unchecked because of erasure. The value is held as List<*>? and is cast
            // back to List<String>? when the Author is built, and neither cast inspects the
            // elements.
            globalPermissions = compositeDecoder.decodeNullableSerializableElement(
                desc, 10, serializers[10].value as DeserializationStrategy<List<*>?>, null
            )
            properties = compositeDecoder.decodeNullableSerializableElement(desc, 11, PropertiesSerializer, null)
            groups = compositeDecoder.decodeNullableSerializableElement(
                desc, 12, serializers[12].value as DeserializationStrategy<List<*>?>, null
            )
            id = compositeDecoder.decodeNullableSerializableElement(desc, 13, String.serializer(), null)
            language = compositeDecoder.decodeNullableSerializableElement(desc, 14, String.serializer(), null)
            lastLogin = compositeDecoder.decodeNullableSerializableElement(desc, 15, String.serializer(), null)
            lastname = compositeDecoder.decodeNullableSerializableElement(desc, 16, String.serializer(), null)
            loginCount = compositeDecoder.decodeNullableSerializableElement(desc, 17, Int.serializer(), null)
            loginName = compositeDecoder.decodeNullableSerializableElement(desc, 18, String.serializer(), null)
            loginNameAlt = compositeDecoder.decodeNullableSerializableElement(desc, 19, String.serializer(), null)
            imageUrls = compositeDecoder.decodeNullableSerializableElement(desc, 20, ImageUrlsSerializer, null)
            manager = compositeDecoder.decodeNullableSerializableElement(desc, 21, String.serializer(), null)
            moderatorMode = compositeDecoder.decodeNullableSerializableElement(desc, 22, Boolean.serializer(), null)
            persistedDisplayName = compositeDecoder.decodeNullableSerializableElement(desc, 23, String.serializer(), null)
            isPublic = compositeDecoder.decodeNullableSerializableElement(desc, 24, Boolean.serializer(), null)
            remoteLogonName = compositeDecoder.decodeNullableSerializableElement(desc, 25, String.serializer(), null)
            remoteUserId = compositeDecoder.decodeNullableSerializableElement(desc, 26, String.serializer(), null)
            roles = compositeDecoder.decodeNullableSerializableElement(
                desc, 27, serializers[27].value as DeserializationStrategy<List<*>?>, null
            )
            slug = compositeDecoder.decodeNullableSerializableElement(desc, 28, String.serializer(), null)
            status = compositeDecoder.decodeNullableSerializableElement(desc, 29, String.serializer(), null)
            target = compositeDecoder.decodeNullableSerializableElement(desc, 30, TargetSerializer, null)
            tenant = compositeDecoder.decodeNullableSerializableElement(desc, 31, String.serializer(), null)
            typeName = compositeDecoder.decodeNullableSerializableElement(desc, 32, String.serializer(), null)
            updatedId = compositeDecoder.decodeNullableSerializableElement(desc, 33, Int.serializer(), null)
            username = compositeDecoder.decodeNullableSerializableElement(desc, 34, String.serializer(), null)
            // -1 has all 32 bits set, which marks elements 0 through 31 as present.
            bitField0 = -1
            // 7 is binary 111, the bits for elements 32, 33 and 34.
            bitField1 = 7
        } else {
            // Both masks start empty and gain one bit for each element the loop reads. For
            // example, input holding only active, email and username leaves bitField0 at 1 or
            // 0x40, which is 0x41, and bitField1 at 4.
            bitField0 = 0
            bitField1 = 0
            // The loop flag, cleared only when the decoder reports that no elements remain.
            var z = true
            while (z) {
                // -1 is the marker decodeElementIndex returns at the end of the structure. Indices
                // 0 to 34 map to the elements in descriptor order, and any other index throws
                // UnknownFieldException. Whether an unrecognized key in the input ever arrives
                // here depends on the decoder and its settings.
                when (val index = compositeDecoder.decodeElementIndex(desc)) {
                    -1 -> z = false
                    0 -> {
                        // The current value is passed as the previous value. If the same element
                        // appears twice, the decoder receives what was read the first time, and
                        // the local keeps whatever this call returns.
                        active = compositeDecoder.decodeNullableSerializableElement(desc, 0, Boolean.serializer(), active)
                        // Element n sets bit n of bitField0: 1 for element 0, 2 for element 1, 4
                        // for element 2, and so on up to element 31.
                        bitField0 = bitField0 or 1
                    }
                    1 -> {
                        anonymized = compositeDecoder.decodeNullableSerializableElement(desc, 1, Boolean.serializer(), anonymized)
                        bitField0 = bitField0 or 2
                    }
                    2 -> {
                        blockedUntil = compositeDecoder.decodeNullableSerializableElement(desc, 2, String.serializer(), blockedUntil)
                        bitField0 = bitField0 or 4
                    }
                    3 -> {
                        color = compositeDecoder.decodeNullableSerializableElement(desc, 3, String.serializer(), color)
                        bitField0 = bitField0 or 8
                    }
                    4 -> {
                        displayName = compositeDecoder.decodeNullableSerializableElement(desc, 4, String.serializer(), displayName)
                        bitField0 = bitField0 or 0x10
                    }
                    5 -> {
                        displayNameInitials =
                            compositeDecoder.decodeNullableSerializableElement(desc, 5, String.serializer(), displayNameInitials)
                        bitField0 = bitField0 or 0x20
                    }
                    6 -> {
                        email = compositeDecoder.decodeNullableSerializableElement(desc, 6, String.serializer(), email)
                        bitField0 = bitField0 or 0x40
                    }
                    7 -> {
                        entityId = compositeDecoder.decodeNullableSerializableElement(desc, 7, EntityIdSerializer, entityId)
                        bitField0 = bitField0 or 0x80
                    }
                    8 -> {
                        externalWorkspaceMember =
                            compositeDecoder.decodeNullableSerializableElement(desc, 8, Boolean.serializer(), externalWorkspaceMember)
                        bitField0 = bitField0 or 0x100
                    }
                    9 -> {
                        firstname = compositeDecoder.decodeNullableSerializableElement(desc, 9, String.serializer(), firstname)
                        bitField0 = bitField0 or 0x200
                    }
                    10 -> {
                        // Lists use the serializer at the same index in childLazies, cast
                        // unchecked to a nullable List strategy.
                        globalPermissions = compositeDecoder.decodeNullableSerializableElement(
                            desc, 10, serializers[10].value as DeserializationStrategy<List<*>?>, globalPermissions
                        )
                        bitField0 = bitField0 or 0x400
                    }
                    11 -> {
                        properties = compositeDecoder.decodeNullableSerializableElement(desc, 11, PropertiesSerializer, properties)
                        bitField0 = bitField0 or 0x800
                    }
                    12 -> {
                        groups = compositeDecoder.decodeNullableSerializableElement(
                            desc, 12, serializers[12].value as DeserializationStrategy<List<*>?>, groups
                        )
                        bitField0 = bitField0 or 0x1000
                    }
                    13 -> {
                        id = compositeDecoder.decodeNullableSerializableElement(desc, 13, String.serializer(), id)
                        bitField0 = bitField0 or 0x2000
                    }
                    14 -> {
                        language = compositeDecoder.decodeNullableSerializableElement(desc, 14, String.serializer(), language)
                        bitField0 = bitField0 or 0x4000
                    }
                    15 -> {
                        lastLogin = compositeDecoder.decodeNullableSerializableElement(desc, 15, String.serializer(), lastLogin)
                        bitField0 = bitField0 or 0x8000
                    }
                    16 -> {
                        lastname = compositeDecoder.decodeNullableSerializableElement(desc, 16, String.serializer(), lastname)
                        bitField0 = bitField0 or 0x10000
                    }
                    17 -> {
                        loginCount = compositeDecoder.decodeNullableSerializableElement(desc, 17, Int.serializer(), loginCount)
                        bitField0 = bitField0 or 0x20000
                    }
                    18 -> {
                        loginName = compositeDecoder.decodeNullableSerializableElement(desc, 18, String.serializer(), loginName)
                        bitField0 = bitField0 or 0x40000
                    }
                    19 -> {
                        loginNameAlt = compositeDecoder.decodeNullableSerializableElement(desc, 19, String.serializer(), loginNameAlt)
                        bitField0 = bitField0 or 0x80000
                    }
                    20 -> {
                        imageUrls = compositeDecoder.decodeNullableSerializableElement(desc, 20, ImageUrlsSerializer, imageUrls)
                        bitField0 = bitField0 or 0x100000
                    }
                    21 -> {
                        manager = compositeDecoder.decodeNullableSerializableElement(desc, 21, String.serializer(), manager)
                        bitField0 = bitField0 or 0x200000
                    }
                    22 -> {
                        moderatorMode = compositeDecoder.decodeNullableSerializableElement(desc, 22, Boolean.serializer(), moderatorMode)
                        bitField0 = bitField0 or 0x400000
                    }
                    23 -> {
                        persistedDisplayName =
                            compositeDecoder.decodeNullableSerializableElement(desc, 23, String.serializer(), persistedDisplayName)
                        bitField0 = bitField0 or 0x800000
                    }
                    24 -> {
                        isPublic = compositeDecoder.decodeNullableSerializableElement(desc, 24, Boolean.serializer(), isPublic)
                        bitField0 = bitField0 or 0x1000000
                    }
                    25 -> {
                        remoteLogonName = compositeDecoder.decodeNullableSerializableElement(desc, 25, String.serializer(), remoteLogonName)
                        bitField0 = bitField0 or 0x2000000
                    }
                    26 -> {
                        remoteUserId = compositeDecoder.decodeNullableSerializableElement(desc, 26, String.serializer(), remoteUserId)
                        bitField0 = bitField0 or 0x4000000
                    }
                    27 -> {
                        roles = compositeDecoder.decodeNullableSerializableElement(
                            desc, 27, serializers[27].value as DeserializationStrategy<List<*>?>, roles
                        )
                        bitField0 = bitField0 or 0x8000000
                    }
                    28 -> {
                        slug = compositeDecoder.decodeNullableSerializableElement(desc, 28, String.serializer(), slug)
                        bitField0 = bitField0 or 0x10000000
                    }
                    29 -> {
                        status = compositeDecoder.decodeNullableSerializableElement(desc, 29, String.serializer(), status)
                        bitField0 = bitField0 or 0x20000000
                    }
                    30 -> {
                        target = compositeDecoder.decodeNullableSerializableElement(desc, 30, TargetSerializer, target)
                        bitField0 = bitField0 or 0x40000000
                    }
                    31 -> {
                        tenant = compositeDecoder.decodeNullableSerializableElement(desc, 31, String.serializer(), tenant)
                        // Int.MIN_VALUE is 0x80000000, the sign bit, which is bit 31 and belongs
                        // to tenant.
                        bitField0 = bitField0 or Int.MIN_VALUE
                    }
                    32 -> {
                        typeName = compositeDecoder.decodeNullableSerializableElement(desc, 32, String.serializer(), typeName)
                        // Elements 32 to 34 do not fit in a 32-bit Int, so they use bits 0, 1 and
                        // 2 of bitField1.
                        bitField1 = bitField1 or 1
                    }
                    33 -> {
                        updatedId = compositeDecoder.decodeNullableSerializableElement(desc, 33, Int.serializer(), updatedId)
                        bitField1 = bitField1 or 2
                    }
                    34 -> {
                        username = compositeDecoder.decodeNullableSerializableElement(desc, 34, String.serializer(), username)
                        bitField1 = bitField1 or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Runs after either branch and must come after the last element read. It lets the decoder
        // finish the Author structure; for JSON, that means consuming the closing brace before the
        // caller continues with the rest of the input.
        compositeDecoder.endStructure(desc)
        // The argument order must match the constructor: the 35 values in descriptor order.
        return Author(
            active,
            anonymized,
            blockedUntil,
            color,
            displayName,
            displayNameInitials,
            email,
            entityId,
            externalWorkspaceMember,
            firstname,
            globalPermissions as List<String>?,
            properties,
            groups as List<String>?,
            id,
            language,
            lastLogin,
            lastname,
            loginCount,
            loginName,
            loginNameAlt,
            imageUrls,
            manager,
            moderatorMode,
            persistedDisplayName,
            isPublic,
            remoteLogonName,
            remoteUserId,
            roles as List<String>?,
            slug,
            status,
            target,
            tenant,
            typeName,
            updatedId,
            username
        )
    }

    /**
     * This suppression covers the unchecked casts of the childLazies entries to non-null List
     * strategies below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Author) {
        val desc = descriptor
        // Mirrors deserialize: one structure encoder, each element written at the same index it is
        // read from, then endStructure.
        val compositeOutput: CompositeEncoder = encoder.beginStructure(desc)
        // Every element is passed, whether null or not. encodeNullableSerializableElement hands a
        // null to the encoder, which decides whether to write it or omit it; JSON omits nulls when
        // explicitNulls is off.
        compositeOutput.encodeNullableSerializableElement(desc, 0, Boolean.serializer(), value.active)
        compositeOutput.encodeNullableSerializableElement(desc, 1, Boolean.serializer(), value.anonymized)
        compositeOutput.encodeNullableSerializableElement(desc, 2, String.serializer(), value.blockedUntil)
        compositeOutput.encodeNullableSerializableElement(desc, 3, String.serializer(), value.color)
        compositeOutput.encodeNullableSerializableElement(desc, 4, String.serializer(), value.displayName)
        compositeOutput.encodeNullableSerializableElement(desc, 5, String.serializer(), value.displayNameInitials)
        compositeOutput.encodeNullableSerializableElement(desc, 6, String.serializer(), value.email)
        compositeOutput.encodeNullableSerializableElement(desc, 7, EntityIdSerializer, value.entityId)
        compositeOutput.encodeNullableSerializableElement(desc, 8, Boolean.serializer(), value.externalWorkspaceMember)
        compositeOutput.encodeNullableSerializableElement(desc, 9, String.serializer(), value.firstname)
        // The strategy is cast to a non-null List strategy. A null list is still accepted, because
        // the nullable encode call deals with null before it uses the strategy.
        compositeOutput.encodeNullableSerializableElement(
            desc, 10, childLazies[10].value as SerializationStrategy<List<*>>, value.globalPermissions
        )
        compositeOutput.encodeNullableSerializableElement(desc, 11, PropertiesSerializer, value.properties)
        compositeOutput.encodeNullableSerializableElement(
            desc, 12, childLazies[12].value as SerializationStrategy<List<*>>, value.groups
        )
        compositeOutput.encodeNullableSerializableElement(desc, 13, String.serializer(), value.id)
        compositeOutput.encodeNullableSerializableElement(desc, 14, String.serializer(), value.language)
        compositeOutput.encodeNullableSerializableElement(desc, 15, String.serializer(), value.lastLogin)
        compositeOutput.encodeNullableSerializableElement(desc, 16, String.serializer(), value.lastname)
        compositeOutput.encodeNullableSerializableElement(desc, 17, Int.serializer(), value.loginCount)
        compositeOutput.encodeNullableSerializableElement(desc, 18, String.serializer(), value.loginName)
        compositeOutput.encodeNullableSerializableElement(desc, 19, String.serializer(), value.loginNameAlt)
        compositeOutput.encodeNullableSerializableElement(desc, 20, ImageUrlsSerializer, value.imageUrls)
        compositeOutput.encodeNullableSerializableElement(desc, 21, String.serializer(), value.manager)
        compositeOutput.encodeNullableSerializableElement(desc, 22, Boolean.serializer(), value.moderatorMode)
        compositeOutput.encodeNullableSerializableElement(desc, 23, String.serializer(), value.persistedDisplayName)
        // Index 24 is written from the property public, matching the key public added at index 24
        // in init.
        compositeOutput.encodeNullableSerializableElement(desc, 24, Boolean.serializer(), value.public)
        compositeOutput.encodeNullableSerializableElement(desc, 25, String.serializer(), value.remoteLogonName)
        compositeOutput.encodeNullableSerializableElement(desc, 26, String.serializer(), value.remoteUserId)
        compositeOutput.encodeNullableSerializableElement(
            desc, 27, childLazies[27].value as SerializationStrategy<List<*>>, value.roles
        )
        compositeOutput.encodeNullableSerializableElement(desc, 28, String.serializer(), value.slug)
        compositeOutput.encodeNullableSerializableElement(desc, 29, String.serializer(), value.status)
        compositeOutput.encodeNullableSerializableElement(desc, 30, TargetSerializer, value.target)
        compositeOutput.encodeNullableSerializableElement(desc, 31, String.serializer(), value.tenant)
        compositeOutput.encodeNullableSerializableElement(desc, 32, String.serializer(), value.typeName)
        compositeOutput.encodeNullableSerializableElement(desc, 33, Int.serializer(), value.updatedId)
        compositeOutput.encodeNullableSerializableElement(desc, 34, String.serializer(), value.username)
        // Closes the structure opened by beginStructure; for JSON, this is where the object's
        // closing brace is written.
        compositeOutput.endStructure(desc)
    }
}
