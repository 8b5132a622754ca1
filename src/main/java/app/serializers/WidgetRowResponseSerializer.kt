// The plugin-internal serializers and descriptor classes are used directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.WidgetRowResponse
import com.quaranix.messenger.android.io.model.receive.WidgetSlotResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

/**
 * Maps WidgetRowResponse to two optional nullable elements, name at index 0 and slots at index 1;
 * absent keys become null rather than errors.
 */
@InternalSerializationApi
@OptIn(InternalSerializationApi::class)
object WidgetRowResponseSerializer : GeneratedSerializer<WidgetRowResponse> {
    /**
     * Lazy holders resolve serializers through the reified serializer function only when their
     * value is first read.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<List<WidgetSlotResponse>>() },
    )

  /**
   * Both elements are optional, matching deserialize, which never requires either key.
   */
  public override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WidgetRowResponse") {
        element("name", childSerializers()[0].descriptor, isOptional = true)
        element("slots", childSerializers()[1].descriptor, isOptional = true)
      } }

  /**
   * The list serializer is wrapped in nullable so element 1 can carry an explicit null.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
        String.serializer().nullable,
        (modelChildSerializers[1].value as KSerializer<Any>).nullable
    )
  }

  public override fun deserialize(decoder: Decoder): WidgetRowResponse {
    val compositeDecoder = decoder.beginStructure(descriptor)
    // Entry 1 of this array supplies the list serializer for both decoding modes.
    val localSerializers = modelChildSerializers
    var name: String? = null
    var slots: List<WidgetSlotResponse?>? = null
    // Sequential formats give both elements in order, each possibly null.
    if (compositeDecoder.decodeSequentially()) {
      name = compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
          String.serializer())
      slots = compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
          localSerializers[1].value as DeserializationStrategy<List<WidgetSlotResponse?>>)
    } else {
      // Unordered input is read key by key; the current value is passed as the previous one and an
      // index other than 0 or 1 throws.
      loop@ while (true) {
        when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
          0 -> name = compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
              String.serializer(), name)
          1 -> slots = compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
              localSerializers[1].value as DeserializationStrategy<List<WidgetSlotResponse?>>, slots)
          CompositeDecoder.DECODE_DONE -> break@loop
          else -> throw UnknownFieldException(index)
        }
      }
    }
    compositeDecoder.endStructure(descriptor)
    // Either field may be null here; for example input with only name produces slots null.
    return WidgetRowResponse(
        name = name,
        slots = slots as List<WidgetSlotResponse>?
        )
  }

  /**
   * writeSelf runs between beginStructure and endStructure so both elements share one object.
   */
  public override fun serialize(encoder: Encoder, value: WidgetRowResponse) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    writeSelf(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }

    /**
     * A null field is omitted unless the format asks for defaults; for example name null with two
     * slots writes only slots.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WidgetRowResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // shouldEncodeElementDefault is checked first, so formats that encode defaults write an
        // explicit null name.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.name != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String>, value.name)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.slots != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<List<WidgetSlotResponse>>, value.slots)
        }
    }
}
