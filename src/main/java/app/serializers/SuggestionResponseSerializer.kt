/*
 * Serializes SuggestionResponse as a structure with a single optional, nullable text element.
 * deserialize records whether text appeared in one bit and substitutes null if it did not.
 * writeSelf omits text when it is null unless the format requests defaults. Since nothing is
 * required, any input whose only key is text, or which is empty, yields a SuggestionResponse.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.SuggestionResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object SuggestionResponseSerializer : GeneratedSerializer<SuggestionResponse> {

    /**
     * text is the sole element, at index 0, and is marked optional.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SuggestionResponse") {
            element("text", childSerializers()[0].descriptor, isOptional = true)
        } }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SuggestionResponse {
        var index: Int
        // Bit mask of the elements that were read, passed on to the model's deserialization constructor
        var seen = 0
        var text: String? = null

        val inputSequential = decoder.beginStructure(descriptor)

        // Sequential input carries text exactly once, so bit 0 is set without the loop.
        if (inputSequential.decodeSequentially()) {
            text = inputSequential.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            seen = 1
        } else {
            index = inputSequential.decodeElementIndex(descriptor)
            while (index != -1) {
                when (index) {
                    0   -> {
                        text = inputSequential.decodeNullableSerializableElement(descriptor, 0, String.serializer(), text)
                        // Repeated text keys overwrite the earlier value, passing it as the
                        // previous value, and leave the bit set.
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
                index = inputSequential.decodeElementIndex(descriptor)
            }
        }
        inputSequential.endStructure(descriptor)

        // An empty structure gives seen = 0, so text becomes null. A present null also stays null,
        // so both cases produce the same model.
        return SuggestionResponse(
            text = if (seen and 1 != 0) text else null,
        )
    }

    override fun serialize(encoder: Encoder, value: SuggestionResponse) {
        val outputComposite = encoder.beginStructure(descriptor)

        writeSelf(value, outputComposite, descriptor)

        outputComposite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: SuggestionResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // A null text equals the default and is skipped unless the format requests defaults. Any
        // non-null string is always written.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.text != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String>, value.text)
        }
    }
}
