/*
 * Converts RecommendedBlogArticleContentResponse to and from a structure with one required
 * element, content, which is a list of LatestBlogArticleResponse. The list serializer is looked up
 * by type through serializer<List<...>>() and kept in a lazy holder. Both childSerializers() and
 * deserialize read that holder, so all paths share one instance. Decoding fails when content is
 * absent, and encoding always writes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.RecommendedBlogArticleContentResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import com.quaranix.messenger.android.io.model.receive.LatestBlogArticleResponse
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object RecommendedBlogArticleContentResponseSerializer :
	GeneratedSerializer<RecommendedBlogArticleContentResponse> {
    /**
     * Must be declared before init. Property initializers and init blocks run in source order, and
     * init calls childSerializers(), which reads this array. As a result, the lazy value is forced
     * while the object initializes.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<List<LatestBlogArticleResponse>>() },
    )


	override val descriptor: SerialDescriptor

	init {
		val descriptor1 = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.RecommendedBlogArticleContentResponse") {
		    element("content", childSerializers()[0].descriptor, isOptional = false)
		}
		descriptor = descriptor1
	}

	override fun serialize(encoder: Encoder, value: RecommendedBlogArticleContentResponse) {
		val output = encoder.beginStructure(descriptor)
		writeSelf(value, output, descriptor)

		output.endStructure(descriptor)
	}

	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): RecommendedBlogArticleContentResponse {
		// Uses a star projection because the serializer is held as KSerializer<*>; the element
		// type is restored only by the cast at construction.
		var content: List<*>? = null

		val input = decoder.beginStructure(descriptor)

		// bit set of the element indices read so far
		var seen = 0
		// Sequential reads pass null as the previous list, since the element appears once.
		if (input.decodeSequentially()) {
			content = input.decodeSerializableElement(
				descriptor,
				0,
				modelChildSerializers[0].value as DeserializationStrategy<List<*>>,
				null
			)
			seen = seen or 0x1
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

					// A repeated content key passes the list decoded so far as the previous value,
					// and the returned list replaces it.
					0 -> {
						content = input.decodeSerializableElement(
							descriptor,
							0,
							modelChildSerializers[0].value as DeserializationStrategy<List<*>>,
							content
						)
						seen = seen or 1
					}

					else -> throw UnknownFieldException(index)
				}
			}
		}
		input.endStructure(descriptor)

		// 1 is the bit for content. Missing content leaves seen at 0 and throws a
		// MissingFieldException.
		throwMissingFieldException(seen, 1, descriptor)
		// The cast is unchecked under type erasure. The element types come from the list
		// serializer, not from this cast.
		return RecommendedBlogArticleContentResponse(
		    content = content as List<LatestBlogArticleResponse>,
		)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf<KSerializer<*>>(
			modelChildSerializers[0].value
		)
	}

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: RecommendedBlogArticleContentResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<List<LatestBlogArticleResponse>>, value.content)
    }
}
