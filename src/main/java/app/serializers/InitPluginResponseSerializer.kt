/*
 * Reads and writes InitPluginResponse as a structure with one required string element, token.
 * Decoding accepts either sequential or indexed input, records in a one-bit mask whether token was
 * read, and throws a missing-field exception before building the object if it was not. Encoding
 * always writes token.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.InitPluginResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
internal object InitPluginResponseSerializer : GeneratedSerializer<InitPluginResponse> {

	override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.InitPluginResponse") {
				element("token", childSerializers()[0].descriptor, isOptional = false)
		} }

	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			String.serializer()
		)
	}

	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): InitPluginResponse {
		val descriptor = descriptor
		val composite = decoder.beginStructure(descriptor)
		// one bit per element read; the constructor checks required fields
		var seen = 1
		var arg0: String? = null
		// In sequential mode token is always read, so seen keeps its starting value of 1.
		if (composite.decodeSequentially()) {
			arg0 = composite.decodeStringElement(descriptor, 0)
		} else {
			// In indexed mode the mask is cleared, so only an actual token element can mark it as
			// present.
			seen = 0
			var flag = true
			while (flag) {
				// Any index other than 0 throws UnknownFieldException; DECODE_DONE ends the loop.
				when (val index = composite.decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> flag = false
					0 -> {
						arg0 = composite.decodeStringElement(descriptor, 0)
						seen = 1
					}
					else -> throw UnknownFieldException(index)
				}
			}
		}
		composite.endStructure(descriptor)
		// With mask 1, seen = 0 (no token in the input) throws naming token, so the cast below
		// only runs on a decoded string.
		throwMissingFieldException(seen, 1, descriptor)
		return InitPluginResponse(
		    token = arg0 as String,
		)
	}

	override fun serialize(encoder: Encoder, value: InitPluginResponse) {
		val descriptor = descriptor
		val composite = encoder.beginStructure(descriptor)
		writeSelf(value, composite, descriptor)
		composite.endStructure(descriptor)
	}

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: InitPluginResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // token is non-nullable, so it is written every time with no default check.
        output.encodeStringElement(serialDesc, 0, value.token)
    }
}
