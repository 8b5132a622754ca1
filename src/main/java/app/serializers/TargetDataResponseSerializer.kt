/*
 * Converts TargetDataResponse to and from kotlinx.serialization formats as a ten-element
 * structure: nine required elements and a trailing optional remoteReference string. serialize
 * opens a structure and hands each element to writeSelf in index order. deserialize reads the
 * elements either sequentially or by index and sets one bit per element. It then checks that the
 * nine required bits are present before it casts the collected values into the constructor. author
 * and data go through SenderItemResponseSerializer and TimelineDataSerializer directly, while the
 * lists and itemType use serializers looked up by type on first access. Index numbers, mask bits
 * and descriptor order must agree across serialize, deserialize and the descriptor.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import app.model2.TimelineData
import app.model2.TimelineDataSerializer
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.TargetDataResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import java.util.UUID
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import com.quaranix.messenger.android.io.model.receive.AttachmentResponse
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

object TargetDataResponseSerializer : GeneratedSerializer<TargetDataResponse> {
    /**
     * The type-based lookups are deferred until first access. Entries 4 to 8 supply the list and
     * itemType serializers used by childSerializers and deserialize, so their positions must match
     * the element indices.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<Long>() },
        lazy { serializer<SenderItemResponse>() },
        lazy { serializer<TimelineData>() },
        lazy { serializer<List<SenderItemResponse>>() },
        lazy { serializer<TimelineItemType>() },
        lazy { serializer<List<AttachmentResponse>>() },
        lazy { serializer<List<LinkPreviewResponse>>() },
        lazy { serializer<List<VideoPreviewResponse>>() },
        lazy { serializer<String>() },
    )

    /**
     * The descriptor brackets the elements that writeSelf emits, so the result is a single
     * structure.
     */
    override fun serialize(encoder: Encoder, value: TargetDataResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, this.descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Built once, lazily. recipients, attachments, linkPreviews and videoPreviews are marked not
     * optional but have nullable serializers, so they must be present in input yet may carry null.
     * Only remoteReference may be absent.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TargetDataResponse") {
        element("id", childSerializers()[0].descriptor, isOptional = false)
        element("created", childSerializers()[1].descriptor, isOptional = false)
        element("author", childSerializers()[2].descriptor, isOptional = false)
        element("data", childSerializers()[3].descriptor, isOptional = false)
        element("recipients", childSerializers()[4].descriptor, isOptional = false)
        element("itemType", childSerializers()[5].descriptor, isOptional = false)
        element("attachments", childSerializers()[6].descriptor, isOptional = false)
        element("linkPreviews", childSerializers()[7].descriptor, isOptional = false)
        element("videoPreviews", childSerializers()[8].descriptor, isOptional = false)
        element("remoteReference", childSerializers()[9].descriptor, isOptional = true)
    } }

    /**
     * Index i here serves element i of the descriptor and of writeSelf. The list serializers are
     * cast to KSerializer<Any> so that nullable can wrap them, which lets null lists be written
     * and read.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), Long.serializer(), SenderItemResponseSerializer, TimelineDataSerializer, (modelChildSerializers[4].value as KSerializer<Any>).nullable, modelChildSerializers[5].value, (modelChildSerializers[6].value as KSerializer<Any>).nullable, (modelChildSerializers[7].value as KSerializer<Any>).nullable, (modelChildSerializers[8].value as KSerializer<Any>).nullable, String.serializer().nullable)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TargetDataResponse {
        var id: String? = null
        // created is a primitive Long, so it starts at 0 and is read with decodeLongElement. The
        // missing-field check keeps that starting 0 out of the result when the element is absent.
        var created = 0L
        var author: Any? = null
        var data: Any? = null
        var recipients: Any? = null
        var itemType: Any? = null
        var attachments: Any? = null
        var linkPreviews: Any? = null
        var videoPreviews: Any? = null
        var remoteReference: String? = null
        // Bit i is set once element i has been read.
        var seenFields: Int = 0
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        val lazySerializers = modelChildSerializers
        // In sequential mode all ten elements are read in order, so seenFields becomes 1023, the
        // ten low bits.
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeStringElement(serialDescriptor, 0)
            created = compositeDecoder.decodeLongElement(serialDescriptor, 1)
            author = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, SenderItemResponseSerializer, null)
            data = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, TimelineDataSerializer, null)
            recipients = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, lazySerializers[4].value, null)
            itemType = compositeDecoder.decodeSerializableElement(serialDescriptor, 5, lazySerializers[5].value, null)
            attachments = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, lazySerializers[6].value, null)
            linkPreviews = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, lazySerializers[7].value, null)
            videoPreviews = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, lazySerializers[8].value, null)
            remoteReference = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, String.serializer(), null)
            seenFields = 1023
        } else {
            // In indexed mode, elements may arrive in any order until -1. Element i sets bit value
            // 2 to the power i, so itemType at index 5 sets 32. Object elements pass their earlier
            // value as the previous value when they repeat, while id and created are simply
            // overwritten.
            while(true) {
                val index = compositeDecoder.decodeElementIndex(serialDescriptor)
                if(index == -1) {
                    break
                }
                if(index != 0) {
                    if(index != 1) {
                        if(index != 2) {
                            if(index != 3) {
                                if(index != 4) {
                                    if(index != 5) {
                                        if(index != 6) {
                                            if(index != 7) {
                                                if(index != 8) {
                                                    if(index != 9) {
                                                        // Any index past 9 does not belong to this
                                                        // structure.
                                                        throw UnknownFieldException(index)
                                                    }
                                                    seenFields = seenFields or 512
                                                    remoteReference = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, String.serializer(), remoteReference)
                                                } else {
                                                    seenFields = seenFields or 256
                                                    videoPreviews = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, lazySerializers[8].value, videoPreviews)
                                                }
                                            } else {
                                                seenFields = seenFields or 128
                                                linkPreviews = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, lazySerializers[7].value, linkPreviews)
                                            }
                                        } else {
                                            seenFields = seenFields or 64
                                            attachments = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, lazySerializers[6].value, attachments)
                                        }
                                    } else {
                                        seenFields = seenFields or 32
                                        itemType = compositeDecoder.decodeSerializableElement(serialDescriptor, 5, lazySerializers[5].value, itemType)
                                    }
                                } else {
                                    seenFields = seenFields or 16
                                    recipients = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, lazySerializers[4].value, recipients)
                                }
                            } else {
                                seenFields = seenFields or 8
                                data = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, TimelineDataSerializer, data)
                            }
                        } else {
                            seenFields = seenFields or 4
                            author = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, SenderItemResponseSerializer, author)
                        }
                    } else {
                        seenFields = seenFields or 2
                        created = compositeDecoder.decodeLongElement(serialDescriptor, 1)
                    }
                } else {
                    seenFields = seenFields or 1
                    id = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // 511 is bits 0 to 8, so every element except remoteReference must have been seen. author
        // at index 2 contributes 4, so without it seenFields reaches at most 1019, which fails the
        // check and throws MissingFieldException.
        throwMissingFieldException(seenFields, 511, descriptor)
        // Because the check passed, the non-null casts for author, data and itemType apply to
        // values that were actually decoded. The four lists keep nullable casts because null is a
        // valid decoded value for them. An absent remoteReference becomes the empty string.
        return TargetDataResponse(
            id = id as String,
            created = created,
            author = (author as SenderItemResponse?) as SenderItemResponse,
            data = (data as TimelineData?) as TimelineData,
            recipients = recipients as List<SenderItemResponse>?,
            itemType = (itemType as TimelineItemType?) as TimelineItemType,
            attachments = attachments as List<AttachmentResponse>?,
            linkPreviews = linkPreviews as List<LinkPreviewResponse>?,
            videoPreviews = videoPreviews as List<VideoPreviewResponse>?,
            remoteReference = if (seenFields and 512 != 0) remoteReference else "",
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: TargetDataResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // Elements 0 to 8 are always written, and the nullable lists are written even when they
        // are null.
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeLongElement(serialDesc, 1, value.created)
        output.encodeSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<SenderItemResponse>, value.author)
        output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<TimelineData>, value.data)
        output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<List<SenderItemResponse>>, value.recipients)
        output.encodeSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<TimelineItemType>, value.itemType)
        output.encodeNullableSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<List<AttachmentResponse>>, value.attachments)
        output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<List<LinkPreviewResponse>>, value.linkPreviews)
        output.encodeNullableSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<List<VideoPreviewResponse>>, value.videoPreviews)
        // remoteReference is omitted when it equals the empty string unless the encoder asks for
        // defaults. deserialize restores the empty string when the element is absent, so that
        // value round-trips. A null remoteReference is not equal to the empty string, so it is
        // written.
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.remoteReference != "") {
            output.encodeNullableSerializableElement(serialDesc, 9, serializers[9] as SerializationStrategy<String>, value.remoteReference)
        }
    }
}
