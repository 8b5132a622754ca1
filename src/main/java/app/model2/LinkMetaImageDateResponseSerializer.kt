/*
 * Reads and writes LinkMetaImageDateResponse, whose single element is an optional, nullable url,
 * for any kotlinx.serialization format. A missing url decodes to null, and a null url is left out
 * on encode unless the format asks for defaults, so absent and null input yield the same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object LinkMetaImageDateResponseSerializer : GeneratedSerializer<LinkMetaImageDateResponse> {
    /**
     * One element at index 0, marked optional, so input without url is accepted.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.LinkMetaImageDateResponse", this, 1).apply {
        addElement("url", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable
        )
    }

    /**
     * url starts at null, is filled by whichever decoding mode the decoder picks, and the object
     * is built only after endStructure.
     */
    override fun deserialize(decoder: Decoder): LinkMetaImageDateResponse {
        val dec = decoder.beginStructure(descriptor)
        var url: String? = null
        if (dec.decodeSequentially()) {
            url = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, url)
        } else while (true) {
            // Keyed mode: loop over reported indexes until DECODE_DONE; any index other than 0
            // throws UnknownFieldException.
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    url = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, url)
                }

                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        return LinkMetaImageDateResponse(url)
    }

    override fun serialize(encoder: Encoder, value: LinkMetaImageDateResponse) {
        val output = encoder.beginStructure(descriptor)
        // A null url is skipped unless the format encodes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.url != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.url)
        }
        output.endStructure(descriptor)
    }
}
