/*
 * Reads and writes WikiArticle objects as 25-element structures through kotlinx.serialization,
 * using a descriptor that names each element by index and a matching table of element serializers.
 * Encoding goes from serialize to writeSelf, which always writes elements 0 and 1 and writes the
 * others only when the format asks for defaults or the value differs from its default. Decoding
 * reads either all elements in order or indexed elements in any order, and records each element
 * seen as a bit in an Int mask. It then checks the mask against the two required elements and
 * builds the article, putting in a default for each element whose bit is clear. The element
 * indices in the descriptor, childSerializers, deserialize and writeSelf must stay aligned, so
 * adding or moving an element means changing all four together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException
import com.quaranix.messenger.android.io.model.receive.WikiArticleTranslationResponse

import kotlinx.serialization.InternalSerializationApi
import app.serializers.LikeCountResponseSerializer
import app.serializers.PermissionsResponseSerializer
import app.serializers.SenderItemResponseSerializer
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Singleton serializer for WikiArticle; it passes itself to its own descriptor, so the descriptor
 * and this object refer to each other.
 */
object WikiArticleSerializer : GeneratedSerializer<WikiArticle> {
    /**
     * Lazily created serializers, one per descriptor index. Within this object only the entry at
     * index 16, the list of translations, is read, by childSerializers and by deserialize, so its
     * lookup runs on first use rather than when the object is initialised.
     */
    private val childLazies: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<SenderItemResponse>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Long>() },
        lazy { kotlinx.serialization.serializer<Long>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<Int>() },
        lazy { kotlinx.serialization.serializer<Int>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Int>() },
        lazy { kotlinx.serialization.serializer<Int>() },
        lazy { kotlinx.serialization.serializer<List<WikiArticleTranslationResponse>>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Int>() },
        lazy { kotlinx.serialization.serializer<LikeCountResponse>() },
        lazy { kotlinx.serialization.serializer<PermissionsResponse>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
    )

    /**
     * Descriptor for 25 elements under the qualified class name of WikiArticle; the count passed
     * here must equal the number of addElement calls below, and the order of those calls fixes
     * each element's index.
     */
    private val serialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quaranix.messenger.android.io.persistence.data.WikiArticle",
        this,
        25
    ).apply {
        // The second argument says whether the element may be absent on input: id and appId are
        // added with false, so they are required, and every element from index 2 on is optional.
        addElement("id", false)
        addElement("appId", false)
        addElement("senderId", true)
        addElement("author", true)
        addElement("title", true)
        addElement("created", true)
        addElement("modified", true)
        addElement("displayName", true)
        addElement("typeName", true)
        addElement("itemType", true)
        addElement("parentPublic", true)
        addElement("sortOrder", true)
        addElement("wikiArticles", true)
        addElement("parentId", true)
        addElement("shareCount", true)
        addElement("revisionNumber", true)
        addElement("translations", true)
        addElement("defaultLanguage", true)
        addElement("subscriptionToken", true)
        addElement("commentCount", true)
        addElement("likeCount", true)
        addElement("permissions", true)
        addElement("subscribedForNotifications", true)
        addElement("teaserImageWideUrl", true)
        addElement("showTeaserWithText", true)
    }

    /**
     * Exposes the shared descriptor; deserialize and serialize both read it through this property.
     */
    override val descriptor: SerialDescriptor
        get() = serialDescriptor

    /**
     * Serializers by element index, in the same order as the descriptor; writeSelf picks entries
     * from this array by index and casts them to the element type, so a change in order would
     * encode a value with the wrong serializer. Elements that can hold null are wrapped with
     * nullable, while id, appId, parentPublic, shareCount, revisionNumber, commentCount and
     * subscribedForNotifications use the plain serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry 16 comes from childLazies, whose entries are typed as KSerializer of star, so it
        // is cast back to the list type before nullable wraps it.
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer.nullable,
            SenderItemResponseSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer,
            IntSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer,
            IntSerializer,
            (childLazies[16].value as KSerializer<List<WikiArticleTranslationResponse>>).nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer,
            LikeCountResponseSerializer.nullable,
            PermissionsResponseSerializer.nullable,
            BooleanSerializer,
            StringSerializer.nullable,
            BooleanSerializer.nullable
        )
    }

    /**
     * Rebuilds a WikiArticle from a structure of up to 25 elements. Each element is first decoded
     * into a local variable. The constructor call at the end uses a local only when its bit in
     * seenMask is set and otherwise puts in the default written there, so the starting values of
     * the locals never reach the result. An index outside 0 to 24 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): WikiArticle {
        val descriptor = this.descriptor
        // All element reads go through this CompositeDecoder, which shadows the parameter;
        // endStructure must be called on it once reading is done.
        val decoder = decoder.beginStructure(descriptor)
        // bit n is set once element n has been read
        var seenMask = 0
        // Refers to the childLazies array; only its index 16 is read through it, for the
        // translations list.
        val serializersModule = childLazies

        // id and appId start as null and are cast to String at construction, which relies on the
        // required-element check having seen both.
        var id: String? = null
        var appId: String? = null
        var senderId: String? = null
        var author: SenderItemResponse? = null
        var title: String? = null
        var created: Long? = null
        var modified: Long? = null
        var displayName: String? = null
        var typeName: String? = null
        var itemType: String? = null
        var parentPublic : Boolean = false
        // sortOrder and wikiArticles start as null here but become 0, not null, when absent, which
        // matches writeSelf skipping them only when they equal 0.
        var sortOrder: Int? = null
        var wikiArticles: Int? = null
        var parentId: String? = null
        var shareCount: Int = 0
        var revisionNumber: Int = 0
        // Held as a list of unknown element type because its serializer comes from the lazy table
        // under an unchecked cast; it is cast to a list of WikiArticleTranslationResponse when the
        // article is built.
        var translations: List<*>? = null
        var defaultLanguage: String? = null
        var subscriptionToken: String? = null
        var commentCount: Int = 0
        var likeCount: LikeCountResponse? = null
        var permissions: PermissionsResponse? = null
        var subscribedForNotifications: Boolean = false
        var teaserImageWideUrl: String? = null
        var showTeaserWithText: Boolean? = null

        // When the decoder reports sequential decoding, every element arrives in descriptor order,
        // so each index is read once without asking for the next index, and the mask is then set
        // in one step.
        if (decoder.decodeSequentially()) {
            id = decoder.decodeStringElement(descriptor, 0)
            appId = decoder.decodeStringElement(descriptor, 1)
            // decodeNullableSerializableElement handles a null value itself, so the non-nullable
            // StringSerializer is enough here; the last argument passes the previous value, still
            // null at this point.
            senderId = decoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, senderId)
            author =
                decoder.decodeNullableSerializableElement(descriptor, 3, SenderItemResponseSerializer, author)
            title = decoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, title)
            created = decoder.decodeNullableSerializableElement(descriptor, 5, LongSerializer, created)
            modified = decoder.decodeNullableSerializableElement(descriptor, 6, LongSerializer, modified)
            displayName = decoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer, displayName)
            typeName = decoder.decodeNullableSerializableElement(descriptor, 8, StringSerializer, typeName)
            itemType = decoder.decodeNullableSerializableElement(descriptor, 9, StringSerializer, itemType)
            // parentPublic, shareCount, revisionNumber, commentCount and
            // subscribedForNotifications are read with the direct primitive readers because the
            // class holds them as non-null values.
            parentPublic = decoder.decodeBooleanElement(descriptor, 10);
            sortOrder = decoder.decodeNullableSerializableElement(descriptor, 11, IntSerializer, sortOrder)
            wikiArticles = decoder.decodeNullableSerializableElement(descriptor, 12, IntSerializer, wikiArticles)
            parentId = decoder.decodeNullableSerializableElement(descriptor, 13, StringSerializer, parentId)
            shareCount = decoder.decodeIntElement(descriptor, 14);
            revisionNumber = decoder.decodeIntElement(descriptor, 15);
            // The translations serializer is fetched from the lazy table on first use and cast to
            // a strategy for a list of any element type; the matching cast back happens at
            // construction.
            translations = decoder.decodeNullableSerializableElement(descriptor, 16, serializersModule[16].value as DeserializationStrategy<List<*>> ,translations)
            defaultLanguage = decoder.decodeNullableSerializableElement(descriptor, 17, StringSerializer, defaultLanguage)
            subscriptionToken = decoder.decodeNullableSerializableElement(descriptor, 18, StringSerializer, subscriptionToken)
            commentCount = decoder.decodeIntElement(descriptor, 19);
            likeCount = decoder.decodeNullableSerializableElement(descriptor, 20,  LikeCountResponseSerializer, likeCount)
            permissions = decoder.decodeNullableSerializableElement(descriptor, 21, PermissionsResponseSerializer, permissions)
            subscribedForNotifications = decoder.decodeBooleanElement(descriptor, 22)
            teaserImageWideUrl = decoder.decodeNullableSerializableElement(descriptor, 23, StringSerializer, teaserImageWideUrl)
            showTeaserWithText = decoder.decodeNullableSerializableElement(descriptor, 24, BooleanSerializer, showTeaserWithText)
            // all 25 elements present
            seenMask = 33554431
        } else {
            // Otherwise elements may come in any order or be missing, so the loop asks for the
            // next index until the decoder returns -1, which marks the end of the structure.
            var decoding = true
            while (decoding) {

                val elementIndex = decoder.decodeElementIndex(descriptor)
                // Each branch reads one element and ORs in the bit 1 shl index; for example index
                // 14, shareCount, sets 16384, which is 2 to the 14th. If an index appears twice,
                // the element is decoded again and its bit stays set.
                when (elementIndex) {
                    -1 -> decoding = false
                    0 -> {
                        id = decoder.decodeStringElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        appId = decoder.decodeStringElement(descriptor, 1)
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        senderId =
                            decoder.decodeNullableSerializableElement(
                                descriptor,
                                2,
                                StringSerializer,
                                senderId
                            )
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        author =
                            decoder.decodeNullableSerializableElement(
                                descriptor,
                                3,
                                SenderItemResponseSerializer,
                                author
                            )
                        seenMask = seenMask or 8
                    }
                    4 -> {
                        title = decoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, title)
                        seenMask = seenMask or 16
                    }
                    5 -> {
                        created = decoder.decodeNullableSerializableElement(descriptor, 5, LongSerializer, created)
                        seenMask = seenMask or 32
                    }
                    6 -> {
                        modified = decoder.decodeNullableSerializableElement(descriptor, 6, LongSerializer, modified)
                        seenMask = seenMask or 64
                    }
                    7 -> {
                        displayName = decoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer, displayName)
                        seenMask = seenMask or 128
                    }
                    8 -> {
                        typeName = decoder.decodeNullableSerializableElement(descriptor, 8, StringSerializer, typeName)
                        seenMask = seenMask or 256
                    }
                    9 -> {
                        itemType = decoder.decodeNullableSerializableElement(descriptor, 9, StringSerializer, itemType)
                        seenMask = seenMask or 512
                    }
                    10 -> {
                        parentPublic = decoder.decodeBooleanElement(descriptor, 10);
                        seenMask = seenMask or 1024
                    }
                    11 -> {
                        sortOrder = decoder.decodeNullableSerializableElement(descriptor, 11, IntSerializer, sortOrder)
                        seenMask = seenMask or 2048
                    }
                    12 -> {
                        wikiArticles = decoder.decodeNullableSerializableElement(descriptor, 12, IntSerializer, wikiArticles)
                        seenMask = seenMask or 4096
                    }
                    13 -> {
                        parentId = decoder.decodeNullableSerializableElement(descriptor, 13, StringSerializer, parentId)
                        seenMask = seenMask or 8192
                    }
                    14 -> {
                        shareCount = decoder.decodeIntElement(descriptor, 14);
                        seenMask = seenMask or 16384
                    }
                    15 -> {
                        revisionNumber = decoder.decodeIntElement(descriptor, 15);
                        seenMask = seenMask or 32768
                    }
                    // Uses the same lazily fetched and cast list serializer as the sequential
                    // path, then sets bit 65536, which is 2 to the 16th.
                    16 -> {
                        translations = decoder.decodeNullableSerializableElement(descriptor, 16, serializersModule[16].value as DeserializationStrategy<List<*>> ,translations)
                        seenMask = seenMask or 65536
                    }
                    17 -> {
                        defaultLanguage = decoder.decodeNullableSerializableElement(descriptor, 17, StringSerializer, defaultLanguage)
                        seenMask = seenMask or 131072
                    }
                    18 -> {
                        subscriptionToken = decoder.decodeNullableSerializableElement(descriptor, 18, StringSerializer, subscriptionToken)
                        seenMask = seenMask or 262144
                    }
                    19 -> {
                        commentCount = decoder.decodeIntElement(descriptor, 19);
                        seenMask = seenMask or 524288
                    }
                    20 -> {
                        likeCount = decoder.decodeNullableSerializableElement(descriptor, 20,  LikeCountResponseSerializer, likeCount)
                        seenMask = seenMask or 1048576
                    }
                    21 -> {
                        permissions = decoder.decodeNullableSerializableElement(descriptor, 21, PermissionsResponseSerializer, permissions)
                        seenMask = seenMask or 2097152
                    }
                    22 -> {
                        subscribedForNotifications = decoder.decodeBooleanElement(descriptor, 22)
                        seenMask = seenMask or 4194304
                    }
                    23 -> {
                        teaserImageWideUrl = decoder.decodeNullableSerializableElement(descriptor, 23, StringSerializer, teaserImageWideUrl)
                        seenMask = seenMask or 8388608
                    }
                    // Index 24, the last element, sets bit 16777216, which is 2 to the 24th; with
                    // every bit from 0 to 24 set, the mask equals 33554431, the value used on the
                    // sequential path.
                    24 -> {
                        showTeaserWithText = decoder.decodeNullableSerializableElement(descriptor, 24, BooleanSerializer, showTeaserWithText)
                        seenMask = seenMask or 16777216
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        // The structure is closed before the required-element check, so that check runs only after
        // all elements of the structure have been read.
        decoder.endStructure(descriptor)
        // Passes the mask of elements seen, the mask 3, which is binary 11 and covers elements 0
        // and 1, the two elements declared required in the descriptor, and the descriptor itself.
        throwMissingFieldException(seenMask, 3, descriptor)
        // Each optional element takes the decoded value when its bit is set and a fixed default
        // otherwise. The defaults are null for nullable fields, false for parentPublic and
        // subscribedForNotifications, 0 for the counts and for sortOrder and wikiArticles, and an
        // empty list for translations. For example, input carrying only id, appId and title gives
        // mask 1 + 2 + 16 = 19, so title is kept and shareCount becomes 0. These defaults must
        // match the checks in writeSelf so that an element left out on writing decodes to the
        // value it had.
        return WikiArticle(
            id = id as String,
            appId = appId as String,
            senderId = if (seenMask and 4 != 0) senderId else null,
            author = if (seenMask and 8 != 0) author else null,
            title = if (seenMask and 16 != 0) title else null,
            created = if (seenMask and 32 != 0) created else null,
            modified = if (seenMask and 64 != 0) modified else null,
            displayName = if (seenMask and 128 != 0) displayName else null,
            typeName = if (seenMask and 256 != 0) typeName else null,
            itemType = if (seenMask and 512 != 0) itemType else null,
            parentPublic = if (seenMask and 1024 != 0) parentPublic else false,
            sortOrder = if (seenMask and 2048 != 0) sortOrder else 0,
            wikiArticles = if (seenMask and 4096 != 0) wikiArticles else 0,
            parentId = if (seenMask and 8192 != 0) parentId else null,
            shareCount = if (seenMask and 16384 != 0) shareCount else 0,
            revisionNumber = if (seenMask and 32768 != 0) revisionNumber else 0,
            translations = if (seenMask and 65536 != 0) translations as List<WikiArticleTranslationResponse> else listOf(),
            defaultLanguage = if (seenMask and 131072 != 0) defaultLanguage else null,
            subscriptionToken = if (seenMask and 262144 != 0) subscriptionToken else null,
            commentCount = if (seenMask and 524288 != 0) commentCount else 0,
            likeCount = if (seenMask and 1048576 != 0) likeCount else null,
            permissions = if (seenMask and 2097152 != 0) permissions else null,
            subscribedForNotifications = if (seenMask and 4194304 != 0) subscribedForNotifications else false,
            teaserImageWideUrl = if (seenMask and 8388608 != 0) teaserImageWideUrl else null,
            showTeaserWithText = if (seenMask and 16777216 != 0) showTeaserWithText else null,
        )


    }

    /**
     * Opens a structure for the article's descriptor, writes its elements through writeSelf and
     * closes it; endStructure must follow the element writes.
     */
    override fun serialize(encoder: Encoder, value: WikiArticle) {
        val descriptor: SerialDescriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * The casts are unchecked because childSerializers returns serializers of unknown type; each
     * one is right only while that array's order matches the element indices used here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WikiArticle, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // Fetched on each call; entries are addressed by the same indices as the descriptor, so
        // entry n must serialize element n.
        val serializers = childSerializers()
        // id and appId are written every time, since decoding requires both.
        output.encodeSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String>, value.id)
        output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.appId)
        // Each optional element is written when the encoder asks for defaults to be included, for
        // example Json with encodeDefaults enabled, or when its value differs from the default the
        // decoder puts in. Otherwise it is left out and decodes back to that same default.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.senderId != null) {
            output.encodeSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String?>, value.senderId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.author != null) {
            output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<SenderItemResponse?>, value.author)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.title != null) {
            output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<String?>, value.title)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.created != null) {
            output.encodeSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<Long?>, value.created)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.modified != null) {
            output.encodeSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<Long?>, value.modified)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.displayName != null) {
            output.encodeSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<String?>, value.displayName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.typeName != null) {
            output.encodeSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<String?>, value.typeName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.itemType != null) {
            output.encodeSerializableElement(serialDesc, 9, serializers[9] as SerializationStrategy<String?>, value.itemType)
        }
        // Boolean elements compare against false, matching the false that deserialize uses when
        // they are absent.
        if (output.shouldEncodeElementDefault(serialDesc, 10) || value.parentPublic != false) {
            output.encodeSerializableElement(serialDesc, 10, serializers[10] as SerializationStrategy<Boolean>, value.parentPublic)
        }
        // sortOrder is nullable but compared with 0: a value of 0 is left out and reads back as 0,
        // while null differs from 0 and is written as null, so it also reads back as null.
        if (output.shouldEncodeElementDefault(serialDesc, 11) || value.sortOrder != 0) {
            output.encodeSerializableElement(serialDesc, 11, serializers[11] as SerializationStrategy<Int?>, value.sortOrder)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12) || value.wikiArticles != 0) {
            output.encodeSerializableElement(serialDesc, 12, serializers[12] as SerializationStrategy<Int?>, value.wikiArticles)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 13) || value.parentId != null) {
            output.encodeSerializableElement(serialDesc, 13, serializers[13] as SerializationStrategy<String?>, value.parentId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 14) || value.shareCount != 0) {
            output.encodeSerializableElement(serialDesc, 14, serializers[14] as SerializationStrategy<Int>, value.shareCount)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 15) || value.revisionNumber != 0) {
            output.encodeSerializableElement(serialDesc, 15, serializers[15] as SerializationStrategy<Int>, value.revisionNumber)
        }
        // Compared by list equality, so any empty translations list is left out and decodes back
        // as an empty list, while a non-empty one is written in full.
        if (output.shouldEncodeElementDefault(serialDesc, 16) || value.translations != listOf<WikiArticleTranslationResponse>()) {
            output.encodeSerializableElement(serialDesc, 16, serializers[16] as SerializationStrategy<List<WikiArticleTranslationResponse>>, value.translations)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 17) || value.defaultLanguage != null) {
            output.encodeSerializableElement(serialDesc, 17, serializers[17] as SerializationStrategy<String?>, value.defaultLanguage)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 18) || value.subscriptionToken != null) {
            output.encodeSerializableElement(serialDesc, 18, serializers[18] as SerializationStrategy<String?>, value.subscriptionToken)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 19) || value.commentCount != 0) {
            output.encodeSerializableElement(serialDesc, 19, serializers[19] as SerializationStrategy<Int>, value.commentCount)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 20) || value.likeCount != null) {
            output.encodeSerializableElement(serialDesc, 20, serializers[20] as SerializationStrategy<LikeCountResponse?>, value.likeCount)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 21) || value.permissions != null) {
            output.encodeSerializableElement(serialDesc, 21, serializers[21] as SerializationStrategy<PermissionsResponse?>, value.permissions)
        }
        // Like parentPublic, this element is compared with false, the value deserialize uses when
        // it is absent.
        if (output.shouldEncodeElementDefault(serialDesc, 22) || value.subscribedForNotifications != false) {
            output.encodeSerializableElement(serialDesc, 22, serializers[22] as SerializationStrategy<Boolean>, value.subscribedForNotifications)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 23) || value.teaserImageWideUrl != null) {
            output.encodeSerializableElement(serialDesc, 23, serializers[23] as SerializationStrategy<String?>, value.teaserImageWideUrl)
        }
        // showTeaserWithText is a nullable Boolean whose default is null, not false, so false is
        // written out and reads back as false.
        if (output.shouldEncodeElementDefault(serialDesc, 24) || value.showTeaserWithText != null) {
            output.encodeSerializableElement(serialDesc, 24, serializers[24] as SerializationStrategy<Boolean?>, value.showTeaserWithText)
        }
    }
}
