/*
 * Maps TimelineItemResponse to and from a structure of 21 elements. Elements 0 to 4 and 6 are
 * required, and the rest may be omitted. Most element serializers are fixed library or project
 * serializers. Those for indices 2, 4, 15, 18, 19 and 20 come from
 * TimelineItemResponse.lazyChildSerializers, looked up by element position. childSerializers,
 * deserialize and serialize must use the same index for each element as the descriptor does.
 * deserialize collects values into locals, sets one bit in seenMask per element read, and passes
 * the mask to the constructor with the values. serialize writes required elements every time and
 * optional ones only when they differ from the compared value or the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import app.model3.TimelineData
import app.model3.TimelineDataSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object TimelineItemResponseSerializer : GeneratedSerializer<TimelineItemResponse> {
  /**
   * The order of the addElement calls fixes each index, from id at 0 to praisedSenders at 20. The
   * count 21 passed to the constructor must match the number of calls. The boolean marks the
   * element as optional, so true means input may leave it out.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.haiilo.mobile.shared.data.model.response.TimelineItemResponse",
      this, 21
  ).apply {
    addElement("id", false)
    addElement("author", false)
    addElement("recipients", false)
    addElement("typeName", false)
    addElement("itemType", false)
    addElement("created", true)
    addElement("modified", false)
    addElement("data", true)
    addElement("stickyExpiry", true)
    addElement("restricted", true)
    addElement("unread", true)
    addElement("parentPublic", true)
    addElement("remoteReference", true)
    addElement("reportThresholdExceeded", true)
    addElement("relevantShare", true)
    addElement("attachments", true)
    // _permissions is the serial name, and the decoded value is held in the permissions local and
    // property.
    addElement("_permissions", true)
    addElement("subscriptionInfo", true)
    addElement("linkPreviews", true)
    addElement("videoPreviews", true)
    addElement("praisedSenders", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    // Only slots 2, 4, 15, 18, 19 and 20 of this array are read in this file, each at the index of
    // its own element.
    val v = TimelineItemResponse.lazyChildSerializers;
    // Elements 0, 1, 3, 4, 5 and 6 use non-null serializers. Every other element is wrapped in
    // nullable, which matches the decodeNullableSerializableElement calls used for them below.
    return arrayOf(
      StringSerializer,
      SenderItemResponseSerializer,
      v[2].value.nullable,
      StringSerializer,
      v[4].value,
      LongSerializer,
      LongSerializer,
      TimelineDataSerializer.nullable,
      LongSerializer.nullable,
      BooleanSerializer.nullable,
      BooleanSerializer.nullable,
      BooleanSerializer.nullable,
      StringSerializer.nullable,
      BooleanSerializer.nullable,
      RelevantShareResponseSerializer.nullable,
      v[15].value.nullable,
      PermissionsResponseSerializer.nullable,
      SubscriptionInfoResponseSerializer.nullable,
      v[18].value.nullable,
      v[19].value.nullable,
      v[20].value.nullable
    )
  }

  override fun deserialize(decoder: Decoder): TimelineItemResponse {
    val decoder = decoder.beginStructure(descriptor)
    val v = TimelineItemResponse.lazyChildSerializers;
    // bit n is set once element n has been read
    var seenMask = 0
    var id: String? = null
    var author: SenderItemResponse? = null
    var recipients: List<SenderItemResponse>? = null
    var typeName: String? = null
    var itemType: ItemType? = null
    // created and modified are primitive Long and start at 0 instead of null, so an absent created
    // stays 0 here.
    var created: Long = 0
    var modified: Long = 0
    var data: TimelineData? = null
    var stickyExpiry: Long? = null
    var restricted: Boolean? = null
    var unread: Boolean? = null
    var parentPublic: Boolean? = null
    var remoteReference: String? = null
    var reportThresholdExceeded: Boolean? = null
    var relevantShare: RelevantShareResponse? = null
    var attachments: List<AttachmentResponse2>? = null
    var permissions: PermissionsResponse? = null
    var subscriptionInfo: SubscriptionInfoResponse? = null
    var linkPreviews: List<LinkPreviewResponse2>? = null
    var videoPreviews: List<VideoPreviewResponse2>? = null
    var praisedSenders: List<SenderItemResponse>? = null
    // The sequential path reads all 21 elements in descriptor order without checking indices, so
    // the calls must stay in the same order as the addElement calls.
    if (decoder.decodeSequentially()) {
      id = decoder.decodeStringElement(descriptor, 0)
      author = decoder.decodeSerializableElement(descriptor, 1,
          SenderItemResponseSerializer, null)
      recipients = decoder.decodeNullableSerializableElement(descriptor, 2, v[2].value, null)
      typeName = decoder.decodeStringElement(descriptor, 3)
      itemType = decoder.decodeSerializableElement(descriptor, 4, v[4].value, null)
      created = decoder.decodeLongElement(descriptor, 5)
      modified = decoder.decodeLongElement(descriptor, 6)
      data = decoder.decodeNullableSerializableElement(descriptor, 7,
          TimelineDataSerializer, null)
      stickyExpiry = decoder.decodeNullableSerializableElement(descriptor, 8,
          LongSerializer, null)
      restricted = decoder.decodeNullableSerializableElement(descriptor, 9,
          BooleanSerializer, null)
      unread = decoder.decodeNullableSerializableElement(descriptor, 10,
          BooleanSerializer, null)
      parentPublic = decoder.decodeNullableSerializableElement(descriptor, 11,
          BooleanSerializer, null)
      remoteReference = decoder.decodeNullableSerializableElement(descriptor, 12,
          StringSerializer, null)
      reportThresholdExceeded = decoder.decodeNullableSerializableElement(descriptor, 13,
          BooleanSerializer, null)
      relevantShare = decoder.decodeNullableSerializableElement(descriptor, 14,
          RelevantShareResponseSerializer, null)
      attachments = decoder.decodeNullableSerializableElement(descriptor, 15, v[15].value, null)
      permissions = decoder.decodeNullableSerializableElement(descriptor, 16,
          PermissionsResponseSerializer, null)
      subscriptionInfo = decoder.decodeNullableSerializableElement(descriptor, 17,
          SubscriptionInfoResponseSerializer, null)
      linkPreviews = decoder.decodeNullableSerializableElement(descriptor, 18, v[18].value, null)
      videoPreviews = decoder.decodeNullableSerializableElement(descriptor, 19, v[19].value, null)
      praisedSenders = decoder.decodeNullableSerializableElement(descriptor, 20, v[20].value, null)
      // 0x1FFFFF sets bits 0 through 20, marking all 21 elements as read because the sequential
      // path consumed every one of them.
      seenMask = 0x1FFFFF
    } else {
      loop@ while (true) {
        // The format names the next element in any order until DECODE_DONE. Any index other than 0
        // to 20 throws UnknownFieldException carrying that index.
        when (val it = decoder.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break@loop
          0 -> {
            id = decoder.decodeStringElement(descriptor, 0)
            seenMask = seenMask or 0x1
          }
          1 -> {
            // For a repeated element, the value read so far is passed as the previous value, and
            // the same pattern holds for every serializable element below.
            author = decoder.decodeSerializableElement(descriptor, 1,
                SenderItemResponseSerializer, author)
            seenMask = seenMask or 0x2
          }
          2 -> {
            recipients = decoder.decodeNullableSerializableElement(descriptor, 2,
                v[2].value, recipients)
            seenMask = seenMask or 0x4
          }
          3 -> {
            typeName = decoder.decodeStringElement(descriptor, 3)
            seenMask = seenMask or 0x8
          }
          4 -> {
            itemType = decoder.decodeSerializableElement(descriptor, 4, v[4].value, itemType)
            seenMask = seenMask or 0x10
          }
          5 -> {
            created = decoder.decodeLongElement(descriptor, 5)
            seenMask = seenMask or 0x20
          }
          6 -> {
            modified = decoder.decodeLongElement(descriptor, 6)
            seenMask = seenMask or 0x40
          }
          7 -> {
            data = decoder.decodeNullableSerializableElement(descriptor, 7,
                TimelineDataSerializer, data)
            seenMask = seenMask or 0x80
          }
          8 -> {
            stickyExpiry = decoder.decodeNullableSerializableElement(descriptor, 8,
                LongSerializer, stickyExpiry)
            seenMask = seenMask or 0x100
          }
          9 -> {
            restricted = decoder.decodeNullableSerializableElement(descriptor, 9,
                BooleanSerializer, restricted)
            seenMask = seenMask or 0x200
          }
          10 -> {
            unread = decoder.decodeNullableSerializableElement(descriptor, 10,
                BooleanSerializer, unread)
            seenMask = seenMask or 0x400
          }
          11 -> {
            parentPublic = decoder.decodeNullableSerializableElement(descriptor, 11,
                BooleanSerializer, parentPublic)
            seenMask = seenMask or 0x800
          }
          12 -> {
            remoteReference = decoder.decodeNullableSerializableElement(descriptor, 12,
                StringSerializer, remoteReference)
            seenMask = seenMask or 0x1000
          }
          13 -> {
            reportThresholdExceeded = decoder.decodeNullableSerializableElement(descriptor, 13,
                BooleanSerializer, reportThresholdExceeded)
            seenMask = seenMask or 0x2000
          }
          14 -> {
            relevantShare = decoder.decodeNullableSerializableElement(descriptor, 14,
                RelevantShareResponseSerializer, relevantShare)
            seenMask = seenMask or 0x4000
          }
          15 -> {
            attachments = decoder.decodeNullableSerializableElement(descriptor, 15, v[15].value,
                attachments)
            // 0x8000 equals 1 shl 15, matching attachments at index 15. Each branch ORs in the bit
            // 1 shl n for its own index n.
            seenMask = seenMask or 0x8000
          }
          16 -> {
            permissions = decoder.decodeNullableSerializableElement(descriptor, 16,
                PermissionsResponseSerializer, permissions)
            seenMask = seenMask or 0x10000
          }
          17 -> {
            subscriptionInfo = decoder.decodeNullableSerializableElement(descriptor, 17,
                SubscriptionInfoResponseSerializer, subscriptionInfo)
            seenMask = seenMask or 0x20000
          }
          18 -> {
            linkPreviews = decoder.decodeNullableSerializableElement(descriptor, 18, v[18].value,
                linkPreviews)
            seenMask = seenMask or 0x40000
          }
          19 -> {
            videoPreviews = decoder.decodeNullableSerializableElement(descriptor, 19, v[19].value,
                videoPreviews)
            seenMask = seenMask or 0x80000
          }
          20 -> {
            praisedSenders = decoder.decodeNullableSerializableElement(descriptor, 20,
                v[20].value, praisedSenders)
            seenMask = seenMask or 0x100000
          }
          else -> throw UnknownFieldException(it)
        }
      }
    }
    // This method makes no missing-field check of its own. seenMask goes to the constructor first,
    // followed by the 21 values in descriptor order.
    decoder.endStructure(descriptor)
    return TimelineItemResponse(
        seenMask, id, author, recipients, typeName, itemType, created, modified, data,
        stickyExpiry, restricted, unread, parentPublic, remoteReference,
        reportThresholdExceeded, relevantShare, attachments, permissions,
        subscriptionInfo, linkPreviews, videoPreviews, praisedSenders
    )
  }

  override fun serialize(encoder: Encoder, obj: TimelineItemResponse) {
    val encoder = encoder.beginStructure(descriptor)
    val v = TimelineItemResponse.lazyChildSerializers;
    // Elements 0 to 4 are written unconditionally, in index order.
    encoder.encodeStringElement(descriptor, 0, obj.id)
    encoder.encodeSerializableElement(descriptor, 1,
        SenderItemResponseSerializer, obj.author)
    encoder.encodeNullableSerializableElement(descriptor, 2, v[2].value, obj.recipients)
    encoder.encodeStringElement(descriptor, 3, obj.typeName)
    encoder.encodeSerializableElement(descriptor, 4, v[4].value, obj.itemType)
    // created is written when the encoder asks for defaults or the value is not 0L. For example,
    // created of 0 with defaults off is left out.
    if (encoder.shouldEncodeElementDefault(descriptor, 5) || obj.created != 0L) {
      encoder.encodeLongElement(descriptor, 5, obj.created)
    }
    // modified is required, so it is written even when it is 0.
    encoder.encodeLongElement(descriptor, 6, obj.modified)
    // Optional elements 7 to 20 follow this pattern. Most are skipped when null unless the encoder
    // requests defaults.
    if (encoder.shouldEncodeElementDefault(descriptor, 7) || obj.data != null) {
      encoder.encodeNullableSerializableElement(descriptor, 7,
          TimelineDataSerializer, obj.data)
    }
    if (encoder.shouldEncodeElementDefault(descriptor, 8) || obj.stickyExpiry != null) {
      encoder.encodeNullableSerializableElement(descriptor, 8,
          LongSerializer, obj.stickyExpiry)
    }
    if (encoder.shouldEncodeElementDefault(descriptor, 9) || obj.restricted != null) {
      encoder.encodeNullableSerializableElement(descriptor, 9,
          BooleanSerializer, obj.restricted)
    }
    if (encoder.shouldEncodeElementDefault(descriptor, 10) || obj.unread != null) {
      encoder.encodeNullableSerializableElement(descriptor, 10,
          BooleanSerializer, obj.unread)
    }
    if (encoder.shouldEncodeElementDefault(descriptor, 11) || obj.parentPublic != null) {
      encoder.encodeNullableSerializableElement(descriptor, 11,
          BooleanSerializer, obj.parentPublic)
    }
    // This check compares with the empty string rather than null. A null remoteReference is
    // therefore written as an explicit null, while an empty one is skipped unless defaults are
    // requested.
    if (encoder.shouldEncodeElementDefault(descriptor, 12) || obj.remoteReference != "") {
      encoder.encodeNullableSerializableElement(descriptor, 12,
          StringSerializer, obj.remoteReference)
    }
    // This check compares with false. Without defaults, false is left out, while null and true are
    // both written.
    if (encoder.shouldEncodeElementDefault(descriptor, 13) || obj.reportThresholdExceeded != false) {
      encoder.encodeNullableSerializableElement(descriptor, 13,
          BooleanSerializer, obj.reportThresholdExceeded)
    }
    if (encoder.shouldEncodeElementDefault(descriptor, 14) || obj.relevantShare != null) {
      encoder.encodeNullableSerializableElement(descriptor, 14,
          RelevantShareResponseSerializer, obj.relevantShare)
    }
    if (encoder.shouldEncodeElementDefault(descriptor, 15) || obj.attachments != null) {
      encoder.encodeNullableSerializableElement(descriptor, 15, v[15].value,
          obj.attachments)
    }
    if (encoder.shouldEncodeElementDefault(descriptor, 16) || obj.permissions != null) {
      encoder.encodeNullableSerializableElement(descriptor, 16,
          PermissionsResponseSerializer, obj.permissions)
    }
    if (encoder.shouldEncodeElementDefault(descriptor, 17) || obj.subscriptionInfo != null) {
      encoder.encodeNullableSerializableElement(descriptor, 17,
          SubscriptionInfoResponseSerializer, obj.subscriptionInfo)
    }
    if (encoder.shouldEncodeElementDefault(descriptor, 18) || obj.linkPreviews != null) {
      encoder.encodeNullableSerializableElement(descriptor, 18, v[18].value,
          obj.linkPreviews)
    }
    if (encoder.shouldEncodeElementDefault(descriptor, 19) || obj.videoPreviews != null) {
      encoder.encodeNullableSerializableElement(descriptor, 19, v[19].value,
          obj.videoPreviews)
    }
    // praisedSenders at index 20 is the last element and closes the same sequence as the
    // descriptor.
    if (encoder.shouldEncodeElementDefault(descriptor, 20) || obj.praisedSenders != null) {
      encoder.encodeNullableSerializableElement(descriptor, 20,
          v[20].value, obj.praisedSenders)
    }
    encoder.endStructure(descriptor)
  }
}
