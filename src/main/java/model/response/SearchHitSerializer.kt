/*
 * Reads and writes SearchHit<T> for any T that extends FormFieldBase, using a caller-supplied
 * serializer for the generic "data" element. The descriptor lists four elements in a fixed index
 * order: id and type as strings, data through dataSerializer and extensions through
 * ExtensionsSerializer, which may be null. deserialize collects the raw nullable values together
 * with a bit mask of what was read. It hands both to SearchHit's decoding constructor.
 * typeParametersSerializers reports dataSerializer, so the type argument is known through the
 * serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
class SearchHitSerializer<T : FormFieldBase> (dataSerializer: KSerializer<T>) : GeneratedSerializer<SearchHit<T>> {
    @JvmField
    val dataSerializer: KSerializer<T>

    init {
        this.dataSerializer = dataSerializer
    }

    /**
     * Each instance builds its own descriptor, but every T shares the same serial name, with all
     * four elements marked non-optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.SearchHit", this, 4).apply {
        addElement("id", false)
        addElement("type", false)
        addElement("data", false)
        addElement("extensions", false)
    }

    override fun serialize(encoder: Encoder, value: SearchHit<T>) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.type)
        output.encodeSerializableElement(descriptor, 2, dataSerializer, value.data)
        // A null extensions value is still encoded, as an explicit null.
        output.encodeNullableSerializableElement(descriptor, 3, ExtensionsSerializer, value.extensions)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SearchHit<T> {
        val input = decoder.beginStructure(descriptor)
        var id: String? = null
        // bit mask of the elements that were read
        var seenElements = 0
        var type: String? = null
        // data starts as null and is passed back in as the previous value if the "data" key
        // appears more than once.
        var data: T? = null
        var extensions: Extensions? = null
        // On the sequential path, all four elements are read in index order, so the mask ends at
        // 15.
        if (input.decodeSequentially()) {
            id = input.decodeStringElement(descriptor, 0)
            seenElements = seenElements or 1
            type = input.decodeStringElement(descriptor, 1)
            seenElements = seenElements or 2
            data = input.decodeSerializableElement(descriptor, 2, dataSerializer, data)
            seenElements = seenElements or 4
            extensions = input.decodeNullableSerializableElement(descriptor, 3, ExtensionsSerializer, extensions)
            seenElements = seenElements or 8
        } else {
            loop@ while(true) {
                // Keys may arrive in any order; an index outside 0 to 3 throws
                // UnknownFieldException.
                when(val index = input.decodeElementIndex(descriptor)) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = input.decodeStringElement(descriptor, 0)
                        seenElements = seenElements or 1
                    }
                    1 -> {
                        type = input.decodeStringElement(descriptor, 1)
                        seenElements = seenElements or 2
                    }
                    2 -> {
                        data = input.decodeSerializableElement(descriptor, 2, dataSerializer, data)
                        seenElements = seenElements or 4
                    }
                    3 -> {
                        extensions = input.decodeNullableSerializableElement(descriptor, 3, ExtensionsSerializer, extensions)
                        seenElements = seenElements or 8
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // Example: input without "type" gives a mask of 13 (1, 4 and 8) and passes type as null;
        // SearchHit's constructor receives both.
        return SearchHit(seenElements, id, type, data, extensions)
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            dataSerializer,
            ExtensionsSerializer.nullable
        )
    }

    /**
     * Returning dataSerializer here reports the concrete type argument of this instance.
     */
    override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        dataSerializer
    )
}
