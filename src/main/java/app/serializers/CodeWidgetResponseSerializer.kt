/*
 * Converts CodeWidgetResponse to and from a structure of five required elements: id, key, slot,
 * priority and settings. The settings element is handled by CodeWidgetSettingsResponseSerializer.
 * The descriptor is built once in init from childSerializers(). serialize passes the open
 * structure to writeSelf. deserialize gathers values into locals, checks a bit mask of the
 * elements that arrived, then constructs the object. Element order, indices and mask bits must
 * stay in step across all of these.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.CodeWidgetResponse
import com.quaranix.messenger.android.io.model.receive.CodeWidgetSettingsResponse
import kotlinx.serialization.KSerializer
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
object CodeWidgetResponseSerializer : GeneratedSerializer<CodeWidgetResponse> {

	override val descriptor: SerialDescriptor

	init {
		val descriptor1 = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.CodeWidgetResponse") {
		    // Each element takes its descriptor from the same position in childSerializers(), so
		    // the two lists must be reordered together.
		    element("id", childSerializers()[0].descriptor, isOptional = false)
		    element("key", childSerializers()[1].descriptor, isOptional = false)
		    element("slot", childSerializers()[2].descriptor, isOptional = false)
		    element("priority", childSerializers()[3].descriptor, isOptional = false)
		    element("settings", childSerializers()[4].descriptor, isOptional = false)
		}
		descriptor = descriptor1
	}

	override fun serialize(encoder: Encoder, value: CodeWidgetResponse) {
		val output = encoder.beginStructure(descriptor)
		writeSelf(value, output, descriptor)

		output.endStructure(descriptor)
	}

	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): CodeWidgetResponse {
		var id: String? = null
		var key: String? = null
		var slot: String? = null
		// 0 is only a placeholder: if priority never arrives, the mask check throws before this
		// value is used.
		var priority = 0
		var settings: CodeWidgetSettingsResponse? = null

		val input = decoder.beginStructure(descriptor)

		// bit set of the element indices read so far
		var seen = 0
		// Formats that deliver every element in declared order are read by fixed index, each
		// element once, so null is passed as the previous settings value.
		if (input.decodeSequentially()) {
			id = input.decodeStringElement(descriptor, 0)
			seen = seen or 0x1

			key = input.decodeStringElement(descriptor, 1)
			seen = seen or 0x2

			slot = input.decodeStringElement(descriptor, 2)
			seen = seen or 0x4

			priority = input.decodeIntElement(descriptor, 3)
			seen = seen or 0x8

			settings = input.decodeSerializableElement(
				descriptor,
				4,
				CodeWidgetSettingsResponseSerializer,
				null
			)
			seen = seen or 0x10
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

					0 -> {
						id = input.decodeStringElement(descriptor, 0)
						seen = seen or 1
					}

					1 -> {
						key = input.decodeStringElement(descriptor, 1)
						seen = seen or 0x2
					}

					2 -> {
						slot = input.decodeStringElement(descriptor, 2)
						seen = seen or 0x4
					}

					3 -> {
						priority = input.decodeIntElement(descriptor, 3)
						seen = seen or 0x8
					}

					// A repeated settings key passes the object decoded so far as the previous
					// value; other repeated keys simply overwrite the earlier value.
					4 -> {
						settings =
							input.decodeSerializableElement(
								descriptor,
								4,
								CodeWidgetSettingsResponseSerializer,
								settings
							)
						seen = seen or 0x10
					}

					else -> throw UnknownFieldException(index)
				}
			}
		}
		input.endStructure(descriptor)

		// 31 is 0b11111, one bit per element. For example, input without settings leaves seen at
		// 15, so bit 0x10 is missing and a MissingFieldException is thrown before any cast below.
		throwMissingFieldException(seen, 31, descriptor)
		return CodeWidgetResponse(
		    id = id as String,
		    key = key as String,
		    slot = slot as String,
		    priority = priority,
		    settings = settings as CodeWidgetSettingsResponse,
		)
	}

	/**
	 * Called during init while descriptor is still unassigned, so it must not read descriptor.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			String.serializer(),
			String.serializer(),
			String.serializer(),
			Int.serializer(),
			CodeWidgetSettingsResponseSerializer
		)
	}

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: CodeWidgetResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.key)
        output.encodeStringElement(serialDesc, 2, value.slot)
        output.encodeIntElement(serialDesc, 3, value.priority)
        // Index 4 and this cast must match the settings entry of childSerializers().
        output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<CodeWidgetSettingsResponse>, value.settings)
    }
}
