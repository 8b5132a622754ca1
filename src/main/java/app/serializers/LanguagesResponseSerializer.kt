/*
 * Converts LanguagesResponse to and from kotlinx.serialization formats. language is the one
 * required element; the three flags and the display text are optional, with defaults false, false,
 * false and the empty string. writeSelf always writes language but drops each optional element
 * that equals its default unless the format asks for defaults. deserialize reads elements either
 * in order or by index, marks each in a five-bit mask, insists only on bit 0, and substitutes the
 * default for every optional element not seen. The defaults in writeSelf and in the final
 * constructor call must agree, or a value left out on write would come back different.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.LanguagesResponse
import kotlinx.serialization.KSerializer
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

@OptIn(InternalSerializationApi::class)
object LanguagesResponseSerializer : GeneratedSerializer<LanguagesResponse> {
    /**
     * Index order defines the mask bits used below: 0 language, 1 active, 2 defaultLanguage, 3
     * selected, 4 displayedLanguageText.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.LanguagesResponse") {
        element("language", childSerializers()[0].descriptor, isOptional = false)
        element("active", childSerializers()[1].descriptor, isOptional = true)
        element("defaultLanguage", childSerializers()[2].descriptor, isOptional = true)
        element("selected", childSerializers()[3].descriptor, isOptional = true)
        element("displayedLanguageText", childSerializers()[4].descriptor, isOptional = true)
    } }

    /**
     * Entries are not nullable. A missing optional element is handled by the mask, not by a null
     * value.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        String.serializer()
    )

    override fun serialize(encoder: Encoder, value: LanguagesResponse) {
        val output = encoder.beginStructure(descriptor)
            writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LanguagesResponse {
        val input = decoder.beginStructure(descriptor)
        var flag = 0
        var language: String? = null
        // These initial values are placeholders. The returned object takes them only when the
        // matching bit is set and otherwise uses the literal defaults below.
        var active = false
        var defaultLanguage = false
        var selected = false
        var displayedLanguageText: String? = null

        // Sequential mode assumes every element is present in descriptor order, so all five bits
        // end up set.
        if (input.decodeSequentially()) {
            language = input.decodeStringElement(descriptor, 0)

            flag = flag or 0x0001

            active = input.decodeBooleanElement(descriptor, 1)

            flag = flag or 0x0002

            defaultLanguage = input.decodeBooleanElement(descriptor, 2)

            flag = flag or 0x0004

            selected = input.decodeBooleanElement(descriptor, 3)

            flag = flag or 0x0008

            displayedLanguageText = input.decodeStringElement(descriptor, 4)

            flag = flag or 0x0010
        } else {
            // Indexed mode takes elements in any order and may skip optional ones. A repeated key
            // overwrites the earlier value and keeps its bit.
            loop@ while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }

                    0 -> {
                        language = input.decodeStringElement(descriptor, 0)


                        flag = flag or 0x0001
                    }

                    1 -> {
                        active = input.decodeBooleanElement(descriptor, 1)


                        flag = flag or 0x0002
                    }

                    2 -> {
                        defaultLanguage = input.decodeBooleanElement(descriptor, 2)


                        flag = flag or 0x0004
                    }

                    3 -> {
                        selected = input.decodeBooleanElement(descriptor, 3)


                        flag = flag or 0x0008
                    }

                    4 -> {
                        displayedLanguageText = input.decodeStringElement(descriptor, 4)

                        flag = flag or 0x0010
                    }

                    else -> {
                        // Indices beyond 4 fail the read.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }

        input.endStructure(descriptor)

        // The required mask 1 checks language only. For example, an object with just selected true
        // gives flag 8; bit 0 is clear, so this throws.
        throwMissingFieldException(flag, 1, descriptor)
        // Example: language "en" with selected true gives flag 9. active and defaultLanguage
        // become false, selected becomes true, and displayedLanguageText becomes the empty string.
        return LanguagesResponse(
            language = language as String,
            active = if (flag and 2 != 0) active else false,
            defaultLanguage = if (flag and 4 != 0) defaultLanguage else false,
            selected = if (flag and 8 != 0) selected else false,
            displayedLanguageText = if (flag and 16 != 0) displayedLanguageText as String else "",
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: LanguagesResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // language has no default and is written every time.
        output.encodeStringElement(serialDesc, 0, value.language)
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.active != false) {
            output.encodeBooleanElement(serialDesc, 1, value.active)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.defaultLanguage != false) {
            output.encodeBooleanElement(serialDesc, 2, value.defaultLanguage)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.selected != false) {
            output.encodeBooleanElement(serialDesc, 3, value.selected)
        }
        // An empty text is skipped like the false booleans, and deserialize turns its absence back
        // into the empty string.
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.displayedLanguageText != "") {
            output.encodeStringElement(serialDesc, 4, value.displayedLanguageText)
        }
    }
}
