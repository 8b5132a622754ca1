package app.serializers

import com.quaranix.messenger.android.io.model.receive.HeroTeaser
import com.quaranix.messenger.android.io.model.receive.HeroTeaserSlide
import kotlinx.serialization.DeserializationStrategy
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

/**
 * Serializer for HeroTeaser with five elements; only id is required, and indices must match the
 * HeroTeaser constructor and write$Self.
 */
@InternalSerializationApi
object HeroTeaserSerializer : GeneratedSerializer<HeroTeaser> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.HeroTeaser", this, 5).apply {
            addElement("id", false)
            addElement("topTeaser", true)
            addElement("teasers", true)
            addElement("title", true)
            addElement("lastModified", true)
        }

    /**
     * The entry for teasers comes from HeroTeaser.`$childSerializers` and has no .nullable,
     * because teasers is decoded as a non-nullable list even though it is optional.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        HeroTeaserSlideSerializer.nullable,
        HeroTeaser.`$childSerializers`[2].value,
        String.serializer().nullable,
        String.serializer().nullable
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): HeroTeaser = decoder.decodeStructure(descriptor) {
        val childSerializers = HeroTeaser.`$childSerializers`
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
            // Element 2 goes through decodeSerializableElement rather than the nullable variant,
            // so an explicit null in the input for teasers is not accepted as a value.
            teasers = decodeSerializableElement(
                descriptor,
                2,
                childSerializers[2].value as DeserializationStrategy<List<HeroTeaserSlide>>,
                null
            )
            title = decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            lastModified = decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            // 0x1F sets the five low bits (2^5 - 1), one per element, because the sequential path
            // reads all of them.
            seenElements = 0x1F
        } else {
            // Bits are 0x1 through 0x10 for indices 0 through 4; a key that never appears leaves
            // its bit clear and its value at the constructor default.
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

        // The mask comes first and the trailing null fills the constructor's final parameter.
        HeroTeaser(
            seenElements,
            id,
            topTeaser,
            teasers,
            title,
            lastModified,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: HeroTeaser) = encoder.encodeStructure(descriptor) {
        HeroTeaser.`write$Self`(value, this, descriptor)
    }
}
