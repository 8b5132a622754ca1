package app.serializers

import com.quaranix.messenger.android.io.model.receive.ImageWidgetResponse
import com.quaranix.messenger.android.io.model.receive.ImageWidgetSettingsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class)
@Suppress("DuplicatedCode", "UNUSED_PARAMETER", "ConvertToStringTemplate", "REDUNDANT_VISIBILITY_MODIFIER")
object ImageWidgetResponseSerializer : kotlinx.serialization.internal.GeneratedSerializer<ImageWidgetResponse> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor
  init {
    // All five elements are marked required, with index order id, key, slot, priority, settings. A
    // full read gives the mask 0b11111 = 31.
    kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ImageWidgetResponse", ImageWidgetResponseSerializer, 5).let {
      it.addElement("id", false)
      it.addElement("key", false)
      it.addElement("slot", false)
      it.addElement("priority", false)
      it.addElement("settings", false)
      descriptor = it
    }
  }
  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ImageWidgetResponse {
    val dec = decoder.beginStructure(descriptor)
    var id: kotlin.String? = null
    var key: kotlin.String? = null
    var slot: kotlin.String? = null
    // priority is an Int, so it starts at 0 instead of null. Bit 0b1000 is the only thing that
    // tells a decoded 0 apart from a value that was never read.
    var priority = 0
    var settings: ImageWidgetSettingsResponse? = null
    var bitMask0 = 0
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
        // The loop accepts elements in any order. If the same key appears twice, the later value
        // overwrites the earlier one and the mask bit stays set.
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
          else -> throw kotlinx.serialization.UnknownFieldException(i)
        }
      }
    }
    dec.endStructure(descriptor)
    // bitMask0 lets the constructor check that every required element was read. For example, a
    // missing settings leaves 0b1111 = 15 instead of 31.
    return ImageWidgetResponse(bitMask0, id, key, slot, priority, settings, null)
  }
  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ImageWidgetResponse): kotlin.Unit {
    val dec = encoder.beginStructure(descriptor)
    ImageWidgetResponse.`write$Self`(value, dec, descriptor)
    dec.endStructure(descriptor)
  }
  /**
   * This array follows element index order and must stay aligned with the descriptor.
   */
  override fun childSerializers(): kotlin.Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), Int.serializer(), ImageWidgetSettingsResponseSerializer)
}
