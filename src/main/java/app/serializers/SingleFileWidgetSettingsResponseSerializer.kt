/*
 * Converts SingleFileWidgetSettingsResponse to and from kotlinx.serialization formats as a
 * structure of eight elements. These are five optional nullable booleans, two required strings
 * (_fileId and _senderId) and an optional nullable title. Element index, position in
 * childSerializers and presence bit (1 shl index) all line up, so reordering one of them means
 * reordering all three. deserialize records which keys it saw in an 8-bit mask, rejects input that
 * lacks either required string, and builds the object with null for every absent optional.
 * serialize wraps writeSelf in beginStructure/endStructure, and writeSelf leaves out null
 * optionals unless the format wants defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.SingleFileWidgetSettingsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

object SingleFileWidgetSettingsResponseSerializer :
    GeneratedSerializer<SingleFileWidgetSettingsResponse> {
    /**
     * Each element call builds a new child array through childSerializers and takes its descriptor
     * by index. The first argument of each call is the key that appears in encoded output.
     */
    override val descriptor: SerialDescriptor by lazy {
        val descriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SingleFileWidgetSettingsResponse") {
            element("_hideMobile", childSerializers()[0].descriptor, isOptional = true)
            element("_hideDate", childSerializers()[1].descriptor, isOptional = true)
            element("_hideSender", childSerializers()[2].descriptor, isOptional = true)
            element("_hidePreview", childSerializers()[3].descriptor, isOptional = true)
            element("_hideDownload", childSerializers()[4].descriptor, isOptional = true)
            // _fileId and _senderId are non-optional, so a decode that lacks either one fails in
            // throwMissingFieldException below.
            element("_fileId", childSerializers()[5].descriptor, isOptional = false)
            element("_senderId", childSerializers()[6].descriptor, isOptional = false)
            element("title", childSerializers()[7].descriptor, isOptional = true)
        }
        descriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Indices 5 and 6 are plain String serializers with no nullable wrapper, which matches the
        // non-null encodeStringElement and decodeStringElement calls used for them.
        return arrayOf(Boolean.serializer().nullable, Boolean.serializer().nullable, Boolean.serializer().nullable, Boolean.serializer().nullable, Boolean.serializer().nullable, String.serializer(), String.serializer(), String.serializer().nullable)
    }

    @Suppress("UNCHECKED_CAST")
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
        // In sequential mode every element is assumed to be present and in index order, so all
        // eight are read back to back with no previous values.
        if (compositeDecoder.decodeSequentially()) {
            hideMobile = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), null)
            hideDate = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), null)
            hideSender = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), null)
            hidePreview = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), null)
            hideDownload = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), null)
            fileId = compositeDecoder.decodeStringElement(descriptor, 5)
            senderId = compositeDecoder.decodeStringElement(descriptor, 6)
            title = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, String.serializer(), null)
            // 255 sets all eight bits (1 through 128), marking every element as present so that
            // the required-field check passes.
            bitmask1 = 255
        } else {
            var exit = false
            while (!exit) {
                // Keyed input may present elements in any order or skip them. Each branch stores
                // the value and ORs in that element's bit, until -1 ends the loop.
                val block = compositeDecoder.decodeElementIndex(descriptor)
                when (block) {
                    -1 -> exit = true
                    0 -> {
                        hideMobile = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), hideMobile)
                        bitmask1 = bitmask1 or 1
                    }
                    1 -> {
                        hideDate = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), hideDate)
                        bitmask1 = bitmask1 or 2
                    }
                    2 -> {
                        hideSender = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), hideSender)
                        bitmask1 = bitmask1 or 4
                    }
                    3 -> {
                        hidePreview = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), hidePreview)
                        bitmask1 = bitmask1 or 8
                    }
                    4 -> {
                        hideDownload = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), hideDownload)
                        bitmask1 = bitmask1 or 16
                    }
                    5 -> {
                        // The string is decoded as non-null, so a JSON null here fails inside the
                        // decoder instead of reaching the constructor.
                        fileId = compositeDecoder.decodeStringElement(descriptor, 5)
                        bitmask1 = bitmask1 or 32
                    }
                    6 -> {
                        senderId = compositeDecoder.decodeStringElement(descriptor, 6)
                        bitmask1 = bitmask1 or 64
                    }
                    7 -> {
                        title = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, String.serializer(), title)
                        bitmask1 = bitmask1 or 128
                    }
                    else -> throw UnknownFieldException(block)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // 96 is 32 + 64, the bits for _fileId and _senderId. If either bit is clear, the call
        // throws MissingFieldException naming the absent keys. For example, input holding only
        // _fileId and title leaves mask 32 + 128 = 160, so _senderId is reported.
        throwMissingFieldException(bitmask1, 96, descriptor)
        // The casts to String on fileId and senderId cannot fail, because the check above
        // guarantees both were decoded. Each optional with a clear bit becomes null.
        return SingleFileWidgetSettingsResponse(
            _hideMobile = if (bitmask1 and 1 != 0) hideMobile else null,
            _hideDate = if (bitmask1 and 2 != 0) hideDate else null,
            _hideSender = if (bitmask1 and 4 != 0) hideSender else null,
            _hidePreview = if (bitmask1 and 8 != 0) hidePreview else null,
            _hideDownload = if (bitmask1 and 16 != 0) hideDownload else null,
            _fileId = fileId as String,
            _senderId = senderId as String,
            title = if (bitmask1 and 128 != 0) title else null,
        )
    }

    override fun serialize(encoder: Encoder, value: SingleFileWidgetSettingsResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: SingleFileWidgetSettingsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Each nullable flag is written when it has a value, or when the format asks for defaults
        // even though the value is null.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value._hideMobile != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Boolean>, value._hideMobile)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value._hideDate != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<Boolean>, value._hideDate)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value._hideSender != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<Boolean>, value._hideSender)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value._hidePreview != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<Boolean>, value._hidePreview)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value._hideDownload != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<Boolean>, value._hideDownload)
        }
        // The two required strings are written unconditionally, so encoded output always contains
        // _fileId and _senderId.
        output.encodeStringElement(serialDesc, 5, value._fileId)
        output.encodeStringElement(serialDesc, 6, value._senderId)
        // The title follows the same rule as the flags: it is left out when null unless defaults
        // are being encoded.
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.title != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<String>, value.title)
        }
    }
}
