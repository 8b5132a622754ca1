package app.serializers

import com.quaranix.messenger.android.io.model.receive.Target
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import java.util.HashMap

/**
 * Reads and writes a Target made of a required "name" and a required "params" map.
 */
object TargetSerializer : GeneratedSerializer<Target> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.Target", this, 2).also {
            it.addElement("name", false)
            it.addElement("params", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            Target.`$childSerializers`[1].value as KSerializer<*>
        )
    }

    override fun deserialize(decoder: Decoder): Target {
        val dec = decoder.beginStructure(descriptor)
        var name: String? = null
        var params: HashMap<String, Any>? = null
        // bit mask of the elements that were read, checked by the model's constructor
        var seen = 0
        if (dec.decodeSequentially()) { // sequential decoding protocol
            name = dec.decodeStringElement(descriptor, 0)
            // null is passed as the previous value because sequential decoding reads each element
            // once.
            params = dec.decodeSerializableElement(descriptor, 1, Target.`$childSerializers`[1].value as DeserializationStrategy<HashMap<String, Any>>, null)
            // Both bits together: 1 + 2 = 3.
            seen = 3
        } else {
            var canStop = false
            while (!canStop) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> canStop = true
                    0 -> {
                        name = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        // Passing params lets a repeated "params" element be decoded together with
                        // the map read before it.
                        params = dec.decodeSerializableElement(descriptor, 1, Target.`$childSerializers`[1].value as DeserializationStrategy<HashMap<String, Any>>, params)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // The trailing null fills the constructor's last parameter, which this serializer never
        // supplies.
        return Target(
            seen,
            name,
            params,
            null,
        )
    }

    override fun serialize(encoder: Encoder, obj: Target) {
        val comp = encoder.beginStructure(descriptor)
        Target.`write$Self$app_6_58_0_wlRelease`(obj, comp, descriptor)
        comp.endStructure(descriptor)
    }
}
