package app.serializers

import com.quaranix.messenger.android.io.model.receive.WikiArticleWidgetSettingsResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for WikiArticleWidgetSettingsResponse; both elements are optional, so a missing key
 * leaves its bit clear rather than being an error here.
 */
object WikiArticleWidgetSettingsResponseSerializer :
	GeneratedSerializer<WikiArticleWidgetSettingsResponse> {

	override val descriptor: SerialDescriptor

	init {
		val descriptor1 = PluginGeneratedSerialDescriptor(
			"com.quaranix.messenger.android.io.model.receive.WikiArticleWidgetSettingsResponse",
			this,
			2
		)
		// The second argument true marks the element optional, which lets the constructor fall
		// back to a default when its bit is absent.
		descriptor1.addElement("_hideMobile", true)
		descriptor1.addElement("_articleId", true)
		descriptor = descriptor1
	}

	override fun serialize(encoder: Encoder, value: WikiArticleWidgetSettingsResponse) {
		val output = encoder.beginStructure(descriptor)
		WikiArticleWidgetSettingsResponse.`write$Self$app_6_58_0_wlRelease`(value, output, descriptor)

		output.endStructure(descriptor)
	}

	override fun deserialize(decoder: Decoder): WikiArticleWidgetSettingsResponse {
		var hideMobile: Boolean? = null
		var articleId: String? = null

		val input = decoder.beginStructure(descriptor)

		// bit set of the element indices read so far
		var seen = 0
		if (input.decodeSequentially()) {
			// The nullable decode accepts an explicit JSON null, so after this step hideMobile may
			// be null even though bit 0x1 is set.
			hideMobile = input.decodeNullableSerializableElement(
				descriptor,
				0,
				BooleanSerializer,
				null
			)
			seen = seen or 0x1

			articleId = input.decodeNullableSerializableElement(
				descriptor,
				1,
				StringSerializer,
				null
			)
			seen = seen or 0x2
		} else {
			var cont = true
			while (cont) {
				when (
					val index =
						input.decodeElementIndex(descriptor)
				) {
					// Leaving the loop on DECODE_DONE with bits unset is normal for these optional
					// keys; for example only "_articleId" present gives seen = 0x2.
					CompositeDecoder.DECODE_DONE -> {
						cont = false
					}

					0 -> {
						hideMobile =
							input.decodeNullableSerializableElement(
								descriptor,
								0,
								BooleanSerializer,
								hideMobile
							)
						seen = seen or 1
					}

					1 -> {
						articleId =
							input.decodeNullableSerializableElement(
								descriptor,
								1,
								StringSerializer,
								articleId
							)
						seen = seen or 0x2
					}

					else -> throw UnknownFieldException(index)
				}
			}
		}
		input.endStructure(descriptor)

		return WikiArticleWidgetSettingsResponse(
			seen,
			hideMobile,
			articleId,
			null
		)
	}

	/**
	 * Both child serializers are nullable to match the nullable element decoding above.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			BooleanSerializer.nullable,
			StringSerializer.nullable
		)
	}

}
