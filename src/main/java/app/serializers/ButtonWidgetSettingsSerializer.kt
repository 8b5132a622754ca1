/*
 * Converts ButtonWidgetSettingsResponse to and from a kotlinx.serialization format through a
 * hand-written GeneratedSerializer. The lazy descriptor names four elements, and their positions
 * are the indices used by childSerializers, deserialize and serialize, so all of these must change
 * together. Decoding fills local variables and records each element it reads as a bit in a mask.
 * It then rejects input that lacks _button before it builds the model. Encoding writes all four
 * elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.ButtonWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.WidgetButtonClassResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ButtonWidgetSettingsSerializer : GeneratedSerializer<ButtonWidgetSettingsResponse> {
    /**
     * Built on first access; the element positions here are the indices 0 to 3 used everywhere
     * else, and only _button is marked required.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ButtonWidgetSettingsResponse") {
        element("_hideMobile", childSerializers()[0].descriptor, isOptional = true)
        element("text", childSerializers()[1].descriptor, isOptional = true)
        element("_url", childSerializers()[2].descriptor, isOptional = true)
        element("_button", childSerializers()[3].descriptor, isOptional = false)
    } }

    /**
     * The order must match the descriptor's elements; the three nullable entries let the optional
     * fields carry an explicit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        WidgetButtonClassResponseSerializer
    )

    /**
     * Bits: 1 _hideMobile, 2 text, 4 url, 8 _button; input with only text and _button gives seen =
     * 2 or 8 = 10, and 10 and 8 is 8, so it passes the required check.
     */
    override fun deserialize(decoder: Decoder): ButtonWidgetSettingsResponse {
        // bit mask of the elements that were read
        var seen = 0
        // Locals start null so optional elements missing from the input reach the model as null.
        var hideMobile: Boolean? = null
        var text: String? = null
        var url: String? = null
        var button: WidgetButtonClassResponse? = null
        decoder.beginStructure(descriptor).apply {
            // Taken when the format reports that elements come in index order with none left out,
            // so each element is read once and no index loop is needed.
            if (decodeSequentially()) {
                hideMobile = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), null)
                text = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                url = decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
                button = decodeSerializableElement(
                    descriptor, 3, WidgetButtonClassResponseSerializer, null
                )
                // All four bits, 1+2+4+8, because this path reads every element.
                seen = 15
            } else {
                var keepReading = true
                while (keepReading) {
                    // Keyed formats return indices in input order, possibly skipping some, until
                    // DECODE_DONE.
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            // The current value is passed as the previous value; for these plain
                            // values a repeated key simply replaces it.
                            hideMobile = decodeNullableSerializableElement(
                                descriptor, 0, Boolean.serializer(), hideMobile
                            )
                            seen = seen or 1
                        }
                        1 -> {
                            text = decodeNullableSerializableElement(
                                descriptor, 1, String.serializer(), text
                            )
                            seen = seen or 2
                        }
                        2 -> {
                            url = decodeNullableSerializableElement(
                                descriptor, 2, String.serializer(), url
                            )
                            seen = seen or 4
                        }
                        3 -> {
                            button = decodeSerializableElement(
                                descriptor, 3, WidgetButtonClassResponseSerializer, button
                            )
                            seen = seen or 8
                        }
                        // Any other index, such as one for a name the descriptor lacks, ends
                        // decoding with UnknownFieldException.
                        CompositeDecoder.DECODE_DONE -> keepReading = false
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // Closes the structure after the last element is read and before the required check
            // and model construction.
            endStructure(descriptor)
        }
        // _button is required
        if (seen and 8 != 8) throwMissingFieldException(seen, 8, descriptor)
        // The !! does not throw here, because bit 8 is set only after the non-nullable _button
        // serializer has returned a value.
        return ButtonWidgetSettingsResponse(hideMobile, text, url, button!!)
    }

    /**
     * Writes every element in index order with nulls included and no check for defaults, so
     * nothing is skipped.
     */
    override fun serialize(encoder: Encoder, value: ButtonWidgetSettingsResponse) {
        encoder.beginStructure(descriptor).apply {
            encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value._hideMobile)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.text)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value._url)
            encodeSerializableElement(
                descriptor, 3, WidgetButtonClassResponseSerializer, value._button
            )
            endStructure(descriptor)
        }
    }
}
