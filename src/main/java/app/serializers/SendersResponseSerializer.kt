/*
 * Converts a paged list of senders between its structured form and a kotlinx.serialization format.
 * It has seven Int or Boolean paging fields, an optional sort list and a required content list.
 * The descriptor, childSerializers() and lazySerializers share one index order, 0 to 8. serialize
 * writes every element directly in that order, and skips sort only when it is null and the format
 * does not request defaults. deserialize collects the values and a bitmask of seen elements, then
 * requires every element except sort before calling the constructor with positional arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.SendersResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.SortEntity
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi

@OptIn(InternalSerializationApi::class)
object SendersResponseSerializer :  GeneratedSerializer<SendersResponse> {
    /**
     * sort (index 7) is the single optional element, which is why the required mask later is 511
     * minus 128, giving 383.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SendersResponse") {
            element("totalElements", childSerializers()[0].descriptor, isOptional = false)
            element("totalPages", childSerializers()[1].descriptor, isOptional = false)
            element("last", childSerializers()[2].descriptor, isOptional = false)
            element("first", childSerializers()[3].descriptor, isOptional = false)
            element("size", childSerializers()[4].descriptor, isOptional = false)
            element("number", childSerializers()[5].descriptor, isOptional = false)
            element("numberOfElements", childSerializers()[6].descriptor, isOptional = false)
            element("sort", childSerializers()[7].descriptor, isOptional = true)
            element("content", childSerializers()[8].descriptor, isOptional = false)
        } }
    /**
     * One lazy slot per element index; slots 7 and 8 hold the list serializers for sort and
     * content that the methods below use.
     */
    private val lazySerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { Int.serializer() }, lazy { Int.serializer() }, lazy { Boolean.serializer() }, lazy { Boolean.serializer() },
        lazy { Int.serializer() }, lazy { Int.serializer() }, lazy { Int.serializer() },
        lazy { ListSerializer(SortEntity.serializer()) }, lazy { ListSerializer(SenderItemResponse.serializer()) },
    )
    /**
     * The sort list serializer is wrapped with nullable because that field may be null, while
     * content stays non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(), Int.serializer(), Boolean.serializer(), Boolean.serializer(), Int.serializer(), Int.serializer(), Int.serializer(), (lazySerializers[7].value as KSerializer<Any>).nullable, lazySerializers[8].value,
    )
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SendersResponse) = encoder.encodeStructure(descriptor) {
        encodeIntElement(descriptor, 0, value.totalElements)
        encodeIntElement(descriptor, 1, value.totalPages)
        encodeBooleanElement(descriptor, 2, value.last)
        encodeBooleanElement(descriptor, 3, value.first)
        encodeIntElement(descriptor, 4, value.size)
        encodeIntElement(descriptor, 5, value.number)
        encodeIntElement(descriptor, 6, value.numberOfElements)
        // sort is skipped when it is null unless the format asks for defaults; in that case it is
        // written as null.
        if (shouldEncodeElementDefault(descriptor, 7) || value.sort != null) {
            encodeNullableSerializableElement(descriptor, 7, lazySerializers[7].value as SerializationStrategy<List<SortEntity>>, value.sort)
        }
        // content is required, so it is written without a default check.
        encodeSerializableElement(descriptor, 8, lazySerializers[8].value as SerializationStrategy<List<SenderItemResponse>>, value.content)
    }
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SendersResponse {
        // Primitive fields start at 0 or false; the mask tells which ones were really read, and a
        // missing required field fails before the constructor.
        var totalElements = 0
        var totalPages = 0
        var last = false
        var first = false
        var size = 0
        var number = 0
        var numberOfElements = 0
        var sort: List<SortEntity>? = null
        var content: List<SenderItemResponse>? = null
        // bit n is set once element n has been read
        var _bitMask = 0

        decoder.decodeStructure(descriptor) {
            // In sequential mode all nine elements are read in descriptor order and the mask is
            // set to 511, that is, nine bits 0b111111111.
            if (decodeSequentially()) {
                totalElements = decodeIntElement(descriptor, 0)
                totalPages = decodeIntElement(descriptor, 1)
                last = decodeBooleanElement(descriptor, 2)
                first = decodeBooleanElement(descriptor, 3)
                size = decodeIntElement(descriptor, 4)
                number = decodeIntElement(descriptor, 5)
                numberOfElements = decodeIntElement(descriptor, 6)
                sort = decodeNullableSerializableElement(descriptor, 7, lazySerializers[7].value as DeserializationStrategy<List<SortEntity>?>)
                content = decodeSerializableElement(descriptor, 8, lazySerializers[8].value as DeserializationStrategy<List<SenderItemResponse>>)
                _bitMask = 511
            } else {
                var complete = true
                while (complete) {
                    // Indexed mode accepts elements in any order until DECODE_DONE. For example,
                    // reading only content and totalPages leaves the mask at (1 shl 8) or (1 shl
                    // 1) = 258.
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> complete = false
                        0 -> { totalElements = decodeIntElement(descriptor, 0); _bitMask = _bitMask or (1 shl 0) }
                        1 -> { totalPages = decodeIntElement(descriptor, 1); _bitMask = _bitMask or (1 shl 1) }
                        2 -> { last = decodeBooleanElement(descriptor, 2); _bitMask = _bitMask or (1 shl 2) }
                        3 -> { first = decodeBooleanElement(descriptor, 3); _bitMask = _bitMask or (1 shl 3) }
                        4 -> { size = decodeIntElement(descriptor, 4); _bitMask = _bitMask or (1 shl 4) }
                        5 -> { number = decodeIntElement(descriptor, 5); _bitMask = _bitMask or (1 shl 5) }
                        6 -> { numberOfElements = decodeIntElement(descriptor, 6); _bitMask = _bitMask or (1 shl 6) }
                        // The earlier list is passed as previousValue, so a repeated key is
                        // decoded with that list available to the list deserializer.
                        7 -> { sort = decodeNullableSerializableElement(descriptor, 7, lazySerializers[7].value as DeserializationStrategy<List<SortEntity>?>, sort)
                            _bitMask = _bitMask or (1 shl 7) }
                        8 -> { content = decodeSerializableElement(descriptor, 8, lazySerializers[8].value as DeserializationStrategy<List<SenderItemResponse>>, content); _bitMask = _bitMask or (1 shl 8) }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
        }
        // Fails unless bits 0 to 6 and bit 8 are all set (383 = 0b101111111). In the example
        // above, 258 lacks most required bits and throws, while input that only omits sort still
        // satisfies 383.
        throwMissingFieldException(_bitMask, 383, descriptor)
        // The arguments are positional, so their order must match the constructor's parameter
        // order; the cast on content relies on the required check of bit 8 just above.
        return SendersResponse(
            totalElements,
            totalPages,
            last,
            first,
            size,
            number,
            numberOfElements,
            sort,
            content as List<SenderItemResponse>,
        )
    }
}
