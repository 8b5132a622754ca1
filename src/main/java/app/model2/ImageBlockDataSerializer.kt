/*
 * Reads and writes an ImageBlockDataResponse whose single element, "file", is required and is
 * handled by ImageBlockFileDataSerializer. Decoding takes either the sequential path or an index
 * loop, setting bit 0 of a mask when "file" is read. After endStructure, a clear bit raises a
 * missing-field error, so a response is only built with a file present. Encoding always writes
 * "file", since the element is not nullable and has no default.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model2

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import app.model2.ImageBlockFileDataResponse

import com.quaranix.messenger.android.io.persistence.data.ContentBlockDataResponse
import com.quaranix.messenger.android.io.persistence.data.ImageBlockDataResponse
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The descriptor's only element sits at index 0, matching childSerializers and both decode paths.
 */
object ImageBlockDataSerializer : GeneratedSerializer<ImageBlockDataResponse> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.ImageBlockDataResponse", this, 1).apply {
		addElement("file", false)
	}
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		ImageBlockFileDataSerializer,
	)
	override fun deserialize(decoder: Decoder): ImageBlockDataResponse {
		val input = decoder.beginStructure(descriptor)
		var flag = true
		var index = 0
		var field0 = null as ImageBlockFileDataResponse?
		if (input.decodeSequentially()) {
			// In sequential mode every element is present in order, so the bit is set up front.
			index = 0b1
			field0 = input.decodeSerializableElement(descriptor, 0, ImageBlockFileDataSerializer, null)
		} else {
			loop@ while (flag) {
				when (val i = input.decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> flag = false
					0 -> {
						index = index or 0b1
						// A repeated "file" key is decoded again with field0 as the previous
						// value.
						field0 = input.decodeSerializableElement(descriptor, i, ImageBlockFileDataSerializer, field0)
					}
					else -> throw UnknownFieldException(i)
				}
			}
		}
		input.endStructure(descriptor)
		// A missing "file" is reported as a missing-field error before the response is built.
		if ((index and 0b1) != 0b1) throwMissingFieldException(index, 0b1, descriptor)
		// The non-null assertion cannot fail here because the bit check above ensures field0 was
		// assigned a non-null result.
		return ImageBlockDataResponse(
			field0!!,
		)
	}
	override fun serialize(encoder: Encoder, value: ImageBlockDataResponse) {
		val output = encoder.beginStructure(descriptor)
		// Written unconditionally, unlike the optional fields in the other serializers.
		output.encodeSerializableElement(descriptor, 0, ImageBlockFileDataSerializer, value.file)
		output.endStructure(descriptor)
	}
}
