/*
 * Converts TimeTrackingRequest, a time string plus a nested TimeTrackingPayloadRequest, to and
 * from kotlinx.serialization elements. The object is internal, so only its own module can reach
 * it. The payload element's descriptor, decoding and encoding all go through
 * TimeTrackingPayloadRequestSerializer. Both elements are required, so deserialize tracks them in
 * a two-bit mask and checks it before casting.
 */
package app.messenger.serializers

import com.quaranix.messenger.android.io.model.send.TimeTrackingPayloadRequest
import com.quaranix.messenger.android.io.model.send.TimeTrackingRequest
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
internal object TimeTrackingRequestSerializer : GeneratedSerializer<TimeTrackingRequest> {
  /**
   * Built lazily on first access; childSerializers supplies the string descriptor for time and the
   * nested payload descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.send.TimeTrackingRequest") {
    element("time", childSerializers()[0].descriptor, isOptional = false)
    element("payload", childSerializers()[1].descriptor, isOptional = false)
  } }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
      TimeTrackingPayloadRequestSerializer)

  public override fun deserialize(decoder: Decoder): TimeTrackingRequest {
    val desc = descriptor
    // one bit per element that was read
    var bitMask = 0
    var time: String? = null
    var payload: TimeTrackingPayloadRequest? = null
    val input = decoder.beginStructure(desc)
    // Sequential decoders give time and then payload; no earlier payload exists yet, so null is
    // passed as the previous value.
    if (input.decodeSequentially()) {
      time = input.decodeStringElement(desc, 0)
      bitMask = bitMask or 1
      payload = input.decodeSerializableElement(desc, 1, TimeTrackingPayloadRequestSerializer,
          null)
      bitMask = bitMask or 2
    } else {
      // A repeated payload element is handed the earlier payload as its previous value, and any
      // index beyond 1 throws UnknownFieldException.
      restart@ while (true) {
        when (val swDecodeResult = input.decodeElementIndex(desc)) {
          CompositeDecoder.DECODE_DONE -> break@restart
          0 -> {
            time = input.decodeStringElement(desc, 0)
            bitMask = bitMask or 1
          }
          1 -> {
            payload = input.decodeSerializableElement(desc, 1, TimeTrackingPayloadRequestSerializer,
                payload)
            bitMask = bitMask or 2
          }
          else -> throw UnknownFieldException(swDecodeResult)
        }
      }
    }
    input.endStructure(desc)
    // 3 covers bit 1 for time and bit 2 for payload; a payload-only input leaves bitMask at 2.
    throwMissingFieldException(bitMask, 3, descriptor)
    return TimeTrackingRequest(
        time = time as String,
        payload = payload as TimeTrackingPayloadRequest,
    )
  }

  public override fun serialize(encoder: Encoder, `value`: TimeTrackingRequest) {
    val desc = descriptor
    val output: CompositeEncoder = encoder.beginStructure(desc)
    writeSelf(value, output, desc)
    output.endStructure(desc)
  }

    /**
     * Both elements are written every time, and payload goes through slot 1 of childSerializers,
     * the same serializer that deserialize uses.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: TimeTrackingRequest, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.time)
        output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<TimeTrackingPayloadRequest>, value.payload)
    }
}
