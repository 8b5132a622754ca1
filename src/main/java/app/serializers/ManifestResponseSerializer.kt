package app.serializers

import com.quaranix.messenger.android.io.model.receive.ManifestResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes a ManifestResponse with four elements, where only "description" is optional and
 * nullable.
 */
object ManifestResponseSerializer : GeneratedSerializer<ManifestResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ManifestResponse", this, 4).also {
            it.addElement("pluginVersion", false)
            it.addElement("name", false)
            // The true flag marks "description" optional, so its absence leaves bit 4 clear and
            // lets the model's default apply.
            it.addElement("description", true)
            it.addElement("entryPoints", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // This array must keep the same order as the addElement calls, since index n pairs with
        // element n.
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer.nullable,
            ManifestResponse.`$childSerializers`[3].value as KSerializer<*>
        )
    }

    override fun deserialize(decoder: Decoder): ManifestResponse {
        val dec = decoder.beginStructure(descriptor)
        var pluginVersion: String? = null
        var name: String? = null
        var description: String? = null
        var entryPoints: List<Any>? = null
        // bit mask of the elements that were read, checked by the model's constructor
        var seen = 0
        if (dec.decodeSequentially()) { // sequential decoding protocol
            pluginVersion = dec.decodeStringElement(descriptor, 0)
            name = dec.decodeStringElement(descriptor, 1)
            // Uses the nullable decoder because "description" may be an explicit null as well as a
            // string.
            description = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            entryPoints = dec.decodeSerializableElement(descriptor, 3, ManifestResponse.`$childSerializers`[3].value as DeserializationStrategy<List<Any>>, null)
            // All four bits together: 1 + 2 + 4 + 8 = 15.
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
                        description = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, description)
                        // The bit is set even when the decoded value is null, so "present but
                        // null" differs from "absent" in the mask.
                        seen = seen or 4
                    }
                    3 -> {
                        entryPoints = dec.decodeSerializableElement(descriptor, 3, ManifestResponse.`$childSerializers`[3].value as DeserializationStrategy<List<Any>>, entryPoints)
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // The constructor receives the mask before the values so it can tell which fields came
        // from input.
        return ManifestResponse(
            seen,
            pluginVersion,
            name,
            description,
            entryPoints,
            null,
        )
    }

    override fun serialize(encoder: Encoder, obj: ManifestResponse) {
        val comp = encoder.beginStructure(descriptor)
        ManifestResponse.`write$Self$app_6_58_0_wlRelease`(obj, comp, descriptor)
        comp.endStructure(descriptor)
    }
}
