/*
 * Maps LatestBlogArticlesWidgetSettingsResponse to and from a structure of ten optional, nullable
 * elements whose serial names start with an underscore. Element positions are shared by the
 * descriptor, childSerializers, the bit mask in deserialize and the index arguments in writeSelf,
 * and position i always uses bit 1 shl i. Decoding leaves each field null unless its element
 * appears, so no element is required. Encoding skips null fields unless the encoder asks for
 * defaults. The two list elements get their serializers from a lazy cache, while the scalar ones
 * are built on each call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.LatestBlogArticlesWidgetSettingsResponse
import kotlinx.serialization.DeserializationStrategy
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
import com.quaranix.messenger.android.io.model.receive.AppIdResponse
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object LatestBlogArticlesWidgetSettingsResponseSerializer: GeneratedSerializer<LatestBlogArticlesWidgetSettingsResponse> {
    /**
     * Lazy slots keep the reflective serializer<T>() lookups from running until a slot is first
     * read. Only slots 1 and 9, the two lists, are read in this object; the other slots mirror the
     * element order.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<Boolean>() },
        lazy { serializer<List<AppIdResponse>>() },
        lazy { serializer<Int>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<String>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<String>() },
        lazy { serializer<List<String>>() },
    )

    /**
     * Lazy, so the descriptor is built on first use. Each element takes the descriptor of the
     * nullable child serializer at the same index, and isOptional = true on all ten lets decoding
     * finish without any of them.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.LatestBlogArticlesWidgetSettingsResponse") {
        element("_hideMobile", childSerializers()[0].descriptor, isOptional = true)
        element("_app", childSerializers()[1].descriptor, isOptional = true)
        element("_articleCount", childSerializers()[2].descriptor, isOptional = true)
        element("_showTeaserImage", childSerializers()[3].descriptor, isOptional = true)
        element("_sourceSelection", childSerializers()[4].descriptor, isOptional = true)
        element("_onlySubscribed", childSerializers()[5].descriptor, isOptional = true)
        element("_onlyAutoSubscribed", childSerializers()[6].descriptor, isOptional = true)
        element("_showTeaserText", childSerializers()[7].descriptor, isOptional = true)
        element("_title", childSerializers()[8].descriptor, isOptional = true)
        element("_hashtagLabels", childSerializers()[9].descriptor, isOptional = true)
    } }

    /**
     * Every entry is wrapped in nullable because every model field accepts null. The casts to
     * KSerializer<Any> give the star-typed cached list serializers a concrete type that nullable
     * can be applied to.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = modelChildSerializers
        return arrayOf(
            Boolean.serializer().nullable,
            (childSerializers[1].value as KSerializer<Any>).nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            (childSerializers[9].value as KSerializer<Any>).nullable,

        )}

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LatestBlogArticlesWidgetSettingsResponse {
        val input = decoder.beginStructure(descriptor)
        // This is the same cache that childSerializers uses. Reading .value below triggers the
        // lookup the first time a list element is decoded.
        val childSerializers = modelChildSerializers
        // bit mask of the elements that were present in the input
        var seen = 0
        // All ten locals start as null, which is also the value each field gets when its element
        // is missing.
        var hideMobile: Boolean? = null
        // Declared with nullable items to match the type the cached list serializer is cast to.
        // The constructor call casts it back to List<AppIdResponse>?.
        var app: List<AppIdResponse?>? = null
        var articleCount: Int? = null
        var showTeaserImage: Boolean? = null
        var sourceSelection: String? = null
        var onlySubscribed: Boolean? = null
        var onlyAutoSubscribed: Boolean? = null
        var showTeaserText: Boolean? = null
        var title: String? = null
        var hashtagLabels: List<String?>? = null

        // In sequential mode the format supplies all ten elements in order, so each is read by
        // index with no previous value. seen then becomes 1023, with all ten low bits set (2^10 -
        // 1).
        if (input.decodeSequentially()) {
            hideMobile = input.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), null)
            app = input.decodeNullableSerializableElement(descriptor, 1, childSerializers[1].value as DeserializationStrategy<List<AppIdResponse?>>, null)
            articleCount = input.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), null)
            showTeaserImage = input.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), null)
            sourceSelection = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            onlySubscribed = input.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), null)
            onlyAutoSubscribed = input.decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), null)
            showTeaserText = input.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), null)
            title = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), null)
            hashtagLabels = input.decodeNullableSerializableElement(descriptor, 9, childSerializers[9].value as DeserializationStrategy<List<String?>>, null)
            seen = 1023
        } else {
            while (true) {
                // Otherwise indices arrive in whatever order the input holds them, until
                // DECODE_DONE, and an index outside 0..9 throws UnknownFieldException. The current
                // local is passed as the previous value, which the format may use when an element
                // repeats.
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        hideMobile = input.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), hideMobile)
                        seen = seen or 1
                    }

                    1 -> {
                        app = input.decodeNullableSerializableElement(descriptor, 1, childSerializers[1].value as DeserializationStrategy<List<AppIdResponse?>>, app)
                        seen = seen or 2
                    }

                    2 -> {
                        articleCount = input.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), articleCount)
                        seen = seen or 4
                    }

                    3 -> {
                        showTeaserImage = input.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), showTeaserImage)
                        seen = seen or 8
                    }

                    4 -> {
                        sourceSelection = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), sourceSelection)
                        // From index 4 on, bits are written in hex: 0x10 = 16 for index 4, up to
                        // 0x200 = 512 for index 9. These match the decimal masks tested when the
                        // object is built.
                        seen = seen or 0x10
                    }

                    5 -> {
                        onlySubscribed = input.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), onlySubscribed)
                        seen = seen or 0x20
                    }

                    6 -> {
                        onlyAutoSubscribed = input.decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), onlyAutoSubscribed)
                        seen = seen or 0x40
                    }

                    7 -> {
                        showTeaserText = input.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), showTeaserText)
                        seen = seen or 0x80
                    }

                    8 -> {
                        title = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), title)
                        seen = seen or 0x100
                    }

                    9 -> {
                        hashtagLabels = input.decodeNullableSerializableElement(descriptor, 9, childSerializers[9].value as DeserializationStrategy<List<String?>>, hashtagLabels)
                        seen = seen or 0x200
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }


        // The structure is closed before construction. There is no missing-field check here
        // because all ten elements are optional.
        input.endStructure(descriptor)
        // Each field takes its local only if its bit is set. For example, input with just
        // _articleCount and _title gives seen = 4 or 256 = 260, so those two are copied and the
        // other eight become null.
        return LatestBlogArticlesWidgetSettingsResponse(
            _hideMobile = if (seen and 1 != 0) hideMobile else null,
            _app = if (seen and 2 != 0) app as List<AppIdResponse>? else null,
            _articleCount = if (seen and 4 != 0) articleCount else null,
            _showTeaserImage = if (seen and 8 != 0) showTeaserImage else null,
            _sourceSelection = if (seen and 16 != 0) sourceSelection else null,
            _onlySubscribed = if (seen and 32 != 0) onlySubscribed else null,
            _onlyAutoSubscribed = if (seen and 64 != 0) onlyAutoSubscribed else null,
            _showTeaserText = if (seen and 128 != 0) showTeaserText else null,
            _title = if (seen and 256 != 0) title else null,
            _hashtagLabels = if (seen and 512 != 0) hashtagLabels as List<String>? else null,
        )
    }

    /**
     * serialize opens the structure, writes the elements through writeSelf and then closes it.
     * writeSelf depends on that enclosing begin/end pair.
     */
    override fun serialize(encoder: Encoder, value: LatestBlogArticlesWidgetSettingsResponse) {
        val output = encoder.beginStructure(descriptor)
        writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: LatestBlogArticlesWidgetSettingsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // The serializer at index i is used for element i. The casts to SerializationStrategy of
        // each field type suit encodeNullableSerializableElement, which accepts a null value.
        val serializers = childSerializers()
        // Each element is written when it is non-null or when the encoder's
        // shouldEncodeElementDefault asks for default-valued elements too. For example, with
        // _title = null and an encoder that answers no, index 8 is left out of the output
        // entirely.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value._hideMobile != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Boolean>, value._hideMobile)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value._app != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<List<AppIdResponse>>, value._app)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value._articleCount != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<Int>, value._articleCount)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value._showTeaserImage != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<Boolean>, value._showTeaserImage)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value._sourceSelection != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<String>, value._sourceSelection)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value._onlySubscribed != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<Boolean>, value._onlySubscribed)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value._onlyAutoSubscribed != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<Boolean>, value._onlyAutoSubscribed)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value._showTeaserText != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<Boolean>, value._showTeaserText)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value._title != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<String>, value._title)
        }
        // _hashtagLabels is the last element: index 9, which is bit 0x200 when decoding.
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value._hashtagLabels != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, serializers[9] as SerializationStrategy<List<String>>, value._hashtagLabels)
        }
    }
}
