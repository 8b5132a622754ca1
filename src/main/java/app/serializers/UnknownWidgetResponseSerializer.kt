/*
 * Converts UnknownWidgetResponse objects to and from kotlinx.serialization formats by hand. It has
 * five elements, and all are required: three strings, an Int priority, and a nested settings
 * object handled by UnknownWidgetSettingsResponseSerializer. Decoding accepts the elements either
 * sequentially or in any order, marks each in a bit mask, and fails unless all five were seen.
 * Encoding writes all five in index order directly, without looking up child serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.UnknownWidgetResponse
import com.quaranix.messenger.android.io.model.receive.UnknownWidgetSettingsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class)
object UnknownWidgetResponseSerializer : GeneratedSerializer<UnknownWidgetResponse> {
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.UnknownWidgetResponse") {
            element("id", childSerializers()[0].descriptor, isOptional = false)
            element("key", childSerializers()[1].descriptor, isOptional = false)
            element("slot", childSerializers()[2].descriptor, isOptional = false)
            element("priority", childSerializers()[3].descriptor, isOptional = false)
            element("settings", childSerializers()[4].descriptor, isOptional = false)
        } }

    /**
     * The serializer at each position supplies the descriptor for the element with the same index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), Int.serializer(), UnknownWidgetSettingsResponseSerializer)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): UnknownWidgetResponse = decoder.decodeStructure(descriptor) {
        // Bit n is set when element n has been read
        var mask0 = 0
        var id: String? = null
        var key: String? = null
        var slot: String? = null
        // priority starts at 0, but because it is required that 0 is never returned: a missing
        // priority fails the mask check.
        var priority = 0
        var settings: UnknownWidgetSettingsResponse? = null

        // Sequential mode reads each element once, in order, leaving mask0 at 31.
        if (decodeSequentially()) {
            id = decodeStringElement(descriptor, 0)
            mask0 = mask0 or 0x0001
            key = decodeStringElement(descriptor, 1)
            mask0 = mask0 or 0x0002
            slot = decodeStringElement(descriptor, 2)
            mask0 = mask0 or 0x0004
            priority = decodeIntElement(descriptor, 3)
            mask0 = mask0 or 0x0008
            settings = decodeSerializableElement(descriptor, 4, UnknownWidgetSettingsResponseSerializer, null)
            mask0 = mask0 or 0x0010
        } else {
            loop@ while (true) {
                // Otherwise indices arrive in input order until DECODE_DONE, and any other index
                // throws. A repeated settings key passes the settings read earlier to the nested
                // serializer.
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = decodeStringElement(descriptor, 0)
                        mask0 = mask0 or 0x0001
                    }
                    1 -> {
                        key = decodeStringElement(descriptor, 1)
                        mask0 = mask0 or 0x0002
                    }
                    2 -> {
                        slot = decodeStringElement(descriptor, 2)
                        mask0 = mask0 or 0x0004
                    }
                    3 -> {
                        priority = decodeIntElement(descriptor, 3)
                        mask0 = mask0 or 0x0008
                    }
                    4 -> {
                        settings = decodeSerializableElement(descriptor, 4, UnknownWidgetSettingsResponseSerializer, settings)
                        mask0 = mask0 or 0x0010
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        // 31 is 0b11111 and covers all five elements. Omitting any key, for example priority (bit
        // 3, value 8), leaves a mask of 23 and throws here.
        throwMissingFieldException(mask0, 31, descriptor)
        // Every cast holds once the mask check passes, and there are no optional defaults to fill
        // in.
        UnknownWidgetResponse(
            id = id as String,
            key = key as String,
            slot = slot as String,
            priority = priority,
            settings = settings as UnknownWidgetSettingsResponse,
        )
    }

    /**
     * Every element is written unconditionally because all are required, and the indices must
     * follow the descriptor order.
     */
    override fun serialize(encoder: Encoder, value: UnknownWidgetResponse) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.id)
        encodeStringElement(descriptor, 1, value.key)
        encodeStringElement(descriptor, 2, value.slot)
        encodeIntElement(descriptor, 3, value.priority)
        encodeSerializableElement(descriptor, 4, UnknownWidgetSettingsResponseSerializer, value.settings)
    }
}
