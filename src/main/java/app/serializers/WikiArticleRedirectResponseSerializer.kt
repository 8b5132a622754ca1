/*
 * Converts WikiArticleRedirectResponse to and from kotlinx.serialization formats by hand, as four
 * required elements: the strings errorStatus and requestUri, a Long timestamp, and a nested
 * context handled by ContextSerializer. deserialize reads the elements either in fixed order or by
 * index, sets one bit per element, and will not build the object unless all four bits are present.
 * serialize opens a structure, has writeSelf write each element at its index, and closes it. The
 * indices 0 to 3 must agree across the descriptor, childSerializers, the decode branches and
 * writeSelf.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.Context
import com.quaranix.messenger.android.io.model.receive.WikiArticleRedirectResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object WikiArticleRedirectResponseSerializer :
    GeneratedSerializer<WikiArticleRedirectResponse> {
    /**
     * All four elements are marked required, which is why the mask checked after decoding is 15.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WikiArticleRedirectResponse") {
            element("errorStatus", childSerializers()[0].descriptor, isOptional = false)
            element("requestUri", childSerializers()[1].descriptor, isOptional = false)
            element("timestamp", childSerializers()[2].descriptor, isOptional = false)
            element("context", childSerializers()[3].descriptor, isOptional = false)
        } }

    /**
     * context is the only nested structure; it uses ContextSerializer here and in both decode
     * paths, and index 3 of this array is what writeSelf casts.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            Long.serializer(),
            ContextSerializer,
        )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WikiArticleRedirectResponse {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var shouldDecode = true
        var bitMask = 0
        val i0 = 0
        val i1 = 1
        val i2 = 2
        val i3 = 3
        var errorStatusDecode: String? = null
        var requestUriDecode: String? = null
        // 0L only initializes the primitive; it cannot reach the result unread, because the mask
        // check requires bit 2.
        var timestampDecode = 0L
        var contextDecode: Context? = null
        // Sequential formats deliver every element in declaration order
        if (compositeDecoder.decodeSequentially()) {
            errorStatusDecode = compositeDecoder.decodeStringElement(descriptor, i0)
            requestUriDecode = compositeDecoder.decodeStringElement(descriptor, i1)
            timestampDecode = compositeDecoder.decodeLongElement(descriptor, i2)
            // context is a nested structure, so it goes through decodeSerializableElement with
            // ContextSerializer rather than a primitive decode call.
            contextDecode = compositeDecoder.decodeSerializableElement(
                descriptor = descriptor,
                index = i3,
                deserializer = ContextSerializer,
                previousValue = null
            )
            // All four elements were read in order: 1 + 2 + 4 + 8 = 15.
            bitMask = 15
        } else {
            while (shouldDecode) {
                // Each index sets its own bit; for example, errorStatus followed by timestamp
                // leaves bitMask at 1 or 4 = 5. Unknown indices raise UnknownFieldException, and
                // DECODE_DONE ends the loop.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldDecode = false
                    i0 -> {
                        errorStatusDecode = compositeDecoder.decodeStringElement(descriptor, index)
                        bitMask = bitMask or (1 shl i0)
                    }
                    i1 -> {
                        requestUriDecode = compositeDecoder.decodeStringElement(descriptor, index)
                        bitMask = bitMask or (1 shl i1)
                    }
                    i2 -> {
                        timestampDecode = compositeDecoder.decodeLongElement(descriptor, index)
                        bitMask = bitMask or (1 shl i2)
                    }
                    i3 -> {
                        // The context read so far is passed as previousValue in case the element
                        // appears more than once.
                        contextDecode = compositeDecoder.decodeSerializableElement(
                            descriptor = descriptor,
                            index = index,
                            deserializer = ContextSerializer,
                            previousValue = contextDecode
                        )
                        bitMask = bitMask or (1 shl i3)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)

        // Requires all of mask 15; with bitMask 5 from the example above, requestUri and context
        // are missing and a missing-field exception is thrown, so the non-null casts below only
        // see decoded values.
        throwMissingFieldException(bitMask, 15, descriptor)
        return WikiArticleRedirectResponse(
            errorStatus = errorStatusDecode as String,
            requestUri = requestUriDecode as String,
            timestamp = timestampDecode,
            context = contextDecode as Context,
        )
    }

    override fun serialize(encoder: Encoder, value: WikiArticleRedirectResponse) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WikiArticleRedirectResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Every element is written on each call with no default check, since none is optional;
        // context goes through the child serializer at index 3.
        output.encodeStringElement(serialDesc, 0, value.errorStatus)
        output.encodeStringElement(serialDesc, 1, value.requestUri)
        output.encodeLongElement(serialDesc, 2, value.timestamp)
        output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<Context>, value.context)
    }
}
