package app.serializers

import com.quaranix.messenger.android.io.model.receive.HeadlineResponse
import com.quaranix.messenger.android.io.model.receive.HeadlineWidgetSettingsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Three elements: _hideMobile and text are optional and nullable, while _headline is required and
 * non-null.
 */
@OptIn(InternalSerializationApi::class)
object HeadlineWidgetSettingsResponseSerializer :
  GeneratedSerializer<HeadlineWidgetSettingsResponse> {
    override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(
        "com.quaranix.messenger.android.io.model.receive.HeadlineWidgetSettingsResponse",
        HeadlineWidgetSettingsResponseSerializer,
        3
      ).apply {
        addElement("_hideMobile", true)
        addElement("text", true)
        addElement("_headline", false)
      }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      BooleanSerializer.nullable,
      StringSerializer.nullable,
      HeadlineResponseSerializer
    )

    override fun serialize(encoder: Encoder, value: HeadlineWidgetSettingsResponse) {
      val output = encoder.beginStructure(descriptor)
      HeadlineWidgetSettingsResponse.`write$Self`(value, output, descriptor)
      output.endStructure(descriptor)
    }

    /**
     * index holds the read-element mask, not a position. Bit 0 is _hideMobile, bit 1 is text and
     * bit 2 is _headline.
     */
    override fun deserialize(decoder: Decoder): HeadlineWidgetSettingsResponse {
      val descriptor = this.descriptor
      // One bit per element index that was read
      var index = 0
      var hideMobile: Boolean? = null
      var text: String? = null
      var headline: HeadlineResponse? = null
      val dec = decoder.beginStructure(descriptor)
      if (dec.decodeSequentially()) {
        hideMobile = dec.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, null)
        text = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
        headline = dec.decodeSerializableElement(descriptor, 2, HeadlineResponseSerializer, null)
        // Sequential decoding reads all three elements, so every bit is set: 0b111 = 0x7.
        index = 0x7
      } else {
        var complete = true
        while (complete) {
          // -1 ends the loop. Any index other than 0–2 throws UnknownFieldException.
          val decodeElementIndex = dec.decodeElementIndex(descriptor)
          when (decodeElementIndex) {
            -1 -> {
              complete = false
            }
            0 -> {
              hideMobile = dec.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, hideMobile)
              index = (index or 1)
            }
            1 -> {
              text = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, text)
              index = (index or 2)
            }
            2 -> {
              // The headline read so far is passed as previousValue, so a repeated _headline is
              // decoded with it instead of null.
              headline = dec.decodeSerializableElement(descriptor, 2, HeadlineResponseSerializer, headline)
              index = (index or 4)
            }
            else -> {
              throw UnknownFieldException(decodeElementIndex)
            }
          }
        }
      }
      dec.endStructure(descriptor)
      // The mask tells the constructor which elements were present. For input carrying only
      // _headline it is 4.
      return HeadlineWidgetSettingsResponse(index, hideMobile, text, headline, null)
    }
  }
