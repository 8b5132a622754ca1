/*
 * Reads and writes a callout widget's settings as a three-element structure: an optional nullable
 * flag "_hideMobile", optional nullable text "md_text" and a required "_callout" object handled by
 * WidgetCallOutClassResponseSerializer. The lazy descriptor, deserialize and writeSelf all address
 * elements by index 0 to 2, so that order must match in every place. Decoding records each element
 * it reads as a bit in a mask, rejects input lacking "_callout" and then builds the response.
 * Encoding leaves out null optional values unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.CalloutWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.WidgetCallOutClassResponse
import kotlinx.serialization.KSerializer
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

@OptIn(InternalSerializationApi::class)
object CalloutWidgetSettingsSerializer : GeneratedSerializer<CalloutWidgetSettingsResponse> {
    /**
     * Built lazily on first use. Each element's descriptor comes from the matching
     * childSerializers slot, and isOptional marks which names may be missing from the input
     * without a MissingFieldException.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor(CalloutWidgetSettingsResponse::class.java.name) {
        element("_hideMobile", childSerializers()[0].descriptor, isOptional = true)
        element("md_text", childSerializers()[1].descriptor, isOptional = true)
        element("_callout", childSerializers()[2].descriptor, isOptional = false)
    } }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot i serves element i in the descriptor and in writeSelf's casts. The first two slots
        // are nullable wrappers, so an explicit null value decodes to null instead of failing.
        return arrayOf(Boolean.serializer().nullable, String.serializer().nullable, WidgetCallOutClassResponseSerializer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CalloutWidgetSettingsResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit i is set once element i has been read. For example, input with only "_callout"
        // leaves 0b100 = 4.
        var calledFlags0: Int = 0
        var localVar0: Boolean? = null
        var localVar1: String? = null
        var localVar2: WidgetCallOutClassResponse? = null
        // Formats that report sequential decoding hand over every element in index order, so all
        // three elements are read without asking for indexes.
        if (compositeDecoder.decodeSequentially()) {
            localVar0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), localVar0)
            calledFlags0 = calledFlags0 or 0b00000000000000000000000000000001
            localVar1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), localVar1)
            calledFlags0 = calledFlags0 or 0b00000000000000000000000000000010
            localVar2 = compositeDecoder.decodeSerializableElement(
                descriptor,
                2,
                WidgetCallOutClassResponseSerializer,
                localVar2
            )
            calledFlags0 = calledFlags0 or 0b00000000000000000000000000000100
        } else {
            loop@ while (true) {
                // Otherwise the format names each element it finds. A repeated element is decoded
                // again with the earlier value passed in, and an index outside 0..2 raises
                // UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 ->{
                        localVar0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), localVar0)
                        calledFlags0 = calledFlags0 or 0b00000000000000000000000000000001
                    }
                    1 -> {
                        localVar1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), localVar1)
                        calledFlags0 = calledFlags0 or 0b00000000000000000000000000000010
                    }
                    2 -> {
                        localVar2 = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            2,
                            WidgetCallOutClassResponseSerializer,
                            localVar2
                        )
                        calledFlags0 = calledFlags0 or 0b00000000000000000000000000000100
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before validation, so the decoder has consumed the whole object
        // before any missing-field error is raised.
        compositeDecoder.endStructure(descriptor)
        // The mask of read elements lets the constructor check required fields and apply defaults
        throwMissingFieldException(calledFlags0, 4, descriptor)
        // Golden mask 4 is bit 2 alone, so only "_callout" is required, and once that check passes
        // the cast below always sees a read value. Unread optional fields become null: mask 4
        // gives _hideMobile = null and md_text = null.
        return CalloutWidgetSettingsResponse(
            _hideMobile = if (calledFlags0 and 1 != 0) localVar0 else null,
            md_text = if (calledFlags0 and 2 != 0) localVar1 else null,
            _callout = localVar2 as WidgetCallOutClassResponse,
        )
    }

    override fun serialize(encoder: Encoder, value: CalloutWidgetSettingsResponse) {
        with(encoder.beginStructure(descriptor)) {
            writeSelf(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: CalloutWidgetSettingsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // A null optional element is skipped unless the format asks for defaults to be encoded.
        // "_callout" below is written every time, which matches the mask that decoding demands.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value._hideMobile != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Boolean>, value._hideMobile)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.md_text != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.md_text)
        }
        output.encodeSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<WidgetCallOutClassResponse>, value._callout)
    }
}
