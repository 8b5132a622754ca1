// The plugin-internal serializers and descriptor classes are used directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.UserProfileWidgetResponse
import com.quaranix.messenger.android.io.model.receive.UserProfileWidgetSettingsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@InternalSerializationApi
object UserProfileWidgetResponseSerializer : GeneratedSerializer<UserProfileWidgetResponse> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.UserProfileWidgetResponse", this, 5).apply {
        addElement("id", false)
        addElement("key", false)
        addElement("slot", false)
        addElement("priority", false)
        addElement("settings", false)
      }

  public override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        IntSerializer,
        UserProfileWidgetSettingsResponseSerializer
    )
  }

  public override fun deserialize(decoder: Decoder): UserProfileWidgetResponse {
    val compositeDecoder = decoder.beginStructure(descriptor)

    // Required strings start as null; a field missing from the input leaves null here and the !!
    // below then throws.
    var id: String? = null
    var key: String? = null
    var slot: String? = null
    // Zero is only a placeholder; "priority" is required in the descriptor, so the input must
    // supply it.
    var priority: Int = 0
    var settings: UserProfileWidgetSettingsResponse? = null
    // Sequential mode reads all five elements in index order, so the element order here must match
    // the descriptor.
    if (compositeDecoder.decodeSequentially()) {
      id = compositeDecoder.decodeStringElement(descriptor, 0)
      key = compositeDecoder.decodeStringElement(descriptor, 1)
      slot = compositeDecoder.decodeStringElement(descriptor, 2)
      priority = compositeDecoder.decodeIntElement(descriptor, 3)
      settings = compositeDecoder.decodeSerializableElement(descriptor, 4,
          UserProfileWidgetSettingsResponseSerializer)
    } else {
      loop@ while (true) {
        when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
          0 -> id = compositeDecoder.decodeStringElement(descriptor, 0)
          1 -> key = compositeDecoder.decodeStringElement(descriptor, 1)
          2 -> slot = compositeDecoder.decodeStringElement(descriptor, 2)
          3 -> priority = compositeDecoder.decodeIntElement(descriptor, 3)
          // The previous settings value is passed in, so a repeated "settings" key is decoded
          // against the earlier result.
          4 -> settings = compositeDecoder.decodeSerializableElement(descriptor, 4,
              UserProfileWidgetSettingsResponseSerializer, settings)
          // Any index outside 0..4 other than DECODE_DONE is rejected rather than skipped.
          CompositeDecoder.DECODE_DONE -> break@loop
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // endStructure must follow all element reads, or the decoder is left inside the object.
    compositeDecoder.endStructure(descriptor)
    return UserProfileWidgetResponse(
        id = id!!,
        key = key!!,
        slot = slot!!,
        priority = priority,
        settings = settings!!
        )
  }

  public override fun serialize(encoder: Encoder, value: UserProfileWidgetResponse) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    // Field writing is delegated to the model's generated write method, which must use the same
    // element indices as this descriptor.
    UserProfileWidgetResponse.`write$Self`(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }
}
