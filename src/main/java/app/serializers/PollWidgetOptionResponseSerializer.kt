// The plugin-internal serializers and descriptor classes are used directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.PollWidgetOptionResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

/**
 * Element order is fixed: index 0 is the Int id and index 1 the String answer, and descriptor,
 * childSerializers, deserialize and writeSelf must all use the same indices.
 */
@InternalSerializationApi
@OptIn(InternalSerializationApi::class)
object PollWidgetOptionResponseSerializer : GeneratedSerializer<PollWidgetOptionResponse> {
  /**
   * Built lazily on first access; each element's descriptor is taken from childSerializers, so
   * reordering that array changes what each name maps to.
   */
  public override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.PollWidgetOptionResponse") {
        element("id", childSerializers()[0].descriptor, isOptional = false)
        element("answer", childSerializers()[1].descriptor, isOptional = false)
      } }

  public override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
        Int.serializer(),
        String.serializer()
    )
  }

  public override fun deserialize(decoder: Decoder): PollWidgetOptionResponse {
    val compositeDecoder = decoder.beginStructure(descriptor)

    // Null means not yet read; "id" is required in the descriptor, so the input must supply it.
    var id: Int? = null
    // A missing "answer" leaves null and a missing-field error is thrown below.
    var answer: String? = null
    // True only when the format promises every element in declared order, so both are read by
    // index without asking the decoder which key comes next.
    if (compositeDecoder.decodeSequentially()) {
      id = compositeDecoder.decodeIntElement(descriptor, 0)
      answer = compositeDecoder.decodeStringElement(descriptor, 1)
    } else {
      // Asks for the next element index until DECODE_DONE; a repeated key overwrites the earlier
      // value and any index other than 0 or 1 throws.
      loop@ while (true) {
        when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
          0 -> id = compositeDecoder.decodeIntElement(descriptor, 0)
          1 -> answer = compositeDecoder.decodeStringElement(descriptor, 1)
          CompositeDecoder.DECODE_DONE -> break@loop
          else -> throw UnknownFieldException(index)
        }
      }
    }
    compositeDecoder.endStructure(descriptor)
    // Checked after endStructure, so the whole object is consumed first; for example input with
    // only an answer throws here naming id.
    if (id == null) throw MissingFieldException("id", descriptor.serialName)
    if (answer == null) throw MissingFieldException("answer", descriptor.serialName)
    return PollWidgetOptionResponse(
        id = id,
        answer = answer!!
        )
  }

  /**
   * beginStructure and endStructure must bracket writeSelf so the format opens and closes the
   * object around its elements.
   */
  public override fun serialize(encoder: Encoder, value: PollWidgetOptionResponse) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    writeSelf(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }

    /**
     * Both elements are written unconditionally because neither is optional, matching what
     * deserialize requires.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: PollWidgetOptionResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeIntElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.answer)
    }
}
