// The plugin's internal descriptor and exception classes are used directly here.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.TextWidgetSettingsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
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
 * Converts TextWidgetSettingsResponse to and from a structure with two optional, nullable
 * elements: a Boolean under the serial name _hideMobile and a String under md_text. Decoding reads
 * them either sequentially or by index, records presence in a two-bit mask and maps absence to
 * null. An empty object therefore yields both fields as null. Encoding writes a field only when it
 * is non-null or the encoder asks for defaults.
 */
object TextWidgetSettingsResponseSerializer : GeneratedSerializer<TextWidgetSettingsResponse> {
  /**
   * Serial names are used exactly as written, underscores included, so input keys must match them.
   * Either element may be omitted.
   */
  override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TextWidgetSettingsResponse") {
    element("_hideMobile", childSerializers()[0].descriptor, isOptional = true)
    element("md_text", childSerializers()[1].descriptor, isOptional = true)
  } }

  /**
   * Index 0 is the nullable Boolean and index 1 the nullable String, matching the descriptor
   * order.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    Boolean.serializer().nullable,
    String.serializer().nullable,
  )

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): TextWidgetSettingsResponse {
    val dec = decoder.beginStructure(descriptor)
    // Bit mask of the elements that were present in the input
    var seen = 0
    var _hideMobile: Boolean? = null
    var md_text: String? = null
    if (dec.decodeSequentially()) {
      _hideMobile = dec.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), null)
      md_text = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
      // 3 sets both bits, since sequential decoding always supplies both elements.
      seen = 3
    } else {
      var flag = true
      while (flag) {
        // Keys may come in either order. Any index other than 0, 1 or DECODE_DONE throws
        // UnknownFieldException.
        when (val i = dec.decodeElementIndex(descriptor)) {
          0 -> {
            _hideMobile = dec.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), _hideMobile)
            seen = seen or 1
          }
          1 -> {
            md_text = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), md_text)
            seen = seen or 2
          }
          CompositeDecoder.DECODE_DONE -> flag = false
          else -> throw UnknownFieldException(i)
        }
      }
    }
    dec.endStructure(descriptor)
    // If the input holds only md_text, seen is 2: _hideMobile becomes null and md_text keeps its
    // decoded value, which may itself be null.
    return TextWidgetSettingsResponse(
        _hideMobile = if (seen and 1 != 0) _hideMobile else null,
        md_text = if (seen and 2 != 0) md_text else null,
    )
  }

  override fun serialize(encoder: Encoder, value: TextWidgetSettingsResponse) {
    val enc = encoder.beginStructure(descriptor)
    writeSelf(value, enc, descriptor)
    enc.endStructure(descriptor)
  }

    /**
     * A null field is omitted unless shouldEncodeElementDefault returns true for its index, in
     * which case an explicit null is written.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: TextWidgetSettingsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value._hideMobile != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Boolean>, value._hideMobile)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.md_text != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.md_text)
        }
    }
}
