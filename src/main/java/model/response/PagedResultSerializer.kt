// The plugin's serializer building blocks are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for PagedResult, built around the item serializer: content is encoded as a list of
 * SearchHit wrappers made from typeSerializer, and last and first are encoded as booleans.
 */
class PagedResultSerializer<T : FormFieldBase>(val typeSerializer: KSerializer<T>) :
    GeneratedSerializer<PagedResult<T>> {
    override val descriptor: SerialDescriptor

    /**
     * Declares three required elements at indices 0, 1 and 2. childSerializers, deserialize and
     * serialize all use these indices, so adding or reordering an element means changing every one
     * of them.
     */
    init {
        val pluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.PagedResult", this, 3)
        pluginGeneratedSerialDescriptor.addElement("content", false)
        pluginGeneratedSerialDescriptor.addElement("last", false)
        pluginGeneratedSerialDescriptor.addElement("first", false)
        descriptor = pluginGeneratedSerialDescriptor
    }

    /**
     * Element serializers, listed in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val arrayListSerializer = ArrayListSerializer(SearchHit.serializer(this.typeSerializer))
        val booleanSerializer = BooleanSerializer
        return arrayOf<KSerializer<*>>(arrayListSerializer, booleanSerializer, booleanSerializer)
    }

    /**
     * Reports typeSerializer as the serializer of PagedResult's single type argument.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(this.typeSerializer)
    }

    /**
     * Records which elements were read in the bitmask i: 1 for content, 2 for last and 4 for
     * first. For example, input with only content and first gives 1 or 4 = 5. The mask is passed
     * to PagedResult's constructor along with the values.
     */
    override fun deserialize(decoder: Decoder): PagedResult<T> {
        val serialDescriptor: SerialDescriptor = this.descriptor
        val beginStructure: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        val decodeSequentially: Boolean = beginStructure.decodeSequentially()
        val serializer = this.typeSerializer
        var obj: List<SearchHit<T>>? = null
        var decodeBooleanElement = false
        // decodeBooleanElement2 holds last (index 1) and decodeBooleanElement holds first (index
        // 2), which is the order the constructor receives them.
        var decodeBooleanElement2 = false
        var i = 0
        // When the format promises elements in order, all three are read directly and the mask
        // becomes 7, marking every field as present.
        if (decodeSequentially) {
            obj = beginStructure.decodeSerializableElement(serialDescriptor, 0, ArrayListSerializer(SearchHit.serializer(serializer)), null)
            decodeBooleanElement2 = beginStructure.decodeBooleanElement(serialDescriptor, 1)
            decodeBooleanElement = beginStructure.decodeBooleanElement(serialDescriptor, 2)
            i = 7
        } else {
            var z = true
            while (z) {
                val decodeElementIndex: Int = beginStructure.decodeElementIndex(serialDescriptor)
                // decodeElementIndex returns -1 (DECODE_DONE) once no elements remain, which ends
                // the loop.
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            if (decodeElementIndex != 2) {
                                // An index outside 0 to 2 is rejected rather than skipped.
                                throw UnknownFieldException(decodeElementIndex)
                            }
                            decodeBooleanElement = beginStructure.decodeBooleanElement(serialDescriptor, 2)
                            i = i or 4
                        } else {
                            decodeBooleanElement2 = beginStructure.decodeBooleanElement(serialDescriptor, 1)
                            i = i or 2
                        }
                    } else {
                        // Passes the list read so far as the previous value, so a repeated content
                        // key is decoded against it.
                        obj = beginStructure.decodeSerializableElement(serialDescriptor, 0, ArrayListSerializer(SearchHit.serializer(serializer)), obj)
                        i = i or 1
                    }
                } else {
                    z = false
                }
            }
        }
        // Both branches reach endStructure before the result is built.
        beginStructure.endStructure(serialDescriptor)
        return PagedResult<T>(i, obj, decodeBooleanElement2, decodeBooleanElement)
    }

    /**
     * Always writes all three elements in index order, using the same SearchHit list serializer
     * that decoding uses.
     */
    override fun serialize(encoder: Encoder, value: PagedResult<T>) {
        val serialDescriptor: SerialDescriptor = this.descriptor
        val beginStructure: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        beginStructure.encodeSerializableElement(serialDescriptor, 0, ArrayListSerializer(SearchHit.serializer(this.typeSerializer)), value.content)
        beginStructure.encodeBooleanElement(serialDescriptor, 1, value.last)
        beginStructure.encodeBooleanElement(serialDescriptor, 2, value.first)
        beginStructure.endStructure(serialDescriptor)
    }
}
