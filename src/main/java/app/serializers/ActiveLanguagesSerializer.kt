/*
 * Converts ActiveLanguages to and from any kotlinx.serialization format as a structure with one
 * required element, activeLanguages, a list of strings. The descriptor, childSerializers and
 * deserialize all use one lazily created list serializer, so element index 0 names the same slot
 * when writing, reading and describing the class. Reading records the element in a bit mask and
 * fails through throwMissingFieldException if the element never arrived.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.ActiveLanguages
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
object ActiveLanguagesSerializer : GeneratedSerializer<ActiveLanguages> {
    /**
     * Held lazily so the list serializer is looked up only on first use; childSerializers and
     * deserialize both read slot 0 of this array.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<List<String>>() },
    )


    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ActiveLanguages") {
                element("activeLanguages", childSerializers()[0].descriptor, isOptional = false)
            } }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(modelChildSerializers[0].value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ActiveLanguages {
        val dec = decoder.beginStructure(descriptor)
        val serializers = modelChildSerializers
        var activeLanguages_: List<*>? = null
        // bit set of the elements read so far
        var seen = 0
        // A sequential decoder promises every element in declared order, so slot 0 is read
        // directly and marked seen without asking for an index.
        if (dec.decodeSequentially()) {
            activeLanguages_ = dec.decodeSerializableElement(descriptor,
                    0,
                    serializers[0].value as DeserializationStrategy<List<*>>,
                    null)
            seen = 1
        } else {
            decode@ while (true) {
                // -1 is the decoder's end-of-structure signal; any index other than 0 has no
                // element here and aborts with UnknownFieldException.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    -1 -> break@decode
                    0 -> {
                        activeLanguages_ = dec.decodeSerializableElement(descriptor,
                                0,
                                serializers[0].value as DeserializationStrategy<List<*>>,
                                activeLanguages_)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // Mask 1 makes element 0 required: input without activeLanguages leaves seen at 0, and 0
        // and 1 is 0, not 1, so decoding throws before reaching the unchecked cast below.
        throwMissingFieldException(seen, 1, descriptor)
        return ActiveLanguages(
            activeLanguages = activeLanguages_ as List<String>,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, `value`: ActiveLanguages) {
        val dec = encoder.beginStructure(descriptor)
        dec.encodeSerializableElement(descriptor, 0, childSerializers()[0] as SerializationStrategy<List<*>>, value.activeLanguages)
        dec.endStructure(descriptor)
    }
}
