/*
 * Serializer for ImageWidgetSettings that stores it under the serial name of a nested persistence
 * class, with eight optional elements at indices 0 to 7. The descriptor fixes the index order, and
 * childSerializers, deserialize and serialize all depend on that same order, so a change to one
 * must be made in all four. Reading fills local variables, then builds the object once at the end.
 * Writing leaves out any element that still has its default value. The file-level suppressions and
 * opt-ins let the object implement the internal GeneratedSerializer interface.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/** Serializer for [ImageWidgetSettings] */
@OptIn(InternalSerializationApi::class)
object ImageWidgetSettingsSerializer : GeneratedSerializer<ImageWidgetSettings> {
  /**
   * The order of the elements sets their indices. Because every element is marked optional,
   * decoders accept input that lacks any of them.
   */
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor(
          "com.quaranix.messenger.android.io.persistence.data.WidgetSettings.ImageWidgetSettings") {
            element("hideMobile", Boolean.serializer().descriptor, isOptional = true)
            element("key", String.serializer().descriptor, isOptional = true)
            element("imageId", String.serializer().nullable.descriptor, isOptional = true)
            element("imageSenderId", String.serializer().nullable.descriptor, isOptional = true)
            element("url", String.serializer().nullable.descriptor, isOptional = true)
            element("width", Float.serializer().nullable.descriptor, isOptional = true)
            element("height", Float.serializer().nullable.descriptor, isOptional = true)
            element("linkTarget", Boolean.serializer().nullable.descriptor, isOptional = true)
          }

