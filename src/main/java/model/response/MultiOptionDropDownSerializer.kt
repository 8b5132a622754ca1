/*
 * Serializes MultiOptionDropDown by hand as two nullable string elements, id at index 0 and
 * displayName at index 1. The descriptor marks both elements as not optional. deserialize records
 * which indices arrived in a bit mask and hands it to throwMissingFieldException with the full
 * mask 3 once the structure is closed. serialize always writes both elements in index order, nulls
 * included, so every output carries both keys. The descriptor, childSerializers and both methods
 * must agree on index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package model.response

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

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

object MultiOptionDropDownSerializer : GeneratedSerializer<MultiOptionDropDown> {
    /**
     * The element count 2 must equal the number of addElement calls, and the order of those calls
     * fixes the indices that deserialize and serialize use.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.haiilo.mobile.shared.data.model.response.MultiOptionDropDown",
        this,
        2
    ).apply {
        addElement("id", false)
        addElement("displayName", false)
    }

    /**
     * Entries line up with descriptor indices: both elements are nullable strings, so an explicit
     * null in the input is accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): MultiOptionDropDown {
        val dec = decoder.beginStructure(descriptor)
        var id1: String? = null
        var displayName1: String? = null
        // bit mask of the elements that were present in the input
        var seen = 0

        // When the format delivers elements strictly in index order without indices, both are read
        // directly, and seen becomes 3, which is bit 1 for id plus bit 2 for displayName.
        if (dec.decodeSequentially()) {
            id1 = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer())
            displayName1 = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer())
            seen = 3
        } else {
            // Otherwise the decoder reports indices in input order until DECODE_DONE. A repeated
            // key overwrites the earlier value and sets the same bit again. Any index other than 0
            // or 1 throws UnknownFieldException.
            while (true) {
                val index = dec.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) {
                    break
                }
                when (index) {
                    0 -> {
                        id1 = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id1)
                        seen = seen or 1
                    }
                    1 -> {
                        displayName1 = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), displayName1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // The mask records presence, not non-null values, so a key given as null still sets its
        // bit. Example: input holding only id leaves seen = 1, and bit 2 for displayName is
        // missing from the required 3.
        throwMissingFieldException(seen, 3, descriptor)
        return MultiOptionDropDown(
            id = id1,
            displayName = displayName1,
        )
    }

    override fun serialize(encoder: Encoder, value: MultiOptionDropDown) {
        val output = encoder.beginStructure(descriptor)
        // No shouldEncodeElementDefault check applies here, so null values are written out
        // explicitly.
        output.encodeNullableSerializableElement (descriptor, 0, String.serializer(), value.id)
        output.encodeNullableSerializableElement (descriptor, 1, String.serializer(), value.displayName)
        output.endStructure(descriptor)
    }
}
