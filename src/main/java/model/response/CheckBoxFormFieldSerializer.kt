/*
 * Reads and writes DynamicFormFieldValue.CheckBoxFormField as a structure with one required
 * Boolean element named value. The descriptor is built once in init. deserialize collects that
 * element and a seen-bit mask and hands both to the class constructor. serialize always writes the
 * element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CheckBoxFormFieldSerializer : GeneratedSerializer<DynamicFormFieldValue.CheckBoxFormField> {
	override val descriptor: SerialDescriptor

	init {
		val serialDesc = PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.DynamicFormFieldValue.CheckBoxFormField", this, 1)
		// false makes value required, and as the only element it gets index 0.
		serialDesc.addElement("value", false)
		descriptor = serialDesc
	}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer)

	override fun deserialize(decoder: Decoder): DynamicFormFieldValue.CheckBoxFormField {
		val desc = descriptor
		val input = decoder.beginStructure(desc)
		// bit 0 is set once "value" has been read
		var seenMask = 0
		var value = false
		// Sequential mode guarantees element order, so index 0 is read directly and marked seen.
		if (input.decodeSequentially()) {
			value = input.decodeBooleanElement(desc, 0)
			seenMask = 1
		} else {
			var done = true
			while (done) {
				// Index 0 reads value, DECODE_DONE ends the loop, and any other index throws
				// UnknownFieldException.
				when (val i = input.decodeElementIndex(desc)) {
					CompositeDecoder.DECODE_DONE -> done = false
					0 -> {
						value = input.decodeBooleanElement(desc, 0)
						seenMask = 1
					}
					else -> throw UnknownFieldException(i)
				}
			}
		}
		input.endStructure(desc)
		// The mask is 1 once value was read and 0 otherwise, so an empty object arrives here as
		// mask 0 with value false.
		return DynamicFormFieldValue.CheckBoxFormField(seenMask, value)
	}

	override fun serialize(encoder: Encoder, value: DynamicFormFieldValue.CheckBoxFormField) {
		val desc = descriptor
		val output = encoder.beginStructure(desc)
		output.encodeBooleanElement(desc, 0, value.value)
		output.endStructure(desc)
	}
}
