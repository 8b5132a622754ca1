package app.serializers

import com.quaranix.messenger.android.io.model.receive.SegmentsItemResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes a SegmentsItemResponse with three required string elements "id", "type" and
 * "name".
 */
object SegmentsItemResponseSerializer : GeneratedSerializer<SegmentsItemResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SegmentsItemResponse", this, 3).also {
            it.addElement("id", false)
            it.addElement("type", false)
            // Index order 0, 1, 2 matches bits 1, 2 and 4 in the seen mask below.
            it.addElement("name", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): SegmentsItemResponse {
        val dec = decoder.beginStructure(descriptor)
        var id: String? = null
        var type: String? = null
        var name: String? = null
        // bit mask of the elements that were read, checked by the model's constructor
        var seen = 0
        // Only taken when the decoder promises every element in declaration order, so no index
        // lookup is needed.
        if (dec.decodeSequentially()) { // sequential decoding protocol
            id = dec.decodeStringElement(descriptor, 0)
            type = dec.decodeStringElement(descriptor, 1)
            name = dec.decodeStringElement(descriptor, 2)
            // All three bits together: 1 + 2 + 4 = 7.
            seen = 7
        } else {
            var canStop = false
            while (!canStop) {
                // The loop runs until the decoder reports DECODE_DONE, and elements may arrive in
                // any order.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> canStop = true
                    0 -> {
                        id = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        type = dec.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        name = dec.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // Any required element left unread keeps its variable null and its bit clear, for the
        // constructor to check.
        return SegmentsItemResponse(
            seen,
            id,
            type,
            name,
            null,
        )
    }

    override fun serialize(encoder: Encoder, obj: SegmentsItemResponse) {
        val comp = encoder.beginStructure(descriptor)
        SegmentsItemResponse.`write$Self$app_6_58_0_wlRelease`(obj, comp, descriptor)
        comp.endStructure(descriptor)
    }
}
