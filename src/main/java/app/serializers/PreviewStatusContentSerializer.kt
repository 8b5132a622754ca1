/*
 * Converts PreviewStatusContent, a structure with a single required status element, to and from
 * kotlinx.serialization formats by hand. The status serializer is resolved lazily from
 * PreviewStatus on first use and is shared by childSerializers, the descriptor and deserialize.
 * With only one element, deserialize tracks presence with a boolean instead of a bit mask, checks
 * it, then casts the decoded value. serialize wraps writeSelf in beginStructure and endStructure.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.PreviewStatus
import com.quaranix.messenger.android.io.model.receive.PreviewStatusContent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object PreviewStatusContentSerializer : GeneratedSerializer<PreviewStatusContent> {
    /**
     * Wrapped in lazy so that the PreviewStatus serializer lookup runs once, on the first access
     * of value, and is reused after that.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<PreviewStatus>() },
    )

    /**
     * status is required, and its descriptor comes from the lazily resolved serializer through
     * childSerializers.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.PreviewStatusContent") {
            element("status", childSerializers()[0].descriptor, isOptional = false)
        } }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            modelChildSerializers[0].value,
        )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PreviewStatusContent {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val typeFactories = modelChildSerializers
        var shouldDecode = true
        // Plays the role of a one-bit mask: it becomes true once status has been read, in either
        // branch.
        var readDone = false
        var statusDecode: PreviewStatus? = null
        // Sequential formats deliver every element in declaration order
        if (compositeDecoder.decodeSequentially()) {
            statusDecode = compositeDecoder.decodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                typeFactories[0].value as KSerializer<PreviewStatus>,
                null
            )
            readDone = true
        } else {
            while (shouldDecode) {
                // Any index other than 0 raises UnknownFieldException; a repeated status is
                // decoded with the earlier value passed as previousValue.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldDecode = false
                    0 -> {
                        statusDecode = compositeDecoder.decodeSerializableElement(
                            descriptor = descriptor,
                            index = index,
                            typeFactories[0].value as KSerializer<PreviewStatus>,
                            statusDecode
                        )
                        readDone = true
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)

        // Turns readDone into a seen mask of 1 or 0 against the required mask 1; with no status in
        // the input, 0 lacks the required bit and a missing-field exception is thrown, so the cast
        // below only runs on a decoded value.
        throwMissingFieldException(if (readDone) 1 else 0, 1, descriptor)
        return PreviewStatusContent(
            status = statusDecode as PreviewStatus,
        )
    }

    override fun serialize(encoder: Encoder, value: PreviewStatusContent) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: PreviewStatusContent, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // status is written every time because it is required; the cast restores the element type
        // from the star-typed array.
        output.encodeSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<PreviewStatus>, value.status)
    }
}
