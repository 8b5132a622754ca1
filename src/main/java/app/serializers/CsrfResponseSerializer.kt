/*
 * Converts CsrfResponse to and from any kotlinx.serialization format as a structure of three
 * required strings: token, parameterName and headerName, at element indices 0, 1 and 2. The
 * descriptor, childSerializers, deserialize and writeSelf all rely on that order. Decoding records
 * each element read as a bit and fails if any is missing. Encoding writes all three in order
 * between beginStructure and endStructure.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.CsrfResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object CsrfResponseSerializer : GeneratedSerializer<CsrfResponse> {
    /**
     * Created on first use. Each element reuses the descriptor of the child serializer at the same
     * index, and all three are required.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.CsrfResponse") {
            element("token", childSerializers()[0].descriptor, isOptional = false)
            element("parameterName", childSerializers()[1].descriptor, isOptional = false)
            element("headerName", childSerializers()[2].descriptor, isOptional = false)
        } }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer()
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CsrfResponse {
        var token: String?
        val descriptor: SerialDescriptor = descriptor
        // bit mask of the elements that were read
        var index: Int
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var headerName: String?
        var parameterName: String?
        if (compositeDecoder.decodeSequentially()) {
            token = compositeDecoder.decodeStringElement(descriptor, 0)
            parameterName = compositeDecoder.decodeStringElement(descriptor, 1)
            headerName = compositeDecoder.decodeStringElement(descriptor, 2)
            index = 7
        } else {
            // Otherwise elements may come in any order or not at all. Starting from null and a
            // zero mask lets the check below find any element that never arrived.
            token = null
            headerName = null
            parameterName = null
            var reading: Boolean = true
            index = 0
            while (reading) {
                val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)
                // -1 ends the loop. Indices 0 to 2 set bits 1, 2 and 4, and any other index raises
                // UnknownFieldException.
                when (decodeElementIndex) {
                    -1 -> reading = false
                    0 -> {
                        token = compositeDecoder.decodeStringElement(descriptor, 0)
                        index = index or 1
                    }
                    1 -> {
                        parameterName = compositeDecoder.decodeStringElement(descriptor, 1)
                        index = index or 2
                    }
                    2 -> {
                        headerName = compositeDecoder.decodeStringElement(descriptor, 2)
                        index = index or 4
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // For input with only a token the mask is 1, which lacks bits 2 and 4, so this throws for
        // the missing elements.
        throwMissingFieldException(index, 7, descriptor)
        // The non-null casts hold because the mask check above has passed.
        return CsrfResponse(
            token = token as String,
            parameterName = parameterName as String,
            headerName = headerName as String,
        )
    }

    override fun serialize(encoder: Encoder, value: CsrfResponse) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: CsrfResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Writes every element unconditionally, since none is optional or nullable.
        output.encodeStringElement(serialDesc, 0, value.token)
        output.encodeStringElement(serialDesc, 1, value.parameterName)
        output.encodeStringElement(serialDesc, 2, value.headerName)
    }
}
