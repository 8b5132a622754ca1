/*
 * Maps CommunityItemResponse to and from a kotlinx.serialization structure of 25 elements, each
 * marked optional. The descriptor, childSerializers, the when branches in deserialize and the if
 * chain in writeSelf all address elements by the same index, 0 to 24, so that order must stay in
 * step across all four. deserialize records each element it reads as one bit of an Int. After the
 * structure ends, it puts a fixed default in place of every element whose bit is clear. writeSelf
 * leaves out any element that still equals that default unless the encoder asks for defaults, so
 * an omitted field decodes back to the same value.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.Category
import com.quaranix.messenger.android.io.model.receive.CommunityItemResponse
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import com.quaranix.messenger.android.io.model.receive.AppNavigation
import com.quaranix.messenger.android.io.model.receive.AppResponse
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

/**
 * The opt-ins cover the internal GeneratedSerializer interface and experimental decoder calls used
 * below, such as decodeSequentially; without them those uses would not compile.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CommunityItemResponseSerializer : GeneratedSerializer<CommunityItemResponse> {
    /**
     * Serializers looked up by reified type and wrapped in lazy, so each is resolved on the first
     * read of .value and reused afterwards. Position i lines up with element i of the descriptor.
     * childSerializers and deserialize take entries 14, 17, 18, 22 and 24 from here, the list and
     * model types, while the other positions get built-in serializers directly.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<Long>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<Long>() },
        lazy { serializer<Long>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<List<Category>>() },
        lazy { serializer<ImageUrls>() },
        lazy { serializer<String>() },
        lazy { serializer<List<AppNavigation>>() },
        lazy { serializer<List<AppResponse>>() },
        lazy { serializer<Long>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Int>() },
        lazy { serializer<MembershipStatus>() },
        lazy { serializer<PermissionsResponse>() },
        lazy { serializer<CommunityLocalType>() },
    )

    /**
     * Built once, on first access. Each element(...) call invokes childSerializers(), which
     * allocates a new array, and takes the descriptor at that element's index, so the first build
     * creates the array 25 times. Every element is isOptional = true, which lets the input leave
     * out any key; deserialize then supplies the default.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.CommunityItemResponse") {
            element("id", childSerializers()[0].descriptor, isOptional = true)
            element("slug", childSerializers()[1].descriptor, isOptional = true)
            element("typeName", childSerializers()[2].descriptor, isOptional = true)
            element("created", childSerializers()[3].descriptor, isOptional = true)
            element("displayNameInitials", childSerializers()[4].descriptor, isOptional = true)
            element("displayName", childSerializers()[5].descriptor, isOptional = true)
            element("color", childSerializers()[6].descriptor, isOptional = true)
            element("modified", childSerializers()[7].descriptor, isOptional = true)
            element("publishDate", childSerializers()[8].descriptor, isOptional = true)
            element("name", childSerializers()[9].descriptor, isOptional = true)
            element("description", childSerializers()[10].descriptor, isOptional = true)
            element("usedLanguage", childSerializers()[11].descriptor, isOptional = true)
            element("defaultLanguage", childSerializers()[12].descriptor, isOptional = true)
            element("published", childSerializers()[13].descriptor, isOptional = true)
            element("categories", childSerializers()[14].descriptor, isOptional = true)
            element("imageUrls", childSerializers()[15].descriptor, isOptional = true)
            element("visibility", childSerializers()[16].descriptor, isOptional = true)
            element("appNavigation", childSerializers()[17].descriptor, isOptional = true)
            element("topApps", childSerializers()[18].descriptor, isOptional = true)
            element("userSubscriptionsCount", childSerializers()[19].descriptor, isOptional = true)
            element("public", childSerializers()[20].descriptor, isOptional = true)
            element("memberCount", childSerializers()[21].descriptor, isOptional = true)
            element("membershipStatus", childSerializers()[22].descriptor, isOptional = true)
            element("_permissions", childSerializers()[23].descriptor, isOptional = true)
            // localType is the last index, 24. Adding an element means appending index 25 here, in
            // childSerializers, in both decode paths, in writeSelf and in the final constructor
            // call, and widening the all-set mask in deserialize.
            element("localType", childSerializers()[24].descriptor, isOptional = true)
        } }

    /**
     * Returns a new array on each call, with one serializer per element in descriptor order.
     * Wrapping with .nullable lets the format carry an explicit null for that element, as at index
     * 1 for slug. The casts to KSerializer<Any> at 17 and 18 are there because .nullable needs a
     * non-null type parameter, which the star-typed lazy entries lack.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        String.serializer(),
        Long.serializer().nullable,
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Long.serializer().nullable,
        Long.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        modelChildSerializers[14].value,
        ImageUrlsSerializer,
        String.serializer(),
        (modelChildSerializers[17].value as KSerializer<Any>).nullable,
        (modelChildSerializers[18].value as KSerializer<Any>).nullable,
        Long.serializer().nullable,
        Boolean.serializer(),
        Int.serializer(),
        modelChildSerializers[22].value,
        PermissionsResponseSerializer.nullable,
        modelChildSerializers[24].value,
    )

    /**
     * Reads one structure and builds a CommunityItemResponse from it. Decoded values land in
     * nullable locals, and each bit of seen records which of them were present. The constructor
     * call at the end picks either the decoded value or the default, element by element.
     * endStructure runs before that call, so the whole object has been consumed even when values
     * are then replaced by defaults.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CommunityItemResponse {
        val desc = descriptor
        // beginStructure is matched by the endStructure call after both decode paths; every
        // element read in between goes through input with desc and its own index.
        val input = decoder.beginStructure(desc)
        val serializers = modelChildSerializers
        var done: Boolean
        // bit n is set once element n has been read
        var seen = 0
        // All locals start as null, and only seen tells whether one was read. An element present
        // as an explicit null leaves its local null but still sets its bit.
        var id: String? = null
        var slug: String? = null
        var typeName: String? = null
        var created: Long? = null
        var displayNameInitials: String? = null
        var displayName: String? = null
        var color: String? = null
        var modified: Long? = null
        var publishDate: Long? = null
        var name: String? = null
        var description: String? = null
        var usedLanguage: String? = null
        var defaultLanguage: String? = null
        var published: Boolean? = null
        var categories: List<*>? = null
        var imageUrls: ImageUrls? = null
        var visibility: String? = null
        var appNavigation: List<*>? = null
        var topApps: List<*>? = null
        var userSubscriptionsCount: Long? = null
        // isPublic and memberCount are plain Boolean and Int because decodeBooleanElement and
        // decodeIntElement return non-null values; false and 0 match the defaults used at the end.
        var isPublic = false
        var memberCount = 0

        var membershipStatus: MembershipStatus? = null
        var permissions: PermissionsResponse? = null
        var localType: CommunityLocalType? = null
        // decodeSequentially is true only when the format promises every element in descriptor
        // order with none left out. In that case this branch reads indexes 0 to 24 straight
        // through without asking for indexes. Otherwise the loop below reads elements in whatever
        // order and subset the input holds.
        if (input.decodeSequentially()) {
            // id, typeName, displayNameInitials, displayName, color and visibility are read as
            // plain strings with no null allowed; the other String elements use the nullable
            // decode.
            id = input.decodeStringElement(desc, 0)
            // Each decode...SerializableElement call receives the local's current value as the
            // previous value. Here that value is still null, but in the loop a repeated key passes
            // in the earlier result.
            slug = input.decodeNullableSerializableElement(
                desc, 1, String.serializer(), slug)
            typeName = input.decodeStringElement(desc, 2)
            created = input.decodeNullableSerializableElement(
                desc, 3, Long.serializer(), created)
            displayNameInitials = input.decodeStringElement(desc, 4)
            displayName = input.decodeStringElement(desc, 5)
            color = input.decodeStringElement(desc, 6)
            modified = input.decodeNullableSerializableElement(
                desc, 7, Long.serializer(), modified)
            publishDate = input.decodeNullableSerializableElement(
                desc, 8, Long.serializer(), publishDate)
            name = input.decodeNullableSerializableElement(
                desc, 9, String.serializer(), name)
            description = input.decodeNullableSerializableElement(
                desc, 10, String.serializer(), description)
            usedLanguage = input.decodeNullableSerializableElement(
                desc, 11, String.serializer(), usedLanguage)
            defaultLanguage = input.decodeNullableSerializableElement(
                desc, 12, String.serializer(), defaultLanguage)
            published = input.decodeNullableSerializableElement(
                desc, 13, Boolean.serializer(), published)
            // categories is read through the non-null path with the list serializer from entry 14,
            // while appNavigation and topApps below go through decodeNullableSerializableElement
            // and may come back null.
            categories = input.decodeSerializableElement(
                desc, 14, serializers[14].value as DeserializationStrategy<List<*>>, categories)
            // imageUrls and, further down, permissions are decoded with the named objects
            // ImageUrlsSerializer and PermissionsResponseSerializer, the same objects
            // childSerializers places at 15 and 23.
            imageUrls = input.decodeSerializableElement(desc, 15, ImageUrlsSerializer, imageUrls)
            visibility = input.decodeStringElement(desc, 16)
            appNavigation = input.decodeNullableSerializableElement(
                desc, 17, serializers[17].value as DeserializationStrategy<List<*>?>, appNavigation)
            topApps = input.decodeNullableSerializableElement(
                desc, 18, serializers[18].value as DeserializationStrategy<List<*>?>, topApps)
            userSubscriptionsCount = input.decodeNullableSerializableElement(
                desc, 19, Long.serializer(), userSubscriptionsCount)
            isPublic = input.decodeBooleanElement(desc, 20)
            memberCount = input.decodeIntElement(desc, 21)
            membershipStatus = input.decodeSerializableElement(
                desc, 22, serializers[22].value as DeserializationStrategy<MembershipStatus>, membershipStatus)
            permissions = input.decodeNullableSerializableElement(
                desc,
                23,
                PermissionsResponseSerializer, permissions)
            localType = input.decodeSerializableElement(
                desc, 24, serializers[24].value as DeserializationStrategy<CommunityLocalType>, localType)
            // 33554431 is 2^25 - 1, twenty-five 1 bits, so every element counts as present and no
            // default is applied. The mask is one bit per element, so this Int holds at most 32
            // elements.
            seen = 33554431
        } else {
            // Runs until decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE). done is
            // reset to false on each pass and set only by that branch.
            do {
                done = false
                // Any index other than -1 and 0 to 24 falls to the else branch, which throws
                // UnknownFieldException with that index.
                val index = input.decodeElementIndex(desc)
                when (index) {
                    -1 -> done = true
                    0 -> {
                        id = input.decodeStringElement(desc, 0)
                        // 1 shl index sets this element's bit: 1 for index 0, 16384 for index 14.
                        // If the same key appears again, OR-ing leaves seen unchanged while the
                        // local takes the newer value.
                        seen = seen or (1 shl index)
                    }
                    1 -> {
                        slug = input.decodeNullableSerializableElement(
                            desc, 1, String.serializer(), slug)
                        seen = seen or (1 shl index)
                    }
                    2 -> {
                        typeName = input.decodeStringElement(desc, 2)
                        seen = seen or (1 shl index)
                    }
                    3 -> {
                        created = input.decodeNullableSerializableElement(
                            desc, 3, Long.serializer(), created)
                        seen = seen or (1 shl index)
                    }
                    4 -> {
                        displayNameInitials = input.decodeStringElement(desc, 4)
                        seen = seen or (1 shl index)
                    }
                    5 -> {
                        displayName = input.decodeStringElement(desc, 5)
                        seen = seen or (1 shl index)
                    }
                    6 -> {
                        color = input.decodeStringElement(desc, 6)
                        seen = seen or (1 shl index)
                    }
                    7 -> {
                        modified = input.decodeNullableSerializableElement(
                            desc, 7, Long.serializer(), modified)
                        seen = seen or (1 shl index)
                    }
                    8 -> {
                        publishDate = input.decodeNullableSerializableElement(
                            desc, 8, Long.serializer(), publishDate)
                        seen = seen or (1 shl index)
                    }
                    9 -> {
                        name = input.decodeNullableSerializableElement(
                            desc, 9, String.serializer(), name)
                        seen = seen or (1 shl index)
                    }
                    10 -> {
                        description = input.decodeNullableSerializableElement(
                            desc, 10, String.serializer(), description)
                        seen = seen or (1 shl index)
                    }
                    11 -> {
                        usedLanguage = input.decodeNullableSerializableElement(
                            desc, 11, String.serializer(), usedLanguage)
                        seen = seen or (1 shl index)
                    }
                    12 -> {
                        defaultLanguage = input.decodeNullableSerializableElement(
                            desc, 12, String.serializer(), defaultLanguage)
                        seen = seen or (1 shl index)
                    }
                    13 -> {
                        published = input.decodeNullableSerializableElement(
                            desc, 13, Boolean.serializer(), published)
                        seen = seen or (1 shl index)
                    }
                    // The unchecked cast turns the star-typed lazy entry into a
                    // DeserializationStrategy. It holds because entry 14 was built by
                    // serializer<List<Category>>().
                    14 -> {
                        categories = input.decodeSerializableElement(
                            desc, 14, serializers[14].value as DeserializationStrategy<List<*>>, categories)
                        seen = seen or (1 shl index)
                    }
                    15 -> {
                        imageUrls = input.decodeSerializableElement(
                            desc, 15, ImageUrlsSerializer, imageUrls)
                        seen = seen or (1 shl index)
                    }
                    16 -> {
                        visibility = input.decodeStringElement(desc, 16)
                        seen = seen or (1 shl index)
                    }
                    17 -> {
                        // An explicit null is accepted here; bit 17 is still set, and
                        // appNavigation stays null in the result, which is also its default.
                        appNavigation = input.decodeNullableSerializableElement(
                            desc, 17, serializers[17].value as DeserializationStrategy<List<*>?>, appNavigation)
                        seen = seen or (1 shl index)
                    }
                    18 -> {
                        topApps = input.decodeNullableSerializableElement(
                            desc, 18, serializers[18].value as DeserializationStrategy<List<*>?>, topApps)
                        seen = seen or (1 shl index)
                    }
                    19 -> {
                        userSubscriptionsCount = input.decodeNullableSerializableElement(
                            desc, 19, Long.serializer(), userSubscriptionsCount)
                        seen = seen or (1 shl index)
                    }
                    20 -> {
                        isPublic = input.decodeBooleanElement(desc, 20)
                        seen = seen or (1 shl index)
                    }
                    21 -> {
                        // An explicit memberCount of 0 and a missing one end up the same, since
                        // the default is also 0.
                        memberCount = input.decodeIntElement(desc, 21)
                        seen = seen or (1 shl index)
                    }
                    22 -> {
                        membershipStatus = input.decodeSerializableElement(
                            desc, 22, serializers[22].value as DeserializationStrategy<MembershipStatus>,
                            membershipStatus)
                        seen = seen or (1 shl index)
                    }
                    23 -> {
                        permissions = input.decodeNullableSerializableElement(
                            desc,
                            23,
                            PermissionsResponseSerializer, permissions)
                        seen = seen or (1 shl index)
                    }
                    24 -> {
                        localType = input.decodeSerializableElement(
                            desc, 24, serializers[24].value as DeserializationStrategy<CommunityLocalType>,
                            localType)
                        seen = seen or (1 shl index)
                    }
                    else -> throw UnknownFieldException(index)
                }
            } while (!(done))
        }
        // Closes the structure opened by beginStructure, after either path has consumed its
        // elements.
        input.endStructure(desc)
        // Each argument tests one bit: set means use the decoded local, clear means use the
        // default. For example, input holding only id and memberCount 5 gives seen = 1 or 2097152
        // = 2097153. id and memberCount come from the input, while slug becomes null, created 0L,
        // categories an empty list, membershipStatus MembershipStatus.NONE and localType
        // CommunityLocalType.ALL. A nullable element present as an explicit null, such as created,
        // sets its bit and yields null rather than 0L. The as casts on non-null elements hold
        // because a set bit means the local came from a non-null decode.
        return CommunityItemResponse(
            id = if (seen and 1 != 0) id as String else "",
            slug = if (seen and 2 != 0) slug else null,
            typeName = if (seen and 4 != 0) typeName as String else "",
            created = if (seen and 8 != 0) created else 0L,
            displayNameInitials = if (seen and 16 != 0) displayNameInitials as String else "",
            displayName = if (seen and 32 != 0) displayName as String else "",
            color = if (seen and 64 != 0) color as String else "",
            modified = if (seen and 128 != 0) modified else 0L,
            publishDate = if (seen and 256 != 0) publishDate else 0L,
            name = if (seen and 512 != 0) name else "",
            description = if (seen and 1024 != 0) description else null,
            usedLanguage = if (seen and 2048 != 0) usedLanguage else null,
            defaultLanguage = if (seen and 4096 != 0) defaultLanguage else null,
            published = if (seen and 8192 != 0) published else false,
            categories = if (seen and 16384 != 0) categories as List<Category> else emptyList(),
            imageUrls = if (seen and 32768 != 0) imageUrls as ImageUrls else ImageUrls.EMPTY,
            visibility = if (seen and 65536 != 0) visibility as String else "",
            appNavigation = if (seen and 131072 != 0) appNavigation as List<AppNavigation>? else null,
            topApps = if (seen and 262144 != 0) topApps as List<AppResponse>? else null,
            userSubscriptionsCount = if (seen and 524288 != 0) userSubscriptionsCount else 0L,
            public = if (seen and 1048576 != 0) isPublic else false,
            memberCount = if (seen and 2097152 != 0) memberCount else 0,
            membershipStatus = if (seen and 4194304 != 0) membershipStatus as MembershipStatus else MembershipStatus.NONE,
            permissions = if (seen and 8388608 != 0) permissions else null,
            localType = if (seen and 16777216 != 0) localType as CommunityLocalType else CommunityLocalType.ALL,
        )
    }

    /**
     * writeSelf runs between beginStructure and endStructure so that its elements are written
     * inside this one structure.
     */
    override fun serialize(encoder: Encoder, value: CommunityItemResponse) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        writeSelf(value, output, desc)
        output.endStructure(desc)
    }

    /**
     * Writes elements 0 to 24 in descriptor order. An element is written when
     * shouldEncodeElementDefault returns true or when its value differs from the default that
     * deserialize uses for a missing key, so anything left out reads back as an equal value. For
     * example, with defaults off, memberCount 0 is skipped and memberCount 3 is written as element
     * 21.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: CommunityItemResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // A new array from childSerializers(). Each index used below must match the element's
        // position there, since the unchecked casts assume the type found at that position.
        val serializers = childSerializers()
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.id != "") {
            output.encodeStringElement(serialDesc, 0, value.id)
        }
        // slug, description, usedLanguage, defaultLanguage, appNavigation, topApps and permissions
        // have null as their default. They are written only when non-null, unless defaults are
        // requested, in which case a null goes out through the nullable serializer.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.slug != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.slug)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.typeName != "") {
            output.encodeStringElement(serialDesc, 2, value.typeName)
        }
        // Nullable timestamps and counts are compared with 0L, the missing-key default in
        // deserialize. A null value is not equal to 0L, so it is written as an explicit null.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.created != 0L) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<Long>, value.created)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.displayNameInitials != "") {
            output.encodeStringElement(serialDesc, 4, value.displayNameInitials)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.displayName != "") {
            output.encodeStringElement(serialDesc, 5, value.displayName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.color != "") {
            output.encodeStringElement(serialDesc, 6, value.color)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.modified != 0L) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<Long>, value.modified)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.publishDate != 0L) {
            output.encodeNullableSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<Long>, value.publishDate)
        }
        // name is compared with "", matching its default in deserialize, but is written through
        // the nullable String serializer at index 9, so a null name passes the check and is
        // written as null.
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.name != "") {
            output.encodeNullableSerializableElement(serialDesc, 9, serializers[9] as SerializationStrategy<String>, value.name)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || value.description != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, serializers[10] as SerializationStrategy<String>, value.description)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || value.usedLanguage != null) {
            output.encodeNullableSerializableElement(serialDesc, 11, serializers[11] as SerializationStrategy<String>, value.usedLanguage)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12) || value.defaultLanguage != null) {
            output.encodeNullableSerializableElement(serialDesc, 12, serializers[12] as SerializationStrategy<String>, value.defaultLanguage)
        }
        // published != false is true for both true and null, so either is written; only false is
        // left out.
        if (output.shouldEncodeElementDefault(serialDesc, 13) || value.published != false) {
            output.encodeNullableSerializableElement(serialDesc, 13, serializers[13] as SerializationStrategy<Boolean>, value.published)
        }
        // Lists compare by contents, so any empty list, whatever its class, counts as the default
        // and is skipped.
        if (output.shouldEncodeElementDefault(serialDesc, 14) || value.categories != emptyList<Nothing>()) {
            output.encodeSerializableElement(serialDesc, 14, serializers[14] as SerializationStrategy<List<Category>>, value.categories)
        }
        // imageUrls is compared with ImageUrls.EMPTY through equals. A value equal to it is left
        // out, and deserialize puts ImageUrls.EMPTY back when the key is missing.
        if (output.shouldEncodeElementDefault(serialDesc, 15) || value.imageUrls != ImageUrls.EMPTY) {
            output.encodeSerializableElement(serialDesc, 15, serializers[15] as SerializationStrategy<ImageUrls>, value.imageUrls)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 16) || value.visibility != "") {
            output.encodeStringElement(serialDesc, 16, value.visibility)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 17) || value.appNavigation != null) {
            output.encodeNullableSerializableElement(serialDesc, 17, serializers[17] as SerializationStrategy<List<AppNavigation>>, value.appNavigation)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 18) || value.topApps != null) {
            output.encodeNullableSerializableElement(serialDesc, 18, serializers[18] as SerializationStrategy<List<AppResponse>>, value.topApps)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 19) || value.userSubscriptionsCount != 0L) {
            output.encodeNullableSerializableElement(serialDesc, 19, serializers[19] as SerializationStrategy<Long>, value.userSubscriptionsCount)
        }
        // public and memberCount use the primitive encodeBooleanElement and encodeIntElement, the
        // counterparts of the decode calls at indexes 20 and 21.
        if (output.shouldEncodeElementDefault(serialDesc, 20) || value.public != false) {
            output.encodeBooleanElement(serialDesc, 20, value.public)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 21) || value.memberCount != 0) {
            output.encodeIntElement(serialDesc, 21, value.memberCount)
        }
        // membershipStatus and localType are skipped when they equal MembershipStatus.NONE and
        // CommunityLocalType.ALL, the values deserialize fills in for missing keys.
        if (output.shouldEncodeElementDefault(serialDesc, 22) || value.membershipStatus != MembershipStatus.NONE) {
            output.encodeSerializableElement(serialDesc, 22, serializers[22] as SerializationStrategy<MembershipStatus>, value.membershipStatus)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 23) || value.permissions != null) {
            output.encodeNullableSerializableElement(serialDesc, 23, serializers[23] as SerializationStrategy<PermissionsResponse>, value.permissions)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 24) || value.localType != CommunityLocalType.ALL) {
            output.encodeSerializableElement(serialDesc, 24, serializers[24] as SerializationStrategy<CommunityLocalType>, value.localType)
        }
    }
}
