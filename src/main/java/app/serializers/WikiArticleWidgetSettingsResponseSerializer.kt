/*
 * Converts WikiArticleWidgetSettingsResponse to and from a structure of two optional, nullable
 * elements: _hideMobile (Boolean) at index 0 and _articleId (String) at index 1. Neither is
 * required. deserialize fills absent elements with null and performs no missing-field check.
 * writeSelf omits any null value unless the format asks for defaults. The serialized names match
 * the constructor parameter names, leading underscore included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.WikiArticleWidgetSettingsResponse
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
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object WikiArticleWidgetSettingsResponseSerializer :
	GeneratedSerializer<WikiArticleWidgetSettingsResponse> {

	override val descriptor: SerialDescriptor

	init {
		val descriptor1 = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WikiArticleWidgetSettingsResponse") {
		    // Optional elements may be absent from input. Both descriptors come from nullable
		    // serializers, so an explicit null is also accepted.
		    element("_hideMobile", childSerializers()[0].descriptor, isOptional = true)
		    element("_articleId", childSerializers()[1].descriptor, isOptional = true)
		}
		descriptor = descriptor1
	}

	override fun serialize(encoder: Encoder, value: WikiArticleWidgetSettingsResponse) {
		val output = encoder.beginStructure(descriptor)
		writeSelf(value, output, descriptor)

		output.endStructure(descriptor)
	}

	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): WikiArticleWidgetSettingsResponse {
		var hideMobile: Boolean? = null
		var articleId: String? = null

		val input = decoder.beginStructure(descriptor)

		// bit set of the element indices read so far
		var seen = 0
		// Sequential mode reads both values in declared order, each once, so null is passed as the
		// previous value.
		if (input.decodeSequentially()) {
			hideMobile = input.decodeNullableSerializableElement(
				descriptor,
				0,
				Boolean.serializer(),
				null
			)
			seen = seen or 0x1

			articleId = input.decodeNullableSerializableElement(
				descriptor,
				1,
				String.serializer(),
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
					CompositeDecoder.DECODE_DONE -> {
						cont = false
					}

					// Keyed reads accept the two elements in either order; a repeated key replaces
					// the earlier value.
					0 -> {
						hideMobile =
							input.decodeNullableSerializableElement(
								descriptor,
								0,
								Boolean.serializer(),
								hideMobile
							)
						seen = seen or 1
					}

					1 -> {
						articleId =
							input.decodeNullableSerializableElement(
								descriptor,
								1,
								String.serializer(),
								articleId
							)
						seen = seen or 0x2
					}

					else -> throw UnknownFieldException(index)
				}
			}
		}
		input.endStructure(descriptor)

		// Each bit guards its own field. For example, input {"_articleId":"a"} sets seen to 2,
		// giving a null _hideMobile and an _articleId of "a".
		return WikiArticleWidgetSettingsResponse(
		    _hideMobile = if (seen and 1 != 0) hideMobile else null,
		    _articleId = if (seen and 2 != 0) articleId else null,
		)
	}

	/**
	 * The order here fixes index 0 as Boolean and index 1 as String for the descriptor built in
	 * init.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			Boolean.serializer().nullable,
			String.serializer().nullable
		)
	}

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WikiArticleWidgetSettingsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Each element is tested on its own. With default encoding off, settings whose fields are
        // both null serialize as an empty structure.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value._hideMobile != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Boolean>, value._hideMobile)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value._articleId != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value._articleId)
        }
    }
}
