/*
 * Reads and writes SearchGroupResponse as seven optional, nullable lists of
 * SearchResultEntityResponse, one per result category, under serial names such as "blog-article"
 * and "timeline-item". Each element's list serializer is resolved lazily in modelChildSerializers,
 * and childSerializers wraps these as nullable for the descriptor and for writing. Deserializing
 * builds a bit mask of the elements it saw and constructs the object from that mask, leaving
 * absent categories null. Writing skips null categories unless the format asks for default values.
 * Element 5 travels under the "workspace" key but fills the communities property.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.SearchGroupResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import com.quaranix.messenger.android.io.model.receive.SearchResultEntityResponse
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object SearchGroupResponseSerializer : GeneratedSerializer<SearchGroupResponse> {
    /**
     * Seven lazy entries, indexed like the descriptor elements; each serializer is looked up by
     * type only on the first .value access and then reused.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<List<SearchResultEntityResponse>>() },
        lazy { serializer<List<SearchResultEntityResponse>>() },
        lazy { serializer<List<SearchResultEntityResponse>>() },
        lazy { serializer<List<SearchResultEntityResponse>>() },
        lazy { serializer<List<SearchResultEntityResponse>>() },
        lazy { serializer<List<SearchResultEntityResponse>>() },
        lazy { serializer<List<SearchResultEntityResponse>>() },
    )

    /**
     * Every element is optional, so missing keys decode without error. The serial names here,
     * including the hyphenated ones, are the keys a format such as JSON sees, and their order
     * fixes indices 0 to 6.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SearchGroupResponse") {
            element("file", childSerializers()[0].descriptor, isOptional = true)
            element("blog-article", childSerializers()[1].descriptor, isOptional = true)
            element("wiki-article", childSerializers()[2].descriptor, isOptional = true)
            element("timeline-item", childSerializers()[3].descriptor, isOptional = true)
            element("page", childSerializers()[4].descriptor, isOptional = true)
            element("workspace", childSerializers()[5].descriptor, isOptional = true)
            element("event", childSerializers()[6].descriptor, isOptional = true)
        } }

    /**
     * Turns each list serializer into its nullable form and allocates a new array on every call;
     * the descriptor and writeSelf use these nullable versions.
     */
    override fun childSerializers(): Array<KSerializer<*>> = modelChildSerializers
        .map { (it.value as KSerializer<Any>).nullable }
        .toTypedArray()

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SearchGroupResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The plain list serializers are enough here because decodeNullableSerializableElement
        // handles the null marker itself; reading .value resolves any entry not yet resolved.
        val serializers = modelChildSerializers
        // Bit n marks element n as read, from 0x01 for file through 0x40 for event; the final
        // object is built from these bits.
        var mask0 = 0
        // Declared without values, so each branch must assign every one of them exactly once
        // before the shared return below.
        val file: List<*>?
        val blogArticle: List<*>?
        val wikiArticle: List<*>?
        val timelineItem: List<*>?
        val page: List<*>?
        val workspace: List<*>?
        val event: List<*>?

        if (compositeDecoder.decodeSequentially()) { // sequential decoding protocol
            // In this branch every element is read in order with no previous value, and an
            // explicit null from the decoder gives a null list.
            file =
                compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    serializers[0].value as DeserializationStrategy<List<*>?>,
                    null
                )

            blogArticle = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                1,
                serializers[1].value as DeserializationStrategy<List<*>?>,
                null
            )

            wikiArticle =
                compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    serializers[2].value as DeserializationStrategy<List<*>?>,
                    null
                )

            timelineItem =
                compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    serializers[3].value as DeserializationStrategy<List<*>?>,
                    null
                )

            page =
                compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    4,
                    serializers[4].value as DeserializationStrategy<List<*>?>,
                    null
                )

            workspace =
                compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    5,
                    serializers[5].value as DeserializationStrategy<List<*>?>,
                    null
                )

            event =
                compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    6,
                    serializers[6].value as DeserializationStrategy<List<*>?>,
                    null
                )
            // 0x7F sets all seven bits because this branch has read every element.
            mask0 = 0x7F
        } else {
            // The holders start as null, which is also the result for any category never seen in
            // the loop.
            var done0 = false
            var localFile: List<*>? = null
            var localBlog: List<*>? = null
            var localWiki: List<*>? = null
            var localTime: List<*>? = null
            var localPage: List<*>? = null
            var localWorkspace: List<*>? = null
            var localEvent: List<*>? = null
            while (!done0) {
                // Elements can arrive in any order. A repeated key passes the list decoded earlier
                // as the previous value, so the decoder can build on it.
                when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                    0 -> {
                        localFile = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            serializers[0].value as DeserializationStrategy<List<*>?>,
                            localFile
                        )
                        mask0 = mask0 or 0x01
                    }

                    1 -> {
                        localBlog = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            serializers[1].value as DeserializationStrategy<List<*>?>,
                            localBlog
                        )
                        mask0 = mask0 or 0x02
                    }

                    2 -> {
                        localWiki = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            serializers[2].value as DeserializationStrategy<List<*>?>,
                            localWiki
                        )
                        mask0 = mask0 or 0x04
                    }

                    3 -> {
                        localTime = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            serializers[3].value as DeserializationStrategy<List<*>?>,
                            localTime
                        )
                        mask0 = mask0 or 0x08
                    }

                    4 -> {
                        localPage = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            serializers[4].value as DeserializationStrategy<List<*>?>,
                            localPage
                        )
                        mask0 = mask0 or 0x10
                    }

                    5 -> {
                        localWorkspace = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            serializers[5].value as DeserializationStrategy<List<*>?>,
                            localWorkspace
                        )
                        mask0 = mask0 or 0x20
                    }

                    6 -> {
                        localEvent = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            6,
                            serializers[6].value as DeserializationStrategy<List<*>?>,
                            localEvent
                        )
                        mask0 = mask0 or 0x40
                    }

                    // Any other index, such as CompositeDecoder.UNKNOWN_NAME, raises
                    // UnknownFieldException. No missing-field check follows, since every element
                    // is optional.
                    CompositeDecoder.DECODE_DONE -> done0 = true
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
            // Copies the loop results into the vals shared with the sequential branch so that one
            // return statement serves both.
            file = localFile
            blogArticle = localBlog
            wikiArticle = localWiki
            timelineItem = localTime
            page = localPage
            workspace = localWorkspace
            event = localEvent
        }
        // Runs once for both branches, after all elements are read and before the object is built.
        compositeDecoder.endStructure(descriptor)
        // mask0 and 1 != 0 parses as (mask0 and 1) != 0, because infix calls bind tighter than !=.
        // For input holding only page and event, mask0 is 0x50: those two keep their lists and the
        // other five become null. The unchecked casts depend on the element serializers producing
        // SearchResultEntityResponse lists.
        return SearchGroupResponse(
            file = if (mask0 and 1 != 0) file as List<SearchResultEntityResponse>? else null,
            blogArticle = if (mask0 and 2 != 0) blogArticle as List<SearchResultEntityResponse>? else null,
            wikiArticle = if (mask0 and 4 != 0) wikiArticle as List<SearchResultEntityResponse>? else null,
            timelineItem = if (mask0 and 8 != 0) timelineItem as List<SearchResultEntityResponse>? else null,
            page = if (mask0 and 16 != 0) page as List<SearchResultEntityResponse>? else null,
            communities = if (mask0 and 32 != 0) workspace as List<SearchResultEntityResponse>? else null,
            event = if (mask0 and 64 != 0) event as List<SearchResultEntityResponse>? else null,
        )
    }

    /**
     * writeSelf runs between beginStructure and endStructure, so the written categories form one
     * structure.
     */
    override fun serialize(encoder: Encoder, value: SearchGroupResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: SearchGroupResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // Uses the nullable serializers, cast to the list type at each encode call.
        val serializers = childSerializers()
        // A category is written when it is non-null or when shouldEncodeElementDefault reports
        // that the format wants default values. In the second case a null list is written as an
        // explicit null; otherwise its key is left out.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.file != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<List<SearchResultEntityResponse>>, value.file)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.blogArticle != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<List<SearchResultEntityResponse>>, value.blogArticle)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.wikiArticle != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<List<SearchResultEntityResponse>>, value.wikiArticle)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.timelineItem != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<List<SearchResultEntityResponse>>, value.timelineItem)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.page != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<List<SearchResultEntityResponse>>, value.page)
        }
        // communities is written back under the "workspace" key at index 5, matching how
        // deserialize reads it.
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.communities != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<List<SearchResultEntityResponse>>, value.communities)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.event != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<List<SearchResultEntityResponse>>, value.event)
        }
    }
}
