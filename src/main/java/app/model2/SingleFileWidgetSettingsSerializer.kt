/*
 * Converts SingleFileWidgetSettings to and from a nine-element structure of display flags, file
 * and sender ids, an optional key and an optional title. deserialize collects the elements into
 * locals and sets one bit per element index. It checks the resulting mask against a required mask
 * and substitutes defaults only for key and title. serialize writes every non-optional element
 * unconditionally. It skips key or title when they equal their defaults, unless the encoder asks
 * for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SingleFileWidgetSettingsSerializer : GeneratedSerializer<SingleFileWidgetSettings> {
    /**
     * Only key (index 1) and title (index 8) are marked optional. The other seven elements,
     * hideMobile included, are required in the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.WidgetSettings.SingleFileWidgetSettings",
            this, 9).apply {
            addElement("hideMobile", false)
            addElement("key", true)
            addElement("hideDate", false)
            addElement("hideSender", false)
            addElement("hidePreview", false)
            addElement("hideDownload", false)
            addElement("fileId", false)
            addElement("senderId", false)
            addElement("title", true)
        }

    /**
     * The serializers follow descriptor order, and title alone is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(Boolean.serializer(),
            String.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): SingleFileWidgetSettings {
        val descriptor = descriptor
        var hideMobile: Boolean
        var key: String?
        var hideDate: Boolean
        var hideSender: Boolean
        var hidePreview: Boolean
        var hideDownload: Boolean
        var fileId: String?
        var senderId: String?
        var title: String?
        var seen: Int
        val input: CompositeDecoder = decoder.beginStructure(descriptor)

        // Sequential mode reads all nine elements in index order, so seen becomes 511, with the
        // nine low bits all set.
        if (input.decodeSequentially()) {
            hideMobile = input.decodeBooleanElement(descriptor, 0)
            key = input.decodeStringElement(descriptor, 1)
            hideDate = input.decodeBooleanElement(descriptor, 2)
            hideSender = input.decodeBooleanElement(descriptor, 3)
            hidePreview = input.decodeBooleanElement(descriptor, 4)
            hideDownload = input.decodeBooleanElement(descriptor, 5)
            fileId = input.decodeStringElement(descriptor, 6)
            senderId = input.decodeStringElement(descriptor, 7)
            title = input.decodeNullableSerializableElement(descriptor,
                8,
                String.serializer(),
                null)
            seen = 511
        } else {
            seen = 0
            // These starting values only fill the locals for keyed mode. hideMobile and the other
            // flags are passed to the constructor as read, without consulting seen, so this false
            // is not a chosen default. Only key and title fall back by their bits.
            hideMobile = false
            key = null
            hideDate = false
            hideSender = false
            hidePreview = false
            hideDownload = false
            fileId = null
            senderId = null
            title = null
            var decoding = true
            // In keyed mode element index i sets bit 2^i, from hideMobile at 1 up to title at 256.
            // -1 ends the loop, an unknown index raises UnknownFieldException, and a repeated
            // element overwrites the earlier one.
            while (decoding) {
                val index: Int = input.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> decoding = false
                    0 -> {
                        hideMobile = input.decodeBooleanElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        key = input.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        hideDate = input.decodeBooleanElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        hideSender = input.decodeBooleanElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        hidePreview = input.decodeBooleanElement(descriptor, 4)
                        seen = seen or 16
                    }
                    5 -> {
                        hideDownload = input.decodeBooleanElement(descriptor, 5)
                        seen = seen or 32
                    }
                    6 -> {
                        fileId = input.decodeStringElement(descriptor, 6)
                        seen = seen or 64
                    }
                    7 -> {
                        senderId = input.decodeStringElement(descriptor, 7)
                        seen = seen or 128
                    }
                    8 -> {
                        title = input.decodeNullableSerializableElement(descriptor,
                            8,
                            String.serializer(),
                            title)
                        seen = seen or 256
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // 253 is 255 minus 2: it holds every bit from 1 to 128 except key's, and title's 256 lies
        // outside it. For example, input with everything except key and title gives seen = 253,
        // which matches exactly. If senderId is also dropped, seen becomes 125 and bit 128 is
        // missing.
        throwMissingFieldException(seen, 253, descriptor)
        // key and title are the only fields that check their seen bits. They fall back to an empty
        // string and null.
        return SingleFileWidgetSettings(
            hideMobile = hideMobile,
            key = if (seen and 2 != 0) key as String else "",
            hideDate = hideDate,
            hideSender = hideSender,
            hidePreview = hidePreview,
            hideDownload = hideDownload,
            fileId = fileId as String,
            senderId = senderId as String,
            title = if (seen and 256 != 0) title else null,
        )
    }

    override fun serialize(encoder: Encoder, value: SingleFileWidgetSettings) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // The required elements are written in index order, without a default check.
        output.encodeBooleanElement(serialDesc, 0, value.hideMobile)
        // key and title are skipped when they equal their defaults (an empty string and null),
        // unless the encoder asks for defaults. So a default key and title add nothing to the
        // output.
        if (output.shouldEncodeElementDefault(serialDesc,
                1) || value.key != "") {
            output.encodeStringElement(serialDesc, 1, value.key)
        }
        output.encodeBooleanElement(serialDesc, 2, value.hideDate)
        output.encodeBooleanElement(serialDesc, 3, value.hideSender)
        output.encodeBooleanElement(serialDesc, 4, value.hidePreview)
        output.encodeBooleanElement(serialDesc, 5, value.hideDownload)
        output.encodeStringElement(serialDesc, 6, value.fileId)
        output.encodeStringElement(serialDesc, 7, value.senderId)
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.title != null) {
            output.encodeNullableSerializableElement(serialDesc,
                8,
                String.serializer(),
                value.title)
        }
        output.endStructure(serialDesc)
    }
}
