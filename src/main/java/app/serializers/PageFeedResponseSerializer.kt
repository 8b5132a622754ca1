package app.serializers

import com.quaranix.messenger.android.io.model.receive.PageFeedResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PageFeedResponseSerializer: GeneratedSerializer<PageFeedResponse> {
  /**
   * Element order fixes each field's index, and deserialize, childSerializers and the mask bits
   * all rely on it; reordering these lines breaks decoding.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.PageFeedResponse", this, 9).apply {
        addElement("totalElements", false)
        addElement("totalPages", false)
        addElement("last", false)
        addElement("first", false)
        addElement("size", false)
        addElement("number", false)
        addElement("numberOfElements", false)
        // sort is the only optional element, so the other eight decide whether the required-field
        // check in the constructor passes.
        addElement("sort", true)
        addElement("content", false)
      }

  @Suppress("UNCHECKED_CAST")
  override fun childSerializers(): Array<KSerializer<*>> {
    val lazySerializers = PageFeedResponse.`$childSerializers`
    // Entries 7 and 8 come lazily from PageFeedResponse; sort is wrapped as nullable, while
    // content is taken as it stands.
    return arrayOf(IntSerializer, IntSerializer, BooleanSerializer, BooleanSerializer, IntSerializer, IntSerializer, IntSerializer, (lazySerializers[7].value as KSerializer<Any>).nullable, lazySerializers[8].value)
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): PageFeedResponse = decoder.decodeStructure(descriptor) {
    val lazySerializers = PageFeedResponse.`$childSerializers`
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
    // Sequential decoding hands every element over in declaration order, so no index loop is
    // needed.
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
      // Loops until decodeElementIndex returns -1; keys may come in any order, and each decoded
      // key sets its own bit.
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
            // The current value goes in as the old value, so a repeated key can be merged with or
            // replace what was decoded before.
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
    // Bit n of mask marks element n as present, for example 0x17F means everything except sort
    // (0x80).
    PageFeedResponse(mask, totalElements, totalPages, last, first, size, number, numberOfElements, sort as List<Nothing>?, content as List<Nothing>?, null)
  }

  override fun serialize(encoder: Encoder, value: PageFeedResponse): Unit = encoder.encodeStructure(descriptor) {
    PageFeedResponse.`write$Self`(value, this, descriptor)
  }
}
