/*
 * Converts WidgetButtonClassResponse, a structure with one required String element btnClass, to
 * and from a kotlinx.serialization format. deserialize records whether btnClass arrived and
 * rejects input without it. serialize always writes btnClass, since it has no default.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.WidgetButtonClassResponse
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
object WidgetButtonClassResponseSerializer : GeneratedSerializer<WidgetButtonClassResponse> {

    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WidgetButtonClassResponse") {
            element("btnClass", childSerializers()[0].descriptor, isOptional = false)
        } }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer()
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WidgetButtonClassResponse {
        // Stays null until element 0 is read; the bit in seen, not this value, tells whether it
        // arrived.
        var btnClass: String? = null
        /* Bit mask of the elements that were read */
        var seen = 0

        val composite = decoder.beginStructure(descriptor)

        // Sequential formats deliver the one element directly, so seen is set to 1 without an
        // index loop.
        if (composite.decodeSequentially()) {
            btnClass = composite.decodeStringElement(descriptor, 0)
            seen = 1

        } else {
            var flag = true
            while (flag) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        btnClass = composite.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        composite.endStructure(descriptor)

        // Mask 1 requires bit 0. With seen = 0, for example from an empty object,
        // MissingFieldException is thrown for btnClass before the cast below is reached.
        throwMissingFieldException(seen, 1, descriptor)
        // The cast holds because decodeStringElement returns a non-null String and the mask check
        // guaranteed it ran.
        return WidgetButtonClassResponse(
            btnClass = btnClass as String,
        )
    }

    override fun serialize(encoder: Encoder, value: WidgetButtonClassResponse) {
        val composite = encoder.beginStructure(descriptor)

        writeSelf(value, composite, descriptor)

        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WidgetButtonClassResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Written unconditionally, matching isOptional = false in the descriptor.
        output.encodeStringElement(serialDesc, 0, value.btnClass)
    }
}
