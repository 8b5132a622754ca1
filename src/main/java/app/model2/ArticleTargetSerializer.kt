/*
 * Reads and writes ArticleTarget as a structure with two optional elements: a nullable name string
 * and nullable params decoded by ArticleParamsSerializer. Decoding takes the sequential path when
 * the decoder allows it; otherwise it loops over element indices until DECODE_DONE. Neither
 * element is required, so absent ones stay null and no missing-field check runs. Encoding skips a
 * null element unless the format asks for defaults, so ArticleTarget(null, params) writes only
 * "params". Each beginStructure is paired with endStructure before returning.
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

object ArticleTargetSerializer : GeneratedSerializer<ArticleTarget> {
	/**
	 * Element order here fixes the indices used below: 0 is name, 1 is params; both are marked
	 * optional.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.ArticleTarget", this, 2).apply {
		addElement("name", true)
		addElement("params", true)
	}
	/**
	 * Must list serializers in the same index order as the descriptor elements.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		StringSerializer.nullable,
		ArticleParamsSerializer.nullable,
	)
	override fun deserialize(decoder: Decoder): ArticleTarget {
		val input = decoder.beginStructure(descriptor)
		var flag = true
		// Bitmask of seen elements, bit 0 for name and bit 1 for params; reading both gives 0b11,
		// but nothing checks it.
		var index = 0
		var field0 = null as String?
		var field1 = null as ArticleParams?
		if (input.decodeSequentially()) {
			field0 = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
			field1 = input.decodeNullableSerializableElement(descriptor, 1, ArticleParamsSerializer, null)
			index = 0b11
		} else {
			loop@ while (flag) {
				when (val i = input.decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> flag = false
					0 -> {
						index = index or 0b1
						// Passing the current field0 as the previous value means a repeated "name"
						// key is decoded again and the later value replaces it.
						field0 = input.decodeNullableSerializableElement(descriptor, i, StringSerializer, field0)
					}
					1 -> {
						index = index or 0b10
						field1 = input.decodeNullableSerializableElement(descriptor, i, ArticleParamsSerializer, field1)
					}
					else -> throw UnknownFieldException(i)
				}
			}
		}
		input.endStructure(descriptor)
		return ArticleTarget(
			field0,
			field1,
		)
	}
	override fun serialize(encoder: Encoder, value: ArticleTarget) {
		val output = encoder.beginStructure(descriptor)
		// A null name is omitted unless the format requests default values, in which case an
		// explicit null is written.
		if (output.shouldEncodeElementDefault(descriptor, 0) || value.name != null) {
			output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.name)
		}
		if (output.shouldEncodeElementDefault(descriptor, 1) || value.params != null) {
			output.encodeNullableSerializableElement(descriptor, 1, ArticleParamsSerializer, value.params)
		}
		output.endStructure(descriptor)
	}
}
