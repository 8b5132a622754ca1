/*
 * Converts TypeWrapper<T> to and from kotlinx.serialization formats as a structure with two
 * required elements: a list of Hit<T> named hits and an Int named total. The serializer for T
 * given at construction handles each hit. Decoding records which elements appeared in a bit mask
 * and passes it to the TypeWrapper constructor together with the values. Encoding always writes
 * both elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public class TypeWrapperSerializer<T : FormFieldBase>(
  private val typeSerial0: KSerializer<T>,
) : GeneratedSerializer<TypeWrapper<T>> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.haiilo.mobile.shared.data.model.response.TypeWrapper", this, 2).apply {
    // False marks the element as not optional, so both hits and total are required.
    addElement("hits", false)
    addElement("total", false)
  }

  /**
   * The order must match the element indices 0 and 1 in the descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(ListSerializer(Hit.serializer(typeSerial0)), Int.serializer())

  override fun deserialize(decoder: Decoder): TypeWrapper<T> {
    val descriptor = this.descriptor
    val composite = decoder.beginStructure(descriptor)
    var hits: List<Hit<T>>? = null
    // Stays 0 when the input has no total; bit 1 of seen then shows that it was absent.
    var total = 0
    // Bit mask of the elements that were present in the input
    var seen = 0
    // In sequential mode the format supplies elements in declaration order, so both are read
    // directly and the mask is 3, with bits 0 and 1 set.
    if (composite.decodeSequentially()) {
      hits = composite.decodeSerializableElement(descriptor, 0,
          ListSerializer(Hit.serializer(typeSerial0)), null)
      total = composite.decodeIntElement(descriptor, 1)
      seen = 3
    } else {
      var reading = true
      while (reading) {
        when (val index = composite.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> reading = false
          0 -> {
            hits = composite.decodeSerializableElement(descriptor, 0,
                ListSerializer(Hit.serializer(typeSerial0)), hits)
            seen = seen or 1
          }
          1 -> {
            total = composite.decodeIntElement(descriptor, 1)
            seen = seen or 2
          }
          else -> throw SerializationException("An unknown field for index $index")
        }
      }
    }
    composite.endStructure(descriptor)
    return TypeWrapper(seen, hits, total)
  }

  override fun serialize(encoder: Encoder, value: TypeWrapper<T>) {
    val descriptor = this.descriptor
    val composite = encoder.beginStructure(descriptor)
    composite.encodeSerializableElement(descriptor, 0, ListSerializer(Hit.serializer(typeSerial0)),
        value.hits)
    composite.encodeIntElement(descriptor, 1, value.total)
    composite.endStructure(descriptor)
  }

  /**
   * Exposes the serializer for T that was given at construction.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(typeSerial0)
}
