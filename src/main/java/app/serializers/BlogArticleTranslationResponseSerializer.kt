/*
 * Converts a response holding one required string, languageKey, to and from any
 * kotlinx.serialization format as a one-element structure. serialize opens the structure, lets
 * writeSelf write element 0 and then closes it. deserialize reads element 0 either in fixed order
 * or by the index the format reports, then uses a bit mask to check that the element was present
 * before building the object.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.BlogArticleTranslationResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object BlogArticleTranslationResponseSerializer :
    GeneratedSerializer<BlogArticleTranslationResponse> {

    /**
     * Built on first access. Element 0 takes its descriptor from childSerializers()[0], so its
     * index must match the order of that array and the indices used by writeSelf and deserialize.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.BlogArticleTranslationResponse") {
            element("languageKey", childSerializers()[0].descriptor, isOptional = false)
        } }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer())

    override fun serialize(encoder: Encoder, value: BlogArticleTranslationResponse) {
        val encoder = encoder.beginStructure(descriptor)
        writeSelf(value, encoder, descriptor)
        encoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): BlogArticleTranslationResponse {
        val dec = decoder.beginStructure(descriptor)
        // Bit 0 marks languageKey as read; sequential mode always decodes the element, so the mask
        // starts set.
        var seenMask = 1
        var languageKey: String? = null
        if (dec.decodeSequentially()) {
            languageKey = dec.decodeStringElement(descriptor, 0)
        } else {
            var reading = true
            // The indexed loop starts with nothing seen, so input without languageKey leaves the
            // mask at 0 and the check below throws.
            seenMask = 0
            while (reading) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        languageKey = dec.decodeStringElement(descriptor, 0)
                        seenMask = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        throwMissingFieldException(seenMask, 1, descriptor)
        return BlogArticleTranslationResponse(
            languageKey = languageKey as String,
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: BlogArticleTranslationResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.languageKey)
    }
}
