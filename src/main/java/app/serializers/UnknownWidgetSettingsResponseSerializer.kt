/*
 * Converts UnknownWidgetSettingsResponse to and from a structured format holding a single
 * optional, nullable Boolean under the key "_hideMobile". With no required elements, deserialize
 * performs no missing-field check and yields null when the key is absent. Serialize writes the
 * element inline instead of through a helper, leaving it out when it is null and the encoder does
 * not request defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.UnknownWidgetSettingsResponse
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

@OptIn(InternalSerializationApi::class)
object UnknownWidgetSettingsResponseSerializer: GeneratedSerializer<UnknownWidgetSettingsResponse> {
	override val descriptor: SerialDescriptor

	// --------------------------------------------------------------------------------------------
	init {
		val pluginClassName = "com.quaranix.messenger.android.io.model.receive.UnknownWidgetSettingsResponse"
		val serializer = this

		descriptor = buildClassSerialDescriptor(pluginClassName) {
			// The serial name keeps the leading underscore, so input must use "_hideMobile"
			// exactly for the value to be read.
			element("_hideMobile", childSerializers()[0].descriptor, isOptional = true)
		}
	}
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer().nullable)
	// --------------------------------------------------------------------------------------------
	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): UnknownWidgetSettingsResponse {
		val descriptor = descriptor
		val composite = decoder.beginStructure(descriptor)

		// bit mask of the elements that were read
		var seen = 1
		var hideMobile: Boolean? = null

		if (composite.decodeSequentially()) {
			// The plain Boolean.serializer() is enough here because
			// decodeNullableSerializableElement itself handles a null in input.
			hideMobile = composite.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), hideMobile)
		} else {
			var decoding = 1
			seen = 0

			while(decoding != 0) {
				when (val index = composite.decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> decoding = 0
					0 -> {
						hideMobile = composite.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), hideMobile)
						seen = 1
					}
					else -> throw UnknownFieldException(index)
				}
			}
		}

		composite.endStructure(descriptor)
		return UnknownWidgetSettingsResponse(
		    _hideMobile = if (seen and 1 != 0) hideMobile else null,
		)
	}
	// --------------------------------------------------------------------------------------------
	override fun serialize(encoder: Encoder, value: UnknownWidgetSettingsResponse) {
		val descriptor = descriptor

		//custom-code
		val composite = encoder.beginStructure(descriptor)

		// Written only when the value is non-null or the encoder asks for defaults;
		// encodeNullableSerializableElement then handles the null case, which is reached only when
		// defaults are requested.
		if (composite.shouldEncodeElementDefault(descriptor, 0) || value._hideMobile != null) {
			composite.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value._hideMobile)
		}

		composite.endStructure(descriptor)
	}
}
