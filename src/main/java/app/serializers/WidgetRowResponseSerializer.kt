// The plugin-internal serializers and descriptor classes are used directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.WidgetRowResponse
import com.quaranix.messenger.android.io.model.receive.WidgetSlotResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@InternalSerializationApi
object WidgetRowResponseSerializer : GeneratedSerializer<WidgetRowResponse> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WidgetRowResponse", this, 2).apply {
        // Both elements are optional; absent keys leave null, so the result may have no name and
        // no slots.
        addElement("name", true)
        addElement("slots", true)
      }

  public override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
        StringSerializer.nullable,
        (WidgetRowResponse.`$childSerializers`[1].value as KSerializer<Any>).nullable
    )
  }

  public override fun deserialize(decoder: Decoder): WidgetRowResponse {
    val compositeDecoder = decoder.beginStructure(descriptor)
    // Entry 1 of this table must stay the list-of-slots serializer, since both decode paths cast
    // it without a check.
    val localSerializers = WidgetRowResponse.`$childSerializers`
    var name: String? = null
    var slots: List<WidgetSlotResponse?>? = null
    // Sequential mode assumes both elements are present and in index order.
    if (compositeDecoder.decodeSequentially()) {
      name = compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
          StringSerializer)
      slots = compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
          localSerializers[1].value as DeserializationStrategy<List<WidgetSlotResponse?>>)
    } else {
      loop@ while (true) {
        when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
          0 -> name = compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
              StringSerializer, name)
          // Passing the current slots value makes a repeated "slots" key decode against the
          // earlier list.
          1 -> slots = compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
              localSerializers[1].value as DeserializationStrategy<List<WidgetSlotResponse?>>, slots)
          // Unknown indices throw; the loop ends only on DECODE_DONE.
          CompositeDecoder.DECODE_DONE -> break@loop
          else -> throw UnknownFieldException(index)
        }
      }
    }
    compositeDecoder.endStructure(descriptor)
    // No null checks here, because both fields are nullable in the model.
    return WidgetRowResponse(
        name = name,
        slots = slots
        )
  }

  public override fun serialize(encoder: Encoder, value: WidgetRowResponse) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    WidgetRowResponse.`write$Self`(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }
}
