// The plugin's internal descriptor and exception classes are used directly here.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.SortEntity
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Element order, mask bits and constructor argument order must match SortEntity.
 */
object SortEntitySerializer : GeneratedSerializer<SortEntity> {
  /**
   * Six elements, none flagged optional, so all are expected in the input.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SortEntity", this, 6).apply {
    addElement("direction", false)
    addElement("property", false)
    addElement("ignoreCase", false)
    addElement("nullHandling", false)
    addElement("ascending", false)
    addElement("descending", false)
  }

  /**
   * No element is nullable: three Strings and three Booleans in descriptor order.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    String.serializer(),
    Boolean.serializer(),
    String.serializer(),
    Boolean.serializer(),
    Boolean.serializer(),
  )

  override fun deserialize(decoder: Decoder): SortEntity {
    val dec = decoder.beginStructure(descriptor)
    // Bit mask of the elements that were present in the input
    var seen = 0
    var direction: String? = null
    var property: String? = null
    // Booleans start as false and Strings as null; a missing element keeps that value and leaves
    // its mask bit clear.
    var ignoreCase: Boolean = false
    var nullHandling: String? = null
    var ascending: Boolean = false
    var descending: Boolean = false
    if (dec.decodeSequentially()) {
      direction = dec.decodeStringElement(descriptor, 0)
      property = dec.decodeStringElement(descriptor, 1)
      ignoreCase = dec.decodeBooleanElement(descriptor, 2)
      nullHandling = dec.decodeStringElement(descriptor, 3)
      ascending = dec.decodeBooleanElement(descriptor, 4)
      descending = dec.decodeBooleanElement(descriptor, 5)
      // 63 is 0x3F, one bit for each of the six elements.
      seen = 63
    } else {
      var flag = true
      while (flag) {
        when (val i = dec.decodeElementIndex(descriptor)) {
          0 -> {
            // A repeated key simply overwrites the earlier value, since primitive reads take no
            // previous value.
            direction = dec.decodeStringElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            property = dec.decodeStringElement(descriptor, 1)
            seen = seen or 2
          }
          2 -> {
            ignoreCase = dec.decodeBooleanElement(descriptor, 2)
            seen = seen or 4
          }
          3 -> {
            nullHandling = dec.decodeStringElement(descriptor, 3)
            seen = seen or 8
          }
          4 -> {
            ascending = dec.decodeBooleanElement(descriptor, 4)
            seen = seen or 0x10
          }
          5 -> {
            descending = dec.decodeBooleanElement(descriptor, 5)
            seen = seen or 0x20
          }
          CompositeDecoder.DECODE_DONE -> flag = false
          else -> throw UnknownFieldException(i)
        }
      }
    }
    dec.endStructure(descriptor)
    // The mask comes first so the constructor can check which non-optional fields arrived.
    return SortEntity(seen, direction, property, ignoreCase, nullHandling, ascending, descending, null)
  }

  override fun serialize(encoder: Encoder, value: SortEntity) {
    val enc = encoder.beginStructure(descriptor)
    SortEntity.`write$Self$app_6_58_0_wlRelease`(value, enc, descriptor)
    enc.endStructure(descriptor)
  }
}
