/*
 * Converts StoryTeaserSettings, which holds an optional nullable title and excerpt, to and from
 * kotlinx.serialization elements. Both elements are marked optional in the descriptor, so
 * deserialize runs no missing-field check. Instead it records which elements appeared in a two-bit
 * mask and uses null for any that did not. writeSelf mirrors that default by dropping a null field
 * unless the format asks for defaults. An object with both fields null can therefore encode as an
 * empty structure and decode back to the same value.
 */
package app.messenger.serializers

import com.quaranix.messenger.android.io.model.send.StoryTeaserSettings
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import app.serializers.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
public object StoryTeaserSettingsSerializer : GeneratedSerializer<StoryTeaserSettings> {
  /**
   * isOptional = true on both elements lets input omit either one.
   */
  override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.send.StoryTeaserSettings") {
    element("title", childSerializers()[0].descriptor, isOptional = true)
    element("excerpt", childSerializers()[1].descriptor, isOptional = true)
  } }

  /**
   * Both slots are nullable, so the descriptor reports each element as nullable.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable,
      String.serializer().nullable)

  public override fun deserialize(decoder: Decoder): StoryTeaserSettings {
    val desc = descriptor
    // one bit per element that was read
    var bitMask = 0
    var title: String? = null
    var excerpt: String? = null
    val input = decoder.beginStructure(desc)
    // Sequential decoders supply both elements in order, and decodeNullableSerializableElement
    // accepts an explicit null for each.
    if (input.decodeSequentially()) {
      title = input.decodeNullableSerializableElement(desc, 0, String.serializer(),
          null)
      bitMask = bitMask or 1
      excerpt = input.decodeNullableSerializableElement(desc, 1, String.serializer(),
          null)
      bitMask = bitMask or 2
    } else {
      // In indexed mode each element may be absent, repeated or out of order. A repeat hands the
      // earlier value to the string serializer as the previous value.
      restart@ while (true) {
        when (val swDecodeResult = input.decodeElementIndex(desc)) {
          CompositeDecoder.DECODE_DONE -> break@restart
          0 -> {
            title = input.decodeNullableSerializableElement(desc, 0,
                String.serializer(), title)
            bitMask = bitMask or 1
          }
          1 -> {
            excerpt = input.decodeNullableSerializableElement(desc, 1,
                String.serializer(), excerpt)
            bitMask = bitMask or 2
          }
          else -> throw UnknownFieldException(swDecodeResult)
        }
      }
    }
    input.endStructure(desc)
    // An element whose bit is clear becomes null. For example, input with only excerpt gives
    // bitMask 2, so title is null.
    return StoryTeaserSettings(
        title = if (bitMask and 1 != 0) title else null,
        excerpt = if (bitMask and 2 != 0) excerpt else null,
    )
  }

  public override fun serialize(encoder: Encoder, `value`: StoryTeaserSettings) {
    val desc = descriptor
    val output: CompositeEncoder = encoder.beginStructure(desc)
    writeSelf(value, output, desc)
    output.endStructure(desc)
  }

    /**
     * Each field is written only when it is non-null or when shouldEncodeElementDefault requires
     * defaults, matching the null that deserialize falls back to.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: StoryTeaserSettings, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.title != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String>, value.title)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.excerpt != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.excerpt)
        }
    }
}
