/*
 * Encodes and decodes HeroTeaser through five indexed elements, of which only id, bit 0x1, is
 * required. The descriptor, childSerializers, deserialize and writeSelf share indexes 0 to 4.
 * deserialize records each read element as a bit and then replaces absent optional ones with
 * defaults: null for most, and an empty list for teasers. writeSelf mirrors those defaults,
 * leaving out an optional element that holds its default unless the encoder asks for defaults. The
 * lazy list serializer at index 2 is the one entry shared between building serializers and
 * decoding.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.HeroTeaser
import com.quaranix.messenger.android.io.model.receive.HeroTeaserSlide
import kotlinx.serialization.DeserializationStrategy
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
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@InternalSerializationApi
@OptIn(InternalSerializationApi::class)
object HeroTeaserSerializer : GeneratedSerializer<HeroTeaser> {
    /**
     * Only entry 2, the list serializer, is read in this file. The lazy wrapper defers its reified
     * lookup to first use and keeps one instance for both childSerializers and deserialize.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<HeroTeaserSlide>() },
        lazy { serializer<List<HeroTeaserSlide>>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
    )

    /**
     * Built once, lazily. Each element takes its descriptor from the matching childSerializers()
     * entry, so teasers gets a non-nullable list descriptor while the other optional elements get
     * nullable ones.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.HeroTeaser") {
            element("id", childSerializers()[0].descriptor, isOptional = false)
            element("topTeaser", childSerializers()[1].descriptor, isOptional = true)
            element("teasers", childSerializers()[2].descriptor, isOptional = true)
            element("title", childSerializers()[3].descriptor, isOptional = true)
            element("lastModified", childSerializers()[4].descriptor, isOptional = true)
        } }

    /**
     * The entry for teasers comes from modelChildSerializers and has no .nullable,
     * because teasers is decoded as a non-nullable list even though it is optional.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        HeroTeaserSlideSerializer.nullable,
        modelChildSerializers[2].value,
        String.serializer().nullable,
        String.serializer().nullable
    )

    /**
     * Reads id, the nullable top slide, the slide list and two strings, and marks each read with
     * bit 1 shl index. It then checks that bit 0x1 is set and builds HeroTeaser, using defaults
     * for elements whose bit is clear.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): HeroTeaser = decoder.decodeStructure(descriptor) {
        val childSerializers = modelChildSerializers
        // one bit per element that was read
        var seenElements = 0
        var id: String? = null
        var topTeaser: HeroTeaserSlide? = null
        var teasers: List<HeroTeaserSlide>? = null
        var title: String? = null
        var lastModified: String? = null

        if (decodeSequentially()) {
            id = decodeStringElement(descriptor, 0)
            topTeaser = decodeNullableSerializableElement(descriptor, 1, HeroTeaserSlideSerializer, null)
            // teasers is read with the non-nullable decode, so it yields a list or the decode
            // fails; the null passed is only the absent previous value.
            teasers = decodeSerializableElement(
                descriptor,
                2,
                childSerializers[2].value as DeserializationStrategy<List<HeroTeaserSlide>>,
                null
            )
            title = decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            lastModified = decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            // 0x1F sets all five bits, so every field keeps its decoded value rather than a
            // default.
            seenElements = 0x1F
        } else {
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = decodeStringElement(descriptor, 0)
                        seenElements = seenElements or 0x1
                    }

                    1 -> {
                        topTeaser = decodeNullableSerializableElement(
                            descriptor,
                            1,
                            HeroTeaserSlideSerializer,
                            topTeaser
                        )
                        seenElements = seenElements or 0x2
                    }

                    // A repeated teasers element receives the earlier list as the previous value,
                    // so the format can decide whether to combine the two lists or replace the
                    // earlier one.
                    2 -> {
                        teasers =
                            decodeSerializableElement(
                                descriptor,
                                2,
                                childSerializers[2].value as DeserializationStrategy<List<HeroTeaserSlide>>,
                                teasers
                            )
                        seenElements = seenElements or 0x4
                    }

                    3 -> {
                        title = decodeNullableSerializableElement(descriptor, 3, String.serializer(), title)
                        seenElements = seenElements or 0x8
                    }

                    4 -> {
                        lastModified = decodeNullableSerializableElement(descriptor, 4, String.serializer(), lastModified)
                        seenElements = seenElements or 0x10
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Mask 1 means only id is required. With seenElements = 0x6, for instance, bit 0x1 is
        // clear and decoding fails with a missing-field exception.
        throwMissingFieldException(seenElements, 1, descriptor)
        // Without bit 0x4, teasers becomes emptyList(). With it, the read list is cast to
        // non-null, which holds because it came from the non-nullable decode.
        HeroTeaser(
            id = id as String,
            topTeaser = if (seenElements and 2 != 0) topTeaser else null,
            teasers = if (seenElements and 4 != 0) teasers as List<HeroTeaserSlide> else emptyList(),
            title = if (seenElements and 8 != 0) title else null,
            lastModified = if (seenElements and 16 != 0) lastModified else null,
        )
    }

    override fun serialize(encoder: Encoder, value: HeroTeaser) = encoder.encodeStructure(descriptor) {
        writeSelf(value, this, descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: HeroTeaser, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.topTeaser != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<HeroTeaserSlide>, value.topTeaser)
        }
        // The comparison with emptyList uses equals, so any empty list, whatever its element type,
        // counts as the default and is skipped unless defaults are requested.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.teasers != emptyList<Nothing>()) {
            output.encodeSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<List<HeroTeaserSlide>>, value.teasers)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.title != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String>, value.title)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.lastModified != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<String>, value.lastModified)
        }
    }
}
