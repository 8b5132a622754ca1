/*
 * Converts BlogItemResponse to and from any kotlinx.serialization format as a 28-element
 * structure. The descriptor, the serializer array, the encoder and the decoder must all use the
 * same element indices. serialize opens a structure and hands the value to writeSelf, which always
 * writes required elements and writes optional ones only when they differ from their defaults or
 * the format asks for defaults. deserialize reads either in one fixed sequential pass or by
 * looping over element indices, and marks each element read in a 28-bit mask. It then rejects
 * input that lacks a required element and fills absent optional elements with the same defaults
 * writeSelf leaves out.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import app.model2.NewsOriginalAuthorSerializer
import app.model2.TeaserImage
import app.model2.TeaserImageSerializer
import com.quaranix.messenger.android.io.model.receive.BlogItemResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.persistence.data.NewsOriginalAuthor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

/**
 * Opt-in is needed because GeneratedSerializer belongs to the library's internal serialization
 * API.
 */
@OptIn(InternalSerializationApi::class)
object BlogItemResponseSerializer : GeneratedSerializer<BlogItemResponse> {
    /**
     * Built lazily on first access and then reused. Each element's name is the key a format such
     * as JSON reads and writes, and its position is the index every other method here relies on.
     * isOptional marks elements that may be absent on input: elements 0–6, 8 and 11 are required,
     * and the rest are defaulted in deserialize when missing.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.BlogItemResponse") {
            // Each element takes its nested descriptor from the same position in childSerializers,
            // so reordering one list without the other pairs names with the wrong types.
            element("id", childSerializers()[0].descriptor, isOptional = false)
            element("appId", childSerializers()[1].descriptor, isOptional = false)
            element("senderId", childSerializers()[2].descriptor, isOptional = false)
            element("created", childSerializers()[3].descriptor, isOptional = false)
            element("title", childSerializers()[4].descriptor, isOptional = false)
            element("teaserText", childSerializers()[5].descriptor, isOptional = false)
            element("modified", childSerializers()[6].descriptor, isOptional = false)
            element("publishDate", childSerializers()[7].descriptor, isOptional = true)
            element("showTeaserWithText", childSerializers()[8].descriptor, isOptional = false)
            element("senderName", childSerializers()[9].descriptor, isOptional = true)
            element("typeName", childSerializers()[10].descriptor, isOptional = true)
            element("published", childSerializers()[11].descriptor, isOptional = false)
            element("teaserImageUrl", childSerializers()[12].descriptor, isOptional = true)
            element("teaserImage", childSerializers()[13].descriptor, isOptional = true)
            element("teaserImageWide", childSerializers()[14].descriptor, isOptional = true)
            element("teaserImageWideUrl", childSerializers()[15].descriptor, isOptional = true)
            element("author", childSerializers()[16].descriptor, isOptional = true)
            element("originalAuthor", childSerializers()[17].descriptor, isOptional = true)
            element("senderAvatarImageUrl", childSerializers()[18].descriptor, isOptional = true)
            // publishAsAuthor is optional but not nullable: when absent it decodes to false, and
            // writeSelf skips it while it is false.
            element("publishAsAuthor", childSerializers()[19].descriptor, isOptional = true)
            element("commentsEnabled", childSerializers()[20].descriptor, isOptional = true)
            element("commentsFrozen", childSerializers()[21].descriptor, isOptional = true)
            // The serial name keeps its leading underscore, while the decoded value goes into the
            // permissions parameter.
            element("_permissions", childSerializers()[22].descriptor, isOptional = true)
            element("likeCountResponse", childSerializers()[23].descriptor, isOptional = true)
            // commentCount is optional and not nullable; an absent count becomes 0, which is the
            // value writeSelf leaves out.
            element("commentCount", childSerializers()[24].descriptor, isOptional = true)
            element("displayName", childSerializers()[25].descriptor, isOptional = true)
            element("defaultLanguage", childSerializers()[26].descriptor, isOptional = true)
            element("usedLanguage", childSerializers()[27].descriptor, isOptional = true)
        } }

    /**
     * Returns a new array on each call, indexed exactly like the descriptor's elements; both the
     * descriptor builder and writeSelf index into it. Entries with .nullable accept an explicit
     * null, while the plain ones at indices 0–6, 8, 11, 19 and 24 are read as non-null values.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Long.serializer(),
            String.serializer(),
            String.serializer(),
            Long.serializer(),
            Long.serializer().nullable,
            Boolean.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer(),
            String.serializer().nullable,
            TeaserImageSerializer.nullable,
            TeaserImageSerializer.nullable,
            String.serializer().nullable,
            SenderItemResponseSerializer.nullable,
            NewsOriginalAuthorSerializer.nullable,
            String.serializer().nullable,
            Boolean.serializer(),
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            PermissionsResponseSerializer.nullable,
            LikeCountResponseSerializer.nullable,
            Int.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    /**
     * The structure is opened, writeSelf writes every element in index order, and endStructure
     * then closes the structure the format opened, so it must come after the last element is
     * written.
     */
    override fun serialize(encoder: Encoder, value: BlogItemResponse) {
        val descriptor = descriptor
        var output = encoder.beginStructure(descriptor)

        writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * Reads one BlogItemResponse. The locals below start at placeholder values. Whether each one
     * is used or replaced by a default is decided afterwards by its bit in bitMask0, not by its
     * value, so a decoded false or 0 is told apart from an absent element.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): BlogItemResponse {
        // Reading the lazy property once into a local avoids repeating the delegate lookup for
        // every element call below.
        val descriptor = descriptor
        var input = decoder.beginStructure(descriptor)

        // one bit per element read; the constructor checks the required ones
        var bitMask0 = 0
        // Locals for non-null fields still start as null here; the casts in the constructor call
        // are reached only after throwMissingFieldException has confirmed that each required
        // element was read.
        var id: String? = null
        var appId: String? = null
        var senderId: String? = null
        // created is required, so the check before construction guarantees this 0L has been
        // replaced before it is used.
        var created: Long = 0L
        var title: String? = null
        var teaserText: String? = null
        var modified: Long = 0L
        var publishDate: Long? = null
        var showTeaserWithText: Boolean = false
        var senderName: String? = null
        var typeName: String? = null
        var published: Boolean = false
        var teaserImageUrl: String? = null
        var teaserImage: TeaserImage? = null
        var teaserImageWide: TeaserImage? = null
        var teaserImageWideUrl: String? = null
        var author: SenderItemResponse? = null
        var originalAuthor: NewsOriginalAuthor? = null
        var senderAvatarImageUrl: String? = null
        var publishAsAuthor: Boolean = false
        // Starts as null, but an absent commentsEnabled becomes true at construction, so a null
        // result can only come from an explicit null in the input.
        var commentsEnabled: Boolean? = null
        var commentsFrozen: Boolean? = null
        var permissions: PermissionsResponse? = null
        var likeCountResponse: LikeCountResponse? = null
        var commentCount: Int = 0
        var displayName: String? = null
        var defaultLanguage: String? = null
        var usedLanguage: String? = null

        // decodeSequentially is true only for decoders that promise every element in descriptor
        // order, so all 28 are read by index with no lookup. Other formats, JSON among them, take
        // the loop below, where keys can arrive in any order or be missing.
        if (input.decodeSequentially()) {
            id = input.decodeStringElement(descriptor, 0)
            appId = input.decodeStringElement(descriptor, 1)
            senderId = input.decodeStringElement(descriptor, 2)
            created = input.decodeLongElement(descriptor, 3)
            title = input.decodeStringElement(descriptor, 4)
            teaserText = input.decodeStringElement(descriptor, 5)
            modified = input.decodeLongElement(descriptor, 6)
            // Nothing has been read before in this pass, so null is given as the previous value.
            publishDate = input.decodeNullableSerializableElement(descriptor, 7, Long.serializer(), null)
            showTeaserWithText = input.decodeBooleanElement(descriptor, 8)
            senderName = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), null)
            typeName = input.decodeNullableSerializableElement(descriptor, 10, String.serializer(), null)
            published = input.decodeBooleanElement(descriptor, 11)
            teaserImageUrl = input.decodeNullableSerializableElement(descriptor, 12, String.serializer(), null)
            teaserImage = input.decodeNullableSerializableElement(descriptor, 13, TeaserImageSerializer, null)
            teaserImageWide = input.decodeNullableSerializableElement(descriptor, 14, TeaserImageSerializer, null)
            teaserImageWideUrl = input.decodeNullableSerializableElement(descriptor, 15, String.serializer(), null)
            author = input.decodeNullableSerializableElement(descriptor, 16, SenderItemResponseSerializer, null)
            originalAuthor = input.decodeNullableSerializableElement(descriptor, 17, NewsOriginalAuthorSerializer, null)
            senderAvatarImageUrl = input.decodeNullableSerializableElement(descriptor, 18, String.serializer(), null)
            publishAsAuthor = input.decodeBooleanElement(descriptor, 19)
            commentsEnabled = input.decodeNullableSerializableElement(descriptor, 20, Boolean.serializer(), null)
            commentsFrozen = input.decodeNullableSerializableElement(descriptor, 21, Boolean.serializer(), null)
            permissions = input.decodeNullableSerializableElement(descriptor, 22, PermissionsResponseSerializer, null)
            likeCountResponse = input.decodeNullableSerializableElement(descriptor, 23, LikeCountResponseSerializer, null)
            commentCount = input.decodeIntElement(descriptor, 24)
            displayName = input.decodeNullableSerializableElement(descriptor, 25, String.serializer(), null)
            defaultLanguage = input.decodeNullableSerializableElement(descriptor, 26, String.serializer(), null)
            // After this last element the mask becomes 268435455 = 2^28 − 1, with bits 0–27 all
            // set, so the required check passes and construction keeps every decoded value instead
            // of a default.
            usedLanguage = input.decodeNullableSerializableElement(descriptor, 27, String.serializer(), null)
            // all 28 elements present
            bitMask0 = 268435455
        } else {
            // Each pass asks the decoder which element comes next; the loop ends on -1, the
            // library's end-of-structure index.
            var index = 0
            var shouldLoop = true
            while (shouldLoop) {
                index = input.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> shouldLoop = false
                    // Each branch decodes its element and sets the bit with the same number in the
                    // mask; for example, element 3 ORs in 1 shl 3 = 8.
                    0 -> {
                        id = input.decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        appId = input.decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or (1 shl 1)
                    }
                    2 -> {
                        senderId = input.decodeStringElement(descriptor, 2)
                        bitMask0 = bitMask0 or (1 shl 2)
                    }
                    3 -> {
                        created = input.decodeLongElement(descriptor, 3)
                        bitMask0 = bitMask0 or (1 shl 3)
                    }
                    4 -> {
                        title = input.decodeStringElement(descriptor, 4)
                        bitMask0 = bitMask0 or (1 shl 4)
                    }
                    5 -> {
                        teaserText = input.decodeStringElement(descriptor, 5)
                        bitMask0 = bitMask0 or (1 shl 5)
                    }
                    6 -> {
                        modified = input.decodeLongElement(descriptor, 6)
                        bitMask0 = bitMask0 or (1 shl 6)
                    }
                    7 -> {
                        // For nullable elements, the value held so far is passed as the previous
                        // value, so the decoder sees what was already read if a key repeats;
                        // whatever it returns becomes the local.
                        publishDate = input.decodeNullableSerializableElement(descriptor, 7, Long.serializer(), publishDate)
                        bitMask0 = bitMask0 or (1 shl 7)
                    }
                    8 -> {
                        showTeaserWithText = input.decodeBooleanElement(descriptor, 8)
                        bitMask0 = bitMask0 or (1 shl 8)
                    }
                    9 -> {
                        senderName = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), senderName)
                        bitMask0 = bitMask0 or (1 shl 9)
                    }
                    10 -> {
                        typeName = input.decodeNullableSerializableElement(descriptor, 10, String.serializer(), typeName)
                        bitMask0 = bitMask0 or (1 shl 10)
                    }
                    11 -> {
                        published = input.decodeBooleanElement(descriptor, 11)
                        bitMask0 = bitMask0 or (1 shl 11)
                    }
                    12 -> {
                        teaserImageUrl = input.decodeNullableSerializableElement(descriptor, 12, String.serializer(), teaserImageUrl)
                        bitMask0 = bitMask0 or (1 shl 12)
                    }
                    13 -> {
                        teaserImage = input.decodeNullableSerializableElement(descriptor, 13, TeaserImageSerializer, teaserImage)
                        bitMask0 = bitMask0 or (1 shl 13)
                    }
                    14 -> {
                        teaserImageWide = input.decodeNullableSerializableElement(descriptor, 14, TeaserImageSerializer, teaserImageWide)
                        bitMask0 = bitMask0 or (1 shl 14)
                    }
                    15 -> {
                        teaserImageWideUrl = input.decodeNullableSerializableElement(descriptor, 15, String.serializer(), teaserImageWideUrl)
                        bitMask0 = bitMask0 or (1 shl 15)
                    }
                    16 -> {
                        author = input.decodeNullableSerializableElement(descriptor, 16, SenderItemResponseSerializer, author)
                        bitMask0 = bitMask0 or (1 shl 16)
                    }
                    17 -> {
                        originalAuthor = input.decodeNullableSerializableElement(descriptor, 17, NewsOriginalAuthorSerializer, originalAuthor)
                        bitMask0 = bitMask0 or (1 shl 17)
                    }
                    18 -> {
                        senderAvatarImageUrl = input.decodeNullableSerializableElement(descriptor, 18, String.serializer(), senderAvatarImageUrl)
                        bitMask0 = bitMask0 or (1 shl 18)
                    }
                    19 -> {
                        // Element 19 is optional but is read with the non-nullable Boolean
                        // decoder, so it may be absent but is taken as a plain Boolean when
                        // present.
                        publishAsAuthor = input.decodeBooleanElement(descriptor, 19)
                        bitMask0 = bitMask0 or (1 shl 19)
                    }
                    20 -> {
                        commentsEnabled = input.decodeNullableSerializableElement(descriptor, 20, Boolean.serializer(), commentsEnabled)
                        bitMask0 = bitMask0 or (1 shl 20)
                    }
                    21 -> {
                        commentsFrozen = input.decodeNullableSerializableElement(descriptor, 21, Boolean.serializer(), commentsFrozen)
                        bitMask0 = bitMask0 or (1 shl 21)
                    }
                    22 -> {
                        permissions = input.decodeNullableSerializableElement(descriptor, 22, PermissionsResponseSerializer, permissions)
                        bitMask0 = bitMask0 or (1 shl 22)
                    }
                    23 -> {
                        likeCountResponse = input.decodeNullableSerializableElement(descriptor, 23, LikeCountResponseSerializer, likeCountResponse)
                        bitMask0 = bitMask0 or (1 shl 23)
                    }
                    24 -> {
                        // Setting bit 24 (16777216) keeps this count at construction; without that
                        // bit the count becomes 0.
                        commentCount = input.decodeIntElement(descriptor, 24)
                        bitMask0 = bitMask0 or (1 shl 24)
                    }
                    25 -> {
                        displayName = input.decodeNullableSerializableElement(descriptor, 25, String.serializer(), displayName)
                        bitMask0 = bitMask0 or (1 shl 25)
                    }
                    26 -> {
                        defaultLanguage = input.decodeNullableSerializableElement(descriptor, 26, String.serializer(), defaultLanguage)
                        bitMask0 = bitMask0 or (1 shl 26)
                    }
                    27 -> {
                        usedLanguage = input.decodeNullableSerializableElement(descriptor, 27, String.serializer(), usedLanguage)
                        bitMask0 = bitMask0 or (1 shl 27)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // endStructure runs before the required check, so the decoder finishes the structure even
        // when the input is then rejected.
        input.endStructure(descriptor)
        // 2431 is the mask of required elements, bits 0–6, 8 and 11, i.e. 127 + 256 + 2048. If any
        // of those bits is clear in bitMask0, a MissingFieldException naming the absent elements
        // is thrown. For example, input without title leaves bit 4 (16) clear and fails here.
        throwMissingFieldException(bitMask0, 2431, descriptor)
        // Required values are passed directly, and the check above makes their non-null casts
        // hold. Each optional value is used only if its bit is set; otherwise it is replaced by
        // the default writeSelf omits: null for most fields, false for publishAsAuthor and
        // commentsFrozen, true for commentsEnabled and 0 for commentCount. For example, input
        // without commentCount leaves 16777216 (1 shl 24) clear and gives 0.
        return BlogItemResponse(
            id = id as String,
            appId = appId as String,
            senderId = senderId as String,
            created = created,
            title = title as String,
            teaserText = teaserText as String,
            modified = modified,
            publishDate = if (bitMask0 and 128 != 0) publishDate else null,
            showTeaserWithText = showTeaserWithText,
            senderName = if (bitMask0 and 512 != 0) senderName else null,
            typeName = if (bitMask0 and 1024 != 0) typeName else null,
            published = published,
            teaserImageUrl = if (bitMask0 and 4096 != 0) teaserImageUrl else null,
            teaserImage = if (bitMask0 and 8192 != 0) teaserImage else null,
            teaserImageWide = if (bitMask0 and 16384 != 0) teaserImageWide else null,
            teaserImageWideUrl = if (bitMask0 and 32768 != 0) teaserImageWideUrl else null,
            author = if (bitMask0 and 65536 != 0) author else null,
            originalAuthor = if (bitMask0 and 131072 != 0) originalAuthor else null,
            senderAvatarImageUrl = if (bitMask0 and 262144 != 0) senderAvatarImageUrl else null,
            publishAsAuthor = if (bitMask0 and 524288 != 0) publishAsAuthor else false,
            commentsEnabled = if (bitMask0 and 1048576 != 0) commentsEnabled else true,
            commentsFrozen = if (bitMask0 and 2097152 != 0) commentsFrozen else false,
            permissions = if (bitMask0 and 4194304 != 0) permissions else null,
            likeCountResponse = if (bitMask0 and 8388608 != 0) likeCountResponse else null,
            commentCount = if (bitMask0 and 16777216 != 0) commentCount else 0,
            displayName = if (bitMask0 and 33554432 != 0) displayName else null,
            defaultLanguage = if (bitMask0 and 67108864 != 0) defaultLanguage else null,
            usedLanguage = if (bitMask0 and 134217728 != 0) usedLanguage else null,
        )
    }

    /**
     * Writes every element in descriptor index order into a structure the caller has already
     * opened. Required elements are always written. An optional element is written only if
     * shouldEncodeElementDefault returns true for its index or its value differs from the default
     * deserialize would substitute, so an omitted element reads back unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: BlogItemResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // Fetched once, so each entry used below comes from the same position as its descriptor
        // element; the unchecked casts narrow each entry to its element type and depend on that
        // order.
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.appId)
        output.encodeStringElement(serialDesc, 2, value.senderId)
        output.encodeLongElement(serialDesc, 3, value.created)
        output.encodeStringElement(serialDesc, 4, value.title)
        output.encodeStringElement(serialDesc, 5, value.teaserText)
        output.encodeLongElement(serialDesc, 6, value.modified)
        // For example, a null publishDate under a format that does not encode defaults writes
        // nothing for index 7, while any non-null date is always written.
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.publishDate != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<Long>, value.publishDate)
        }
        output.encodeBooleanElement(serialDesc, 8, value.showTeaserWithText)
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.senderName != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, serializers[9] as SerializationStrategy<String>, value.senderName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || value.typeName != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, serializers[10] as SerializationStrategy<String>, value.typeName)
        }
        output.encodeBooleanElement(serialDesc, 11, value.published)
        if (output.shouldEncodeElementDefault(serialDesc, 12) || value.teaserImageUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 12, serializers[12] as SerializationStrategy<String>, value.teaserImageUrl)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 13) || value.teaserImage != null) {
            output.encodeNullableSerializableElement(serialDesc, 13, serializers[13] as SerializationStrategy<TeaserImage>, value.teaserImage)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 14) || value.teaserImageWide != null) {
            output.encodeNullableSerializableElement(serialDesc, 14, serializers[14] as SerializationStrategy<TeaserImage>, value.teaserImageWide)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 15) || value.teaserImageWideUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 15, serializers[15] as SerializationStrategy<String>, value.teaserImageWideUrl)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 16) || value.author != null) {
            output.encodeNullableSerializableElement(serialDesc, 16, serializers[16] as SerializationStrategy<SenderItemResponse>, value.author)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 17) || value.originalAuthor != null) {
            output.encodeNullableSerializableElement(serialDesc, 17, serializers[17] as SerializationStrategy<NewsOriginalAuthor>, value.originalAuthor)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 18) || value.senderAvatarImageUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 18, serializers[18] as SerializationStrategy<String>, value.senderAvatarImageUrl)
        }
        // publishAsAuthor is compared with false, its decode default, and is written with the
        // primitive Boolean encoder because its serializer is not nullable.
        if (output.shouldEncodeElementDefault(serialDesc, 19) || value.publishAsAuthor != false) {
            output.encodeBooleanElement(serialDesc, 19, value.publishAsAuthor)
        }
        // commentsEnabled defaults to true, so null and false are both written, while true is left
        // out unless defaults are requested; an absent element reads back as true.
        if (output.shouldEncodeElementDefault(serialDesc, 20) || value.commentsEnabled != true) {
            output.encodeNullableSerializableElement(serialDesc, 20, serializers[20] as SerializationStrategy<Boolean>, value.commentsEnabled)
        }
        // commentsFrozen is skipped only when it equals false, so an explicit null is written out
        // as null.
        if (output.shouldEncodeElementDefault(serialDesc, 21) || value.commentsFrozen != false) {
            output.encodeNullableSerializableElement(serialDesc, 21, serializers[21] as SerializationStrategy<Boolean>, value.commentsFrozen)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 22) || value.permissions != null) {
            output.encodeNullableSerializableElement(serialDesc, 22, serializers[22] as SerializationStrategy<PermissionsResponse>, value.permissions)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 23) || value.likeCountResponse != null) {
            output.encodeNullableSerializableElement(serialDesc, 23, serializers[23] as SerializationStrategy<LikeCountResponse>, value.likeCountResponse)
        }
        // A zero commentCount is left out and decodes back to 0; any other count, negative ones
        // included, is written.
        if (output.shouldEncodeElementDefault(serialDesc, 24) || value.commentCount != 0) {
            output.encodeIntElement(serialDesc, 24, value.commentCount)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 25) || value.displayName != null) {
            output.encodeNullableSerializableElement(serialDesc, 25, serializers[25] as SerializationStrategy<String>, value.displayName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 26) || value.defaultLanguage != null) {
            output.encodeNullableSerializableElement(serialDesc, 26, serializers[26] as SerializationStrategy<String>, value.defaultLanguage)
        }
        // Last element; serialize closes the structure after this.
        if (output.shouldEncodeElementDefault(serialDesc, 27) || value.usedLanguage != null) {
            output.encodeNullableSerializableElement(serialDesc, 27, serializers[27] as SerializationStrategy<String>, value.usedLanguage)
        }
    }
}
