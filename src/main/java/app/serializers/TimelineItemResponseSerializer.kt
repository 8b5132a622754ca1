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
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Hand-written serializer in the shape kotlinx.serialization generates; element indices, bit
 * positions and constructor argument order must all stay in step with one another.
 */
@Suppress("UNCHECKED_CAST")
object TimelineItemResponseSerializer : GeneratedSerializer<TimelineItemResponse> {

    /**
     * Element order fixes the index each field decodes under and the bit it sets in the mask; the
     * boolean marks whether the field is optional and so may be absent from input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TimelineItemResponse", this, 23).also {
            it.addElement("id", false)
            it.addElement("author", false)
            it.addElement("recipients", true)
            it.addElement("typeName", false)
            it.addElement("itemType", false)
            it.addElement("created", true)
            it.addElement("modified", false)
            it.addElement("data", true)
            it.addElement("stickyExpiry", true)
            it.addElement("restricted", true)
            it.addElement("unread", true)
            it.addElement("parentPublic", true)
            it.addElement("remoteReference", true)
            it.addElement("reportThresholdExceeded", true)
            it.addElement("relevantShare", true)
            it.addElement("attachments", true)
            it.addElement("_permissions", true)
            it.addElement("subscriptionInfo", true)
            it.addElement("linkPreviews", true)
            it.addElement("videoPreviews", true)
            it.addElement("commentsResponse", true)
            it.addElement("likeCountResponse", true)
            it.addElement("praisedSenders", true)
        }

    /**
     * Position n here must be the serializer for element n; entries 2, 4, 15 and 18 to 22 come
     * from the model class's own lazy table so both sides share one instance.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer, SenderItemResponseSerializer, (TimelineItemResponse.`$childSerializers`[2].value as KSerializer<Any>).nullable, StringSerializer, TimelineItemResponse.`$childSerializers`[4].value, LongSerializer, LongSerializer, TimelineDataSerializer.nullable, LongSerializer.nullable, BooleanSerializer.nullable, BooleanSerializer.nullable, BooleanSerializer.nullable, StringSerializer.nullable, BooleanSerializer.nullable, RelevantShareResponseSerializer.nullable, (TimelineItemResponse.`$childSerializers`[15].value as KSerializer<Any>).nullable, PermissionsResponseSerializer.nullable, SubscriptionInfoResponseSerializer.nullable, (TimelineItemResponse.`$childSerializers`[18].value as KSerializer<Any>).nullable, (TimelineItemResponse.`$childSerializers`[19].value as KSerializer<Any>).nullable, (TimelineItemResponse.`$childSerializers`[20].value as KSerializer<Any>).nullable, LikeCountResponseSerializer, (TimelineItemResponse.`$childSerializers`[22].value as KSerializer<Any>).nullable
        )
    }

    /**
     * Required fields that are absent stay null or zero here; the model constructor receives the
     * mask and is what can react to which bits are missing.
     */
    override fun deserialize(decoder: Decoder): TimelineItemResponse {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = TimelineItemResponse.`$childSerializers`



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
        var commentsResponse: ContentResponse? = null
        var likeCountResponse: LikeCountResponse? = null
        var praisedSenders: List<*>? = null

        // bit n is set once element n has been read
        var bitMask: Int
        // Sequential mode is only offered by formats that promise every element in descriptor
        // order, so the index loop is skipped and all fields are read at once.
        if (composite.decodeSequentially()) {
            id = composite.decodeStringElement(descriptor, 0)
            author = composite.decodeSerializableElement(descriptor, 1, SenderItemResponseSerializer, null)
            recipients = composite.decodeNullableSerializableElement(descriptor, 2, childSerializers[2].value as DeserializationStrategy<List<*>?>, null)
            typeName = composite.decodeStringElement(descriptor, 3)
            itemType = composite.decodeSerializableElement(descriptor, 4, childSerializers[4].value as DeserializationStrategy<TimelineItemType>, null)
            created = composite.decodeLongElement(descriptor, 5)
            modified = composite.decodeLongElement(descriptor, 6)
            data = composite.decodeNullableSerializableElement(descriptor, 7, TimelineDataSerializer, null)
            stickyExpiry = composite.decodeNullableSerializableElement(descriptor, 8, LongSerializer, null)
            restricted = composite.decodeNullableSerializableElement(descriptor, 9, BooleanSerializer, null)
            unread = composite.decodeNullableSerializableElement(descriptor, 10, BooleanSerializer, null)
            parentPublic = composite.decodeNullableSerializableElement(descriptor, 11, BooleanSerializer, null)
            remoteReference = composite.decodeNullableSerializableElement(descriptor, 12, StringSerializer, null)
            reportThresholdExceeded = composite.decodeNullableSerializableElement(descriptor, 13, BooleanSerializer, null)
            relevantShare = composite.decodeNullableSerializableElement(descriptor, 14, RelevantShareResponseSerializer, null)
            attachments = composite.decodeNullableSerializableElement(descriptor, 15, childSerializers[15].value as DeserializationStrategy<List<*>?>, null)
            permissions = composite.decodeNullableSerializableElement(descriptor, 16, PermissionsResponseSerializer, null)
            subscriptionInfo = composite.decodeNullableSerializableElement(descriptor, 17, SubscriptionInfoResponseSerializer, null)
            linkPreviews = composite.decodeNullableSerializableElement(descriptor, 18, childSerializers[18].value as DeserializationStrategy<List<*>?>, null)
            videoPreviews = composite.decodeNullableSerializableElement(descriptor, 19, childSerializers[19].value as DeserializationStrategy<List<*>?>, null)
            commentsResponse = composite.decodeNullableSerializableElement(descriptor, 20, childSerializers[20].value as DeserializationStrategy<ContentResponse?>, null)
            likeCountResponse = composite.decodeSerializableElement(descriptor, 21, LikeCountResponseSerializer, null)
            praisedSenders = composite.decodeNullableSerializableElement(descriptor, 22, childSerializers[22].value as DeserializationStrategy<List<*>?>, null)
            // All 23 bits set, 2^23 - 1, because sequential input carries every element.
            bitMask = 8388607
        } else {
            // Bits are OR-ed in as elements arrive, so input order does not matter and a repeated
            // key only sets its bit again.
            bitMask = 0
            var complete = true
            var index = 0
            while (complete) {
                // The format returns -1 once the object is finished; any index outside 0 to 22
                // ends decoding with UnknownFieldException.
                index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> complete = false
                    0 -> {
                        id = composite.decodeStringElement(descriptor, 0)
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        // The previous value is passed as the old value so a repeated key can be
                        // merged into it by formats that support that, rather than always
                        // replaced.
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
                        // Primitive longs start at 0, so without bit 32 in the mask a read 0
                        // cannot be told from an absent field.
                        created = composite.decodeLongElement(descriptor, 5)
                        bitMask = bitMask or 32
                    }
                    6 -> {
                        modified = composite.decodeLongElement(descriptor, 6)
                        bitMask = bitMask or 64
                    }
                    7 -> {
                        data = composite.decodeNullableSerializableElement(descriptor, 7, TimelineDataSerializer, data)
                        bitMask = bitMask or 128
                    }
                    8 -> {
                        stickyExpiry = composite.decodeNullableSerializableElement(descriptor, 8, LongSerializer, stickyExpiry)
                        bitMask = bitMask or 256
                    }
                    9 -> {
                        restricted = composite.decodeNullableSerializableElement(descriptor, 9, BooleanSerializer, restricted)
                        bitMask = bitMask or 512
                    }
                    10 -> {
                        unread = composite.decodeNullableSerializableElement(descriptor, 10, BooleanSerializer, unread)
                        bitMask = bitMask or 1024
                    }
                    11 -> {
                        parentPublic = composite.decodeNullableSerializableElement(descriptor, 11, BooleanSerializer, parentPublic)
                        bitMask = bitMask or 2048
                    }
                    12 -> {
                        remoteReference = composite.decodeNullableSerializableElement(descriptor, 12, StringSerializer, remoteReference)
                        bitMask = bitMask or 4096
                    }
                    13 -> {
                        reportThresholdExceeded = composite.decodeNullableSerializableElement(descriptor, 13, BooleanSerializer, reportThresholdExceeded)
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
                        commentsResponse = composite.decodeNullableSerializableElement(descriptor, 20, childSerializers[20].value as DeserializationStrategy<ContentResponse?>, commentsResponse)
                        bitMask = bitMask or 1048576
                    }
                    21 -> {
                        // Decoded as non-nullable although declared optional; an explicit null in
                        // the input fails here instead of yielding null.
                        likeCountResponse = composite.decodeSerializableElement(descriptor, 21, LikeCountResponseSerializer, likeCountResponse)
                        bitMask = bitMask or 2097152
                    }
                    22 -> {
                        praisedSenders = composite.decodeNullableSerializableElement(descriptor, 22, childSerializers[22].value as DeserializationStrategy<List<*>?>, praisedSenders)
                        bitMask = bitMask or 4194304
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Must run after the loop so the format can consume the closing token and check trailing
        // input before the object is built.
        composite.endStructure(descriptor)
        // Argument order mirrors element order, mask first; the trailing null fills the
        // constructor's last parameter.
        return TimelineItemResponse(
            bitMask, id, author, recipients, typeName, itemType, created, modified, data, stickyExpiry, restricted, unread, parentPublic, remoteReference, reportThresholdExceeded, relevantShare, attachments, permissions, subscriptionInfo, linkPreviews, videoPreviews, commentsResponse, likeCountResponse, praisedSenders, null
        )
    }

    override fun serialize(encoder: Encoder, value: TimelineItemResponse) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // Field writing and skipping of default-valued optional fields are left to the model
        // class's own write routine.
        TimelineItemResponse.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
