// The plugin's internal descriptor and exception classes are used directly here.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.SortEntity
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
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
 * Converts SortEntity to and from a structure of six required elements, three strings and three
 * booleans, indexed in descriptor order. Decoding uses decodeStringElement and
 * decodeBooleanElement directly rather than nested serializers. It marks each element it sees in a
 * bit mask and rejects input that lacks any of them. Encoding writes all six primitives
 * unconditionally in the same index order.
 */
object SortEntitySerializer : GeneratedSerializer<SortEntity> {
  /**
   * Every element is required, and deserialize enforces this by demanding the full mask of 63.
   */
  override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SortEntity") {
    element("direction", childSerializers()[0].descriptor, isOptional = false)
    element("property", childSerializers()[1].descriptor, isOptional = false)
    element("ignoreCase", childSerializers()[2].descriptor, isOptional = false)
    element("nullHandling", childSerializers()[3].descriptor, isOptional = false)
    element("ascending", childSerializers()[4].descriptor, isOptional = false)
    element("descending", childSerializers()[5].descriptor, isOptional = false)
  } }

  /**
   * The index order must match the descriptor: String at 0, 1 and 3, Boolean at 2, 4 and 5.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    String.serializer(),
    Boolean.serializer(),
    String.serializer(),
    Boolean.serializer(),
    Boolean.serializer(),
  )

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): SortEntity {
    val dec = decoder.beginStructure(descriptor)
    // Bit mask of the elements that were present in the input
    var seen = 0
    // Strings start as null and booleans as false only so the locals are initialized.
    // throwMissingFieldException below stops either value reaching SortEntity when its element was
    // absent.
    var direction: String? = null
    var property: String? = null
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
      // 63 is 0x3F, which sets the six low bits, one per element.
      seen = 63
    } else {
      var flag = true
      while (flag) {
        // Elements may arrive in any order; bits 0x10 and 0x20 belong to indices 4 and 5. Any
        // index beyond 5 throws UnknownFieldException.
        when (val i = dec.decodeElementIndex(descriptor)) {
          0 -> {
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
    // Fails when any of the six bits is clear. For example, input lacking nullHandling leaves seen
    // = 63 - 8 = 55, so index 3 is reported missing.
    throwMissingFieldException(seen, 63, descriptor)
    // The as String casts hold because the check above proved that all three string elements were
    // decoded.
    return SortEntity(
        direction = direction as String,
        property = property as String,
        ignoreCase = ignoreCase,
        nullHandling = nullHandling as String,
        ascending = ascending,
        descending = descending,
    )
  }

  override fun serialize(encoder: Encoder, value: SortEntity) {
    val enc = encoder.beginStructure(descriptor)
    writeSelf(value, enc, descriptor)
    enc.endStructure(descriptor)
  }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: SortEntity, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.direction)
        output.encodeStringElement(serialDesc, 1, value.property)
        output.encodeBooleanElement(serialDesc, 2, value.ignoreCase)
        output.encodeStringElement(serialDesc, 3, value.nullHandling)
        output.encodeBooleanElement(serialDesc, 4, value.ascending)
        output.encodeBooleanElement(serialDesc, 5, value.descending)
    }
}
