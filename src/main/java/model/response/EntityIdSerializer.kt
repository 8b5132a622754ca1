/*
 * Converts EntityId to and from a two-element structure: id at index 0 and typeName at index 1,
 * both nullable strings that must still appear in the input. The descriptor fixes the names and
 * indices. serialize writes both elements in index order. deserialize reads them either in one
 * fixed pass or by index lookup, and records each index it finds as a bit in a mask. Decoding
 * fails when either bit is missing or when an index outside 0..1 turns up.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object EntityIdSerializer : GeneratedSerializer<EntityId> {
    /**
     * Element order here defines indices 0 and 1, which serialize, deserialize and the seen bits
     * all rely on; reordering or inserting an element shifts all of them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.EntityId", this, 2).apply {
            addElement("id", false)
            addElement("typeName", false)
        }

    /**
     * Entries must match the descriptor indices; both are nullable because either value may be
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,  // id
            String.serializer().nullable
        )
    }

    override fun serialize(encoder: Encoder, value: EntityId) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // Written even when the value is null, because the descriptor marks neither element
        // optional and deserialize rejects input lacking either one.
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            0,
            String.serializer(),
            value.id
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            1,
            String.serializer(),
            value.typeName
        )
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): EntityId {
        val compositeInput = decoder.beginStructure(descriptor)
        var id: String? = null
        var typeName: String? = null
        // One bit per element index that was present in the input
        var seen = 0

        // The decoder chooses sequential mode; in it the elements arrive in descriptor order and
        // none may be skipped, so the mask is set straight to 3 (bits 0 and 1) without tracking
        // each element.
        if (compositeInput.decodeSequentially()) {
            id = compositeInput.decodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                id
            )
            typeName = compositeInput.decodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                typeName
            )
            seen = 3
        } else {
            loop@ while (true) {
                // Each decoded index sets its own bit, so input with only an id ends the loop with
                // seen = 1 and fails the check below. A repeated index is decoded again, with the
                // earlier value passed as the previous value, and sets the same bit.
                when (val index = compositeInput.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = compositeInput.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            id
                        )
                        seen = seen or 1
                    }
                    1 -> {
                        typeName = compositeInput.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            typeName
                        )
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        compositeInput.endStructure(descriptor)
        // Both elements are required, even though they may be null
        if ((seen and 3) != 3) {
            // The exception reports the required names whose bits are absent; for seen = 2 that is
            // id.
            throwMissingFieldException(seen, 3, descriptor)
        }
        return EntityId(id = id, typeName = typeName)
    }
}
