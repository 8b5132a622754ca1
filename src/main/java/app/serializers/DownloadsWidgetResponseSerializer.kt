/*
 * Converts DownloadsWidgetResponse values to and from any kotlinx.serialization format as a
 * structure of five required elements: id, key, slot, priority and settings. The lazily built
 * descriptor, childSerializers, deserialize and writeSelf all share the same element indices 0 to
 * 4, so a reordering must be made in all four places together. Decoding collects each element into
 * a local variable, records it in a bit mask, and builds the model only after the mask shows every
 * element present. Encoding goes through serialize, which opens the structure, lets writeSelf emit
 * the elements in index order, and closes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.DownloadsWidgetResponse
import com.quaranix.messenger.android.io.model.receive.DownloadsWidgetSettingsResponse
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
object DownloadsWidgetResponseSerializer : GeneratedSerializer<DownloadsWidgetResponse> {
    /**
     * Built once on first access. Each element takes its descriptor from the serializer at the
     * same index in childSerializers, and all five are marked required.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.DownloadsWidgetResponse") {
            element("id", childSerializers()[0].descriptor, isOptional = false)
            element("key", childSerializers()[1].descriptor, isOptional = false)
            element("slot", childSerializers()[2].descriptor, isOptional = false)
            element("priority", childSerializers()[3].descriptor, isOptional = false)
            element("settings", childSerializers()[4].descriptor, isOptional = false)
        } }

    /**
     * A fresh array is created on every call. The nested settings element is handled by
     * DownloadsWidgetSettingsResponseSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Int.serializer(),
        DownloadsWidgetSettingsResponseSerializer
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): DownloadsWidgetResponse {
        val structDecoder = decoder.beginStructure(descriptor)
        var _id: String? = null
        var _key: String? = null
        var _slot: String? = null
        var _priority = 0
        var _settings: DownloadsWidgetSettingsResponse? = null
        // Bit n is set once element n has been read
        var seen = 0
        // A format that reports sequential decoding delivers every element in index order. Indices
        // 0 to 4 are therefore read directly without asking for element indices, and the mask is
        // set to 31 (binary 11111), one bit per element.
        if (structDecoder.decodeSequentially()) {
            _id = structDecoder.decodeStringElement(descriptor, 0)
            _key = structDecoder.decodeStringElement(descriptor, 1)
            _slot = structDecoder.decodeStringElement(descriptor, 2)
            _priority = structDecoder.decodeIntElement(descriptor, 3)
            _settings = structDecoder.decodeSerializableElement(descriptor, 4, DownloadsWidgetSettingsResponseSerializer, null)
            seen = 31
        } else {
            // Otherwise elements may arrive in any order. decodeElementIndex returns the next
            // index until DECODE_DONE, and an index outside 0 to 4 ends decoding with
            // UnknownFieldException.
            loop@ while (true) {
                val i = structDecoder.decodeElementIndex(descriptor)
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
                        // A repeated settings key overwrites the variable, and the earlier value
                        // is passed as the previous value for decoders that use it.
                        _settings = structDecoder.decodeSerializableElement(descriptor, i, DownloadsWidgetSettingsResponseSerializer, _settings)
                        seen = seen or 0x10
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        structDecoder.endStructure(descriptor)
        // Throws a MissingFieldException naming each absent element when seen lacks any bit of 31.
        // For example, input without slot gives seen = 1 | 2 | 8 | 16 = 27, so the 4 bit (slot) is
        // reported. Passing this check is what keeps the casts below from meeting null.
        throwMissingFieldException(seen, 31, descriptor)
        return DownloadsWidgetResponse(
            id = _id as String,
            key = _key as String,
            slot = _slot as String,
            priority = _priority,
            settings = _settings as DownloadsWidgetSettingsResponse,
        )
    }

    override fun serialize(encoder: Encoder, value: DownloadsWidgetResponse) {
        val elemOutput = encoder.beginStructure(descriptor)
        writeSelf(value, elemOutput, descriptor)
        elemOutput.endStructure(descriptor)
    }

    /**
     * Writes every element unconditionally, since none is optional. Only settings needs the
     * serializer from childSerializers, cast to its concrete type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: DownloadsWidgetResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.key)
        output.encodeStringElement(serialDesc, 2, value.slot)
        output.encodeIntElement(serialDesc, 3, value.priority)
        output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<DownloadsWidgetSettingsResponse>, value.settings)
    }
}
