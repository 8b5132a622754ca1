/*
 * Reads and writes LatestBlogArticlesWidgetResponse as a structure of id, key and slot strings, an
 * Int priority and a settings object handled by
 * LatestBlogArticlesWidgetSettingsResponseSerializer. Indices 0 to 4 tie the descriptor,
 * childSerializers and both directions together, so reordering one without the others misplaces
 * values. Decoding takes either the sequential shortcut or the index loop, marks each element in a
 * bit mask and rejects the input unless all five bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.LatestBlogArticlesWidgetResponse
import com.quaranix.messenger.android.io.model.receive.LatestBlogArticlesWidgetSettingsResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi

@OptIn(InternalSerializationApi::class)
object LatestBlogArticlesWidgetResponseSerializer :
    GeneratedSerializer<LatestBlogArticlesWidgetResponse> {
    /**
     * Lazily created; the element names and optional flags here define what the format expects,
     * and every element is marked required.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.LatestBlogArticlesWidgetResponse") {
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
            LatestBlogArticlesWidgetSettingsResponseSerializer
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LatestBlogArticlesWidgetResponse {
        val dec = decoder.beginStructure(descriptor)
        var id: String? = null
        var key: String? = null
        var slot: String? = null
        // Zero is only a placeholder for the primitive; whether priority was actually read is
        // known from bit 8 of seen.
        var priority = 0
        var settings: LatestBlogArticlesWidgetSettingsResponse? = null
        // bit set of the elements read so far
        var seen = 0
        if (dec.decodeSequentially()) {
            id = dec.decodeStringElement(descriptor, 0)
            key = dec.decodeStringElement(descriptor, 1)
            slot = dec.decodeStringElement(descriptor, 2)
            priority = dec.decodeIntElement(descriptor, 3)
            settings = dec.decodeSerializableElement(descriptor,
                4,
                LatestBlogArticlesWidgetSettingsResponseSerializer,
                null)
            // All five bits at once, 1+2+4+8+16 = 31, since the sequential path reads every
            // element.
            seen = 31
        } else {
            decode@ while (true) {
                // decodeElementIndex yields indices in input order, which may differ from
                // declaration order, and -1 once the structure ends.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    -1 -> break@decode
                    0 -> {
                        id = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        key = dec.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        slot = dec.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        priority = dec.decodeIntElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        // Hands the earlier settings value to the child serializer as the previous
                        // value in case the element appears twice.
                        settings = dec.decodeSerializableElement(descriptor,
                            4,
                            LatestBlogArticlesWidgetSettingsResponseSerializer,
                            settings)
                        seen = seen or 0x10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // Example: input with only id, key and priority gives seen 1+2+8 = 11; 11 and 31 is 11,
        // not 31, so the exception reports slot and settings as missing.
        throwMissingFieldException(seen, 31, descriptor)
        return LatestBlogArticlesWidgetResponse(
            id = id as String,
            key = key as String,
            slot = slot as String,
            priority = priority,
            settings = settings as LatestBlogArticlesWidgetSettingsResponse,
        )
    }

    /**
     * Encodes the five elements in declared order with no skipping, matching the required flags in
     * the descriptor.
     */
    override fun serialize(encoder: Encoder, `value`: LatestBlogArticlesWidgetResponse) {
        val dec = encoder.beginStructure(descriptor)
        dec.encodeStringElement(descriptor, 0, value.id)
        dec.encodeStringElement(descriptor, 1, value.key)
        dec.encodeStringElement(descriptor, 2, value.slot)
        dec.encodeIntElement(descriptor, 3, value.priority)
        dec.encodeSerializableElement(descriptor, 4, LatestBlogArticlesWidgetSettingsResponseSerializer, value.settings)
        dec.endStructure(descriptor)
    }
}
