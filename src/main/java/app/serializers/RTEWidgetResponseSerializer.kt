/*
 * Converts RTEWidgetResponse values, whose five elements id, key, slot, priority and settings are
 * all required, to and from kotlinx.serialization formats. The descriptor fixes indices 0 to 4,
 * which childSerializers, both decode paths and writeSelf share, and settings is handled by
 * RTEWidgetSettingsResponseSerializer. Keyed decoding records each element in a bit mask and fails
 * unless all five were read, while encoding writes every element with no default check. The
 * file-level Suppress lets this file refer to declarations the compiler would otherwise report as
 * not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.RTEWidgetResponse
import com.quaranix.messenger.android.io.model.receive.RTEWidgetSettingsResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object RTEWidgetResponseSerializer : GeneratedSerializer<RTEWidgetResponse> {
    /**
     * Every element is marked required, so formats must find all five keys.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.RTEWidgetResponse") {
        element("id", childSerializers()[0].descriptor, isOptional = false)
        element("key", childSerializers()[1].descriptor, isOptional = false)
        element("slot", childSerializers()[2].descriptor, isOptional = false)
        element("priority", childSerializers()[3].descriptor, isOptional = false)
        element("settings", childSerializers()[4].descriptor, isOptional = false)
    } }

    /**
     * Index 3 is the Int serializer and index 4 is the non-null settings serializer; none of the
     * five is wrapped with nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), Int.serializer(), RTEWidgetSettingsResponseSerializer)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): RTEWidgetResponse {
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        // Sequential mode reads the five elements in index order with no presence tracking.
        if (compositeDecoder.decodeSequentially()) {
            val id = compositeDecoder.decodeStringElement(serialDescriptor, 0)
            val key = compositeDecoder.decodeStringElement(serialDescriptor, 1)
            val slot = compositeDecoder.decodeStringElement(serialDescriptor, 2)
            val priority = compositeDecoder.decodeIntElement(serialDescriptor, 3)
            val settings = compositeDecoder.decodeSerializableElement(serialDescriptor, 4, RTEWidgetSettingsResponseSerializer, null)
            compositeDecoder.endStructure(serialDescriptor)
            return RTEWidgetResponse(
                id = id,
                key = key,
                slot = slot,
                priority = priority,
                settings = settings,
            )
        }
        var decoding = true
        // one bit per element that was present in the input
        var seenElements = 0
        var id: String? = null
        var key: String? = null
        var slot: String? = null
        // 0 is only a placeholder. The mask check below fails whenever bit 8 is absent, so any
        // returned priority is a decoded one.
        var priority = 0
        var settings: RTEWidgetSettingsResponse? = null
        while (decoding) {
            val index = compositeDecoder.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> {
                    decoding = false
                }
                0 -> {
                    id = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                    seenElements = seenElements or 1
                }
                1 -> {
                    key = compositeDecoder.decodeStringElement(serialDescriptor, 1)
                    seenElements = seenElements or 2
                }
                2 -> {
                    slot = compositeDecoder.decodeStringElement(serialDescriptor, 2)
                    seenElements = seenElements or 4
                }
                3 -> {
                    priority = compositeDecoder.decodeIntElement(serialDescriptor, 3)
                    seenElements = seenElements or 8
                }
                4 -> {
                    // The settings decoded so far are passed as the previous value, and a repeated
                    // key replaces them through this assignment.
                    settings = compositeDecoder.decodeSerializableElement(serialDescriptor, 4, RTEWidgetSettingsResponseSerializer, settings)
                    seenElements = seenElements or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // Mask 31 is 1 + 2 + 4 + 8 + 16, one bit for every element. Input without priority gives
        // 23, which lacks bit 8, so decoding fails here; the same check keeps the casts below from
        // meeting null.
        throwMissingFieldException(seenElements, 31, descriptor)
        return RTEWidgetResponse(
            id = id as String,
            key = key as String,
            slot = slot as String,
            priority = priority,
            settings = settings as RTEWidgetSettingsResponse,
        )
    }

    override fun serialize(encoder: Encoder, value: RTEWidgetResponse) {
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        writeSelf(value, compositeEncoder, serialDescriptor)
        compositeEncoder.endStructure(serialDescriptor)
    }

    /**
     * Writes all five elements unconditionally, which matches the all-required mask in
     * deserialize.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: RTEWidgetResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.key)
        output.encodeStringElement(serialDesc, 2, value.slot)
        output.encodeIntElement(serialDesc, 3, value.priority)
        // The cast restores the type of index 4, which childSerializers returns as KSerializer<*>.
        output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<RTEWidgetSettingsResponse>, value.settings)
    }
}
