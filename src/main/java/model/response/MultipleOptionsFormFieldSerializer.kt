/*
 * Converts MultipleOptionsFormField to and from a structure with one required element,
 * listOptions, holding a list of OptionsSupplier. The element serializer is built lazily in
 * childLazies, and childSerializers, deserialize and serialize all read it from index 0 of that
 * array. deserialize reads the element, records its presence in seenMask and rejects input that
 * lacks it. serialize writes the value taken from the options extension property.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MultipleOptionsFormFieldSerializer :
    GeneratedSerializer<MultipleOptionsFormField> {
    /**
     * The list serializer is created on first use rather than when the object is initialised, and
     * later calls reuse that one instance.
     */
    private val childLazies: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { kotlinx.serialization.serializer<List<OptionsSupplier>>() },
    )

  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.haiilo.mobile.shared.data.model.response.DynamicFormFieldValue.MultipleOptionsFormField",
      this, 1
  ).apply {
    addElement("listOptions", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      (childLazies[0].value as KSerializer<List<OptionsSupplier>>)
    )
  }

  override fun deserialize(decoder: Decoder): MultipleOptionsFormField {
    val decoder = decoder.beginStructure(descriptor)
    val v = childLazies;
    // 1 once the single element has been read
    var seenMask = 1
    var options: List<Any>? = null
    // In sequential mode the format delivers elements in descriptor order, so element 0 is read
    // directly and seenMask keeps its initial value of 1.
    if (decoder.decodeSequentially()) {
      options = decoder.decodeSerializableElement(descriptor, 0, (v[0].value as KSerializer<List<OptionsSupplier>>), null)
    } else {
      // Indexed mode starts with nothing seen. If DECODE_DONE arrives before element 0, seenMask
      // stays 0 and the check after endStructure fails.
      seenMask = 0
      loop@ while (true) {
        when (val it = decoder.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break@loop
          0 -> {
            // If the element appears more than once, the options already read are handed to the
            // decoder as the previous value.
            options = decoder.decodeSerializableElement(descriptor, 0, (v[0].value as KSerializer<List<OptionsSupplier>>), options)
            seenMask = 1
          }
          else -> throw UnknownFieldException(it)
        }
      }
    }
    decoder.endStructure(descriptor)
    // seenMask is compared with the required mask 1, so a clear bit 0 means listOptions was
    // absent.
    throwMissingFieldException(seenMask, 1, descriptor)
    return MultipleOptionsFormField(
        listOptions = options as List<OptionsSupplier>,
    )
  }

  override fun serialize(encoder: Encoder, obj: MultipleOptionsFormField) {
    val encoder = encoder.beginStructure(descriptor)
    val v = childLazies;
    encoder.encodeSerializableElement(descriptor, 0, (v[0].value as KSerializer<List<OptionsSupplier>>), obj.options)
    encoder.endStructure(descriptor)
  }

}

/** The serializer reads the options under this name. */
internal val MultipleOptionsFormField.options: List<Option> get() = listOptions
