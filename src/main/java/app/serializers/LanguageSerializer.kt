package app.serializers

import com.quaranix.messenger.android.io.model.receive.Language
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for Language with two required elements: the list "disabledLanguages" and the string
 * "language".
 */
object LanguageSerializer: GeneratedSerializer<Language> {
	override val descriptor: SerialDescriptor

	// --------------------------------------------------------------------------------------------
	init {
		val pluginClassName = "com.quaranix.messenger.android.io.model.receive.Language"
		val serializer = this

		descriptor = PluginGeneratedSerialDescriptor(pluginClassName, serializer, 2).apply {
			addElement("disabledLanguages", false)
			addElement("language", false)
		}
	}
	/**
	 * The list serializer is taken from the class's lazy child serializers; index 0 must stay the
	 * list element.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Language.`$childSerializers`[0].value as KSerializer<*>, StringSerializer)
	// --------------------------------------------------------------------------------------------
	override fun deserialize(decoder: Decoder): Language {
		val descriptor = descriptor
		val composite = decoder.beginStructure(descriptor)

		// bit mask of the elements that were read
		var seen = 0
		var disabledLanguages: List<String>? = null
		var language: String? = null

		if (composite.decodeSequentially()) {
			disabledLanguages = composite.decodeSerializableElement(descriptor, 0, Language.`$childSerializers`[0].value as DeserializationStrategy<List<String>>, disabledLanguages)
			language = composite.decodeStringElement(descriptor, 1)
			// Sequential decoding always reads both elements, so both bits are set together.
			seen = 3
		} else {
			var decoding = 1

			while(decoding != 0) {
				when (val index = composite.decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> decoding = 0
					0 -> {
						// The unchecked cast assumes child serializer 0 yields List<String>, which
						// this file does not check.
						disabledLanguages = composite.decodeSerializableElement(descriptor, 0, Language.`$childSerializers`[0].value as DeserializationStrategy<List<String>>, disabledLanguages)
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
		// A mask below 3 means a required field was absent, which the constructor can act on.
		return Language(seen, disabledLanguages, language, null)
	}
	// --------------------------------------------------------------------------------------------
	override fun serialize(encoder: Encoder, value: Language) {
		val descriptor = descriptor

		//std-code
		val composite = encoder.beginStructure(descriptor)
		Language.`write$Self`(value, composite, descriptor)
		composite.endStructure(descriptor)
	}
}
