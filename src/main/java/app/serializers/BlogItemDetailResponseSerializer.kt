/*
 * Converts BlogItemDetailResponse to and from any kotlinx.serialization format by implementing
 * GeneratedSerializer directly. The lazily built descriptor lists thirty elements. Their positions
 * must match childSerializers, the modelChildSerializers entries, the bit numbers in deserialize
 * and the indices in writeSelf, so moving one element means changing all five. deserialize reads
 * elements in order or by index, records each one in a bit mask, rejects input that lacks a
 * required element, and fills absent optional ones with defaults. serialize wraps writeSelf in a
 * structure, and writeSelf skips optional elements that hold those same defaults unless the format
 * asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.DeserializationStrategy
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
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import com.quaranix.messenger.android.io.model.receive.PodcastLanguagesResponse
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

/**
 * The opt-in is needed because GeneratedSerializer and the helpers used in deserialize belong to
 * the internal serialization API, and the file-level suppressions let this file reach library
 * declarations that are not public.
 */
@OptIn(InternalSerializationApi::class)
object BlogItemDetailResponseSerializer : GeneratedSerializer<BlogItemDetailResponse> {
    /**
     * Lazy serializers looked up by type, one per descriptor element in the same order; each
     * lookup runs once, on the first read of .value, and is then cached. childSerializers and
     * deserialize read entries 20 and 24 to get the List and Map serializers, then cast them to
     * the element types they need.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<SubscriptionInfoResponse>() },
        lazy { serializer<PermissionsResponse>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<Long>() },
        lazy { serializer<Long>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<FileResponse>() },
        lazy { serializer<FileResponse>() },
        lazy { serializer<Long>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<SenderItemResponse>() },
        lazy { serializer<NewsOriginalAuthor>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<String>() },
        lazy { serializer<List<PodcastLanguagesResponse>>() },
        lazy { serializer<String>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Map<String, JsonElement>>() },
        lazy { serializer<LikeCountResponse>() },
        lazy { serializer<Int>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Boolean>() },
    )

  /**
   * Built on first access and then cached. Each element takes its descriptor from the
   * childSerializers entry at the same index, so nullable elements get nullable descriptors.
   * isOptional = false marks the seven required keys id, parentPublic, appId, senderId, created,
   * modified and title, which are exactly the bits in the 995 mask passed to
   * throwMissingFieldException.
   */
  override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse") {
    element("id", childSerializers()[0].descriptor, isOptional = false)
    // The key in the input is parentPublic, but deserialize passes its value to the isPublic
    // constructor parameter and writeSelf reads it back from isPublic.
    element("parentPublic", childSerializers()[1].descriptor, isOptional = false)
    // Optional and nullable: when the key is absent, deserialize passes null to isPublished.
    element("published", childSerializers()[2].descriptor, isOptional = true)
    element("subscriptionInfo", childSerializers()[3].descriptor, isOptional = true)
    // The key carries a leading underscore, while the decoded value goes to the
    // permissionsResponse parameter and is decoded by PermissionsResponseSerializer.
    element("_permissions", childSerializers()[4].descriptor, isOptional = true)
    element("appId", childSerializers()[5].descriptor, isOptional = false)
    element("senderId", childSerializers()[6].descriptor, isOptional = false)
    element("created", childSerializers()[7].descriptor, isOptional = false)
    element("modified", childSerializers()[8].descriptor, isOptional = false)
    element("title", childSerializers()[9].descriptor, isOptional = false)
    element("typeName", childSerializers()[10].descriptor, isOptional = true)
    element("teaserText", childSerializers()[11].descriptor, isOptional = true)
    element("teaserImage", childSerializers()[12].descriptor, isOptional = true)
    element("teaserImageWide", childSerializers()[13].descriptor, isOptional = true)
    element("publishDate", childSerializers()[14].descriptor, isOptional = true)
    element("showTeaserWithText", childSerializers()[15].descriptor, isOptional = true)
    element("author", childSerializers()[16].descriptor, isOptional = true)
    element("originalAuthor", childSerializers()[17].descriptor, isOptional = true)
    element("publishAsAuthor", childSerializers()[18].descriptor, isOptional = true)
    element("defaultLanguage", childSerializers()[19].descriptor, isOptional = true)
    element("podcastLanguages", childSerializers()[20].descriptor, isOptional = true)
    // usedLanguage, defaultLanguage and typeName are nullable strings, and each defaults to null
    // when absent.
    element("usedLanguage", childSerializers()[21].descriptor, isOptional = true)
    element("commentsEnabled", childSerializers()[22].descriptor, isOptional = true)
    element("commentsFrozen", childSerializers()[23].descriptor, isOptional = true)
    element("translations", childSerializers()[24].descriptor, isOptional = true)
    element("likeCountResponse", childSerializers()[25].descriptor, isOptional = true)
    // commentCount and the three translatable flags are optional keys even though their child
    // serializers are not nullable; when a key is absent, deserialize uses 0 or false.
    element("commentCount", childSerializers()[26].descriptor, isOptional = true)
    element("isContentTranslatable", childSerializers()[27].descriptor, isOptional = true)
    element("isTitleTranslatable", childSerializers()[28].descriptor, isOptional = true)
    element("isTeaserTranslatable", childSerializers()[29].descriptor, isOptional = true)
  } }

  /**
   * Returns a new array on each call, indexed like the descriptor. Optional elements that may hold
   * null are wrapped with .nullable, while required elements and elements 26 to 29 are not. The
   * descriptor builder and writeSelf both read from this array, so reordering it changes which
   * serializer handles which key.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    // Entries 20 and 24 come from the lazy table because List<PodcastLanguagesResponse> and
    // Map<String, JsonElement> are built from their element serializers rather than a single
    // object. The cast to KSerializer<Any> only lets .nullable apply to them.
    val data = modelChildSerializers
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
        (data[20].value as KSerializer<Any>).nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        (data[24].value as KSerializer<Any>).nullable,
        LikeCountResponseSerializer.nullable,
        Int.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer())
  }

  /**
   * Reads one BlogItemDetailResponse. Each local starts as null or a zero value and is overwritten
   * when its element is read. bitMask records which elements were read, so a key whose value
   * equals the initial value is still told apart from an absent key. The unchecked casts cover the
   * List and Map elements read through the lazy table.
   */
  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): BlogItemDetailResponse {
    // Read once into a local; the first access also builds the lazy descriptor.
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)

    // data aliases the lazy table; reading .value on entry 20 or 24 resolves that serializer on
    // first use.
    val data = modelChildSerializers

    var index: Int
    // Required String elements start as null and are cast to String only after the missing-field
    // check has confirmed that their bits are set.
    var localId: String? = null
    var localParentPublic: Boolean = false
    var localPublished: Boolean? = null
    var localSubscriptionInfo: SubscriptionInfoResponse? = null
    var localPermissions: PermissionsResponse? = null
    var localAppId: String? = null
    var localSenderId: String? = null
    // Required Long elements start at 0L, and that value is never used: the missing-field check
    // throws unless bits 7 and 8 are set.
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
    // The generic locals hold List<Any> and Map<String, Any> to match the casts on the lazy
    // serializers; they are cast back to the model types when the object is built.
    var localPodcastLanguages: List<Any>? = null
    var localUsedLanguage: String? = null
    var localCommentsEnabled: Boolean? = null
    var localCommentsFrozen: Boolean? = null
    var localTranslations: Map<String, Any>? = null
    var localLikeCountResponse: LikeCountResponse? = null
    // Starts at 0, the same value used when commentCount is absent, so the constructor check
    // yields 0 either way.
    var localCommentCount: Int = 0
    var localIsContentTranslatable: Boolean = false
    var localIsTitleTranslatable: Boolean = false
    var localIsTeaserTranslatable: Boolean = false

    // One bit per element that was read
    var bitMask: Int = 0x00

    // In sequential mode the decoder reports that all elements come in index order, so indices 0
    // through 29 are read without asking for keys, and null is passed as each previous value.
    if (compositeDecoder.decodeSequentially()) {
      // Required strings use decodeStringElement, which returns a non-null String, so a successful
      // read makes the later cast safe to perform.
      localId = compositeDecoder.decodeStringElement(descriptor, 0)

      localParentPublic = compositeDecoder.decodeBooleanElement(descriptor, 1)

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
      // Element 20 goes through the lazily resolved list serializer, cast to the List<Any> local.
      localPodcastLanguages = compositeDecoder.decodeNullableSerializableElement(descriptor, 20,
          data[20].value as DeserializationStrategy<List<Any>>,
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
          data[24].value as DeserializationStrategy<Map<String, Any>>,
          null)
      localLikeCountResponse = compositeDecoder.decodeNullableSerializableElement(descriptor, 25,
          LikeCountResponseSerializer,
          null)
      // Elements 26 to 29 use the primitive element reads, so their values here must be an Int and
      // Booleans, not null.
      localCommentCount = compositeDecoder.decodeIntElement(descriptor, 26)
      localIsContentTranslatable = compositeDecoder.decodeBooleanElement(descriptor, 27)
      localIsTitleTranslatable = compositeDecoder.decodeBooleanElement(descriptor, 28)
      localIsTeaserTranslatable = compositeDecoder.decodeBooleanElement(descriptor, 29)
      // Sets all thirty low bits (2^30 − 1), marking every element as read, so the missing-field
      // check passes and no default replaces a decoded value.
      bitMask = 0x3FFFFFFF
    } else {
      // Otherwise the decoder names each element as it meets it, in any order, until DECODE_DONE.
      // A key may appear more than once; for primitive reads the last value wins.
      LOOP@ while(true) {
        index = compositeDecoder.decodeElementIndex(descriptor)
        if (index == CompositeDecoder.DECODE_DONE) {
          break@LOOP
        }
        // Indices outside 0 to 29 end decoding with UnknownFieldException.
        when(index) {
          0 -> {
            localId = compositeDecoder.decodeStringElement(descriptor, 0)
            // Element i sets bit 1 shl i; for example title, index 9, sets 0x200, which is 512.
            bitMask = bitMask or 0x1
          }
          1 -> {
            localParentPublic = compositeDecoder.decodeBooleanElement(descriptor, 1)
            bitMask = bitMask or 0x2
          }
          2 -> {
            // Nullable elements pass the value read so far as previousValue, so a decoder that
            // meets the same key again can build on it.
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
            // Reads the podcast language list through the lazy table entry, cast to the List<Any>
            // local.
            localPodcastLanguages = compositeDecoder.decodeNullableSerializableElement(descriptor,
                20,
                data[20].value as DeserializationStrategy<List<Any>>,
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
            // Reads the translations map through the lazy table entry, cast to the Map<String,
            // Any> local.
            localTranslations = compositeDecoder.decodeNullableSerializableElement(descriptor, 24,
                data[24].value as DeserializationStrategy<Map<String, Any>>,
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
            // Read with decodeIntElement, so the value under this key must be a number.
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

    // Closes the structure opened by beginStructure; it has to run before the object is built, and
    // the field check that follows looks only at the gathered bits.
    compositeDecoder.endStructure(descriptor)

    // 995 is 0x3E3, which has bits 0, 1, 5, 6, 7, 8 and 9 set: the seven required elements. If
    // bitMask lacks any of them, for example because title was never read and bit 9 is clear, the
    // call throws and names the missing fields from the descriptor.
    throwMissingFieldException(bitMask, 995, descriptor)
    // Optional elements fall back to their defaults only when their bit is clear; a key that is
    // present keeps its decoded value, even null. Most defaults are null. publishAsAuthor and
    // commentsFrozen fall back to false, commentsEnabled to true, commentCount to 0, and the
    // translatable flags to false. writeSelf tests against the same values.
    return BlogItemDetailResponse(
        id = localId as String,
        isPublic = localParentPublic,
        isPublished = if (bitMask and 4 != 0) localPublished else null,
        subscriptionInfo = if (bitMask and 8 != 0) localSubscriptionInfo else null,
        permissionsResponse = if (bitMask and 16 != 0) localPermissions else null,
        appId = localAppId as String,
        senderId = localSenderId as String,
        created = localCreated,
        modified = localModified,
        title = localTitle as String,
        typeName = if (bitMask and 1024 != 0) localTypeName else null,
        teaserText = if (bitMask and 2048 != 0) localTeaserText else null,
        teaserImage = if (bitMask and 4096 != 0) localTeaserImage else null,
        teaserImageWide = if (bitMask and 8192 != 0) localTeaserImageWide else null,
        publishDate = if (bitMask and 16384 != 0) localPublishDate else null,
        showTeaserWithText = if (bitMask and 32768 != 0) localShowTeaserWithText else null,
        author = if (bitMask and 65536 != 0) localAuthor else null,
        originalAuthor = if (bitMask and 131072 != 0) localOriginalAuthor else null,
        publishAsAuthor = if (bitMask and 262144 != 0) localPublishAsAuthor else false,
        defaultLanguage = if (bitMask and 524288 != 0) localDefaultLanguage else null,
        podcastLanguages = if (bitMask and 1048576 != 0) localPodcastLanguages as List<PodcastLanguagesResponse>? else null,
        usedLanguage = if (bitMask and 2097152 != 0) localUsedLanguage else null,
        commentsEnabled = if (bitMask and 4194304 != 0) localCommentsEnabled else true,
        commentsFrozen = if (bitMask and 8388608 != 0) localCommentsFrozen else false,
        translations = if (bitMask and 16777216 != 0) localTranslations as Map<String, JsonElement>? else null,
        likeCountResponse = if (bitMask and 33554432 != 0) localLikeCountResponse else null,
        commentCount = if (bitMask and 67108864 != 0) localCommentCount else 0,
        isContentTranslatable = if (bitMask and 134217728 != 0) localIsContentTranslatable else false,
        isTitleTranslatable = if (bitMask and 268435456 != 0) localIsTitleTranslatable else false,
        isTeaserTranslatable = if (bitMask and 536870912 != 0) localIsTeaserTranslatable else false,
    )
  }

  /**
   * Writes value as one structure: beginStructure opens it with this descriptor, writeSelf emits
   * the elements, and endStructure closes it, so writeSelf must run between the two.
   */
  override fun serialize(encoder: Encoder, value: BlogItemDetailResponse) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    writeSelf(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }

    /**
     * Emits elements in index order. Required elements are always written. Each optional element
     * is written when the format's shouldEncodeElementDefault wants defaults at that index, or
     * when the value differs from the default deserialize would use, so an omitted key reads back
     * as the same value.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: BlogItemDetailResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // A new array is built for this call; its indices match the element indices used below,
        // and the casts give each nullable entry its element type.
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeBooleanElement(serialDesc, 1, value.isPublic)
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.isPublished != null) {
            // serializers[2] is the nullable Boolean serializer, so a null isPublished is written
            // as an explicit null when defaults are requested.
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<Boolean>, value.isPublished)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.subscriptionInfo != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<SubscriptionInfoResponse>, value.subscriptionInfo)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.permissionsResponse != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<PermissionsResponse>, value.permissionsResponse)
        }
        // Required strings and longs are written unconditionally with the primitive encode calls,
        // in the descriptor's order.
        output.encodeStringElement(serialDesc, 5, value.appId)
        output.encodeStringElement(serialDesc, 6, value.senderId)
        output.encodeLongElement(serialDesc, 7, value.created)
        output.encodeLongElement(serialDesc, 8, value.modified)
        output.encodeStringElement(serialDesc, 9, value.title)
        if (output.shouldEncodeElementDefault(serialDesc, 10) || value.typeName != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, serializers[10] as SerializationStrategy<String>, value.typeName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || value.teaserText != null) {
            output.encodeNullableSerializableElement(serialDesc, 11, serializers[11] as SerializationStrategy<String>, value.teaserText)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12) || value.teaserImage != null) {
            output.encodeNullableSerializableElement(serialDesc, 12, serializers[12] as SerializationStrategy<FileResponse>, value.teaserImage)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 13) || value.teaserImageWide != null) {
            output.encodeNullableSerializableElement(serialDesc, 13, serializers[13] as SerializationStrategy<FileResponse>, value.teaserImageWide)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 14) || value.publishDate != null) {
            output.encodeNullableSerializableElement(serialDesc, 14, serializers[14] as SerializationStrategy<Long>, value.publishDate)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 15) || value.showTeaserWithText != null) {
            output.encodeNullableSerializableElement(serialDesc, 15, serializers[15] as SerializationStrategy<Boolean>, value.showTeaserWithText)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 16) || value.author != null) {
            output.encodeNullableSerializableElement(serialDesc, 16, serializers[16] as SerializationStrategy<SenderItemResponse>, value.author)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 17) || value.originalAuthor != null) {
            output.encodeNullableSerializableElement(serialDesc, 17, serializers[17] as SerializationStrategy<NewsOriginalAuthor>, value.originalAuthor)
        }
        // publishAsAuthor is compared with false rather than null, so true or null is written, and
        // false is left out unless defaults are requested.
        if (output.shouldEncodeElementDefault(serialDesc, 18) || value.publishAsAuthor != false) {
            output.encodeNullableSerializableElement(serialDesc, 18, serializers[18] as SerializationStrategy<Boolean>, value.publishAsAuthor)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 19) || value.defaultLanguage != null) {
            output.encodeNullableSerializableElement(serialDesc, 19, serializers[19] as SerializationStrategy<String>, value.defaultLanguage)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 20) || value.podcastLanguages != null) {
            // The list goes through the nullable wrapper of the lazy list serializer from
            // childSerializers.
            output.encodeNullableSerializableElement(serialDesc, 20, serializers[20] as SerializationStrategy<List<PodcastLanguagesResponse>>, value.podcastLanguages)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 21) || value.usedLanguage != null) {
            output.encodeNullableSerializableElement(serialDesc, 21, serializers[21] as SerializationStrategy<String>, value.usedLanguage)
        }
        // commentsEnabled defaults to true, so only false or null is written by default; a missing
        // key later decodes as true.
        if (output.shouldEncodeElementDefault(serialDesc, 22) || value.commentsEnabled != true) {
            output.encodeNullableSerializableElement(serialDesc, 22, serializers[22] as SerializationStrategy<Boolean>, value.commentsEnabled)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 23) || value.commentsFrozen != false) {
            output.encodeNullableSerializableElement(serialDesc, 23, serializers[23] as SerializationStrategy<Boolean>, value.commentsFrozen)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 24) || value.translations != null) {
            // The translations map is written through the nullable wrapper of the lazy map
            // serializer, with JsonElement values.
            output.encodeNullableSerializableElement(serialDesc, 24, serializers[24] as SerializationStrategy<Map<String, JsonElement>>, value.translations)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 25) || value.likeCountResponse != null) {
            output.encodeNullableSerializableElement(serialDesc, 25, serializers[25] as SerializationStrategy<LikeCountResponse>, value.likeCountResponse)
        }
        // Elements 26 to 29 are not nullable and use the primitive encode calls. A commentCount of
        // 0 and false flags are skipped unless defaults are requested.
        if (output.shouldEncodeElementDefault(serialDesc, 26) || value.commentCount != 0) {
            output.encodeIntElement(serialDesc, 26, value.commentCount)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 27) || value.isContentTranslatable != false) {
            output.encodeBooleanElement(serialDesc, 27, value.isContentTranslatable)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 28) || value.isTitleTranslatable != false) {
            output.encodeBooleanElement(serialDesc, 28, value.isTitleTranslatable)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 29) || value.isTeaserTranslatable != false) {
            output.encodeBooleanElement(serialDesc, 29, value.isTeaserTranslatable)
        }
    }
}
