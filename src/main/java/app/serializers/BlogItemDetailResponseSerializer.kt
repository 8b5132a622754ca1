package app.serializers

import app.model2.NewsOriginalAuthorSerializer
import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse
import com.quaranix.messenger.android.io.model.receive.FileResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.SubscriptionInfoResponse
import com.quaranix.messenger.android.io.persistence.data.NewsOriginalAuthor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Hand-written kotlinx.serialization serializer for BlogItemDetailResponse; element order in the
 * descriptor, childSerializers and deserialize must stay in step, because every index is used
 * positionally.
 */
@OptIn(InternalSerializationApi::class)
object BlogItemDetailResponseSerializer : GeneratedSerializer<BlogItemDetailResponse> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse", this, 30).apply {
    // Elements marked isOptional = false are expected in every input; the rest may be absent and
    // then keep the constructor's own defaults, as signalled through the mask.
    addElement("id", isOptional = false)
    addElement("parentPublic", isOptional = false)
    addElement("published", isOptional = true)
    addElement("subscriptionInfo", isOptional = true)
    addElement("_permissions", isOptional = true)
    addElement("appId", isOptional = false)
    addElement("senderId", isOptional = false)
    addElement("created", isOptional = false)
    addElement("modified", isOptional = false)
    addElement("title", isOptional = false)
    addElement("typeName", isOptional = true)
    addElement("teaserText", isOptional = true)
    addElement("teaserImage", isOptional = true)
    addElement("teaserImageWide", isOptional = true)
    addElement("publishDate", isOptional = true)
    addElement("showTeaserWithText", isOptional = true)
    addElement("author", isOptional = true)
    addElement("originalAuthor", isOptional = true)
    addElement("publishAsAuthor", isOptional = true)
    addElement("defaultLanguage", isOptional = true)
    addElement("podcastLanguages", isOptional = true)
    addElement("usedLanguage", isOptional = true)
    addElement("commentsEnabled", isOptional = true)
    addElement("commentsFrozen", isOptional = true)
    addElement("translations", isOptional = true)
    addElement("likeCountResponse", isOptional = true)
    addElement("commentCount", isOptional = true)
    addElement("isContentTranslatable", isOptional = true)
    addElement("isTitleTranslatable", isOptional = true)
    addElement("isTeaserTranslatable", isOptional = true)
  }

  /**
   * Entry i must be the serializer for element i. Nullable entries match the elements decoded with
   * decodeNullableSerializableElement.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    // Elements 20 and 24 take their serializers from the class's lazily built $childSerializers
    // table instead of naming them here, so indices 20 and 24 there must stay aligned with this
    // descriptor.
    val data = BlogItemDetailResponse.`$childSerializers`
    return arrayOf(String.serializer(),
        Boolean.serializer(),
        Boolean.serializer().nullable,
        SubscriptionInfoResponseSerializer.nullable,
        PermissionsResponseSerializer.nullable,
        String.serializer(),
        String.serializer(),
        Long.serializer(),
        Long.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        FileResponseSerializer.nullable,
        FileResponseSerializer.nullable,
        Long.serializer().nullable,
        Boolean.serializer().nullable,
        SenderItemResponseSerializer.nullable,
        NewsOriginalAuthorSerializer.nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        (data[20].value).nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        (data[24].value).nullable,
        LikeCountResponseSerializer.nullable,
        Int.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer())
  }

  /**
   * Reads the fields into locals, then builds the object through the synthetic constructor. That
   * constructor gets the mask of which elements were read, so it can apply defaults for the rest.
   */
  override fun deserialize(decoder: Decoder): BlogItemDetailResponse {
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)

    val data = BlogItemDetailResponse.`$childSerializers`

    var index: Int
    // Non-null String fields start as null here and are only filled when read. When a required
    // element is missing, the constructor that receives the mask has to reject it.
    var localId: String? = null
    var localParentPublic: Boolean = false
    var localPublished: Boolean? = null
    var localSubscriptionInfo: SubscriptionInfoResponse? = null
    var localPermissions: PermissionsResponse? = null
    var localAppId: String? = null
    var localSenderId: String? = null
    var localCreated: Long = 0L
    var localModified: Long = 0L
    var localTitle: String? = null
    var localTypeName: String? = null
    var localTeaserText: String? = null
    var localTeaserImage: FileResponse? = null
    var localTeaserImageWide: FileResponse? = null
    var localPublishDate: Long? = null
    var localShowTeaserWithText: Boolean? = null
    var localAuthor: SenderItemResponse? = null
    var localOriginalAuthor: NewsOriginalAuthor? = null
    var localPublishAsAuthor: Boolean? = null
    var localDefaultLanguage: String? = null
    var localPodcastLanguages: List<Any>? = null
    var localUsedLanguage: String? = null
    var localCommentsEnabled: Boolean? = null
    var localCommentsFrozen: Boolean? = null
    var localTranslations: Map<String, Any>? = null
    var localLikeCountResponse: LikeCountResponse? = null
    var localCommentCount: Int = 0
    var localIsContentTranslatable: Boolean = false
    var localIsTitleTranslatable: Boolean = false
    var localIsTeaserTranslatable: Boolean = false

    // One bit per element that was read
    var bitMask: Int = 0x00

    // Sequential mode: the format promises every element in descriptor order, so each one is read
    // once by fixed index and all 30 bits are set at the end.
    if (compositeDecoder.decodeSequentially()) {
      localId = compositeDecoder.decodeStringElement(descriptor, 0)

      localParentPublic = compositeDecoder.decodeBooleanElement(descriptor, 1)

      // The previous value is null because each element is read exactly once in this mode.
      localPublished = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
          Boolean.serializer(),
          null)
      localSubscriptionInfo = compositeDecoder.decodeNullableSerializableElement(descriptor, 3,
          SubscriptionInfoResponseSerializer,
          null)
      localPermissions = compositeDecoder.decodeNullableSerializableElement(descriptor, 4,
          PermissionsResponseSerializer,
          null)
      localAppId = compositeDecoder.decodeStringElement(descriptor, 5)
      localSenderId = compositeDecoder.decodeStringElement(descriptor, 6)
      localCreated = compositeDecoder.decodeLongElement(descriptor, 7)
      localModified = compositeDecoder.decodeLongElement(descriptor, 8)
      localTitle = compositeDecoder.decodeStringElement(descriptor, 9)
      localTypeName = compositeDecoder.decodeNullableSerializableElement(descriptor, 10,
          String.serializer(),
          null)
      localTeaserText = compositeDecoder.decodeNullableSerializableElement(descriptor, 11,
          String.serializer(),
          null)
      localTeaserImage = compositeDecoder.decodeNullableSerializableElement(descriptor, 12,
          FileResponseSerializer,
          null)
      localTeaserImageWide = compositeDecoder.decodeNullableSerializableElement(descriptor, 13,
          FileResponseSerializer,
          null)
      localPublishDate = compositeDecoder.decodeNullableSerializableElement(descriptor, 14,
          Long.serializer(),
          null)
      localShowTeaserWithText = compositeDecoder.decodeNullableSerializableElement(descriptor, 15,
          Boolean.serializer(),
          null)
      localAuthor = compositeDecoder.decodeNullableSerializableElement(descriptor, 16,
          SenderItemResponseSerializer,
          null)
      localOriginalAuthor = compositeDecoder.decodeNullableSerializableElement(descriptor, 17,
          NewsOriginalAuthorSerializer,
          null)
      localPublishAsAuthor = compositeDecoder.decodeNullableSerializableElement(descriptor, 18,
          Boolean.serializer(),
          null)
      localDefaultLanguage = compositeDecoder.decodeNullableSerializableElement(descriptor, 19,
          String.serializer(),
          null)
      localPodcastLanguages = compositeDecoder.decodeNullableSerializableElement(descriptor, 20,
          data[20].value,
          null)
      localUsedLanguage = compositeDecoder.decodeNullableSerializableElement(descriptor, 21,
          String.serializer(),
          null)
      localCommentsEnabled = compositeDecoder.decodeNullableSerializableElement(descriptor, 22,
          Boolean.serializer(),
          null)
      localCommentsFrozen = compositeDecoder.decodeNullableSerializableElement(descriptor, 23,
          Boolean.serializer(),
          null)
      localTranslations = compositeDecoder.decodeNullableSerializableElement(descriptor, 24,
          data[24].value,
          null)
      localLikeCountResponse = compositeDecoder.decodeNullableSerializableElement(descriptor, 25,
          LikeCountResponseSerializer,
          null)
      localCommentCount = compositeDecoder.decodeIntElement(descriptor, 26)
      localIsContentTranslatable = compositeDecoder.decodeBooleanElement(descriptor, 27)
      localIsTitleTranslatable = compositeDecoder.decodeBooleanElement(descriptor, 28)
      localIsTeaserTranslatable = compositeDecoder.decodeBooleanElement(descriptor, 29)
      // Bits 0..29 all set: 2^30 - 1 = 0x3FFFFFFF.
      bitMask = 0x3FFFFFFF
    } else {
      // Indexed mode: elements arrive in any order and any may be missing. The loop ends only on
      // DECODE_DONE.
      LOOP@ while(true) {
        index = compositeDecoder.decodeElementIndex(descriptor)
        if (index == CompositeDecoder.DECODE_DONE) {
          break@LOOP
        }
        when(index) {
          0 -> {
            localId = compositeDecoder.decodeStringElement(descriptor, 0)
            // Bit n stands for element n, e.g. element 9 (title) sets 1 shl 9 = 0x200. A repeated
            // key overwrites the value and sets the bit again.
            bitMask = bitMask or 0x1
          }
          1 -> {
            localParentPublic = compositeDecoder.decodeBooleanElement(descriptor, 1)
            bitMask = bitMask or 0x2
          }
          2 -> {
            // The current local is passed as the previous value, so a format that merges repeated
            // keys can build on what was read before.
            localPublished = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
                Boolean.serializer(),
                localPublished)
            bitMask = bitMask or 0x4
          }
          3 -> {
            localSubscriptionInfo = compositeDecoder.decodeNullableSerializableElement(descriptor,
                3,
                SubscriptionInfoResponseSerializer,
                localSubscriptionInfo)
            bitMask = bitMask or 0x8
          }
          4 -> {
            localPermissions = compositeDecoder.decodeNullableSerializableElement(descriptor, 4,
                PermissionsResponseSerializer,
                localPermissions)
            bitMask = bitMask or 0x10
          }
          5 -> {
            localAppId = compositeDecoder.decodeStringElement(descriptor, 5)
            bitMask = bitMask or 0x20
          }
          6 -> {
            localSenderId = compositeDecoder.decodeStringElement(descriptor, 6)
            bitMask = bitMask or 0x40
          }
          7 -> {
            localCreated = compositeDecoder.decodeLongElement(descriptor, 7)
            bitMask = bitMask or 0x80
          }
          8 -> {
            localModified = compositeDecoder.decodeLongElement(descriptor, 8)
            bitMask = bitMask or 0x100
          }
          9 -> {
            localTitle = compositeDecoder.decodeStringElement(descriptor, 9)
            bitMask = bitMask or 0x200
          }
          10 -> {
            localTypeName = compositeDecoder.decodeNullableSerializableElement(descriptor, 10,
                String.serializer(),
                localTypeName)
            bitMask = bitMask or 0x400
          }
          11 -> {
            localTeaserText = compositeDecoder.decodeNullableSerializableElement(descriptor, 11,
                String.serializer(),
                localTeaserText)
            bitMask = bitMask or 0x800
          }
          12 -> {
            localTeaserImage = compositeDecoder.decodeNullableSerializableElement(descriptor, 12,
                FileResponseSerializer,
                localTeaserImage)
            bitMask = bitMask or 0x1000
          }
          13 -> {
            localTeaserImageWide = compositeDecoder.decodeNullableSerializableElement(descriptor,
                13,
                FileResponseSerializer,
                localTeaserImageWide)
            bitMask = bitMask or 0x2000
          }
          14 -> {
            localPublishDate = compositeDecoder.decodeNullableSerializableElement(descriptor, 14,
                Long.serializer(),
                localPublishDate)
            bitMask = bitMask or 0x4000
          }
          15 -> {
            localShowTeaserWithText = compositeDecoder.decodeNullableSerializableElement(descriptor,
                15,
                Boolean.serializer(),
                localShowTeaserWithText)
            bitMask = bitMask or 0x8000
          }
          16 -> {
            localAuthor = compositeDecoder.decodeNullableSerializableElement(descriptor, 16,
                SenderItemResponseSerializer,
                localAuthor)
            bitMask = bitMask or 0x10000
          }
          17 -> {
            localOriginalAuthor = compositeDecoder.decodeNullableSerializableElement(descriptor, 17,
                NewsOriginalAuthorSerializer,
                localOriginalAuthor)
            bitMask = bitMask or 0x20000
          }
          18 -> {
            localPublishAsAuthor = compositeDecoder.decodeNullableSerializableElement(descriptor,
                18,
                Boolean.serializer(),
                localPublishAsAuthor)
            bitMask = bitMask or 0x40000
          }
          19 -> {
            localDefaultLanguage = compositeDecoder.decodeNullableSerializableElement(descriptor,
                19,
                String.serializer(),
                localDefaultLanguage)
            bitMask = bitMask or 0x80000
          }
          20 -> {
            localPodcastLanguages = compositeDecoder.decodeNullableSerializableElement(descriptor,
                20,
                data[20].value,
                localPodcastLanguages)
            bitMask = bitMask or 0x100000
          }
          21 -> {
            localUsedLanguage = compositeDecoder.decodeNullableSerializableElement(descriptor, 21,
                String.serializer(),
                localUsedLanguage)
            bitMask = bitMask or 0x200000
          }
          22 -> {
            localCommentsEnabled = compositeDecoder.decodeNullableSerializableElement(descriptor, 22,
                Boolean.serializer(),
                localCommentsEnabled)
            bitMask = bitMask or 0x400000
          }
          23 -> {
            localCommentsFrozen = compositeDecoder.decodeNullableSerializableElement(descriptor, 23,
                Boolean.serializer(),
                localCommentsFrozen)
            bitMask = bitMask or 0x800000
          }
          24 -> {
            localTranslations = compositeDecoder.decodeNullableSerializableElement(descriptor, 24,
                data[24].value,
                localTranslations)
            bitMask = bitMask or 0x1000000
          }
          25 -> {
            localLikeCountResponse =
                compositeDecoder.decodeNullableSerializableElement(descriptor, 25,
                LikeCountResponseSerializer,
                localLikeCountResponse)
            bitMask = bitMask or 0x2000000
          }
          26 -> {
            localCommentCount = compositeDecoder.decodeIntElement(descriptor, 26)
            bitMask = bitMask or 0x4000000
          }
          27 -> {
            localIsContentTranslatable = compositeDecoder.decodeBooleanElement(descriptor, 27)
            bitMask = bitMask or 0x8000000
          }
          28 -> {
            localIsTitleTranslatable = compositeDecoder.decodeBooleanElement(descriptor, 28)
            bitMask = bitMask or 0x10000000
          }
          29 -> {
            localIsTeaserTranslatable = compositeDecoder.decodeBooleanElement(descriptor, 29)
            bitMask = bitMask or 0x20000000
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }

    // The structure must be closed before construction so the decoder can check or consume the
    // closing token.
    compositeDecoder.endStructure(descriptor)

    // Argument order follows the descriptor, with the mask first. The trailing null fills the
    // synthetic constructor's marker parameter.
    return BlogItemDetailResponse(bitMask,
        localId,
        localParentPublic,
        localPublished,
        localSubscriptionInfo,
        localPermissions,
        localAppId,
        localSenderId,
        localCreated,
        localModified,
        localTitle,
        localTypeName,
        localTeaserText,
        localTeaserImage,
        localTeaserImageWide,
        localPublishDate,
        localShowTeaserWithText,
        localAuthor,
        localOriginalAuthor,
        localPublishAsAuthor,
        localDefaultLanguage,
        localPodcastLanguages,
        localUsedLanguage,
        localCommentsEnabled,
        localCommentsFrozen,
        localTranslations,
        localLikeCountResponse,
        localCommentCount,
        localIsContentTranslatable,
        localIsTitleTranslatable,
        localIsTeaserTranslatable,
        null)
  }

  /**
   * Encoding is delegated to the class's generated write$Self. That method decides which optional
   * fields to emit, so only the structure begin and end are handled here.
   */
  override fun serialize(encoder: Encoder, value: BlogItemDetailResponse) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    BlogItemDetailResponse.`write$Self`(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }
}
