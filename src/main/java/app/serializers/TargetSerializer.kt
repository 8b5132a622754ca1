/*
 * Converts Target to and from kotlinx.serialization formats as a structure with a required string
 * name and a required params map from strings to strings, held as a java.util.HashMap. Both
 * directions address name at index 0 and params at index 1, as the descriptor declares them.
 * Decoding collects the two values, throws a missing-field error unless both appeared, and then
 * casts them into the model. Encoding writes name as a plain string and params through the map
 * serializer.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.Target
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import java.util.HashMap
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object TargetSerializer : GeneratedSerializer<Target> {
    /**
     * Entry 1 is the HashMap serializer that childSerializers and deserialize share; it is created
     * on first use.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<HashMap<String, String>>() },
    )

    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.Target") {
            element("name", childSerializers()[0].descriptor, isOptional = false)
            element("params", childSerializers()[1].descriptor, isOptional = false)
        } }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            modelChildSerializers[1].value
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Target {
        val dec = decoder.beginStructure(descriptor)
        var name: String? = null
        // Declared with Any values to fit the cast deserializer; the cast to HashMap<String,
        // String> when Target is built restores the type.
        var params: HashMap<String, Any>? = null
        // bit mask of the elements that were read, checked by the model's constructor
        var seen = 0
        if (dec.decodeSequentially()) { // sequential decoding protocol
            name = dec.decodeStringElement(descriptor, 0)
            params = dec.decodeSerializableElement(descriptor, 1, modelChildSerializers[1].value as DeserializationStrategy<HashMap<String, Any>>, null)
            // Sequential mode delivers both elements in order, so both bits are set: 1+2 = 3.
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
                        // The map read so far is passed in as the previous value, so a second
                        // params key is decoded starting from it.
                        params = dec.decodeSerializableElement(descriptor, 1, modelChildSerializers[1].value as DeserializationStrategy<HashMap<String, Any>>, params)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // The mask 3 needs both bits. With only name present, seen is 1, and 1 and 3 is 1, so this
        // throws before the casts below.
        throwMissingFieldException(seen, 3, descriptor)
        return Target(
            name = name as String,
            params = params as HashMap<String, String>,
        )
    }

    override fun serialize(encoder: Encoder, obj: Target) {
        val comp = encoder.beginStructure(descriptor)
        writeSelf(obj, comp, descriptor)
        comp.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: Target, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.name)
        output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<HashMap<String, String>>, value.params)
    }
}
