/*
 * Converts paged feed responses to and from nine elements: seven paging counters and flags, an
 * optional sort list and a required content list of page items. The two list serializers are
 * looked up through lazy holders that childSerializers and deserialize share. deserialize sets one
 * mask bit per element read, requires every element except sort, and maps the content element onto
 * the blogItems property. serialize writes every element in order, except that a null sort is left
 * out unless the format encodes defaults.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.PageFeedResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import com.quaranix.messenger.android.io.model.receive.SortEntity
import com.quaranix.messenger.android.io.model.receive.PageItemResponse
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object PageFeedResponseSerializer: GeneratedSerializer<PageFeedResponse> {
    /**
     * Slots line up with the descriptor's element indexes; the lazy holders run the reified
     * lookups for the list types once, on first use.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<Int>() },
        lazy { serializer<Int>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Int>() },
        lazy { serializer<Int>() },
        lazy { serializer<Int>() },
        lazy { serializer<List<SortEntity>>() },
        lazy { serializer<List<PageItemResponse>>() },
    )

  /**
   * Element index equals bit position in the deserialize mask: sort is index 7 (bit 128) and
   * content is index 8 (bit 256).
   */
  override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.PageFeedResponse") {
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

  @Suppress("UNCHECKED_CAST")
  override fun childSerializers(): Array<KSerializer<*>> {
    val lazySerializers = modelChildSerializers
    // Sort is wrapped with nullable, so its descriptor accepts null, while content keeps the plain
    // list serializer and must be a non-null list.
    return arrayOf(Int.serializer(), Int.serializer(), Boolean.serializer(), Boolean.serializer(), Int.serializer(), Int.serializer(), Int.serializer(), (lazySerializers[7].value as KSerializer<Any>).nullable, lazySerializers[8].value)
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): PageFeedResponse = decoder.decodeStructure(descriptor) {
    val lazySerializers = modelChildSerializers
    var totalElements: Int = 0
    var totalPages: Int = 0
    var last: Boolean = false
    var first: Boolean = false
    var size: Int = 0
    var number: Int = 0
    var numberOfElements: Int = 0
    var sort: Any? = null
    var mask: Int = 0
    var content: Any? = null
    // In the sequential path no earlier value exists, so null is passed as the previous value for
    // both lists.
    if (decodeSequentially()) {
      totalElements = decodeIntElement(descriptor, 0)
      totalPages = decodeIntElement(descriptor, 1)
      last = decodeBooleanElement(descriptor, 2)
      first = decodeBooleanElement(descriptor, 3)
      size = decodeIntElement(descriptor, 4)
      number = decodeIntElement(descriptor, 5)
      numberOfElements = decodeIntElement(descriptor, 6)
      sort = decodeNullableSerializableElement(descriptor, 7, lazySerializers[7].value as DeserializationStrategy<Any?>, null)
      content = decodeSerializableElement(descriptor, 8, lazySerializers[8].value as DeserializationStrategy<Any?>, null)
      // every field counts as present
      mask = 511
    } else {
      // Keys may come in any order until decodeElementIndex returns -1; indexes above 8 throw
      // UnknownFieldException.
      while (true) {
        val index = decodeElementIndex(descriptor)
        when (index) {
          0 -> {
            totalElements = decodeIntElement(descriptor, 0)
            mask = mask or 0x1
          }
          1 -> {
            totalPages = decodeIntElement(descriptor, 1)
            mask = mask or 0x2
          }
          2 -> {
            last = decodeBooleanElement(descriptor, 2)
            mask = mask or 0x4
          }
          3 -> {
            first = decodeBooleanElement(descriptor, 3)
            mask = mask or 0x8
          }
          4 -> {
            size = decodeIntElement(descriptor, 4)
            mask = mask or 0x10
          }
          5 -> {
            number = decodeIntElement(descriptor, 5)
            mask = mask or 0x20
          }
          6 -> {
            numberOfElements = decodeIntElement(descriptor, 6)
            mask = mask or 0x40
          }
          7 -> {
            // Passing the list already held gives a repeated sort key the earlier value as its
            // previous value.
            sort = decodeNullableSerializableElement(descriptor, 7, lazySerializers[7].value as DeserializationStrategy<Any?>, sort)
            mask = mask or 0x80
          }
          8 -> {
            content = decodeSerializableElement(descriptor, 8, lazySerializers[8].value as DeserializationStrategy<Any?>, content)
            mask = mask or 0x100
          }
          -1 -> break
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // 383 is 511 with bit 128 cleared, so the required set covers every element except sort; for
    // example, a payload without totalPages leaves bit 0x2 clear in mask.
    throwMissingFieldException(mask, 383, descriptor)
    // Sort becomes null both when its key is absent and when it is present as null. The content
    // list is assigned to blogItems. Both lists pass through List<Nothing> casts because the
    // locals are typed Any?.
    PageFeedResponse(
        totalElements = totalElements,
        totalPages = totalPages,
        last = last,
        first = first,
        size = size,
        number = number,
        numberOfElements = numberOfElements,
        sort = if (mask and 128 != 0) (sort as List<Nothing>?) as List<SortEntity>? else null,
        blogItems = (content as List<Nothing>?) as List<PageItemResponse>,
    )
  }

  override fun serialize(encoder: Encoder, value: PageFeedResponse): Unit = encoder.encodeStructure(descriptor) {
    writeSelf(value, this, descriptor)
  }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: PageFeedResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeIntElement(serialDesc, 0, value.totalElements)
        output.encodeIntElement(serialDesc, 1, value.totalPages)
        output.encodeBooleanElement(serialDesc, 2, value.last)
        output.encodeBooleanElement(serialDesc, 3, value.first)
        output.encodeIntElement(serialDesc, 4, value.size)
        output.encodeIntElement(serialDesc, 5, value.number)
        output.encodeIntElement(serialDesc, 6, value.numberOfElements)
        // A null sort is skipped unless defaults are encoded, matching the null that deserialize
        // gives an absent key.
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.sort != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<List<SortEntity>>, value.sort)
        }
        // Content is always written, since deserialize requires its bit 0x100.
        output.encodeSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<List<PageItemResponse>>, value.blogItems)
    }
}
