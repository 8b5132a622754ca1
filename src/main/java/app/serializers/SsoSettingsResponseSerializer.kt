/*
 * Converts an SsoSettingsResponse to and from a structure with a single required element,
 * supportedClientTypes, which is a list of strings. The element serializer is resolved lazily in
 * modelChildSerializers and shared by childSerializers, the descriptor and deserialize.
 * deserialize reads the element either sequentially or by index lookup, records its presence in a
 * one-bit mask and calls throwMissingFieldException before building the result. serialize always
 * writes the list.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.SsoSettingsResponse
import kotlinx.serialization.DeserializationStrategy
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
object SsoSettingsResponseSerializer : GeneratedSerializer<SsoSettingsResponse> {
    /**
     * The List<String> serializer is looked up on first access and reused after that;
     * childSerializers and deserialize both read it at index 0.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<List<String>>() },
    )

    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SsoSettingsResponse") {
        // isOptional = false makes supportedClientTypes a required key.
        element("supportedClientTypes", childSerializers()[0].descriptor, isOptional = false)
    } }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            modelChildSerializers[0].value
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SsoSettingsResponse {
        val descriptor: SerialDescriptor = this.descriptor
        val struct = decoder.beginStructure(descriptor)
        val lazySerializers = modelChildSerializers
        // bit mask of the elements that were present in the input
        var seen = 1
        var supportedClientTypes: List<*>?
        if (struct.decodeSequentially()) {
            supportedClientTypes = struct.decodeSerializableElement(
                descriptor,
                0,
                lazySerializers[0].value as DeserializationStrategy<List<*>?>,
                null
            )
        } else {
            seen = 0
            supportedClientTypes = null
            loop@ while (true) {
                when (val index = struct.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop

                    0 -> {
                        supportedClientTypes = struct.decodeSerializableElement(
                            descriptor,
                            0,
                            lazySerializers[0].value as DeserializationStrategy<List<*>?>,
                            supportedClientTypes
                        )
                        // With only one element, assigning 1 is the same as setting bit 1.
                        seen = 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        struct.endStructure(descriptor)
        // Receives the mask of elements seen and the required mask 1 before the cast below turns
        // the decoded value into a List<String>.
        throwMissingFieldException(seen, 1, descriptor)
        return SsoSettingsResponse(
            supportedClientTypes = supportedClientTypes as List<String>,
        )

    }

    override fun serialize(encoder: Encoder, value: SsoSettingsResponse) {
        val struct = encoder.beginStructure(descriptor)

        writeSelf(value, struct, descriptor)

        struct.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: SsoSettingsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // The list is written with no shouldEncodeElementDefault check, matching its required
        // status in the descriptor.
        output.encodeSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<List<String>>, value.supportedClientTypes)
    }
}
