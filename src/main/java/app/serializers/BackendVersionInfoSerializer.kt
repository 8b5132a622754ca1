/*
 * Converts BackendVersionInfo to and from a kotlinx.serialization structure with one element,
 * "version", whose value goes through BackendVersionSerializer and may be null. Decoding opens the
 * structure and reads it either in one sequential pass or by element index until the decoder
 * reports the end. It then closes the structure and checks a one-bit mask, so an absent "version"
 * key is rejected while an explicit null is accepted. Encoding always writes the element, null
 * included, so serialize produces the key that deserialize requires.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.BackendVersion
import com.quaranix.messenger.android.io.model.receive.BackendVersionInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object BackendVersionInfoSerializer : GeneratedSerializer<BackendVersionInfo> {

    /**
     * Built on first access. The element is marked required even though its serializer is
     * nullable, which makes the key mandatory but lets its value be null.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.BackendVersionInfo") {
        element("version", childSerializers()[0].descriptor, isOptional = false)
    } }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(BackendVersionSerializer.nullable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): BackendVersionInfo {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)

        var version: BackendVersion? = null
        var bitMask: Int
        if (composite.decodeSequentially()) {
            version = composite.decodeNullableSerializableElement(descriptor, 0, BackendVersionSerializer, null)
            // A sequential pass reads every element, so the single required bit is set outright.
            bitMask = 1
        } else {
            bitMask = 0
            var complete = true
            var index = 0
            while (complete) {
                // -1 means no elements remain. Any index other than 0 is an unknown field and
                // stops decoding.
                index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> complete = false
                    0 -> {
                        version = composite.decodeNullableSerializableElement(descriptor, 0, BackendVersionSerializer, version)
                        bitMask = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Mask 1 is bit 0. If no "version" key was seen, bitMask is still 0 and the
        // required-element check fails.
        throwMissingFieldException(bitMask, 1, descriptor)
        return BackendVersionInfo(
            version = version,
        )
    }

    override fun serialize(encoder: Encoder, value: BackendVersionInfo) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: BackendVersionInfo, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<BackendVersion>, value.version)
    }
}
