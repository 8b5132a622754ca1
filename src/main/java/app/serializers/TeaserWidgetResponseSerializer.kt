/*
 * Converts TeaserWidgetResponse to and from a kotlinx.serialization format as five required
 * elements in index order: id, key, slot, priority and settings, the last being a nested
 * TeaserWidgetSettingsResponse. serialize passes the open structure to writeSelf, which writes all
 * five with no null checks. deserialize reads the same indices either in order or keyed in any
 * order, tracks them in a bit mask, and throws unless all five appeared before building the
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.TeaserWidgetResponse
import com.quaranix.messenger.android.io.model.receive.TeaserWidgetSettingsResponse
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object TeaserWidgetResponseSerializer : GeneratedSerializer<TeaserWidgetResponse> {

    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TeaserWidgetResponse") {
            element("id", childSerializers()[0].descriptor, isOptional = false)
            element("key", childSerializers()[1].descriptor, isOptional = false)
            element("slot", childSerializers()[2].descriptor, isOptional = false)
            element("priority", childSerializers()[3].descriptor, isOptional = false)
            element("settings", childSerializers()[4].descriptor, isOptional = false)
        } }

    /**
     * Slots 0 to 2 share one String serializer, priority uses an Int serializer, and settings uses
     * its own serializer, matching the descriptor indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer = String.serializer()
        return arrayOf<KSerializer<*>>(
            serializer,
            serializer,
            serializer,
            Int.serializer(),
            TeaserWidgetSettingsResponse.serializer(),
        )
    }

    override fun serialize(encoder: Encoder, value: TeaserWidgetResponse) {
        val composite = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TeaserWidgetResponse {
        val composite = decoder.beginStructure(descriptor)
        var id: String? = null
        var key: String? = null
        var slot: String? = null
        var priority = 0
        var settings: TeaserWidgetSettingsResponse? = null
        // Bit mask of the elements read from the input
        var seen = 0

        // Sequential mode reads every element in order and sets seen to 31, which is bits 0
        // through 4.
        if (composite.decodeSequentially()) {
            id = composite.decodeStringElement(descriptor, 0)
            key = composite.decodeStringElement(descriptor, 1)
            slot = composite.decodeStringElement(descriptor, 2)
            priority = composite.decodeIntElement(descriptor, 3)
            settings = composite.decodeSerializableElement(descriptor, 4, TeaserWidgetSettingsResponse.serializer(), null)
            seen = 31
        } else {
            // In keyed mode, an index above 4 throws. A repeated settings key passes the earlier
            // object to its serializer as the previous value, while the strings and priority are
            // simply overwritten.
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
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
                        settings = composite.decodeSerializableElement(descriptor, 4, TeaserWidgetSettingsResponse.serializer(), settings)
                        seen = seen or 0x10
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)

        // All five bits are required. A payload without priority gives seen 23 and throws, so
        // priority's starting 0 never reaches the result.
        throwMissingFieldException(seen, 31, descriptor)
        // The casts to non-null hold because every bit was checked above.
        return TeaserWidgetResponse(
            id = id as String,
            key = key as String,
            slot = slot as String,
            priority = priority,
            settings = settings as TeaserWidgetSettingsResponse,
        )
    }

    /**
     * Every element is required, so each is written unconditionally in index order; settings uses
     * the serializer from slot 4 of childSerializers.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: TeaserWidgetResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.key)
        output.encodeStringElement(serialDesc, 2, value.slot)
        output.encodeIntElement(serialDesc, 3, value.priority)
        output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<TeaserWidgetSettingsResponse>, value.settings)
    }
}
