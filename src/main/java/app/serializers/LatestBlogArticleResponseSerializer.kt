/*
 * Converts LatestBlogArticleResponse to and from a kotlinx.serialization structure of fourteen
 * elements. Four are required (title, senderName, articleTarget and appTarget); the other ten are
 * optional and nullable. deserialize reads the elements by position or by key into local holders
 * and marks each one in a bitmask. It then throws if a required bit is missing and fills each
 * optional property only when its bit is set. writeSelf always writes the required elements, and
 * writes the optional ones only when they are non-null or when the encoder wants defaults. The
 * descriptor, childSerializers, deserialize and writeSelf all address elements by the indices 0 to
 * 13, which must stay in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.LatestBlogArticleResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import app.model2.ArticleTarget
import app.model2.ArticleTargetSerializer
import app.model2.TeaserImage
import app.model2.TeaserImageSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object LatestBlogArticleResponseSerializer : GeneratedSerializer<LatestBlogArticleResponse> {
    /**
     * The serial names and their order set the keys used when reading and writing, as well as the
     * indices 0 to 13. articleTarget is index 10 and appTarget is index 11.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.LatestBlogArticleResponse") {
        element("title", childSerializers()[0].descriptor, isOptional = false)
        element("senderName", childSerializers()[1].descriptor, isOptional = false)
        element("publishDate", childSerializers()[2].descriptor, isOptional = true)
        element("published", childSerializers()[3].descriptor, isOptional = true)
        element("created", childSerializers()[4].descriptor, isOptional = true)
        element("modified", childSerializers()[5].descriptor, isOptional = true)
        element("teaserImageWideFileId", childSerializers()[6].descriptor, isOptional = true)
        element("teaserImageWideSenderId", childSerializers()[7].descriptor, isOptional = true)
        element("teaserImageWide", childSerializers()[8].descriptor, isOptional = true)
        element("appDisplayName", childSerializers()[9].descriptor, isOptional = true)
        element("articleTarget", childSerializers()[10].descriptor, isOptional = false)
        element("appTarget", childSerializers()[11].descriptor, isOptional = false)
        element("belroRel", childSerializers()[12].descriptor, isOptional = true)
        element("teaserText", childSerializers()[13].descriptor, isOptional = true)
    } }


    /**
     * appTarget and articleTarget share one serializer and are not nullable; belroRel uses the
     * same one wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry n is the serializer for element n. The Long and String entries for optional
        // elements are nullable-wrapped so that explicit nulls are accepted.
        return arrayOf<KSerializer<*>>(String.serializer(), String.serializer(), Long.serializer().nullable, Long.serializer().nullable, Long.serializer().nullable, Long.serializer().nullable, String.serializer().nullable, String.serializer().nullable, TeaserImageSerializer.nullable, String.serializer().nullable, ArticleTargetSerializer, ArticleTargetSerializer, ArticleTargetSerializer.nullable, String.serializer().nullable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LatestBlogArticleResponse {
        val descriptor = descriptor

        // bit n is set once element n has been read
        var localVarBitMask_: Int = 0
        // Holder suffixes do not match element indices: for example, localVarTitle13 holds element
        // 0 and localVarAppDisplayName0 holds element 9. Only the decode calls and bit values
        // below tie each holder to its element.
        var localVarAppDisplayName0: String? = null

        var localVarAppTarget1: ArticleTarget? = null

        var localVarArticleTarget2: ArticleTarget? = null

        var localVarCreated3: Long? = null
        var localVarModified4: Long? = null
        var localVarPublishDate5: Long? = null
        var localVarPublished6: Long? = null
        var localVarSenderName7: String? = null
        // belroRel shares the ArticleTarget type with the two required targets, but it is
        // optional, so this holder may stay null.
        var localVarBelroRel8: ArticleTarget? = null

        var localVarTeaserImage9: TeaserImage? = null
        var localVarTeaserImageWideFileId10: String? = null
        var localVarTeaserImageWideSenderId11: String? = null
        var localVarTeaserText12: String? = null
        var localVarTitle13: String? = null

        decoder.decodeStructure(descriptor) {
            // Sequential mode reads all fourteen elements in index order and sets mask 16383,
            // which is bits 0 to 13.
            if (decodeSequentially()) {
                localVarTitle13 = decodeStringElement(descriptor, 0)
                localVarSenderName7 = decodeStringElement(descriptor, 1)
                localVarPublishDate5 = decodeNullableSerializableElement(descriptor, 2, Long.serializer())
                localVarPublished6 = decodeNullableSerializableElement(descriptor, 3, Long.serializer())
                localVarCreated3 = decodeNullableSerializableElement(descriptor, 4, Long.serializer())
                localVarModified4 = decodeNullableSerializableElement(descriptor, 5, Long.serializer())
                localVarTeaserImageWideFileId10 = decodeNullableSerializableElement(descriptor, 6, String.serializer())
                localVarTeaserImageWideSenderId11 = decodeNullableSerializableElement(descriptor, 7, String.serializer())
                // Element 8 is the teaserImageWide property. It is decoded with
                // TeaserImageSerializer into the holder named localVarTeaserImage9.
                localVarTeaserImage9 = decodeNullableSerializableElement(descriptor, 8, TeaserImageSerializer)
                localVarAppDisplayName0 = decodeNullableSerializableElement(descriptor, 9, String.serializer())
                // Elements 10 and 11 are decoded with the plain ArticleTargetSerializer, unlike
                // element 12, which passes through the nullable decode call.
                localVarArticleTarget2 = decodeSerializableElement(descriptor, 10, ArticleTargetSerializer)
                localVarAppTarget1 = decodeSerializableElement(descriptor, 11, ArticleTargetSerializer)
                localVarBelroRel8 = decodeNullableSerializableElement(descriptor, 12, ArticleTargetSerializer)
                localVarTeaserText12 = decodeNullableSerializableElement(descriptor, 13, String.serializer())
                localVarBitMask_ = 16383
            } else {
                var done = false
                while (!done) {
                    // Keyed mode stores each index into its holder and ORs in bit 1 shl index,
                    // written in hex from 16 upward; for example, index 10 sets 0x400 = 1024. A
                    // repeated key overwrites the earlier value. DECODE_DONE ends the loop, and an
                    // unknown index throws UnknownFieldException.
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
                            // The required targets pass their earlier value just as the optional
                            // elements do. The bits set here for indices 10 and 11 are two of the
                            // four checked after the loop.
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
                        CompositeDecoder.DECODE_DONE -> done = true
                        else -> throw UnknownFieldException(index)
                    }
                }

            }

        }

        // The required mask 3075 is 1 + 2 + 1024 + 2048, which is bits 0, 1, 10 and 11: title,
        // senderName, articleTarget and appTarget. Input with only title, senderName and
        // articleTarget gives mask 1027, which lacks 2048, so a missing-field exception is thrown
        // for appTarget. Optional bits are never checked.
        throwMissingFieldException(localVarBitMask_, 3075, descriptor)
        // Required values are cast directly to non-null types, which the check above makes
        // certain. Each optional property tests its bit by decimal value, for example 4096 for
        // belroRel at index 12, and falls back to null when the bit is unset.
        return LatestBlogArticleResponse(
            title = localVarTitle13 as String,
            senderName = localVarSenderName7 as String,
            publishDate = if (localVarBitMask_ and 4 != 0) localVarPublishDate5 else null,
            published = if (localVarBitMask_ and 8 != 0) localVarPublished6 else null,
            created = if (localVarBitMask_ and 16 != 0) localVarCreated3 else null,
            modified = if (localVarBitMask_ and 32 != 0) localVarModified4 else null,
            teaserImageWideFileId = if (localVarBitMask_ and 64 != 0) localVarTeaserImageWideFileId10 else null,
            teaserImageWideSenderId = if (localVarBitMask_ and 128 != 0) localVarTeaserImageWideSenderId11 else null,
            teaserImageWide = if (localVarBitMask_ and 256 != 0) localVarTeaserImage9 else null,
            appDisplayName = if (localVarBitMask_ and 512 != 0) localVarAppDisplayName0 else null,
            articleTarget = localVarArticleTarget2 as ArticleTarget,
            appTarget = localVarAppTarget1 as ArticleTarget,
            belroRel = if (localVarBitMask_ and 4096 != 0) localVarBelroRel8 else null,
            teaserText = if (localVarBitMask_ and 8192 != 0) localVarTeaserText12 else null,
        )
    }

    override fun serialize(encoder: Encoder, value: LatestBlogArticleResponse) {
        val descriptor = descriptor

        encoder.encodeStructure(descriptor) {
            // Writing runs inside encodeStructure, so the structure is begun and ended around
            // writeSelf.
            writeSelf(value, this, descriptor)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: LatestBlogArticleResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // title and senderName are written first and every time, following the descriptor's index
        // order.
        output.encodeStringElement(serialDesc, 0, value.title)
        output.encodeStringElement(serialDesc, 1, value.senderName)
        // From index 2 on, an optional element is written if its value is non-null. It is also
        // written, possibly as an explicit null, if shouldEncodeElementDefault returns true.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.publishDate != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<Long>, value.publishDate)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.published != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<Long>, value.published)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.created != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<Long>, value.created)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.modified != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<Long>, value.modified)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.teaserImageWideFileId != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<String>, value.teaserImageWideFileId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.teaserImageWideSenderId != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<String>, value.teaserImageWideSenderId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.teaserImageWide != null) {
            // Element 8 is written from value.teaserImageWide using the nullable
            // TeaserImageSerializer entry at index 8.
            output.encodeNullableSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<TeaserImage>, value.teaserImageWide)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.appDisplayName != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, serializers[9] as SerializationStrategy<String>, value.appDisplayName)
        }
        // Both targets are required, so they are always written, using the non-nullable
        // ArticleTargetSerializer entries at indices 10 and 11.
        output.encodeSerializableElement(serialDesc, 10, serializers[10] as SerializationStrategy<ArticleTarget>, value.articleTarget)
        output.encodeSerializableElement(serialDesc, 11, serializers[11] as SerializationStrategy<ArticleTarget>, value.appTarget)
        if (output.shouldEncodeElementDefault(serialDesc, 12) || value.belroRel != null) {
            // belroRel uses the nullable-wrapped entry at index 12, so a null can be written when
            // defaults are requested.
            output.encodeNullableSerializableElement(serialDesc, 12, serializers[12] as SerializationStrategy<ArticleTarget>, value.belroRel)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 13) || value.teaserText != null) {
            // teaserText is the last element, index 13, which matches the final bit 0x2000 in
            // deserialize.
            output.encodeNullableSerializableElement(serialDesc, 13, serializers[13] as SerializationStrategy<String>, value.teaserText)
        }
    }
}
