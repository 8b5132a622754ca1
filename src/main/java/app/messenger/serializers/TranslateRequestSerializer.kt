/*
 * Converts TranslateRequest to and from a three-element structure: targetLanguage and text are
 * required strings at indices 0 and 1, and textType is an optional, nullable string at index 2.
 * deserialize marks each decoded index in a bit mask, checks the required bits and treats a
 * missing textType as null. writeSelf mirrors this by omitting textType when it is null, unless
 * the format requests defaults. The descriptor, childSerializers, the decode branches and
 * writeSelf must all keep the same index order.
 */
package app.messenger.serializers

import com.quaranix.messenger.android.io.model.send.TranslateRequest
import kotlinx.serialization.KSerializer
import app.serializers.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object TranslateRequestSerializer : GeneratedSerializer<TranslateRequest> {
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.send.TranslateRequest") {
            element("targetLanguage", childSerializers()[0].descriptor, isOptional = false)
            element("text", childSerializers()[1].descriptor, isOptional = false)
            element("textType", childSerializers()[2].descriptor, isOptional = true)
        } }


    /**
     * Index 2 is wrapped with nullable so that textType can carry an explicit null in both
     * directions.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer().nullable
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TranslateRequest {
        val input = decoder.beginStructure(descriptor)
        var targetLanguage: String? = null
        var text: String? = null
        var textType: String? = null
        // Bit mask of the elements that were decoded
        var seenItems0 = 0

        // In sequential mode all three elements come in order, so bits 0 to 2 are set at once
        // (0x07).
        if (input.decodeSequentially()) {
            targetLanguage = input.decodeStringElement(descriptor, 0)
            text = input.decodeStringElement(descriptor, 1)
            textType = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            seenItems0 = 0x00000007
        } else {
            var loopContinue = true
            while (loopContinue) {
                // Otherwise elements arrive by index, in any order, until DECODE_DONE. The last
                // value wins for a repeated key, and an unknown index throws
                // UnknownFieldException.
                val it = input.decodeElementIndex(descriptor)
                when (it) {
                    CompositeDecoder.DECODE_DONE -> loopContinue = false

                    0 -> {
                        targetLanguage = input.decodeStringElement(descriptor, it)
                        seenItems0 = seenItems0 or 0x00000001
                    }

                    1 -> {
                        text = input.decodeStringElement(descriptor, it)
                        seenItems0 = seenItems0 or 0x00000002
                    }

                    2 -> {
                        textType = input.decodeNullableSerializableElement(descriptor, it, String.serializer(), textType)
                        seenItems0 = seenItems0 or 0x00000004
                    }

                    else -> throw UnknownFieldException(it)
                }
            }
        }
        input.endStructure(descriptor)
        // Mask 3 (binary 011) requires targetLanguage and text. textType's bit 4 is left out, so a
        // request holding only the two required fields (seenItems0 = 3) passes.
        throwMissingFieldException(seenItems0, 3, descriptor)
        return TranslateRequest(
            targetLanguage = targetLanguage as String,
            text = text as String,
            textType = if (seenItems0 and 4 != 0) textType else null,
        )
    }

    override fun serialize(encoder: Encoder, value: TranslateRequest) {
        val output = encoder.beginStructure(descriptor)
        writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: TranslateRequest, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.targetLanguage)
        output.encodeStringElement(serialDesc, 1, value.text)
        // textType is written when it is non-null. When it is null, it is written only if
        // shouldEncodeElementDefault returns true for index 2; otherwise the key is dropped, which
        // decodes back to null.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.textType != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String>, value.textType)
        }
    }
}
