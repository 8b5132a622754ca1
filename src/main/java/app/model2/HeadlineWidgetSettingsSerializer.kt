/*
 * Converts HeadlineWidgetSettings to and from any kotlinx.serialization format, element by
 * element, under a fixed four-element descriptor. Both directions address elements by index
 * (hideMobile 0, key 1, text 2, size 3), so the addElement order, the when branches and the
 * constructor arguments must stay in step. Decoding records each arrival in a bit mask and rejects
 * input lacking text or size.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder

import com.quaranix.messenger.android.io.persistence.data.HeadlineTextSize
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

internal object HeadlineWidgetSettingsSerializer : GeneratedSerializer<HeadlineWidgetSettings> {
    /**
     * Only index 3 is read; the size serializer is resolved on first use and shared by
     * childSerializers, deserialize and serialize.
     */
    private val childLazies: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<HeadlineTextSize>() },
    )

    /**
     * The second addElement argument marks the element optional: hideMobile and key may be absent
     * from input, text and size may not.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.WidgetSettings.HeadlineWidgetSettings", this, 4).apply {
        addElement("hideMobile", true)
        addElement("key", true)
        addElement("text", false)
        addElement("size", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BooleanSerializer,
            StringSerializer,
            StringSerializer,
            childLazies[3]!!.value
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): HeadlineWidgetSettings {
        val dec = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been decoded; only bits 2 and 3 are checked afterwards.
        var bitMask = 0
        var hideMobile: Boolean = false
        var key: String = ""
        var text: String = ""
        var size: HeadlineTextSize? = null
        // Sequential mode: the decoder supplies every element in declaration order, so each is
        // read once and all four bits are set.
        if (dec.decodeSequentially()) {
            hideMobile = dec.decodeBooleanElement(descriptor, 0)
            key = dec.decodeStringElement(descriptor, 1)
            text = dec.decodeStringElement(descriptor, 2)
            size = dec.decodeSerializableElement(descriptor, 3, childLazies[3]!!.value as DeserializationStrategy<HeadlineTextSize>, size)
            bitMask = 0b1111
        } else while (true) {
            // Otherwise elements come in any order, each tagged with its index, until DECODE_DONE;
            // an index outside 0 to 3 throws UnknownFieldException.
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    hideMobile = dec.decodeBooleanElement(descriptor, 0)
                    bitMask = bitMask or 0b0001
                }

                1 -> {
                    key = dec.decodeStringElement(descriptor, 1)
                    bitMask = bitMask or 0b0010
                }

                2 -> {
                    text = dec.decodeStringElement(descriptor, 2)
                    bitMask = bitMask or 0b0100
                }

                3 -> {
                    size = dec.decodeSerializableElement(descriptor, 3, childLazies[3]!!.value as DeserializationStrategy<HeadlineTextSize>, size)
                    bitMask = bitMask or 0b1000
                }

                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // text and size have no defaults and must be present
        if (0b1100 != (bitMask and 0b1100)) {
            // For input holding only hideMobile and text the mask is 0b0101; masked with 0b1100 it
            // gives 0b0100, so this throws with size reported missing.
            throwMissingFieldException(bitMask, 0b1100, descriptor)
        }
        // size!! cannot fail here, because bit 3 is set only right after size receives a decoded
        // non-null value.
        return HeadlineWidgetSettings(hideMobile, key, text, size!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: HeadlineWidgetSettings) {
        val output = encoder.beginStructure(descriptor)
        // hideMobile is written only when true or when the format asks for defaults, so an omitted
        // false comes back through the constructor default.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.hideMobile) {
            output.encodeBooleanElement(descriptor, 0, value.hideMobile)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.key != "") {
            output.encodeStringElement(descriptor, 1, value.key)
        }
        // text and size are always written, matching their required status in the descriptor.
        output.encodeStringElement(descriptor, 2, value.text)
        output.encodeSerializableElement(descriptor, 3, childLazies[3]!!.value as SerializationStrategy<HeadlineTextSize>, value.size)
        output.endStructure(descriptor)
    }
}
