package app.serializers

import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.PageItemResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi

@OptIn(InternalSerializationApi::class)
object PageItemResponseSerializer : GeneratedSerializer<PageItemResponse> {
    override val descriptor: SerialDescriptor

    init {
        // Element order here fixes each field's index, and that index must match childSerializers,
        // the decode indices below and the constructor argument order. All 24 elements are marked
        // optional, so any of them may be absent from the input.
        descriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.PageItemResponse") {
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
            element("autoSubscribeType", childSerializers()[17].descriptor, isOptional = true)
            element("adminIds", childSerializers()[18].descriptor, isOptional = true)
            element("appNavigation", childSerializers()[19].descriptor, isOptional = true)
            element("topApps", childSerializers()[20].descriptor, isOptional = true)
            element("userSubscriptionsCount", childSerializers()[21].descriptor, isOptional = true)
            element("public", childSerializers()[22].descriptor, isOptional = true)
            element("_permissions", childSerializers()[23].descriptor, isOptional = true)
        }
    }

    /**
     * Entries are positional, one per descriptor element. Index 14 is categories and 18 is
     * adminIds, so reordering either list alone pairs fields with the wrong serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer().nullable,
            String.serializer(),
            Long.serializer().nullable,
            String.serializer(),
            String.serializer().nullable,
            String.serializer(),
            Long.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            PageItemResponse.`$childSerializers`[14].value,
            ImageUrlsSerializer,
            String.serializer(),
            String.serializer().nullable,
            (PageItemResponse.`$childSerializers`[18].value as KSerializer<List<String>>).nullable,
            PageItemResponse.`$childSerializers`[19].value,
            PageItemResponse.`$childSerializers`[20].value,
            Long.serializer().nullable,
            Boolean.serializer(),
            PermissionsResponseSerializer.nullable,
        )
    }

    /**
     * Elements may arrive in any order or not at all. Fields that are never read stay at their
     * initial value: null, or false for public.
     */
    override fun deserialize(decoder: Decoder): PageItemResponse {
        val thisDescriptor = descriptor
        val composite = decoder.beginStructure(thisDescriptor)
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
        var autoSubscribeType: String? = null
        var adminIds: List<String>? = null
        var appNavigation: List<*>? = null
        var topApps: List<*>? = null
        var userSubscriptionsCount: Long? = null
        // This is a non-null Boolean, read with decodeBooleanElement, so it defaults to false
        // rather than null when absent.
        var public = false
        var permissions: PermissionsResponse? = null
        // Bit i is set when element i was read, and the mask is passed to the constructor so it
        // can tell which fields were present.
        val bitMask: Int

        // In sequential mode every element is read once, in index order, so there are no lookups
        // by index and no presence tracking.
        if (composite.decodeSequentially()) { // sequential decoding protocol
            id = composite.decodeStringElement(thisDescriptor, 0)
            slug = composite.decodeNullableSerializableElement(thisDescriptor, 1, String.serializer(), null)
            typeName = composite.decodeStringElement(thisDescriptor, 2)
            created = composite.decodeNullableSerializableElement(thisDescriptor, 3, Long.serializer(), null)
            displayNameInitials = composite.decodeStringElement(thisDescriptor, 4)
            displayName = composite.decodeNullableSerializableElement(thisDescriptor, 5, String.serializer(), null)
            color = composite.decodeStringElement(thisDescriptor, 6)
            modified = composite.decodeNullableSerializableElement(thisDescriptor, 7, Long.serializer(), null)
            publishDate = composite.decodeNullableSerializableElement(thisDescriptor, 8, Long.serializer(), null)
            name = composite.decodeNullableSerializableElement(thisDescriptor, 9, String.serializer(), null)
            description = composite.decodeNullableSerializableElement(thisDescriptor, 10, String.serializer(), null)
            usedLanguage = composite.decodeNullableSerializableElement(thisDescriptor, 11, String.serializer(), null)
            defaultLanguage = composite.decodeNullableSerializableElement(thisDescriptor, 12, String.serializer(), null)
            published = composite.decodeNullableSerializableElement(thisDescriptor, 13, Boolean.serializer(), null)
            // These elements use the non-null decode call, unlike the nullable ones around them.
            categories = composite.decodeSerializableElement(
                thisDescriptor,
                14,
                PageItemResponse.`$childSerializers`[14].value as DeserializationStrategy<List<*>>,
                null
            )
            imageUrls = composite.decodeSerializableElement(thisDescriptor, 15, ImageUrlsSerializer, null)
            visibility = composite.decodeStringElement(thisDescriptor, 16)
            autoSubscribeType = composite.decodeNullableSerializableElement(thisDescriptor, 17, String.serializer(), null)
            adminIds = composite.decodeNullableSerializableElement(
                thisDescriptor,
                18,
                PageItemResponse.`$childSerializers`[18].value as DeserializationStrategy<List<String>?>,
                null
            )
            appNavigation =
                composite.decodeSerializableElement(thisDescriptor, 19, PageItemResponse.`$childSerializers`[19].value as DeserializationStrategy<List<*>>, null)
            topApps = composite.decodeSerializableElement(thisDescriptor, 20, PageItemResponse.`$childSerializers`[20].value as DeserializationStrategy<List<*>>, null)
            userSubscriptionsCount =
                composite.decodeNullableSerializableElement(thisDescriptor, 21, Long.serializer(), null)
            public = composite.decodeBooleanElement(thisDescriptor, 22)
            permissions = composite.decodeNullableSerializableElement(thisDescriptor, 23, PermissionsResponseSerializer, null)
            // The low 24 bits are all set, one per element, because sequential mode reads every
            // element.
            bitMask = 0x00FFFFFF
        } else {
            // One flag per element. A repeated key just sets the same flag again.
            val flags = BooleanArray(24)
            loop@ while (true) {
                // The decoder reports which element comes next. Out-of-range indices reach the
                // else branch and fail with UnknownFieldException.
                when (val index = composite.decodeElementIndex(thisDescriptor)) {
                    DECODE_DONE -> break@loop
                    0 -> {
                        id = composite.decodeStringElement(thisDescriptor, 0)
                        flags[0] = true
                    }
                    1 -> {
                        // The value already read is passed as the previous value, so a repeated
                        // key is decoded against it instead of starting from null.
                        slug = composite.decodeNullableSerializableElement(thisDescriptor, 1, String.serializer(), slug)
                        flags[1] = true
                    }
                    2 -> {
                        typeName = composite.decodeStringElement(thisDescriptor, 2)
                        flags[2] = true
                    }
                    3 -> {
                        created = composite.decodeNullableSerializableElement(thisDescriptor, 3, Long.serializer(), created)
                        flags[3] = true
                    }
                    4 -> {
                        displayNameInitials = composite.decodeStringElement(thisDescriptor, 4)
                        flags[4] = true
                    }
                    5 -> {
                        displayName = composite.decodeNullableSerializableElement(thisDescriptor, 5, String.serializer(), displayName)
                        flags[5] = true
                    }
                    6 -> {
                        color = composite.decodeStringElement(thisDescriptor, 6)
                        flags[6] = true
                    }
                    7 -> {
                        modified = composite.decodeNullableSerializableElement(thisDescriptor, 7, Long.serializer(), modified)
                        flags[7] = true
                    }
                    8 -> {
                        publishDate = composite.decodeNullableSerializableElement(thisDescriptor, 8, Long.serializer(), publishDate)
                        flags[8] = true
                    }
                    9 -> {
                        name = composite.decodeNullableSerializableElement(thisDescriptor, 9, String.serializer(), name)
                        flags[9] = true
                    }
                    10 -> {
                        description = composite.decodeNullableSerializableElement(thisDescriptor, 10, String.serializer(), description)
                        flags[10] = true
                    }
                    11 -> {
                        usedLanguage = composite.decodeNullableSerializableElement(thisDescriptor, 11, String.serializer(), usedLanguage)
                        flags[11] = true
                    }
                    12 -> {
                        defaultLanguage = composite.decodeNullableSerializableElement(thisDescriptor, 12, String.serializer(), defaultLanguage)
                        flags[12] = true
                    }
                    13 -> {
                        published = composite.decodeNullableSerializableElement(thisDescriptor, 13, Boolean.serializer(), published)
                        flags[13] = true
                    }
                    14 -> {
                        categories = composite.decodeSerializableElement(
                            thisDescriptor,
                            14,
                            PageItemResponse.`$childSerializers`[14].value as DeserializationStrategy<List<*>>,
                            categories
                        )
                        flags[14] = true
                    }
                    15 -> {
                        imageUrls = composite.decodeSerializableElement(thisDescriptor, 15, ImageUrlsSerializer, imageUrls)
                        flags[15] = true
                    }
                    16 -> {
                        visibility = composite.decodeStringElement(thisDescriptor, 16)
                        flags[16] = true
                    }
                    17 -> {
                        autoSubscribeType = composite.decodeNullableSerializableElement(
                            thisDescriptor,
                            17,
                            String.serializer(),
                            autoSubscribeType
                        )
                        flags[17] = true
                    }
                    18 -> {
                        adminIds = composite.decodeNullableSerializableElement(
                            thisDescriptor,
                            18,
                            PageItemResponse.`$childSerializers`[18].value as DeserializationStrategy<List<String>?>,
                            adminIds
                        )
                        flags[18] = true
                    }
                    19 -> {
                        appNavigation = composite.decodeSerializableElement(
                            thisDescriptor,
                            19,
                            PageItemResponse.`$childSerializers`[19].value as DeserializationStrategy<List<*>>,
                            appNavigation
                        )
                        flags[19] = true
                    }
                    20 -> {
                        topApps = composite.decodeSerializableElement(thisDescriptor, 20, PageItemResponse.`$childSerializers`[20].value as DeserializationStrategy<List<*>>, topApps)
                        flags[20] = true
                    }
                    21 -> {
                        userSubscriptionsCount = composite.decodeNullableSerializableElement(thisDescriptor, 21, Long.serializer(), userSubscriptionsCount)
                        flags[21] = true
                    }
                    22 -> {
                        public = composite.decodeBooleanElement(thisDescriptor, 22)
                        flags[22] = true
                    }
                    23 -> {
                        permissions = composite.decodeNullableSerializableElement(thisDescriptor, 23, PermissionsResponseSerializer, permissions)
                        flags[23] = true
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // For example, if only id (0) and name (9) were seen, the mask is 1 or 512 = 513.
            // Empty input yields 0, because reduceOrNull returns null on an empty list.
            bitMask = (0 until 24).filter { flags[it] }.map { 1 shl it }.reduceOrNull { a, b -> a or b } ?: 0
        }
        // This must run after all elements are consumed and before building the result, so the
        // decoder closes the structure it opened.
        composite.endStructure(thisDescriptor)
        // The mask comes first and the fields follow in descriptor index order. The trailing null
        // fills the constructor's final parameter.
        return PageItemResponse(
            bitMask,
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
            autoSubscribeType,
            adminIds,
            appNavigation,
            topApps,
            userSubscriptionsCount,
            public,
            permissions,
            null
        )
    }

    /**
     * Field writing is delegated to write$Self, which must run between beginStructure and
     * endStructure on the same composite.
     */
    override fun serialize(encoder: Encoder, value: PageItemResponse) {
        val serialDescriptor = descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        PageItemResponse.`write$Self$app_6_58_0_wlRelease`(value, composite, serialDescriptor)
        composite.endStructure(serialDescriptor)
    }
}
