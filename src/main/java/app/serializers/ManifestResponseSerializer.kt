/*
 * Converts ManifestResponse to and from kotlinx.serialization formats as a four-element structure:
 * pluginVersion, name, an optional nullable description and a list of EntryPointResponse entry
 * points. Element indices follow the order of the descriptor, and deserialize and writeSelf reuse
 * them, so reordering one side alone mixes up fields. Decoding records each element it reads as a
 * bit in seen, checks the required bits and then builds the model. Encoding always writes the
 * three required elements and writes description only when it is non-null or the format asks for
 * default values.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.ManifestResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import com.quaranix.messenger.android.io.model.receive.EntryPointResponse
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object ManifestResponseSerializer : GeneratedSerializer<ManifestResponse> {
    /**
     * Entry 3, the list serializer, is the one childSerializers and deserialize take from here; it
     * is created on first use.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<List<EntryPointResponse>>() },
    )

    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ManifestResponse") {
            element("pluginVersion", childSerializers()[0].descriptor, isOptional = false)
            element("name", childSerializers()[1].descriptor, isOptional = false)
            element("description", childSerializers()[2].descriptor, isOptional = true)
            element("entryPoints", childSerializers()[3].descriptor, isOptional = false)
        } }

    /**
     * Returns a new array on each call; entry 2 is wrapped as nullable so the descriptor marks
     * description as accepting null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            modelChildSerializers[3].value
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ManifestResponse {
        val dec = decoder.beginStructure(descriptor)
        var pluginVersion: String? = null
        var name: String? = null
        var description: String? = null
        var entryPoints: List<Any>? = null
        // bit mask of the elements that were read, checked by the model's constructor
        var seen = 0
        // In this mode the decoder delivers all four elements in order, so every bit is set at
        // once: 1+2+4+8 = 15.
        if (dec.decodeSequentially()) { // sequential decoding protocol
            pluginVersion = dec.decodeStringElement(descriptor, 0)
            name = dec.decodeStringElement(descriptor, 1)
            description = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            entryPoints = dec.decodeSerializableElement(descriptor, 3, modelChildSerializers[3].value as DeserializationStrategy<List<Any>>, null)
            seen = 15
        } else {
            var canStop = false
            while (!canStop) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> canStop = true
                    0 -> {
                        pluginVersion = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        name = dec.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        // An explicit null for description is accepted and still sets bit 4, so a
                        // null value and a missing key both end up as null in the model.
                        description = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), description)
                        seen = seen or 4
                    }
                    3 -> {
                        entryPoints = dec.decodeSerializableElement(descriptor, 3, modelChildSerializers[3].value as DeserializationStrategy<List<Any>>, entryPoints)
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // The required mask 11 covers bits 1, 2 and 8 and leaves out description's bit 4. Example:
        // pluginVersion, name and description read but no entryPoints gives seen 7; 7 and 11 is 3,
        // not 11, so this throws.
        throwMissingFieldException(seen, 11, descriptor)
        return ManifestResponse(
            pluginVersion = pluginVersion as String,
            name = name as String,
            description = if (seen and 4 != 0) description else null,
            entryPoints = entryPoints as List<EntryPointResponse>,
        )
    }

    override fun serialize(encoder: Encoder, obj: ManifestResponse) {
        val comp = encoder.beginStructure(descriptor)
        writeSelf(obj, comp, descriptor)
        comp.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: ManifestResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.pluginVersion)
        output.encodeStringElement(serialDesc, 1, value.name)
        // When the encoder is not set to write defaults, a null description is skipped and
        // produces no key, which the decoder turns back into null.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.description != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String>, value.description)
        }
        // entryPoints is always written, which matches its required bit in the decoder.
        output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<List<EntryPointResponse>>, value.entryPoints)
    }
}
