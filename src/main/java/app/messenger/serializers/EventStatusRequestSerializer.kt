package app.messenger.serializers

import com.quaranix.messenger.android.io.model.send.EventStatusRequest
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for EventStatusRequest with a single required string "status".
 */
object EventStatusRequestSerializer: GeneratedSerializer<EventStatusRequest> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.send.EventStatusRequest", this, 1).also {
        it.addElement("status", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.Companion.serializer())

    /**
     * seen1 bit 0 shows whether status arrived. Without it the constructor gets mask 0 and a null
     * status.
     */
    override fun deserialize(decoder: Decoder): EventStatusRequest {
        var status: String? = null
        var seen1 = 0
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Sequential formats supply the element in order, so it is read without an index lookup.
        if (composite.decodeSequentially()) {
            status = composite.decodeStringElement(descriptor, 0)
            seen1 = 0b1
        } else {
            while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // A repeated "status" key overwrites the earlier one, since strings are
                    // decoded without a previous value.
                    0 -> status = composite.decodeStringElement(descriptor, 0).also { seen1 = seen1 or 0b1 }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the result is returned.
        composite.endStructure(descriptor)
        return EventStatusRequest(seen1, status, null)
    }

    /**
     * write$Self writes status inside this structure.
     */
    override fun serialize(encoder: Encoder, value: EventStatusRequest) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        EventStatusRequest.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

}
