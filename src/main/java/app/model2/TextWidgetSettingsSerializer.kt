/*
 * Reads and writes TextWidgetSettings as a structure of three optional elements in a fixed index
 * order: hideMobile, key and text. Decoding records which elements arrived in a bit mask and fills
 * any missing one with false, an empty string or null. Encoding leaves out elements that already
 * hold those values unless the format asks for defaults, so a round trip restores the same values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.SerializationStrategy

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object TextWidgetSettingsSerializer : GeneratedSerializer<TextWidgetSettings> {
   public override val descriptor: SerialDescriptor

   init {
      // The count 3 must match the addElement calls below; elements get indices 0, 1, 2 in the
      // order they are added, and every encode and decode call uses those indices.
      val pluginDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.WidgetSettings.TextWidgetSettings", this, 3)
      // The true flag marks the element optional, so input without it decodes to the default
      // instead of failing.
      pluginDescriptor.addElement("hideMobile", true)
      pluginDescriptor.addElement("key", true)
      pluginDescriptor.addElement("text", true)
      this.descriptor = pluginDescriptor
   }

   /**
    * Order matches the element indices; text alone is nullable.
    */
   public override fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(Boolean.serializer(), String.serializer(), String.serializer().nullable)
   }

   public override fun deserialize(decoder: Decoder): TextWidgetSettings {
      val serialDescriptor: SerialDescriptor = this.descriptor
      val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)
      var hideMobile: Boolean
      var key: String?
      var text: String?
      // bit mask of the elements read from the input
      var seenMask: Int
      // When the format promises all elements in order, they are read straight through and the
      // mask is 7, meaning all three bits are set.
      if (compositeDecoder.decodeSequentially()) {
         hideMobile = compositeDecoder.decodeBooleanElement(serialDescriptor, 0)
         key = compositeDecoder.decodeStringElement(serialDescriptor, 1)
         text = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), null)
         seenMask = 7
      } else {
         var reading = true
         hideMobile = false
         key = null
         text = null
         seenMask = 0

         while (reading) {
            val index = compositeDecoder.decodeElementIndex(serialDescriptor)
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
            if (index == -1) {
               reading = false
            } else if (index == 0) {
               hideMobile = compositeDecoder.decodeBooleanElement(serialDescriptor, 0)
               seenMask = seenMask or 1
            } else if (index == 1) {
               key = compositeDecoder.decodeStringElement(serialDescriptor, 1)
               seenMask = seenMask or 2
            } else {
               if (index != 2) {
                  // Any index outside 0 to 2 aborts decoding.
                  throw UnknownFieldException(index)
               }

               // The current text is passed as the old value, so if text appears twice, the later
               // value wins.
               text = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), text)
               seenMask = seenMask or 4
            }
         }
      }

      // endStructure runs only after every element has been read.
      compositeDecoder.endStructure(serialDescriptor)
      // Unset mask bits fall back to defaults; for example, input with only key gives mask 2, so
      // hideMobile becomes false and text null.
      return TextWidgetSettings(
          hideMobile = if (seenMask and 1 != 0) hideMobile else false,
          key = if (seenMask and 2 != 0) key as String else "",
          text = if (seenMask and 4 != 0) text else null,
      )
   }

   public override fun serialize(encoder: Encoder, value: TextWidgetSettings) {
      val serialDescriptor: SerialDescriptor = this.descriptor
      val compositeEncoder: CompositeEncoder = encoder.beginStructure(serialDescriptor)
      // shouldEncodeElementDefault depends on the format's settings; otherwise, hideMobile = false
      // is omitted.
      if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || value.hideMobile) {
         compositeEncoder.encodeBooleanElement(serialDescriptor, 0, value.hideMobile)
      }

      // An empty key is omitted unless defaults are requested, and decoding restores it as an
      // empty string.
      if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.key != "") {
         compositeEncoder.encodeStringElement(serialDescriptor, 1, value.key)
      }

      // A null text is written only when defaults are requested.
      if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.text != null) {
         compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), value.text)
      }

      compositeEncoder.endStructure(serialDescriptor)
   }
}
