/*
 * Converts WikiArticleTranslationResponse to and from any kotlinx.serialization format as a single
 * required string element, languageKey. Decoding reads that one element and fails if it never
 * arrived; encoding always writes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.WikiArticleTranslationResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

object WikiArticleTranslationResponseSerializer : GeneratedSerializer<WikiArticleTranslationResponse> {

  override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WikiArticleTranslationResponse") {
    element("languageKey", childSerializers()[0].descriptor, isOptional = false)
  } }

  /**
   * The serializer is not nullable because languageKey must be a non-null string.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(String.serializer())
  }

  @Suppress("NAME_SHADOWING")
  override fun deserialize(decoder: Decoder): WikiArticleTranslationResponse {
    val serialDesc = descriptor
    var bitField0 = 0
    var languageKey: String? = null
    decoder.beginStructure(serialDesc).let { dec ->
      if (dec.decodeSequentially()) {
        // In sequential mode the one element is read directly and the mask becomes 1.
        languageKey = dec.decodeStringElement(serialDesc, 0)
        bitField0 = 0x1
      } else {
        var input: Boolean = true
        while (input) {
          // Reading stops at -1; any index other than 0 throws UnknownFieldException, and a
          // repeated languageKey keeps the last value read.
          val index: Int = dec.decodeElementIndex(serialDesc)
          when (index) {
            -1 -> input = false
            0 -> {
              languageKey = dec.decodeStringElement(serialDesc, 0)
              bitField0 = bitField0 or 0x1
            }
            else -> throw UnknownFieldException(index)
          }
        }
      }
      dec.endStructure(serialDesc)
    }
    // The seen-fields mask lets the model report missing required fields.
    throwMissingFieldException(bitField0, 1, descriptor)
    // The check above needs mask 1; if languageKey was absent the mask stays 0 and decoding
    // throws, so the cast here only sees an assigned string.
    return WikiArticleTranslationResponse(
        languageKey = languageKey as String,
    )
  }

  override fun serialize(encoder: Encoder, value: WikiArticleTranslationResponse) {
    val serialDesc = descriptor
    encoder.beginStructure(serialDesc).let { output ->
      writeSelf(value, output, serialDesc)
      output.endStructure(serialDesc)
    }
  }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WikiArticleTranslationResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // The element is written unconditionally since it is required.
        output.encodeStringElement(serialDesc, 0, value.languageKey)
    }
}
