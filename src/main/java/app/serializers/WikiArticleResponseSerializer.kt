/*
 * Converts WikiArticleResponse objects to and from kotlinx.serialization formats as a structure of
 * 24 elements, every one of them optional. Nested author, subscription, permission and like-count
 * objects are handled by their own serializers, and translations is a map of raw JSON elements.
 * Element index i, position i in childSerializers() and bit 1 shl i in the presence mask refer to
 * the same property and must stay aligned when fields are added or reordered. Because nothing is
 * required, deserialize replaces any property it did not see with a fixed default: empty string,
 * false, zero or null. writeSelf mirrors those defaults by omitting values equal to them unless
 * the format asks for defaults.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.SubscriptionInfoResponse
import com.quaranix.messenger.android.io.model.receive.WikiArticleResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

/**
 * A stateless singleton; the lazy descriptor is the only value kept between calls, and all decode
 * and encode state lives in locals.
 */
@OptIn(InternalSerializationApi::class)
object WikiArticleResponseSerializer : GeneratedSerializer<WikiArticleResponse> {
    /**
     * Every element is marked optional, so a format never rejects input just for missing keys; the
     * names given here are the keys read and written.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WikiArticleResponse") {
        // id and appId use non-nullable string serializers: the key may be missing, in which case
        // the value defaults to empty, but an explicit null is not a valid string value for them.
        element("id", childSerializers()[0].descriptor, isOptional = true)
        element("appId", childSerializers()[1].descriptor, isOptional = true)
        element("senderId", childSerializers()[2].descriptor, isOptional = true)
        // author takes its descriptor from the nullable SenderItemResponse serializer, so it is
        // encoded as a nested structure rather than a primitive.
        element("author", childSerializers()[3].descriptor, isOptional = true)
        element("title", childSerializers()[4].descriptor, isOptional = true)
        element("displayName", childSerializers()[5].descriptor, isOptional = true)
        element("typeName", childSerializers()[6].descriptor, isOptional = true)
        element("created", childSerializers()[7].descriptor, isOptional = true)
        element("modified", childSerializers()[8].descriptor, isOptional = true)
        element("itemType", childSerializers()[9].descriptor, isOptional = true)
        // parentPublic uses a plain Boolean serializer, so the key may be absent but null is not a
        // valid value.
        element("parentPublic", childSerializers()[10].descriptor, isOptional = true)
        // sortOrder and wikiArticles are nullable Ints whose absent value is 0, so a missing key
        // and an explicit null lead to different property values.
        element("sortOrder", childSerializers()[11].descriptor, isOptional = true)
        element("wikiArticles", childSerializers()[12].descriptor, isOptional = true)
        element("parentId", childSerializers()[13].descriptor, isOptional = true)
        // revisionNumber, shareCount and commentCount are non-nullable Ints; each falls back to 0
        // when missing.
        element("revisionNumber", childSerializers()[14].descriptor, isOptional = true)
        element("defaultLanguage", childSerializers()[15].descriptor, isOptional = true)
        // Each translation value is kept as a raw JSON element; its content is not decoded
        // here.
        element("translations", childSerializers()[16].descriptor, isOptional = true)
        element("shareCount", childSerializers()[17].descriptor, isOptional = true)
        element("subscriptionInfo", childSerializers()[18].descriptor, isOptional = true)
        // The wire key keeps its leading underscore while the constructor parameter is
        // permissions, so the two names must stay linked through index 19.
        element("_permissions", childSerializers()[19].descriptor, isOptional = true)
        element("likeCountResponse", childSerializers()[20].descriptor, isOptional = true)
        element("commentCount", childSerializers()[21].descriptor, isOptional = true)
        element("teaserImageWideUrl", childSerializers()[22].descriptor, isOptional = true)
        element("showTeaserWithText", childSerializers()[23].descriptor, isOptional = true)
    } }

    /**
     * Returns a new array on each call, with position i matching element i above. The non-nullable
     * entries at indices 0, 1, 10, 14, 17 and 21 belong to the properties that use non-nullable
     * serializers.
     */
    override fun childSerializers(): Array<KSerializer<out Any?>> = arrayOf<KSerializer<out Any?>>(
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        SenderItemResponseSerializer.nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Long.serializer().nullable,
        Long.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer(),
        Int.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        Int.serializer(),
        String.serializer().nullable,
        MapSerializer(
            String.serializer(),
            JsonElement.serializer()
        ).nullable,
        Int.serializer(),
        SubscriptionInfoResponseSerializer.nullable,
        PermissionsResponseSerializer.nullable,
        LikeCountResponseSerializer.nullable,
        Int.serializer(),
        String.serializer().nullable,
        Boolean.serializer().nullable
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WikiArticleResponse = decoder.decodeStructure(descriptor) {
        // In sequential mode every element arrives in declaration order, so each mask test below
        // is constant-true; each value is read directly, and the fallbacks after else are never
        // used.
        if (decodeSequentially()) {
            WikiArticleResponse(
                id = if (// all 24 elements are present
                0xFFFFFF and 1 != 0) (decodeStringElement(descriptor, 0)) else "",
                appId = if (// all 24 elements are present
                0xFFFFFF and 2 != 0) (decodeStringElement(descriptor, 1)) else "",
                senderId = if (// all 24 elements are present
                0xFFFFFF and 4 != 0) (decodeNullableSerializableElement(
                    descriptor,
                    2,
                    String.serializer(),
                    null
                )) else null,
                author = if (// all 24 elements are present
                0xFFFFFF and 8 != 0) (decodeNullableSerializableElement(
                    descriptor,
                    3,
                    SenderItemResponseSerializer,
                    null
                )) else null,
                title = if (// all 24 elements are present
                0xFFFFFF and 16 != 0) (decodeNullableSerializableElement(
                    descriptor,
                    4,
                    String.serializer(),
                    null
                )) else null,
                displayName = if (// all 24 elements are present
                0xFFFFFF and 32 != 0) (decodeNullableSerializableElement(
                    descriptor,
                    5,
                    String.serializer(),
                    null
                )) else null,
                typeName = if (// all 24 elements are present
                0xFFFFFF and 64 != 0) (decodeNullableSerializableElement(
                    descriptor,
                    6,
                    String.serializer(),
                    null
                )) else null,
                created = if (// all 24 elements are present
                0xFFFFFF and 128 != 0) (decodeNullableSerializableElement(
                    descriptor,
                    7,
                    Long.serializer(),
                    null
                )) else null,
                modified = if (// all 24 elements are present
                0xFFFFFF and 256 != 0) (decodeNullableSerializableElement(
                    descriptor,
                    8,
                    Long.serializer(),
                    null
                )) else null,
                itemType = if (// all 24 elements are present
                0xFFFFFF and 512 != 0) (decodeNullableSerializableElement(
                    descriptor,
                    9,
                    String.serializer(),
                    null
                )) else null,
                parentPublic = if (// all 24 elements are present
                0xFFFFFF and 1024 != 0) (decodeBooleanElement(descriptor, 10)) else false,
                sortOrder = if (// all 24 elements are present
                0xFFFFFF and 2048 != 0) (decodeNullableSerializableElement(
                    descriptor,
                    11,
                    Int.serializer(),
                    null
                )) else 0,
                wikiArticles = if (// all 24 elements are present
                0xFFFFFF and 4096 != 0) (decodeNullableSerializableElement(
                    descriptor,
                    12,
                    Int.serializer(),
                    null
                )) else 0,
                parentId = if (// all 24 elements are present
                0xFFFFFF and 8192 != 0) (decodeNullableSerializableElement(
                    descriptor,
                    13,
                    String.serializer(),
                    null
                )) else null,
                revisionNumber = if (// all 24 elements are present
                0xFFFFFF and 16384 != 0) (decodeIntElement(descriptor, 14)) else 0,
                defaultLanguage = if (// all 24 elements are present
                0xFFFFFF and 32768 != 0) (decodeNullableSerializableElement(
                    descriptor,
                    15,
                    String.serializer(),
                    null
                )) else null,
                translations = if (// all 24 elements are present
                0xFFFFFF and 65536 != 0) (decodeNullableSerializableElement(
                    descriptor, 16, MapSerializer(
                        String.serializer(),
                        JsonElement.serializer()
                    ), null
                )) else null,
                shareCount = if (// all 24 elements are present
                0xFFFFFF and 131072 != 0) (decodeIntElement(descriptor, 17)) else 0,
                subscriptionInfo = if (// all 24 elements are present
                0xFFFFFF and 262144 != 0) (decodeNullableSerializableElement(
                    descriptor,
                    18,
                    SubscriptionInfoResponseSerializer,
                    null
                )) else null,
                permissions = if (// all 24 elements are present
                0xFFFFFF and 524288 != 0) (decodeNullableSerializableElement(
                    descriptor,
                    19,
                    PermissionsResponseSerializer,
                    null
                )) else null,
                likeCountResponse = if (// all 24 elements are present
                0xFFFFFF and 1048576 != 0) (decodeNullableSerializableElement(
                    descriptor,
                    20,
                    LikeCountResponseSerializer,
                    null
                )) else null,
                commentCount = if (// all 24 elements are present
                0xFFFFFF and 2097152 != 0) (decodeIntElement(descriptor, 21)) else 0,
                teaserImageWideUrl = if (// all 24 elements are present
                0xFFFFFF and 4194304 != 0) (decodeNullableSerializableElement(
                    descriptor,
                    22,
                    String.serializer(),
                    null
                )) else null,
                showTeaserWithText = if (// all 24 elements are present
                0xFFFFFF and 8388608 != 0) (decodeNullableSerializableElement(
                    descriptor,
                    23,
                    Boolean.serializer(),
                    null
                )) else null,
            )
        } else {
            // Bit i is set once element i has been read, from 0x1 for id up to 0x800000 for
            // showTeaserWithText; the final constructor call uses the mask to choose between the
            // read value and the default.
            var bitMask0 = 0

            // Non-sequential decoding.
            var id: String? = null
            var appId: String? = null
            var senderId: String? = null
            var author: SenderItemResponse? = null
            var title: String? = null
            var displayName: String? = null
            var typeName: String? = null
            var created: Long? = null
            var modified: Long? = null
            var itemType: String? = null
            // Non-nullable locals start at their default values, but it is the mask, not these
            // initial values, that decides what reaches the constructor.
            var parentPublic = false
            // Kept nullable so an explicit null from the input can be stored; the fallback 0 is
            // applied only when the bit stays clear.
            var sortOrder: Int? = null
            var wikiArticles: Int? = null
            var parentId: String? = null
            var revisionNumber = 0
            var defaultLanguage: String? = null
            var translations: Map<String, JsonElement>? = null
            var shareCount = 0
            var subscriptionInfo: SubscriptionInfoResponse? = null
            // Named after the wire key and passed to the constructor's permissions parameter.
            var _permissions: PermissionsResponse? = null
            var likeCountResponse: LikeCountResponse? = null
            var commentCount = 0
            var teaserImageWideUrl: String? = null
            var showTeaserWithText: Boolean? = null
            var done = false
            while (!done) {
                // Indices arrive in input order; an index with no branch throws
                // UnknownFieldException, while DECODE_DONE ends the loop after the last element.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        done = true
                    }
                    0 -> {
                        // Read as a non-nullable string, so once bit 0 is set, id holds a String
                        // and the later cast succeeds.
                        id = decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        appId = decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0x2
                    }
                    2 -> {
                        senderId = decodeNullableSerializableElement(
                            descriptor,
                            2,
                            String.serializer(),
                            senderId
                        )
                        bitMask0 = bitMask0 or 0x4
                    }
                    3 -> {
                        // Decoded by the nested SenderItemResponse serializer; a null in the input
                        // leaves author null while still marking it as seen.
                        author = decodeNullableSerializableElement(
                            descriptor,
                            3,
                            SenderItemResponseSerializer,
                            author
                        )
                        bitMask0 = bitMask0 or 0x8
                    }
                    4 -> {
                        title = decodeNullableSerializableElement(
                            descriptor,
                            4,
                            String.serializer(),
                            title
                        )
                        bitMask0 = bitMask0 or 0x10
                    }
                    5 -> {
                        displayName = decodeNullableSerializableElement(
                            descriptor,
                            5,
                            String.serializer(),
                            displayName
                        )
                        bitMask0 = bitMask0 or 0x20
                    }
                    6 -> {
                        typeName = decodeNullableSerializableElement(
                            descriptor,
                            6,
                            String.serializer(),
                            typeName
                        )
                        bitMask0 = bitMask0 or 0x40
                    }
                    7 -> {
                        // created and modified are nullable Longs whose fallback is also null, so
                        // a missing key and an explicit null give the same result.
                        created = decodeNullableSerializableElement(
                            descriptor,
                            7,
                            Long.serializer(),
                            created
                        )
                        bitMask0 = bitMask0 or 0x80
                    }
                    8 -> {
                        modified = decodeNullableSerializableElement(
                            descriptor,
                            8,
                            Long.serializer(),
                            modified
                        )
                        bitMask0 = bitMask0 or 0x100
                    }
                    9 -> {
                        itemType = decodeNullableSerializableElement(
                            descriptor,
                            9,
                            String.serializer(),
                            itemType
                        )
                        bitMask0 = bitMask0 or 0x200
                    }
                    10 -> {
                        // Read as a primitive Boolean; if the key is absent, the bit stays clear
                        // and the constructor receives false.
                        parentPublic = decodeBooleanElement(descriptor, 10)
                        bitMask0 = bitMask0 or 0x400
                    }
                    11 -> {
                        // For input with "sortOrder": null, the local stays null but bit 0x800 is
                        // set, so the constructor receives null rather than 0.
                        sortOrder = decodeNullableSerializableElement(
                            descriptor,
                            11,
                            Int.serializer(),
                            sortOrder
                        )
                        bitMask0 = bitMask0 or 0x800
                    }
                    12 -> {
                        wikiArticles = decodeNullableSerializableElement(
                            descriptor,
                            12,
                            Int.serializer(),
                            wikiArticles
                        )
                        bitMask0 = bitMask0 or 0x1000
                    }
                    13 -> {
                        parentId = decodeNullableSerializableElement(
                            descriptor,
                            13,
                            String.serializer(),
                            parentId
                        )
                        bitMask0 = bitMask0 or 0x2000
                    }
                    14 -> {
                        // Read as a primitive Int; a missing key gives 0 through the clear bit
                        // 0x4000.
                        revisionNumber = decodeIntElement(descriptor, 14)
                        bitMask0 = bitMask0 or 0x4000
                    }
                    15 -> {
                        defaultLanguage =
                            decodeNullableSerializableElement(
                                descriptor,
                                15,
                                String.serializer(),
                                defaultLanguage
                            )
                        bitMask0 = bitMask0 or 0x8000
                    }
                    16 -> {
                        // The map's values are decoded by JsonElement.serializer(), which works
                        // only with a JSON decoder, so a non-null translations value can only be
                        // read from JSON input.
                        translations = decodeNullableSerializableElement(
                            descriptor,
                            16, MapSerializer(
                                String.serializer(),
                                JsonElement.serializer()
                            ), translations
                        )
                        bitMask0 = bitMask0 or 0x10000
                    }
                    17 -> {
                        // shareCount and, further down, commentCount follow the same non-nullable
                        // Int pattern as revisionNumber, with 0 as their fallback.
                        shareCount = decodeIntElement(descriptor, 17)
                        bitMask0 = bitMask0 or 0x20000
                    }
                    18 -> {
                        // Decoded by the nested SubscriptionInfoResponse serializer; the same
                        // pattern is used for the permission and like-count objects at indices 19
                        // and 20.
                        subscriptionInfo = decodeNullableSerializableElement(
                            descriptor,
                            18,
                            SubscriptionInfoResponseSerializer,
                            subscriptionInfo
                        )
                        bitMask0 = bitMask0 or 0x40000
                    }
                    19 -> {
                        _permissions = decodeNullableSerializableElement(
                            descriptor,
                            19,
                            PermissionsResponseSerializer,
                            _permissions
                        )
                        bitMask0 = bitMask0 or 0x80000
                    }
                    20 -> {
                        likeCountResponse = decodeNullableSerializableElement(
                            descriptor,
                            20,
                            LikeCountResponseSerializer,
                            likeCountResponse
                        )
                        bitMask0 = bitMask0 or 0x100000
                    }
                    21 -> {
                        commentCount = decodeIntElement(descriptor, 21)
                        bitMask0 = bitMask0 or 0x200000
                    }
                    22 -> {
                        teaserImageWideUrl = decodeNullableSerializableElement(
                            descriptor,
                            22,
                            String.serializer(),
                            teaserImageWideUrl
                        )
                        bitMask0 = bitMask0 or 0x400000
                    }
                    23 -> {
                        // Unlike parentPublic, this Boolean is nullable, and its fallback is null
                        // rather than false.
                        showTeaserWithText = decodeNullableSerializableElement(
                            descriptor,
                            23,
                            Boolean.serializer(),
                            showTeaserWithText
                        )
                        bitMask0 = bitMask0 or 0x800000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // No required-field check runs here, so any subset of keys is accepted. For example,
            // input of only {"title":"A"} sets bitMask0 to 0x10 and yields id and appId "", title
            // "A", parentPublic false, the five Int counters 0, and every other property null.
            WikiArticleResponse(
                id = if (bitMask0 and 1 != 0) id as String else "",
                appId = if (bitMask0 and 2 != 0) appId as String else "",
                senderId = if (bitMask0 and 4 != 0) senderId else null,
                author = if (bitMask0 and 8 != 0) author else null,
                title = if (bitMask0 and 16 != 0) title else null,
                displayName = if (bitMask0 and 32 != 0) displayName else null,
                typeName = if (bitMask0 and 64 != 0) typeName else null,
                created = if (bitMask0 and 128 != 0) created else null,
                modified = if (bitMask0 and 256 != 0) modified else null,
                itemType = if (bitMask0 and 512 != 0) itemType else null,
                parentPublic = if (bitMask0 and 1024 != 0) parentPublic else false,
                sortOrder = if (bitMask0 and 2048 != 0) sortOrder else 0,
                wikiArticles = if (bitMask0 and 4096 != 0) wikiArticles else 0,
                parentId = if (bitMask0 and 8192 != 0) parentId else null,
                revisionNumber = if (bitMask0 and 16384 != 0) revisionNumber else 0,
                defaultLanguage = if (bitMask0 and 32768 != 0) defaultLanguage else null,
                translations = if (bitMask0 and 65536 != 0) translations else null,
                shareCount = if (bitMask0 and 131072 != 0) shareCount else 0,
                subscriptionInfo = if (bitMask0 and 262144 != 0) subscriptionInfo else null,
                permissions = if (bitMask0 and 524288 != 0) _permissions else null,
                likeCountResponse = if (bitMask0 and 1048576 != 0) likeCountResponse else null,
                commentCount = if (bitMask0 and 2097152 != 0) commentCount else 0,
                teaserImageWideUrl = if (bitMask0 and 4194304 != 0) teaserImageWideUrl else null,
                showTeaserWithText = if (bitMask0 and 8388608 != 0) showTeaserWithText else null,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: WikiArticleResponse): Unit =
        encoder.encodeStructure(descriptor) {
            // writeSelf runs inside encodeStructure so the format can frame the 24 elements with
            // its begin and end markers.
            writeSelf(value, this, descriptor)
        }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WikiArticleResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // id and appId count as default when they are empty, so "" is left out unless the format
        // encodes defaults; on reading, the missing key's clear bit restores "".
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.id != "") {
            output.encodeStringElement(serialDesc, 0, value.id)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.appId != "") {
            output.encodeStringElement(serialDesc, 1, value.appId)
        }
        // Nullable elements whose default is null are omitted when null, which round-trips because
        // an absent key also decodes to null.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.senderId != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String>, value.senderId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.author != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<SenderItemResponse>, value.author)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.title != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<String>, value.title)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.displayName != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<String>, value.displayName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.typeName != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<String>, value.typeName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.created != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<Long>, value.created)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.modified != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<Long>, value.modified)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.itemType != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, serializers[9] as SerializationStrategy<String>, value.itemType)
        }
        // parentPublic is written only when it is true, unless the format encodes defaults; an
        // omitted value decodes back to false.
        if (output.shouldEncodeElementDefault(serialDesc, 10) || value.parentPublic != false) {
            output.encodeBooleanElement(serialDesc, 10, value.parentPublic)
        }
        // The comparison is with 0, matching the decode fallback. A sortOrder of 0 is omitted and
        // reads back as 0, while a null sortOrder differs from 0, so it is written as an explicit
        // null and reads back as null.
        if (output.shouldEncodeElementDefault(serialDesc, 11) || value.sortOrder != 0) {
            output.encodeNullableSerializableElement(serialDesc, 11, serializers[11] as SerializationStrategy<Int>, value.sortOrder)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12) || value.wikiArticles != 0) {
            output.encodeNullableSerializableElement(serialDesc, 12, serializers[12] as SerializationStrategy<Int>, value.wikiArticles)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 13) || value.parentId != null) {
            output.encodeNullableSerializableElement(serialDesc, 13, serializers[13] as SerializationStrategy<String>, value.parentId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 14) || value.revisionNumber != 0) {
            // Non-nullable Ints are written with encodeIntElement and need no serializer from the
            // array; a value of 0 is omitted unless the format encodes defaults.
            output.encodeIntElement(serialDesc, 14, value.revisionNumber)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 15) || value.defaultLanguage != null) {
            output.encodeNullableSerializableElement(serialDesc, 15, serializers[15] as SerializationStrategy<String>, value.defaultLanguage)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 16) || value.translations != null) {
            // Written through the map serializer at index 16; as in decoding, its JsonElement
            // values need a JSON encoder.
            output.encodeNullableSerializableElement(serialDesc, 16, serializers[16] as SerializationStrategy<Map<String, JsonElement>>, value.translations)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 17) || value.shareCount != 0) {
            output.encodeIntElement(serialDesc, 17, value.shareCount)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 18) || value.subscriptionInfo != null) {
            output.encodeNullableSerializableElement(serialDesc, 18, serializers[18] as SerializationStrategy<SubscriptionInfoResponse>, value.subscriptionInfo)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 19) || value.permissions != null) {
            // The value comes from the permissions property but goes out at index 19, whose key is
            // _permissions.
            output.encodeNullableSerializableElement(serialDesc, 19, serializers[19] as SerializationStrategy<PermissionsResponse>, value.permissions)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 20) || value.likeCountResponse != null) {
            output.encodeNullableSerializableElement(serialDesc, 20, serializers[20] as SerializationStrategy<LikeCountResponse>, value.likeCountResponse)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 21) || value.commentCount != 0) {
            output.encodeIntElement(serialDesc, 21, value.commentCount)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 22) || value.teaserImageWideUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 22, serializers[22] as SerializationStrategy<String>, value.teaserImageWideUrl)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 23) || value.showTeaserWithText != null) {
            // showTeaserWithText is omitted when null, so only explicit true or false values reach
            // the output.
            output.encodeNullableSerializableElement(serialDesc, 23, serializers[23] as SerializationStrategy<Boolean>, value.showTeaserWithText)
        }
    }
}
