/*
 * Converts EventTargetParamsResponse to and from a structure of two required string elements, id
 * at index 0 and slug at index 1. serialize writes both in index order. deserialize reads them
 * either sequentially or by key index and records each in a two-bit mask. It refuses to build the
 * object unless both were present.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi

@OptIn(InternalSerializationApi::class)
object EventTargetParamsResponseSerializer : GeneratedSerializer<EventTargetParamsResponse> {

	override val descriptor: SerialDescriptor

	init {
		val descriptor1 = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.EventTargetParamsResponse") {
		    element("id", childSerializers()[0].descriptor, isOptional = false)
		    element("slug", childSerializers()[1].descriptor, isOptional = false)
		}
		descriptor = descriptor1
	}

	override fun serialize(encoder: Encoder, value: EventTargetParamsResponse) {
		val output = encoder.beginStructure(descriptor)
		output.encodeStringElement(descriptor, 0, value.id)
		output.encodeStringElement(descriptor, 1, value.slug)
		output.endStructure(descriptor)
	}

	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): EventTargetParamsResponse {
		var id: String? = null
		var slug: String? = null

		val input = decoder.beginStructure(descriptor)

		// bit set of the element indices read so far
		var seen = 0
		// Sequential mode reads both strings by fixed index, so it relies on the format delivering
		// them in declared order.
		if (input.decodeSequentially()) {
			id = input.decodeStringElement(descriptor, 0)
			seen = seen or 0x1

			slug = input.decodeStringElement(descriptor, 1)
			seen = seen or 0x2
		} else {
			var cont = true
			while (cont) {
				when (
					val index =
						input.decodeElementIndex(descriptor)
				) {
					CompositeDecoder.DECODE_DONE -> {
						cont = false
					}

					// Keyed reads accept id and slug in either order; a repeated key overwrites
					// the earlier string.
					0 -> {
						id = input.decodeStringElement(descriptor, 0)
						seen = seen or 1
					}

					1 -> {
						slug = input.decodeStringElement(descriptor, 1)
						seen = seen or 0x2
					}

					else -> throw UnknownFieldException(index)
				}
			}
		}
		input.endStructure(descriptor)

		// 3 is 0b11, so both elements are required. Input carrying only id leaves seen at 1, and a
		// MissingFieldException is thrown for slug.
		throwMissingFieldException(seen, 3, descriptor)
		return EventTargetParamsResponse(
		    id = id as String,
		    slug = slug as String,
		)
	}

	/**
	 * The position of each entry fixes the element type by index, and this is read during init
	 * before descriptor is assigned.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			String.serializer(),
			String.serializer()
		)
	}
}
