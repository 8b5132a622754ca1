/*
 * Maps CalloutWidgetResponse to a five-element structure: three strings (id, key, slot), an Int
 * priority and a nested settings object delegated to CalloutWidgetSettingsSerializer. The element
 * order in the descriptor, childSerializers, deserialize and serialize must stay identical,
 * because every call refers to elements by index 0 to 4. Reading accepts both sequential and
 * indexed decoders, collects each value into a local and sets one bit per element. All five
 * elements are required, so the mask must reach 31 before the object is built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.CalloutWidgetResponse
import com.quaranix.messenger.android.io.model.receive.CalloutWidgetSettingsResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi

@OptIn(InternalSerializationApi::class)
object CalloutWidgetResponseSerializer : GeneratedSerializer<CalloutWidgetResponse> {
    /**
     * Built lazily on first access; each element takes its descriptor from the matching
     * childSerializers slot, so changing a type there changes the schema too.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.CalloutWidgetResponse") {
            element("id", childSerializers()[0].descriptor, isOptional = false)
            element("key", childSerializers()[1].descriptor, isOptional = false)
            element("slot", childSerializers()[2].descriptor, isOptional = false)
            element("priority", childSerializers()[3].descriptor, isOptional = false)
            element("settings", childSerializers()[4].descriptor, isOptional = false)
        } }


    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            CalloutWidgetSettingsSerializer
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CalloutWidgetResponse {
        val composite = decoder.beginStructure(descriptor)
        var id: String? = null
        var key: String? = null
        var slot: String? = null
        // Starts at 0 because an Int cannot be null; an absent priority is caught by the seen
        // mask, not by this value.
        var priority = 0
        var settings: CalloutWidgetSettingsResponse? = null
        // bit set of the elements read so far
        var seen = 0
        if (composite.decodeSequentially()) {
            id = composite.decodeStringElement(descriptor, 0)
            key = composite.decodeStringElement(descriptor, 1)
            slot = composite.decodeStringElement(descriptor, 2)
            priority = composite.decodeIntElement(descriptor, 3)
            settings = composite.decodeSerializableElement(
                descriptor,
                4,
                CalloutWidgetSettingsSerializer,
                null
            )
            // 31 is binary 11111, one bit for each of elements 0 to 4, all of which this path
            // reads.
            seen = 31
        } else {
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    0 -> {
                        id = composite.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        key = composite.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        slot = composite.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        priority = composite.decodeIntElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        // Passes the settings read so far as the previous value, so a repeated
                        // settings element reaches the child serializer along with the earlier
                        // one.
                        settings = composite.decodeSerializableElement(
                            descriptor, 4,
                            CalloutWidgetSettingsSerializer,
                            settings
                        )
                        seen = seen or 0x10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Throws when any bit is missing: if settings never arrived, seen is 15, and 15 and 31 is
        // 15, so the exception names settings; passing this check is what the as-casts below
        // depend on.
        throwMissingFieldException(seen, 31, descriptor)
        return CalloutWidgetResponse(
            id = id as String,
            key = key as String,
            slot = slot as String,
            priority = priority,
            settings = settings as CalloutWidgetSettingsResponse,
        )
    }

    /**
     * Writes all five elements unconditionally in index order; none is optional, so no default
     * check is made.
     */
    override fun serialize(encoder: Encoder, value: CalloutWidgetResponse) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.key)
        composite.encodeStringElement(descriptor, 2, value.slot)
        composite.encodeIntElement(descriptor, 3, value.priority)
        composite.encodeSerializableElement(
            descriptor,
            4,
            CalloutWidgetSettingsSerializer,
            value.settings
        )
        composite.endStructure(descriptor)
    }
}
