/*
 * Reads and writes an ImageBlockFileDataResponse holding one optional nullable "url" string.
 * Decoding uses the sequential path when offered, or loops on element indices until DECODE_DONE; a
 * missing "url" leaves the field null and raises no error. Unknown indices throw
 * UnknownFieldException. Encoding omits a null url unless the format asks for defaults, so a
 * response with no url may encode as an empty structure.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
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

object ImageBlockFileDataSerializer : GeneratedSerializer<ImageBlockFileDataResponse> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.ImageBlockFileDataResponse", this, 1).apply {
		// Marked optional, which lets decoders accept input without "url".
		addElement("url", true)
	}
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		StringSerializer.nullable,
	)
	override fun deserialize(decoder: Decoder): ImageBlockFileDataResponse {
		val input = decoder.beginStructure(descriptor)
		var flag = true
		// Tracks whether "url" was seen but is never checked, since the field is optional.
		var index = 0
		var field0 = null as String?
		if (input.decodeSequentially()) {
			index = 0b1
			field0 = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
		} else {
			loop@ while (flag) {
				when (val i = input.decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> flag = false
					0 -> {
						index = index or 0b1
						// A repeated "url" key is decoded again and the later string replaces the
						// earlier one.
						field0 = input.decodeNullableSerializableElement(descriptor, i, StringSerializer, field0)
					}
					else -> throw UnknownFieldException(i)
				}
			}
		}
		input.endStructure(descriptor)
		return ImageBlockFileDataResponse(
			field0,
		)
	}
	override fun serialize(encoder: Encoder, value: ImageBlockFileDataResponse) {
		val output = encoder.beginStructure(descriptor)
		// shouldEncodeElementDefault lets a format force writing a null url.
		if (output.shouldEncodeElementDefault(descriptor, 0) || value.url != null) {
			output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.url)
		}
		output.endStructure(descriptor)
	}
}
