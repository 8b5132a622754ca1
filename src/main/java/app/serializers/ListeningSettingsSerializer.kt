/*
 * Converts ListeningSettings, whose only element is the required Boolean enabled, to and from
 * kotlinx.serialization formats. Reading sets bit 0 when enabled arrives and throws if it never
 * does; writing always emits it.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.ListeningSettings
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
@Suppress("DuplicatedCode", "UNUSED_PARAMETER", "ConvertToStringTemplate", "REDUNDANT_VISIBILITY_MODIFIER")
object ListeningSettingsSerializer : kotlinx.serialization.internal.GeneratedSerializer<ListeningSettings> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor
  init {
    descriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ListeningSettings") {
      element("enabled", childSerializers()[0].descriptor, isOptional = false)
    }
  }
  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ListeningSettings {
    val dec = decoder.beginStructure(descriptor)
    // false is only a placeholder. Without an enabled element, bit 0 stays clear and the check
    // below throws instead of returning false.
    var enabled = false
    var bitMask0 = 0
    if (dec.decodeSequentially()) {
      enabled = dec.decodeBooleanElement(descriptor, 0)
      bitMask0 = 0b1
    }
    else {
      var done = false
      while (!done) {
        // -1 ends the loop, and any index other than 0 throws UnknownFieldException.
        val i = dec.decodeElementIndex(descriptor)
        when(i) {
          0 -> {
            enabled = dec.decodeBooleanElement(descriptor, 0)
            bitMask0 = bitMask0 or 0b1
          }
          -1 -> {
            done = true
          }
          else -> throw UnknownFieldException(i)
        }
      }
    }
    dec.endStructure(descriptor)
    // The required mask 1 is bit 0. An empty JSON object {} leaves bitMask0 at 0, so the call
    // throws a MissingFieldException for enabled.
    throwMissingFieldException(bitMask0, 1, descriptor)
    return ListeningSettings(
        enabled = enabled,
    )
  }
  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ListeningSettings): kotlin.Unit {
    val dec = encoder.beginStructure(descriptor)
    writeSelf(value, dec, descriptor)
    dec.endStructure(descriptor)
  }
  /**
   * One Boolean serializer, whose descriptor the init block uses for element 0.
   */
  override fun childSerializers(): kotlin.Array<KSerializer<*>> = arrayOf(Boolean.serializer())

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: ListeningSettings, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeBooleanElement(serialDesc, 0, value.enabled)
    }
}
