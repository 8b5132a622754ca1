/*
 * Reads and writes a PreviewBlockDataResponse whose single required element, "meta", is delegated
 * to PreviewMetaDataResponseSerializer. Decoding follows the sequential path or an index loop,
 * recording in bit 0 whether "meta" arrived. Once the structure ends, an unset bit leads to a
 * missing-field error instead of a response. Encoding always writes "meta", as it is neither
 * nullable nor defaulted.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model2

import com.quaranix.messenger.android.io.persistence.data.PreviewMetaDataResponse
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

import com.quaranix.messenger.android.io.persistence.data.ContentBlockDataResponse
import com.quaranix.messenger.android.io.persistence.data.PreviewBlockDataResponse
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

object PreviewBlockDataSerializer : GeneratedSerializer<PreviewBlockDataResponse> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.PreviewBlockDataResponse", this, 1).apply {
		// Marked not optional, so input without "meta" fails with a missing-field error.
		addElement("meta", false)
	}
	/**
	 * Order must match the descriptor, so index 0 maps to the meta serializer.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		PreviewMetaDataResponseSerializer,
	)
	override fun deserialize(decoder: Decoder): PreviewBlockDataResponse {
		val input = decoder.beginStructure(descriptor)
		var flag = true
		// Bit 0 records that "meta" was read; the check after endStructure relies on it.
		var index = 0
		var field0 = null as PreviewMetaDataResponse?
		if (input.decodeSequentially()) {
			// The sequential path reads every element in order, so the bit is set before decoding.
			index = 0b1
			field0 = input.decodeSerializableElement(descriptor, 0, PreviewMetaDataResponseSerializer, null)
		} else {
			loop@ while (flag) {
				when (val i = input.decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> flag = false
					0 -> {
						index = index or 0b1
						// field0 is passed as the previous value, so a repeated "meta" key is
						// decoded again.
						field0 = input.decodeSerializableElement(descriptor, i, PreviewMetaDataResponseSerializer, field0)
					}
					else -> throw UnknownFieldException(i)
				}
			}
		}
		input.endStructure(descriptor)
		// A missing "meta" is reported as a missing-field error before the response is built.
		if ((index and 0b1) != 0b1) throwMissingFieldException(index, 0b1, descriptor)
		// The non-null assertion is backed by the bit check above, which guarantees field0 was
		// set.
		return PreviewBlockDataResponse(
			field0!!,
		)
	}
	override fun serialize(encoder: Encoder, value: PreviewBlockDataResponse) {
		val output = encoder.beginStructure(descriptor)
		// Always emitted, because "meta" has no default to skip.
		output.encodeSerializableElement(descriptor, 0, PreviewMetaDataResponseSerializer, value.meta)
		output.endStructure(descriptor)
	}
}
