/*
 * Converts PluginResponse values to and from kotlinx.serialization formats as a structure of four
 * required elements: a string id, a nested manifest handled by ManifestResponseSerializer, and two
 * booleans. serialize wraps writeSelf between beginStructure and endStructure. deserialize
 * collects the four values in locals and records which indexes it read in a bit mask, then passes
 * that mask to the missing-field check before building the object. The descriptor, both decode
 * paths, childSerializers and writeSelf all share the index order 0 to 3.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.ManifestResponse
import com.quaranix.messenger.android.io.model.receive.PluginResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object PluginResponseSerializer : GeneratedSerializer<PluginResponse> {

    /**
     * All four elements are declared non-optional, and their descriptors come from the
     * non-nullable serializers in childSerializers().
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.PluginResponse") {
        element("id", childSerializers()[0].descriptor, isOptional = false)
        element("manifest", childSerializers()[1].descriptor, isOptional = false)
        element("enabled", childSerializers()[2].descriptor, isOptional = false)
        element("restricted", childSerializers()[3].descriptor, isOptional = false)
    } }

    override fun serialize(encoder: Encoder, value: PluginResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PluginResponse {
        var local0: String? = null
        var local1: ManifestResponse? = null
        // The two booleans begin as false only so they have a value before decoding; their mask
        // bits are 0x04 and 0x08.
        var local2 = false
        var local3 = false
        var bitField0 = 0

        val compositeDecoder = decoder.beginStructure(descriptor)
        // In sequential mode the four elements are read in index order with typed calls, and the
        // mask is set to 15 (binary 1111).
        if (compositeDecoder.decodeSequentially()) {
            local0 = compositeDecoder.decodeStringElement(descriptor, 0)
            local1 = compositeDecoder.decodeSerializableElement(
                    descriptor, 1, ManifestResponseSerializer, null)
            local2 = compositeDecoder.decodeBooleanElement(descriptor, 2)
            local3 = compositeDecoder.decodeBooleanElement(descriptor, 3)
            bitField0 = 15
        } else {
            // Otherwise indexes arrive in any order until DECODE_DONE; for index 1 the manifest
            // read so far is passed as previousValue, and any index outside 0 to 3 raises
            // UnknownFieldException.
            loop@ while (true) {
                val elementIndex = compositeDecoder.decodeElementIndex(descriptor)
                when (elementIndex) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        local0 = compositeDecoder.decodeStringElement(descriptor, 0)
                        bitField0 = bitField0 or 0x01
                    }
                    1 -> {
                        local1 = compositeDecoder.decodeSerializableElement(
                                descriptor, 1, ManifestResponseSerializer, local1)
                        bitField0 = bitField0 or 0x02
                    }
                    2 -> {
                        local2 = compositeDecoder.decodeBooleanElement(descriptor, 2)
                        bitField0 = bitField0 or 0x04
                    }
                    3 -> {
                        local3 = compositeDecoder.decodeBooleanElement(descriptor, 3)
                        bitField0 = bitField0 or 0x08
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }

        compositeDecoder.endStructure(descriptor)

        // serialization constructor: bitField0 marks which elements were decoded
        throwMissingFieldException(bitField0, 15, descriptor)
        return PluginResponse(
            id = local0 as String,
            manifest = local1 as ManifestResponse,
            enabled = local2,
            restricted = local3,
        )
    }

    /**
     * Serializers in descriptor order; none is wrapped as nullable, which matches the non-optional
     * elements in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), ManifestResponseSerializer, Boolean.serializer(), Boolean.serializer())
    }

    /**
     * All four elements are written unconditionally, in index order, with typed calls for the
     * string and the booleans and the nested serializer for the manifest.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: PluginResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<ManifestResponse>, value.manifest)
        output.encodeBooleanElement(serialDesc, 2, value.enabled)
        output.encodeBooleanElement(serialDesc, 3, value.restricted)
    }
}
