// The plugin's internal descriptor and exception classes are used directly here.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.HeroTeaserSlide
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

/**
 * Converts HeroTeaserSlide to and from any kotlinx.serialization format as a structure of eight
 * optional, nullable elements. The descriptor is built lazily from childSerializers(), so element
 * indices 0 to 7 line up with the index arguments used in deserialize and writeSelf.
 * Deserialization reads the elements either in fixed order or by index. It records which ones
 * appeared in a bit mask and turns each absent element into null. Serialization opens a structure,
 * lets writeSelf emit the elements, then closes it; a null element is written only when the
 * encoder asks for defaults.
 */
object HeroTeaserSlideSerializer : GeneratedSerializer<HeroTeaserSlide> {
  /**
   * Built on first access, and the element order here fixes indices 0 to 7. Reordering or
   * inserting an element therefore means changing every index in deserialize and writeSelf as
   * well. Optional elements may be missing from the input without an error.
   */
  override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.HeroTeaserSlide") {
    element("url", childSerializers()[0].descriptor, isOptional = true)
    element("newTab", childSerializers()[1].descriptor, isOptional = true)
    element("headline", childSerializers()[2].descriptor, isOptional = true)
    element("imageId", childSerializers()[3].descriptor, isOptional = true)
    element("subline", childSerializers()[4].descriptor, isOptional = true)
    element("imageContentType", childSerializers()[5].descriptor, isOptional = true)
    element("createdAt", childSerializers()[6].descriptor, isOptional = true)
    element("alt", childSerializers()[7].descriptor, isOptional = true)
  } }

  /**
   * Returns a fresh array on each call. All eight entries are nullable: Boolean at index 1 and
   * String everywhere else.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer().nullable,
    Boolean.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
  )

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): HeroTeaserSlide {
    // Opens the structure, which must be paired with the endStructure call after decoding.
    val dec = decoder.beginStructure(descriptor)
    // Bit mask of the elements that were present in the input
    var seen = 0
    // Every local starts as null, which is also what the constructor receives for an element the
    // input omits.
    var url: String? = null
    var newTab: Boolean? = null
    var headline: String? = null
    var imageId: String? = null
    var subline: String? = null
    var imageContentType: String? = null
    var createdAt: String? = null
    var alt: String? = null
    // Formats that report sequential decoding supply every element in descriptor order, so all
    // eight are read at once and the index loop is skipped.
    if (dec.decodeSequentially()) {
      url = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
      newTab = dec.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), null)
      headline = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
      imageId = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
      subline = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
      imageContentType = dec.decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
      createdAt = dec.decodeNullableSerializableElement(descriptor, 6, String.serializer(), null)
      alt = dec.decodeNullableSerializableElement(descriptor, 7, String.serializer(), null)
      // 255 is 0xFF: bits 0 to 7 are all set, so every element counts as present.
      seen = 255
    } else {
      var flag = true
      while (flag) {
        // decodeElementIndex yields the next element's index in the order the input holds it. A
        // repeated index decodes that element again, passing the current value as the previous
        // one, and sets the same bit again.
        when (val i = dec.decodeElementIndex(descriptor)) {
          0 -> {
            url = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), url)
            seen = seen or 1
          }
          1 -> {
            newTab = dec.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), newTab)
            seen = seen or 2
          }
          2 -> {
            headline = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), headline)
            seen = seen or 4
          }
          3 -> {
            imageId = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), imageId)
            seen = seen or 8
          }
          4 -> {
            subline = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer(), subline)
            seen = seen or 0x10
          }
          5 -> {
            imageContentType = dec.decodeNullableSerializableElement(descriptor, 5, String.serializer(), imageContentType)
            seen = seen or 0x20
          }
          6 -> {
            createdAt = dec.decodeNullableSerializableElement(descriptor, 6, String.serializer(), createdAt)
            seen = seen or 0x40
          }
          7 -> {
            alt = dec.decodeNullableSerializableElement(descriptor, 7, String.serializer(), alt)
            seen = seen or 0x80
          }
          // DECODE_DONE ends the loop; any index outside 0 to 7 raises UnknownFieldException.
          CompositeDecoder.DECODE_DONE -> flag = false
          else -> throw UnknownFieldException(i)
        }
      }
    }
    dec.endStructure(descriptor)
    // Each argument keeps its decoded value only if its mask bit is set, and is null otherwise.
    // For example, input holding just headline and alt gives seen = 4 or 128 = 132, so those two
    // carry values and the other six are null.
    return HeroTeaserSlide(
        url = if (seen and 1 != 0) url else null,
        newTab = if (seen and 2 != 0) newTab else null,
        headline = if (seen and 4 != 0) headline else null,
        imageId = if (seen and 8 != 0) imageId else null,
        subline = if (seen and 16 != 0) subline else null,
        imageContentType = if (seen and 32 != 0) imageContentType else null,
        createdAt = if (seen and 64 != 0) createdAt else null,
        alt = if (seen and 128 != 0) alt else null,
    )
  }

  override fun serialize(encoder: Encoder, value: HeroTeaserSlide) {
    val enc = encoder.beginStructure(descriptor)
    writeSelf(value, enc, descriptor)
    enc.endStructure(descriptor)
  }

    /**
     * Writes an element when it is non-null, or when shouldEncodeElementDefault asks for defaults
     * (with Json, that is the encodeDefaults setting), in which case an explicit null can be
     * written. Otherwise a null element is left out. The casts match the types listed in
     * childSerializers.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: HeroTeaserSlide, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.url != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String>, value.url)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.newTab != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<Boolean>, value.newTab)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.headline != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String>, value.headline)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.imageId != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String>, value.imageId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.subline != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<String>, value.subline)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.imageContentType != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<String>, value.imageContentType)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.createdAt != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<String>, value.createdAt)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.alt != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<String>, value.alt)
        }
    }
}
