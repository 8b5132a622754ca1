/*
 * Serializes Target2 as three nullable elements: displayName, name, and params, with params
 * delegated to TargetParamsSerializer. deserialize collects values and a presence mask and passes
 * both to a Target2 constructor that takes the mask first. No missing-field check runs in this
 * object. serialize writes all three elements in index order, nulls included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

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

object TargetSerializer : GeneratedSerializer<Target2> {
    /**
     * The count 3 must match the three addElement calls. The false flags mark every element as not
     * optional in the descriptor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.haiilo.mobile.shared.data.model.response.Target",
        this,
        3
    ).apply {
        addElement("displayName", false)
        addElement("name", false)
        addElement("params", false)
    }

    /**
     * Index order is displayName, name, params, which is the same order deserialize and serialize
     * use.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        TargetParamsSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): Target2 {
        val dec = decoder.beginStructure(descriptor)
        var displayName1: String? = null
        var name1: String? = null
        // params is decoded as TargetParams1 through TargetParamsSerializer and starts as null, so
        // an absent key yields null.
        var params1: TargetParams1? = null
        // bit mask of the elements that were present in the input
        var seen = 0

        // All three elements are read in order, and seen = 7 sets bits 1, 2 and 4 together.
        if (dec.decodeSequentially()) { // sequential decoding protocol
            displayName1 = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer())
            name1 = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer())
            params1 = dec.decodeNullableSerializableElement(descriptor, 2, TargetParamsSerializer)
            seen = 7
        } else {
            // Each index sets its bit as it arrives. Example: input with only name gives seen = 2.
            // A duplicate key overwrites the earlier value, and an unknown index throws
            // UnknownFieldException.
            while (true) {
                val index = dec.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) {
                    break
                }
                when (index) {
                    0 -> {
                        displayName1 = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), displayName1)
                        seen = seen or 1
                    }
                    1 -> {
                        name1 = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), name1)
                        seen = seen or 2
                    }
                    2 -> {
                        params1 = dec.decodeNullableSerializableElement(descriptor, 2, TargetParamsSerializer, params1)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // seen is passed to the constructor as its first argument, which is how it learns which
        // keys were absent as opposed to explicitly null.
        return Target2(
            seen,
            displayName1,
            name1,
            params1
        )
    }

    override fun serialize(encoder: Encoder, value: Target2) {
        val output = encoder.beginStructure(descriptor)
        val serializer = Target2
        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.displayName)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
        // params goes through the same TargetParamsSerializer used for decoding, so encode and
        // decode stay symmetric. A null params is written as an explicit null.
        output.encodeNullableSerializableElement(descriptor, 2, TargetParamsSerializer, value.params)
        output.endStructure(descriptor)
    }
}
