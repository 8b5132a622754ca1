/*
 * Converts DividerWidgetSettingsResponse to and from a kotlinx.serialization structure with two
 * optional, nullable elements: _hideMobile as a Boolean and text as a String. deserialize records
 * in a bitmask which elements appeared and uses null for any that did not, so it never reports a
 * missing field. writeSelf leaves out null elements unless the encoder asks for defaults. The
 * indices 0 and 1 must match across the descriptor, childSerializers, deserialize and writeSelf.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.DividerWidgetSettingsResponse
import kotlinx.serialization.InternalSerializationApi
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
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object DividerWidgetSettingsResponseSerializer : GeneratedSerializer<DividerWidgetSettingsResponse> {
    /**
     * Both elements are marked optional, so input may leave out either one or both.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.DividerWidgetSettingsResponse") {
        element("_hideMobile", childSerializers()[0].descriptor, isOptional = true)
        element("text", childSerializers()[1].descriptor, isOptional = true)
    } }


    override fun childSerializers(): Array<KSerializer<*>> {
        // Each child is wrapped with nullable, so an explicit null in the input decodes instead of
        // failing.
        return arrayOf<KSerializer<*>>(Boolean.serializer().nullable, String.serializer().nullable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): DividerWidgetSettingsResponse {
        val descriptor = descriptor

        // bit n is set once element n has been read
        var localVarBitMask_: Int = 0
        // Both holders start as null, so an absent element and an explicit null give the same
        // result.
        var localVarHideMobile0: Boolean? = null
        var localVarText1: String? = null

        decoder.decodeStructure(descriptor) {
            // Sequential mode reads both elements by position and sets mask 3, which is bits 0 and
            // 1.
            if (decodeSequentially()) {
                localVarHideMobile0 = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer())
                localVarText1 = decodeNullableSerializableElement(descriptor, 1, String.serializer())
                localVarBitMask_ = 3
            } else {
                var done = false
                while (!done) {
                    // Keyed mode loops until DECODE_DONE. Each index ORs in its bit, and a
                    // repeated key overwrites the earlier value. Any index other than 0 or 1
                    // throws UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            localVarHideMobile0 = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), localVarHideMobile0)
                            localVarBitMask_ = localVarBitMask_ or 1
                        }
                        1 -> {
                            localVarText1 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), localVarText1)
                            localVarBitMask_ = localVarBitMask_ or 2
                        }
                        CompositeDecoder.DECODE_DONE -> done = true
                        else -> throw UnknownFieldException(index)
                    }
                }

            }

        }

        // No missing-field check is made, and an unset bit yields null. For example, input holding
        // only text gives mask 2, so _hideMobile is null.
        return DividerWidgetSettingsResponse(
            _hideMobile = if (localVarBitMask_ and 1 != 0) localVarHideMobile0 else null,
            text = if (localVarBitMask_ and 2 != 0) localVarText1 else null,
        )
    }

    override fun serialize(encoder: Encoder, value: DividerWidgetSettingsResponse) {
        val descriptor = descriptor

        encoder.encodeStructure(descriptor) {
            writeSelf(value, this, descriptor)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: DividerWidgetSettingsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // A non-null value is always written. A null value is written only when
        // shouldEncodeElementDefault returns true for that element.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value._hideMobile != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Boolean>, value._hideMobile)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.text != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.text)
        }
    }
}
