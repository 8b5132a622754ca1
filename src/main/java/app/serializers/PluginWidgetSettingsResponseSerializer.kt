/*
 * Converts PluginWidgetSettingsResponse to and from kotlinx.serialization formats as a
 * five-element structure in which every element is optional and nullable: three
 * underscore-prefixed settings, a _lastChanged number and a data map of JSON elements. The
 * file-level suppressions and opt-in allow the library's internal serializer API. Decoding records
 * which keys appeared in seen and gives each missing one a default, with no required-field check,
 * so an empty object decodes. Encoding mirrors those defaults: an element equal to its default is
 * left out unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.PluginWidgetSettingsResponse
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
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object PluginWidgetSettingsResponseSerializer : GeneratedSerializer<PluginWidgetSettingsResponse> {
    /**
     * Entry 4, the map serializer, is read by childSerializers and deserialize and is built on
     * first use.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<Boolean>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<Long>() },
        lazy { serializer<Map<String, JsonElement?>>() },
    )

    /**
     * The element names keep their leading underscores, so these exact keys are expected in input
     * and written in output.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.PluginWidgetSettingsResponse") {
            element("_hideMobile", childSerializers()[0].descriptor, isOptional = true)
            element("_entryPointId", childSerializers()[1].descriptor, isOptional = true)
            element("_srcId", childSerializers()[2].descriptor, isOptional = true)
            element("_lastChanged", childSerializers()[3].descriptor, isOptional = true)
            element("data", childSerializers()[4].descriptor, isOptional = true)
        } }

    /**
     * Each entry is wrapped in nullable so every element accepts an explicit null; the map
     * serializer is cast to KSerializer<Any> so that nullable can be applied to it.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            (modelChildSerializers[4].value as KSerializer<Any>).nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PluginWidgetSettingsResponse {
        val dec = decoder.beginStructure(descriptor)
        var hideMobile: Boolean? = null
        var entryPointId: String? = null
        var srcId: String? = null
        var lastChanged: Long? = null
        // Typed with Any values to match the cast deserializer; it is cast back to the JsonElement
        // map when the model is built.
        var data: Map<String, Any>? = null
        // bit mask of the elements that were read, checked by the model's constructor
        var seen = 0
        if (dec.decodeSequentially()) { // sequential decoding protocol
            hideMobile = dec.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), null)
            entryPointId = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            srcId = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            lastChanged = dec.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), null)
            data = dec.decodeNullableSerializableElement(descriptor, 4, modelChildSerializers[4].value as DeserializationStrategy<Map<String, Any>>, null)
            // In this mode all five elements arrive in order, so every bit is set (1+2+4+8+16 =
            // 31) and none of the fallbacks below applies.
            seen = 31
        } else {
            var canStop = false
            while (!canStop) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> canStop = true
                    0 -> {
                        hideMobile = dec.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), hideMobile)
                        seen = seen or 1
                    }
                    1 -> {
                        entryPointId = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), entryPointId)
                        seen = seen or 2
                    }
                    2 -> {
                        srcId = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), srcId)
                        seen = seen or 4
                    }
                    3 -> {
                        lastChanged = dec.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), lastChanged)
                        seen = seen or 8
                    }
                    4 -> {
                        data = dec.decodeNullableSerializableElement(descriptor, 4, modelChildSerializers[4].value as DeserializationStrategy<Map<String, Any>>, data)
                        // 0x10 equals 16, the same bit that is tested for data when the model is
                        // built.
                        seen = seen or 0x10
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // No element is required, so each missing one falls back: the three settings and data to
        // null, _lastChanged to 0. Example: input with only _srcId gives seen 4, so _srcId keeps
        // its value and _lastChanged becomes 0. An explicit null for _lastChanged sets bit 8, so
        // the null is passed through.
        return PluginWidgetSettingsResponse(
            _hideMobile = if (seen and 1 != 0) hideMobile else null,
            _entryPointId = if (seen and 2 != 0) entryPointId else null,
            _srcId = if (seen and 4 != 0) srcId else null,
            _lastChanged = if (seen and 8 != 0) lastChanged else 0,
            data = if (seen and 16 != 0) data as Map<String, JsonElement?>? else null,
        )
    }

    override fun serialize(encoder: Encoder, obj: PluginWidgetSettingsResponse) {
        val comp = encoder.beginStructure(descriptor)
        writeSelf(obj, comp, descriptor)
        comp.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: PluginWidgetSettingsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Each block writes its element only when the encoder asks for defaults or the value
        // differs from the fallback the decoder uses for that element.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value._hideMobile != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Boolean>, value._hideMobile)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value._entryPointId != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value._entryPointId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value._srcId != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String>, value._srcId)
        }
        // The fallback for _lastChanged is 0, not null, so a value of 0 is left out, and the
        // decoder turns the absent key back into 0.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value._lastChanged != 0L) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<Long>, value._lastChanged)
        }
        // Null data is left out, and because the decoder maps a missing key to null, it reads back
        // the same.
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.data != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<Map<String, JsonElement?>>, value.data)
        }
    }
}
