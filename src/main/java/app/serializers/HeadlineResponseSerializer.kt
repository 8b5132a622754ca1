/*
 * Converts HeadlineResponse objects to and from kotlinx.serialization formats as a structure with
 * one required string element, size. deserialize either reads size directly in sequential mode or
 * finds it through an index loop, which records its presence in bit 0 and fails if it never
 * appears; serialize always writes it.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.HeadlineResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object HeadlineResponseSerializer : GeneratedSerializer<HeadlineResponse> {
    /**
     * Built once on first access from the serializer at index 0 of childSerializers(), which must
     * stay at that position for the element to keep its descriptor.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.HeadlineResponse") {
        element("size", childSerializers()[0].descriptor, isOptional = false)
    } }

    override fun childSerializers(): Array<KSerializer<out Any?>> = arrayOf<KSerializer<out Any?>>(
        String.serializer()
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): HeadlineResponse = decoder.decodeStructure(descriptor) {
        if (decodeSequentially()) { // sequential decoding protocol
             // No missing-field check runs on this path; element 0 is read directly because
             // sequential mode delivers it in place.
             HeadlineResponse(
                 size = (decodeStringElement(descriptor, 0)),
             )
        } else {
            var bitMask0 = 0

            // Non-sequential decoding.
            var size: String? = null
            var done = false
            while (!done) {
                // Any index other than 0 throws UnknownFieldException, and DECODE_DONE ends the
                // loop.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        done = true
                    }
                    0 -> {
                        size = decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0x1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // The required mask is 1, which is bit 0 for size. Input without size, such as an
            // empty object, leaves bitMask0 at 0, so the call throws and names size as missing.
            throwMissingFieldException(bitMask0, 1, descriptor)
            // The cast succeeds because the check above passes only after decodeStringElement has
            // assigned size.
            HeadlineResponse(
                size = size as String,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: HeadlineResponse): Unit = encoder.encodeStructure(descriptor) {
        writeSelf(value, this, descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: HeadlineResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // size is written unconditionally because it has no default that could let it be skipped.
        output.encodeStringElement(serialDesc, 0, value.size)
    }
}
