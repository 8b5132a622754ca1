// The plugin-internal serializers and descriptor classes are used directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.UserProfileWidgetResponse
import com.quaranix.messenger.android.io.model.receive.UserProfileWidgetSettingsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

/**
 * Maps UserProfileWidgetResponse to five required elements: three strings, an Int priority at
 * index 3 and a nested settings object at index 4.
 */
@InternalSerializationApi
@OptIn(InternalSerializationApi::class)
object UserProfileWidgetResponseSerializer : GeneratedSerializer<UserProfileWidgetResponse> {
  /**
   * Every element is marked required; the settings descriptor at index 4 comes from the nested
   * serializer.
   */
  public override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.UserProfileWidgetResponse") {
        element("id", childSerializers()[0].descriptor, isOptional = false)
        element("key", childSerializers()[1].descriptor, isOptional = false)
        element("slot", childSerializers()[2].descriptor, isOptional = false)
        element("priority", childSerializers()[3].descriptor, isOptional = false)
        element("settings", childSerializers()[4].descriptor, isOptional = false)
      } }

  /**
   * Positions must match the descriptor and writeSelf, which casts entry 4 to write settings.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Int.serializer(),
        UserProfileWidgetSettingsResponseSerializer
    )
  }

  public override fun deserialize(decoder: Decoder): UserProfileWidgetResponse {
    val compositeDecoder = decoder.beginStructure(descriptor)

    // Each local stays null until its key is read.
    var id: String? = null
    var key: String? = null
    var slot: String? = null
    // Starts as null like the strings; "priority" is required in the descriptor, so the input must
    // supply it.
    var priority: Int? = null
    var settings: UserProfileWidgetSettingsResponse? = null
    // In sequential mode all five elements arrive in declared order and settings is decoded by the
    // nested serializer directly.
    if (compositeDecoder.decodeSequentially()) {
      id = compositeDecoder.decodeStringElement(descriptor, 0)
      key = compositeDecoder.decodeStringElement(descriptor, 1)
      slot = compositeDecoder.decodeStringElement(descriptor, 2)
      // priority is read as a raw Int, so a non-numeric value fails inside the decoder.
      priority = compositeDecoder.decodeIntElement(descriptor, 3)
      settings = compositeDecoder.decodeSerializableElement(descriptor, 4,
          UserProfileWidgetSettingsResponseSerializer)
    } else {
      // settings passes its current value to the nested serializer as the previous value; any
      // index other than 0 to 4 throws.
      loop@ while (true) {
        when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
          0 -> id = compositeDecoder.decodeStringElement(descriptor, 0)
          1 -> key = compositeDecoder.decodeStringElement(descriptor, 1)
          2 -> slot = compositeDecoder.decodeStringElement(descriptor, 2)
          3 -> priority = compositeDecoder.decodeIntElement(descriptor, 3)
          4 -> settings = compositeDecoder.decodeSerializableElement(descriptor, 4,
              UserProfileWidgetSettingsResponseSerializer, settings)
          CompositeDecoder.DECODE_DONE -> break@loop
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // Closing the structure happens before the required checks, so the whole input object is
    // consumed first.
    compositeDecoder.endStructure(descriptor)
    // A missing element surfaces as a NullPointerException from its !!; for example input without
    // slot fails at slot!!, after id and key succeed.
    return UserProfileWidgetResponse(
        id = id!!,
        key = key!!,
        slot = slot!!,
        priority = priority!!,
        settings = settings!!
        )
  }

  /**
   * The encoder opens the object, writeSelf fills it, and endStructure closes it; the order must
   * be kept.
   */
  public override fun serialize(encoder: Encoder, value: UserProfileWidgetResponse) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    writeSelf(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }

    /**
     * Writes all five elements in index order with no default skipping, since none is optional;
     * settings goes through the cast child serializer.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: UserProfileWidgetResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.key)
        output.encodeStringElement(serialDesc, 2, value.slot)
        output.encodeIntElement(serialDesc, 3, value.priority)
        output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<UserProfileWidgetSettingsResponse>, value.settings)
    }
}
