package app.serializers

import app.model2.ArticleTarget
import app.model2.ArticleTargetSerializer
import app.model2.TeaserImage
import app.model2.TeaserImageSerializer
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.BelroRel
import com.quaranix.messenger.android.io.model.receive.TrendingArticleResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for TrendingArticleResponse with twelve elements. Element index i maps to bit 1 shl i
 * in seen, and to argument i of the constructor.
 */
internal object TrendingArticleResponseSerializer : GeneratedSerializer<TrendingArticleResponse> {

	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
		"com.quaranix.messenger.android.io.model.receive.TrendingArticleResponse", this, 12).apply {
				// Every element except id is optional. Absent optional fields take the defaults
				// applied by the constructor, not the null initial values of the locals below.
				addElement("appTarget", true)
				addElement("articleTarget", true)
				addElement("comments", true)
				// id is the only required element. A payload without it fails in the constructor
				// because bit 0x8 stays clear.
				addElement("id", false)
				addElement("likes", true)
				addElement("published", true)
				addElement("senderImageUrls", true)
				addElement("senderName", true)
				addElement("belroRel", true)
				addElement("teaserImageWide", true)
				addElement("teaserText", true)
				addElement("title", true)
		}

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

	override fun deserialize(decoder: Decoder): TrendingArticleResponse {
		val descriptor = descriptor
		val composite = decoder.beginStructure(descriptor)
		// one bit per element read; the constructor checks required fields and applies defaults
		var seen = 0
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
		if (composite.decodeSequentially()) {
			arg0 = composite.decodeNullableSerializableElement(descriptor, 0, ArticleTargetSerializer, null)
			arg1 = composite.decodeNullableSerializableElement(descriptor, 1, ArticleTargetSerializer, null)
			arg2 = composite.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), null)
			arg3 = composite.decodeStringElement(descriptor, 3)
			arg4 = composite.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), null)
			arg5 = composite.decodeNullableSerializableElement(descriptor, 5, Long.serializer(), null)
			arg6 = composite.decodeNullableSerializableElement(descriptor, 6, ImageUrlsSerializer, null)
			arg7 = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), null)
			arg8 = composite.decodeNullableSerializableElement(descriptor, 8, BelroRelSerializer, null)
			arg9 = composite.decodeNullableSerializableElement(descriptor, 9, TeaserImageSerializer, null)
			arg10 = composite.decodeNullableSerializableElement(descriptor, 10, String.serializer(), null)
			arg11 = composite.decodeNullableSerializableElement(descriptor, 11, String.serializer(), null)
			// 4095 is 0xFFF, meaning all twelve bits are set, because sequential mode reads every
			// element.
			seen = 4095
		} else {
			var flag = true
			while (flag) {
				when (val index = composite.decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> flag = false
					0 -> {
						// Each nullable element passes its current value back in, so a repeated
						// key can merge into or overwrite the earlier result.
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
		// Arguments follow index order 0..11 after seen. The trailing null fills the constructor's
		// last parameter.
		return TrendingArticleResponse(
			seen,
			arg0,
			arg1,
			arg2,
			arg3,
			arg4,
			arg5,
			arg6,
			arg7,
			arg8,
			arg9,
			arg10,
			arg11,
			null
		)
	}

	override fun serialize(encoder: Encoder, value: TrendingArticleResponse) {
		val descriptor = descriptor
		val composite = encoder.beginStructure(descriptor)
		TrendingArticleResponse.`write$Self$app_6_58_0_wlRelease`(value, composite, descriptor)
		composite.endStructure(descriptor)
	}
}
