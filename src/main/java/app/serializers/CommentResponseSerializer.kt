package app.serializers

import com.quaranix.messenger.android.io.model.receive.CommentResponse
import com.quaranix.messenger.android.io.model.receive.CommentTargetResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.SubscriptionInfoResponse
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
 * Serializer for CommentResponse with 15 elements. The order in init fixes the indices used in
 * childSerializers, deserialize and the presence bits.
 */
object CommentResponseSerializer : GeneratedSerializer<CommentResponse> {
  override val descriptor: SerialDescriptor

  init {
    val serialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quaranix.messenger.android.io.model.receive.CommentResponse", this, 15)
    // id, created, modified and target are required. Every other element is optional and falls
    // back to the class default when its bit is unset in the mask.
    serialDescriptor.addElement("id", false)
    serialDescriptor.addElement("author", true)
    serialDescriptor.addElement("created", false)
    serialDescriptor.addElement("modified", false)
    serialDescriptor.addElement("message", true)
    serialDescriptor.addElement("edited", true)
    serialDescriptor.addElement("removed", true)
    serialDescriptor.addElement("reportThresholdExceeded", true)
    serialDescriptor.addElement("attachments", true)
    serialDescriptor.addElement("_permissions", true)
    serialDescriptor.addElement("likeCountResponse", true)
    serialDescriptor.addElement("subCommentCount", true)
    serialDescriptor.addElement("target", false)
    serialDescriptor.addElement("subscriptionInfo", true)
    serialDescriptor.addElement("token", true)
    descriptor = serialDescriptor
  }

  override fun childSerializers(): Array < KSerializer<*> > {
    val param = CommentResponse.`$childSerializers`
    val stringSerializer = StringSerializer
    val senderItemResponseSerializer = SenderItemResponseSerializer.nullable
    val longSerializer = LongSerializer
    val stringSerializer2 = stringSerializer.nullable
    val booleanSerializer = BooleanSerializer
    val booleanSerializer2 = booleanSerializer.nullable
    // removed is declared optional but decoded as a plain Boolean, so it uses the non-nullable
    // serializer, unlike edited and reportThresholdExceeded beside it.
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
        IntSerializer.nullable,
        CommentTargetResponseSerializer,
        SubscriptionInfoResponseSerializer.nullable,
        stringSerializer.nullable)
  }

  override fun deserialize(decoder: Decoder) = run {
    val cresp = decoder.beginStructure(descriptor)
    val param = CommentResponse.`$childSerializers`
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
    // Primitive locals start at 0 or false only because Kotlin needs an initial value. The
    // presence mask, not these zeros, tells the constructor whether the value was read.
    var modified = 0L
    var reportThresholdExceeded: Boolean? = null
    var created = 0L
    var removed = false
    var likeCountResponse: LikeCountResponse? = null
    // In sequential mode the format promises all elements in index order. The mask becomes 32767,
    // which is 2^15 - 1, one bit for each of the 15 elements.
    if (cresp.decodeSequentially()) {
      id = cresp.decodeStringElement(descriptor, 0)
      author = cresp.decodeNullableSerializableElement(
          descriptor, 1, SenderItemResponseSerializer, null)
      created = cresp.decodeLongElement(descriptor, 2)
      modified = cresp.decodeLongElement(descriptor, 3)
      message = cresp.decodeNullableSerializableElement(
          descriptor, 4, StringSerializer, null)
      edited = cresp.decodeNullableSerializableElement(
          descriptor, 5, BooleanSerializer, null)
      removed = cresp.decodeBooleanElement(descriptor, 6)
      reportThresholdExceeded = cresp.decodeNullableSerializableElement(
          descriptor, 7, BooleanSerializer, null)
      attachments = cresp.decodeNullableSerializableElement(
          descriptor, 8, param[8].value as DeserializationStrategy<List<AttachmentResponse>?>, null)
      permissions = cresp.decodeNullableSerializableElement(
          descriptor, 9, PermissionsResponseSerializer, null)
      likeCountResponse = cresp.decodeNullableSerializableElement(
          descriptor, 10, LikeCountResponseSerializer, null)
      subCommentCount = cresp.decodeNullableSerializableElement(
          descriptor, 11, IntSerializer, null)
      target = cresp.decodeSerializableElement(
          descriptor, 12, CommentTargetResponseSerializer, null)
      subscriptionInfo = cresp.decodeNullableSerializableElement(
          descriptor, 13, SubscriptionInfoResponseSerializer, null)
      token = cresp.decodeNullableSerializableElement(
          descriptor, 14, StringSerializer, null)
      seen = 32767
    } else {
      // Reads go into shadow copies. Each decoder call receives the previous copy, so a repeated
      // key is decoded against the earlier value instead of starting from null.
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
                descriptor, 4, StringSerializer, message2)
            // From here the masks are written in hex. 0x10 is bit 4, so element n always uses bit
            // 1 shl n, up to 0x4000 for element 14.
            seen = seen or 0x10
          }
          5 -> {
            edited2 = cresp.decodeNullableSerializableElement(
                descriptor, 5, BooleanSerializer, edited2)
            seen = seen or 0x20
          }
          6 -> {
            removed2 = cresp.decodeBooleanElement(descriptor, 6)
            seen = seen or 0x40
          }
          7 -> {
            reportThresholdExceeded2 = cresp.decodeNullableSerializableElement(
                descriptor, 7, BooleanSerializer, reportThresholdExceeded2)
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
                descriptor, 11, IntSerializer, subCommentCount2)
            seen = seen or 0x800
          }
          12 -> {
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
                descriptor, 14, StringSerializer, token2)
            seen = seen or 0x4000
          }
          else -> throw UnknownFieldException(i)
        }
      }
    }
    cresp.endStructure(descriptor)
    // Arguments follow the constructor's order, not the order the locals were declared in. The
    // final null fills the serialization marker parameter.
    CommentResponse(seen, id, author, created, modified, message, edited, removed,
        reportThresholdExceeded, attachments, permissions, likeCountResponse, subCommentCount,
        target, subscriptionInfo, token, null)
  }

  override fun serialize(encoder: Encoder, value: CommentResponse) {
    val cresp = encoder.beginStructure(descriptor)
    CommentResponse.`write$Self`(value, cresp, descriptor)
    cresp.endStructure(descriptor)
  }
}
