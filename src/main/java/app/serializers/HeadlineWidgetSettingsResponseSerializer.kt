/*
 * Converts HeadlineWidgetSettingsResponse to and from a three-element structure. _hideMobile and
 * text are optional nullable values, and _headline is a required nested object handled by
 * HeadlineResponseSerializer. serialize opens the structure and delegates to writeSelf.
 * deserialize reads either in fixed order or by element index, marks each read index as a bit, and
 * rejects input that lacks _headline.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.HeadlineResponse
import com.quaranix.messenger.android.io.model.receive.HeadlineWidgetSettingsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object HeadlineWidgetSettingsResponseSerializer :
  GeneratedSerializer<HeadlineWidgetSettingsResponse> {
    /**
     * The element order here fixes the indices 0, 1 and 2 that childSerializers, deserialize and
     * writeSelf all rely on. Only _headline is required.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.HeadlineWidgetSettingsResponse") {
        element("_hideMobile", childSerializers()[0].descriptor, isOptional = true)
        element("text", childSerializers()[1].descriptor, isOptional = true)
        element("_headline", childSerializers()[2].descriptor, isOptional = false)
      } }

    /**
     * Entry order must match the descriptor: nullable Boolean, nullable String, then the headline
     * object, which is not nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      Boolean.serializer().nullable,
      String.serializer().nullable,
      HeadlineResponseSerializer
    )

    /**
     * Opens and closes the structure with the same descriptor around writeSelf.
     */
    override fun serialize(encoder: Encoder, value: HeadlineWidgetSettingsResponse) {
      val output = encoder.beginStructure(descriptor)
      writeSelf(value, output, descriptor)
      output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): HeadlineWidgetSettingsResponse {
      val descriptor = this.descriptor
      // One bit per element index that was read
      var index = 0
      var hideMobile: Boolean? = null
      var text: String? = null
      var headline: HeadlineResponse? = null
      val dec = decoder.beginStructure(descriptor)
      // Sequential formats deliver all three elements in order, so 0x7 marks bits 0, 1 and 2 as
      // read.
      if (dec.decodeSequentially()) {
        hideMobile = dec.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), null)
        text = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
        headline = dec.decodeSerializableElement(descriptor, 2, HeadlineResponseSerializer, null)
        index = 0x7
      } else {
        var complete = true
        while (complete) {
          // Elements may come in any order; the loop ends when decodeElementIndex returns -1.
          val decodeElementIndex = dec.decodeElementIndex(descriptor)
          when (decodeElementIndex) {
            -1 -> {
              complete = false
            }
            0 -> {
              hideMobile = dec.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), hideMobile)
              index = (index or 1)
            }
            1 -> {
              text = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), text)
              index = (index or 2)
            }
            2 -> {
              headline = dec.decodeSerializableElement(descriptor, 2, HeadlineResponseSerializer, headline)
              index = (index or 4)
            }
            else -> {
              // Indices outside 0 to 2 are rejected.
              throw UnknownFieldException(decodeElementIndex)
            }
          }
        }
      }
      dec.endStructure(descriptor)
      // Mask 4 is bit 2, the only required element. For example, input with just _hideMobile and
      // text leaves index at 0x3, so this throws for _headline.
      throwMissingFieldException(index, 4, descriptor)
      // Optional fields absent from input become null whatever their local value. headline is
      // known non-null after the check above, so the cast holds.
      return HeadlineWidgetSettingsResponse(
          _hideMobile = if (index and 1 != 0) hideMobile else null,
          text = if (index and 2 != 0) text else null,
          _headline = headline as HeadlineResponse,
      )
    }
  

    /**
     * Writes each optional element only if it is non-null or the encoder asks for defaults;
     * _headline is written on every call.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: HeadlineWidgetSettingsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value._hideMobile != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Boolean>, value._hideMobile)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.text != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.text)
        }
        output.encodeSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<HeadlineResponse>, value._headline)
    }
}
