/*
 * Converts a Dimension to and from any kotlinx.serialization format as a structure of two doubles,
 * with width at index 0 and height at index 1. The descriptor fixes that order and marks both
 * elements as required. childSerializers gives each index the Double serializer. serialize writes
 * both elements in index order. deserialize reads them in that order when the decoder is
 * sequential, and otherwise takes them in whatever order the input gives; both paths pass
 * Dimension a bit mask of the fields read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DimensionSerializer : GeneratedSerializer<Dimension> {
    @get:Override
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.Dimension", this, 2).apply {
            // The false flag marks the element as not optional.
            addElement("width", false)
            addElement("height", false)
        }

    @Override
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        DoubleSerializer,
        DoubleSerializer
    )

    @Override
    override fun deserialize(decoder: Decoder): Dimension {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // A sequential decoder yields the elements in descriptor order without index calls, so
        // both are read directly and the mask is 3 (width bit 1 plus height bit 2).
        if (compositeDecoder.decodeSequentially()) {
            val decodeDoubleElement: Double = compositeDecoder.decodeDoubleElement(descriptor, 0)
            val decodeDoubleElement2: Double = compositeDecoder.decodeDoubleElement(descriptor, 1)
            compositeDecoder.endStructure(descriptor)
            return Dimension(3, decodeDoubleElement, decodeDoubleElement2)
        }
        var reading: Boolean = true
        var seenFields = 0
        var width = 0.0
        var height = 0.0
        while (reading) {
            val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)
            // -1 is CompositeDecoder.DECODE_DONE, meaning no more elements remain in this
            // structure.
            if (decodeElementIndex == -1) {
                reading = false
            } else if (decodeElementIndex == 0) {
                width = compositeDecoder.decodeDoubleElement(descriptor, 0)
                // If the input holds only height, the mask ends as 2 and width stays 0.0.
                seenFields = seenFields or 1
            } else if (decodeElementIndex != 1) {
                // Any index other than 0 or 1 is rejected, not skipped.
                throw UnknownFieldException(decodeElementIndex)
            } else {
                height = compositeDecoder.decodeDoubleElement(descriptor, 1)
                seenFields = seenFields or 2
            }
        }
        compositeDecoder.endStructure(descriptor)
        return Dimension(seenFields, width, height)
    }

    @Override
    override fun serialize(encoder: Encoder, value: Dimension) {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        beginStructure.encodeDoubleElement(descriptor, 0, value.width)
        beginStructure.encodeDoubleElement(descriptor, 1, value.height)
        beginStructure.endStructure(descriptor)
    }
}
