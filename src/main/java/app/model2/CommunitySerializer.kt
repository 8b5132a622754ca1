// StringSerializer, PluginGeneratedSerialDescriptor and UnknownFieldException are library-internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model2

import kotlinx.serialization.encoding.CompositeEncoder
import app.serializers.throwMissingFieldException

import app.serializers.ImageUrlsSerializer
import app.serializers.PermissionsResponseSerializer
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * The serializer that is used to serialize instances of [Community].
 */
@OptIn(InternalSerializationApi::class)
object CommunitySerializer : GeneratedSerializer<Community> {
    /**
     * Converts Community objects to and from any kotlinx.serialization format as a structure of 25
     * indexed elements. The descriptor fixes the name, order and optionality of each element.
     * serialize walks the indices in order. It always writes id, and writes every other element
     * only when the format asks for defaults or the value differs from the default that
     * deserialize falls back to. deserialize reads either every element in sequence or whatever
     * indices the format reports, records each read index as a bit in seenMask, and builds the
     * Community from the read values or the same defaults. childLazies, the descriptor,
     * childSerializers and both read paths must agree on every element's index.
     */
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
        lazy { kotlinx.serialization.serializer<List<String>>() },
        lazy { kotlinx.serialization.serializer<ImageUrls>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<MembershipStatus>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<List<com.quaranix.messenger.android.io.model.receive.AppNavigation>>() },
        lazy { kotlinx.serialization.serializer<List<String>>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<Int>() },
        lazy { kotlinx.serialization.serializer<PermissionsResponse>() },
        lazy { kotlinx.serialization.serializer<CommunityLocalType>() },
    )

    /**
     * Element indices follow the order of the addElement calls below, starting at 0, and every
     * index used in serialize, deserialize and childSerializers refers to this order. The 25
     * passed to the constructor is the element count and must equal the number of calls. Only id
     * is added with isOptional = false, so it is the one element a format may treat as required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.Community", this, 25).also {
            it.addElement("id", isOptional = false)
            it.addElement("slug", isOptional = true)
            it.addElement("typeName", isOptional = true)
            it.addElement("created", isOptional = true)
            it.addElement("displayNameInitials", isOptional = true)
            it.addElement("displayName", isOptional = true)
            it.addElement("color", isOptional = true)
            it.addElement("modified", isOptional = true)
            it.addElement("publishDate", isOptional = true)
            it.addElement("name", isOptional = true)
            it.addElement("description", isOptional = true)
            it.addElement("usedLanguage", isOptional = true)
            it.addElement("defaultLanguage", isOptional = true)
            it.addElement("published", isOptional = true)
            it.addElement("categories", isOptional = true)
            it.addElement("imageUrls", isOptional = true)
            it.addElement("visibility", isOptional = true)
            it.addElement("membershipStatus", isOptional = true)
            it.addElement("communityIsPublic", isOptional = true)
            it.addElement("appNavigation", isOptional = true)
            it.addElement("topApps", isOptional = true)
            it.addElement("subscribed", isOptional = true)
            it.addElement("memberCount", isOptional = true)
            // The serial name has a leading underscore, so input must use the key _permissions.
            // serialize still reads value.permissions, and deserialize passes the result to the
            // permissions constructor parameter.
            it.addElement("_permissions", isOptional = true)
            it.addElement("localType", isOptional = true)
        }

    /**
     * Returns one serializer per element, in descriptor order, which the library uses to describe
     * and process element types. The nullable wrappers mark elements whose values may be null.
     * Reordering this array without reordering the descriptor would pair elements with serializers
     * of the wrong type.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Each childLazies entry resolves its serializer only on the first access to value.
        // Reading indices 14, 17, 19, 20 and 24 here triggers those lookups once, and later reads
        // reuse the results.
        val lazySerializers = childLazies

        // Indices 14, 19 and 20 are cast to KSerializer<Any> before nullable is applied, because
        // nullable needs a serializer of a non-null type. Indices 17 and 24 stay non-null because
        // deserialize reads membershipStatus and localType as non-null values.
        return arrayOf(
            /* 0 */
            StringSerializer,
            /* 1 */
            StringSerializer.nullable,
            /* 2 */
            StringSerializer,
            /* 3 */
            Long.serializer().nullable,
            /* 4 */
            StringSerializer,
            /* 5 */
            StringSerializer,
            /* 6 */
            StringSerializer,
            /* 7 */
            Long.serializer().nullable,
            /* 8 */
            Long.serializer().nullable,
            /* 9 */
            StringSerializer,
            /* 10 */
            StringSerializer.nullable,
            /* 11 */
            StringSerializer.nullable,
            /* 12 */
            StringSerializer.nullable,
            /* 13 */
            Boolean.serializer().nullable,
            /* 14 */
            (lazySerializers[14].value as KSerializer<Any>).nullable,
            /* 15 */
            ImageUrlsSerializer.nullable,
            /* 16 */
            StringSerializer,
            /* 17 */
            (lazySerializers[17].value as KSerializer<MembershipStatus>),
            /* 18 */
            Boolean.serializer(),
            /* 19 */
            (lazySerializers[19].value as KSerializer<Any>).nullable,
            /* 20 */
            (lazySerializers[20].value as KSerializer<Any>).nullable,
            /* 21 */
            Boolean.serializer(),
            /* 22 */
            Int.serializer(),
            /* 23 */
            PermissionsResponseSerializer.nullable,
            /* 24 */
            (lazySerializers[24].value as KSerializer<CommunityLocalType>)
        )
    }

    /**
     * Writes id unconditionally, then each further element in index order, but only if
     * shouldEncodeElementDefault returns true for it or the value differs from its default. The
     * defaults tested here match the fallbacks in deserialize, so an omitted element decodes back
     * to the same value. For example, a memberCount of 0 is skipped when the format does not
     * encode defaults, and is restored to 0 on read.
     */
    override fun serialize(
        encoder: Encoder,
        value: Community,
    ) {
        // Every element write goes through structEncoder, which must be closed with endStructure
        // after the last element.
        val structEncoder = encoder.beginStructure(descriptor)
        val lazySerializers = childLazies

        // id has no default check and is written on every call, matching its required status in
        // the descriptor.
        structEncoder.encodeStringElement(
            descriptor,
            0,
            value.id
        )

        // The default test compares slug with the empty string, but slug is written as a nullable
        // element. A null slug therefore differs from "" and is written as null, and only an empty
        // slug is skipped.
        if (structEncoder.shouldEncodeElementDefault(
                descriptor,
                1
            ) || value.slug != "") {
            structEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                StringSerializer,
                value.slug
            )
        }

        // typeName goes through the plain string encoder, so it is treated as non-null here and in
        // deserialize, which reads it with decodeStringElement.
        if (structEncoder.shouldEncodeElementDefault(
                descriptor,
                2
            ) || value.typeName != "") {
            structEncoder.encodeStringElement(
                descriptor,
                2,
                value.typeName
            )
        }

        // created, modified and publishDate take the nullable Long path. A null value differs from
        // 0L and is therefore written, while exactly 0L is skipped unless defaults are requested.
        if (structEncoder.shouldEncodeElementDefault(
                descriptor,
                3
            ) || value.created != 0L) {
            structEncoder.encodeNullableSerializableElement(
                descriptor,
                3,
                Long.serializer(),
                value.created
            )
        }

        // displayNameInitials, displayName and color follow one pattern: each is written only when
        // non-empty or when the format asks for defaults.
        if (structEncoder.shouldEncodeElementDefault(
                descriptor,
                4
            ) || value.displayNameInitials != "") {
            structEncoder.encodeStringElement(
                descriptor,
                4,
                value.displayNameInitials
            )
        }

        if (structEncoder.shouldEncodeElementDefault(
                descriptor,
                5
            ) || value.displayName != "") {
            structEncoder.encodeStringElement(
                descriptor,
                5,
                value.displayName
            )
        }

        if (structEncoder.shouldEncodeElementDefault(
                descriptor,
                6
            ) || value.color != "") {
            structEncoder.encodeStringElement(
                descriptor,
                6,
                value.color
            )
        }

        if (structEncoder.shouldEncodeElementDefault(
                descriptor,
                7
            ) || value.modified != 0L) {
            structEncoder.encodeNullableSerializableElement(
                descriptor,
                7,
                Long.serializer(),
                value.modified
            )
        }

        if (structEncoder.shouldEncodeElementDefault(
                descriptor,
                8
            ) || value.publishDate != 0L) {
            structEncoder.encodeNullableSerializableElement(
                descriptor,
                8,
                Long.serializer(),
                value.publishDate
            )
        }

        // name is non-null and written only when it is not empty, matching the empty fallback in
        // deserialize.
        if (structEncoder.shouldEncodeElementDefault(
                descriptor,
                9
            ) || value.name != "") {
            structEncoder.encodeStringElement(
                descriptor,
                9,
                value.name
            )
        }

        // description, usedLanguage and defaultLanguage are nullable strings compared with the
        // empty string. Both a null and a non-empty text are written; only an empty text is
        // skipped.
        if (structEncoder.shouldEncodeElementDefault(
                descriptor,
                10
            ) || value.description != "") {
            structEncoder.encodeNullableSerializableElement(
                descriptor,
                10,
                StringSerializer,
                value.description
            )
        }

        if (structEncoder.shouldEncodeElementDefault(
                descriptor,
                11
            ) || value.usedLanguage != "") {
            structEncoder.encodeNullableSerializableElement(
                descriptor,
                11,
                StringSerializer,
                value.usedLanguage
            )
        }

        if (structEncoder.shouldEncodeElementDefault(
                descriptor,
                12
            ) || value.defaultLanguage != "") {
            structEncoder.encodeNullableSerializableElement(
                descriptor,
                12,
                StringSerializer,
                value.defaultLanguage
            )
        }

        // published is a nullable Boolean whose skipped default is false. Both true and null are
        // written.
        if (structEncoder.shouldEncodeElementDefault(
                descriptor,
                13
            ) || value.published != false) {
            structEncoder.encodeNullableSerializableElement(
                descriptor,
                13,
                Boolean.serializer(),
                value.published
            )
        }

        // The list test uses structural equality, so any empty list counts as the default and is
        // skipped. A list such as ["a"] is written, and so is a null value, since null is not
        // equal to an empty list.
        if (structEncoder.shouldEncodeElementDefault(
                descriptor,
                14
            ) || value.categories != listOf<String>()) {
            // The serializer comes from childLazies index 14. It is cast to
            // SerializationStrategy<Any> so that it accepts the categories value.
            structEncoder.encodeNullableSerializableElement(
                descriptor,
                14,
                lazySerializers[14].value as SerializationStrategy<Any>,
                value.categories
            )
        }

        // imageUrls is compared with ImageUrls.EMPTY through equals. The element is skipped only
        // when the value equals that constant, which is also the fallback in deserialize.
        if (structEncoder.shouldEncodeElementDefault(
                descriptor,
                15
            ) || value.imageUrls != ImageUrls.EMPTY) {
            structEncoder.encodeNullableSerializableElement(
                descriptor,
                15,
                ImageUrlsSerializer,
                value.imageUrls
            )
        }

        // visibility is written as a plain non-null string, matching decodeStringElement on the
        // read side.
        if (structEncoder.shouldEncodeElementDefault(
                descriptor,
                16
            ) || value.visibility != "") {
            structEncoder.encodeStringElement(
                descriptor,
                16,
                value.visibility
            )
        }

        // membershipStatus is non-null and written with encodeSerializableElement. It is skipped
        // when it equals MembershipStatus.NONE.
        if (structEncoder.shouldEncodeElementDefault(
                descriptor,
                17
            ) || value.membershipStatus != MembershipStatus.NONE) {
            structEncoder.encodeSerializableElement(
                descriptor,
                17,
                lazySerializers[17].value as SerializationStrategy<MembershipStatus>,
                value.membershipStatus
            )
        }

        // For a Boolean whose default is false, the check reduces to the value itself.
        // communityIsPublic is written only when it is true or when defaults are requested.
        if (structEncoder.shouldEncodeElementDefault(
                descriptor,
                18
            ) || value.communityIsPublic) {
            structEncoder.encodeBooleanElement(
                descriptor,
                18,
                value.communityIsPublic
            )
        }

        // appNavigation is compared with an empty list of Any. List equality looks only at the
        // elements, so this matches any empty list whatever its element type.
        if (structEncoder.shouldEncodeElementDefault(
                descriptor,
                19
            ) || value.appNavigation != listOf<Any>()) {
            structEncoder.encodeNullableSerializableElement(
                descriptor,
                19,
                lazySerializers[19].value as SerializationStrategy<Any>,
                value.appNavigation
            )
        }

        // topApps uses the same empty-list test and the childLazies index 20 serializer.
        if (structEncoder.shouldEncodeElementDefault(
                descriptor,
                20
            ) || value.topApps != listOf<String>()) {
            structEncoder.encodeNullableSerializableElement(
                descriptor,
                20,
                lazySerializers[20].value as SerializationStrategy<Any>,
                value.topApps
            )
        }

        // subscribed follows the same rule as communityIsPublic: it is written only when true
        // unless defaults are requested.
        if (structEncoder.shouldEncodeElementDefault(
                descriptor,
                21
            ) || value.subscribed) {
            structEncoder.encodeBooleanElement(
                descriptor,
                21,
                value.subscribed
            )
        }

        // memberCount uses the primitive Int encoder. For example, 12 is written, while 0 is
        // skipped unless defaults are requested.
        if (structEncoder.shouldEncodeElementDefault(
                descriptor,
                22
            ) || value.memberCount != 0) {
            structEncoder.encodeIntElement(
                descriptor,
                22,
                value.memberCount
            )
        }

        // permissions defaults to null. It is written whenever it is present, and left out when
        // null unless the format asks for defaults.
        if (structEncoder.shouldEncodeElementDefault(
                descriptor,
                23
            ) || value.permissions != null) {
            structEncoder.encodeNullableSerializableElement(
                descriptor,
                23,
                PermissionsResponseSerializer,
                value.permissions
            )
        }

        // localType is skipped when it equals CommunityLocalType.ALL, the same value deserialize
        // substitutes when element 24 is absent.
        if (structEncoder.shouldEncodeElementDefault(
                descriptor,
                24
            ) || value.localType != CommunityLocalType.ALL) {
            structEncoder.encodeSerializableElement(
                descriptor,
                24,
                lazySerializers[24].value as SerializationStrategy<CommunityLocalType>,
                value.localType
            )
        }

        // Closes the structure opened by beginStructure. It must come after the last element
        // write.
        structEncoder.endStructure(descriptor)
    }

    /**
     * Reads a Community in one of two modes chosen by decodeSequentially and tracks the read
     * elements in seenMask. It then builds the result, choosing for each element between the read
     * value and its default by testing that element's bit. For example, input with only id and
     * name sets bits 0 and 9, giving seenMask 0x201 = 513. slug then tests 513 and 2, which is 0,
     * so it takes the default; name tests 513 and 512, which is 512, so it keeps the read text.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): Community {
        // compositeDecoder serves every element read and must be closed with endStructure before
        // the result is built.
        val compositeDecoder = decoder.beginStructure(descriptor)
        val lazySerializers = childLazies

        // bit n is set once element n has been read
        var seenMask = 0

        // Each list holder starts as null. It stays null only if its element is never read or is
        // read as null.
        var categoryValues: List<String>? = null
        var appNavigationValues: List<com.quaranix.messenger.android.io.model.receive.AppNavigation>? = null
        var topAppsValues: List<String>? = null

        // Each holder for a string, number or object element starts as null. Whether null in the
        // result means absent or an explicit null is decided by the mask, not by the holder.
        var localIdValue: String? = null
        var singleTermId: String? = null
        var communityType: String? = null
        var communityCreated: Long? = null
        var communityDisplayNameInitials: String? = null
        var communityDisplayName: String? = null
        var communityColor: String? = null
        var communityModified: Long? = null
        var communityPublishDate: Long? = null
        var communityName: String? = null
        var communityDescription: String? = null
        var communityUsedLanguage: String? = null
        var communityDefaultLanguage: String? = null
        var communityPublished: Boolean? = null
        var imageUrls: ImageUrls? = null
        var visibility: String? = null
        var membershipStatus: MembershipStatus? = null
        // Primitive holders start at the same values used as defaults, but the final expression
        // still selects by mask.
        var communityIsPublic = false
        var subscribed = false
        var memberCount = 0
        var permissions: PermissionsResponse? = null
        var localType: CommunityLocalType? = null

        // decode optimised variant (without loop below)
        if (compositeDecoder.decodeSequentially()) {

            // In sequential mode the format supplies every element in index order. Each element is
            // read once, without calling decodeElementIndex, so reordering these calls would put
            // values into the wrong holders.
            localIdValue = compositeDecoder.decodeStringElement(descriptor, 0)

            // The holder's current value, null at this point, is passed as the previous-value
            // argument of decodeNullableSerializableElement.
            singleTermId = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                1,
                StringSerializer,
                singleTermId
            )

            communityType = compositeDecoder.decodeStringElement(descriptor, 2)

            communityCreated = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                3,
                Long.serializer(),
                communityCreated
            )

            communityDisplayNameInitials = compositeDecoder.decodeStringElement(descriptor, 4)

            communityDisplayName = compositeDecoder.decodeStringElement(descriptor, 5)

            communityColor = compositeDecoder.decodeStringElement(descriptor, 6)

            communityModified = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                7,
                Long.serializer(),
                communityModified
            )

            communityPublishDate = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                8,
                Long.serializer(),
                communityPublishDate
            )

            communityName = compositeDecoder.decodeStringElement(descriptor, 9)

            communityDescription = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                10,
                StringSerializer,
                communityDescription
            )

            communityUsedLanguage = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                11,
                StringSerializer,
                communityUsedLanguage
            )

            communityDefaultLanguage = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                12,
                StringSerializer,
                communityDefaultLanguage
            )

            communityPublished = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                13,
                Boolean.serializer(),
                communityPublished
            )

            // Index 14 uses the childLazies serializer cast to a nullable list strategy, the same
            // entry serialize uses for categories.
            categoryValues = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                14,
                lazySerializers[14].value as DeserializationStrategy<List<String>?>,
                categoryValues
            )

            imageUrls = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                15,
                ImageUrlsSerializer,
                imageUrls
            )

            // visibility is read as a plain string, matching the non-null encodeStringElement in
            // serialize.
            visibility = compositeDecoder.decodeStringElement(descriptor, 16)

            // membershipStatus is read as a non-null value, and unlike the indexed path no
            // previous value is passed.
            membershipStatus = compositeDecoder.decodeSerializableElement(
                descriptor,
                17,
                lazySerializers[17].value as DeserializationStrategy<MembershipStatus>
            )

            // Booleans and Ints are read with primitive element calls and stored directly in their
            // non-null holders.
            communityIsPublic = compositeDecoder.decodeBooleanElement(descriptor, 18)

            appNavigationValues = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                19,
                lazySerializers[19].value as DeserializationStrategy<List<com.quaranix.messenger.android.io.model.receive.AppNavigation>?>,
                appNavigationValues
            )

            topAppsValues = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                20,
                lazySerializers[20].value as DeserializationStrategy<List<String>?>,
                topAppsValues
            )

            subscribed = compositeDecoder.decodeBooleanElement(descriptor, 21)

            memberCount = compositeDecoder.decodeIntElement(descriptor, 22)

            permissions = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                23,
                PermissionsResponseSerializer,
                permissions
            )

            // localType is the last element. After this call, every one of the 25 holders has been
            // assigned.
            localType = compositeDecoder.decodeSerializableElement(
                descriptor,
                24,
                lazySerializers[24].value as DeserializationStrategy<CommunityLocalType>
            )

            // all 25 elements read
            seenMask = 33554431
        }
        else {
            // In indexed mode the format reports which element comes next, in any order and
            // possibly with gaps. The loop runs until decodeElementIndex returns DECODE_DONE, and
            // any index outside 0..24 ends decoding with UnknownFieldException.
            fast@ while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@fast
                    // Each branch stores the decoded value and sets the bit 1 shl index, so index
                    // 0 sets 0x1 and index 9 sets 0x200. If an element is repeated, its bit is set
                    // again with no further effect, and the later value replaces the earlier one.
                    0 -> { // 0
                        localIdValue = compositeDecoder.decodeStringElement(descriptor, 0)
                        // This bit is what lets the id cast in the constructor call succeed, since
                        // that cast is made without a mask test.
                        seenMask = seenMask or 0x1
                    }
                    1 -> { // 1
                        // Passing the current holder lets the format see any value from an earlier
                        // occurrence of the same element. The new result replaces it.
                        singleTermId = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            StringSerializer,
                            singleTermId
                        )
                        seenMask = seenMask or 0x2
                    }
                    2 -> { // 2
                        communityType = compositeDecoder.decodeStringElement(descriptor, 2)
                        seenMask = seenMask or 0x4
                    }
                    3 -> { // 3
                        communityCreated = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            Long.serializer(),
                            communityCreated
                        )
                        seenMask = seenMask or 0x8
                    }
                    4 -> { // 4
                        communityDisplayNameInitials =
                            compositeDecoder.decodeStringElement(descriptor, 4)
                        seenMask = seenMask or 0x10
                    }
                    5 -> { // 5
                        communityDisplayName = compositeDecoder.decodeStringElement(descriptor, 5)
                        seenMask = seenMask or 0x20
                    }
                    6 -> { // 6
                        communityColor = compositeDecoder.decodeStringElement(descriptor, 6)
                        seenMask = seenMask or 0x40
                    }
                    7 -> { // 7
                        communityModified = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            7,
                            Long.serializer(),
                            communityModified
                        )
                        seenMask = seenMask or 0x80
                    }
                    8 -> { // 8
                        communityPublishDate = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            8,
                            Long.serializer(),
                            communityPublishDate
                        )
                        seenMask = seenMask or 0x100
                    }
                    9 -> { // 9
                        communityName = compositeDecoder.decodeStringElement(descriptor, 9)
                        seenMask = seenMask or 0x200
                    }
                    10 -> { // 10
                        communityDescription = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            10,
                            StringSerializer,
                            communityDescription
                        )
                        seenMask = seenMask or 0x400
                    }
                    11 -> { // 11
                        communityUsedLanguage = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            11,
                            StringSerializer,
                            communityUsedLanguage
                        )
                        seenMask = seenMask or 0x800
                    }
                    12 -> { // 12
                        communityDefaultLanguage =
                            compositeDecoder.decodeNullableSerializableElement(
                                descriptor,
                                12,
                                StringSerializer,
                                communityDefaultLanguage
                            )
                        seenMask = seenMask or 0x1000
                    }
                    13 -> { // 13
                        communityPublished = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            13,
                            Boolean.serializer(),
                            communityPublished
                        )
                        seenMask = seenMask or 0x2000
                    }
                    14 -> { // 14
                        categoryValues = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            14,
                            lazySerializers[14].value as DeserializationStrategy<List<String>?>,
                            categoryValues
                        )
                        seenMask = seenMask or 0x4000
                    }
                    15 -> { // 15
                        imageUrls = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            15,
                            ImageUrlsSerializer,
                            imageUrls
                        )
                        seenMask = seenMask or 0x8000
                    }
                    16 -> { // 16
                        visibility = compositeDecoder.decodeStringElement(descriptor, 16)
                        seenMask = seenMask or 0x10000
                    }
                    17 -> { // 17
                        // Unlike the sequential path, this call passes the current
                        // membershipStatus as the previous value.
                        membershipStatus = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            17,
                            lazySerializers[17].value as DeserializationStrategy<MembershipStatus>,
                            membershipStatus
                        )
                        seenMask = seenMask or 0x20000
                    }
                    18 -> { // 18
                        communityIsPublic = compositeDecoder.decodeBooleanElement(descriptor, 18)
                        seenMask = seenMask or 0x40000
                    }
                    19 -> { // 19
                        appNavigationValues = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            19,
                            lazySerializers[19].value as DeserializationStrategy<List<com.quaranix.messenger.android.io.model.receive.AppNavigation>?>,
                            appNavigationValues
                        )
                        seenMask = seenMask or 0x80000
                    }
                    20 -> { // 20
                        topAppsValues = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            20,
                            lazySerializers[20].value as DeserializationStrategy<List<String>?>,
                            topAppsValues
                        )
                        seenMask = seenMask or 0x100000
                    }
                    21 -> { // 21
                        subscribed = compositeDecoder.decodeBooleanElement(descriptor, 21)
                        seenMask = seenMask or 0x200000
                    }
                    22 -> { // 22
                        memberCount = compositeDecoder.decodeIntElement(descriptor, 22)
                        seenMask = seenMask or 0x400000
                    }
                    23 -> { // 23
                        permissions = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            23,
                            PermissionsResponseSerializer,
                            permissions
                        )
                        seenMask = seenMask or 0x800000
                    }
                    24 -> { // 24
                        localType = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            24,
                            lazySerializers[24].value as DeserializationStrategy<CommunityLocalType>,
                            localType
                        )
                        // 0x1000000 is 1 shl 24, the highest bit used. Bits 0 to 24 together give
                        // 2^25 - 1 = 33554431, the mask the sequential path assigns directly.
                        seenMask = seenMask or 0x1000000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The structure is closed before the mask is checked and the result is built.
        compositeDecoder.endStructure(descriptor)

        // Receives the mask of read elements together with 1, the bit of element 0. id is the only
        // element the descriptor marks as required.
        throwMissingFieldException(seenMask, 1, descriptor)
        // Each argument tests one bit of seenMask. When the bit is set the read value is used,
        // including a null that was read; otherwise the argument takes the default that serialize
        // also checks. For example, 16384 is bit 14, so categories becomes an empty list when that
        // element was never read.
        return Community(
            id = localIdValue as String,
            slug = if (seenMask and 2 != 0) singleTermId else "",
            typeName = if (seenMask and 4 != 0) communityType as String else "",
            created = if (seenMask and 8 != 0) communityCreated else 0,
            displayNameInitials = if (seenMask and 16 != 0) communityDisplayNameInitials as String else "",
            displayName = if (seenMask and 32 != 0) communityDisplayName as String else "",
            color = if (seenMask and 64 != 0) communityColor as String else "",
            modified = if (seenMask and 128 != 0) communityModified else 0,
            publishDate = if (seenMask and 256 != 0) communityPublishDate else 0,
            name = if (seenMask and 512 != 0) communityName as String else "",
            description = if (seenMask and 1024 != 0) communityDescription else "",
            usedLanguage = if (seenMask and 2048 != 0) communityUsedLanguage else "",
            defaultLanguage = if (seenMask and 4096 != 0) communityDefaultLanguage else "",
            published = if (seenMask and 8192 != 0) communityPublished else false,
            categories = if (seenMask and 16384 != 0) categoryValues else listOf(),
            imageUrls = if (seenMask and 32768 != 0) imageUrls else ImageUrls.EMPTY,
            visibility = if (seenMask and 65536 != 0) visibility as String else "",
            membershipStatus = if (seenMask and 131072 != 0) membershipStatus as MembershipStatus else MembershipStatus.NONE,
            communityIsPublic = if (seenMask and 262144 != 0) communityIsPublic else false,
            appNavigation = if (seenMask and 524288 != 0) appNavigationValues else listOf(),
            topApps = if (seenMask and 1048576 != 0) topAppsValues else listOf(),
            subscribed = if (seenMask and 2097152 != 0) subscribed else false,
            memberCount = if (seenMask and 4194304 != 0) memberCount else 0,
            permissions = if (seenMask and 8388608 != 0) permissions else null,
            localType = if (seenMask and 16777216 != 0) localType as CommunityLocalType else CommunityLocalType.ALL,
        )
    }
}
