/*
 * Reads and writes TimelineDataResponse, whose message and edited elements are both optional and
 * nullable. No element is required, so deserialize makes no missing-field call. It uses the mask
 * only to separate an absent key, which gets "" or false, from a key present as null, which stays
 * null. writeSelf mirrors those defaults and leaves an element out only when it equals "" or false
 * and the format does not encode defaults.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.TimelineDataResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object TimelineDataResponseSerializer: GeneratedSerializer<TimelineDataResponse> {
  override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TimelineDataResponse") {
        element("message", childSerializers()[0].descriptor, isOptional = true)
        element("edited", childSerializers()[1].descriptor, isOptional = true)
      } }

  /**
   * The nullable wrappers let each element carry an explicit null, and the descriptor elements
   * take their nullability from them.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, Boolean.serializer().nullable)

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): TimelineDataResponse = decoder.decodeStructure(descriptor) {
    var message: String? = null
    var edited: Boolean? = null
    var mask: Int = 0
    if (decodeSequentially()) {
      message = decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
      edited = decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), null)
      // every field counts as present
      mask = 3
    } else {
      while (true) {
        val index = decodeElementIndex(descriptor)
        when (index) {
          0 -> {
            // The value already held is passed as the previous value, so a repeated key receives
            // the earlier result.
            message = decodeNullableSerializableElement(descriptor, 0, String.serializer(), message)
            mask = mask or 0x1
          }
          1 -> {
            edited = decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), edited)
            mask = mask or 0x2
          }
          -1 -> break
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // Example: input {"message":null} sets mask to 1, so message stays null while the absent
    // edited becomes false.
    TimelineDataResponse(
        message = if (mask and 1 != 0) message else "",
        edited = if (mask and 2 != 0) edited else false,
    )
  }

  override fun serialize(encoder: Encoder, value: TimelineDataResponse): Unit = encoder.encodeStructure(descriptor) {
    writeSelf(value, this, descriptor)
  }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: TimelineDataResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // A null message is not equal to "", so it is written as an explicit null rather than
        // skipped; a null edited is likewise written, since null is not false.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.message != "") {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String>, value.message)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.edited != false) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<Boolean>, value.edited)
        }
    }
}
