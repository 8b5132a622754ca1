/*
 * Converts LatestFilesWidgetResponse to and from a five-element structure: id, key and slot as
 * strings, priority as an int, and a nested settings object. The lazily built descriptor takes
 * each element's shape from childSerializers, so both must keep the same order and indices.
 * deserialize reads the elements either in fixed order or by index and marks each one in a
 * bitmask. It rejects input that lacks any of the five. serialize hands off to writeSelf, which
 * writes all five every time.
 */
@file:OptIn(InternalSerializationApi::class)
// Plugin-style serializer; it uses the library's internal descriptor and primitive serializers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.LatestFilesWidgetResponse
import com.quaranix.messenger.android.io.model.receive.LatestFilesWidgetSettingsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

class LatestFilesWidgetResponseSerializer : GeneratedSerializer<LatestFilesWidgetResponse> {
    /**
     * Built on first use, so childSerializers is called only after construction. The element names
     * are the keys matched in the input. Every element is required when decoding.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.LatestFilesWidgetResponse") {
        element("id", childSerializers()[0].descriptor, isOptional = false)
        element("key", childSerializers()[1].descriptor, isOptional = false)
        element("slot", childSerializers()[2].descriptor, isOptional = false)
        element("priority", childSerializers()[3].descriptor, isOptional = false)
        element("settings", childSerializers()[4].descriptor, isOptional = false)
    } }

    /**
     * Position in this array is the element index used by the descriptor, deserialize and
     * writeSelf. Inserting or reordering an entry shifts every index, so all of those must change
     * together.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Int.serializer(),
        LatestFilesWidgetSettingsResponseSerializer
    )


    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LatestFilesWidgetResponse {
        val dec = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read.
        var seen = 0
        // The non-null casts at construction run only after throwMissingFieldException has
        // confirmed that every element was read, so each holder has been assigned by then.
        var iid: String? = null
        var ikey: String? = null
        var islot: String? = null
        // The start value 0 is never returned: a missing priority leaves bit 3 clear, and the
        // check below throws.
        var ipriority = 0
        var isettings: LatestFilesWidgetSettingsResponse? = null
        // Formats that deliver elements in descriptor order skip the index lookup. The mask is
        // then set in one step to 31 (binary 11111), covering bits 0 to 4.
        if (dec.decodeSequentially()) {
            iid = dec.decodeStringElement(descriptor, 0)
            ikey = dec.decodeStringElement(descriptor, 1)
            islot = dec.decodeStringElement(descriptor, 2)
            ipriority = dec.decodeIntElement(descriptor, 3)
            isettings = dec.decodeSerializableElement(descriptor, 4, LatestFilesWidgetSettingsResponseSerializer, null)
            // All five elements read in order.
            seen = 31
        } else {
            // Otherwise elements may arrive in any order or not at all, and each decoded index
            // sets its bit. For example, receiving id, priority and settings gives 1|8|16 = 25.
            loop@ while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        iid = dec.decodeStringElement(descriptor, index)
                        seen = seen or (1 shl 0)
                    }
                    1 -> {
                        ikey = dec.decodeStringElement(descriptor, index)
                        seen = seen or (1 shl 1)
                    }
                    2 -> {
                        islot = dec.decodeStringElement(descriptor, index)
                        seen = seen or (1 shl 2)
                    }
                    3 -> {
                        ipriority = dec.decodeIntElement(descriptor, index)
                        seen = seen or (1 shl 3)
                    }
                    4 -> {
                        // The settings value held so far is passed as the previous value for the
                        // nested decode.
                        isettings = dec.decodeSerializableElement(descriptor, index, LatestFilesWidgetSettingsResponseSerializer, isettings)
                        seen = seen or (1 shl 4)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure opened at the start of deserialize before any validation happens.
        dec.endStructure(descriptor)
        // Throws when any of the five required bits is missing from seen. With seen 25, bits 1 and
        // 2 (key and slot) are absent and are reported by their descriptor names.
        throwMissingFieldException(seen, 31, descriptor)
        return LatestFilesWidgetResponse(
            id = iid as String,
            key = ikey as String,
            slot = islot as String,
            priority = ipriority,
            settings = isettings as LatestFilesWidgetSettingsResponse,
        )
    }

    /**
     * Opens a structure with the same descriptor used for decoding, lets writeSelf emit the
     * elements, then closes it on the same CompositeEncoder.
     */
    override fun serialize(encoder: Encoder, value: LatestFilesWidgetResponse) {
        encoder.beginStructure(descriptor).run {
            writeSelf(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    /**
     * A shared instance with no state, exposed to Java callers as a static field.
     */
    companion object {
        @JvmField
        val INSTANCE = LatestFilesWidgetResponseSerializer()
    }

    /**
     * Writes every element unconditionally, in index order 0 to 4, matching the descriptor. Only
     * the nested settings element at index 4 goes through childSerializers.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: LatestFilesWidgetResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.key)
        output.encodeStringElement(serialDesc, 2, value.slot)
        output.encodeIntElement(serialDesc, 3, value.priority)
        output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<LatestFilesWidgetSettingsResponse>, value.settings)
    }
}
