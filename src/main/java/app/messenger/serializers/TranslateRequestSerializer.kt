package app.messenger.serializers

import com.quaranix.messenger.android.io.model.send.TranslateRequest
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

/**
 * Serializer for TranslateRequest with three elements. "targetLanguage" and "text" are required
 * strings, and "textType" is optional and nullable.
 */
object TranslateRequestSerializer : GeneratedSerializer<TranslateRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.send.TranslateRequest", this, 3).apply {
            addElement("targetLanguage", false)
            addElement("text", false)
            addElement("textType", true)
        }


    /**
     * The order must match the descriptor. The third entry is nullable so that an explicit null
     * for "textType" can be decoded.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): TranslateRequest {
        val input = decoder.beginStructure(descriptor)
        var targetLanguage: String? = null
        var text: String? = null
        var textType: String? = null
        // Bit mask of the elements that were decoded
        var seenItems0 = 0

        if (input.decodeSequentially()) {
            targetLanguage = input.decodeStringElement(descriptor, 0)
            text = input.decodeStringElement(descriptor, 1)
            // textType goes through the nullable decoder because its value may be null even when
            // the key is present.
            textType = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            // All three elements are read in order: 1|2|4 = 0x07.
            seenItems0 = 0x00000007
        } else {
            var loopContinue = true
            while (loopContinue) {
                // Here elements may arrive in any order, and each case sets its own bit. For
                // example, text and then targetLanguage gives 0x02 and then 0x03.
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
                        textType = input.decodeNullableSerializableElement(descriptor, it, StringSerializer, textType)
                        seenItems0 = seenItems0 or 0x00000004
                    }

                    else -> throw UnknownFieldException(it)
                }
            }
        }
        input.endStructure(descriptor)
        // A missing textType leaves bit 2 clear, while an explicit null sets it. Both end with
        // textType null, and the mask is passed along with the values.
        return TranslateRequest(
            seenItems0,
            targetLanguage,
            text,
            textType,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: TranslateRequest) {
        val output = encoder.beginStructure(descriptor)
        TranslateRequest.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
