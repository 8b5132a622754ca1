/*
 * Converts ImageWidgetResponse objects to and from kotlinx.serialization formats using a
 * five-element descriptor. Its indices 0 to 4 are shared by childSerializers, deserialize and
 * writeSelf. All five elements are required: deserialize records each decoded one in a bit mask
 * and throws if any bit is missing, and writeSelf always writes all five in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.ImageWidgetResponse
import com.quaranix.messenger.android.io.model.receive.ImageWidgetSettingsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
@Suppress("DuplicatedCode", "UNUSED_PARAMETER", "ConvertToStringTemplate", "REDUNDANT_VISIBILITY_MODIFIER")
object ImageWidgetResponseSerializer : kotlinx.serialization.internal.GeneratedSerializer<ImageWidgetResponse> {
  /**
   * Built once in init from the element descriptors that childSerializers returns at the same
   * indices, so the two must keep the same order.
   */
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor
  init {
    descriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ImageWidgetResponse") {
      element("id", childSerializers()[0].descriptor, isOptional = false)
      element("key", childSerializers()[1].descriptor, isOptional = false)
      element("slot", childSerializers()[2].descriptor, isOptional = false)
      element("priority", childSerializers()[3].descriptor, isOptional = false)
      element("settings", childSerializers()[4].descriptor, isOptional = false)
    }
  }
  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ImageWidgetResponse {
    val dec = decoder.beginStructure(descriptor)
    var id: kotlin.String? = null
    var key: kotlin.String? = null
    var slot: kotlin.String? = null
    // Starts at 0 only because an Int local needs a value. The mask check below rejects input in
    // which priority never arrives, so a missing priority is never returned as 0.
    var priority = 0
    var settings: ImageWidgetSettingsResponse? = null
    var bitMask0 = 0
    // Sequential formats deliver the five elements in index order, so they are read directly.
    // Otherwise the loop below asks the decoder for each next index until it returns -1.
    if (dec.decodeSequentially()) {
      id = dec.decodeStringElement(descriptor, 0)
      bitMask0 = 0b1
      key = dec.decodeStringElement(descriptor, 1)
      bitMask0 = bitMask0 or 0b10
      slot = dec.decodeStringElement(descriptor, 2)
      bitMask0 = bitMask0 or 0b100
      priority = dec.decodeIntElement(descriptor, 3)
      bitMask0 = bitMask0 or 0b1000
      settings = dec.decodeSerializableElement(descriptor, 4, ImageWidgetSettingsResponseSerializer, settings)
      bitMask0 = bitMask0 or 0b10000
    }
    else {
      var done = false
      while (!done) {
        // Any index other than 0 to 4 or -1 throws UnknownFieldException.
        val i = dec.decodeElementIndex(descriptor)
        when(i) {
          0 -> {
            id = dec.decodeStringElement(descriptor, 0)
            bitMask0 = bitMask0 or 0b1
          }
          1 -> {
            key = dec.decodeStringElement(descriptor, 1)
            bitMask0 = bitMask0 or 0b10
          }
          2 -> {
            slot = dec.decodeStringElement(descriptor, 2)
            bitMask0 = bitMask0 or 0b100
          }
          3 -> {
            priority = dec.decodeIntElement(descriptor, 3)
            bitMask0 = bitMask0 or 0b1000
          }
          4 -> {
            settings = dec.decodeSerializableElement(descriptor, 4, ImageWidgetSettingsResponseSerializer, settings)
            bitMask0 = bitMask0 or 0b10000
          }
          -1 -> {
            done = true
          }
          else -> throw UnknownFieldException(i)
        }
      }
    }
    dec.endStructure(descriptor)
    // 31 is 0b11111, one bit per element. Input without slot yields 1+2+8+16 = 27, so bit 4 is
    // clear and the call throws a MissingFieldException for slot.
    throwMissingFieldException(bitMask0, 31, descriptor)
    return ImageWidgetResponse(
        id = id as String,
        key = key as String,
        slot = slot as String,
        priority = priority,
        settings = settings as ImageWidgetSettingsResponse,
    )
  }
  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ImageWidgetResponse): kotlin.Unit {
    val dec = encoder.beginStructure(descriptor)
    writeSelf(value, dec, descriptor)
    dec.endStructure(descriptor)
  }
  /**
   * The order must match the element indices, because the descriptor and the cast at index 4 in
   * writeSelf both read from this array.
   */
  override fun childSerializers(): kotlin.Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), Int.serializer(), ImageWidgetSettingsResponseSerializer)

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: ImageWidgetResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.key)
        output.encodeStringElement(serialDesc, 2, value.slot)
        output.encodeIntElement(serialDesc, 3, value.priority)
        // Only settings goes through the array from childSerializers; the four primitive elements
        // use dedicated encode calls.
        output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<ImageWidgetSettingsResponse>, value.settings)
    }
}
