/*
 * Reads and writes EventStatusRequest as a structure with a single required string element,
 * status, at index 0. deserialize tracks in a one-bit mask whether status was seen, checks that
 * bit against the required mask, then builds the request. serialize places a single string write
 * between beginStructure and endStructure.
 */
package app.messenger.serializers

import com.quaranix.messenger.android.io.model.send.EventStatusRequest
import kotlinx.serialization.KSerializer
import app.serializers.UnknownFieldException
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
import app.serializers.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object EventStatusRequestSerializer: GeneratedSerializer<EventStatusRequest> {

    /**
     * Built on first read. The one element is non-optional, which is why its bit appears in the
     * required mask passed after decoding.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.send.EventStatusRequest") {
        element("status", childSerializers()[0].descriptor, isOptional = false)
    } }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.Companion.serializer())

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): EventStatusRequest {
        var status: String? = null
        var seen1 = 0
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // A sequential decoder supplies the only element directly, so it is marked seen without
        // looking up an index.
        if (composite.decodeSequentially()) {
            status = composite.decodeStringElement(descriptor, 0)
            seen1 = 0b1
        } else {
            while (true) {
                // Keys arrive by index until DECODE_DONE; any index other than 0 goes to
                // UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> status = composite.decodeStringElement(descriptor, 0).also { seen1 = seen1 or 0b1 }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Mask 1 marks index 0 as required. The cast to String below relies on this check having
        // run first.
        throwMissingFieldException(seen1, 1, descriptor)
        return EventStatusRequest(
            status = status as String,
        )
    }

    override fun serialize(encoder: Encoder, value: EventStatusRequest) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: EventStatusRequest, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.status)
    }
}
