/*
 * Converts LatestFilesResponse to and from two required elements: app, through
 * AppResponseSerializer, and documents, as a List<FileDetails>. Neither element accepts null.
 * serialize wraps writeSelf in beginStructure and endStructure, and both elements are always
 * written. deserialize reads them sequentially or by index and marks each in a bit mask. It throws
 * a missing-field exception unless both bits are set, which is what lets the constructor call cast
 * both locals to non-null types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.LatestFilesResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object LatestFilesResponseSerializer : GeneratedSerializer<LatestFilesResponse> {
    /**
     * Entry 1 supplies the List<FileDetails> serializer for documents. It is resolved on first
     * access and, unlike in other response serializers, is not wrapped in .nullable.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<AppResponse>() },
        lazy { serializer<List<FileDetails>>() },
    )

    /**
     * Both elements are marked required, which matches the golden mask 3 that the check after
     * decoding uses.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.LatestFilesResponse") {
        element("app", childSerializers()[0].descriptor, isOptional = false)
        element("documents", childSerializers()[1].descriptor, isOptional = false)
    } }
    override fun childSerializers(): Array<KSerializer<*>> {
        val parameterSerializers = modelChildSerializers
        return arrayOf(
            AppResponseSerializer,
            parameterSerializers[1].value,
        )
    }
    override fun serialize(encoder: Encoder, value: LatestFilesResponse) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        writeSelf(value, output, serialDesc)
        output.endStructure(serialDesc)
    }
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LatestFilesResponse {
        val serialDesc = descriptor
        val parameterSerializers = modelChildSerializers
        var local0: AppResponse? = null
        var local1: List<*>? = null
        // Bit 0x1 marks app and bit 0x2 marks documents.
        var bitMask0 = 0
        decoder.decodeStructure(serialDesc) {
            val readAll = decodeSequentially() // sequential decoding protocol
            // The sequential path reads both elements in order and sets both bits, leaving 0x3.
            if (readAll) {
                local0 = decodeSerializableElement(serialDesc, 0, AppResponseSerializer, local0)
                bitMask0 = bitMask0 or 0x1
                local1 = decodeSerializableElement(serialDesc, 1, parameterSerializers[1].value as DeserializationStrategy<List<*>>, local1)
                bitMask0 = bitMask0 or 0x2
            } else {
                // Index-driven reading; a repeated key is decoded again with its earlier value
                // passed in, and the result replaces the local.
                loopSwitch@ while (true) {
                    when (val elementIndex = decodeElementIndex(serialDesc)) {
                        -1 -> break@loopSwitch // READ_DONE
                        0 -> {
                            local0 = decodeSerializableElement(serialDesc, 0, AppResponseSerializer, local0)
                            bitMask0 = bitMask0 or 0x1
                        }
                        1 -> {
                            local1 = decodeSerializableElement(serialDesc, 1, parameterSerializers[1].value as DeserializationStrategy<List<*>>, local1)
                            bitMask0 = bitMask0 or 0x2
                        }
                        else -> {
                            // Any index other than -1, 0 or 1 aborts with UnknownFieldException.
                            throw UnknownFieldException(elementIndex)
                        }
                    }
                }
            }
        }
        // The element type is only known to the generated child serializer.
        throwMissingFieldException(bitMask0, 3, descriptor)
        // This point is reached only with mask 3. Input that carries app alone leaves 0x1, fails
        // the check above, and names documents as missing.
        return LatestFilesResponse(
            app = local0 as AppResponse,
            documents = (local1 as List<Nothing>?) as List<FileDetails>,
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: LatestFilesResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Both elements are written without any shouldEncodeElementDefault test, because neither
        // is optional.
        output.encodeSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<AppResponse>, value.app)
        output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<List<FileDetails>>, value.documents)
    }
}
