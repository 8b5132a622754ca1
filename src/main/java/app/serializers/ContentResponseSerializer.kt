/*
 * Converts the paged wrapper ContentResponse<T> to and from any kotlinx.serialization format, with
 * the item serializer supplied when the serializer is constructed. The descriptor lists nine
 * elements in the same index order as childSerializers, so index n means the same property in the
 * descriptor, in deserialize and in serialize. Decoding fills local variables and a bit mask of
 * the elements it has seen, then builds the object, using fallbacks for absent optional elements.
 * Encoding writes an optional element only when it differs from its fallback or when the format
 * asks for defaults, and it always writes content.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.ContentResponse
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class ContentResponseSerializer<T>(
    @JvmField val typeSerial0: KSerializer<T>,
) : GeneratedSerializer<ContentResponse<T>> {
    /**
     * Built lazily on first access and then reused. Each element takes its descriptor from the
     * same index in childSerializers, so reordering only one of the two lists would pair names
     * with the wrong types. Content is the only element marked required.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ContentResponse") {
        element("first", childSerializers()[0].descriptor, isOptional = true)
        element("last", childSerializers()[1].descriptor, isOptional = true)
        element("totalPages", childSerializers()[2].descriptor, isOptional = true)
        element("totalElements", childSerializers()[3].descriptor, isOptional = true)
        element("numberOfElements", childSerializers()[4].descriptor, isOptional = true)
        element("offset", childSerializers()[5].descriptor, isOptional = true)
        element("number", childSerializers()[6].descriptor, isOptional = true)
        element("size", childSerializers()[7].descriptor, isOptional = true)
        element("content", childSerializers()[8].descriptor, isOptional = false)
    } }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(typeSerial0)

    /**
     * The order here is the wire index order: two booleans, three ints, three nullable ints for
     * offset, number and size, and then the list of T.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        Boolean.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        ListSerializer(typeSerial0),
    )

    override fun deserialize(decoder: Decoder): ContentResponse<T> {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit i is set once element i has been read. The value 511 has all nine bits set (2^9 -
        // 1).
        var mask = 0
        // These starting values are only placeholders. The values actually used for absent
        // elements are chosen when the object is built below.
        var first = false
        var last = false
        var totalPages = 0
        var totalElements = 0
        var numberOfElements = 0
        var offset: Int? = null
        var number: Int? = null
        var size: Int? = null
        var content: List<T>? = null

        // Formats that supply every element in index order can be read straight through without
        // asking for indices, so all nine bits are set at once.
        if (composite.decodeSequentially()) {
            first = composite.decodeBooleanElement(descriptor, 0)
            last = composite.decodeBooleanElement(descriptor, 1)
            totalPages = composite.decodeIntElement(descriptor, 2)
            totalElements = composite.decodeIntElement(descriptor, 3)
            numberOfElements = composite.decodeIntElement(descriptor, 4)
            offset = composite.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), offset)
            number = composite.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), number)
            size = composite.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), size)
            content = composite.decodeSerializableElement(descriptor, 8, ListSerializer(typeSerial0), content)
            mask = 511
        } else {
            var reading = true
            while (reading) {
                // In the other case, elements may arrive in any order or not at all. The decoder
                // returns one index at a time until DECODE_DONE, and any index outside 0..8 throws
                // UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        first = composite.decodeBooleanElement(descriptor, index)
                        mask = mask or 1
                    }
                    1 -> {
                        last = composite.decodeBooleanElement(descriptor, index)
                        mask = mask or 2
                    }
                    2 -> {
                        totalPages = composite.decodeIntElement(descriptor, index)
                        mask = mask or 4
                    }
                    3 -> {
                        totalElements = composite.decodeIntElement(descriptor, index)
                        mask = mask or 8
                    }
                    4 -> {
                        numberOfElements = composite.decodeIntElement(descriptor, index)
                        mask = mask or 16
                    }
                    5 -> {
                        // An explicit null on the wire leaves offset null but still sets bit 32,
                        // so a null offset stays null instead of falling back to 0.
                        offset = composite.decodeNullableSerializableElement(descriptor, index, Int.serializer(), offset)
                        mask = mask or 32
                    }
                    6 -> {
                        number = composite.decodeNullableSerializableElement(descriptor, index, Int.serializer(), number)
                        mask = mask or 64
                    }
                    7 -> {
                        size = composite.decodeNullableSerializableElement(descriptor, index, Int.serializer(), size)
                        mask = mask or 128
                    }
                    // Content is the only required element, and its bit, 256, is the one the
                    // missing-field check tests.
                    8 -> {
                        content = composite.decodeSerializableElement(descriptor, index, ListSerializer(typeSerial0), content)
                        mask = mask or 256
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // After the structure is closed, the mask is tested against 256. If content was never
        // read, a missing-field exception is thrown, while any of the other eight elements may be
        // absent.
        composite.endStructure(descriptor)
        // The bitmask of seen elements lets the class fill in defaults for missing ones.
        throwMissingFieldException(mask, 256, descriptor)
        // Each optional element falls back when its bit is clear: false for the flags, 0 for the
        // counts, and also 0, not null, for offset, number and size. For example, input with only
        // content gives a mask of 256, so a test such as mask and 4 fails and totalPages becomes
        // 0. The cast on content holds because the check above already required bit 256.
        @Suppress("UNCHECKED_CAST")
        return ContentResponse<T>(
            first = if (mask and 1 != 0) first else false,
            last = if (mask and 2 != 0) last else false,
            totalPages = if (mask and 4 != 0) totalPages else 0,
            totalElements = if (mask and 8 != 0) totalElements else 0,
            numberOfElements = if (mask and 16 != 0) numberOfElements else 0,
            offset = if (mask and 32 != 0) offset else 0,
            number = if (mask and 64 != 0) number else 0,
            size = if (mask and 128 != 0) size else 0,
            content = content as List<T>,
        )
    }

    /**
     * Writes elements in index order. An optional element is skipped when it equals the fallback
     * that deserialize uses, unless shouldEncodeElementDefault asks for defaults. A null offset is
     * not equal to 0, so it is written as an explicit null.
     */
    override fun serialize(encoder: Encoder, value: ContentResponse<T>) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.first != false) composite.encodeBooleanElement(descriptor, 0, value.first)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.last != false) composite.encodeBooleanElement(descriptor, 1, value.last)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.totalPages != 0) composite.encodeIntElement(descriptor, 2, value.totalPages)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.totalElements != 0) composite.encodeIntElement(descriptor, 3, value.totalElements)
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.numberOfElements != 0) composite.encodeIntElement(descriptor, 4, value.numberOfElements)
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.offset != 0) composite.encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.offset)
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.number != 0) composite.encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.number)
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.size != 0) composite.encodeNullableSerializableElement(descriptor, 7, Int.serializer(), value.size)
        composite.encodeSerializableElement(descriptor, 8, ListSerializer(typeSerial0), value.content)
        composite.endStructure(descriptor)
    }
}
