/*
 * Converts TimelineItemResponse to and from a kotlinx.serialization structure of 23 elements. The
 * element indices tie together the descriptor, both serializer arrays, the decode branches and the
 * encode calls, so all of them must keep the same order. Decoding collects each element into a
 * local and records the seen indices in a bit mask. It then checks that the five required elements
 * (0, 1, 3, 4 and 6) were present and builds the model, using a fixed default for each optional
 * element that was absent. Encoding always writes the required elements and omits an optional one
 * when it equals that same default, unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import app.model2.TimelineData
import app.model2.TimelineDataSerializer
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.RelevantShareResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.SubscriptionInfoResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import com.quaranix.messenger.android.io.model.receive.AttachmentResponse
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse
import com.quaranix.messenger.android.io.model.receive.CommentResponse
import kotlinx.serialization.serializer
import kotlinx.serialization.SerializationStrategy

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
object TimelineItemResponseSerializer : GeneratedSerializer<TimelineItemResponse> {
    /**
     * Lazily created serializers, indexed like the descriptor elements. Each lookup by type runs
     * only when its .value is first read. Only entries 2, 4, 15, 18, 19, 20 and 22 are read, by
     * childSerializers() and deserialize, for the list, TimelineItemType and ContentResponse
     * elements.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<SenderItemResponse>() },
        lazy { serializer<List<SenderItemResponse>>() },
        lazy { serializer<String>() },
        lazy { serializer<TimelineItemType>() },
        lazy { serializer<Long>() },
        lazy { serializer<Long>() },
        lazy { serializer<TimelineData>() },
        lazy { serializer<Long>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<String>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<RelevantShareResponse>() },
        lazy { serializer<List<AttachmentResponse>>() },
        lazy { serializer<PermissionsResponse>() },
        lazy { serializer<SubscriptionInfoResponse>() },
        lazy { serializer<List<LinkPreviewResponse>>() },
        lazy { serializer<List<VideoPreviewResponse>>() },
        lazy { serializer<ContentResponse<CommentResponse>>() },
        lazy { serializer<LikeCountResponse>() },
        lazy { serializer<List<SenderItemResponse>>() },
    )


    /**
     * Built on first access; each element name is the key used in the encoded form. The isOptional
     * flags define the required mask: elements 0, 1, 3, 4 and 6 give 1 + 2 + 8 + 16 + 64 = 91, the
     * value checked after decoding. childSerializers() is called once per element here, and each
     * call builds a new array.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TimelineItemResponse") {
            element("id", childSerializers()[0].descriptor, isOptional = false)
            element("author", childSerializers()[1].descriptor, isOptional = false)
            element("recipients", childSerializers()[2].descriptor, isOptional = true)
            element("typeName", childSerializers()[3].descriptor, isOptional = false)
            element("itemType", childSerializers()[4].descriptor, isOptional = false)
            // created is optional but uses a non-null Long. An absent key decodes as 0L, and 0L is
            // omitted on encode.
            element("created", childSerializers()[5].descriptor, isOptional = true)
            // modified is the only required Long, so an absent modified fails the mask check
            // instead of defaulting to 0.
            element("modified", childSerializers()[6].descriptor, isOptional = false)
            element("data", childSerializers()[7].descriptor, isOptional = true)
            element("stickyExpiry", childSerializers()[8].descriptor, isOptional = true)
            element("restricted", childSerializers()[9].descriptor, isOptional = true)
            element("unread", childSerializers()[10].descriptor, isOptional = true)
            element("parentPublic", childSerializers()[11].descriptor, isOptional = true)
            element("remoteReference", childSerializers()[12].descriptor, isOptional = true)
            element("reportThresholdExceeded", childSerializers()[13].descriptor, isOptional = true)
            element("relevantShare", childSerializers()[14].descriptor, isOptional = true)
            element("attachments", childSerializers()[15].descriptor, isOptional = true)
            // The key is "_permissions", while the property and the local are named permissions.
            element("_permissions", childSerializers()[16].descriptor, isOptional = true)
            element("subscriptionInfo", childSerializers()[17].descriptor, isOptional = true)
            element("linkPreviews", childSerializers()[18].descriptor, isOptional = true)
            element("videoPreviews", childSerializers()[19].descriptor, isOptional = true)
            element("commentsResponse", childSerializers()[20].descriptor, isOptional = true)
            // likeCountResponse is non-null but optional. When it is absent, the result gets
            // LikeCountResponse(0).
            element("likeCountResponse", childSerializers()[21].descriptor, isOptional = true)
            element("praisedSenders", childSerializers()[22].descriptor, isOptional = true)
        } }

    /**
     * Builds a fresh array on each call, with positions matching the descriptor elements. The
     * .nullable wrapper marks which elements accept null; elements 5, 6 and 21 use non-null
     * serializers, like the required ones. The looked-up entries are cast to KSerializer<Any> so
     * that .nullable can be applied.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(), SenderItemResponseSerializer, (modelChildSerializers[2].value as KSerializer<Any>).nullable, String.serializer(), modelChildSerializers[4].value, Long.serializer(), Long.serializer(), TimelineDataSerializer.nullable, Long.serializer().nullable, Boolean.serializer().nullable, Boolean.serializer().nullable, Boolean.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable, RelevantShareResponseSerializer.nullable, (modelChildSerializers[15].value as KSerializer<Any>).nullable, PermissionsResponseSerializer.nullable, SubscriptionInfoResponseSerializer.nullable, (modelChildSerializers[18].value as KSerializer<Any>).nullable, (modelChildSerializers[19].value as KSerializer<Any>).nullable, (modelChildSerializers[20].value as KSerializer<Any>).nullable, LikeCountResponseSerializer, (modelChildSerializers[22].value as KSerializer<Any>).nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TimelineItemResponse {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        // This is the lazy array, not childSerializers(). Decode reads .value from it only for
        // entries whose type needs a looked-up serializer.
        val childSerializers = modelChildSerializers



        // Object locals stay null until read, and created and modified start at 0. Only bitMask
        // therefore tells an absent element from a decoded null or zero.
        var id:String? = null
        var author: SenderItemResponse? = null
        var recipients: List<*>? = null
        var typeName: String? = null
        var itemType: TimelineItemType? = null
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
        var attachments: List<*>? = null
        var permissions: PermissionsResponse? = null
        var subscriptionInfo: SubscriptionInfoResponse? = null
        var linkPreviews: List<*>? = null
        var videoPreviews: List<*>? = null
        var commentsResponse: ContentResponse<*>? = null
        var likeCountResponse: LikeCountResponse? = null
        var praisedSenders: List<*>? = null

        // bit n is set once element n has been read
        var bitMask: Int
        // When the decoder promises sequential order, elements 0 to 22 are read in turn with no
        // presence tracking and null as the previous value.
        if (composite.decodeSequentially()) {
            id = composite.decodeStringElement(descriptor, 0)
            author = composite.decodeSerializableElement(descriptor, 1, SenderItemResponseSerializer, null)
            // List and generic serializers come from the lazy array and are cast to nullable
            // strategies for the call.
            recipients = composite.decodeNullableSerializableElement(descriptor, 2, childSerializers[2].value as DeserializationStrategy<List<*>?>, null)
            typeName = composite.decodeStringElement(descriptor, 3)
            itemType = composite.decodeSerializableElement(descriptor, 4, childSerializers[4].value as DeserializationStrategy<TimelineItemType>, null)
            created = composite.decodeLongElement(descriptor, 5)
            modified = composite.decodeLongElement(descriptor, 6)
            data = composite.decodeNullableSerializableElement(descriptor, 7, TimelineDataSerializer, null)
            // Nullable elements go through decodeNullableSerializableElement, so an encoded null
            // is stored as null.
            stickyExpiry = composite.decodeNullableSerializableElement(descriptor, 8, Long.serializer(), null)
            restricted = composite.decodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), null)
            unread = composite.decodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), null)
            parentPublic = composite.decodeNullableSerializableElement(descriptor, 11, Boolean.serializer(), null)
            remoteReference = composite.decodeNullableSerializableElement(descriptor, 12, String.serializer(), null)
            reportThresholdExceeded = composite.decodeNullableSerializableElement(descriptor, 13, Boolean.serializer(), null)
            relevantShare = composite.decodeNullableSerializableElement(descriptor, 14, RelevantShareResponseSerializer, null)
            attachments = composite.decodeNullableSerializableElement(descriptor, 15, childSerializers[15].value as DeserializationStrategy<List<*>?>, null)
            permissions = composite.decodeNullableSerializableElement(descriptor, 16, PermissionsResponseSerializer, null)
            subscriptionInfo = composite.decodeNullableSerializableElement(descriptor, 17, SubscriptionInfoResponseSerializer, null)
            linkPreviews = composite.decodeNullableSerializableElement(descriptor, 18, childSerializers[18].value as DeserializationStrategy<List<*>?>, null)
            videoPreviews = composite.decodeNullableSerializableElement(descriptor, 19, childSerializers[19].value as DeserializationStrategy<List<*>?>, null)
            commentsResponse = composite.decodeNullableSerializableElement(descriptor, 20, childSerializers[20].value as DeserializationStrategy<ContentResponse<*>?>, null)
            // Read as non-null even though the element is optional.
            likeCountResponse = composite.decodeSerializableElement(descriptor, 21, LikeCountResponseSerializer, null)
            praisedSenders = composite.decodeNullableSerializableElement(descriptor, 22, childSerializers[22].value as DeserializationStrategy<List<*>?>, null)
            // 2^23 - 1 sets bits 0 to 22, so every element counts as present and none falls back
            // to its default.
            bitMask = 8388607
        } else {
            // Otherwise elements may arrive in any order or be missing. The loop asks the decoder
            // for the next index until it returns -1.
            bitMask = 0
            var complete = true
            var index = 0
            while (complete) {
                // An index outside 0 to 22 causes an exception; unknown elements are never
                // skipped.
                index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> complete = false
                    0 -> {
                        // decodeStringElement takes no previous value, so a repeated id key
                        // replaces the earlier one in the local.
                        id = composite.decodeStringElement(descriptor, 0)
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        // The current local is passed as previousValue, so a repeated key gets
                        // what was already decoded for it. Every object element below does the
                        // same.
                        author = composite.decodeSerializableElement(descriptor, 1, SenderItemResponseSerializer, author)
                        bitMask = bitMask or 2
                    }
                    2 -> {
                        recipients = composite.decodeNullableSerializableElement(descriptor, 2, childSerializers[2].value as DeserializationStrategy<List<*>?>, recipients)
                        bitMask = bitMask or 4
                    }
                    3 -> {
                        typeName = composite.decodeStringElement(descriptor, 3)
                        bitMask = bitMask or 8
                    }
                    4 -> {
                        itemType = composite.decodeSerializableElement(descriptor, 4, childSerializers[4].value as DeserializationStrategy<TimelineItemType>, itemType)
                        bitMask = bitMask or 16
                    }
                    5 -> {
                        // The bit for index n is 1 shl n; here 1 shl 5 = 32. The constructor call
                        // tests that bit to choose between the decoded value and 0L.
                        created = composite.decodeLongElement(descriptor, 5)
                        bitMask = bitMask or 32
                    }
                    6 -> {
                        modified = composite.decodeLongElement(descriptor, 6)
                        bitMask = bitMask or 64
                    }
                    7 -> {
                        // A null value and an absent key both leave data null, so the two cannot
                        // be told apart after construction.
                        data = composite.decodeNullableSerializableElement(descriptor, 7, TimelineDataSerializer, data)
                        bitMask = bitMask or 128
                    }
                    8 -> {
                        stickyExpiry = composite.decodeNullableSerializableElement(descriptor, 8, Long.serializer(), stickyExpiry)
                        bitMask = bitMask or 256
                    }
                    9 -> {
                        restricted = composite.decodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), restricted)
                        bitMask = bitMask or 512
                    }
                    10 -> {
                        unread = composite.decodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), unread)
                        bitMask = bitMask or 1024
                    }
                    11 -> {
                        parentPublic = composite.decodeNullableSerializableElement(descriptor, 11, Boolean.serializer(), parentPublic)
                        bitMask = bitMask or 2048
                    }
                    12 -> {
                        remoteReference = composite.decodeNullableSerializableElement(descriptor, 12, String.serializer(), remoteReference)
                        bitMask = bitMask or 4096
                    }
                    13 -> {
                        reportThresholdExceeded = composite.decodeNullableSerializableElement(descriptor, 13, Boolean.serializer(), reportThresholdExceeded)
                        bitMask = bitMask or 8192
                    }
                    14 -> {
                        relevantShare = composite.decodeNullableSerializableElement(descriptor, 14, RelevantShareResponseSerializer, relevantShare)
                        bitMask = bitMask or 16384
                    }
                    15 -> {
                        attachments = composite.decodeNullableSerializableElement(descriptor, 15, childSerializers[15].value as DeserializationStrategy<List<*>?>, attachments)
                        bitMask = bitMask or 32768
                    }
                    16 -> {
                        permissions = composite.decodeNullableSerializableElement(descriptor, 16, PermissionsResponseSerializer, permissions)
                        bitMask = bitMask or 65536
                    }
                    17 -> {
                        subscriptionInfo = composite.decodeNullableSerializableElement(descriptor, 17, SubscriptionInfoResponseSerializer, subscriptionInfo)
                        bitMask = bitMask or 131072
                    }
                    18 -> {
                        linkPreviews = composite.decodeNullableSerializableElement(descriptor, 18, childSerializers[18].value as DeserializationStrategy<List<*>?>, linkPreviews)
                        bitMask = bitMask or 262144
                    }
                    19 -> {
                        videoPreviews = composite.decodeNullableSerializableElement(descriptor, 19, childSerializers[19].value as DeserializationStrategy<List<*>?>, videoPreviews)
                        bitMask = bitMask or 524288
                    }
                    20 -> {
                        commentsResponse = composite.decodeNullableSerializableElement(descriptor, 20, childSerializers[20].value as DeserializationStrategy<ContentResponse<*>?>, commentsResponse)
                        bitMask = bitMask or 1048576
                    }
                    21 -> {
                        likeCountResponse = composite.decodeSerializableElement(descriptor, 21, LikeCountResponseSerializer, likeCountResponse)
                        // 1 shl 21 = 2097152. Without this bit, the result gets
                        // LikeCountResponse(0) instead of the decoded value.
                        bitMask = bitMask or 2097152
                    }
                    22 -> {
                        // 1 shl 22 = 4194304 is the highest bit. Bits 0 through 22 together sum to
                        // the 8388607 used on the sequential path.
                        praisedSenders = composite.decodeNullableSerializableElement(descriptor, 22, childSerializers[22].value as DeserializationStrategy<List<*>?>, praisedSenders)
                        bitMask = bitMask or 4194304
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // The required mask 91 covers id, author, typeName, itemType and modified. For example, a
        // payload without modified leaves bit 64 clear, so the check fails before any cast below
        // runs.
        throwMissingFieldException(bitMask, 91, descriptor)
        // The casts on required fields rely on the mask check: once bits 0, 1, 3, 4 and 6 are set,
        // those locals hold decoded values. An optional field takes its decoded value only when
        // its bit is set. Otherwise it gets a default: null for most fields, 0L for created, an
        // empty string for remoteReference, false for reportThresholdExceeded and
        // LikeCountResponse(0) for likeCountResponse. An absent remoteReference thus becomes an
        // empty string, while an explicit null stays null.
        return TimelineItemResponse(
            id = id as String,
            author = author as SenderItemResponse,
            recipients = if (bitMask and 4 != 0) recipients as List<SenderItemResponse>? else null,
            typeName = typeName as String,
            itemType = itemType as TimelineItemType,
            created = if (bitMask and 32 != 0) created else 0L,
            modified = modified,
            data = if (bitMask and 128 != 0) data else null,
            stickyExpiry = if (bitMask and 256 != 0) stickyExpiry else null,
            restricted = if (bitMask and 512 != 0) restricted else null,
            unread = if (bitMask and 1024 != 0) unread else null,
            parentPublic = if (bitMask and 2048 != 0) parentPublic else null,
            remoteReference = if (bitMask and 4096 != 0) remoteReference else "",
            reportThresholdExceeded = if (bitMask and 8192 != 0) reportThresholdExceeded else false,
            relevantShare = if (bitMask and 16384 != 0) relevantShare else null,
            attachments = if (bitMask and 32768 != 0) attachments as List<AttachmentResponse>? else null,
            permissions = if (bitMask and 65536 != 0) permissions else null,
            subscriptionInfo = if (bitMask and 131072 != 0) subscriptionInfo else null,
            linkPreviews = if (bitMask and 262144 != 0) linkPreviews as List<LinkPreviewResponse>? else null,
            videoPreviews = if (bitMask and 524288 != 0) videoPreviews as List<VideoPreviewResponse>? else null,
            commentsResponse = if (bitMask and 1048576 != 0) commentsResponse as ContentResponse<CommentResponse>? else null,
            likeCountResponse = if (bitMask and 2097152 != 0) likeCountResponse as LikeCountResponse else LikeCountResponse(0),
            praisedSenders = if (bitMask and 4194304 != 0) praisedSenders as List<SenderItemResponse>? else null,
        )
    }

    /**
     * Opens the structure, writes the elements through writeSelf, then closes it; endStructure
     * must come after the writes.
     */
    override fun serialize(encoder: Encoder, value: TimelineItemResponse) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: TimelineItemResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // Builds a new serializer array per call, with indices matching the descriptor. Each cast
        // only narrows the type for its encode call.
        val serializers = childSerializers()
        // Required elements 0, 1, 3, 4 and 6 are always written, which matches the mask 91 that
        // deserialize checks.
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<SenderItemResponse>, value.author)
        // An optional element is skipped when it equals the default that deserialize substitutes
        // for an absent key, unless the encoder requests defaults. Because the two sides use the
        // same defaults, round trips give equal values; for example, a null recipients is omitted
        // and comes back null.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.recipients != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<List<SenderItemResponse>>, value.recipients)
        }
        output.encodeStringElement(serialDesc, 3, value.typeName)
        output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<TimelineItemType>, value.itemType)
        // A created of 0L is omitted and decodes back as 0L, because bit 32 stays clear.
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.created != 0L) {
            output.encodeLongElement(serialDesc, 5, value.created)
        }
        output.encodeLongElement(serialDesc, 6, value.modified)
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.data != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<TimelineData>, value.data)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.stickyExpiry != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<Long>, value.stickyExpiry)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.restricted != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, serializers[9] as SerializationStrategy<Boolean>, value.restricted)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || value.unread != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, serializers[10] as SerializationStrategy<Boolean>, value.unread)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || value.parentPublic != null) {
            output.encodeNullableSerializableElement(serialDesc, 11, serializers[11] as SerializationStrategy<Boolean>, value.parentPublic)
        }
        // Compared with an empty string, not null. An empty remoteReference is omitted, while a
        // null one is written as an explicit null and decodes back as null.
        if (output.shouldEncodeElementDefault(serialDesc, 12) || value.remoteReference != "") {
            output.encodeNullableSerializableElement(serialDesc, 12, serializers[12] as SerializationStrategy<String>, value.remoteReference)
        }
        // false is the decode default, so when defaults are not requested only true or null is
        // written.
        if (output.shouldEncodeElementDefault(serialDesc, 13) || value.reportThresholdExceeded != false) {
            output.encodeNullableSerializableElement(serialDesc, 13, serializers[13] as SerializationStrategy<Boolean>, value.reportThresholdExceeded)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 14) || value.relevantShare != null) {
            output.encodeNullableSerializableElement(serialDesc, 14, serializers[14] as SerializationStrategy<RelevantShareResponse>, value.relevantShare)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 15) || value.attachments != null) {
            output.encodeNullableSerializableElement(serialDesc, 15, serializers[15] as SerializationStrategy<List<AttachmentResponse>>, value.attachments)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 16) || value.permissions != null) {
            output.encodeNullableSerializableElement(serialDesc, 16, serializers[16] as SerializationStrategy<PermissionsResponse>, value.permissions)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 17) || value.subscriptionInfo != null) {
            output.encodeNullableSerializableElement(serialDesc, 17, serializers[17] as SerializationStrategy<SubscriptionInfoResponse>, value.subscriptionInfo)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 18) || value.linkPreviews != null) {
            output.encodeNullableSerializableElement(serialDesc, 18, serializers[18] as SerializationStrategy<List<LinkPreviewResponse>>, value.linkPreviews)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 19) || value.videoPreviews != null) {
            output.encodeNullableSerializableElement(serialDesc, 19, serializers[19] as SerializationStrategy<List<VideoPreviewResponse>>, value.videoPreviews)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 20) || value.commentsResponse != null) {
            output.encodeNullableSerializableElement(serialDesc, 20, serializers[20] as SerializationStrategy<ContentResponse<CommentResponse>>, value.commentsResponse)
        }
        // Compared by equals with a new LikeCountResponse(0); a value equal to it is omitted and
        // decodes back as LikeCountResponse(0). A non-null encode is used because the element's
        // serializer is non-null.
        if (output.shouldEncodeElementDefault(serialDesc, 21) || value.likeCountResponse != LikeCountResponse(0)) {
            output.encodeSerializableElement(serialDesc, 21, serializers[21] as SerializationStrategy<LikeCountResponse>, value.likeCountResponse)
        }
        // praisedSenders is the last index, 22. Adding an element means extending the descriptor,
        // both arrays, the masks and this sequence together.
        if (output.shouldEncodeElementDefault(serialDesc, 22) || value.praisedSenders != null) {
            output.encodeNullableSerializableElement(serialDesc, 22, serializers[22] as SerializationStrategy<List<SenderItemResponse>>, value.praisedSenders)
        }
    }
}
