/*
 * Converts Language to and from a structured format with two required elements: disabledLanguages,
 * a list of strings, and language, a string. The list serializer is resolved lazily through
 * modelChildSerializers and reached through childSerializers(), which the init block uses to
 * describe both elements. Deserialize reads them by index, sets one mask bit per element and
 * throws if either is missing, while serialize passes both to writeSelf in descriptor order.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.Language
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object LanguageSerializer: GeneratedSerializer<Language> {
    /**
     * Must be declared above descriptor and init: the init block calls childSerializers(), which
     * reads this array, so it has to be assigned by then; the first .value resolves the
     * List<String> serializer and later reads reuse it.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<List<String>>() },
        lazy { serializer<String>() },
    )

	override val descriptor: SerialDescriptor

	// --------------------------------------------------------------------------------------------
	init {
		val pluginClassName = "com.quaranix.messenger.android.io.model.receive.Language"
		val serializer = this

		descriptor = buildClassSerialDescriptor(pluginClassName) {
			element("disabledLanguages", childSerializers()[0].descriptor, isOptional = false)
			element("language", childSerializers()[1].descriptor, isOptional = false)
		}
	}
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(modelChildSerializers[0].value, String.serializer())
	// --------------------------------------------------------------------------------------------
	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): Language {
		val descriptor = descriptor
		val composite = decoder.beginStructure(descriptor)

		// bit mask of the elements that were read
		var seen = 0
		var disabledLanguages: List<String>? = null
		var language: String? = null

		if (composite.decodeSequentially()) {
			// Sequential mode has the decoder supply both elements in declared order, so both are
			// read directly and seen becomes 3, bits 0 and 1.
			disabledLanguages = composite.decodeSerializableElement(descriptor, 0, modelChildSerializers[0].value as DeserializationStrategy<List<String>>, disabledLanguages)
			language = composite.decodeStringElement(descriptor, 1)
			seen = 3
		} else {
			var decoding = 1

			while(decoding != 0) {
				when (val index = composite.decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> decoding = 0
					0 -> {
						// Passes the list read so far as the previous value, so a repeated
						// "disabledLanguages" key reaches the list serializer together with the
						// earlier list.
						disabledLanguages = composite.decodeSerializableElement(descriptor, 0, modelChildSerializers[0].value as DeserializationStrategy<List<String>>, disabledLanguages)
						seen = seen or 1
					}
					1 -> {
						language = composite.decodeStringElement(descriptor, 1)
						seen = seen or 2
					}
					else -> throw UnknownFieldException(index)
				}
			}
		}

		composite.endStructure(descriptor)
		// Mask 3 requires both bits. Example: input with only "language" gives seen = 2, and 2 and
		// 3 is not 3, so decoding fails here before the casts below run.
		throwMissingFieldException(seen, 3, descriptor)
		return Language(
		    disabledLanguages = disabledLanguages as List<String>,
		    language = language as String,
		)
	}
	// --------------------------------------------------------------------------------------------
	override fun serialize(encoder: Encoder, value: Language) {
		val descriptor = descriptor

		//std-code
		val composite = encoder.beginStructure(descriptor)
		writeSelf(value, composite, descriptor)
		composite.endStructure(descriptor)
	}

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: Language, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Index 0 then index 1 matches the descriptor; the list goes through the serializer at
        // index 0 of childSerializers(), the same lazily resolved one the decoder uses.
        output.encodeSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<List<String>>, value.disabledLanguages)
        output.encodeStringElement(serialDesc, 1, value.language)
    }
}
