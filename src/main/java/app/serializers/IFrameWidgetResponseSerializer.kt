/*
 * Converts IFrameWidgetResponse to and from kotlinx.serialization formats as five required
 * elements: id, key, slot, priority and settings. The descriptor built in init,
 * childSerializers(), deserialize and writeSelf all use the same index for each element, so
 * reordering one means reordering all four. Decoding records each element read as a bit and
 * rejects the object unless all five bits are set. Encoding writes all five elements every time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.IFrameWidgetResponse
import com.quaranix.messenger.android.io.model.receive.IFrameWidgetSettingsResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object IFrameWidgetResponseSerializer : GeneratedSerializer<IFrameWidgetResponse> {
  override val descriptor: SerialDescriptor

  init {
    // Every element is marked required, which matches the mask 31 (bits 0 through 4) that
    // deserialize checks.
    val serialDescriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.IFrameWidgetResponse") {
        element("id", childSerializers()[0].descriptor, isOptional = false)
        element("key", childSerializers()[1].descriptor, isOptional = false)
        element("slot", childSerializers()[2].descriptor, isOptional = false)
        element("priority", childSerializers()[3].descriptor, isOptional = false)
        element("settings", childSerializers()[4].descriptor, isOptional = false)
    }
    descriptor = serialDescriptor
  }

  /**
   * One non-null serializer per index; index 3 handles priority as an Int, and index 4 delegates
   * the nested settings object to its own serializer.
   */
  override fun childSerializers(): Array < KSerializer<*> > = arrayOf(
      String.serializer(), String.serializer(), String.serializer(), Int.serializer(),
      IFrameWidgetSettingsResponseSerializer)

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder) = run {
    val cresp = decoder.beginStructure(descriptor)
    // bit mask of the elements that were read
    var seen = 0
    var id: String? = null
    var key: String? = null
    var priority = 0
    var settings: IFrameWidgetSettingsResponse? = null
    var slot: String? = null
    // In sequential mode all five elements arrive in order, so each is read directly and the mask
    // is set to 31 outright.
    if (cresp.decodeSequentially()) {
      id = cresp.decodeStringElement(descriptor, 0)
      key = cresp.decodeStringElement(descriptor, 1)
      slot = cresp.decodeStringElement(descriptor, 2)
      priority = cresp.decodeIntElement(descriptor, 3)
      settings = cresp.decodeSerializableElement(
          descriptor, 4, IFrameWidgetSettingsResponseSerializer, null)
      seen = 31
    } else {
      var id2 = id
      var key2 = key
      var priority2 = priority
      var settings2 = settings
      var slot2 = slot
      var cont = true
      while (cont) {
        // Each index read sets bit 1 shl index; for example, priority at index 3 sets 8. -1 ends
        // the loop, and any other value throws UnknownFieldException.
        val i = cresp.decodeElementIndex(descriptor)
        when (i) {
          -1 -> cont = false
          0 -> {
            id2 = cresp.decodeStringElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            key2 = cresp.decodeStringElement(descriptor, 1)
            seen = seen or 2
          }
          2 -> {
            slot2 = cresp.decodeStringElement(descriptor, 2)
            seen = seen or 4
          }
          3 -> {
            priority2 = cresp.decodeIntElement(descriptor, 3)
            seen = seen or 8
          }
          4 -> {
            settings2 = cresp.decodeSerializableElement(
                descriptor, 4, IFrameWidgetSettingsResponseSerializer, settings2)
            seen = seen or 0x10
          }
          else -> throw UnknownFieldException(i)
        }
      }
      id = id2
      key = key2
      priority = priority2
      settings = settings2
      slot = slot2
    }
    cresp.endStructure(descriptor)
    // Throws MissingFieldException if any of bits 0 through 4 is unset. For example, a payload
    // without slot leaves seen at 27, so the casts below are reached only once every value has
    // been read.
    throwMissingFieldException(seen, 31, descriptor)
    IFrameWidgetResponse(
        id = id as String,
        key = key as String,
        slot = slot as String,
        priority = priority,
        settings = settings as IFrameWidgetSettingsResponse,
    )
  }

  override fun serialize(encoder: Encoder, value: IFrameWidgetResponse) {
    val cresp = encoder.beginStructure(descriptor)
    writeSelf(value, cresp, descriptor)
    cresp.endStructure(descriptor)
  }

    /**
     * No element is optional here, so none of the writes consults shouldEncodeElementDefault; all
     * five are written in index order.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: IFrameWidgetResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.key)
        output.encodeStringElement(serialDesc, 2, value.slot)
        output.encodeIntElement(serialDesc, 3, value.priority)
        output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<IFrameWidgetSettingsResponse>, value.settings)
    }
}
