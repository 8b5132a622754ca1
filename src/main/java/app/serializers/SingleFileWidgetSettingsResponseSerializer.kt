@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.SingleFileWidgetSettingsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for SingleFileWidgetSettingsResponse. Element indices 0..7 are shared by the
 * descriptor, childSerializers and both decode branches, so all four must change together.
 */
object SingleFileWidgetSettingsResponseSerializer :
    GeneratedSerializer<SingleFileWidgetSettingsResponse> {
    /**
     * Built lazily on first use. The element order here fixes each field's index and its bit in
     * the presence mask.
     */
    override val descriptor: SerialDescriptor by lazy {
        val descriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SingleFileWidgetSettingsResponse", this, 8)
        descriptor.addElement("_hideMobile", isOptional = true)
        descriptor.addElement("_hideDate", isOptional = true)
        descriptor.addElement("_hideSender", isOptional = true)
        descriptor.addElement("_hidePreview", isOptional = true)
        descriptor.addElement("_hideDownload", isOptional = true)
        // _fileId and _senderId are required. The constructor receiving the mask is what can
        // reject input that lacks them.
        descriptor.addElement("_fileId", isOptional = false)
        descriptor.addElement("_senderId", isOptional = false)
        descriptor.addElement("title", isOptional = true)
        descriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One serializer per descriptor element, in the same order. The five flags and title are
        // nullable; the two ids are plain strings.
        return arrayOf(BooleanSerializer.nullable, BooleanSerializer.nullable, BooleanSerializer.nullable, BooleanSerializer.nullable, BooleanSerializer.nullable, StringSerializer, StringSerializer, StringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): SingleFileWidgetSettingsResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // One bit per element that was present in the input
        var bitmask1 = 0
        var hideMobile: Boolean? = null
        var hideDate: Boolean? = null
        var hideSender: Boolean? = null
        var hidePreview: Boolean? = null
        var hideDownload: Boolean? = null
        var fileId: String? = null
        var senderId: String? = null
        var title: String? = null
        // In sequential mode the decoder supplies every element in index order, so no index lookup
        // is needed.
        if (compositeDecoder.decodeSequentially()) {
            hideMobile = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, null)
            hideDate = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer, null)
            hideSender = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer, null)
            hidePreview = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, null)
            hideDownload = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer, null)
            fileId = compositeDecoder.decodeStringElement(descriptor, 5)
            senderId = compositeDecoder.decodeStringElement(descriptor, 6)
            title = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer, null)
            // 255 is 0b11111111, one set bit for each of the eight elements, all of which were
            // read above.
            bitmask1 = 255
        } else {
            var exit = false
            while (!exit) {
                // Returns the next element index present in the input, or -1 once the structure is
                // exhausted.
                val block = compositeDecoder.decodeElementIndex(descriptor)
                when (block) {
                    -1 -> exit = true
                    0 -> {
                        // The previous value is passed in, so a repeated key is decoded with the
                        // earlier result available.
                        hideMobile = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, hideMobile)
                        bitmask1 = bitmask1 or 1
                    }
                    1 -> {
                        hideDate = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer, hideDate)
                        bitmask1 = bitmask1 or 2
                    }
                    2 -> {
                        hideSender = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer, hideSender)
                        bitmask1 = bitmask1 or 4
                    }
                    3 -> {
                        hidePreview = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, hidePreview)
                        bitmask1 = bitmask1 or 8
                    }
                    4 -> {
                        hideDownload = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer, hideDownload)
                        bitmask1 = bitmask1 or 16
                    }
                    5 -> {
                        fileId = compositeDecoder.decodeStringElement(descriptor, 5)
                        bitmask1 = bitmask1 or 32
                    }
                    6 -> {
                        senderId = compositeDecoder.decodeStringElement(descriptor, 6)
                        bitmask1 = bitmask1 or 64
                    }
                    7 -> {
                        title = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer, title)
                        bitmask1 = bitmask1 or 128
                    }
                    else -> throw UnknownFieldException(block)
                }
            }
        }
        // Must run after the last element so the decoder can finish the structure, such as
        // consuming a closing brace.
        compositeDecoder.endStructure(descriptor)
        // The mask tells the constructor which fields were actually read. Unset optional fields
        // keep their defaults instead of taking the null locals.
        return SingleFileWidgetSettingsResponse(bitmask1, hideMobile, hideDate, hideSender, hidePreview, hideDownload, fileId, senderId, title, null)
    }

    override fun serialize(encoder: Encoder, value: SingleFileWidgetSettingsResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Field writing is delegated to the model, which decides what to emit for each index.
        SingleFileWidgetSettingsResponse.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
