@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.WidgetMediaFileResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.KSerializer

object WidgetMediaFileResponseSerializer : GeneratedSerializer<WidgetMediaFileResponse> {
    /**
     * Seven elements; only description (index 4) may be missing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WidgetMediaFileResponse", this, 7).apply {
        addElement("name", isOptional = false)
        addElement("id", isOptional = false)
        addElement("senderId", isOptional = false)
        addElement("contentType", isOptional = false)
        addElement("description", isOptional = true)
        addElement("preview", isOptional = false)
        addElement("sortOrderId", isOptional = false)
    }

    /**
     * Primitive serializers need no lazy lookup because they are stateless objects; the order must
     * match the descriptor indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer.nullable, BooleanSerializer, IntSerializer)

    override fun deserialize(decoder: Decoder): WidgetMediaFileResponse {
        var name: String? = null
        var id: String? = null
        var senderId: String? = null
        var contentType: String? = null
        var description: String? = null
        // false and 0 are placeholders only; the mask, not these values, records whether preview
        // and sortOrderId were present.
        var preview = false
        var sortOrderId = 0
        // Bit i is set once element i has been read.
        var seenFields: Int = 0
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        // Sequential decoding reads every element in index order; 127 is 2^7 - 1, covering bits 0
        // to 6.
        if (compositeDecoder.decodeSequentially()) {
            name = compositeDecoder.decodeStringElement(serialDescriptor, 0)
            id = compositeDecoder.decodeStringElement(serialDescriptor, 1)
            senderId = compositeDecoder.decodeStringElement(serialDescriptor, 2)
            contentType = compositeDecoder.decodeStringElement(serialDescriptor, 3)
            description = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer, null)
            preview = compositeDecoder.decodeBooleanElement(serialDescriptor, 5)
            sortOrderId = compositeDecoder.decodeIntElement(serialDescriptor, 6)
            seenFields = 127
        } else {
            while(true) {
                // Keyed decoding: each index sets its bit before the value is read, and a repeated
                // key keeps the last value.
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
                                            // Indices outside 0..6 are rejected instead of
                                            // skipped.
                                            throw UnknownFieldException(index)
                                        }
                                        seenFields = seenFields or 64
                                        sortOrderId = compositeDecoder.decodeIntElement(serialDescriptor, 6)
                                    } else {
                                        seenFields = seenFields or 32
                                        preview = compositeDecoder.decodeBooleanElement(serialDescriptor, 5)
                                    }
                                } else {
                                    seenFields = seenFields or 16
                                    description = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer, description)
                                }
                            } else {
                                seenFields = seenFields or 8
                                contentType = compositeDecoder.decodeStringElement(serialDescriptor, 3)
                            }
                        } else {
                            seenFields = seenFields or 4
                            senderId = compositeDecoder.decodeStringElement(serialDescriptor, 2)
                        }
                    } else {
                        seenFields = seenFields or 2
                        id = compositeDecoder.decodeStringElement(serialDescriptor, 1)
                    }
                } else {
                    seenFields = seenFields or 1
                    name = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // The constructor checks the mask: any of bits 0-3, 5 or 6 missing fails decoding, and a
        // missing bit 4 gives description its default.
        return WidgetMediaFileResponse(seenFields, name, id, senderId, contentType, description, preview, sortOrderId, null)
    }

    override fun serialize(encoder: Encoder, value: WidgetMediaFileResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        WidgetMediaFileResponse.`write$Self`(value, compositeEncoder, this.descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
