@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.HeadlineWidgetResponse
import com.quaranix.messenger.android.io.model.receive.HeadlineWidgetSettingsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object HeadlineWidgetResponseSerializer : GeneratedSerializer<HeadlineWidgetResponse> {

  /**
   * All five fields are required, shown by the false flags. Index order must match the mask bits:
   * settings is index 4 and bit 0x10.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.HeadlineWidgetResponse", this, 5).apply {
    addElement("id", false)
    addElement("key", false)
    addElement("slot", false)
    addElement("priority", false)
    addElement("settings", false)
  }

  /**
   * This array must follow the descriptor's element order.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer,
            StringSerializer,
            StringSerializer,
            IntSerializer,
            HeadlineWidgetSettingsResponseSerializer)
    }

  @Suppress("NAME_SHADOWING")
  override fun deserialize(decoder: Decoder): HeadlineWidgetResponse {
    val serialDesc = descriptor
    var bitField0 = 0
    var id: String? = null
    var key: String? = null
    var slot: String? = null
    // Zero is only a placeholder. When bit 0x8 is clear, the mask, not this value, shows that
    // priority was absent.
    var priority: Int = 0
    var settings: HeadlineWidgetSettingsResponse? = null
    decoder.beginStructure(serialDesc).let { dec ->
      if (dec.decodeSequentially()) {
        id = dec.decodeStringElement(serialDesc, 0)
        bitField0 = 0x1
        key = dec.decodeStringElement(serialDesc, 1)
        bitField0 = bitField0 or 0x2
        slot = dec.decodeStringElement(serialDesc, 2)
        bitField0 = bitField0 or 0x4
        priority = dec.decodeIntElement(serialDesc, 3)
        bitField0 = bitField0 or 0x8
        settings = (dec.decodeSerializableElement(serialDesc, 4, HeadlineWidgetSettingsResponseSerializer, null))
        bitField0 = bitField0 or 0x10
      } else {
        var input: Boolean = true
        while (input) {
          val index: Int = dec.decodeElementIndex(serialDesc)
          when (index) {
            -1 -> input = false
            0 -> {
              id = dec.decodeStringElement(serialDesc, 0)
              bitField0 = bitField0 or 0x1
            }
            1 -> {
              key = dec.decodeStringElement(serialDesc, 1)
              bitField0 = bitField0 or 0x2
            }
            2 -> {
              slot = dec.decodeStringElement(serialDesc, 2)
              bitField0 = bitField0 or 0x4
            }
            3 -> {
              priority = dec.decodeIntElement(serialDesc, 3)
              bitField0 = bitField0 or 0x8
            }
            4 -> {
              // The settings read so far goes in as the old value, so a repeated key can merge
              // with or replace it.
              settings = (dec.decodeSerializableElement(serialDesc, 4, HeadlineWidgetSettingsResponseSerializer, settings))
              bitField0 = bitField0 or 0x10
            }
            else -> throw UnknownFieldException(index)
          }
        }
      }
      // The structure must be ended before building the model so the decoder can check or consume
      // the closing token.
      dec.endStructure(serialDesc)
    }
    // The seen-fields mask lets the model report missing required fields.
    return HeadlineWidgetResponse(bitField0, id, key, slot, priority, settings, null)
  }

  /**
   * Field writing is delegated to the model's write method.
   */
  override fun serialize(encoder: Encoder, value: HeadlineWidgetResponse) {
    val serialDesc = descriptor
    encoder.beginStructure(serialDesc).let { output ->
      HeadlineWidgetResponse.`write$Self$app_6_58_0_wlRelease`(value, output, serialDesc)
      output.endStructure(serialDesc)
    }
  }

}