  /**
   * Must list the serializers in the same order and with the same nullability as the descriptor.
   * Key is a non-null String here, although deserialize keeps it in a nullable local.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
          Boolean.serializer(),
          String.serializer(),
          String.serializer().nullable,
          String.serializer().nullable,
          String.serializer().nullable,
          Float.serializer().nullable,
          Float.serializer().nullable,
          Boolean.serializer().nullable)

  override fun deserialize(decoder: Decoder): ImageWidgetSettings {
    val desc = descriptor
    // Initialize decoder
    val compositeDecoder = decoder.beginStructure(desc)

    // Current property index
    var idx: Int

    // All 8 properties are optional; the ones not read keep these starting values
    var priHideMobile = false
    // Stays null until element 1 is read, and becomes "" when the object is built. This matches
    // serialize, which skips a key equal to "".
    var priKey: String? = null
    var priImageId: String? = null
    var priImageSenderId: String? = null
    var priUrl: String? = null
    var priWidth: Float? = null
    var priHeight: Float? = null
    var priLinkTarget: Boolean? = null

    // When this is true, the format promises every element in index order, so no index loop runs.
    // Each nullable read passes null as the previous value.
    if (compositeDecoder.decodeSequentially()) {
      // The format delivers every property in order
      priHideMobile = compositeDecoder.decodeBooleanElement(desc, 0)
      priKey = compositeDecoder.decodeStringElement(desc, 1)
      priImageId = compositeDecoder.decodeNullableSerializableElement(desc, 2,
          String.serializer(), null)
      priImageSenderId = compositeDecoder.decodeNullableSerializableElement(desc, 3,
          String.serializer(), null)
      priUrl = compositeDecoder.decodeNullableSerializableElement(desc, 4,
          String.serializer(), null)
      priWidth = compositeDecoder.decodeNullableSerializableElement(desc, 5,
          Float.serializer(), null)
      priHeight = compositeDecoder.decodeNullableSerializableElement(desc, 6,
          Float.serializer(), null)
      priLinkTarget = compositeDecoder.decodeNullableSerializableElement(desc, 7,
          Boolean.serializer(), null)
    } else {
      // Continue to read elements until
      // there are no more elements to be read
      loop@ while (true) {
        // Returns the index of the next element that is present, in whatever order the input has
        // it. Example: input holding only url and width yields 4, then 5, then DECODE_DONE, so key
        // stays null and ends up as "".
        idx = compositeDecoder.decodeElementIndex(desc)
        // Any index other than DECODE_DONE or 0 to 7 raises UnknownFieldException.
        when (idx) {
          // There are no more elements to be read
          CompositeDecoder.DECODE_DONE -> break@loop

          // Each case writes into the same local, so if an index appears more than once, the last
          // value read wins.
          0 -> {
            priHideMobile = compositeDecoder.decodeBooleanElement(desc, idx)
          }
          1 -> {
            priKey = compositeDecoder.decodeStringElement(desc, idx)
          }
          2 -> {
            // Read a Nullable value
            priImageId = compositeDecoder.decodeNullableSerializableElement(desc, idx,
                String.serializer(), priImageId)
          }
          3 -> {
            priImageSenderId = compositeDecoder.decodeNullableSerializableElement(desc,
                    idx, String.serializer(), priImageSenderId)
          }
          4 -> {
            priUrl = compositeDecoder.decodeNullableSerializableElement(desc, idx,
                String.serializer(), priUrl)
          }
          5 -> {
            priWidth = compositeDecoder.decodeNullableSerializableElement(desc, idx,
                Float.serializer(), priWidth)
          }
          6 -> {
            priHeight = compositeDecoder.decodeNullableSerializableElement(desc, idx,
                Float.serializer(), priHeight)
          }
          7 -> {
            priLinkTarget = compositeDecoder.decodeNullableSerializableElement(desc, idx,
                Boolean.serializer(), priLinkTarget)
          }
          else -> throw UnknownFieldException(idx)
        }
      }
    }

    // Call endStructure to notify the serialization engine
    // about the end of serialization
    compositeDecoder.endStructure(desc)

    // Return decoded class; a missing key falls back to its empty default
    return ImageWidgetSettings(hideMobile = priHideMobile, key = priKey ?: "",
        imageId = priImageId, imageSenderId = priImageSenderId, url = priUrl, width
        = priWidth, height = priHeight, linkTarget = priLinkTarget)
  }

  /**
   * Example: hideMobile false, key "", and every nullable property null writes only the begin and
   * end of the structure, unless the format encodes defaults. With key "a" and width 2.5, only
   * indices 1 and 5 are written, and deserialize restores the rest to the same defaults.
   */
  override fun serialize(encoder: Encoder, value: ImageWidgetSettings) {
    // start writing the structure
    val struct = encoder.beginStructure(descriptor)
    // write each property only when it differs from its default
    // or the format asks for defaults
    if (struct.shouldEncodeElementDefault(descriptor, 0) || value.hideMobile) {
      struct.encodeBooleanElement(descriptor, 0, value.hideMobile)
    }
    // The default "" here matches the fallback in deserialize, so an empty key survives a round
    // trip.
    if (struct.shouldEncodeElementDefault(descriptor, 1) || value.key != "") {
      struct.encodeStringElement(descriptor, 1, value.key)
    }
    // A null value is left out rather than written as null. On reading, an absent element comes
    // back as null, so the two mean the same thing.
    if (struct.shouldEncodeElementDefault(descriptor, 2) || value.imageId != null) {
      struct.encodeNullableSerializableElement(descriptor, 2,
          String.serializer(), value.imageId)
    }
    if (struct.shouldEncodeElementDefault(descriptor, 3) || value.imageSenderId != null) {
      struct.encodeNullableSerializableElement(descriptor, 3,
          String.serializer(), value.imageSenderId)
    }
    if (struct.shouldEncodeElementDefault(descriptor, 4) || value.url != null) {
      struct.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.url)
    }
    if (struct.shouldEncodeElementDefault(descriptor, 5) || value.width != null) {
      struct.encodeNullableSerializableElement(descriptor, 5, Float.serializer(), value.width)
    }
    if (struct.shouldEncodeElementDefault(descriptor, 6) || value.height != null) {
      struct.encodeNullableSerializableElement(descriptor, 6, Float.serializer(),
          value.height)
    }
    // Only null counts as the default, so a linkTarget of false is still written.
    if (struct.shouldEncodeElementDefault(descriptor, 7) || value.linkTarget != null) {
      struct.encodeNullableSerializableElement(descriptor, 7,
          Boolean.serializer(), value.linkTarget)
    }
    // notify the serialization engine about
    // the end of serialization
    struct.endStructure(descriptor)
  }
}
