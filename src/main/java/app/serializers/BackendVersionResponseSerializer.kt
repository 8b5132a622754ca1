/*
 * Reads and writes BackendVersionResponse with kotlinx.serialization by hand. The class has one
 * element, info, which is encoded with BackendVersionInfoSerializer and may be null. The
 * descriptor marks info as required, and serialize always writes it, even when it is null, through
 * writeSelf between beginStructure and endStructure. deserialize records in a bitmask which
 * elements arrived, then builds the response from the local value.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.BackendVersionInfo
import com.quaranix.messenger.android.io.model.receive.BackendVersionResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object BackendVersionResponseSerializer : GeneratedSerializer<BackendVersionResponse> {
    /**
     * A new array is built on each call, and index 0 must line up with element 0 in the descriptor
     * and in both the read and write paths.
     */
    override fun childSerializers() = arrayOf<KSerializer<*>>(BackendVersionInfoSerializer.nullable)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): BackendVersionResponse {
        var seenFields = 0
        var info: BackendVersionInfo? = null
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        // Formats that cannot promise elements in order go through the index loop, where
        // decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE) once the object ends.
        if (!input.decodeSequentially()) {
            var decoding = true
            while (decoding) {
                val index = input.decodeElementIndex(descriptor)
                if (index == -1) break
                // Any index other than 0 throws UnknownFieldException, so info is the only
                // accepted element.
                when (index) {
                    0 -> {
                        info = input.decodeNullableSerializableElement(
                            descriptor, 0,
                            BackendVersionInfoSerializer, info
                        )
                        // Bit 0 records that info was present, even as an explicit null; a
                        // repeated key sets the same bit, so seenFields stays 1.
                        seenFields = seenFields or 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        } else {
            // Sequential decoders deliver every element in order, so info is read once with no
            // previous value and counted as seen.
            info = input.decodeNullableSerializableElement(
                descriptor,
                0,
                BackendVersionInfoSerializer,
                null
            )
            seenFields = 1
        }
        input.endStructure(descriptor)
        throwMissingFieldException(seenFields, 1, descriptor)
        return BackendVersionResponse(
            info = info,
        )
    }

    override fun serialize(encoder: Encoder, value: BackendVersionResponse) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * The descriptor is built on first use from childSerializers, so the element's descriptor
     * matches the one that deserialize and writeSelf use. Its serial name is the imported model
     * class's fully qualified name.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.BackendVersionResponse") {
            element("info", childSerializers()[0].descriptor, isOptional = false)
        } }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: BackendVersionResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Unlike an optional element, info is written with no condition, so a null value still
        // appears in the output as an explicit null.
        output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<BackendVersionInfo>, value.info)
    }
}
