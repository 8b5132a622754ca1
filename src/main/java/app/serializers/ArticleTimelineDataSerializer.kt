@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.AppSettingsResponse
import kotlinx.serialization.DeserializationStrategy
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

object ArticleTimelineDataSerializer : GeneratedSerializer<AppSettingsResponse> {

  /**
   * Index order here must match the mask bits below. For example, commentsAllowed is index 3 and
   * bit 0x8. Every flag is true, so each field may be absent and then takes the model's default.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.AppSettingsResponse", this, 5).apply {
    addElement("showAuthors", true)
    addElement("editorType", true)
    addElement("authorType", true)
    addElement("commentsAllowed", true)
    addElement("_translatedContent", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
        // Index 4 comes from the model's own lazily built serializer array. Its list element
        // serializer is declared there, not here.
        val childSerializers = AppSettingsResponse.`$childSerializers`
        return arrayOf(BooleanSerializer.`nullable`,
            StringSerializer.`nullable`,
            StringSerializer.`nullable`,
            BooleanSerializer.`nullable`,
            (childSerializers[4].value as KSerializer<List<*>>).`nullable`)
    }

  @Suppress("NAME_SHADOWING")
  override fun deserialize(decoder: Decoder): AppSettingsResponse {
    val serialDesc = descriptor
    var bitField0 = 0
    var showAuthors: Boolean? = null
    var editorType: String? = null
    var authorType: String? = null
    var commentsAllowed: Boolean? = null
    var translatedContent: List<*>? = null
    decoder.beginStructure(serialDesc).let { dec ->
      val childSerializers = AppSettingsResponse.`$childSerializers`
      // In sequential mode all five elements arrive in order, so the mask ends as 0x1F.
      if (dec.decodeSequentially()) {
        showAuthors = (dec.decodeNullableSerializableElement(serialDesc, 0, BooleanSerializer, null))
        bitField0 = 0x1
        editorType = (dec.decodeNullableSerializableElement(serialDesc, 1, StringSerializer, null))
        bitField0 = bitField0 or 0x2
        authorType = (dec.decodeNullableSerializableElement(serialDesc, 2, StringSerializer, null))
        bitField0 = bitField0 or 0x4
        commentsAllowed = (dec.decodeNullableSerializableElement(serialDesc, 3, BooleanSerializer, null))
        bitField0 = bitField0 or 0x8
        // The cast is unchecked. It holds only while slot 4 of the model's array stays a list
        // serializer.
        translatedContent = (dec.decodeNullableSerializableElement(serialDesc, 4, childSerializers[4].value as DeserializationStrategy<List<*>>, null))
        bitField0 = bitField0 or 0x10
      } else {
        var input: Boolean = true
        while (input) {
          // Keys may arrive in any order or be skipped. An unread field keeps its null and leaves
          // its mask bit clear.
          val index: Int = dec.decodeElementIndex(serialDesc)
          when (index) {
            -1 -> input = false
            0 -> {
              // The current value goes in as the old value, so a repeated key can merge with or
              // replace what was read before.
              showAuthors = (dec.decodeNullableSerializableElement(serialDesc, 0, BooleanSerializer, showAuthors))
              bitField0 = bitField0 or 0x1
            }
            1 -> {
              editorType = (dec.decodeNullableSerializableElement(serialDesc, 1, StringSerializer, editorType))
              bitField0 = bitField0 or 0x2
            }
            2 -> {
              authorType = (dec.decodeNullableSerializableElement(serialDesc, 2, StringSerializer, authorType))
              bitField0 = bitField0 or 0x4
            }
            3 -> {
              commentsAllowed = (dec.decodeNullableSerializableElement(serialDesc, 3, BooleanSerializer, commentsAllowed))
              bitField0 = bitField0 or 0x8
            }
            4 -> {
              translatedContent = (dec.decodeNullableSerializableElement(serialDesc, 4, childSerializers[4].value as DeserializationStrategy<List<*>>, translatedContent))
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
    // The seen-fields mask lets the model apply defaults for absent fields.
    return AppSettingsResponse(bitField0, showAuthors, editorType, authorType, commentsAllowed, translatedContent, null)
  }

  /**
   * Field writing is delegated to the model's write method, which decides whether defaults are
   * written.
   */
  override fun serialize(encoder: Encoder, value: AppSettingsResponse) {
    val serialDesc = descriptor
    encoder.beginStructure(serialDesc).let { output ->
      AppSettingsResponse.`write$Self$app_6_58_0_wlRelease`(value, output, serialDesc)
      output.endStructure(serialDesc)
    }
  }

}
