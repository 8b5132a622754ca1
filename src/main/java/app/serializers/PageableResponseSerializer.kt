/*
 * Converts PageableResponse to and from kotlinx.serialization formats as a structure with one
 * required Long element, pageNumber. Decoding reads it either in fixed order or by index lookup,
 * and records its arrival in a one-bit mask. It fails with a missing-field error if the element
 * never arrived, while encoding writes it every time.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.PageableResponse
import kotlinx.serialization.KSerializer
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
object PageableResponseSerializer : GeneratedSerializer<PageableResponse> {
    /**
     * pageNumber is non-optional, so formats must supply it.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.PageableResponse") {
            element("pageNumber", childSerializers()[0].descriptor, isOptional = false)
        } }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Long.serializer())

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PageableResponse {
        val dec = decoder.beginStructure(descriptor)
        // 0 is only a placeholder. It is never returned, because a missing element makes the check
        // below throw.
        var pageNumber = 0L
        // bit mask of the elements read from the input
        var seen = 0
        if (dec.decodeSequentially()) {
            pageNumber = dec.decodeLongElement(descriptor, 0)
            seen = 1
        } else {
            // With a single element the mask is assigned 1 rather than or-ed. A repeated
            // pageNumber key just overwrites the value, and any other index throws.
            while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        pageNumber = dec.decodeLongElement(descriptor, index)
                        seen = 1
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)

        // The required mask is 1, so an empty structure leaves seen at 0 and raises a
        // missing-field error for pageNumber.
        throwMissingFieldException(seen, 1, descriptor)
        return PageableResponse(
            pageNumber = pageNumber,
        )
    }

    override fun serialize(encoder: Encoder, value: PageableResponse) {
        val composite = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: PageableResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Written unconditionally, even when the value is 0, because the element is required.
        output.encodeLongElement(serialDesc, 0, value.pageNumber)
    }
}
