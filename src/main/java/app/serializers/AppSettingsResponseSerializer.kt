/*
 * Converts AppSettingsResponse to and from any kotlinx.serialization format as five optional,
 * nullable elements. The lazy descriptor fixes the element names and indices 0 to 4, and
 * deserialize and writeSelf both address elements by those indices, so a reorder must touch all
 * three. Decoding records in a bit mask which elements arrived and fills the missing ones with
 * null, or with false for commentsAllowed. Encoding leaves out an element whose value equals that
 * same fallback unless the encoder asks for defaults, so decoding the encoded form gives back the
 * same values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.AppSettingsResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

object AppSettingsResponseSerializer : GeneratedSerializer<AppSettingsResponse> {
    /**
     * Slot 4 supplies the list serializer to both childSerializers and deserialize; lazy defers
     * resolving it until first use and then keeps it.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<Boolean>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<List<String>>() },
    )


  /**
   * Built lazily because it calls childSerializers; each element is marked optional so a format
   * may omit it, and takes the nullable descriptor so an explicit null is accepted.
   */
  override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.AppSettingsResponse") {
    element("showAuthors", childSerializers()[0].descriptor, isOptional = true)
    element("editorType", childSerializers()[1].descriptor, isOptional = true)
    element("authorType", childSerializers()[2].descriptor, isOptional = true)
    element("commentsAllowed", childSerializers()[3].descriptor, isOptional = true)
    element("_translatedContent", childSerializers()[4].descriptor, isOptional = true)
  } }

  /**
   * Every entry is wrapped with nullable because every property may hold null; a new array is
   * returned on each call.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = modelChildSerializers
        return arrayOf(Boolean.serializer().`nullable`,
            String.serializer().`nullable`,
            String.serializer().`nullable`,
            Boolean.serializer().`nullable`,
            (childSerializers[4].value as KSerializer<List<*>>).`nullable`)
    }

  @Suppress("NAME_SHADOWING")
  override fun deserialize(decoder: Decoder): AppSettingsResponse {
    val serialDesc = descriptor
    // Bit i (1 shl i) is set once element i has been read, even when the value read was null.
    var bitField0 = 0
    var showAuthors: Boolean? = null
    var editorType: String? = null
    var authorType: String? = null
    var commentsAllowed: Boolean? = null
    var translatedContent: List<*>? = null
    decoder.beginStructure(serialDesc).let { dec ->
      val childSerializers = modelChildSerializers
      // A sequential decoder supplies every element in descriptor order without indices, so all
      // five are read in turn and the mask ends at 0x1F.
      if (dec.decodeSequentially()) {
        showAuthors = (dec.decodeNullableSerializableElement(serialDesc, 0, Boolean.serializer(), null))
        bitField0 = 0x1
        editorType = (dec.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), null))
        bitField0 = bitField0 or 0x2
        authorType = (dec.decodeNullableSerializableElement(serialDesc, 2, String.serializer(), null))
        bitField0 = bitField0 or 0x4
        commentsAllowed = (dec.decodeNullableSerializableElement(serialDesc, 3, Boolean.serializer(), null))
        bitField0 = bitField0 or 0x8
        // The list is decoded with an unknown element type and cast to List<String>? only at
        // construction; because of erasure that cast is not checked.
        translatedContent = (dec.decodeNullableSerializableElement(serialDesc, 4, childSerializers[4].value as DeserializationStrategy<List<*>>, null))
        bitField0 = bitField0 or 0x10
      } else {
        var input: Boolean = true
        while (input) {
          // Input {"editorType":"x","commentsAllowed":true} yields indices 1 and 3, so the mask
          // ends as 0x2 or 0x8 = 10 and the other three properties come out null; without
          // commentsAllowed it would be false.
          val index: Int = dec.decodeElementIndex(serialDesc)
          when (index) {
            -1 -> input = false
            0 -> {
              // The value from an earlier occurrence of index 0 is handed back as the previous
              // value.
              showAuthors = (dec.decodeNullableSerializableElement(serialDesc, 0, Boolean.serializer(), showAuthors))
              bitField0 = bitField0 or 0x1
            }
            1 -> {
              editorType = (dec.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), editorType))
              bitField0 = bitField0 or 0x2
            }
            2 -> {
              authorType = (dec.decodeNullableSerializableElement(serialDesc, 2, String.serializer(), authorType))
              bitField0 = bitField0 or 0x4
            }
            3 -> {
              commentsAllowed = (dec.decodeNullableSerializableElement(serialDesc, 3, Boolean.serializer(), commentsAllowed))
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
      dec.endStructure(serialDesc)
    }
    // The seen-fields mask lets the model apply defaults for absent fields.
    return AppSettingsResponse(
        showAuthors = if (bitField0 and 1 != 0) showAuthors else null,
        editorType = if (bitField0 and 2 != 0) editorType else null,
        authorType = if (bitField0 and 4 != 0) authorType else null,
        commentsAllowed = if (bitField0 and 8 != 0) commentsAllowed else false,
        translatedContent = if (bitField0 and 16 != 0) translatedContent as List<String>? else null,
    )
  }

  override fun serialize(encoder: Encoder, value: AppSettingsResponse) {
    val serialDesc = descriptor
    encoder.beginStructure(serialDesc).let { output ->
      writeSelf(value, output, serialDesc)
      output.endStructure(serialDesc)
    }
  }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: AppSettingsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // An element is written when the format wants defaults or when the value differs from the
        // fallback deserialize uses; with defaults off, all nulls plus commentsAllowed = false
        // encode as an empty object.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.showAuthors != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Boolean>, value.showAuthors)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.editorType != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.editorType)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.authorType != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String>, value.authorType)
        }
        // The fallback here is false, so a null commentsAllowed counts as non-default and is
        // written as an explicit null, which decodes back to null because its bit gets set.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.commentsAllowed != false) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<Boolean>, value.commentsAllowed)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.translatedContent != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<List<String>>, value.translatedContent)
        }
    }
}
