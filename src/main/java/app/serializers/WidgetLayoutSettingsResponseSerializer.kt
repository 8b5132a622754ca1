/*
 * Converts WidgetLayoutSettingsResponse to and from a structured format with one required element,
 * "rows", a list of WidgetRowResponse. The list serializer is resolved lazily in
 * modelChildSerializers and reached both through childSerializers(), which the init block uses to
 * build the descriptor, and directly by deserialize. Decoding records whether rows was read and
 * throws when it was not, and encoding writes the list through writeSelf.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.WidgetLayoutSettingsResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import com.quaranix.messenger.android.io.model.receive.WidgetRowResponse
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object WidgetLayoutSettingsResponseSerializer: GeneratedSerializer<WidgetLayoutSettingsResponse> {
    /**
     * Declared before descriptor and init, since init calls childSerializers(), which reads this
     * array; the List<WidgetRowResponse> serializer is resolved on the first .value and reused
     * afterwards.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<List<WidgetRowResponse>>() },
    )

	override val descriptor: SerialDescriptor

	// --------------------------------------------------------------------------------------------
	init {
		val pluginClassName = "com.quaranix.messenger.android.io.model.receive.WidgetLayoutSettingsResponse"
		val serializer = this

		descriptor = buildClassSerialDescriptor(pluginClassName) {
			element("rows", childSerializers()[0].descriptor, isOptional = false)
		}
	}
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(modelChildSerializers[0].value)
	// --------------------------------------------------------------------------------------------
	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): WidgetLayoutSettingsResponse {
		val descriptor = descriptor
		val composite = decoder.beginStructure(descriptor)

		// bit mask of the elements that were read
		var seen = 1
		// Held as List<*> while decoding and cast to List<WidgetRowResponse> only when the result
		// is built; the cast does not check element types, which come from the list serializer.
		var rows: List<*>? = null
		val childSerializers = modelChildSerializers

		if (composite.decodeSequentially()) {
			rows = composite.decodeSerializableElement(descriptor, 0, childSerializers[0].value as DeserializationStrategy<List<*>>, null)
		} else {
			var decoding = 1
			seen = 0

			while(decoding != 0) {
				when (val index = composite.decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> decoding = 0
					0 -> {
						// The keyed path passes the rows read so far as the previous value, so a
						// repeated "rows" key reaches the list serializer together with the
						// earlier list.
						rows = composite.decodeSerializableElement(descriptor, 0, childSerializers[0].value as DeserializationStrategy<List<*>>, rows)
						seen = 1
					}
					else -> throw UnknownFieldException(index)
				}
			}
		}

		composite.endStructure(descriptor)
		// Mask 1 requires bit 0: input without "rows" leaves seen at 0 and throws here instead of
		// failing at the cast below.
		throwMissingFieldException(seen, 1, descriptor)
		return WidgetLayoutSettingsResponse(
		    rows = rows as List<WidgetRowResponse>,
		)
	}
	// --------------------------------------------------------------------------------------------
	override fun serialize(encoder: Encoder, value: WidgetLayoutSettingsResponse) {
		val descriptor = descriptor

		//std-code
		val composite = encoder.beginStructure(descriptor)
		writeSelf(value, composite, descriptor)
		composite.endStructure(descriptor)
	}

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WidgetLayoutSettingsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Writes the list with the serializer from childSerializers(), the same lazily resolved
        // one that deserialize uses to read it.
        output.encodeSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<List<WidgetRowResponse>>, value.rows)
    }
}
