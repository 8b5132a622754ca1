package app.serializers

import com.quaranix.messenger.android.io.model.receive.LatestBlogArticleResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.model2.ArticleTarget
import app.model2.ArticleTargetSerializer
import app.model2.TeaserImage
import app.model2.TeaserImageSerializer

/**
 * Four of the fourteen elements are required: title, senderName, articleTarget and appTarget
 * (indices 0, 1, 10, 11); the rest may be absent.
 */
@OptIn(InternalSerializationApi::class)
object LatestBlogArticleResponseSerializer : GeneratedSerializer<LatestBlogArticleResponse> {
    /**
     * Index in this list equals mask bit: for example articleTarget at index 10 maps to 0x400.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.LatestBlogArticleResponse", this, 14).apply {
        addElement("title", false)
        addElement("senderName", false)
        addElement("publishDate", true)
        addElement("published", true)
        addElement("created", true)
        addElement("modified", true)
        addElement("teaserImageWideFileId", true)
        addElement("teaserImageWideSenderId", true)
        addElement("teaserImageWide", true)
        addElement("appDisplayName", true)
        addElement("articleTarget", false)
        addElement("appTarget", false)
        addElement("belroRel", true)
        addElement("teaserText", true)
    }


    /**
     * appTarget and articleTarget share one serializer and are not nullable; belroRel uses the
     * same one wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(String.serializer(), String.serializer(), Long.serializer().nullable, Long.serializer().nullable, Long.serializer().nullable, Long.serializer().nullable, String.serializer().nullable, String.serializer().nullable, TeaserImageSerializer.nullable, String.serializer().nullable, ArticleTargetSerializer, ArticleTargetSerializer, ArticleTargetSerializer.nullable, String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): LatestBlogArticleResponse {
        val descriptor = descriptor

        // bit n is set once element n has been read
        var localVarBitMask_: Int = 0
        // Local variables are numbered alphabetically, not by element index, so the suffix never
        // equals the index; the decode calls and constructor order are what matter.
        var localVarAppDisplayName0: String? = null

        var localVarAppTarget1: ArticleTarget? = null

        var localVarArticleTarget2: ArticleTarget? = null

        var localVarCreated3: Long? = null
        var localVarModified4: Long? = null
        var localVarPublishDate5: Long? = null
        var localVarPublished6: Long? = null
        var localVarSenderName7: String? = null
        var localVarBelroRel8: ArticleTarget? = null

        var localVarTeaserImage9: TeaserImage? = null
        var localVarTeaserImageWideFileId10: String? = null
        var localVarTeaserImageWideSenderId11: String? = null
        var localVarTeaserText12: String? = null
        var localVarTitle13: String? = null

        decoder.decodeStructure(descriptor) {
            // Sequential mode reads all fourteen elements in index order, not in the order the
            // variables are declared.
            if (decodeSequentially()) {
                localVarTitle13 = decodeStringElement(descriptor, 0)
                localVarSenderName7 = decodeStringElement(descriptor, 1)
                localVarPublishDate5 = decodeNullableSerializableElement(descriptor, 2, Long.serializer())
                localVarPublished6 = decodeNullableSerializableElement(descriptor, 3, Long.serializer())
                localVarCreated3 = decodeNullableSerializableElement(descriptor, 4, Long.serializer())
                localVarModified4 = decodeNullableSerializableElement(descriptor, 5, Long.serializer())
                localVarTeaserImageWideFileId10 = decodeNullableSerializableElement(descriptor, 6, String.serializer())
                localVarTeaserImageWideSenderId11 = decodeNullableSerializableElement(descriptor, 7, String.serializer())
                localVarTeaserImage9 = decodeNullableSerializableElement(descriptor, 8, TeaserImageSerializer)
                localVarAppDisplayName0 = decodeNullableSerializableElement(descriptor, 9, String.serializer())
                localVarArticleTarget2 = decodeSerializableElement(descriptor, 10, ArticleTargetSerializer)
                localVarAppTarget1 = decodeSerializableElement(descriptor, 11, ArticleTargetSerializer)
                localVarBelroRel8 = decodeNullableSerializableElement(descriptor, 12, ArticleTargetSerializer)
                localVarTeaserText12 = decodeNullableSerializableElement(descriptor, 13, String.serializer())
                // 16383 is 2^14 - 1, one bit set for each of the fourteen elements.
                localVarBitMask_ = 16383
            } else {
                var done = false
                while (!done) {
                    // In this loop keys can arrive in any order; each branch sets only its own
                    // bit, so missing required keys leave holes in the mask for the constructor to
                    // detect.
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            localVarTitle13 = decodeStringElement(descriptor, 0)
                            localVarBitMask_ = localVarBitMask_ or 1
                        }
                        1 -> {
                            localVarSenderName7 = decodeStringElement(descriptor, 1)
                            localVarBitMask_ = localVarBitMask_ or 2
                        }
                        2 -> {
                            localVarPublishDate5 = decodeNullableSerializableElement(descriptor, 2, Long.serializer(), localVarPublishDate5)
                            localVarBitMask_ = localVarBitMask_ or 4
                        }
                        3 -> {
                            localVarPublished6 = decodeNullableSerializableElement(descriptor, 3, Long.serializer(), localVarPublished6)
                            localVarBitMask_ = localVarBitMask_ or 8
                        }
                        4 -> {
                            localVarCreated3 = decodeNullableSerializableElement(descriptor, 4, Long.serializer(), localVarCreated3)
                            localVarBitMask_ = localVarBitMask_ or 0x10
                        }
                        5 -> {
                            localVarModified4 = decodeNullableSerializableElement(descriptor, 5, Long.serializer(), localVarModified4)
                            localVarBitMask_ = localVarBitMask_ or 0x20
                        }
                        6 -> {
                            localVarTeaserImageWideFileId10 = decodeNullableSerializableElement(descriptor, 6, String.serializer(), localVarTeaserImageWideFileId10)
                            localVarBitMask_ = localVarBitMask_ or 0x40
                        }
                        7 -> {
                            localVarTeaserImageWideSenderId11 = decodeNullableSerializableElement(descriptor, 7, String.serializer(), localVarTeaserImageWideSenderId11)
                            localVarBitMask_ = localVarBitMask_ or 0x80
                        }
                        8 -> {
                            localVarTeaserImage9 = decodeNullableSerializableElement(descriptor, 8, TeaserImageSerializer, localVarTeaserImage9)
                            localVarBitMask_ = localVarBitMask_ or 0x100
                        }
                        9 -> {
                            localVarAppDisplayName0 = decodeNullableSerializableElement(descriptor, 9, String.serializer(), localVarAppDisplayName0)
                            localVarBitMask_ = localVarBitMask_ or 0x200
                        }
                        10 -> {
                            // The earlier target is passed in so a repeated key may be merged with
                            // the value already decoded.
                            localVarArticleTarget2 = decodeSerializableElement(descriptor, 10, ArticleTargetSerializer, localVarArticleTarget2)
                            localVarBitMask_ = localVarBitMask_ or 0x400
                        }
                        11 -> {
                            localVarAppTarget1 = decodeSerializableElement(descriptor, 11, ArticleTargetSerializer, localVarAppTarget1)
                            localVarBitMask_ = localVarBitMask_ or 0x800
                        }
                        12 -> {
                            localVarBelroRel8 = decodeNullableSerializableElement(descriptor, 12, ArticleTargetSerializer, localVarBelroRel8)
                            localVarBitMask_ = localVarBitMask_ or 0x1000
                        }
                        13 -> {
                            localVarTeaserText12 = decodeNullableSerializableElement(descriptor, 13, String.serializer(), localVarTeaserText12)
                            localVarBitMask_ = localVarBitMask_ or 0x2000
                        }
                        // An index outside 0..13 other than DECODE_DONE raises
                        // UnknownFieldException.
                        CompositeDecoder.DECODE_DONE -> done = true
                        else -> throw UnknownFieldException(index)
                    }
                }

            }

        }

        // Arguments follow element index order (title first, teaserText last), which is why they
        // do not match the variable suffixes; the mask comes first and the trailing null fills the
        // last parameter.
        return LatestBlogArticleResponse(
            localVarBitMask_,
            localVarTitle13,
            localVarSenderName7,
            localVarPublishDate5,
            localVarPublished6,
            localVarCreated3,
            localVarModified4,
            localVarTeaserImageWideFileId10,
            localVarTeaserImageWideSenderId11,
            localVarTeaserImage9,
            localVarAppDisplayName0,
            localVarArticleTarget2,
            localVarAppTarget1,
            localVarBelroRel8,
            localVarTeaserText12,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: LatestBlogArticleResponse) {
        val descriptor = descriptor

        encoder.encodeStructure(descriptor) {
            LatestBlogArticleResponse.`write$Self$app_6_58_0_wlRelease`(value, this, descriptor)
        }
    }
}
