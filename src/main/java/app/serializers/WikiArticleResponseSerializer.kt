package app.serializers

import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.SubscriptionInfoResponse
import com.quaranix.messenger.android.io.model.receive.WikiArticleResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for WikiArticleResponse with 24 elements, all optional, so an empty object decodes
 * with every property at its default.
 */
object WikiArticleResponseSerializer : GeneratedSerializer<WikiArticleResponse> {
    /**
     * Element order here must match childSerializers, both decode branches and the bit positions;
     * moving one element shifts every index and mask after it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quaranix.messenger.android.io.model.receive.WikiArticleResponse",
        this,
        24
    ).apply {
        addElement("id", true)
        addElement("appId", true)
        addElement("senderId", true)
        addElement("author", true)
        addElement("title", true)
        addElement("displayName", true)
        addElement("typeName", true)
        addElement("created", true)
        addElement("modified", true)
        addElement("itemType", true)
        addElement("parentPublic", true)
        addElement("sortOrder", true)
        // Despite the plural name, this element is read as a nullable Int, not a list.
        addElement("wikiArticles", true)
        addElement("parentId", true)
        addElement("revisionNumber", true)
        addElement("defaultLanguage", true)
        // Recursive: each translation value is itself a WikiArticleResponse decoded by this same
        // serializer, so nested translations decode too.
        addElement("translations", true)
        addElement("shareCount", true)
        addElement("subscriptionInfo", true)
        // The serial name keeps its leading underscore, so input must use "_permissions".
        addElement("_permissions", true)
        addElement("likeCountResponse", true)
        addElement("commentCount", true)
        addElement("teaserImageWideUrl", true)
        addElement("showTeaserWithText", true)
    }

    /**
     * One entry per element, in descriptor order; non-nullable entries reject a JSON null even
     * though the element itself may be absent.
     */
    override fun childSerializers(): Array<KSerializer<out Any?>> = arrayOf<KSerializer<out Any?>>(
        StringSerializer,
        StringSerializer,
        StringSerializer.nullable,
        SenderItemResponseSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        LongSerializer.nullable,
        LongSerializer.nullable,
        StringSerializer.nullable,
        BooleanSerializer,
        IntSerializer.nullable,
        IntSerializer.nullable,
        StringSerializer.nullable,
        IntSerializer,
        StringSerializer.nullable,
        LinkedHashMapSerializer(
            StringSerializer,
            WikiArticleResponse.serializer()
        ).nullable,
        IntSerializer,
        SubscriptionInfoResponseSerializer.nullable,
        PermissionsResponseSerializer.nullable,
        LikeCountResponseSerializer.nullable,
        IntSerializer,
        StringSerializer.nullable,
        BooleanSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): WikiArticleResponse = decoder.decodeStructure(descriptor) {
        // When the format promises every element in descriptor order, elements are read straight
        // by index with no index lookups; the mask 0xFFFFFF marks all 24 bits as present.
        if (decodeSequentially()) {
            WikiArticleResponse(
                // all 24 elements are present
                0xFFFFFF,
                decodeStringElement(descriptor, 0),
                decodeStringElement(descriptor, 1),
                decodeNullableSerializableElement(
                    descriptor,
                    2,
                    StringSerializer,
                    null
                ),
                decodeNullableSerializableElement(
                    descriptor,
                    3,
                    SenderItemResponseSerializer,
                    null
                ),
                decodeNullableSerializableElement(
                    descriptor,
                    4,
                    StringSerializer,
                    null
                ),
                decodeNullableSerializableElement(
                    descriptor,
                    5,
                    StringSerializer,
                    null
                ),
                decodeNullableSerializableElement(
                    descriptor,
                    6,
                    StringSerializer,
                    null
                ),
                decodeNullableSerializableElement(
                    descriptor,
                    7,
                    LongSerializer,
                    null
                ),
                decodeNullableSerializableElement(
                    descriptor,
                    8,
                    LongSerializer,
                    null
                ),
                decodeNullableSerializableElement(
                    descriptor,
                    9,
                    StringSerializer,
                    null
                ),
                decodeBooleanElement(descriptor, 10),
                decodeNullableSerializableElement(
                    descriptor,
                    11,
                    IntSerializer,
                    null
                ),
                decodeNullableSerializableElement(
                    descriptor,
                    12,
                    IntSerializer,
                    null
                ),
                decodeNullableSerializableElement(
                    descriptor,
                    13,
                    StringSerializer,
                    null
                ),
                decodeIntElement(descriptor, 14),
                decodeNullableSerializableElement(
                    descriptor,
                    15,
                    StringSerializer,
                    null
                ),
                decodeNullableSerializableElement(
                    descriptor, 16, LinkedHashMapSerializer(
                        StringSerializer,
                        WikiArticleResponse.serializer()
                    ), null
                ),
                decodeIntElement(descriptor, 17),
                decodeNullableSerializableElement(
                    descriptor,
                    18,
                    SubscriptionInfoResponseSerializer,
                    null
                ),
                decodeNullableSerializableElement(
                    descriptor,
                    19,
                    PermissionsResponseSerializer,
                    null
                ),
                decodeNullableSerializableElement(
                    descriptor,
                    20,
                    LikeCountResponseSerializer,
                    null
                ),
                decodeIntElement(descriptor, 21),
                decodeNullableSerializableElement(
                    descriptor,
                    22,
                    StringSerializer,
                    null
                ),
                decodeNullableSerializableElement(
                    descriptor,
                    23,
                    BooleanSerializer,
                    null
                ),
                null,
            )
        } else {
            // Bit n is set when element n is read, so the constructor can tell "absent" from
            // "present but null" and apply property defaults only to absent elements.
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
            // Primitive locals start at false or 0 only to satisfy the compiler; the bit mask, not
            // these values, decides whether the constructor uses them.
            var parentPublic = false
            var sortOrder: Int? = null
            var wikiArticles: Int? = null
            var parentId: String? = null
            var revisionNumber = 0
            var defaultLanguage: String? = null
            var translations: Map<String, WikiArticleResponse>? = null
            var shareCount = 0
            var subscriptionInfo: SubscriptionInfoResponse? = null
            var _permissions: PermissionsResponse? = null
            var likeCountResponse: LikeCountResponse? = null
            var commentCount = 0
            var teaserImageWideUrl: String? = null
            var showTeaserWithText: Boolean? = null
            var done = false
            // Elements may come in any order; a repeated key is read again and replaces the
            // earlier value, and the nullable readers receive the previous value as the old value.
            while (!done) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        done = true
                    }
                    0 -> {
                        id = decodeStringElement(descriptor, 0)
                        // Each case sets the bit matching its index, e.g. index 4 sets 0x10 (1 shl
                        // 4); a wrong bit would make a read value be replaced by its default.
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
                            StringSerializer,
                            senderId
                        )
                        bitMask0 = bitMask0 or 0x4
                    }
                    3 -> {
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
                            StringSerializer,
                            title
                        )
                        bitMask0 = bitMask0 or 0x10
                    }
                    5 -> {
                        displayName = decodeNullableSerializableElement(
                            descriptor,
                            5,
                            StringSerializer,
                            displayName
                        )
                        bitMask0 = bitMask0 or 0x20
                    }
                    6 -> {
                        typeName = decodeNullableSerializableElement(
                            descriptor,
                            6,
                            StringSerializer,
                            typeName
                        )
                        bitMask0 = bitMask0 or 0x40
                    }
                    7 -> {
                        created = decodeNullableSerializableElement(
                            descriptor,
                            7,
                            LongSerializer,
                            created
                        )
                        bitMask0 = bitMask0 or 0x80
                    }
                    8 -> {
                        modified = decodeNullableSerializableElement(
                            descriptor,
                            8,
                            LongSerializer,
                            modified
                        )
                        bitMask0 = bitMask0 or 0x100
                    }
                    9 -> {
                        itemType = decodeNullableSerializableElement(
                            descriptor,
                            9,
                            StringSerializer,
                            itemType
                        )
                        bitMask0 = bitMask0 or 0x200
                    }
                    10 -> {
                        parentPublic = decodeBooleanElement(descriptor, 10)
                        bitMask0 = bitMask0 or 0x400
                    }
                    11 -> {
                        sortOrder = decodeNullableSerializableElement(
                            descriptor,
                            11,
                            IntSerializer,
                            sortOrder
                        )
                        bitMask0 = bitMask0 or 0x800
                    }
                    12 -> {
                        wikiArticles = decodeNullableSerializableElement(
                            descriptor,
                            12,
                            IntSerializer,
                            wikiArticles
                        )
                        bitMask0 = bitMask0 or 0x1000
                    }
                    13 -> {
                        parentId = decodeNullableSerializableElement(
                            descriptor,
                            13,
                            StringSerializer,
                            parentId
                        )
                        bitMask0 = bitMask0 or 0x2000
                    }
                    14 -> {
                        revisionNumber = decodeIntElement(descriptor, 14)
                        bitMask0 = bitMask0 or 0x4000
                    }
                    15 -> {
                        defaultLanguage =
                            decodeNullableSerializableElement(
                                descriptor,
                                15,
                                StringSerializer,
                                defaultLanguage
                            )
                        bitMask0 = bitMask0 or 0x8000
                    }
                    16 -> {
                        translations = decodeNullableSerializableElement(
                            descriptor,
                            16, LinkedHashMapSerializer(
                                StringSerializer,
                                WikiArticleResponse.serializer()
                            ), translations
                        )
                        // Bit 16 is 0x10000; masks run up to 0x800000 for index 23, all fitting in
                        // one Int.
                        bitMask0 = bitMask0 or 0x10000
                    }
                    17 -> {
                        shareCount = decodeIntElement(descriptor, 17)
                        bitMask0 = bitMask0 or 0x20000
                    }
                    18 -> {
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
                            StringSerializer,
                            teaserImageWideUrl
                        )
                        bitMask0 = bitMask0 or 0x400000
                    }
                    23 -> {
                        showTeaserWithText = decodeNullableSerializableElement(
                            descriptor,
                            23,
                            BooleanSerializer,
                            showTeaserWithText
                        )
                        bitMask0 = bitMask0 or 0x800000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // The final null fills the constructor's trailing marker argument; the mask decides
            // which properties take defaults.
            WikiArticleResponse(
                bitMask0,
                id,
                appId,
                senderId,
                author,
                title,
                displayName,
                typeName,
                created,
                modified,
                itemType,
                parentPublic,
                sortOrder,
                wikiArticles,
                parentId,
                revisionNumber,
                defaultLanguage,
                translations,
                shareCount,
                subscriptionInfo,
                _permissions,
                likeCountResponse,
                commentCount,
                teaserImageWideUrl,
                showTeaserWithText,
                null,
            )
        }
    }

    /**
     * Writing is left to the model's own write$Self, which may skip properties still at their
     * defaults.
     */
    override fun serialize(encoder: Encoder, value: WikiArticleResponse): Unit =
        encoder.encodeStructure(descriptor) {
            WikiArticleResponse.`write$Self`(value, this, descriptor)
        }
}
