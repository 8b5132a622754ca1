package app.serializers

import com.quaranix.messenger.android.io.model.receive.TypeResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes a TypeResponse as a structure of two required elements, "key" at index 0 and
 * "count" at index 1.
 */
object TypeResponseSerializer : GeneratedSerializer<TypeResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TypeResponse", this, 2).also {
            // The element order here fixes the indices used in deserialize and the bit positions
            // in the seen mask, so reordering must change all three together.
            it.addElement("key", false)
            it.addElement("count", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            IntSerializer
        )
    }

    override fun deserialize(decoder: Decoder): TypeResponse {
        val dec = decoder.beginStructure(descriptor)
        var key: String? = null
        var count: Int = 0
        // bit mask of the elements that were read, checked by the model's constructor
        var seen = 0
        if (dec.decodeSequentially()) { // sequential decoding protocol
            key = dec.decodeStringElement(descriptor, 0)
            count = dec.decodeIntElement(descriptor, 1)
            // Sequential decoding delivers every element in order, so both bits are set at once: 1
            // or 2 gives 3.
            seen = 3
        } else {
            var canStop = false
            while (!canStop) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> canStop = true
                    0 -> {
                        key = dec.decodeStringElement(descriptor, 0)
                        // A repeated "key" overwrites the earlier value; the bit is only ever set,
                        // never cleared.
                        seen = seen or 1
                    }
                    1 -> {
                        count = dec.decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // The trailing null fills the constructor's last parameter, which this serializer never
        // supplies.
        return TypeResponse(
            seen,
            key,
            count,
            null,
        )
    }

    override fun serialize(encoder: Encoder, obj: TypeResponse) {
        val comp = encoder.beginStructure(descriptor)
        TypeResponse.`write$Self$app_6_58_0_wlRelease`(obj, comp, descriptor)
        comp.endStructure(descriptor)
    }
}
