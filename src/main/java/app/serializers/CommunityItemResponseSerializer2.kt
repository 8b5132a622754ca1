package app.serializers

import com.quaranix.messenger.android.io.model.receive.CommunityItemResponse
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CommunityItemResponseSerializer2 : GeneratedSerializer<CommunityItemResponse> {
    /**
     * Element order here is the wire index order: position n must match element n in
     * childSerializers, the deserialize branches and the bit n in the seen mask. Inserting or
     * reordering an entry shifts all later indices.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.CommunityItemResponse",
            this,
            25).apply {
            // The true flag marks each element as optional, so a missing key is allowed and the
            // constructor receives the seen mask to tell which ones arrived.
            addElement("id", true)
            addElement("slug", true)
            addElement("typeName", true)
            addElement("created", true)
            addElement("displayNameInitials", true)
            addElement("displayName", true)
            addElement("color", true)
            addElement("modified", true)
            addElement("publishDate", true)
            addElement("name", true)
            addElement("description", true)
            addElement("usedLanguage", true)
            addElement("defaultLanguage", true)
            addElement("published", true)
            addElement("categories", true)
            addElement("imageUrls", true)
            addElement("visibility", true)
            addElement("appNavigation", true)
            addElement("topApps", true)
            addElement("userSubscriptionsCount", true)
            addElement("public", true)
            addElement("memberCount", true)
            addElement("membershipStatus", true)
            addElement("_permissions", true)
            addElement("localType", true)
        }

    /**
     * Entries 14, 17, 18, 22 and 24 come from the class's own `$childSerializers` table so they
     * stay identical to what its `write$Self` uses; the casts only restore the element type the
     * table erases.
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
        CommunityItemResponse.`$childSerializers`[14].value as KSerializer<*>,
        ImageUrlsSerializer,
        String.serializer(),
        (CommunityItemResponse.`$childSerializers`[17].value as KSerializer<Any>).nullable,
        (CommunityItemResponse.`$childSerializers`[18].value as KSerializer<Any>).nullable,
        Long.serializer().nullable,
        Boolean.serializer(),
        Int.serializer(),
        CommunityItemResponse.`$childSerializers`[22].value as KSerializer<*>,
        PermissionsResponseSerializer.nullable,
        CommunityItemResponse.`$childSerializers`[24].value as KSerializer<*>,
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CommunityItemResponse {
        // The descriptor and the child serializer table are read once into locals because every
        // branch below passes them again.
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val serializers = CommunityItemResponse.`$childSerializers`
        // Set to false at the start of each pass and only turned true by the end-of-structure
        // index, which ends the loop.
        var done: Boolean
        // bit n is set once element n has been read
        var seen = 0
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
        // Non-null primitives start at false and 0; if the element never arrives its bit stays
        // clear and these placeholders are what the constructor receives.
        var isPublic = false
        var memberCount = 0

        var membershipStatus: MembershipStatus? = null
        var permissions: PermissionsResponse? = null
        var localType: CommunityLocalType? = null
        // Sequential decoding applies only when the format guarantees every element in index
        // order, so no index lookup or bit tracking per element is needed.
        if (input.decodeSequentially()) {
            id = input.decodeStringElement(desc, 0)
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
            // The previous value is passed as the old value so a format may merge into it; on
            // first read it is still null.
            categories = input.decodeSerializableElement(
                desc, 14, serializers[14].value as DeserializationStrategy<List<*>>, categories)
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
            // Setting all 25 bits (2^25 - 1 = 33554431) marks every element as read, since a
            // sequential decoder supplies every element in descriptor order.
            seen = 33554431
        } else {
            do {
                done = false
                // Indices arrive in whatever order the input has them; a repeated key simply
                // overwrites the earlier value and sets the same bit again.
                val index = input.decodeElementIndex(desc)
                when (index) {
                    -1 -> done = true
                    0 -> {
                        id = input.decodeStringElement(desc, 0)
                        // Shifting by index gives bit n for element n, e.g. element 5 sets 32;
                        // with 25 elements the mask stays within an Int.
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
        // endStructure must run after the last element so the decoder can check and consume the
        // closing of the object before the result is built.
        input.endStructure(desc)
        // The trailing null fills the constructor's final parameter; the seen mask is passed first
        // so the class can tell which elements arrived.
        return CommunityItemResponse(seen,
            id,
            slug,
            typeName,
            created,
            displayNameInitials,
            displayName,
            color,
            modified,
            publishDate,
            name,
            description,
            usedLanguage,
            defaultLanguage,
            published,
            categories,
            imageUrls,
            visibility,
            appNavigation,
            topApps,
            userSubscriptionsCount,
            isPublic,
            memberCount,
            membershipStatus,
            permissions,
            localType,
            null)
    }

    /**
     * Writing is delegated to the class's own `write$Self`, so the element order used for output
     * is defined there, not here.
     */
    override fun serialize(encoder: Encoder, value: CommunityItemResponse) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        CommunityItemResponse.`write$Self`(value, output, desc)
        output.endStructure(desc)
    }
}
