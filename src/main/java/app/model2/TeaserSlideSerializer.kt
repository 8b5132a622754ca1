/*
 * Converts TeaserSlide to and from kotlinx.serialization formats by hand, in the layout the
 * serialization plugin generates. The descriptor lists nine optional elements. childSerializers
 * supplies one nullable serializer per element in the same order. deserialize reads the elements
 * either sequentially or through an index loop and records each one it sees in a bitmask.
 * serialize opens a structure, lets writeSelf write the non-null fields, and then closes it.
 * Indexes 0 to 8 are shared by the descriptor, childSerializers, the decode branches, the mask
 * bits and writeSelf, so adding or moving a field means changing all of them together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.SerializationStrategy

import kotlinx.serialization.InternalSerializationApi
import com.quaranix.messenger.android.io.persistence.data.TeaserSlide
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object TeaserSlideSerializer : GeneratedSerializer<TeaserSlide> {
  /**
   * Every element is flagged optional, so a format may omit any of the nine keys. The serial name
   * is the fully qualified TeaserSlide class name, and the order of the addElement calls fixes the
   * index each field uses everywhere else in this object.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.TeaserSlide", this, 9).also {
    it.addElement("url", true)
    it.addElement("image", true)
    it.addElement("newTab", true)
    it.addElement("headline", true)
    it.addElement("imageId", true)
    it.addElement("subline", true)
    it.addElement("imageContentType", true)
    it.addElement("createdAt", true)
    it.addElement("alt", true)
  }

  /**
   * Entry i serves descriptor element i, and all entries are nullable. writeSelf casts these
   * entries by position, so reordering this list without the descriptor would hand a value to the
   * wrong serializer.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(String.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable,
      String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
      String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)

  override fun deserialize(decoder: Decoder): TeaserSlide {
    val serialDesc = descriptor
    // Bit i is set once element i has been read. For example, a payload holding only url and alt
    // ends with 1 or 256 = 257.
    var bitMask = 0
    var url: String? = null
    var image: String? = null
    var newTab: Boolean? = null
    var headline: String? = null
    var imageId: String? = null
    var subline: String? = null
    var imageContentType: String? = null
    var createdAt: String? = null
    var alt: String? = null
    val input = decoder.beginStructure(serialDesc)
    // When the decoder reports that all elements come in descriptor order, each element is read
    // once by its index and the mask is filled with 511, the low nine bits.
    if (input.decodeSequentially()) {
      url = input.decodeNullableSerializableElement(serialDesc, 0, String.serializer())
      image = input.decodeNullableSerializableElement(serialDesc, 1, String.serializer())
      newTab = input.decodeNullableSerializableElement(serialDesc, 2, Boolean.serializer())
      headline = input.decodeNullableSerializableElement(serialDesc, 3, String.serializer())
      imageId = input.decodeNullableSerializableElement(serialDesc, 4, String.serializer())
      subline = input.decodeNullableSerializableElement(serialDesc, 5, String.serializer())
      imageContentType = input.decodeNullableSerializableElement(serialDesc, 6, String.serializer())
      createdAt = input.decodeNullableSerializableElement(serialDesc, 7, String.serializer())
      alt = input.decodeNullableSerializableElement(serialDesc, 8, String.serializer())
      bitMask = 511
    } else {
      // Otherwise keys may arrive in any order or be missing. The loop asks for the next index
      // until DECODE_DONE and throws UnknownFieldException for any other index outside 0 to 8.
      loop@ while (true) {
        val index = input.decodeElementIndex(serialDesc)
        when (index) {
          CompositeDecoder.DECODE_DONE -> break@loop
          0 -> {
            // The value read so far is passed as the previous value, and a repeated key overwrites
            // the earlier result in the local.
            url = input.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), url)
            bitMask = bitMask or 1
          }
          1 -> {
            image = input.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), image)
            bitMask = bitMask or 2
          }
          2 -> {
            newTab = input.decodeNullableSerializableElement(serialDesc, 2, Boolean.serializer(), newTab)
            bitMask = bitMask or 4
          }
          3 -> {
            headline = input.decodeNullableSerializableElement(serialDesc, 3, String.serializer(), headline)
            bitMask = bitMask or 8
          }
          4 -> {
            imageId = input.decodeNullableSerializableElement(serialDesc, 4, String.serializer(), imageId)
            bitMask = bitMask or 16
          }
          5 -> {
            subline = input.decodeNullableSerializableElement(serialDesc, 5, String.serializer(), subline)
            bitMask = bitMask or 32
          }
          6 -> {
            imageContentType = input.decodeNullableSerializableElement(serialDesc, 6, String.serializer(), imageContentType)
            bitMask = bitMask or 64
          }
          7 -> {
            createdAt = input.decodeNullableSerializableElement(serialDesc, 7, String.serializer(), createdAt)
            bitMask = bitMask or 128
          }
          8 -> {
            alt = input.decodeNullableSerializableElement(serialDesc, 8, String.serializer(), alt)
            bitMask = bitMask or 256
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // endStructure comes after the last element is read and before the instance is built, so the
    // decoder can finish the object first.
    input.endStructure(serialDesc)
    // A field whose bit stays clear becomes null. Because the locals start as null, this matches
    // what was read, and none of the nine fields is required.
    return TeaserSlide(
        url = if (bitMask and 1 != 0) url else null,
        image = if (bitMask and 2 != 0) image else null,
        newTab = if (bitMask and 4 != 0) newTab else null,
        headline = if (bitMask and 8 != 0) headline else null,
        imageId = if (bitMask and 16 != 0) imageId else null,
        subline = if (bitMask and 32 != 0) subline else null,
        imageContentType = if (bitMask and 64 != 0) imageContentType else null,
        createdAt = if (bitMask and 128 != 0) createdAt else null,
        alt = if (bitMask and 256 != 0) alt else null,
    )
  }

  /**
   * Encoding goes through writeSelf, which writes the fields using the same descriptor
   * indexes.
   */
  override fun serialize(encoder: Encoder, value: TeaserSlide) {
    val serialDesc = descriptor
    val output: CompositeEncoder = encoder.beginStructure(serialDesc)
    writeSelf(value, output, serialDesc)
    output.endStructure(serialDesc)
  }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: TeaserSlide, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // arrayOf builds a fresh array on every call. The unchecked casts below rely on its index
        // order matching the descriptor.
        val serializers = childSerializers()
        // A field is written when the format asks for default values or when the field is not
        // null. Otherwise null fields are left out, so a slide with only headline set writes just
        // index 3.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.url != null) {
            output.encodeSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String?>, value.url)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.image != null) {
            output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String?>, value.image)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.newTab != null) {
            output.encodeSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<Boolean?>, value.newTab)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.headline != null) {
            output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String?>, value.headline)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.imageId != null) {
            output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<String?>, value.imageId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.subline != null) {
            output.encodeSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<String?>, value.subline)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.imageContentType != null) {
            output.encodeSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<String?>, value.imageContentType)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.createdAt != null) {
            output.encodeSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<String?>, value.createdAt)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.alt != null) {
            output.encodeSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<String?>, value.alt)
        }
    }
}
