/*
 * Converts a BookmarkContent to and from kotlinx.serialization formats as a structure with one
 * element, "content", which holds a list of BookmarkResponse values. The descriptor puts that
 * element at index 0, and deserialize and writeSelf both address it by that index, so all three
 * must stay in step. Decoding opens the structure and reads through either the sequential path or
 * the indexed loop. It then closes the structure and checks the required field before it builds
 * the model.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.BookmarkContent
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import com.quaranix.messenger.android.io.model.receive.BookmarkResponse
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object BookmarkContentSerializer : GeneratedSerializer<BookmarkContent> {
    /**
     * Built on first access, then reused by childSerializers, deserialize and the descriptor, so
     * the list serializer is resolved only once.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<List<BookmarkResponse>>() },
    )

    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.BookmarkContent") {
            element("content", childSerializers()[0].descriptor, isOptional = false)
        } }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(modelChildSerializers[0].value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): BookmarkContent {
        val dec = decoder.beginStructure(descriptor)
        var content: List<Any>? = null
        // bit mask of the elements that were read, checked by the model's constructor
        var seen = 1
        if (dec.decodeSequentially()) { // sequential decoding protocol
            content = dec.decodeSerializableElement(descriptor, 0, modelChildSerializers[0].value as DeserializationStrategy<List<Any>>, null)
        } else {
            // Reset to 0 because the indexed loop may end without ever meeting "content"; the bit
            // is set again only when index 0 is read.
            seen = 0
            var canStop = false
            while (!canStop) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> canStop = true
                    0 -> {
                        // The list read so far is passed in as the previous value, so a repeated
                        // "content" key is decoded starting from it.
                        content = dec.decodeSerializableElement(descriptor, 0, modelChildSerializers[0].value as DeserializationStrategy<List<Any>>, content)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // The required mask is 1. If the loop ended with seen still 0, this throws a missing-field
        // error for "content" before the unchecked cast below can meet a null.
        throwMissingFieldException(seen, 1, descriptor)
        return BookmarkContent(
            content = content as List<BookmarkResponse>,
        )
    }

    override fun serialize(encoder: Encoder, obj: BookmarkContent) {
        val comp = encoder.beginStructure(descriptor)
        writeSelf(obj, comp, descriptor)
        comp.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: BookmarkContent, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<List<BookmarkResponse>>, value.content)
    }
}
