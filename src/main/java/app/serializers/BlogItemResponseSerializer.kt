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
 * Hand-written kotlinx.serialization serializer for BlogItemResponse. The element order in the
 * descriptor, childSerializers and both decode paths must match, because each element is addressed
 * by its position in all four.
 */
object BlogItemResponseSerializer : GeneratedSerializer<BlogItemResponse> {
    /**
     * The descriptor has 28 elements, indexes 0 to 27. The boolean passed to addElement marks the
     * element optional. Elements flagged false (id, appId, senderId, created, title, teaserText,
     * modified, showTeaserWithText, published) are the ones the bitmask must show as read.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.BlogItemResponse", this, 28).also {
            // Renaming a serial name here changes the JSON key that gets matched. The Kotlin
            // property may use a different name, as with "typeName" feeding type and
            // "usedLanguage" feeding language.
            it.addElement("id", false)
            it.addElement("appId", false)
            it.addElement("senderId", false)
            it.addElement("created", false)
            it.addElement("title", false)
            it.addElement("teaserText", false)
            it.addElement("modified", false)
            it.addElement("publishDate", true)
            it.addElement("showTeaserWithText", false)
            it.addElement("senderName", true)
            it.addElement("typeName", true)
            it.addElement("published", false)
            it.addElement("teaserImageUrl", true)
            it.addElement("teaserImage", true)
            it.addElement("teaserImageWide", true)
            it.addElement("teaserImageWideUrl", true)
            it.addElement("author", true)
            it.addElement("originalAuthor", true)
            it.addElement("senderAvatarImageUrl", true)
            it.addElement("publishAsAuthor", true)
            it.addElement("commentsEnabled", true)
            it.addElement("commentsFrozen", true)
            // The serial name keeps its leading underscore, so the input key must be
            // "_permissions" while the local variable is permissions.
            it.addElement("_permissions", true)
            it.addElement("likeCountResponse", true)
            it.addElement("commentCount", true)
            it.addElement("displayName", true)
            it.addElement("defaultLanguage", true)
            it.addElement("usedLanguage", true)
        }

    /**
     * Index i of this array must be the serializer for descriptor element i. Nullable wrappers
     * line up with elements that decode via decodeNullableSerializableElement. publishAsAuthor and
     * commentCount are optional in the descriptor but listed non-nullable here.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            LongSerializer,
            StringSerializer,
            StringSerializer,
            LongSerializer,
            LongSerializer.nullable,
            BooleanSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer,
            StringSerializer.nullable,
            TeaserImageSerializer.nullable,
            TeaserImageSerializer.nullable,
            StringSerializer.nullable,
            SenderItemResponseSerializer.nullable,
            NewsOriginalAuthorSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            PermissionsResponseSerializer.nullable,
            LikeCountResponseSerializer.nullable,
            IntSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }

    /**
     * Writing the fields, including the skipping of defaults, is delegated to the class's
     * write$Self. This method only opens and closes the structure around it.
     */
    override fun serialize(encoder: Encoder, value: BlogItemResponse) {
        val descriptor = descriptor
        var output = encoder.beginStructure(descriptor)

        BlogItemResponse.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * A required element that is missing is not caught here. Its bit stays clear in bitMask0, and
     * the constructor that receives the mask decides what to do.
     */
    override fun deserialize(decoder: Decoder): BlogItemResponse {
        val descriptor = descriptor
        var input = decoder.beginStructure(descriptor)

        // one bit per element read; the constructor checks the required ones
        var bitMask0 = 0
        var id: String? = null
        var appId: String? = null
        var senderId: String? = null
        // The zero and false starting values of primitives are placeholders only. Whether they or
        // the class defaults end up in the object depends on the matching bit in bitMask0.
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
        var commentsEnabled: Boolean? = null
        var commentsFrozen: Boolean? = null
        var permissions: PermissionsResponse? = null
        var likeCountResponse: LikeCountResponse? = null
        var commentCount: Int = 0
        var displayName: String? = null
        var defaultLanguage: String? = null
        var usedLanguage: String? = null

        // When the format reports sequential decoding, every element is read in index order
        // without keys. That only works if the input really holds all 28 elements in descriptor
        // order.
        if (input.decodeSequentially()) {
            id = input.decodeStringElement(descriptor, 0)
            appId = input.decodeStringElement(descriptor, 1)
            senderId = input.decodeStringElement(descriptor, 2)
            created = input.decodeLongElement(descriptor, 3)
            title = input.decodeStringElement(descriptor, 4)
            teaserText = input.decodeStringElement(descriptor, 5)
            modified = input.decodeLongElement(descriptor, 6)
            // The previous-value argument is null here because each element is read exactly once
            // on this path.
            publishDate = input.decodeNullableSerializableElement(descriptor, 7, LongSerializer, null)
            showTeaserWithText = input.decodeBooleanElement(descriptor, 8)
            senderName = input.decodeNullableSerializableElement(descriptor, 9, StringSerializer, null)
            typeName = input.decodeNullableSerializableElement(descriptor, 10, StringSerializer, null)
            published = input.decodeBooleanElement(descriptor, 11)
            teaserImageUrl = input.decodeNullableSerializableElement(descriptor, 12, StringSerializer, null)
            teaserImage = input.decodeNullableSerializableElement(descriptor, 13, TeaserImageSerializer, null)
            teaserImageWide = input.decodeNullableSerializableElement(descriptor, 14, TeaserImageSerializer, null)
            teaserImageWideUrl = input.decodeNullableSerializableElement(descriptor, 15, StringSerializer, null)
            author = input.decodeNullableSerializableElement(descriptor, 16, SenderItemResponseSerializer, null)
            originalAuthor = input.decodeNullableSerializableElement(descriptor, 17, NewsOriginalAuthorSerializer, null)
            senderAvatarImageUrl = input.decodeNullableSerializableElement(descriptor, 18, StringSerializer, null)
            publishAsAuthor = input.decodeBooleanElement(descriptor, 19)
            commentsEnabled = input.decodeNullableSerializableElement(descriptor, 20, BooleanSerializer, null)
            commentsFrozen = input.decodeNullableSerializableElement(descriptor, 21, BooleanSerializer, null)
            permissions = input.decodeNullableSerializableElement(descriptor, 22, PermissionsResponseSerializer, null)
            likeCountResponse = input.decodeNullableSerializableElement(descriptor, 23, LikeCountResponseSerializer, null)
            commentCount = input.decodeIntElement(descriptor, 24)
            displayName = input.decodeNullableSerializableElement(descriptor, 25, StringSerializer, null)
            defaultLanguage = input.decodeNullableSerializableElement(descriptor, 26, StringSerializer, null)
            usedLanguage = input.decodeNullableSerializableElement(descriptor, 27, StringSerializer, null)
            // all 28 elements present
            bitMask0 = 268435455
        } else {
            var index = 0
            var shouldLoop = true
            // Keyed formats return elements in any order until decodeElementIndex gives -1
            // (decoding finished). A duplicated key overwrites the earlier value.
            while (shouldLoop) {
                index = input.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> shouldLoop = false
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
                        // Passing the current value as previous lets a repeated key see what was
                        // already read.
                        publishDate = input.decodeNullableSerializableElement(descriptor, 7, LongSerializer, publishDate)
                        bitMask0 = bitMask0 or (1 shl 7)
                    }
                    8 -> {
                        showTeaserWithText = input.decodeBooleanElement(descriptor, 8)
                        bitMask0 = bitMask0 or (1 shl 8)
                    }
                    9 -> {
                        senderName = input.decodeNullableSerializableElement(descriptor, 9, StringSerializer, senderName)
                        bitMask0 = bitMask0 or (1 shl 9)
                    }
                    10 -> {
                        typeName = input.decodeNullableSerializableElement(descriptor, 10, StringSerializer, typeName)
                        bitMask0 = bitMask0 or (1 shl 10)
                    }
                    11 -> {
                        published = input.decodeBooleanElement(descriptor, 11)
                        bitMask0 = bitMask0 or (1 shl 11)
                    }
                    12 -> {
                        teaserImageUrl = input.decodeNullableSerializableElement(descriptor, 12, StringSerializer, teaserImageUrl)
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
                        teaserImageWideUrl = input.decodeNullableSerializableElement(descriptor, 15, StringSerializer, teaserImageWideUrl)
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
                        senderAvatarImageUrl = input.decodeNullableSerializableElement(descriptor, 18, StringSerializer, senderAvatarImageUrl)
                        bitMask0 = bitMask0 or (1 shl 18)
                    }
                    19 -> {
                        publishAsAuthor = input.decodeBooleanElement(descriptor, 19)
                        bitMask0 = bitMask0 or (1 shl 19)
                    }
                    20 -> {
                        commentsEnabled = input.decodeNullableSerializableElement(descriptor, 20, BooleanSerializer, commentsEnabled)
                        bitMask0 = bitMask0 or (1 shl 20)
                    }
                    21 -> {
                        commentsFrozen = input.decodeNullableSerializableElement(descriptor, 21, BooleanSerializer, commentsFrozen)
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
                        commentCount = input.decodeIntElement(descriptor, 24)
                        bitMask0 = bitMask0 or (1 shl 24)
                    }
                    25 -> {
                        displayName = input.decodeNullableSerializableElement(descriptor, 25, StringSerializer, displayName)
                        bitMask0 = bitMask0 or (1 shl 25)
                    }
                    26 -> {
                        defaultLanguage = input.decodeNullableSerializableElement(descriptor, 26, StringSerializer, defaultLanguage)
                        bitMask0 = bitMask0 or (1 shl 26)
                    }
                    27 -> {
                        usedLanguage = input.decodeNullableSerializableElement(descriptor, 27, StringSerializer, usedLanguage)
                        bitMask0 = bitMask0 or (1 shl 27)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // endStructure must run before the object is built so the decoder can check and consume
        // the closing of the structure.
        input.endStructure(descriptor)
        return BlogItemResponse(
            bitMask0,
            id = id,
            appId = appId,
            senderId = senderId,
            created = created,
            title = title,
            teaserText = teaserText,
            modified = modified,
            publishDate = publishDate,
            showTeaserWithText = showTeaserWithText,
            senderName = senderName,
            type = typeName,
            published = published,
            teaserImageUrl = teaserImageUrl,
            teaserImage = teaserImage,
            teaserImageWide = teaserImageWide,
            teaserImageWideUrl = teaserImageWideUrl,
            author = author,
            originalAuthor = originalAuthor,
            senderAvatarImageUrl = senderAvatarImageUrl,
            publishAsAuthor = publishAsAuthor,
            commentsEnabled = commentsEnabled,
            commentsFrozen = commentsFrozen,
            permissions = permissions,
            likeCountResponse = likeCountResponse,
            commentCount = commentCount,
            displayName = displayName,
            defaultLanguage = defaultLanguage,
            language = usedLanguage,
            serializationConstructorMarker = null
        )
    }
}
