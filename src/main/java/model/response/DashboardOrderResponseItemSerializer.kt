/*
 * Converts DashboardOrderResponseItem to and from a structured format through four indexed
 * elements: id, name and active, which must be present, and title, which may be absent. The
 * descriptor fixes element names, order and optional flags. Both deserialize and serialize address
 * elements by those same indices, so reordering the addElement calls would misroute values. The
 * file-level suppressions and opt-ins allow use of the library's internal descriptor and
 * missing-field helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object DashboardOrderResponseItemSerializer : KSerializer<DashboardOrderResponseItem>, GeneratedSerializer<DashboardOrderResponseItem> {
    /**
     * The last constructor argument is the element count and must match the four addElement calls.
     * The boolean marks an element as optional, so only title may be left out of the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.DashboardOrderResponseItem", this, 4)  .apply {
        addElement("id", false)
        addElement("name", false)
        addElement("active", false)
        addElement("title", true)
    }


    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer(), Boolean.serializer(), String.serializer())}

    override fun deserialize(decoder: Decoder): DashboardOrderResponseItem {
        val decoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var bitMask: Int = 0
        // When the format guarantees every element in descriptor order, the fast path reads all
        // four directly and marks them all present. Otherwise elements are pulled by index until
        // DECODE_DONE.
        var seq: Boolean = decoder.decodeSequentially()
        var value1: String? = null
        var value2: String? = null
        var value3: Boolean = false
        var value4: String =  ""

        if (seq) {
            value1 = decoder.decodeStringElement(descriptor, 0)
            value2 = decoder.decodeStringElement(descriptor, 1)
            value3 = decoder.decodeBooleanElement(descriptor, 2)
            value4 = decoder.decodeStringElement(descriptor, 3)
            bitMask = 0b1111
        } else loop@ while (true) {
            val elementIndex = decoder.decodeElementIndex(descriptor)
            when (elementIndex) {
                0 -> {
                    value1 = decoder.decodeStringElement(descriptor, 0)
                    bitMask =  bitMask or 0b0001
                }
                1 -> {
                    value2 = decoder.decodeStringElement(descriptor, 1)
                    bitMask = bitMask or 0b0010
                }
                2 -> {
                    value3 = decoder.decodeBooleanElement(descriptor, 2)
                    bitMask = bitMask or 0b0100
                }
                3 -> {
                    value4 = decoder.decodeStringElement(descriptor, 3)
                    bitMask = bitMask or 0b1000
                }

                // The loop ends only when the decoder reports no more elements; an index other
                // than 0 to 3 raises UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        decoder.endStructure(descriptor)
        // id, name and active are required; title falls back to ""
        if ((bitMask and 0b0111) != 0b0111) throwMissingFieldException(bitMask, 0b0111, descriptor)
        // The !! assertions cannot fail here because the mask check has already confirmed that
        // elements 0 and 1 were read. For example, input with only id and active leaves the mask
        // at 0b0101, which ANDed with 0b0111 is not 0b0111, so decoding throws for the missing
        // name.
        return DashboardOrderResponseItem(id = value1!!, name = value2!!, active = value3, title = value4)
    }

    override fun serialize(encoder: Encoder, obj: DashboardOrderResponseItem): Unit {
        val e: CompositeEncoder = encoder.beginStructure(descriptor)
        e.apply {
            encodeStringElement(descriptor, 0, obj.id)
            encodeStringElement(descriptor, 1, obj.name)
            encodeBooleanElement(descriptor, 2, obj.active)
            // title is written unless it equals its default "" and the format chooses not to
            // encode defaults, so an empty title may be omitted from the output.
            if (shouldEncodeElementDefault(descriptor, 3) || obj.title != "")
                encodeStringElement(descriptor, 3, obj.title)
        }

        e.endStructure(descriptor)
    }
}
