package app.serializers

import com.quaranix.messenger.android.io.model.receive.TimelineDataResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object TimelineDataResponseSerializer: GeneratedSerializer<TimelineDataResponse> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TimelineDataResponse", this, 2).apply {
        // Both elements are optional, so an empty object decodes with mask 0 and both fields null.
        addElement("message", true)
        addElement("edited", true)
      }

  /**
   * Both serializers are nullable, so an explicit JSON null is accepted for each field.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, BooleanSerializer.nullable)

  override fun deserialize(decoder: Decoder): TimelineDataResponse = decoder.decodeStructure(descriptor) {
    var message: String? = null
    var edited: Boolean? = null
    var mask: Int = 0
    if (decodeSequentially()) {
      // Passing null as the old value is correct here, since each element is read exactly once.
      message = decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
      edited = decodeNullableSerializableElement(descriptor, 1, BooleanSerializer, null)
      // every field counts as present
      mask = 3
    } else {
      while (true) {
        val index = decodeElementIndex(descriptor)
        when (index) {
          0 -> {
            // Passing message as the old value lets a repeated key build on the earlier result.
            message = decodeNullableSerializableElement(descriptor, 0, StringSerializer, message)
            mask = mask or 0x1
          }
          1 -> {
            edited = decodeNullableSerializableElement(descriptor, 1, BooleanSerializer, edited)
            mask = mask or 0x2
          }
          -1 -> break
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // Bit 0 marks message and bit 1 marks edited; a clear bit tells the constructor the key was
    // missing, not null.
    TimelineDataResponse(mask, message, edited, null)
  }

  override fun serialize(encoder: Encoder, value: TimelineDataResponse): Unit = encoder.encodeStructure(descriptor) {
    TimelineDataResponse.`write$Self`(value, this, descriptor)
  }
}
