/*
 * Serializes the generic NewTimelineItemsResponse, whose single page element is handled by a
 * serializer supplied at construction for the type argument. The descriptor, childSerializers and
 * typeParametersSerializers all expose that same typeSerial0. Because the value type is Any?, only
 * the serializer passed in fixes what page holds.
 */
@file:OptIn(InternalSerializationApi::class)
// Plugin-style serializer; it uses the library's internal descriptor.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.NewTimelineItemsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/**
 * typeSerial0 encodes and decodes page, so a separate instance is needed for each type argument.
 */
class NewTimelineItemsResponseSerializer(@JvmField val typeSerial0: KSerializer<*>) :
    GeneratedSerializer<Any?> {

    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.NewTimelineItemsResponse") {
            element("page", childSerializers()[0].descriptor, isOptional = false)
        } }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        typeSerial0
    )

    override fun deserialize(decoder: Decoder): Any? {
        val dec = decoder.beginStructure(descriptor)
        var flag = true
        // Despite its name, index is the bitmask of elements read, and bit 0 marks page.
        var index = 0

        var page: Any? = null;

        // A sequential format yields page directly, so the mask is set to 1 without an index
        // lookup.
        if (dec.decodeSequentially()) {
            page = dec.decodeSerializableElement(descriptor, 0, typeSerial0, null)
            index = 1
        } else {
            // flag turns false on DECODE_DONE, which ends the loop. Any index other than 0 is
            // rejected.
            loop@ while (flag) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        page = dec.decodeSerializableElement(descriptor, i, typeSerial0, page)
                        index = index or (1 shl 0)
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // Throws if page never arrived, that is, when index is still 0 rather than 1.
        throwMissingFieldException(index, 1, descriptor)
        return NewTimelineItemsResponse(page);
    }

    override fun serialize(encoder: Encoder, value: Any?) {
        // Any value that is not a NewTimelineItemsResponse fails this cast with a
        // ClassCastException.
        val v = value as NewTimelineItemsResponse<*>
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        @Suppress("UNCHECKED_CAST")
        output.encodeSerializableElement(desc, 0, typeSerial0 as SerializationStrategy<Any?>, v.page)
        output.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(
        typeSerial0
    )
}
