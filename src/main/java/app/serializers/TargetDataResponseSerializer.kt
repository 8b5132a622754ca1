@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import app.model2.TimelineData
import app.model2.TimelineDataSerializer
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.SentAttachmentResponse
import com.quaranix.messenger.android.io.model.receive.SentLinkPreviewResponse
import com.quaranix.messenger.android.io.model.receive.SentVideoPreviewResponse
import com.quaranix.messenger.android.io.model.receive.TargetDataResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import java.util.UUID
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Hand-written serializer in the shape the serialization plugin generates; element indices,
 * descriptor order, bit positions and constructor argument order must all agree.
 */
object TargetDataResponseSerializer : GeneratedSerializer<TargetDataResponse> {
    override fun serialize(encoder: Encoder, value: TargetDataResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The model's own write$Self decides per element what to emit, including whether the
        // optional remoteReference is skipped.
        TargetDataResponse.`write$Self`(value, compositeEncoder, this.descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * The element count of 10 must match the addElement calls below; each element's index is its
     * position in this list.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TargetDataResponse", this, 10).apply {
        addElement("id", false)
        addElement("created", false)
        addElement("author", false)
        addElement("data", false)
        addElement("recipients", false)
        addElement("itemType", false)
        addElement("attachments", false)
        addElement("linkPreviews", false)
        addElement("videoPreviews", false)
        // Only remoteReference may be absent from input; every other element is required, so its
        // bit must end up set or the model constructor rejects the value.
        addElement("remoteReference", isOptional = true)
    }

    /**
     * Serializer order must follow descriptor indices; entries 4 to 8 come from the model's lazily
     * built child serializers so that list and enum serializers are created once.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, LongSerializer, SenderItemResponseSerializer, TimelineDataSerializer, TargetDataResponse.`$childSerializers`[4].value.nullable, TargetDataResponse.`$childSerializers`[5].value, TargetDataResponse.`$childSerializers`[6].value.nullable, TargetDataResponse.`$childSerializers`[7].value.nullable, TargetDataResponse.`$childSerializers`[8].value.nullable, StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): TargetDataResponse {
        var id: String? = null
        // Zero is only a placeholder; if "created" never arrives, bit 1 stays clear and the
        // constructor reports it missing.
        var created = 0L
        // Held as Any? because the lazy child serializers are untyped; they are cast back when the
        // model is constructed.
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
        val lazySerializers = TargetDataResponse.`$childSerializers`
        // Sequential mode means the decoder delivers every element in index order, so all ten are
        // read without asking for indices and all bits are set.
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
            remoteReference = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer, null)
            // 1023 is 2^10 - 1, meaning bits 0 to 9 are all set, one per element.
            seenFields = 1023
        } else {
            while(true) {
                // A return of -1 means no more elements; indices can arrive in any order and may
                // repeat, and a repeat overwrites the earlier value.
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
                                                        // Any index outside 0..9 cannot be mapped onto a
                                                        // field, so decoding fails rather than silently
                                                        // ignoring it.
                                                        throw UnknownFieldException(index)
                                                    }
                                                    seenFields = seenFields or 512
                                                    // The previous value is passed back so a repeated
                                                    // element can be merged or replaced by the decoder.
                                                    remoteReference = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer, remoteReference)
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
        // seenFields tells the constructor which arguments were really read, so it can demand
        // required ones and apply defaults to a missing remoteReference; the final null is the
        // unused constructor marker.
        return TargetDataResponse(seenFields, id, created, author as SenderItemResponse?, data as TimelineData?, recipients as List<UUID?>?, itemType as TimelineItemType?, attachments as List<SentAttachmentResponse?>?, linkPreviews as List<SentLinkPreviewResponse?>?, videoPreviews as List<SentVideoPreviewResponse?>?, remoteReference, null)
    }
}
