/*
 * Converts ButtonWidgetResponse to and from any kotlinx.serialization format as a structure of
 * five required elements: id, key and slot as strings, priority as an int, and settings through
 * ButtonWidgetSettingsSerializer. The descriptor, childSerializers, deserialize and writeSelf all
 * address these elements by the indices 0 to 4, so adding or reordering a field means changing all
 * four together. deserialize fills local holders and a bitmask, then rejects any input that lacks
 * an element. serialize opens the structure and leaves the actual writing to writeSelf.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.ButtonWidgetResponse
import com.quaranix.messenger.android.io.model.receive.ButtonWidgetSettingsResponse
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
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object ButtonWidgetResponseSerializer : GeneratedSerializer<ButtonWidgetResponse> {
    /**
     * Built lazily on first access. Each element takes its descriptor from childSerializers at the
     * same index, and these serial names are the keys expected when reading and used when writing.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ButtonWidgetResponse") {
        element("id", childSerializers()[0].descriptor, isOptional = false)
        element("key", childSerializers()[1].descriptor, isOptional = false)
        element("slot", childSerializers()[2].descriptor, isOptional = false)
        element("priority", childSerializers()[3].descriptor, isOptional = false)
        element("settings", childSerializers()[4].descriptor, isOptional = false)
    } }


    /**
     * Returns a new array on each call. Entry 4 must stay the serializer that deserialize names
     * directly for element 4, because writeSelf reads it from here.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(String.serializer(), String.serializer(), String.serializer(), Int.serializer(), ButtonWidgetSettingsSerializer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ButtonWidgetResponse {
        val descriptor = descriptor

        // bit n is set once element n has been read
        var localVarBitMask_: Int = 0
        // The nullable holders start as null and are cast to non-null only after the missing-field
        // check. priority starts at 0, but that default never reaches the result because element 3
        // is required.
        var localVarId0: String? = null
        var localVarKey1: String? = null
        var localVarSlot2: String? = null
        var localVarPriority3: Int = 0
        var localVarSettings4: ButtonWidgetSettingsResponse? = null

        decoder.decodeStructure(descriptor) {
            // Sequential mode, when the decoder reports it, reads every element once in index
            // order with no keys. All five are then known to be present, so the mask is set to 31,
            // which is bits 0 to 4.
            if (decodeSequentially()) {
                localVarId0 = decodeStringElement(descriptor, 0)
                localVarKey1 = decodeStringElement(descriptor, 1)
                localVarSlot2 = decodeStringElement(descriptor, 2)
                localVarPriority3 = decodeIntElement(descriptor, 3)
                localVarSettings4 = decodeSerializableElement(descriptor, 4, ButtonWidgetSettingsSerializer)
                localVarBitMask_ = 31
            } else {
                var done = false
                while (!done) {
                    // Keyed mode takes elements in any order, and each recognised index stores its
                    // value and ORs in its bit. For example, reading only id and priority leaves
                    // the mask at 1 or 8 = 9. A repeated key overwrites the earlier value and
                    // leaves the bit as it was.
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            localVarId0 = decodeStringElement(descriptor, 0)
                            localVarBitMask_ = localVarBitMask_ or 1
                        }
                        1 -> {
                            localVarKey1 = decodeStringElement(descriptor, 1)
                            localVarBitMask_ = localVarBitMask_ or 2
                        }
                        2 -> {
                            localVarSlot2 = decodeStringElement(descriptor, 2)
                            localVarBitMask_ = localVarBitMask_ or 4
                        }
                        3 -> {
                            localVarPriority3 = decodeIntElement(descriptor, 3)
                            localVarBitMask_ = localVarBitMask_ or 8
                        }
                        4 -> {
                            // The earlier settings value, null the first time, is passed to the
                            // decoder together with the serializer.
                            localVarSettings4 = decodeSerializableElement(descriptor, 4, ButtonWidgetSettingsSerializer, localVarSettings4)
                            localVarBitMask_ = localVarBitMask_ or 0x10
                        }
                        // DECODE_DONE ends the loop. Any other index outside 0 to 4 throws
                        // UnknownFieldException.
                        CompositeDecoder.DECODE_DONE -> done = true
                        else -> throw UnknownFieldException(index)
                    }
                }

            }

        }

        // The required mask is 31, so any unset bit throws a missing-field exception for the
        // absent elements. For example, mask 9 lacks key, slot and settings. Only after this check
        // can the as-casts below be certain to succeed.
        throwMissingFieldException(localVarBitMask_, 31, descriptor)
        return ButtonWidgetResponse(
            id = localVarId0 as String,
            key = localVarKey1 as String,
            slot = localVarSlot2 as String,
            priority = localVarPriority3,
            settings = localVarSettings4 as ButtonWidgetSettingsResponse,
        )
    }

    override fun serialize(encoder: Encoder, value: ButtonWidgetResponse) {
        val descriptor = descriptor

        encoder.encodeStructure(descriptor) {
            // Writing runs inside encodeStructure, so the structure is begun and ended around
            // writeSelf.
            writeSelf(value, this, descriptor)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: ButtonWidgetResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // None of the elements is optional, so all five are written every time, in index order.
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.key)
        output.encodeStringElement(serialDesc, 2, value.slot)
        output.encodeIntElement(serialDesc, 3, value.priority)
        // Settings is written with the child serializer at index 4, cast to its concrete type.
        output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<ButtonWidgetSettingsResponse>, value.settings)
    }
}
