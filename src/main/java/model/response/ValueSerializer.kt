/*
 * Converts Value to and from a structure of two required elements. fieldId is a String, and value
 * is a SealedFormField that may be null and is handled by SealedFormFieldSerializer. Decoding
 * reads either sequentially or by index, records each element in a two-bit mask, and rejects input
 * that lacks either key. Encoding always writes both elements in index order, including value when
 * it is null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import serializers.SealedFormFieldSerializer

@OptIn(InternalSerializationApi::class)
object ValueSerializer: GeneratedSerializer<Value> {
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.Value", this, 2) {
        init {
            addElement("fieldId", isOptional = false)
            // value is required yet nullable: the key must be present, but its content may be
            // null.
            addElement("value", isOptional = false)
        }
    }

    /**
     * The order matches the descriptor indices. The nullable wrapper corresponds to the
     * decodeNullableSerializableElement calls in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer(), SealedFormFieldSerializer.nullable)

    override fun deserialize(decoder: Decoder): Value {
        var bitField0: Int
        val descriptor = descriptor
        val compositeInput = decoder.beginStructure(descriptor)
        var fieldId: String? = null
        var value: SealedFormField? = null
        if (compositeInput.decodeSequentially()) {
            // 3 is binary 11, so both elements count as present on the sequential path.
            bitField0 = 3
            fieldId = compositeInput.decodeStringElement(descriptor, 0)
            value = compositeInput.decodeNullableSerializableElement(descriptor, 1, SealedFormFieldSerializer, value)
        } else {
            bitField0 = 0
            var loop = true
            while (loop) {
                when(val i = compositeInput.decodeElementIndex(descriptor)) {
                    -1 -> loop = false
                    0 -> {
                        fieldId = compositeInput.decodeStringElement(descriptor, 0)
                        bitField0 = bitField0 or 1
                    }
                    1 -> {
                        // The current value goes in as previousValue, and the variable holds the
                        // latest read, so a repeated key ends with its last occurrence.
                        value = compositeInput.decodeNullableSerializableElement(descriptor, 1, SealedFormFieldSerializer, value)
                        bitField0 = bitField0 or 2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        compositeInput.endStructure(descriptor)
        // Example: {"fieldId":"a"} sets only the fieldId bit, value 1, and 1 and 3 is 1, not 3, so
        // throwMissingFieldException reports value. {"fieldId":"a","value":null} gives 3, passes,
        // and builds Value("a", null). Passing the check means decodeStringElement ran, so
        // fieldId!! holds a string.
        if ((bitField0 and 3) != 3) throwMissingFieldException(bitField0, 3, descriptor)
        return Value(fieldId!!, value)
    }

    override fun serialize(encoder: Encoder, value: Value) {
        val descriptor = descriptor
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(descriptor, 0, value.fieldId)
        // value is written even when null, because the key is required on decode.
        compositeOutput.encodeNullableSerializableElement(descriptor, 1, SealedFormFieldSerializer, value.value)
        compositeOutput.endStructure(descriptor)
    }
}
