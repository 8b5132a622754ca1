/*
 * Converts ImageMetaData to and from kotlinx.serialization formats as a structure of three
 * optional, nullable Int elements: width, height and orientation, at indices 0, 1 and 2. The
 * descriptor takes each element's descriptor from childSerializers, and deserialize and writeSelf
 * both address elements by those same indices. Decoding gathers values into local variables and
 * records which indices arrived in a bit mask. Encoding leaves out null elements unless the format
 * asks for default values to be written.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.ImageMetaData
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
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

// generated serializer
@OptIn(InternalSerializationApi::class)
object ImageMetaDataSerializer : GeneratedSerializer<ImageMetaData> {
    /**
     * Built lazily, so childSerializers runs only when a format first needs the shape. The element
     * order here fixes the indices 0 to 2 that the decode and encode paths use.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ImageMetaData") {
            element("width", childSerializers()[0].descriptor, isOptional = true)
            element("height", childSerializers()[1].descriptor, isOptional = true)
            element("orientation", childSerializers()[2].descriptor, isOptional = true)
        } }

    /**
     * Returns a new array on each call, and every entry accepts null. Entry order must match the
     * descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ImageMetaData {
        val dec = decoder.beginStructure(descriptor)
        var width: Int? = null
        var height: Int? = null
        var orientation: Int? = null
        // bit mask of the elements read from the input
        var seen = 0
        // A format that answers true promises every element in descriptor order. The three reads
        // therefore go by fixed index, and all bits are set at once (1 + 2 + 4 = 7).
        if (dec.decodeSequentially()) {
            width = dec.decodeNullableSerializableElement(descriptor, 0, Int.serializer())
            height = dec.decodeNullableSerializableElement(descriptor, 1, Int.serializer())
            orientation = dec.decodeNullableSerializableElement(descriptor, 2, Int.serializer())
            seen = 7
        } else {
            while (true) {
                // Otherwise elements may come in any order or be absent, and each index sets its
                // own bit. A repeated index decodes again and overwrites the variable, and any
                // index beyond 2 throws.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        width = dec.decodeNullableSerializableElement(descriptor, index, Int.serializer(), width)
                        seen = seen or 1
                    }
                    1 -> {
                        height = dec.decodeNullableSerializableElement(descriptor, index, Int.serializer(), height)
                        seen = seen or 2
                    }
                    2 -> {
                        orientation = dec.decodeNullableSerializableElement(descriptor, index, Int.serializer(), orientation)
                        seen = seen or 4
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure opened by beginStructure, once both decode paths have finished.
        dec.endStructure(descriptor)

        // Only elements whose bit is set keep their value. For input holding just height 480, seen
        // is 2, which gives width null, height 480 and orientation null. Because all three
        // variables start as null, an absent element and an explicit null end up the same.
        return ImageMetaData(
            width = if (seen and 1 != 0) width else null,
            height = if (seen and 2 != 0) height else null,
            orientation = if (seen and 4 != 0) orientation else null,
        )
    }

    /**
     * Opens a structure for the descriptor, lets writeSelf fill in the elements, then closes it,
     * so writeSelf always runs inside an open structure.
     */
    override fun serialize(encoder: Encoder, value: ImageMetaData) {
        val composite = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: ImageMetaData, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Each element is written only if it is non-null or the format wants defaults encoded.
        // With a format that skips defaults, width 640 and height null produce only width.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.width != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Int>, value.width)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.height != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<Int>, value.height)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.orientation != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<Int>, value.orientation)
        }
    }
}
