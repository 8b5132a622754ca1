package app.serializers

import com.quaranix.messenger.android.io.model.receive.InitPluginResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for InitPluginResponse, which has the single required element token.
 */
internal object InitPluginResponseSerializer : GeneratedSerializer<InitPluginResponse> {

	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
		"com.quaranix.messenger.android.io.model.receive.InitPluginResponse", this, 1).apply {
				addElement("token", false)
		}

	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			String.serializer()
		)
	}

	override fun deserialize(decoder: Decoder): InitPluginResponse {
		val descriptor = descriptor
		val composite = decoder.beginStructure(descriptor)
		// one bit per element read; the constructor checks required fields
		var seen = 1
		var arg0: String? = null
		if (composite.decodeSequentially()) {
			arg0 = composite.decodeStringElement(descriptor, 0)
		} else {
			seen = 0
			var flag = true
			while (flag) {
				when (val index = composite.decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> flag = false
					0 -> {
						arg0 = composite.decodeStringElement(descriptor, 0)
						// With only one element, assigning 1 gives the same result as OR-ing in
						// bit 0.
						seen = 1
					}
					else -> throw UnknownFieldException(index)
				}
			}
		}
		composite.endStructure(descriptor)
		// If token never appeared, seen is still 0 and arg0 is null. The constructor then reports
		// token as missing rather than storing null.
		return InitPluginResponse(seen, arg0, null)
	}

	override fun serialize(encoder: Encoder, value: InitPluginResponse) {
		val descriptor = descriptor
		val composite = encoder.beginStructure(descriptor)
		InitPluginResponse.`write$Self$app_6_58_0_wlRelease`(value, composite, descriptor)
		composite.endStructure(descriptor)
	}
}
