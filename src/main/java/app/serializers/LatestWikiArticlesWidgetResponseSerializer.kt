/*
 * Converts LatestWikiArticlesWidgetResponse to and from any kotlinx.serialization format as five
 * required, non-null elements: id, key, slot, an Int priority and a settings object that
 * LatestWikiArticlesWidgetSettingsResponseSerializer handles. Decoding marks one bit in bitField0
 * per element read and then demands all five bits, so an absent element ends decoding with an
 * exception and is never defaulted. Encoding writes every element in index order, and the
 * descriptor, deserialize and writeSelf must keep the same indices.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.LatestWikiArticlesWidgetResponse
import com.quaranix.messenger.android.io.model.receive.LatestWikiArticlesWidgetSettingsResponse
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

object LatestWikiArticlesWidgetResponseSerializer : GeneratedSerializer<LatestWikiArticlesWidgetResponse> {

  /**
   * Each element is required, and the descriptor is built lazily because it reads
   * childSerializers.
   */
  override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.LatestWikiArticlesWidgetResponse") {
    element("id", childSerializers()[0].descriptor, isOptional = false)
    element("key", childSerializers()[1].descriptor, isOptional = false)
    element("slot", childSerializers()[2].descriptor, isOptional = false)
    element("priority", childSerializers()[3].descriptor, isOptional = false)
    element("settings", childSerializers()[4].descriptor, isOptional = false)
  } }

  /**
   * The serializers are not nullable, since null is never a valid value for any of these
   * properties.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(),
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            LatestWikiArticlesWidgetSettingsResponseSerializer)
    }

  @Suppress("NAME_SHADOWING")
  override fun deserialize(decoder: Decoder): LatestWikiArticlesWidgetResponse {
    val serialDesc = descriptor
    var bitField0 = 0
    var id: String? = null
    var key: String? = null
    var slot: String? = null
    // The 0 only initialises the variable; whether priority was present is known from bit 0x8
    // alone.
    var priority: Int = 0
    var settings: LatestWikiArticlesWidgetSettingsResponse? = null
    decoder.beginStructure(serialDesc).let { dec ->
      if (dec.decodeSequentially()) {
        id = dec.decodeStringElement(serialDesc, 0)
        bitField0 = 0x1
        key = dec.decodeStringElement(serialDesc, 1)
        bitField0 = bitField0 or 0x2
        slot = dec.decodeStringElement(serialDesc, 2)
        bitField0 = bitField0 or 0x4
        priority = dec.decodeIntElement(serialDesc, 3)
        bitField0 = bitField0 or 0x8
        settings = (dec.decodeSerializableElement(serialDesc, 4, LatestWikiArticlesWidgetSettingsResponseSerializer, null))
        bitField0 = bitField0 or 0x10
      } else {
        var input: Boolean = true
        while (input) {
          // -1 ends the loop; any index outside 0 to 4 throws UnknownFieldException, and a
          // repeated primitive element keeps its last value.
          val index: Int = dec.decodeElementIndex(serialDesc)
          when (index) {
            -1 -> input = false
            0 -> {
              id = dec.decodeStringElement(serialDesc, 0)
              bitField0 = bitField0 or 0x1
            }
            1 -> {
              key = dec.decodeStringElement(serialDesc, 1)
              bitField0 = bitField0 or 0x2
            }
            2 -> {
              slot = dec.decodeStringElement(serialDesc, 2)
              bitField0 = bitField0 or 0x4
            }
            3 -> {
              priority = dec.decodeIntElement(serialDesc, 3)
              bitField0 = bitField0 or 0x8
            }
            4 -> {
              // When index 4 repeats, the settings decoded before are passed back as the previous
              // value.
              settings = (dec.decodeSerializableElement(serialDesc, 4, LatestWikiArticlesWidgetSettingsResponseSerializer, settings))
              bitField0 = bitField0 or 0x10
            }
            else -> throw UnknownFieldException(index)
          }
        }
      }
      dec.endStructure(serialDesc)
    }
    // The seen-fields mask lets the model report missing required fields.
    throwMissingFieldException(bitField0, 31, descriptor)
    // The check above needs mask 31; with input lacking only slot, the mask is 1 + 2 + 8 + 16 =
    // 27, bit 0x4 is clear and decoding throws before these casts are reached.
    return LatestWikiArticlesWidgetResponse(
        id = id as String,
        key = key as String,
        slot = slot as String,
        priority = priority,
        settings = settings as LatestWikiArticlesWidgetSettingsResponse,
    )
  }

  override fun serialize(encoder: Encoder, value: LatestWikiArticlesWidgetResponse) {
    val serialDesc = descriptor
    encoder.beginStructure(serialDesc).let { output ->
      writeSelf(value, output, serialDesc)
      output.endStructure(serialDesc)
    }
  }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: LatestWikiArticlesWidgetResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // All elements are written without any default check, in the same index order the
        // descriptor defines.
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.key)
        output.encodeStringElement(serialDesc, 2, value.slot)
        output.encodeIntElement(serialDesc, 3, value.priority)
        // The cast restates the type of the known slot-4 settings serializer so it can be passed
        // to encodeSerializableElement.
        output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<LatestWikiArticlesWidgetSettingsResponse>, value.settings)
    }
}
