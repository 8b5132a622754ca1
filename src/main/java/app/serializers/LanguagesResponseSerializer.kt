package app.serializers

import com.quaranix.messenger.android.io.model.receive.LanguagesResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for LanguagesResponse; only language is required, the other four are optional.
 */
object LanguagesResponseSerializer : GeneratedSerializer<LanguagesResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quaranix.messenger.android.io.model.receive.LanguagesResponse",
        LanguagesResponseSerializer,
        5
    ).apply {
        // Index 0 is the one required element; its 0x1 bit must be set or the model can report it
        // missing.
        addElement("language", isOptional = false)
        addElement("active", isOptional = true)
        addElement("defaultLanguage", isOptional = true)
        addElement("selected", isOptional = true)
        addElement("displayedLanguageText", isOptional = true)
    }

    /**
     * Booleans and the last string are non-nullable, so an explicit null for them fails decoding.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        BooleanSerializer,
        BooleanSerializer,
        BooleanSerializer,
        StringSerializer
    )

    override fun serialize(encoder: Encoder, value: LanguagesResponse) {
        val output = encoder.beginStructure(descriptor)
            LanguagesResponse.`write$Self$app_6_58_0_wlRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LanguagesResponse {
        val input = decoder.beginStructure(descriptor)
        var flag = 0
        var language: String? = null
        // Booleans start as false only as placeholders; an unset mask bit tells the model to use
        // its own defaults rather than these.
        var active = false
        var defaultLanguage = false
        var selected = false
        var displayedLanguageText: String? = null

        // Sequential decoding reads all five elements, so every bit is set and the mask is 0x1F.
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
            // With only language present the loop leaves flag at 0x01 and the four optional values
            // at their placeholders.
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
                        // Any index beyond 4 signals a descriptor and branch mismatch.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }

        // Structure is closed only after the loop returns DECODE_DONE.
        input.endStructure(descriptor)

        return LanguagesResponse(
            flag,
            language,
            active,
            defaultLanguage,
            selected,
            displayedLanguageText,
            null
        )
    }
}
