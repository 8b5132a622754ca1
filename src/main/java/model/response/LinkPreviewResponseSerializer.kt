/*
 * Reads and writes LinkPreviewResponse2 through a 15-element descriptor in which every element is
 * optional and nullable. The descriptor is built once in init, and its element order fixes the
 * indices used by childSerializers, deserialize and serialize, so the three must be kept in step.
 * Deserializing collects values into locals, records each element read in a bit mask, and then
 * builds the object. Absent elements become null, except position, which falls back to 0.
 * Serializing writes an element only when the format asks for defaults or the value differs from
 * that default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

object LinkPreviewResponseSerializer : GeneratedSerializer<LinkPreviewResponse2> {
	override val descriptor: SerialDescriptor

	init {
		// The last argument is the element count and must equal the number of addElement calls
		// below; the serial name is what formats see as this type's name.
		val serialDesc = PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.LinkPreviewResponse", this, 15)
		// Passing true marks the element optional, so input may leave it out; the same holds for
		// all fifteen elements, and the order of these calls sets indices 0 to 14.
		serialDesc.addElement("id", true)
		serialDesc.addElement("title", true)
		serialDesc.addElement("description", true)
		serialDesc.addElement("url", true)
		serialDesc.addElement("tld", true)
		serialDesc.addElement("internal", true)
		serialDesc.addElement("senderId", true)
		serialDesc.addElement("imageBlobUid", true)
		serialDesc.addElement("contentType", true)
		serialDesc.addElement("name", true)
		serialDesc.addElement("imageUrl", true)
		serialDesc.addElement("thumbnailUrl", true)
		serialDesc.addElement("iconUrl", true)
		serialDesc.addElement("type", true)
		serialDesc.addElement("position", true)
		descriptor = serialDesc
	}

	/**
	 * Returns one serializer per element in descriptor index order: nullable Boolean at 5 for
	 * internal, nullable Int at 14 for position, and nullable String everywhere else.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val stringSerializer = StringSerializer
		return arrayOf<KSerializer<*>>(
			stringSerializer.nullable,
			stringSerializer.nullable,
			stringSerializer.nullable,
			stringSerializer.nullable,
			stringSerializer.nullable,
			BooleanSerializer.nullable,
			stringSerializer.nullable,
			stringSerializer.nullable,
			stringSerializer.nullable,
			stringSerializer.nullable,
			stringSerializer.nullable,
			stringSerializer.nullable,
			stringSerializer.nullable,
			stringSerializer.nullable,
			IntSerializer.nullable,
		)
	}

	override fun deserialize(decoder: Decoder): LinkPreviewResponse2 {
		val desc = descriptor
		val input = decoder.beginStructure(desc)
		// Each local stays null until its element is read; whether it was read is tracked
		// separately in seenMask, because null is also a legal decoded value.
		var id: String? = null
		var title: String? = null
		var description: String? = null
		var url: String? = null
		var tld: String? = null
		var isInternal: Boolean? = null
		var senderId: String? = null
		var imageBlobUid: String? = null
		var contentType: String? = null
		var name: String? = null
		var imageUrl: String? = null
		var thumbnailUrl: String? = null
		var iconUrl: String? = null
		var type: String? = null
		var position: Int? = null
		// bit n is set once element n has been read
		var seenMask = 0
		// In sequential mode the format supplies every element in index order, so all fifteen are
		// read without a loop. The mask is then set to 0x7FFF, the low fifteen bits (32767),
		// marking every element as seen.
		if (input.decodeSequentially()) {
			id = input.decodeNullableSerializableElement(desc, 0, StringSerializer, null)
			title = input.decodeNullableSerializableElement(desc, 1, StringSerializer, null)
			description = input.decodeNullableSerializableElement(desc, 2, StringSerializer, null)
			url = input.decodeNullableSerializableElement(desc, 3, StringSerializer, null)
			tld = input.decodeNullableSerializableElement(desc, 4, StringSerializer, null)
			isInternal = input.decodeNullableSerializableElement(desc, 5, BooleanSerializer, null)
			senderId = input.decodeNullableSerializableElement(desc, 6, StringSerializer, null)
			imageBlobUid = input.decodeNullableSerializableElement(desc, 7, StringSerializer, null)
			contentType = input.decodeNullableSerializableElement(desc, 8, StringSerializer, null)
			name = input.decodeNullableSerializableElement(desc, 9, StringSerializer, null)
			imageUrl = input.decodeNullableSerializableElement(desc, 10, StringSerializer, null)
			thumbnailUrl = input.decodeNullableSerializableElement(desc, 11, StringSerializer, null)
			iconUrl = input.decodeNullableSerializableElement(desc, 12, StringSerializer, null)
			type = input.decodeNullableSerializableElement(desc, 13, StringSerializer, null)
			position = input.decodeNullableSerializableElement(desc, 14, IntSerializer, null)
			seenMask = 0x7FFF
		} else {
			// done is the keep-going flag: it stays true until decodeElementIndex returns
			// DECODE_DONE.
			var done = true
			while (done) {
				// Each index from 0 to 14 reads one element and sets its bit; any other index
				// throws UnknownFieldException.
				when (val i = input.decodeElementIndex(desc)) {
					CompositeDecoder.DECODE_DONE -> done = false
					0 -> {
						// The current local is passed as the previous value; with these primitive
						// serializers a repeated key ends with the later value.
						id = input.decodeNullableSerializableElement(desc, 0, StringSerializer, id)
						// Sets bit 0 for id; OR-ing 0x00000000 changes nothing. Reading id and
						// then url, for example, leaves the mask at 0b1001, which is 9.
						seenMask = seenMask or 0b1 or 0x00000000
					}
					1 -> {
						title = input.decodeNullableSerializableElement(desc, 1, StringSerializer, title)
						seenMask = seenMask or 0b10 or 0x00000000
					}
					2 -> {
						description = input.decodeNullableSerializableElement(desc, 2, StringSerializer, description)
						seenMask = seenMask or 0b100 or 0x00000000
					}
					3 -> {
						url = input.decodeNullableSerializableElement(desc, 3, StringSerializer, url)
						seenMask = seenMask or 0b1000 or 0x00000000
					}
					4 -> {
						tld = input.decodeNullableSerializableElement(desc, 4, StringSerializer, tld)
						seenMask = seenMask or 0b10000 or 0x00000000
					}
					5 -> {
						// The local isInternal carries the element named internal at index 5 and
						// becomes the internal constructor argument.
						isInternal = input.decodeNullableSerializableElement(desc, 5, BooleanSerializer, isInternal)
						seenMask = seenMask or 0b100000 or 0x00000000
					}
					6 -> {
						senderId = input.decodeNullableSerializableElement(desc, 6, StringSerializer, senderId)
						seenMask = seenMask or 0b1000000 or 0x00000000
					}
					7 -> {
						imageBlobUid = input.decodeNullableSerializableElement(desc, 7, StringSerializer, imageBlobUid)
						seenMask = seenMask or 0b10000000 or 0x00000000
					}
					8 -> {
						contentType = input.decodeNullableSerializableElement(desc, 8, StringSerializer, contentType)
						seenMask = seenMask or 0b100000000 or 0x00000000
					}
					9 -> {
						name = input.decodeNullableSerializableElement(desc, 9, StringSerializer, name)
						seenMask = seenMask or 0b1000000000 or 0x00000000
					}
					10 -> {
						imageUrl = input.decodeNullableSerializableElement(desc, 10, StringSerializer, imageUrl)
						seenMask = seenMask or 0b10000000000 or 0x00000000
					}
					11 -> {
						thumbnailUrl = input.decodeNullableSerializableElement(desc, 11, StringSerializer, thumbnailUrl)
						seenMask = seenMask or 0b100000000000 or 0x00000000
					}
					12 -> {
						iconUrl = input.decodeNullableSerializableElement(desc, 12, StringSerializer, iconUrl)
						seenMask = seenMask or 0b1000000000000 or 0x00000000
					}
					13 -> {
						type = input.decodeNullableSerializableElement(desc, 13, StringSerializer, type)
						seenMask = seenMask or 0b10000000000000 or 0x00000000
					}
					14 -> {
						position = input.decodeNullableSerializableElement(desc, 14, IntSerializer, position)
						// Bit 14 is 16384, the value tested for position when the object is built.
						seenMask = seenMask or 0b100000000000000 or 0x00000000
					}
					else -> throw kotlinx.serialization.UnknownFieldException(i)
				}
			}
		}
		// endStructure closes the object on the decoder and must follow the last element read.
		input.endStructure(desc)
		// Each argument takes its local only if its bit is set, otherwise a default: with a mask
		// of 9, id and url come from the input and the rest are null. Position differs: when
		// absent it becomes 0, so input with only an id yields position 0, while an explicit null
		// in the input still gives null.
		return LinkPreviewResponse2(
		    id = if (seenMask and 1 != 0) id else null,
		    title = if (seenMask and 2 != 0) title else null,
		    description = if (seenMask and 4 != 0) description else null,
		    url = if (seenMask and 8 != 0) url else null,
		    tld = if (seenMask and 16 != 0) tld else null,
		    internal = if (seenMask and 32 != 0) isInternal else null,
		    senderId = if (seenMask and 64 != 0) senderId else null,
		    imageBlobUid = if (seenMask and 128 != 0) imageBlobUid else null,
		    contentType = if (seenMask and 256 != 0) contentType else null,
		    name = if (seenMask and 512 != 0) name else null,
		    imageUrl = if (seenMask and 1024 != 0) imageUrl else null,
		    thumbnailUrl = if (seenMask and 2048 != 0) thumbnailUrl else null,
		    iconUrl = if (seenMask and 4096 != 0) iconUrl else null,
		    type = if (seenMask and 8192 != 0) type else null,
		    position = if (seenMask and 16384 != 0) position else 0,
		)
	}

	override fun serialize(encoder: Encoder, value: LinkPreviewResponse2) {
		val desc = descriptor
		val output = encoder.beginStructure(desc)
		// Each element is written when the format asks for defaults through
		// shouldEncodeElementDefault or the value is not null, so with defaults off a null field
		// is left out instead of being written as null.
		if (output.shouldEncodeElementDefault(desc, 0) || value.id != null) {
			output.encodeNullableSerializableElement(desc, 0, StringSerializer, value.id)
		}
		if (output.shouldEncodeElementDefault(desc, 1) || value.title != null) {
			output.encodeNullableSerializableElement(desc, 1, StringSerializer, value.title)
		}
		if (output.shouldEncodeElementDefault(desc, 2) || value.description != null) {
			output.encodeNullableSerializableElement(desc, 2, StringSerializer, value.description)
		}
		if (output.shouldEncodeElementDefault(desc, 3) || value.url != null) {
			output.encodeNullableSerializableElement(desc, 3, StringSerializer, value.url)
		}
		if (output.shouldEncodeElementDefault(desc, 4) || value.tld != null) {
			output.encodeNullableSerializableElement(desc, 4, StringSerializer, value.tld)
		}
		if (output.shouldEncodeElementDefault(desc, 5) || value.internal != null) {
			output.encodeNullableSerializableElement(desc, 5, BooleanSerializer, value.internal)
		}
		if (output.shouldEncodeElementDefault(desc, 6) || value.senderId != null) {
			output.encodeNullableSerializableElement(desc, 6, StringSerializer, value.senderId)
		}
		if (output.shouldEncodeElementDefault(desc, 7) || value.imageBlobUid != null) {
			output.encodeNullableSerializableElement(desc, 7, StringSerializer, value.imageBlobUid)
		}
		if (output.shouldEncodeElementDefault(desc, 8) || value.contentType != null) {
			output.encodeNullableSerializableElement(desc, 8, StringSerializer, value.contentType)
		}
		if (output.shouldEncodeElementDefault(desc, 9) || value.name != null) {
			output.encodeNullableSerializableElement(desc, 9, StringSerializer, value.name)
		}
		if (output.shouldEncodeElementDefault(desc, 10) || value.imageUrl != null) {
			output.encodeNullableSerializableElement(desc, 10, StringSerializer, value.imageUrl)
		}
		if (output.shouldEncodeElementDefault(desc, 11) || value.thumbnailUrl != null) {
			output.encodeNullableSerializableElement(desc, 11, StringSerializer, value.thumbnailUrl)
		}
		if (output.shouldEncodeElementDefault(desc, 12) || value.iconUrl != null) {
			output.encodeNullableSerializableElement(desc, 12, StringSerializer, value.iconUrl)
		}
		if (output.shouldEncodeElementDefault(desc, 13) || value.type != null) {
			output.encodeNullableSerializableElement(desc, 13, StringSerializer, value.type)
		}
		// position is compared with 0 instead of null: a 0 is skipped unless defaults are
		// requested, while a null position is still written, as an explicit null.
		if (output.shouldEncodeElementDefault(desc, 14) || value.position != 0) {
			output.encodeNullableSerializableElement(desc, 14, IntSerializer, value.position)
		}
		output.endStructure(desc)
	}
}
