@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

import app.serializers.ImageUrlsSerializer
import app.serializers.PermissionsResponseSerializer
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import app.model2.Page.Companion.PageLocalType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Maps Page to and from the 27 elements named below; element indices, childSerializers order, the
 * encode and decode branches and the mask bits must all use the same numbering, so a new field is
 * added at the same position everywhere.
 */
public object PageSerializer : GeneratedSerializer<Page> {
    private val childLazies: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Long>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Long>() },
        lazy { kotlinx.serialization.serializer<Long>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<List<com.quaranix.messenger.android.io.model.receive.Category?>>() },
        lazy { kotlinx.serialization.serializer<ImageUrls>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Long>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<List<com.quaranix.messenger.android.io.model.receive.AppNavigation?>>() },
        lazy { kotlinx.serialization.serializer<List<com.quaranix.messenger.android.io.model.receive.AppResponse?>>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<List<String?>>() },
        lazy { kotlinx.serialization.serializer<PermissionsResponse>() },
        lazy { kotlinx.serialization.serializer<PageLocalType>() },
    )

    override val descriptor: SerialDescriptor

    init {
        // The count of 27 must equal the number of addElement calls that follow, or indexing past
        // the end fails when the descriptor is built.
        val serialDesc = PluginGeneratedSerialDescriptor(
            "com.quaranix.messenger.android.io.persistence.data.Page",
            PageSerializer,
            27,
        )
        // Only id is marked required (false); every other element may be absent from the input and
        // is then left to Page to fill.
        serialDesc.addElement("id", false)
        serialDesc.addElement("slug", true)
        serialDesc.addElement("typeName", true)
        serialDesc.addElement("created", true)
        serialDesc.addElement("displayNameInitials", true)
        serialDesc.addElement("displayName", true)
        serialDesc.addElement("color", true)
        serialDesc.addElement("modified", true)
        serialDesc.addElement("publishDate", true)
        serialDesc.addElement("name", true)
        serialDesc.addElement("description", true)
        serialDesc.addElement("usedLanguage", true)
        serialDesc.addElement("defaultLanguage", true)
        serialDesc.addElement("published", true)
        serialDesc.addElement("categories", true)
        serialDesc.addElement("imageUrls", true)
        serialDesc.addElement("visibility", true)
        serialDesc.addElement("autoSubscribeType", true)
        serialDesc.addElement("userSubscriptionsCount", true)
        serialDesc.addElement("pageIsPublic", true)
        serialDesc.addElement("appNavigation", true)
        serialDesc.addElement("topApps", true)
        serialDesc.addElement("subscribed", true)
        serialDesc.addElement("autoSubscribe", true)
        serialDesc.addElement("adminIds", true)
        serialDesc.addElement("permissions", true)
        serialDesc.addElement("localType", true)
        descriptor = serialDesc
    }

    /**
     * Position n in this array is the serializer for element n; the nullable wrappers must agree
     * with what serialize and deserialize accept for that element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer.nullable, // slug
        StringSerializer, // typeName
        LongSerializer.nullable, // created
        StringSerializer, // displayNameInitials
        StringSerializer.nullable, // displayName
        StringSerializer, // color
        LongSerializer.nullable, // modified
        LongSerializer.nullable, // publishDate
        StringSerializer.nullable, // name
        StringSerializer.nullable, // description
        StringSerializer.nullable, // usedLanguage
        StringSerializer.nullable, // defaultLanguage
        BooleanSerializer.nullable, // published
        (childLazies[14].value as KSerializer<List<com.quaranix.messenger.android.io.model.receive.Category?>>).nullable, // categories
        ImageUrlsSerializer.nullable, // imageUrls
        StringSerializer, // visibility
        StringSerializer.nullable, // autoSubscribeType
        LongSerializer.nullable, // userSubscriptionsCount
        BooleanSerializer, // pageIsPublic
        (childLazies[20].value as KSerializer<List<com.quaranix.messenger.android.io.model.receive.AppNavigation?>>).nullable, // appNavigation
        (childLazies[21].value as KSerializer<List<com.quaranix.messenger.android.io.model.receive.AppResponse?>>).nullable, // topApps
        BooleanSerializer, // subscribed
        BooleanSerializer, // autoSubscribe
        (childLazies[24].value as KSerializer<List<String?>>).nullable, // adminIds
        PermissionsResponseSerializer.nullable, // permissions
        (childLazies[26].value as KSerializer<PageLocalType>), // localType
    )

    /**
     * An element is written when the format asks for defaults or when the value differs from the
     * one compared against below, so output from a format that skips defaults holds only the
     * changed fields.
     */
    override fun serialize(encoder: Encoder, value: Page) {
        val output = encoder.beginStructure(descriptor)
        val serializers = childLazies

        // id has no default check and is always written, matching its required flag in the
        // descriptor.
        output.encodeStringElement(descriptor, 0, value.id)
        // slug
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.slug != "") {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.slug)
        }
        // typeName
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.typeName != "") {
            output.encodeStringElement(descriptor, 2, value.typeName)
        }
        // created
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.created != 0L) {
            output.encodeNullableSerializableElement(descriptor, 3, LongSerializer, value.created)
        }
        // displayNameInitials
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.displayNameInitials != "") {
            output.encodeStringElement(descriptor, 4, value.displayNameInitials)
        }
        // displayName
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.displayName != "") {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.displayName)
        }
        // color
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.color != "") {
            output.encodeStringElement(descriptor, 6, value.color)
        }
        // modified
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.modified != 0L) {
            output.encodeNullableSerializableElement(descriptor, 7, LongSerializer, value.modified)
        }
        // publishDate
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.publishDate != 0L) {
            output.encodeNullableSerializableElement(descriptor, 8, LongSerializer, value.publishDate)
        }
        // name
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.name != "") {
            output.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.name)
        }
        // description
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.description != "") {
            output.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.description)
        }
        // usedLanguage
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.usedLanguage != "") {
            output.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.usedLanguage)
        }
        // defaultLanguage
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.defaultLanguage != "") {
            output.encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.defaultLanguage)
        }
        // published
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.published != false) {
            output.encodeNullableSerializableElement(descriptor, 13, BooleanSerializer, value.published)
        }

        // categories
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.categories != emptyList<Any>()) {
            output.encodeNullableSerializableElement(
                descriptor,
                14,
                (serializers[14].value as KSerializer<List<com.quaranix.messenger.android.io.model.receive.Category?>>),
                value.categories,
            )
        }

        // imageUrls
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.imageUrls != ImageUrls.EMPTY) {
            output.encodeNullableSerializableElement(
                descriptor,
                15,
                ImageUrlsSerializer,
                value.imageUrls,
            )
        }

        // visibility
        if (output.shouldEncodeElementDefault(descriptor, 16) || value.visibility != "") {
            output.encodeStringElement(descriptor, 16, value.visibility)
        }

        // autoSubscribeType
        if (output.shouldEncodeElementDefault(descriptor, 17) || value.autoSubscribeType != "") {
            output.encodeNullableSerializableElement(descriptor, 17, StringSerializer, value.autoSubscribeType)
        }

        // userSubscriptionsCount
        if (output.shouldEncodeElementDefault(descriptor, 18) || value.userSubscriptionsCount != 0L) {
            output.encodeNullableSerializableElement(descriptor, 18, LongSerializer, value.userSubscriptionsCount)
        }

        // pageIsPublic
        if (output.shouldEncodeElementDefault(descriptor, 19) || value.pageIsPublic) {
            output.encodeBooleanElement(descriptor, 19, value.pageIsPublic)
        }

        // appNavigation
        if (output.shouldEncodeElementDefault(descriptor, 20) || value.appNavigation != emptyList<Any>()) {
            output.encodeNullableSerializableElement(
                descriptor,
                20,
                (serializers[20].value as KSerializer<List<com.quaranix.messenger.android.io.model.receive.AppNavigation?>>),
                value.appNavigation,
            )
        }

        // topApps
        if (output.shouldEncodeElementDefault(descriptor, 21) || value.topApps != emptyList<Any>()) {
            output.encodeNullableSerializableElement(
                descriptor,
                21,
                (serializers[21].value as KSerializer<List<com.quaranix.messenger.android.io.model.receive.AppResponse?>>),
                value.topApps,
            )
        }

        // subscribed
        if (output.shouldEncodeElementDefault(descriptor, 22) || value.subscribed) {
            output.encodeBooleanElement(descriptor, 22, value.subscribed)
        }

        // autoSubscribe
        if (output.shouldEncodeElementDefault(descriptor, 23) || value.autoSubscribe) {
            output.encodeBooleanElement(descriptor, 23, value.autoSubscribe)
        }

        // adminIds
        if (output.shouldEncodeElementDefault(descriptor, 24) || value.adminIds != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                24,
                (serializers[24].value as KSerializer<List<String?>>),
                value.adminIds,
            )
        }

        // permissions
        if (output.shouldEncodeElementDefault(descriptor, 25) || value.permissions != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                25,
                PermissionsResponseSerializer,
                value.permissions,
            )
        }

        // localType
        if (output.shouldEncodeElementDefault(descriptor, 26) || value.localType != PageLocalType.ALL) {
            output.encodeSerializableElement(
                descriptor,
                26,
                (serializers[26].value as KSerializer<PageLocalType>),
                value.localType,
            )
        }

        // endStructure must follow the last element so the format can close the object.
        output.endStructure(descriptor)
    }

    /**
     * Builds a Page from either a sequential stream or indexed elements; in both paths each
     * element that is read sets its bit in mask, and that mask is handed to Page with the values.
     */
    override fun deserialize(decoder: Decoder): Page {
        val descriptor = PageSerializer.descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers = childLazies
        var index: Int

        // Bit n (1 shl n) records that element n was read; for example, reading only id and color
        // gives 0x1 or 0x40 = 0x41.
        var mask = 0
        // Every holder starts empty; an element that is never read keeps this value, and its mask
        // bit stays clear.
        var id: String? = null
        var localType: PageLocalType? = null
        var permissions: PermissionsResponse? = null
        var adminIds: List<String?>? = null
        var autoSubscribe = false
        var subscribed = false
        var topApps: List<com.quaranix.messenger.android.io.model.receive.AppResponse?>? = null
        var appNavigation: List<com.quaranix.messenger.android.io.model.receive.AppNavigation?>? = null
        var pageIsPublic = false
        var userSubscriptionsCount: Long? = null
        var autoSubscribeType: String? = null
        var visibility: String? = null
        var imageUrls: ImageUrls? = null
        var categories: List<com.quaranix.messenger.android.io.model.receive.Category?>? = null
        var published: Boolean? = null
        var defaultLanguage: String? = null
        var usedLanguage: String? = null
        var description: String? = null
        var name: String? = null
        var publishDate: Long? = null
        var modified: Long? = null
        var color: String? = null
        var displayName: String? = null
        var displayNameInitials: String? = null
        var created: Long? = null
        var typeName: String? = null
        var slug: String? = null
        // A sequential format supplies all 27 elements in index order, with no indices, so each
        // element is read once at its fixed position.
        if (input.decodeSequentially()) {
            id = input.decodeStringElement(descriptor, 0)
            // null as the previous value: in sequential order nothing was read before.
            slug = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            typeName = input.decodeStringElement(descriptor, 2)
            created = input.decodeNullableSerializableElement(descriptor, 3, LongSerializer, null)
            displayNameInitials = input.decodeStringElement(descriptor, 4)
            displayName = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, null)
            color = input.decodeStringElement(descriptor, 6)
            modified = input.decodeNullableSerializableElement(descriptor, 7, LongSerializer, null)
            publishDate = input.decodeNullableSerializableElement(descriptor, 8, LongSerializer, null)
            name = input.decodeNullableSerializableElement(descriptor, 9, StringSerializer, null)
            description = input.decodeNullableSerializableElement(descriptor, 10, StringSerializer, null)
            usedLanguage = input.decodeNullableSerializableElement(descriptor, 11, StringSerializer, null)
            defaultLanguage = input.decodeNullableSerializableElement(descriptor, 12, StringSerializer, null)
            published = input.decodeNullableSerializableElement(descriptor, 13, BooleanSerializer, null)
            categories = input.decodeNullableSerializableElement(
                descriptor,
                14,
                (serializers[14].value as KSerializer<List<com.quaranix.messenger.android.io.model.receive.Category?>>),
                null,
            )
            imageUrls = input.decodeNullableSerializableElement(descriptor, 15, ImageUrlsSerializer, null)
            visibility = input.decodeStringElement(descriptor, 16)
            autoSubscribeType = input.decodeNullableSerializableElement(descriptor, 17, StringSerializer, null)
            userSubscriptionsCount = input.decodeNullableSerializableElement(descriptor, 18, LongSerializer, null)
            pageIsPublic = input.decodeBooleanElement(descriptor, 19)
            appNavigation = input.decodeNullableSerializableElement(
                descriptor,
                20,
                (serializers[20].value as KSerializer<List<com.quaranix.messenger.android.io.model.receive.AppNavigation?>>),
                null,
            )
            topApps = input.decodeNullableSerializableElement(
                descriptor,
                21,
                (serializers[21].value as KSerializer<List<com.quaranix.messenger.android.io.model.receive.AppResponse?>>),
                null,
            )
            subscribed = input.decodeBooleanElement(descriptor, 22)
            autoSubscribe = input.decodeBooleanElement(descriptor, 23)
            adminIds = input.decodeNullableSerializableElement(
                descriptor,
                24,
                (serializers[24].value as KSerializer<List<String?>>),
                null,
            )
            permissions = input.decodeNullableSerializableElement(descriptor, 25, PermissionsResponseSerializer, null)
            localType = input.decodeSerializableElement(
                descriptor,
                26,
                (serializers[26].value as KSerializer<PageLocalType>),
                null,
            )
            // 134217727 is 2^27 - 1, the 27 low bits all set, because every element was read in
            // this branch.
            mask = 134217727
        } else {
            // Otherwise elements arrive in any order, each tagged with its index, until
            // DECODE_DONE.
            var done = false
            while (!done) {
                // The returned index selects the element to read; a value outside 0..26 reaches
                // the else branch and throws UnknownFieldException.
                index = input.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        id = input.decodeStringElement(descriptor, 0)
                        mask = mask or 0x00000001
                    }
                    1 -> {
                        // The value already held is passed as the previous value, so an element
                        // repeated in the input is read with the earlier result available to the
                        // serializer.
                        slug = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, slug)
                        mask = mask or 0x00000002
                    }
                    2 -> {
                        // A repeated required String element simply overwrites the earlier one.
                        typeName = input.decodeStringElement(descriptor, 2)
                        mask = mask or 0x00000004
                    }
                    3 -> {
                        // Nullable elements may decode to null and still set their bit, so a set
                        // bit means present, not non-null.
                        created = input.decodeNullableSerializableElement(descriptor, 3, LongSerializer, created)
                        mask = mask or 0x00000008
                    }
                    4 -> {
                        displayNameInitials = input.decodeStringElement(descriptor, 4)
                        mask = mask or 0x00000010
                    }
                    5 -> {
                        displayName = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, displayName)
                        mask = mask or 0x00000020
                    }
                    6 -> {
                        color = input.decodeStringElement(descriptor, 6)
                        mask = mask or 0x00000040
                    }
                    7 -> {
                        modified = input.decodeNullableSerializableElement(descriptor, 7, LongSerializer, modified)
                        mask = mask or 0x00000080
                    }
                    8 -> {
                        publishDate = input.decodeNullableSerializableElement(descriptor, 8, LongSerializer, publishDate)
                        mask = mask or 0x00000100
                    }
                    9 -> {
                        name = input.decodeNullableSerializableElement(descriptor, 9, StringSerializer, name)
                        mask = mask or 0x00000200
                    }
                    10 -> {
                        description = input.decodeNullableSerializableElement(descriptor, 10, StringSerializer, description)
                        mask = mask or 0x00000400
                    }
                    11 -> {
                        usedLanguage = input.decodeNullableSerializableElement(descriptor, 11, StringSerializer, usedLanguage)
                        mask = mask or 0x00000800
                    }
                    12 -> {
                        defaultLanguage = input.decodeNullableSerializableElement(descriptor, 12, StringSerializer, defaultLanguage)
                        mask = mask or 0x00001000
                    }
                    13 -> {
                        published = input.decodeNullableSerializableElement(descriptor, 13, BooleanSerializer, published)
                        mask = mask or 0x00002000
                    }
                    14 -> {
                        // List elements use the serializer from Page's table at the same index, as
                        // in childSerializers.
                        categories = input.decodeNullableSerializableElement(
                            descriptor,
                            14,
                            (serializers[14].value as KSerializer<List<com.quaranix.messenger.android.io.model.receive.Category?>>),
                            categories,
                        )
                        mask = mask or 0x00004000
                    }
                    15 -> {
                        imageUrls = input.decodeNullableSerializableElement(descriptor, 15, ImageUrlsSerializer, imageUrls)
                        mask = mask or 0x00008000
                    }
                    16 -> {
                        visibility = input.decodeStringElement(descriptor, 16)
                        mask = mask or 0x00010000
                    }
                    17 -> {
                        autoSubscribeType = input.decodeNullableSerializableElement(descriptor, 17, StringSerializer, autoSubscribeType)
                        mask = mask or 0x00020000
                    }
                    18 -> {
                        userSubscriptionsCount = input.decodeNullableSerializableElement(descriptor, 18, LongSerializer, userSubscriptionsCount)
                        mask = mask or 0x00040000
                    }
                    19 -> {
                        // An absent boolean stays false with its bit clear; an explicit false sets
                        // the bit.
                        pageIsPublic = input.decodeBooleanElement(descriptor, 19)
                        mask = mask or 0x00080000
                    }
                    20 -> {
                        appNavigation = input.decodeNullableSerializableElement(
                            descriptor,
                            20,
                            (serializers[20].value as KSerializer<List<com.quaranix.messenger.android.io.model.receive.AppNavigation?>>),
                            appNavigation,
                        )
                        mask = mask or 0x00100000
                    }
                    21 -> {
                        topApps = input.decodeNullableSerializableElement(
                            descriptor,
                            21,
                            (serializers[21].value as KSerializer<List<com.quaranix.messenger.android.io.model.receive.AppResponse?>>),
                            topApps,
                        )
                        mask = mask or 0x00200000
                    }
                    22 -> {
                        subscribed = input.decodeBooleanElement(descriptor, 22)
                        mask = mask or 0x00400000
                    }
                    23 -> {
                        autoSubscribe = input.decodeBooleanElement(descriptor, 23)
                        mask = mask or 0x00800000
                    }
                    24 -> {
                        adminIds = input.decodeNullableSerializableElement(
                            descriptor,
                            24,
                            (serializers[24].value as KSerializer<List<String?>>),
                            adminIds,
                        )
                        mask = mask or 0x01000000
                    }
                    25 -> {
                        permissions = input.decodeNullableSerializableElement(descriptor, 25, PermissionsResponseSerializer, permissions)
                        mask = mask or 0x02000000
                    }
                    26 -> {
                        // localType is decoded as non-nullable; a null in the input for this
                        // element is not accepted by this call.
                        localType = input.decodeSerializableElement(
                            descriptor,
                            26,
                            (serializers[26].value as KSerializer<PageLocalType>),
                            localType,
                        )
                        mask = mask or 0x04000000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure is called after the loop or the sequential reads, before Page is built, so
        // the format can check the object is closed.
        input.endStructure(descriptor)
        // Values are passed in descriptor index order after mask; reordering the arguments would
        // assign them to the wrong fields.
        throwMissingFieldException(mask, 1, descriptor)
        return Page(
            id = id as String,
            slug = if (mask and 2 != 0) slug else "",
            typeName = if (mask and 4 != 0) typeName as String else "",
            created = if (mask and 8 != 0) created else 0,
            displayNameInitials = if (mask and 16 != 0) displayNameInitials as String else "",
            displayName = if (mask and 32 != 0) displayName else "",
            color = if (mask and 64 != 0) color as String else "",
            modified = if (mask and 128 != 0) modified else 0,
            publishDate = if (mask and 256 != 0) publishDate else 0,
            name = if (mask and 512 != 0) name else "",
            description = if (mask and 1024 != 0) description else "",
            usedLanguage = if (mask and 2048 != 0) usedLanguage else "",
            defaultLanguage = if (mask and 4096 != 0) defaultLanguage else "",
            published = if (mask and 8192 != 0) published else false,
            categories = if (mask and 16384 != 0) categories else listOf(),
            imageUrls = if (mask and 32768 != 0) imageUrls else ImageUrls.EMPTY,
            visibility = if (mask and 65536 != 0) visibility as String else "",
            autoSubscribeType = if (mask and 131072 != 0) autoSubscribeType else "",
            userSubscriptionsCount = if (mask and 262144 != 0) userSubscriptionsCount else 0L,
            pageIsPublic = if (mask and 524288 != 0) pageIsPublic else false,
            appNavigation = if (mask and 1048576 != 0) appNavigation else listOf(),
            topApps = if (mask and 2097152 != 0) topApps else listOf(),
            subscribed = if (mask and 4194304 != 0) subscribed else false,
            autoSubscribe = if (mask and 8388608 != 0) autoSubscribe else false,
            adminIds = if (mask and 16777216 != 0) adminIds else null,
            permissions = if (mask and 33554432 != 0) permissions else null,
            localType = if (mask and 67108864 != 0) localType as PageLocalType else PageLocalType.ALL,
        )
    }
}
