/*
 * Converts FileMetaDataResponse to and from a structured format with seven elements: id, created,
 * modified and entityId are required, while contentType, extension and target are optional and
 * nullable. One index order is shared by the descriptor built in init, the array from
 * childSerializers(), the decode branches and writeSelf, so reordering one without the others
 * pairs values with the wrong serializer. Decoding sets one bit of a mask per element read, checks
 * the required bits, then builds the object; encoding skips a null optional element unless the
 * encoder asks for defaults.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.EntityIdResponse
import com.quaranix.messenger.android.io.model.receive.FileMetaDataResponse
import com.quaranix.messenger.android.io.model.receive.TargetResponse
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
object FileMetaDataResponseSerializer: GeneratedSerializer<FileMetaDataResponse> {
	override val descriptor: SerialDescriptor

	// --------------------------------------------------------------------------------------------
	init {
		val pluginClassName = "com.quaranix.messenger.android.io.model.receive.FileMetaDataResponse"
		val serializer = this

		descriptor = buildClassSerialDescriptor(pluginClassName) {
			element("id", childSerializers()[0].descriptor, isOptional = false)
			element("created", childSerializers()[1].descriptor, isOptional = false)
			element("modified", childSerializers()[2].descriptor, isOptional = false)
			// isOptional = true lets the key be missing from input; the optional elements are
			// indices 3, 4 and 6, whose bits 8, 16 and 64 are left out of the required mask used
			// in deserialize.
			element("contentType", childSerializers()[3].descriptor, isOptional = true)
			element("extension", childSerializers()[4].descriptor, isOptional = true)
			element("entityId", childSerializers()[5].descriptor, isOptional = false)
			element("target", childSerializers()[6].descriptor, isOptional = true)
		}
	}
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(String.serializer(), Long.serializer(), Long.serializer(), String.serializer().nullable, String.serializer().nullable, EntityIdResponseSerializer, TargetResponseSerializer.nullable)
	}
	// --------------------------------------------------------------------------------------------
	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): FileMetaDataResponse {
		val descriptor = descriptor
		val composite = decoder.beginStructure(descriptor)

		// bit mask of the elements that were read
		var seen = 0
		var id: String? = null
		// Primitive longs start at 0L rather than null; a missing created or modified is caught by
		// the mask check, not by these values.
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
			contentType = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), contentType)
			extension = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), extension)
			entityId = composite.decodeSerializableElement(descriptor, 5, EntityIdResponseSerializer, entityId)
			target = composite.decodeNullableSerializableElement(descriptor, 6, TargetResponseSerializer, target)
			// 127 is 0x7F, all seven bits, so in sequential mode every element counts as present
			// and the optional ones keep whatever the decoder returned, including null.
			seen = 127
		} else {
			var decoding = 1

			while(decoding != 0) {
				when (val index = composite.decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> decoding = 0
					0 -> {
						id = composite.decodeStringElement(descriptor, 0)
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
						// Passes the value read so far as the previous value, so a repeated key is
						// handed to the child serializer together with the earlier result.
						contentType = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), contentType)
						seen = seen or 8
					}
					4 -> {
						extension = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), extension)
						seen = seen or 0x10
					}
					5 -> {
						entityId = composite.decodeSerializableElement(descriptor, 5, EntityIdResponseSerializer, entityId)
						seen = seen or 0x20
					}
					6 -> {
						target = composite.decodeNullableSerializableElement(descriptor, 6, TargetResponseSerializer, target)
						seen = seen or 0x40
					}
					else -> throw UnknownFieldException(index)
				}
			}
		}

		composite.endStructure(descriptor)
		// 39 is 1 + 2 + 4 + 32, the bits of id, created, modified and entityId. Example: input
		// with only id, created and modified gives seen = 7; 7 lacks bit 32, so this throws and
		// reports entityId as missing before any cast below runs.
		throwMissingFieldException(seen, 39, descriptor)
		return FileMetaDataResponse(
		    id = id as String,
		    created = created,
		    modified = modified,
		    contentType = if (seen and 8 != 0) contentType else null,
		    extension = if (seen and 16 != 0) extension else null,
		    entityId = entityId as EntityIdResponse,
		    target = if (seen and 64 != 0) target else null,
		)
	}
	// --------------------------------------------------------------------------------------------
	override fun serialize(encoder: Encoder, value: FileMetaDataResponse) {
		val descriptor = descriptor

		//std-code
		val composite = encoder.beginStructure(descriptor)
		writeSelf(value, composite, descriptor)
		composite.endStructure(descriptor)
	}

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: FileMetaDataResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeLongElement(serialDesc, 1, value.created)
        output.encodeLongElement(serialDesc, 2, value.modified)
        // A null contentType is left out unless shouldEncodeElementDefault returns true for index
        // 3, so when the encoder does not ask for defaults the output has no contentType key
        // rather than a null value.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.contentType != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String>, value.contentType)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.extension != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<String>, value.extension)
        }
        // entityId, like the three leading elements, is required and is written on every call
        // without any default check.
        output.encodeSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<EntityIdResponse>, value.entityId)
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.target != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<TargetResponse>, value.target)
        }
    }
}
