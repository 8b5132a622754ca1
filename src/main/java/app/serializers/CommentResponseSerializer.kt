/*
 * Converts CommentResponse to and from any kotlinx.serialization format as fifteen indexed
 * elements. The descriptor built in init, childSerializers(), deserialize and writeSelf all refer
 * to each element by the same index, so an element's position, its serializer and its bit in the
 * seen mask must change together. Decoding fills locals and records each element read as one bit.
 * It then checks the required bits and gives every absent optional property a fixed default.
 * Encoding always writes the required elements and writes the optional ones only when they differ
 * from those defaults or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.CommentResponse
import com.quaranix.messenger.android.io.model.receive.CommentTargetResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.SubscriptionInfoResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import com.quaranix.messenger.android.io.model.receive.AttachmentResponse
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object CommentResponseSerializer : GeneratedSerializer<CommentResponse> {
    /**
     * Lazy lookups by type, resolved on first access to .value; childSerializers() and deserialize
     * read the entry at index 8 for the attachment list. This property must stay declared above
     * the init block, because init calls childSerializers(), which reads it, and a property
     * declared below init would still be null at that point.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<SenderItemResponse>() },
        lazy { serializer<Long>() },
        lazy { serializer<Long>() },
        lazy { serializer<String>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<List<AttachmentResponse>>() },
        lazy { serializer<PermissionsResponse>() },
        lazy { serializer<LikeCountResponse>() },
        lazy { serializer<Int>() },
        lazy { serializer<CommentTargetResponse>() },
        lazy { serializer<SubscriptionInfoResponse>() },
        lazy { serializer<String>() },
    )

  /**
   * Assigned exactly once in init; the element names given there are the keys the format reads and
   * writes, so the permissions property travels under the key "_permissions".
   */
  override val descriptor: SerialDescriptor

  init {
    // Each element call invokes childSerializers() anew, so that array is built fifteen times
    // here. An element's position in this block is its index. isOptional = false marks exactly
    // elements 0, 2, 3 and 12, whose bits make up the mask 4109 that deserialize checks.
    val serialDescriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.CommentResponse") {
        element("id", childSerializers()[0].descriptor, isOptional = false)
        element("author", childSerializers()[1].descriptor, isOptional = true)
        element("created", childSerializers()[2].descriptor, isOptional = false)
        element("modified", childSerializers()[3].descriptor, isOptional = false)
        element("message", childSerializers()[4].descriptor, isOptional = true)
        element("edited", childSerializers()[5].descriptor, isOptional = true)
        element("removed", childSerializers()[6].descriptor, isOptional = true)
        element("reportThresholdExceeded", childSerializers()[7].descriptor, isOptional = true)
        element("attachments", childSerializers()[8].descriptor, isOptional = true)
        element("_permissions", childSerializers()[9].descriptor, isOptional = true)
        element("likeCountResponse", childSerializers()[10].descriptor, isOptional = true)
        element("subCommentCount", childSerializers()[11].descriptor, isOptional = true)
        element("target", childSerializers()[12].descriptor, isOptional = false)
        element("subscriptionInfo", childSerializers()[13].descriptor, isOptional = true)
        element("token", childSerializers()[14].descriptor, isOptional = true)
    }
    descriptor = serialDescriptor
  }

  /**
   * Returns one serializer per element index, wrapped as nullable wherever the property may hold
   * null; indices 0, 2, 3, 6 and 12 stay non-null, matching the non-nullable decode calls that
   * deserialize uses for id, created, modified, removed and target.
   */
  override fun childSerializers(): Array < KSerializer<*> > {
    val param = modelChildSerializers
    val stringSerializer = String.serializer()
    val senderItemResponseSerializer = SenderItemResponseSerializer.nullable
    val longSerializer = Long.serializer()
    val stringSerializer2 = stringSerializer.nullable
    val booleanSerializer = Boolean.serializer()
    val booleanSerializer2 = booleanSerializer.nullable
    val booleanSerializer3 = booleanSerializer
    return arrayOf(
        stringSerializer,
        senderItemResponseSerializer,
        longSerializer,
        longSerializer,
        stringSerializer2,
        booleanSerializer2,
        booleanSerializer3,
        booleanSerializer.nullable,
        (param[8].value as KSerializer<Any>).nullable,
        PermissionsResponseSerializer.nullable,
        LikeCountResponseSerializer.nullable,
        Int.serializer().nullable,
        CommentTargetResponseSerializer,
        SubscriptionInfoResponseSerializer.nullable,
        stringSerializer.nullable)
  }

  /**
   * Reads the object in one of two modes, fixed order or key by key, into locals and the seen
   * mask, then verifies the required elements and builds CommentResponse.
   */
  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder) = run {
    val cresp = decoder.beginStructure(descriptor)
    val param = modelChildSerializers
    // bit mask of the elements that were read
    var seen = 0
    var token: String? = null
    var attachments: List<AttachmentResponse>? = null
    var author: SenderItemResponse? = null
    var edited: Boolean? = null
    var id: String? = null
    var message: String? = null
    var permissions: PermissionsResponse? = null
    var subCommentCount: Int? = null
    var subscriptionInfo: SubscriptionInfoResponse? = null
    var target: CommentTargetResponse? = null
    // created, modified and removed start at plain values, but a missing created or modified makes
    // the mask check throw, and a missing removed becomes false anyway, so these start values
    // never reach the result on their own.
    var modified = 0L
    var reportThresholdExceeded: Boolean? = null
    var created = 0L
    var removed = false
    var likeCountResponse: LikeCountResponse? = null
    // When the decoder reports sequential mode, every element is present and arrives in descriptor
    // order, so each is read directly by its index without asking for the next index.
    if (cresp.decodeSequentially()) {
      id = cresp.decodeStringElement(descriptor, 0)
      author = cresp.decodeNullableSerializableElement(
          descriptor, 1, SenderItemResponseSerializer, null)
      created = cresp.decodeLongElement(descriptor, 2)
      modified = cresp.decodeLongElement(descriptor, 3)
      message = cresp.decodeNullableSerializableElement(
          descriptor, 4, String.serializer(), null)
      edited = cresp.decodeNullableSerializableElement(
          descriptor, 5, Boolean.serializer(), null)
      removed = cresp.decodeBooleanElement(descriptor, 6)
      reportThresholdExceeded = cresp.decodeNullableSerializableElement(
          descriptor, 7, Boolean.serializer(), null)
      attachments = cresp.decodeNullableSerializableElement(
          descriptor, 8, param[8].value as DeserializationStrategy<List<AttachmentResponse>?>, null)
      permissions = cresp.decodeNullableSerializableElement(
          descriptor, 9, PermissionsResponseSerializer, null)
      likeCountResponse = cresp.decodeNullableSerializableElement(
          descriptor, 10, LikeCountResponseSerializer, null)
      subCommentCount = cresp.decodeNullableSerializableElement(
          descriptor, 11, Int.serializer(), null)
      target = cresp.decodeSerializableElement(
          descriptor, 12, CommentTargetResponseSerializer, null)
      subscriptionInfo = cresp.decodeNullableSerializableElement(
          descriptor, 13, SubscriptionInfoResponseSerializer, null)
      token = cresp.decodeNullableSerializableElement(
          descriptor, 14, String.serializer(), null)
      // 32767 is 0x7FFF, all fifteen bits, so every property below takes its decoded value.
      seen = 32767
    } else {
      // Loop-local copies of every field; the -1 branch writes them back into the outer variables
      // before the loop ends.
      var token2 = token
      var attachments2 = attachments
      var author2 = author
      var edited2 = edited
      var id2 = id
      var message2 = message
      var permissions2 = permissions
      var subCommentCount2 = subCommentCount
      var subscriptionInfo2 = subscriptionInfo
      var target2 = target
      var created2 = created
      var modified2 = modified
      var reportThresholdExceeded2 = reportThresholdExceeded
      var removed2 = removed
      var likeCountResponse2 = likeCountResponse
      var cont = true
      while (cont) {
        // decodeElementIndex returns the index of the next key present, or -1 when the object is
        // finished. Each case decodes its element and ORs in bit 1 shl index; for example, target
        // at index 12 sets 0x1000. Any other index throws UnknownFieldException.
        val i = cresp.decodeElementIndex(descriptor)
        when (i) {
          -1 -> {
            token = token2
            attachments = attachments2
            author = author2
            edited = edited2
            id = id2
            message = message2
            permissions = permissions2
            subCommentCount = subCommentCount2
            subscriptionInfo = subscriptionInfo2
            target = target2
            created = created2
            modified = modified2
            reportThresholdExceeded = reportThresholdExceeded2
            removed = removed2
            likeCountResponse = likeCountResponse2
            cont = false
          }
          0 -> {
            id2 = cresp.decodeStringElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            // The value read so far is passed as previousValue, so if the key repeats, the decoder
            // is handed the earlier value.
            author2 = cresp.decodeNullableSerializableElement(
                descriptor, 1, SenderItemResponseSerializer, author2)
            seen = seen or 2
          }
          2 -> {
            created2 = cresp.decodeLongElement(descriptor, 2)
            seen = seen or 4
          }
          3 -> {
            modified2 = cresp.decodeLongElement(descriptor, 3)
            seen = seen or 8
          }
          4 -> {
            message2 = cresp.decodeNullableSerializableElement(
                descriptor, 4, String.serializer(), message2)
            seen = seen or 0x10
          }
          5 -> {
            edited2 = cresp.decodeNullableSerializableElement(
                descriptor, 5, Boolean.serializer(), edited2)
            seen = seen or 0x20
          }
          6 -> {
            removed2 = cresp.decodeBooleanElement(descriptor, 6)
            seen = seen or 0x40
          }
          7 -> {
            reportThresholdExceeded2 = cresp.decodeNullableSerializableElement(
                descriptor, 7, Boolean.serializer(), reportThresholdExceeded2)
            seen = seen or 0x80
          }
          8 -> {
            attachments2 = cresp.decodeNullableSerializableElement(
                descriptor, 8, param[8].value as DeserializationStrategy<List<AttachmentResponse>?>,
                attachments2)
            seen = seen or 0x100
          }
          9 -> {
            permissions2 = cresp.decodeNullableSerializableElement(
                descriptor, 9, PermissionsResponseSerializer, permissions2)
            seen = seen or 0x200
          }
          10 -> {
            likeCountResponse2 = cresp.decodeNullableSerializableElement(
                descriptor, 10, LikeCountResponseSerializer, likeCountResponse2)
            seen = seen or 0x400
          }
          11 -> {
            subCommentCount2 = cresp.decodeNullableSerializableElement(
                descriptor, 11, Int.serializer(), subCommentCount2)
            seen = seen or 0x800
          }
          12 -> {
            // target is read with the non-nullable call because element 12 is required and its
            // serializer is not nullable.
            target2 = cresp.decodeSerializableElement(
                descriptor, 12, CommentTargetResponseSerializer, target2)
            seen = seen or 0x1000
          }
          13 -> {
            subscriptionInfo2 = cresp.decodeNullableSerializableElement(
                descriptor, 13, SubscriptionInfoResponseSerializer, subscriptionInfo2)
            seen = seen or 0x2000
          }
          14 -> {
            token2 = cresp.decodeNullableSerializableElement(
                descriptor, 14, String.serializer(), token2)
            seen = seen or 0x4000
          }
          else -> throw UnknownFieldException(i)
        }
      }
    }
    cresp.endStructure(descriptor)
    // 4109 is 0x100D, bits 0, 2, 3 and 12 (id, created, modified, target). If seen lacks any of
    // them, for example when a payload omits target, this throws MissingFieldException before the
    // constructor runs.
    throwMissingFieldException(seen, 4109, descriptor)
    // Each optional property takes its decoded value only when its bit is set. Otherwise it falls
    // back to null, to false for removed and reportThresholdExceeded, or to 0 for subCommentCount.
    // `seen and 2 != 0` parses as `(seen and 2) != 0`, because infix calls bind tighter than `!=`.
    // The casts on id and target succeed because the mask check has already thrown whenever either
    // was absent.
    CommentResponse(
        id = id as String,
        author = if (seen and 2 != 0) author else null,
        created = created,
        modified = modified,
        message = if (seen and 16 != 0) message else null,
        edited = if (seen and 32 != 0) edited else null,
        removed = if (seen and 64 != 0) removed else false,
        reportThresholdExceeded = if (seen and 128 != 0) reportThresholdExceeded else false,
        attachments = if (seen and 256 != 0) attachments else null,
        permissions = if (seen and 512 != 0) permissions else null,
        likeCountResponse = if (seen and 1024 != 0) likeCountResponse else null,
        subCommentCount = if (seen and 2048 != 0) subCommentCount else 0,
        target = target as CommentTargetResponse,
        subscriptionInfo = if (seen and 8192 != 0) subscriptionInfo else null,
        token = if (seen and 16384 != 0) token else null,
    )
  }

  /**
   * writeSelf writes into the structure opened here, and the structure is closed only after every
   * element has been written.
   */
  override fun serialize(encoder: Encoder, value: CommentResponse) {
    val cresp = encoder.beginStructure(descriptor)
    writeSelf(value, cresp, descriptor)
    cresp.endStructure(descriptor)
  }

    /**
     * id, created, modified and target are always written. Each optional element is written when
     * shouldEncodeElementDefault returns true or its value differs from the default that
     * deserialize substitutes. For example, subCommentCount 0 is skipped unless defaults are
     * requested, and decoding its absence yields 0 again.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: CommentResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // The serializer array is rebuilt on every call; the unchecked casts below only state the
        // element type for each index.
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.author != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<SenderItemResponse>, value.author)
        }
        output.encodeLongElement(serialDesc, 2, value.created)
        output.encodeLongElement(serialDesc, 3, value.modified)
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.message != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<String>, value.message)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.edited != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<Boolean>, value.edited)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.removed != false) {
            output.encodeBooleanElement(serialDesc, 6, value.removed)
        }
        // reportThresholdExceeded is compared with false rather than null, so false is skipped,
        // while a null value is still written as an explicit null.
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.reportThresholdExceeded != false) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<Boolean>, value.reportThresholdExceeded)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.attachments != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<List<AttachmentResponse>>, value.attachments)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.permissions != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, serializers[9] as SerializationStrategy<PermissionsResponse>, value.permissions)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || value.likeCountResponse != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, serializers[10] as SerializationStrategy<LikeCountResponse>, value.likeCountResponse)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || value.subCommentCount != 0) {
            output.encodeNullableSerializableElement(serialDesc, 11, serializers[11] as SerializationStrategy<Int>, value.subCommentCount)
        }
        // target is written unconditionally because the descriptor marks it required.
        output.encodeSerializableElement(serialDesc, 12, serializers[12] as SerializationStrategy<CommentTargetResponse>, value.target)
        if (output.shouldEncodeElementDefault(serialDesc, 13) || value.subscriptionInfo != null) {
            output.encodeNullableSerializableElement(serialDesc, 13, serializers[13] as SerializationStrategy<SubscriptionInfoResponse>, value.subscriptionInfo)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 14) || value.token != null) {
            output.encodeNullableSerializableElement(serialDesc, 14, serializers[14] as SerializationStrategy<String>, value.token)
        }
    }
}
