/*
 * Reads and writes ExternalFileMetaDataResponse with kotlinx.serialization. Its single optional
 * element, webViewLink, is a nullable string. deserialize tracks the element in a bitmask and
 * falls back to null when it is absent. serialize uses writeSelf, which leaves webViewLink out
 * when it is null unless the encoder is set to encode defaults, so the write and read paths agree
 * on absence meaning null.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.ExternalFileMetaDataResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object ExternalFileMetaDataResponseSerializer : GeneratedSerializer<ExternalFileMetaDataResponse> {
    /**
     * Making the serializer nullable lets webViewLink decode from an explicit null as well as from
     * a string.
     */
    override fun childSerializers() = arrayOf<KSerializer<*>>(String.serializer().nullable)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ExternalFileMetaDataResponse {
        var seenFields = 0
        var webViewLink: String? = null
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        // Formats without guaranteed order loop over element indexes until -1, and any index other
        // than 0 throws UnknownFieldException.
        if (!input.decodeSequentially()) {
            var decoding = true
            while (decoding) {
                val index = input.decodeElementIndex(descriptor)
                if (index == -1) break
                when (index) {
                    0 -> {
                        webViewLink = input.decodeNullableSerializableElement(
                            descriptor, 0,
                            String.serializer(), webViewLink
                        )
                        // For example, input with webViewLink "x" sets seenFields to 1 and keeps
                        // "x", while an empty object leaves it at 0 and the response gets null.
                        seenFields = seenFields or 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        } else {
            // Sequential decoding reads element 0 directly and marks it seen.
            webViewLink = input.decodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                null
            )
            seenFields = 1
        }
        input.endStructure(descriptor)
        return ExternalFileMetaDataResponse(
            webViewLink = if (seenFields and 1 != 0) webViewLink else null,
        )
    }

    override fun serialize(encoder: Encoder, value: ExternalFileMetaDataResponse) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ExternalFileMetaDataResponse") {
            // The element is optional, matching both the null fallback in deserialize and the
            // skipped null in writeSelf.
            element("webViewLink", childSerializers()[0].descriptor, isOptional = true)
        } }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: ExternalFileMetaDataResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // A null link is written only when shouldEncodeElementDefault returns true; a non-null
        // link is always written.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.webViewLink != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String>, value.webViewLink)
        }
    }
}
