/*
 * Converts WikiArticleWidgetDataResponse, with eight optional elements, to and from
 * kotlinx.serialization formats. deserialize collects elements in the order the format reports
 * them, sets one mask bit for each element seen, then builds the object. It falls back to an empty
 * string for id and to null for every other field. writeSelf, reached through serialize, omits a
 * value equal to its fallback unless the format requests defaults, so the fallbacks in both
 * methods must stay the same. The articleTarget and belroRel elements share
 * ArticleTargetSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import app.model2.ArticleTarget
import app.model2.ArticleTargetSerializer
import com.quaranix.messenger.android.io.model.receive.WikiArticleWidgetDataResponse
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
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

/**
 * The object keeps no per-call state; the lazy descriptor is its only cached value and is built on
 * first access.
 */
@OptIn(InternalSerializationApi::class)
object WikiArticleWidgetDataResponseSerializer : GeneratedSerializer<WikiArticleWidgetDataResponse> {
    /**
     * All eight elements are optional, so input may carry any subset of keys; each descriptor
     * comes from the matching entry of childSerializers.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WikiArticleWidgetDataResponse") {
            element("id", childSerializers()[0].descriptor, isOptional = true)
            element("title", childSerializers()[1].descriptor, isOptional = true)
            element("senderName", childSerializers()[2].descriptor, isOptional = true)
            element("created", childSerializers()[3].descriptor, isOptional = true)
            element("modified", childSerializers()[4].descriptor, isOptional = true)
            element("updated", childSerializers()[5].descriptor, isOptional = true)
            element("articleTarget", childSerializers()[6].descriptor, isOptional = true)
            element("belroRel", childSerializers()[7].descriptor, isOptional = true)
        } }


    /**
     * Every element is nullable, id included, so an explicit null can be read for any key. Entries
     * 6 and 7 both wrap ArticleTargetSerializer. A new array is built on each call.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Long.serializer().nullable,
        Long.serializer().nullable,
        Long.serializer().nullable,
        ArticleTargetSerializer.nullable,
        ArticleTargetSerializer.nullable,
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WikiArticleWidgetDataResponse =
        decoder.decodeStructure(descriptor) {
            // bit mask of the elements that were present in the input
            var seenMask = 0
            var id: String? = null
            var title: String? = null
            var senderName: String? = null
            var created: Long? = null
            var modified: Long? = null
            var updated: Long? = null
            var articleTarget: ArticleTarget? = null
            var belroRel: ArticleTarget? = null

            if (decodeSequentially()) { // sequential decoding protocol
                id = decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
                title = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                senderName = decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
                created = decodeNullableSerializableElement(descriptor, 3, Long.serializer(), null)
                modified = decodeNullableSerializableElement(descriptor, 4, Long.serializer(), null)
                updated = decodeNullableSerializableElement(descriptor, 5, Long.serializer(), null)
                articleTarget = decodeNullableSerializableElement(descriptor, 6, ArticleTargetSerializer, null)
                belroRel = decodeNullableSerializableElement(descriptor, 7, ArticleTargetSerializer, null)
                // 255 sets all eight bits, one per element, so no fallback applies.
                seenMask = 255
            } else {
                while (true) {
                    // Indices may come in any order until DECODE_DONE, and any index outside 0 to
                    // 7 raises UnknownFieldException. Input with id, created and articleTarget
                    // gives mask 1 or 8 or 0x40, which is 73, and the other five fields take their
                    // fallbacks.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break

                        0 -> {
                            // The current id is passed as the previous value, so a repeated key is
                            // decoded against it; for a string the later occurrence replaces it.
                            id = decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
                            seenMask = seenMask or 1
                        }
                        1 -> {
                            title = decodeNullableSerializableElement(descriptor, 1, String.serializer(), title)
                            seenMask = seenMask or 2
                        }
                        2 -> {
                            senderName = decodeNullableSerializableElement(descriptor, 2, String.serializer(), senderName)
                            seenMask = seenMask or 4
                        }
                        3 -> {
                            created = decodeNullableSerializableElement(descriptor, 3, Long.serializer(), created)
                            seenMask = seenMask or 8
                        }
                        4 -> {
                            modified = decodeNullableSerializableElement(descriptor, 4, Long.serializer(), modified)
                            seenMask = seenMask or 0x10
                        }
                        5 -> {
                            updated = decodeNullableSerializableElement(descriptor, 5, Long.serializer(), updated)
                            seenMask = seenMask or 0x20
                        }
                        6 -> {
                            articleTarget = decodeNullableSerializableElement(descriptor, 6, ArticleTargetSerializer, articleTarget)
                            seenMask = seenMask or 0x40
                        }
                        7 -> {
                            // belroRel uses the same serializer as articleTarget but its own bit
                            // 0x80, so the two are tracked separately.
                            belroRel = decodeNullableSerializableElement(descriptor, 7, ArticleTargetSerializer, belroRel)
                            seenMask = seenMask or 0x80
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // id is the only field whose fallback is not null. An absent id becomes an empty
            // string, while an explicit id: null stays null because its bit is set. For the other
            // fields, an absent key and a null value give the same result.
            WikiArticleWidgetDataResponse(
                id = if (seenMask and 1 != 0) id else "",
                title = if (seenMask and 2 != 0) title else null,
                senderName = if (seenMask and 4 != 0) senderName else null,
                created = if (seenMask and 8 != 0) created else null,
                modified = if (seenMask and 16 != 0) modified else null,
                updated = if (seenMask and 32 != 0) updated else null,
                articleTarget = if (seenMask and 64 != 0) articleTarget else null,
                belroRel = if (seenMask and 128 != 0) belroRel else null,
            )
        }

    override fun serialize(encoder: Encoder, value: WikiArticleWidgetDataResponse) =
        encoder.encodeStructure(descriptor) {
            writeSelf(value, this, descriptor)
        }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WikiArticleWidgetDataResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // An element is written when the format asks for defaults or when its value differs from
        // its fallback, so an empty id and any null field are left out and read back unchanged.
        val serializers = childSerializers()
        // Because the comparison is with the empty string, a null id counts as different and is
        // written as an explicit null, which deserialize then keeps as null.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.id != "") {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String>, value.id)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.title != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.title)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.senderName != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String>, value.senderName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.created != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<Long>, value.created)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.modified != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<Long>, value.modified)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.updated != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<Long>, value.updated)
        }
        // Both target elements go through the same nullable ArticleTargetSerializer from
        // childSerializers and differ only in index.
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.articleTarget != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<ArticleTarget>, value.articleTarget)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.belroRel != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<ArticleTarget>, value.belroRel)
        }
    }
}
