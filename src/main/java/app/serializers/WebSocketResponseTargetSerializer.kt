/*
 * Reads and writes a WebSocketResponseTarget as two required strings, id then typeName, in
 * descriptor order. deserialize records each element in a bit mask and fails unless both were
 * present. serialize writes both every time.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTarget
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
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

@OptIn(InternalSerializationApi::class)
object WebSocketResponseTargetSerializer : GeneratedSerializer<WebSocketResponseTarget> {
    override val descriptor: SerialDescriptor

    init {
        val surrogate = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketResponseTarget") {
            // Both elements are required, and their indices, 0 for id and 1 for typeName, are what
            // deserialize and writeSelf match on.
            element("id", childSerializers()[0].descriptor, isOptional = false)
            element("typeName", childSerializers()[1].descriptor, isOptional = false)
        }
        descriptor = surrogate
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer()
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WebSocketResponseTarget {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // one bit per element that has been decoded
        var set = 0
        var id: String? = null
        var typeName: String? = null
        // A sequential decoder supplies both strings in order, so the mask is set to 3, meaning
        // bits 1 and 2.
        if (composite.decodeSequentially()) {
            id = composite.decodeStringElement(descriptor, 0)
            typeName = composite.decodeStringElement(descriptor, 1)
            set = 3
        } else {
            loop@ while (true) {
                // Indices arrive one at a time until DECODE_DONE. Any index other than 0 or 1
                // throws UnknownFieldException, and a repeated key overwrites the earlier value.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        id = composite.decodeStringElement(descriptor, 0)
                        set = set or 1
                    }
                    1 -> {
                        typeName = composite.decodeStringElement(descriptor, 1)
                        set = set or 2
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // With typeName missing the mask is 1, not 3, so a MissingFieldException names typeName.
        // This check must precede the casts below.
        throwMissingFieldException(set, 3, descriptor)
        return WebSocketResponseTarget(
            id = id as String,
            typeName = typeName as String,
        )
    }

    override fun serialize(encoder: Encoder, value: WebSocketResponseTarget) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WebSocketResponseTarget, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // Both strings are written with no default check, matching the descriptor, where neither
        // is optional.
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.typeName)
    }
}
