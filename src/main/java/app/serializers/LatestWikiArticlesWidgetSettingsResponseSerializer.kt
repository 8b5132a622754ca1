/*
 * Converts LatestWikiArticlesWidgetSettingsResponse to and from a five-element structure whose
 * elements are all optional and nullable: a Boolean flag, three strings and an Int count.
 * serialize hands off to writeSelf, which omits null elements unless the encoder asks for
 * defaults. deserialize reads either in fixed order or by element index, recording each read index
 * as a bit. No element is required, so an empty object decodes to an instance with every field
 * null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.LatestWikiArticlesWidgetSettingsResponse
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
object LatestWikiArticlesWidgetSettingsResponseSerializer :
  GeneratedSerializer<LatestWikiArticlesWidgetSettingsResponse> {
    /**
     * Element order fixes indices 0 to 4, shared by childSerializers, deserialize and writeSelf.
     * Every element is optional.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.LatestWikiArticlesWidgetSettingsResponse") {
        element("_hideMobile", childSerializers()[0].descriptor, isOptional = true)
        element("_appId", childSerializers()[1].descriptor, isOptional = true)
        element("_senderId", childSerializers()[2].descriptor, isOptional = true)
        element("_title", childSerializers()[3].descriptor, isOptional = true)
        element("_articleCount", childSerializers()[4].descriptor, isOptional = true)
      } }

    /**
     * One nullable serializer per index, in descriptor order; writeSelf casts these by index, so
     * their types must match the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      Boolean.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
      String.serializer().nullable, Int.serializer().nullable
    )

    /**
     * Opens and closes the structure with the same descriptor around writeSelf.
     */
    override fun serialize(encoder: Encoder, value: LatestWikiArticlesWidgetSettingsResponse) {
      val output = encoder.beginStructure(descriptor)
      writeSelf(value, output, descriptor)
      output.endStructure(descriptor)
    }

    /**
     * Builds the model from whichever of the five elements appear, giving null to any that were
     * not read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LatestWikiArticlesWidgetSettingsResponse {
      val descriptor = this.descriptor
      // One bit per element index that was read
      var index = 0
      var hideMobile: Boolean? = null
      var appId: String? = null
      var senderId: String? = null
      var title: String? = null
      var articlesCount: Int? = null
      val dec = decoder.beginStructure(descriptor)
      // Sequential formats deliver all five elements in order, so 0x1F (binary 11111) marks every
      // index as read.
      if (dec.decodeSequentially()) {
        hideMobile = dec.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), null)
        appId = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
        senderId = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
        title = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
        articlesCount = dec.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), null)
        index = 0x1F
      } else {
        // Elements may arrive in any order or be missing; the loop runs until decodeElementIndex
        // returns -1.
        var complete = true
        while (complete) {
          val decodeElementIndex = dec.decodeElementIndex(descriptor)
          when (decodeElementIndex) {
            -1 -> {
              complete = false
            }
            // Each branch sets bit 1 shl index, so index 0 sets 0x1 and index 4 sets 0x10. A
            // repeated element overwrites the earlier value, which is passed in as the previous
            // value.
            0 -> {
              hideMobile = dec.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), hideMobile)
              index = index or 0x1
            }
            1 -> {
              appId = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), appId)
              index = index or 0x2
            }
            2 -> {
              senderId = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), senderId)
              index = index or 0x4
            }
            3 -> {
              title = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), title)
              index = index or 0x8
            }
            4 -> {
              articlesCount = dec.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), articlesCount)
              index = index or 0x10
            }
            else -> throw UnknownFieldException(decodeElementIndex)
          }
        }
      }
      // No missing-field check follows, since no element is required. The mask only chooses
      // between the value read and null below.
      dec.endStructure(descriptor)
      // For example, input holding only _title leaves index at 0x8, so _title gets its value and
      // the other four fields get null.
      return LatestWikiArticlesWidgetSettingsResponse(
          _hideMobile = if (index and 1 != 0) hideMobile else null,
          _appId = if (index and 2 != 0) appId else null,
          _senderId = if (index and 4 != 0) senderId else null,
          _title = if (index and 8 != 0) title else null,
          _articleCount = if (index and 16 != 0) articlesCount else null,
      )
    }
  

    /**
     * Each element is written only when it is non-null or the encoder asks for defaults. A fully
     * null value therefore produces an empty structure in formats that drop omitted elements, and
     * that empty structure decodes back to the same all-null value.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: LatestWikiArticlesWidgetSettingsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value._hideMobile != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Boolean>, value._hideMobile)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value._appId != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value._appId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value._senderId != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String>, value._senderId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value._title != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String>, value._title)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value._articleCount != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<Int>, value._articleCount)
        }
    }
}
