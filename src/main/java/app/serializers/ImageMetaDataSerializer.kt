package app.serializers

import com.quaranix.messenger.android.io.model.receive.ImageMetaData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// generated serializer
object ImageMetaDataSerializer : GeneratedSerializer<ImageMetaData> {
    /**
     * Element indices 0, 1 and 2 fix the bit each field sets in the seen mask below, so the order
     * of these addElement calls must match the decode branches.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ImageMetaData", this, 3).also {
            it.addElement("width", isOptional = true)
            it.addElement("height", isOptional = true)
            it.addElement("orientation", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(IntSerializer.nullable, IntSerializer.nullable, IntSerializer.nullable)

    /**
     * Unknown indices throw UnknownFieldException; DECODE_DONE ends the loop, so an empty object
     * yields seen = 0.
     */
    override fun deserialize(decoder: Decoder): ImageMetaData {
        val dec = decoder.beginStructure(descriptor)
        var width: Int? = null
        var height: Int? = null
        var orientation: Int? = null
        // bit mask of the elements read from the input
        var seen = 0
        // Sequential decoding reads every element in descriptor order with no index lookups, so
        // all three bits are set at once: 1 + 2 + 4 = 7.
        if (dec.decodeSequentially()) {
            width = dec.decodeNullableSerializableElement(descriptor, 0, IntSerializer)
            height = dec.decodeNullableSerializableElement(descriptor, 1, IntSerializer)
            orientation = dec.decodeNullableSerializableElement(descriptor, 2, IntSerializer)
            seen = 7
        } else {
            while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        // Passing the current value as the previous one lets a repeated key decode
                        // again over what was already read.
                        width = dec.decodeNullableSerializableElement(descriptor, index, IntSerializer, width)
                        seen = seen or 1
                    }
                    1 -> {
                        height = dec.decodeNullableSerializableElement(descriptor, index, IntSerializer, height)
                        seen = seen or 2
                    }
                    2 -> {
                        orientation = dec.decodeNullableSerializableElement(descriptor, index, IntSerializer, orientation)
                        seen = seen or 4
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)

        // The mask tells the constructor which fields came from the input, so an absent optional
        // field and an explicit null reach it differently; the trailing null is passed in place of
        // a serialization constructor marker.
        return ImageMetaData(seen, width, height, orientation, null)
    }

    override fun serialize(encoder: Encoder, value: ImageMetaData) {
        val composite = encoder.beginStructure(descriptor)
        ImageMetaData.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
