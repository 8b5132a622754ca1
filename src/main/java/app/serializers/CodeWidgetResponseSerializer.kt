package app.serializers

import com.quaranix.messenger.android.io.model.receive.CodeWidgetResponse
import com.quaranix.messenger.android.io.model.receive.CodeWidgetSettingsResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for CodeWidgetResponse with five required elements; the bit for element i is 1 shl i,
 * so all present gives seen = 0x1F.
 */
object CodeWidgetResponseSerializer : GeneratedSerializer<CodeWidgetResponse> {

	override val descriptor: SerialDescriptor

	init {
		val descriptor1 = PluginGeneratedSerialDescriptor(
			"com.quaranix.messenger.android.io.model.receive.CodeWidgetResponse",
			this,
			5
		)
		descriptor1.addElement("id", false)
		descriptor1.addElement("key", false)
		descriptor1.addElement("slot", false)
		descriptor1.addElement("priority", false)
		descriptor1.addElement("settings", false)
		descriptor = descriptor1
	}

	override fun serialize(encoder: Encoder, value: CodeWidgetResponse) {
		val output = encoder.beginStructure(descriptor)
		CodeWidgetResponse.`write$Self$app_6_58_0_wlRelease`(value, output, descriptor)

		output.endStructure(descriptor)
	}

	override fun deserialize(decoder: Decoder): CodeWidgetResponse {
		var id: String? = null
		var key: String? = null
		var slot: String? = null
		// priority starts at 0 only as a placeholder; the constructor is given the seen mask to
		// tell a real 0 from a missing key.
		var priority = 0
		var settings: CodeWidgetSettingsResponse? = null

		val input = decoder.beginStructure(descriptor)

		// bit set of the element indices read so far
		var seen = 0
		// In sequential mode all five elements are read in index order, which must match the order
		// of the addElement calls in init.
		if (input.decodeSequentially()) {
			id = input.decodeStringElement(descriptor, 0)
			seen = seen or 0x1

			key = input.decodeStringElement(descriptor, 1)
			seen = seen or 0x2

			slot = input.decodeStringElement(descriptor, 2)
			seen = seen or 0x4

			priority = input.decodeIntElement(descriptor, 3)
			seen = seen or 0x8

			// settings has no earlier value in sequential mode, so null is passed as the old
			// value.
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

					// A repeated "settings" key merges into the earlier decoded settings object
					// through the old value argument.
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

		return CodeWidgetResponse(
			seen,
			id,
			key,
			slot,
			priority,
			settings,
			null
		)
	}

	/**
	 * The order here must stay aligned with the element indices: three strings, then the Int, then
	 * the settings serializer.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			StringSerializer,
			StringSerializer,
			StringSerializer,
			IntSerializer,
			CodeWidgetSettingsResponseSerializer
		)
	}
}
