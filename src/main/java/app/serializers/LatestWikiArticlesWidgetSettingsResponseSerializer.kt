package app.serializers

import com.quaranix.messenger.android.io.model.receive.LatestWikiArticlesWidgetSettingsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * All five elements are optional and nullable, so input with none of them still decodes, leaving
 * every field null and the mask at 0.
 */
@OptIn(InternalSerializationApi::class)
object LatestWikiArticlesWidgetSettingsResponseSerializer :
  GeneratedSerializer<LatestWikiArticlesWidgetSettingsResponse> {
    override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(
        "com.quaranix.messenger.android.io.model.receive.LatestWikiArticlesWidgetSettingsResponse",
        LatestWikiArticlesWidgetSettingsResponseSerializer, 5
      ).apply {
        addElement("_hideMobile", true)
        addElement("_appId", true)
        addElement("_senderId", true)
        addElement("_title", true)
        // The serial name is _articleCount, while the local that holds it is articlesCount.
        addElement("_articleCount", true)
      }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      BooleanSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
      StringSerializer.nullable, IntSerializer.nullable
    )

    override fun serialize(encoder: Encoder, value: LatestWikiArticlesWidgetSettingsResponse) {
      val output = encoder.beginStructure(descriptor)
      LatestWikiArticlesWidgetSettingsResponse.`write$Self`(value, output, descriptor)
      output.endStructure(descriptor)
    }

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
      if (dec.decodeSequentially()) {
        hideMobile = dec.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, null)
        appId = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
        senderId = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
        title = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
        articlesCount = dec.decodeNullableSerializableElement(descriptor, 4, IntSerializer, null)
        // Sequential decoding reads all five elements, so all five bits are set: 0b11111 = 0x1F.
        index = 0x1F
      } else {
        var complete = true
        while (complete) {
          // -1 ends the loop. Indices above 4 throw UnknownFieldException.
          val decodeElementIndex = dec.decodeElementIndex(descriptor)
          when (decodeElementIndex) {
            -1 -> {
              complete = false
            }
            0 -> {
              hideMobile = dec.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, hideMobile)
              // Each case sets bit (1 shl index). For example, input with only _appId (bit 1) and
              // _title (bit 3) gives a mask of 0x2 or 0x8 = 0xA.
              index = index or 0x1
            }
            1 -> {
              appId = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, appId)
              index = index or 0x2
            }
            2 -> {
              senderId = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, senderId)
              index = index or 0x4
            }
            3 -> {
              title = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, title)
              index = index or 0x8
            }
            4 -> {
              // The count read so far is passed as previousValue, so a repeated _articleCount is
              // decoded with it.
              articlesCount = dec.decodeNullableSerializableElement(descriptor, 4, IntSerializer, articlesCount)
              index = index or 0x10
            }
            else -> throw UnknownFieldException(decodeElementIndex)
          }
        }
      }
      dec.endStructure(descriptor)
      // The mask goes first so the constructor can tell an element sent as null from one that was
      // absent. Both cases leave the local null, but only the sent one has its bit set.
      return LatestWikiArticlesWidgetSettingsResponse(
        index, hideMobile, appId, senderId,
        title, articlesCount, null
      )
    }
  }
