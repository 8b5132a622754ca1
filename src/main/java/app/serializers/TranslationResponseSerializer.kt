/*
 * Converts TranslationResponse to and from a structured format through kotlinx.serialization, with
 * a required String "translation" at index 0 and an optional, nullable String "key" at index 1.
 * Decoding tracks both in a two-bit mask, rejects input that lacks "translation", and yields null
 * for an absent key. Encoding always writes the translation, and writes the key only when it is
 * non-null or when the output keeps defaults.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.TranslationResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

// Serializer for TranslationResponse; decoded elements are tracked in a bit mask handed to the constructor
@OptIn(InternalSerializationApi::class)
object TranslationResponseSerializer : GeneratedSerializer<TranslationResponse> {
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TranslationResponse") {
            // This element is required and not nullable, which is why index 0 in childSerializers
            // has no .nullable and why deserialize rejects input without it.
            element("translation", childSerializers()[0].descriptor, isOptional = false)
            element("key", childSerializers()[1].descriptor, isOptional = true)
        } }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer().nullable)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TranslationResponse {
        var seen = 0
        var local0: String? = null
        var local1: String? = null

        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                // decodeStringElement returns a non-null String, so a sequential read always fills
                // slot 0.
                local0 = decodeStringElement(descriptor, 0)
                local1 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                seen = 0x3
            } else {
                var decoding = true
                while (decoding) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> decoding = false
                        0 -> {
                            // A repeated "translation" key simply overwrites slot 0 with the later
                            // string.
                            local0 = decodeStringElement(descriptor, 0)
                            seen = seen or 0x1
                        }
                        1 -> {
                            local1 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
                            seen = seen or 0x2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Golden mask 1 marks index 0 as required. If bit 0 of seen is clear, this throws a
        // missing-field error; for example, seen = 0x2 (only "key" present) fails here. It must
        // run before the cast below, which would otherwise meet a null local0.
        throwMissingFieldException(seen, 1, descriptor)
        return TranslationResponse(
            translation = local0 as String,
            key = if (seen and 2 != 0) local1 else null,
        )
    }

    override fun serialize(encoder: Encoder, value: TranslationResponse) {
        encoder.encodeStructure(descriptor) {
            writeSelf(value, this, descriptor)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: TranslationResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Written unconditionally, because translation is non-null here and required on input.
        output.encodeStringElement(serialDesc, 0, value.translation)
        // key is skipped when null unless the output keeps defaults, and an absent key decodes
        // back to null.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.key != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.key)
        }
    }
}
