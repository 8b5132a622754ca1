/*
 * Converts FeaturesResponseData to and from kotlinx.serialization's structured form with three
 * elements: a required name string, a required available boolean and an optional nullable states
 * object handled by FeatureStatesSerializer. The descriptor, childSerializers, deserialize and
 * writeSelf all refer to the elements by the same index, 0 to 2, so their order must stay aligned.
 * Decoding records each element it reads as a bit in a mask, which drives both the missing-field
 * check and the choice for states. Encoding leaves out a null states value unless the format asks
 * for defaults.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.FeatureStates
import com.quaranix.messenger.android.io.model.receive.FeaturesResponseData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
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
internal object FeaturesResponseDataSerializer : GeneratedSerializer<FeaturesResponseData> {

	/**
	 * Built lazily on first use. Each element's index is its position in childSerializers, and
	 * states is marked optional so input may leave it out.
	 */
	override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.FeaturesResponseData") {
				element("name", childSerializers()[0].descriptor, isOptional = false)
				element("available", childSerializers()[1].descriptor, isOptional = false)
				element("states", childSerializers()[2].descriptor, isOptional = true)
		} }

	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			String.serializer(),
			Boolean.serializer(),
			FeatureStatesSerializer.nullable
		)
	}

	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): FeaturesResponseData {
		val descriptor = descriptor
		val composite = decoder.beginStructure(descriptor)
		// one bit per element read; the constructor checks required fields and applies defaults
		var seen = 0
		// Stays null until name is read; the missing-field check below runs before the cast, so
		// the cast is only reached after name was decoded.
		var arg0: String? = null
		var arg1 = false
		var arg2: FeatureStates? = null
		// When the format promises every element in declaration order, all three are read directly
		// and the mask is set to 7 (bits 1, 2 and 4).
		if (composite.decodeSequentially()) {
			arg0 = composite.decodeStringElement(descriptor, 0)
			arg1 = composite.decodeBooleanElement(descriptor, 1)
			arg2 = composite.decodeNullableSerializableElement(descriptor, 2, FeatureStatesSerializer, null)
			seen = 7
		} else {
			var flag = true
			while (flag) {
				// Otherwise elements can come in any order, or not at all; the loop runs until
				// DECODE_DONE, and any index outside 0..2 throws.
				when (val index = composite.decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> flag = false
					0 -> {
						arg0 = composite.decodeStringElement(descriptor, 0)
						seen = seen or 1
					}
					1 -> {
						arg1 = composite.decodeBooleanElement(descriptor, 1)
						seen = seen or 2
					}
					2 -> {
						// The value read so far is passed as the previous value for this element.
						arg2 = composite.decodeNullableSerializableElement(descriptor, 2, FeatureStatesSerializer, arg2)
						seen = seen or 4
					}
					else -> throw UnknownFieldException(index)
				}
			}
		}
		composite.endStructure(descriptor)
		// Mask 3 covers name (bit 1) and available (bit 2). For example, seen = 5 (name and states
		// only) gives 5 and 3 = 1, so available is reported missing and no object is built.
		throwMissingFieldException(seen, 3, descriptor)
		// states takes the decoded value only if bit 4 is set; otherwise it is null.
		return FeaturesResponseData(
		    name = arg0 as String,
		    available = arg1,
		    states = if (seen and 4 != 0) arg2 else null,
		)
	}

	override fun serialize(encoder: Encoder, value: FeaturesResponseData) {
		val descriptor = descriptor
		val composite = encoder.beginStructure(descriptor)
		writeSelf(value, composite, descriptor)
		composite.endStructure(descriptor)
	}

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: FeaturesResponseData, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.name)
        output.encodeBooleanElement(serialDesc, 1, value.available)
        // states is written when it is non-null, or when the encoder asks for default values to be
        // encoded; otherwise the key is omitted.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.states != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<FeatureStates>, value.states)
        }
    }
}
