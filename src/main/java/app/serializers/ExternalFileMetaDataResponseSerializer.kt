package app.serializers

import com.quaranix.messenger.android.io.model.receive.ExternalFileMetaDataResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for a single nullable field at index 0, webViewLink, marked optional in the
 * descriptor.
 */
object ExternalFileMetaDataResponseSerializer : GeneratedSerializer<ExternalFileMetaDataResponse> {
    override fun childSerializers() = arrayOf<KSerializer<*>>(String.serializer().nullable)

    override fun deserialize(decoder: Decoder): ExternalFileMetaDataResponse {
        // Bit 0 records whether webViewLink was present; the constructor uses this mask to decide
        // whether to apply its default.
        var seenFields = 0
        var webViewLink: String? = null
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        // Formats that cannot promise field order take the indexed loop; sequential formats read
        // index 0 directly.
        if (!input.decodeSequentially()) {
            var decoding = true
            while (decoding) {
                val index = input.decodeElementIndex(descriptor)
                // -1 is the end-of-structure marker returned by decodeElementIndex.
                if (index == -1) break
                when (index) {
                    0 -> {
                        webViewLink = input.decodeNullableSerializableElement(
                            descriptor, 0,
                            String.serializer(), webViewLink
                        )
                        seenFields = seenFields or 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        } else {
            webViewLink = input.decodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                null
            )
            // Sequential decoding always supplies every element, so the mask is set
            // unconditionally.
            seenFields = 1
        }
        input.endStructure(descriptor)
        // The trailing null fills the serialization-constructor marker argument.
        return ExternalFileMetaDataResponse(seenFields, webViewLink, null)
    }

    override fun serialize(encoder: Encoder, value: ExternalFileMetaDataResponse) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        ExternalFileMetaDataResponse.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ExternalFileMetaDataResponse", this, 1).apply {
            addElement("webViewLink", true)
        }
}
