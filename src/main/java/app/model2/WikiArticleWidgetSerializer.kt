/*
 * Converts WikiArticleWidget to and from kotlinx.serialization formats in the same layout as
 * plugin-generated serializers. Nine elements share indexes 0 to 8 across the descriptor,
 * childSerializers, the decode branches, the mask bits and writeSelf. deserialize collects the
 * fields into locals and a bitmask, passes that mask with the required-field mask 387 to
 * throwMissingFieldException, and then builds the widget. serialize wraps writeSelf between
 * beginStructure and endStructure, and both ArticleTarget fields go through
 * ArticleTargetSerializer in each direction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.model2

import app.serializers.throwMissingFieldException

import kotlinx.serialization.SerializationStrategy
import app.model2.ArticleTarget

import kotlinx.serialization.InternalSerializationApi
import com.quaranix.messenger.android.io.persistence.data.WikiArticleWidget
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object WikiArticleWidgetSerializer : GeneratedSerializer<WikiArticleWidget> {
  /**
   * articleId, widgetId, articleTarget and belroRel are marked non-optional. The other five
   * may be absent. Indexes 0 to 8 must match the decode branches and bits below.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.WikiArticleWidget", this, 9).also {
    it.addElement("articleId", false)
    it.addElement("widgetId", false)
    it.addElement("title", true)
    it.addElement("senderName", true)
    it.addElement("created", true)
    it.addElement("modified", true)
    it.addElement("updated", true)
    it.addElement("articleTarget", false)
    it.addElement("belroRel", false)
  }

  /**
   * Indexes 0 and 1 use a non-null String serializer, matching the decodeStringElement calls.
   * Indexes 7 and 8 take a nullable ArticleTargetSerializer, so a required key may still carry
   * null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
      String.serializer(), String.serializer().nullable, String.serializer().nullable, Long.serializer().nullable,
      Long.serializer().nullable, Long.serializer().nullable, ArticleTargetSerializer.nullable,
      ArticleTargetSerializer.nullable)

  override fun deserialize(decoder: Decoder): WikiArticleWidget {
    val serialDesc = descriptor
    // Bit i marks element i as read. Bits 1, 2, 128 and 256 belong to the four elements the
    // descriptor marks as required.
    var bitMask = 0
    var articleId: String? = null
    var widgetId: String? = null
    var title: String? = null
    var senderName: String? = null
    var created: Long? = null
    var modified: Long? = null
    var updated: Long? = null
    var articleTarget: ArticleTarget? = null
    var belroRel: ArticleTarget? = null
    val input = decoder.beginStructure(serialDesc)
    // With in-order decoding, each element is read once by its index and the mask is set to 511,
    // the low nine bits, so the required check below always passes.
    if (input.decodeSequentially()) {
      articleId = input.decodeStringElement(serialDesc, 0)
      widgetId = input.decodeStringElement(serialDesc, 1)
      title = input.decodeNullableSerializableElement(serialDesc, 2, String.serializer())
      senderName = input.decodeNullableSerializableElement(serialDesc, 3, String.serializer())
      created = input.decodeNullableSerializableElement(serialDesc, 4, Long.serializer())
      modified = input.decodeNullableSerializableElement(serialDesc, 5, Long.serializer())
      updated = input.decodeNullableSerializableElement(serialDesc, 6, Long.serializer())
      articleTarget = input.decodeNullableSerializableElement(serialDesc, 7, ArticleTargetSerializer)
      belroRel = input.decodeNullableSerializableElement(serialDesc, 8, ArticleTargetSerializer)
      bitMask = 511
    } else {
      // Otherwise indexes arrive in any order until DECODE_DONE, and an index outside 0 to 8
      // raises UnknownFieldException.
      loop@ while (true) {
        val index = input.decodeElementIndex(serialDesc)
        when (index) {
          CompositeDecoder.DECODE_DONE -> break@loop
          0 -> {
            // articleId and widgetId are read as non-null strings with decodeStringElement, and no
            // previous value is passed.
            articleId = input.decodeStringElement(serialDesc, 0)
            bitMask = bitMask or 1
          }
          1 -> {
            widgetId = input.decodeStringElement(serialDesc, 1)
            bitMask = bitMask or 2
          }
          2 -> {
            title = input.decodeNullableSerializableElement(serialDesc, 2, String.serializer(), title)
            bitMask = bitMask or 4
          }
          3 -> {
            senderName = input.decodeNullableSerializableElement(serialDesc, 3, String.serializer(), senderName)
            bitMask = bitMask or 8
          }
          4 -> {
            created = input.decodeNullableSerializableElement(serialDesc, 4, Long.serializer(), created)
            bitMask = bitMask or 16
          }
          5 -> {
            modified = input.decodeNullableSerializableElement(serialDesc, 5, Long.serializer(), modified)
            bitMask = bitMask or 32
          }
          6 -> {
            updated = input.decodeNullableSerializableElement(serialDesc, 6, Long.serializer(), updated)
            bitMask = bitMask or 64
          }
          7 -> {
            // articleTarget and belroRel share ArticleTargetSerializer and set bits 128 and
            // 256.
            articleTarget = input.decodeNullableSerializableElement(serialDesc, 7, ArticleTargetSerializer, articleTarget)
            bitMask = bitMask or 128
          }
          8 -> {
            belroRel = input.decodeNullableSerializableElement(serialDesc, 8, ArticleTargetSerializer, belroRel)
            bitMask = bitMask or 256
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(serialDesc)
    // 387 is 1 + 2 + 128 + 256, the bits of articleId, widgetId, articleTarget and belroRel. A
    // payload lacking only widgetId yields a mask of 509, and 509 AND 387 gives 385 rather than
    // 387.
    throwMissingFieldException(bitMask, 387, descriptor)
    // articleId and widgetId are cast to String, which throws if either is still null. Optional
    // fields whose bit is clear become null, while articleTarget and belroRel are passed on
    // exactly as read.
    return WikiArticleWidget(
        articleId = articleId as String,
        widgetId = widgetId as String,
        title = if (bitMask and 4 != 0) title else null,
        senderName = if (bitMask and 8 != 0) senderName else null,
        created = if (bitMask and 16 != 0) created else null,
        modified = if (bitMask and 32 != 0) modified else null,
        updated = if (bitMask and 64 != 0) updated else null,
        articleTarget = articleTarget,
        belroRel = belroRel,
    )
  }

  override fun serialize(encoder: Encoder, value: WikiArticleWidget) {
    val serialDesc = descriptor
    val output: CompositeEncoder = encoder.beginStructure(serialDesc)
    writeSelf(value, output, serialDesc)
    output.endStructure(serialDesc)
  }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WikiArticleWidget, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // Each write below casts serializers[i] by position, so the order of this array must match
        // the descriptor.
        val serializers = childSerializers()
        // articleId, widgetId, articleTarget and belroRel are always written, and the last two are
        // written even when they are null.
        output.encodeSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String>, value.articleId)
        output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.widgetId)
        // The optional fields at indexes 2 to 6 are written only when the format requests defaults
        // or the value is not null.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.title != null) {
            output.encodeSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String?>, value.title)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.senderName != null) {
            output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String?>, value.senderName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.created != null) {
            output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<Long?>, value.created)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.modified != null) {
            output.encodeSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<Long?>, value.modified)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.updated != null) {
            output.encodeSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<Long?>, value.updated)
        }
        output.encodeSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<ArticleTarget?>, value.articleTarget)
        output.encodeSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<ArticleTarget?>, value.belroRel)
    }
}
