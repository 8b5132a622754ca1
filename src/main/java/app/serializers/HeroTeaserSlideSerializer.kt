// The plugin's internal descriptor and exception classes are used directly here.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.HeroTeaserSlide
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Hand-written counterpart of a plugin serializer; element order, mask bits and constructor
 * argument order must stay in step with HeroTeaserSlide.
 */
object HeroTeaserSlideSerializer : GeneratedSerializer<HeroTeaserSlide> {
  /**
   * Eight elements, all flagged optional, so any of them may be absent from the input without
   * failing the decode.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.HeroTeaserSlide", this, 8).apply {
    addElement("url", true)
    addElement("newTab", true)
    addElement("headline", true)
    addElement("imageId", true)
    addElement("subline", true)
    addElement("imageContentType", true)
    addElement("createdAt", true)
    addElement("alt", true)
  }

  /**
   * One entry per element in descriptor order; every element is nullable, including newTab as a
   * nullable Boolean.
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

  override fun deserialize(decoder: Decoder): HeroTeaserSlide {
    val dec = decoder.beginStructure(descriptor)
    // Bit mask of the elements that were present in the input
    var seen = 0
    var url: String? = null
    var newTab: Boolean? = null
    var headline: String? = null
    var imageId: String? = null
    var subline: String? = null
    var imageContentType: String? = null
    var createdAt: String? = null
    var alt: String? = null
    // A sequential decoder delivers every element in index order, so no index loop is needed and
    // all eight are read.
    if (dec.decodeSequentially()) {
      url = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
      newTab = dec.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), null)
      headline = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
      imageId = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
      subline = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
      imageContentType = dec.decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
      createdAt = dec.decodeNullableSerializableElement(descriptor, 6, String.serializer(), null)
      alt = dec.decodeNullableSerializableElement(descriptor, 7, String.serializer(), null)
      // 255 is 0xFF, one bit for each of the eight elements, marking them all present.
      seen = 255
    } else {
      var flag = true
      while (flag) {
        when (val i = dec.decodeElementIndex(descriptor)) {
          0 -> {
            // The current value is passed as the previous one, so a repeated key is decoded with
            // the earlier value available to the decoder.
            url = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), url)
            // Bit n marks element n; here 1 means url was seen, and 0x80 later marks alt.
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
          CompositeDecoder.DECODE_DONE -> flag = false
          else -> throw UnknownFieldException(i)
        }
      }
    }
    dec.endStructure(descriptor)
    // The leading mask tells the constructor which fields were present; the trailing null fills
    // its last parameter.
    return HeroTeaserSlide(seen, url, newTab, headline, imageId, subline, imageContentType, createdAt, alt, null)
  }

  override fun serialize(encoder: Encoder, value: HeroTeaserSlide) {
    val enc = encoder.beginStructure(descriptor)
    // Writing is delegated to the model's own write method, which must use this descriptor.
    HeroTeaserSlide.`write$Self$app_6_58_0_wlRelease`(value, enc, descriptor)
    enc.endStructure(descriptor)
  }
}
