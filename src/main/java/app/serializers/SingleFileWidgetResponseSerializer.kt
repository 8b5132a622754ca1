/*
 * Reads and writes a SingleFileWidgetResponse as a five-element structure of three strings, an int
 * and a nested settings object, all of them required. The descriptor built in init fixes the
 * element order 0 to 4, and deserialize, writeSelf and childSerializers all rely on that same
 * order. deserialize records each element it sees as a bit in a mask and rejects the input unless
 * every bit is set. serialize opens the structure, lets writeSelf emit all five elements, then
 * closes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.SingleFileWidgetResponse
import com.quaranix.messenger.android.io.model.receive.SingleFileWidgetSettingsResponse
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
object SingleFileWidgetResponseSerializer : GeneratedSerializer<SingleFileWidgetResponse> {
    override val descriptor: SerialDescriptor

    init {
        // Element indices come from the order of these calls, so index 3 is priority and index 4
        // is settings. None is optional, so each is treated as required.
        val surrogate = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SingleFileWidgetResponse") {
            element("id", childSerializers()[0].descriptor, isOptional = false)
            element("key", childSerializers()[1].descriptor, isOptional = false)
            element("slot", childSerializers()[2].descriptor, isOptional = false)
            element("priority", childSerializers()[3].descriptor, isOptional = false)
            element("settings", childSerializers()[4].descriptor, isOptional = false)
        }
        descriptor = surrogate
    }

    /**
     * Entries line up with the descriptor indices. Each call builds a fresh array, and init reads
     * one entry per element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Int.serializer(),
        SingleFileWidgetSettingsResponse.serializer()
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SingleFileWidgetResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // one bit per element that has been decoded
        var set = 0
        var id: String? = null
        var key: String? = null
        var slot: String? = null
        var priority = 0
        var settings: SingleFileWidgetSettingsResponse? = null
        // A decoder that returns true promises every element in index order. All five are then
        // read without asking for indices, and the mask is set to 31, which is 1+2+4+8+16.
        if (composite.decodeSequentially()) {
            id = composite.decodeStringElement(descriptor, 0)
            key = composite.decodeStringElement(descriptor, 1)
            slot = composite.decodeStringElement(descriptor, 2)
            priority = composite.decodeIntElement(descriptor, 3)
            settings = composite.decodeSerializableElement(
                descriptor, 4, SingleFileWidgetSettingsResponse.serializer(), settings
            )
            set = 31
        } else {
            loop@ while (true) {
                // Formats that read keys in any order, such as JSON, report one index at a time
                // until DECODE_DONE. An index outside 0 to 4 throws UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        id = composite.decodeStringElement(descriptor, 0)
                        set = set or 1
                    }
                    1 -> {
                        key = composite.decodeStringElement(descriptor, 1)
                        set = set or 2
                    }
                    2 -> {
                        slot = composite.decodeStringElement(descriptor, 2)
                        set = set or 4
                    }
                    3 -> {
                        priority = composite.decodeIntElement(descriptor, 3)
                        set = set or 8
                    }
                    4 -> {
                        // If settings appears twice, the earlier decoded value is handed to the
                        // decoder as the old value, and the returned value replaces it.
                        settings = composite.decodeSerializableElement(
                            descriptor, 4, SingleFileWidgetSettingsResponse.serializer(), settings
                        )
                        set = set or 16
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Ending the structure first means the whole object has been consumed before any
        // missing-field error is raised.
        composite.endStructure(descriptor)
        // Throws a MissingFieldException naming each element whose bit is unset. For example,
        // input lacking slot and priority gives set 1+2+16 = 19, so bits 4 and 8 are reported.
        throwMissingFieldException(set, 31, descriptor)
        // The non-null casts hold only because the mask check above guaranteed that every element
        // was assigned.
        return SingleFileWidgetResponse(
            id = id as String,
            key = key as String,
            slot = slot as String,
            priority = priority,
            settings = settings as SingleFileWidgetSettingsResponse,
        )
    }

    override fun serialize(encoder: Encoder, value: SingleFileWidgetResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: SingleFileWidgetResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.key)
        output.encodeStringElement(serialDesc, 2, value.slot)
        output.encodeIntElement(serialDesc, 3, value.priority)
        output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<SingleFileWidgetSettingsResponse>, value.settings)
    }
}
