/*
 * Converts GlobalSearchDataResponseBase.UserItem to and from kotlinx.serialization formats as a
 * structure of six optional elements: id, displayName, imageUrls, initials, color and properties.
 * Decoding collects whatever elements appear, records each one's presence as a bit in a mask, and
 * passes the mask and values to the UserItem constructor. Encoding writes an element only when the
 * format asks for defaults or the value differs from a fixed comparison value, which is the empty
 * string for the text fields and null for the two objects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import com.quaranix.messenger.android.io.model.receive.ImageUrls
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object UserItemSerializer : GeneratedSerializer<GlobalSearchDataResponseBase.UserItem> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.haiilo.mobile.shared.data.model.response.GlobalSearchDataResponseBase.UserItem", this,
      6).apply {
    addElement("id", true)
    addElement("displayName", true)
    addElement("imageUrls", true)
    addElement("initials", true)
    addElement("color", true)
    // True marks every element as optional, so any subset may be missing from the input.
    addElement("properties", true)
  }

  /**
   * The order matches the element indices; only id uses a non-null serializer.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val serializer = String.serializer()
    return arrayOf(serializer, serializer.nullable, ImageUrls.serializer().nullable,
        serializer.nullable, serializer.nullable, UserProperties.serializer().nullable)
  }

  override fun deserialize(decoder: Decoder): GlobalSearchDataResponseBase.UserItem {
    val descriptor = this.descriptor
    val composite = decoder.beginStructure(descriptor)
    var id: String? = null
    var displayName: String? = null
    var imageUrls: ImageUrls? = null
    var initials: String? = null
    var color: String? = null
    var properties: UserProperties? = null
    // Bit mask of the elements that were present in the input
    var seen = 0
    if (composite.decodeSequentially()) {
      // Sequential mode reads all six elements in order, so the mask becomes 63, with every bit
      // from 0 to 5 set.
      id = composite.decodeStringElement(descriptor, 0)
      val serializer = String.serializer()
      displayName = composite.decodeNullableSerializableElement(descriptor, 1, serializer, null)
      imageUrls = composite.decodeNullableSerializableElement(descriptor, 2, ImageUrls.serializer(),
          null)
      initials = composite.decodeNullableSerializableElement(descriptor, 3, serializer, null)
      color = composite.decodeNullableSerializableElement(descriptor, 4, serializer, null)
      properties = composite.decodeNullableSerializableElement(descriptor, 5,
          UserProperties.serializer(), null)
      seen = 63
    } else {
      var reading = true
      while (reading) {
        // Each element sets the bit at its index: 1, 2, 4, 8, 0x10 and 0x20. For example, input
        // with only id and color ends with seen = 1 or 0x10 = 17.
        when (val index = composite.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> reading = false
          0 -> {
            // Id is read as a non-null string, unlike the other five elements.
            id = composite.decodeStringElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            displayName = composite.decodeNullableSerializableElement(descriptor, 1,
                String.serializer(), displayName)
            seen = seen or 2
          }
          2 -> {
            imageUrls = composite.decodeNullableSerializableElement(descriptor, 2,
                ImageUrls.serializer(), imageUrls)
            seen = seen or 4
          }
          3 -> {
            initials = composite.decodeNullableSerializableElement(descriptor, 3,
                String.serializer(), initials)
            seen = seen or 8
          }
          4 -> {
            color = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(),
                color)
            seen = seen or 0x10
          }
          5 -> {
            properties = composite.decodeNullableSerializableElement(descriptor, 5,
                UserProperties.serializer(), properties)
            seen = seen or 0x20
          }
          else -> throw SerializationException("An unknown field for index $index")
        }
      }
    }
    composite.endStructure(descriptor)
    // Values of absent elements are still null here, and seen is the only record of which elements
    // were present.
    return GlobalSearchDataResponseBase.UserItem(seen, id, displayName, imageUrls, initials, color,
        properties)
  }

  override fun serialize(encoder: Encoder, value: GlobalSearchDataResponseBase.UserItem) {
    val descriptor = this.descriptor
    val composite = encoder.beginStructure(descriptor)
    // shouldEncodeElementDefault lets the format force every element out, for example when
    // defaults are encoded; otherwise an empty id is left out.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
      composite.encodeStringElement(descriptor, 0, value.id)
    }
    // A null displayName differs from "", so it is written as an explicit null; only an empty
    // string is skipped. Initials and color follow the same rule.
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.displayName != "") {
      composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(),
          value.displayName)
    }
    // The object elements are skipped only when null.
    if (composite.shouldEncodeElementDefault(descriptor, 2) || value.imageUrls != null) {
      composite.encodeNullableSerializableElement(descriptor, 2, ImageUrls.serializer(),
          value.imageUrls)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 3) || value.initials != "") {
      composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(),
          value.initials)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 4) || value.color != "") {
      composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.color)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 5) || value.properties != null) {
      composite.encodeNullableSerializableElement(descriptor, 5, UserProperties.serializer(),
          value.properties)
    }
    composite.endStructure(descriptor)
  }
}
