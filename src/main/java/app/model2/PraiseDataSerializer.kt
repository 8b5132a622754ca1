/*
 * Serializes PraiseData as two required elements, type and senderIds, with the plugin-generated
 * layout described in the class comment. The list serializer is taken from childLazies and reused
 * by childSerializers, deserialize and serialize, so all three read and write senderIds the same
 * way. Decoding tracks the elements it has seen in a two-bit mask and throws after endStructure if
 * either one is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.encoding.CompositeEncoder

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

/**
 * Hand-written counterpart of a plugin-generated serializer; the list serializer comes from
 * childLazies at index 1, matching the senderIds element.
 */
@OptIn(InternalSerializationApi::class)
object PraiseDataSerializer : GeneratedSerializer<PraiseData> {
    /**
     * Each entry is built on the first access of value and cached after that.
     */
    private val childLazies: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<List<String>>() },
    )


    /**
     * Both elements are required, and the order of these calls fixes the indices 0 and 1 used by
     * every encode and decode call below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.quaranix.messenger.android.io.persistence.data.PraiseData",
            this,
            2,
        ).apply {
            addElement("type", false)
            addElement("senderIds", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The star-typed list serializer from childLazies is cast back to List<String> for the
        // returned array.
        val stringSerializers = (childLazies[1].value as KSerializer<List<String>>)
        return arrayOf(
            serializer<String>(),
            stringSerializers,
        )
    }

    override fun deserialize(decoder: Decoder): PraiseData {
        var type: String? = null
        var senderIds: List<String>? = null
        // Bit mask of the elements that were read
        var seen = 0

        // The cast is unchecked; it holds only if childLazies[1] yields a serializer
        // for List<String>.
        @Suppress("UNCHECKED_CAST")
        val stringSerializers = childLazies[1].value as DeserializationStrategy<List<String>>
        val cd = decoder.beginStructure(descriptor)
        // Sequential decoders deliver both elements in order, so they are read directly and the
        // mask is set to 3.
        if (cd.decodeSequentially()) {
            type = cd.decodeStringElement(descriptor, 0)
            senderIds = cd.decodeSerializableElement(descriptor, 1, stringSerializers)
            seen = 3
        } else {
            // Otherwise the loop runs until the format returns -1, and an index other than 0 or 1
            // raises UnknownFieldException.
            while (true)
                when (val index = cd.decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        type = cd.decodeStringElement(descriptor, index)
                        seen = seen or 1
                    }
                    1 -> {
                        // The earlier list is passed as previousValue so a format that merges
                        // repeated elements can combine both occurrences.
                        senderIds = cd.decodeSerializableElement(descriptor, index, stringSerializers, senderIds)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
        }
        cd.endStructure(descriptor)
        // Both elements are required
        if ((seen and 3) != 3) {
            // For example, input with only senderIds leaves seen = 2, and 2 and 3 is not 3, so
            // this throws naming type.
            throwMissingFieldException(seen, 3, descriptor)
        }
        return PraiseData(
            type = type!!,
            senderIds = senderIds!!,
        )
    }

    override fun serialize(encoder: Encoder, value: PraiseData) {
        @Suppress("UNCHECKED_CAST")
        val stringSerializers = childLazies[1].value as SerializationStrategy<List<String>>
        val cd = encoder.beginStructure(descriptor)
        cd.encodeStringElement(descriptor, 0, value.type)
        cd.encodeSerializableElement(descriptor, 1, stringSerializers, value.senderIds)
        cd.endStructure(descriptor)
    }
}
