/*
 * Reads and writes PollWidgetResponse values through kotlinx.serialization as five required
 * elements: three strings (id, key, slot), an integer priority and a nested settings object
 * handled by PollWidgetSettingsSerializer. The descriptor, childSerializers, deserialize and
 * writeSelf all use the same element indices 0 to 4, so the order in each must stay aligned.
 * Decoding either reads the elements in sequence or loops over whatever indices the format
 * reports, marking each in a bit mask. It constructs the model only once the mask proves all five
 * were present. Encoding writes the five elements in index order between beginStructure and
 * endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.PollWidgetResponse
import com.quaranix.messenger.android.io.model.receive.PollWidgetSettingsResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object PollWidgetResponseSerializer : GeneratedSerializer<PollWidgetResponse> {
    /**
     * Built lazily on first access and then reused. Element descriptors are taken from
     * childSerializers by position.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.PollWidgetResponse") {
            element("id", childSerializers()[0].descriptor, isOptional = false)
            element("key", childSerializers()[1].descriptor, isOptional = false)
            element("slot", childSerializers()[2].descriptor, isOptional = false)
            element("priority", childSerializers()[3].descriptor, isOptional = false)
            element("settings", childSerializers()[4].descriptor, isOptional = false)
        } }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), Int.serializer(), PollWidgetSettingsSerializer)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PollWidgetResponse {
        val structDecoder = decoder.beginStructure(descriptor)
        var _id: String? = null
        var _key: String? = null
        var _slot: String? = null
        // priority starts at 0 only because Int cannot hold null. The required-field check below
        // ensures a decoded value has replaced it before it is used.
        var _priority = 0
        var _settings: PollWidgetSettingsResponse? = null
        // Bit n is set once element n has been read
        var seen = 0
        // Sequential decoders promise all elements in order, so each index is read once and all
        // five bits are set together (31).
        if (structDecoder.decodeSequentially()) {
            _id = structDecoder.decodeStringElement(descriptor, 0)
            _key = structDecoder.decodeStringElement(descriptor, 1)
            _slot = structDecoder.decodeStringElement(descriptor, 2)
            _priority = structDecoder.decodeIntElement(descriptor, 3)
            _settings = structDecoder.decodeSerializableElement(descriptor, 4, PollWidgetSettingsSerializer, null)
            seen = 31
        } else {
            loop@ while (true) {
                val i = structDecoder.decodeElementIndex(descriptor)
                // Each branch stores the value and sets that element's bit (1, 2, 4, 8 or 0x10).
                // An unexpected index raises UnknownFieldException, and DECODE_DONE leaves the
                // loop.
                when (i) {
                    0 -> {
                        _id = structDecoder.decodeStringElement(descriptor, i)
                        seen = seen or 1
                    }
                    1 -> {
                        _key = structDecoder.decodeStringElement(descriptor, i)
                        seen = seen or 2
                    }
                    2 -> {
                        _slot = structDecoder.decodeStringElement(descriptor, i)
                        seen = seen or 4
                    }
                    3 -> {
                        _priority = structDecoder.decodeIntElement(descriptor, i)
                        seen = seen or 8
                    }
                    4 -> {
                        _settings = structDecoder.decodeSerializableElement(descriptor, i, PollWidgetSettingsSerializer, _settings)
                        seen = seen or 0x10
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        structDecoder.endStructure(descriptor)
        // Throws with the missing names if any of the five bits is clear. For instance, when
        // settings is absent seen = 0x1F minus 0x10 = 15, so settings is reported.
        throwMissingFieldException(seen, 31, descriptor)
        return PollWidgetResponse(
            id = _id as String,
            key = _key as String,
            slot = _slot as String,
            priority = _priority,
            settings = _settings as PollWidgetSettingsResponse,
        )
    }

    override fun serialize(encoder: Encoder, value: PollWidgetResponse) {
        val elemOutput = encoder.beginStructure(descriptor)
        writeSelf(value, elemOutput, descriptor)
        elemOutput.endStructure(descriptor)
    }

    /**
     * All five elements are required, so each is written with no default check. settings is
     * encoded with the serializer at index 4, cast to its concrete type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: PollWidgetResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.key)
        output.encodeStringElement(serialDesc, 2, value.slot)
        output.encodeIntElement(serialDesc, 3, value.priority)
        output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<PollWidgetSettingsResponse>, value.settings)
    }
}
