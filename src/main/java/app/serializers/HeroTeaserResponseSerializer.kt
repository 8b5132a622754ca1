/*
 * Converts HeroTeaserResponse to and from a structure with a single optional, nullable element
 * named topic, handled by HeroTeaserSerializer. Decoding never requires topic: an absent key
 * yields null. Encoding leaves topic out when it is null, unless the format asks for default
 * values to be written. This way encoding and decoding agree that null means absent.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.HeroTeaser
import com.quaranix.messenger.android.io.model.receive.HeroTeaserResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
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
object HeroTeaserResponseSerializer : GeneratedSerializer<HeroTeaserResponse> {

	override val descriptor: SerialDescriptor

	init {
		val descriptor1 = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.HeroTeaserResponse") {
		    // Marked optional, so decoders do not treat a missing topic as an error, and no
		    // missing-field check follows in deserialize.
		    element("topic", childSerializers()[0].descriptor, isOptional = true)
		}
		descriptor = descriptor1
	}

	override fun serialize(encoder: Encoder, value: HeroTeaserResponse) {
		val output = encoder.beginStructure(descriptor)
		writeSelf(value, output, descriptor)

		output.endStructure(descriptor)
	}

	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): HeroTeaserResponse {
		var topic: HeroTeaser? = null

		val input = decoder.beginStructure(descriptor)

		// bit set of the element indices read so far
		var seen = 0
		if (input.decodeSequentially()) {
			// The nullable variant accepts an explicit null as well as a teaser object.
			topic = input.decodeNullableSerializableElement(
				descriptor,
				0,
				HeroTeaserSerializer,
				null
			)
			seen = seen or 0x1
		} else {
			var cont = true
			while (cont) {
				when (
					val index = input.decodeElementIndex(descriptor)
				) {
					CompositeDecoder.DECODE_DONE -> cont = false
					0 -> {
						topic = input.decodeNullableSerializableElement(
							descriptor,
							0,
							HeroTeaserSerializer,
							topic
						)
						seen = seen or 0x1
					}

					else -> throw UnknownFieldException(index)
				}
			}
		}
		input.endStructure(descriptor)

		// When bit 0 is clear, topic is still null, so a missing key and an explicit null both
		// give null.
		return HeroTeaserResponse(
		    topic = if (seen and 1 != 0) topic else null,
		)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		// Wrapped in nullable so the element descriptor reports a nullable type, matching the
		// nullable decode and encode calls.
		return arrayOf(HeroTeaserSerializer.nullable)
	}

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: HeroTeaserResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // For example, a null topic with default encoding off writes no key at all, while a
        // non-null topic is always written.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.topic != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<HeroTeaser>, value.topic)
        }
    }
}
