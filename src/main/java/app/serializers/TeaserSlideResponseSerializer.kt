@file:OptIn(InternalSerializationApi::class)
// Plugin-style serializer; it uses the library's internal descriptor and primitive serializers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.TeaserSlideResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes TeaserSlideResponse; all four elements are optional and nullable.
 */
class TeaserSlideResponseSerializer: GeneratedSerializer<TeaserSlideResponse> {
    /**
     * The serial names start with an underscore, and the input keys must match them exactly.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TeaserSlideResponse", this, 4).apply {
        addElement("_url", true)
        addElement("_image", true)
        addElement("_newTab", true)
        addElement("headline", true)
    }

    /**
     * Order matches the descriptor: url, image, newTab flag, headline.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable
        )

    override fun deserialize(decoder: Decoder): TeaserSlideResponse {
        val dec = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read.
        var seen = 0
        var i_url: String? = null
        var i_image: String? = null
        var i_newTab: Boolean? = null
        var i_headline: String? = null
        // Sequential input supplies every element in order, so each is read by its fixed index.
        if (dec.decodeSequentially()) {
            i_url = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
            i_image = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            i_newTab = dec.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer, null)
            i_headline = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
            // All four elements read in order.
            seen = 15
        } else {
            // Dispatches by index until DECODE_DONE; an element never seen keeps null and leaves
            // its bit clear.
            loop@ while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        i_url = dec.decodeNullableSerializableElement(descriptor, index, StringSerializer, i_url)
                        seen = seen or (1 shl 0)
                    }
                    1 -> {
                        i_image = dec.decodeNullableSerializableElement(descriptor, index, StringSerializer, i_image)
                        seen = seen or (1 shl 1)
                    }
                    2 -> {
                        // A present but null newTab still sets bit 2, which is different from the
                        // element being absent.
                        i_newTab = dec.decodeNullableSerializableElement(descriptor, index, BooleanSerializer, i_newTab)
                        seen = seen or (1 shl 2)
                    }
                    3 -> {
                        i_headline = dec.decodeNullableSerializableElement(descriptor, index, StringSerializer, i_headline)
                        seen = seen or (1 shl 3)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Must finish the structure before the model is constructed.
        dec.endStructure(descriptor)
        // The mask tells the constructor which elements were actually present so that absent ones
        // can take their defaults.
        return TeaserSlideResponse(seen, i_url, i_image, i_newTab, i_headline, null)
    }

    override fun serialize(encoder: Encoder, value: TeaserSlideResponse) {
        // Writing is handed to write$Self, which decides which optional fields are emitted.
        encoder.beginStructure(descriptor).run {
            TeaserSlideResponse.`write$Self`(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = TeaserSlideResponseSerializer()
    }
}
