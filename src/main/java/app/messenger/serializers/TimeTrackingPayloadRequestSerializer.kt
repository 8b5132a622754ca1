/*
 * Converts TimeTrackingPayloadRequest, three required strings named from, to and client, to and
 * from kotlinx.serialization elements. Here client has no default and is not optional, so every
 * field must be present on input and is always written on output. Decoding fills nullable locals
 * and marks each element read in a bit mask. It checks that mask, and only then casts the locals
 * to build the object. TimeTrackingRequestSerializer uses this object for its payload element.
 */
package app.messenger.serializers

import com.quaranix.messenger.android.io.model.send.TimeTrackingPayloadRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import app.serializers.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object TimeTrackingPayloadRequestSerializer : GeneratedSerializer<TimeTrackingPayloadRequest> {
  /**
   * All three elements are required, and the element names fix the keys used in the encoded form.
   */
  override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.send.TimeTrackingPayloadRequest") {
    element("from", childSerializers()[0].descriptor, isOptional = false)
    element("to", childSerializers()[1].descriptor, isOptional = false)
    element("client", childSerializers()[2].descriptor, isOptional = false)
  } }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
      String.serializer(), String.serializer())

  public override fun deserialize(decoder: Decoder): TimeTrackingPayloadRequest {
    val desc = descriptor
    // one bit per element that was read
    var bitMask = 0
    var from: String? = null
    var to: String? = null
    var client: String? = null
    val input = decoder.beginStructure(desc)
    // A sequential decoder supplies from, to and client in index order, setting bits 1, 2 and 4.
    if (input.decodeSequentially()) {
      from = input.decodeStringElement(desc, 0)
      bitMask = bitMask or 1
      to = input.decodeStringElement(desc, 1)
      bitMask = bitMask or 2
      client = input.decodeStringElement(desc, 2)
      bitMask = bitMask or 4
    } else {
      // Otherwise indices arrive in the order the input has them until DECODE_DONE. A duplicate
      // overwrites the earlier value, and an unknown index throws UnknownFieldException.
      restart@ while (true) {
        when (val swDecodeResult = input.decodeElementIndex(desc)) {
          CompositeDecoder.DECODE_DONE -> break@restart
          0 -> {
            from = input.decodeStringElement(desc, 0)
            bitMask = bitMask or 1
          }
          1 -> {
            to = input.decodeStringElement(desc, 1)
            bitMask = bitMask or 2
          }
          2 -> {
            client = input.decodeStringElement(desc, 2)
            bitMask = bitMask or 4
          }
          else -> throw UnknownFieldException(swDecodeResult)
        }
      }
    }
    input.endStructure(desc)
    // 7 is binary 111, covering all three fields; for example, input without client leaves bitMask
    // at 3, missing bit 4.
    throwMissingFieldException(bitMask, 7, descriptor)
    return TimeTrackingPayloadRequest(
        from = from as String,
        to = to as String,
        client = client as String,
    )
  }

  public override fun serialize(encoder: Encoder, `value`: TimeTrackingPayloadRequest) {
    val desc = descriptor
    val output: CompositeEncoder = encoder.beginStructure(desc)
    writeSelf(value, output, desc)
    output.endStructure(desc)
  }

    /**
     * Writes all three elements in index order with no default checks, since none of them has a
     * default.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: TimeTrackingPayloadRequest, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.from)
        output.encodeStringElement(serialDesc, 1, value.to)
        output.encodeStringElement(serialDesc, 2, value.client)
    }
}
