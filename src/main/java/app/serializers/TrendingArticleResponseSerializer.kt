/*
 * Reads and writes TrendingArticleResponse as twelve elements, of which only id at index 3 is
 * required; every other element is nullable and optional. Nested values go through
 * ArticleTargetSerializer, ImageUrlsSerializer, BelroRelSerializer and TeaserImageSerializer. The
 * descriptor, childSerializers, the decode branches and writeSelf share one element order, and
 * element n owns bit 1 shl n in the seen mask. After decoding, that mask decides whether id is
 * present and which optional fields keep their decoded value. On encoding, null optional fields
 * are skipped unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import app.model2.ArticleTarget
import app.model2.ArticleTargetSerializer
import app.model2.TeaserImage
import app.model2.TeaserImageSerializer
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.BelroRel
import com.quaranix.messenger.android.io.model.receive.TrendingArticleResponse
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
internal object TrendingArticleResponseSerializer : GeneratedSerializer<TrendingArticleResponse> {

	/**
	 * appTarget and articleTarget both use the ArticleTarget descriptor; id is the only element
	 * not marked optional.
	 */
	override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TrendingArticleResponse") {
				element("appTarget", childSerializers()[0].descriptor, isOptional = true)
				element("articleTarget", childSerializers()[1].descriptor, isOptional = true)
				element("comments", childSerializers()[2].descriptor, isOptional = true)
				element("id", childSerializers()[3].descriptor, isOptional = false)
				element("likes", childSerializers()[4].descriptor, isOptional = true)
				element("published", childSerializers()[5].descriptor, isOptional = true)
				element("senderImageUrls", childSerializers()[6].descriptor, isOptional = true)
				element("senderName", childSerializers()[7].descriptor, isOptional = true)
				element("belroRel", childSerializers()[8].descriptor, isOptional = true)
				element("teaserImageWide", childSerializers()[9].descriptor, isOptional = true)
				element("teaserText", childSerializers()[10].descriptor, isOptional = true)
				element("title", childSerializers()[11].descriptor, isOptional = true)
		} }

	/**
	 * Order must match the descriptor indices; index 3 is the only non-nullable serializer, since
	 * id is the only non-null field.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			ArticleTargetSerializer.nullable,
			ArticleTargetSerializer.nullable,
			Int.serializer().nullable,
			String.serializer(),
			Int.serializer().nullable,
			Long.serializer().nullable,
			ImageUrlsSerializer.nullable,
			String.serializer().nullable,
			BelroRelSerializer.nullable,
			TeaserImageSerializer.nullable,
			String.serializer().nullable,
			String.serializer().nullable
		)
	}

	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): TrendingArticleResponse {
		val descriptor = descriptor
		val composite = decoder.beginStructure(descriptor)
		// one bit per element read; the constructor checks required fields and applies defaults
		var seen = 0
		// Every slot starts null; arg3 stays null if id never arrives, but the missing-field check
		// fires before its cast.
		var arg0: ArticleTarget? = null
		var arg1: ArticleTarget? = null
		var arg2: Int? = null
		var arg3: String? = null
		var arg4: Int? = null
		var arg5: Long? = null
		var arg6: ImageUrls? = null
		var arg7: String? = null
		var arg8: BelroRel? = null
		var arg9: TeaserImage? = null
		var arg10: String? = null
		var arg11: String? = null
		// Sequential mode reads all twelve elements in declaration order, each nullable one with
		// no previous value.
		if (composite.decodeSequentially()) {
			arg0 = composite.decodeNullableSerializableElement(descriptor, 0, ArticleTargetSerializer, null)
			arg1 = composite.decodeNullableSerializableElement(descriptor, 1, ArticleTargetSerializer, null)
			arg2 = composite.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), null)
			// id is read as a plain string, with no null allowed in the input.
			arg3 = composite.decodeStringElement(descriptor, 3)
			arg4 = composite.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), null)
			arg5 = composite.decodeNullableSerializableElement(descriptor, 5, Long.serializer(), null)
			arg6 = composite.decodeNullableSerializableElement(descriptor, 6, ImageUrlsSerializer, null)
			arg7 = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), null)
			arg8 = composite.decodeNullableSerializableElement(descriptor, 8, BelroRelSerializer, null)
			arg9 = composite.decodeNullableSerializableElement(descriptor, 9, TeaserImageSerializer, null)
			arg10 = composite.decodeNullableSerializableElement(descriptor, 10, String.serializer(), null)
			arg11 = composite.decodeNullableSerializableElement(descriptor, 11, String.serializer(), null)
			// 4095 is 0xFFF, the twelve low bits, one per element, marking every field as read.
			seen = 4095
		} else {
			var flag = true
			while (flag) {
				// Indexed mode handles elements in any order and throws on an index outside 0..11.
				when (val index = composite.decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> flag = false
					0 -> {
						// Each nullable branch passes the slot's current value as the previous
						// value, then sets that element's bit.
						arg0 = composite.decodeNullableSerializableElement(descriptor, 0, ArticleTargetSerializer, arg0)
						seen = seen or 0x1
					}
					1 -> {
						arg1 = composite.decodeNullableSerializableElement(descriptor, 1, ArticleTargetSerializer, arg1)
						seen = seen or 0x2
					}
					2 -> {
						arg2 = composite.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), arg2)
						seen = seen or 0x4
					}
					3 -> {
						// Bit 0x8 is the one the required-field check looks for.
						arg3 = composite.decodeStringElement(descriptor, 3)
						seen = seen or 0x8
					}
					4 -> {
						arg4 = composite.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), arg4)
						seen = seen or 0x10
					}
					5 -> {
						arg5 = composite.decodeNullableSerializableElement(descriptor, 5, Long.serializer(), arg5)
						seen = seen or 0x20
					}
					6 -> {
						arg6 = composite.decodeNullableSerializableElement(descriptor, 6, ImageUrlsSerializer, arg6)
						seen = seen or 0x40
					}
					7 -> {
						arg7 = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), arg7)
						seen = seen or 0x80
					}
					8 -> {
						arg8 = composite.decodeNullableSerializableElement(descriptor, 8, BelroRelSerializer, arg8)
						seen = seen or 0x100
					}
					9 -> {
						arg9 = composite.decodeNullableSerializableElement(descriptor, 9, TeaserImageSerializer, arg9)
						seen = seen or 0x200
					}
					10 -> {
						arg10 = composite.decodeNullableSerializableElement(descriptor, 10, String.serializer(), arg10)
						seen = seen or 0x400
					}
					11 -> {
						arg11 = composite.decodeNullableSerializableElement(descriptor, 11, String.serializer(), arg11)
						seen = seen or 0x800
					}
					else -> throw UnknownFieldException(index)
				}
			}
		}
		composite.endStructure(descriptor)
		// Mask 8 is id's bit. For example, seen = 0x7F7 (every element but id) gives 0x7F7 and 8 =
		// 0, so the exception names id.
		throwMissingFieldException(seen, 8, descriptor)
		// Each optional field keeps its decoded value only when its bit is set, otherwise it gets
		// null. For example, input with only id and title gives seen = 0x808: title keeps arg11,
		// while likes (bit 16) and all the other optional fields become null.
		return TrendingArticleResponse(
		    appTarget = if (seen and 1 != 0) arg0 else null,
		    articleTarget = if (seen and 2 != 0) arg1 else null,
		    comments = if (seen and 4 != 0) arg2 else null,
		    id = arg3 as String,
		    likes = if (seen and 16 != 0) arg4 else null,
		    published = if (seen and 32 != 0) arg5 else null,
		    senderImageUrls = if (seen and 64 != 0) arg6 else null,
		    senderName = if (seen and 128 != 0) arg7 else null,
		    belroRel = if (seen and 256 != 0) arg8 else null,
		    teaserImageWide = if (seen and 512 != 0) arg9 else null,
		    teaserText = if (seen and 1024 != 0) arg10 else null,
		    title = if (seen and 2048 != 0) arg11 else null,
		)
	}

	/**
	 * Opens the structure, writes every element through writeSelf, then closes it; endStructure
	 * must follow the writes.
	 */
	override fun serialize(encoder: Encoder, value: TrendingArticleResponse) {
		val descriptor = descriptor
		val composite = encoder.beginStructure(descriptor)
		writeSelf(value, composite, descriptor)
		composite.endStructure(descriptor)
	}

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: TrendingArticleResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // The array holds the strategy for each index; the casts below are needed because its
        // elements are typed KSerializer<*>.
        val serializers = childSerializers()
        // Each optional element is written only when non-null or when the encoder asks for
        // defaults; otherwise the key is left out of the output.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.appTarget != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<ArticleTarget>, value.appTarget)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.articleTarget != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<ArticleTarget>, value.articleTarget)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.comments != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<Int>, value.comments)
        }
        // id is always written, with no default check, since it is required and non-null.
        output.encodeStringElement(serialDesc, 3, value.id)
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.likes != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<Int>, value.likes)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.published != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<Long>, value.published)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.senderImageUrls != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<ImageUrls>, value.senderImageUrls)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.senderName != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<String>, value.senderName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.belroRel != null) {
            // belroRel goes through BelroRelSerializer, the same strategy used when decoding index
            // 8.
            output.encodeNullableSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<BelroRel>, value.belroRel)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.teaserImageWide != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, serializers[9] as SerializationStrategy<TeaserImage>, value.teaserImageWide)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || value.teaserText != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, serializers[10] as SerializationStrategy<String>, value.teaserText)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || value.title != null) {
            // title is the last element; output elements follow descriptor order, 0 through 11.
            output.encodeNullableSerializableElement(serialDesc, 11, serializers[11] as SerializationStrategy<String>, value.title)
        }
    }
}
