/*
 * Converts Context to and from a structured format with one required element, "target", whose
 * content is handled by TargetDetailsSerializer. The init block builds the descriptor from
 * childSerializers(), so element 0 means the same child in the descriptor, in the decode branches
 * and in writeSelf. Decoding records in a bit mask whether target was read and rejects input
 * without it, while serialize opens a structure and hands the writing to writeSelf.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.Context
import com.quaranix.messenger.android.io.model.receive.TargetDetails
import kotlinx.serialization.KSerializer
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
object ContextSerializer: GeneratedSerializer<Context> {
	override val descriptor: SerialDescriptor

	// --------------------------------------------------------------------------------------------
	init {
		val pluginClassName = "com.quaranix.messenger.android.io.model.receive.Context"
		val serializer = this

		descriptor = buildClassSerialDescriptor(pluginClassName) {
			element("target", childSerializers()[0].descriptor, isOptional = false)
		}
	}
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TargetDetailsSerializer)
	// --------------------------------------------------------------------------------------------
	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): Context {
		val descriptor = descriptor
		val composite = decoder.beginStructure(descriptor)

		// bit mask of the elements that were read
		var seen = 1
		var target: TargetDetails? = null

		// In sequential mode the decoder supplies elements in declared order with all of them
		// present, so index 0 is read directly without asking for element indices.
		if (composite.decodeSequentially()) {
			target = composite.decodeSerializableElement(descriptor, 0, TargetDetailsSerializer, target)
		} else {
			var decoding = 1
			seen = 0

			while(decoding != 0) {
				when (val index = composite.decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> decoding = 0
					0 -> {
						// Passes the value read so far as the previous value, so a repeated
						// "target" key reaches TargetDetailsSerializer together with the earlier
						// result.
						target = composite.decodeSerializableElement(descriptor, 0, TargetDetailsSerializer, target)
						seen = 1
					}
					else -> throw UnknownFieldException(index)
				}
			}
		}

		composite.endStructure(descriptor)
		// The required mask 1 needs bit 0: input with no "target" key leaves seen at 0 and this
		// throws, so the cast below only receives a decoded value.
		throwMissingFieldException(seen, 1, descriptor)
		return Context(
		    target = target as TargetDetails,
		)
	}
	// --------------------------------------------------------------------------------------------
	override fun serialize(encoder: Encoder, value: Context) {
		val descriptor = descriptor

		//std-code
		val composite = encoder.beginStructure(descriptor)
		writeSelf(value, composite, descriptor)
		composite.endStructure(descriptor)
	}

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: Context, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<TargetDetails>, value.target)
    }
}
