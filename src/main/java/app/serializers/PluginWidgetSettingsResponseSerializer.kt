package app.serializers

import com.quaranix.messenger.android.io.model.receive.PluginWidgetSettingsResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes a PluginWidgetSettingsResponse whose five elements are all optional and
 * nullable.
 */
object PluginWidgetSettingsResponseSerializer : GeneratedSerializer<PluginWidgetSettingsResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.PluginWidgetSettingsResponse", this, 5).also {
            // The leading underscores belong to the serial names themselves, so input keys must
            // carry them.
            it.addElement("_hideMobile", true)
            it.addElement("_entryPointId", true)
            it.addElement("_srcId", true)
            it.addElement("_lastChanged", true)
            it.addElement("data", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            (PluginWidgetSettingsResponse.`$childSerializers`[4].value as KSerializer<Any>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): PluginWidgetSettingsResponse {
        val dec = decoder.beginStructure(descriptor)
        var hideMobile: Boolean? = null
        var entryPointId: String? = null
        var srcId: String? = null
        var lastChanged: Long? = null
        var data: Map<String, Any>? = null
        // bit mask of the elements that were read, checked by the model's constructor
        var seen = 0
        if (dec.decodeSequentially()) { // sequential decoding protocol
            hideMobile = dec.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, null)
            entryPointId = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            srcId = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            lastChanged = dec.decodeNullableSerializableElement(descriptor, 3, LongSerializer, null)
            // The model's serializer is cast to a string-keyed map type; the cast is not checked
            // against what that serializer produces.
            data = dec.decodeNullableSerializableElement(descriptor, 4, PluginWidgetSettingsResponse.`$childSerializers`[4].value as DeserializationStrategy<Map<String, Any>>, null)
            // All five bits together: 1 + 2 + 4 + 8 + 16 = 31.
            seen = 31
        } else {
            var canStop = false
            while (!canStop) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> canStop = true
                    0 -> {
                        // The current value is passed as the previous one, so a repeated key is
                        // decoded with the earlier result available.
                        hideMobile = dec.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, hideMobile)
                        seen = seen or 1
                    }
                    1 -> {
                        entryPointId = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, entryPointId)
                        seen = seen or 2
                    }
                    2 -> {
                        srcId = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, srcId)
                        seen = seen or 4
                    }
                    3 -> {
                        lastChanged = dec.decodeNullableSerializableElement(descriptor, 3, LongSerializer, lastChanged)
                        seen = seen or 8
                    }
                    4 -> {
                        data = dec.decodeNullableSerializableElement(descriptor, 4, PluginWidgetSettingsResponse.`$childSerializers`[4].value as DeserializationStrategy<Map<String, Any>>, data)
                        // 0x10 is the fifth bit, value 16, matching "data" at index 4.
                        seen = seen or 0x10
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // Every field may still be null here, since any element can be missing from the input.
        return PluginWidgetSettingsResponse(
            seen,
            hideMobile,
            entryPointId,
            srcId,
            lastChanged,
            data,
            null,
        )
    }

    override fun serialize(encoder: Encoder, obj: PluginWidgetSettingsResponse) {
        val comp = encoder.beginStructure(descriptor)
        PluginWidgetSettingsResponse.`write$Self$app_6_58_0_wlRelease`(obj, comp, descriptor)
        comp.endStructure(descriptor)
    }
}
