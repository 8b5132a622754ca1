/*
 * Reads and writes StoryContent as two required string elements, language and content. deserialize
 * marks each element it reads as a mask bit, 0x1 for language and 0x2 for content. It then makes
 * the required-field call with 3 as the required set. The locals start null, so the later as
 * String casts rely on both bits being covered. serialize writes both strings in order through
 * writeSelf, with no skipping of defaults.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.StoryContent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object StoryContentSerializer: GeneratedSerializer<StoryContent> {
  /**
   * Neither element is optional, so input that leaves out either key is short of the required set
   * 3.
   */
  override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.StoryContent") {
        element("language", childSerializers()[0].descriptor, isOptional = false)
        element("content", childSerializers()[1].descriptor, isOptional = false)
      } }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): StoryContent = decoder.decodeStructure(descriptor) {
    var language: String? = null
    var content: String? = null
    var mask: Int = 0
    // Sequential decoding reads index 0 then index 1 at fixed positions.
    if (decodeSequentially()) {
      language = decodeStringElement(descriptor, 0)
      content = decodeStringElement(descriptor, 1)
      // every field counts as present
      mask = 3
    } else {
      // In keyed mode the input order does not matter: a repeated key overwrites the earlier
      // string, and an unknown index throws UnknownFieldException.
      while (true) {
        val index = decodeElementIndex(descriptor)
        when (index) {
          0 -> {
            language = decodeStringElement(descriptor, 0)
            mask = mask or 0x1
          }
          1 -> {
            content = decodeStringElement(descriptor, 1)
            mask = mask or 0x2
          }
          -1 -> break
          else -> throw UnknownFieldException(index)
        }
      }
    }
    throwMissingFieldException(mask, 3, descriptor)
    StoryContent(
        language = language as String,
        content = content as String,
    )
  }

  override fun serialize(encoder: Encoder, value: StoryContent): Unit = encoder.encodeStructure(descriptor) {
    writeSelf(value, this, descriptor)
  }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: StoryContent, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Both elements are always written, since neither has a default to skip.
        output.encodeStringElement(serialDesc, 0, value.language)
        output.encodeStringElement(serialDesc, 1, value.content)
    }
}
