package app.serializers

import com.quaranix.messenger.android.io.model.receive.EntityIdResponse
import com.quaranix.messenger.android.io.model.receive.FileMetaDataResponse
import com.quaranix.messenger.android.io.model.receive.TargetResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for FileMetaDataResponse with seven elements; id, created, modified and entityId are
 * required.
 */
object FileMetaDataResponseSerializer: GeneratedSerializer<FileMetaDataResponse> {
	override val descriptor: SerialDescriptor

	// --------------------------------------------------------------------------------------------
	init {
		val pluginClassName = "com.quaranix.messenger.android.io.model.receive.FileMetaDataResponse"
		val serializer = this

		descriptor = PluginGeneratedSerialDescriptor(pluginClassName, serializer, 7).apply {
			addElement("id", false)
			addElement("created", false)
			addElement("modified", false)
			addElement("contentType", true)
			addElement("extension", true)
			addElement("entityId", false)
			addElement("target", true)
		}
	}
	override fun childSerializers(): Array<KSerializer<*>> {
		// This order must match the element indices 0 to 6 declared in the descriptor.
		return arrayOf(StringSerializer, LongSerializer, LongSerializer, StringSerializer.nullable, StringSerializer.nullable, EntityIdResponseSerializer.instance, TargetResponseSerializer.serializer.nullable)
	}
	// --------------------------------------------------------------------------------------------
	override fun deserialize(decoder: Decoder): FileMetaDataResponse {
		val descriptor = descriptor
		val composite = decoder.beginStructure(descriptor)

		// bit mask of the elements that were read
		var seen = 0
		var id: String? = null
		// 0 is only a placeholder until decoded; the mask, not this value, records whether created
		// was present.
		var created = 0L
		var modified = 0L
		var contentType: String? = null
		var extension: String? = null
		var entityId: EntityIdResponse? = null
		var target: TargetResponse? = null

		if (composite.decodeSequentially()) {
			id = composite.decodeStringElement(descriptor, 0)
			created = composite.decodeLongElement(descriptor, 1)
			modified = composite.decodeLongElement(descriptor, 2)
			contentType = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, contentType)
			extension = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, extension)
			entityId = composite.decodeSerializableElement(descriptor, 5, EntityIdResponseSerializer.instance, entityId)
			target = composite.decodeNullableSerializableElement(descriptor, 6, TargetResponseSerializer.serializer, target)
			// A sequential decoder reads all seven elements in order, so every bit is set at once:
			// 1+2+4+8+16+32+64 = 127.
			seen = 127
		} else {
			var decoding = 1

			while(decoding != 0) {
				when (val index = composite.decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> decoding = 0
					0 -> {
						id = composite.decodeStringElement(descriptor, 0)
						// Each branch ORs in its own bit, so repeated keys keep the mask stable
						// and fields may arrive in any order.
						seen = seen or 1
					}
					1 -> {
						created = composite.decodeLongElement(descriptor, 1)
						seen = seen or 2
					}
					2 -> {
						modified = composite.decodeLongElement(descriptor, 2)
						seen = seen or 4
					}
					3 -> {
						contentType = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, contentType)
						seen = seen or 8
					}
					4 -> {
						extension = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, extension)
						// 0x10, 0x20 and 0x40 are bits 4, 5 and 6, matching indices 4 to 6.
						seen = seen or 0x10
					}
					5 -> {
						entityId = composite.decodeSerializableElement(descriptor, 5, EntityIdResponseSerializer.instance, entityId)
						seen = seen or 0x20
					}
					6 -> {
						target = composite.decodeNullableSerializableElement(descriptor, 6, TargetResponseSerializer.serializer, target)
						seen = seen or 0x40
					}
					else -> throw UnknownFieldException(index)
				}
			}
		}

		composite.endStructure(descriptor)
		// The constructor uses the mask to tell missing required fields from defaults for the
		// optional ones.
		return FileMetaDataResponse(seen, id, created, modified, contentType, extension, entityId, target, null)
	}
	// --------------------------------------------------------------------------------------------
	override fun serialize(encoder: Encoder, value: FileMetaDataResponse) {
		val descriptor = descriptor

		//std-code
		val composite = encoder.beginStructure(descriptor)
		FileMetaDataResponse.`write$Self`(value, composite, descriptor)
		composite.endStructure(descriptor)
	}
}
