package app.serializers

import com.quaranix.messenger.android.io.model.receive.WidgetLayoutSettingsResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for WidgetLayoutSettingsResponse with one required element, "rows".
 */
object WidgetLayoutSettingsResponseSerializer: GeneratedSerializer<WidgetLayoutSettingsResponse> {
	override val descriptor: SerialDescriptor

	// --------------------------------------------------------------------------------------------
	init {
		val pluginClassName = "com.quaranix.messenger.android.io.model.receive.WidgetLayoutSettingsResponse"
		val serializer = this

		descriptor = PluginGeneratedSerialDescriptor(pluginClassName, serializer, 1).apply {
			addElement("rows", false)
		}
	}
	/**
	 * The list serializer comes from the class's own lazily built child serializers, so encode and
	 * decode share one instance.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(WidgetLayoutSettingsResponse.`$childSerializers`[0].value as KSerializer<*>)
	// --------------------------------------------------------------------------------------------
	override fun deserialize(decoder: Decoder): WidgetLayoutSettingsResponse {
		val descriptor = descriptor
		val composite = decoder.beginStructure(descriptor)

		// bit mask of the elements that were read
		var seen = 1
		var rows: List<*>? = null
		val childSerializers = WidgetLayoutSettingsResponse.`$childSerializers`

		if (composite.decodeSequentially()) {
			// The cast is unchecked; the element type of the list is fixed by the child
			// serializer, not by this declaration.
			rows = composite.decodeSerializableElement(descriptor, 0, childSerializers[0].value as DeserializationStrategy<List<*>>, null)
		} else {
			var decoding = 1
			seen = 0

			while(decoding != 0) {
				when (val index = composite.decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> decoding = 0
					0 -> {
						// Passing the previous rows as the old value lets a repeated key be merged
						// the way the decoder chooses.
						rows = composite.decodeSerializableElement(descriptor, 0, childSerializers[0].value as DeserializationStrategy<List<*>>, rows)
						seen = 1
					}
					else -> throw UnknownFieldException(index)
				}
			}
		}

		composite.endStructure(descriptor)
		// If "rows" was missing, the mask stays 0 and the constructor can report the required
		// field as absent.
		return WidgetLayoutSettingsResponse(seen, rows, null)
	}
	// --------------------------------------------------------------------------------------------
	override fun serialize(encoder: Encoder, value: WidgetLayoutSettingsResponse) {
		val descriptor = descriptor

		//std-code
		val composite = encoder.beginStructure(descriptor)
		WidgetLayoutSettingsResponse.`write$Self`(value, composite, descriptor)
		composite.endStructure(descriptor)
	}
}
