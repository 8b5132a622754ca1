/*
 * Converts AnalyticsSendRequest, a time string plus a nested AnalyticsPayloadRequest, to and from
 * kotlinx.serialization elements. Both elements are required. deserialize reads them either in
 * order or by index, records each in a two-bit mask, and checks that mask before building the
 * object. The payload element is delegated to AnalyticsPayloadRequestSerializer for its descriptor
 * through childSerializers and for both reading and writing, so that serializer's format carries
 * through here unchanged.
 */
package app.messenger.serializers

import com.quaranix.messenger.android.io.model.send.AnalyticsPayloadRequest
import com.quaranix.messenger.android.io.model.send.AnalyticsSendRequest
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
public object AnalyticsSendRequestSerializer : GeneratedSerializer<AnalyticsSendRequest> {
  /**
   * Built lazily on first access; the payload element's descriptor comes from
   * AnalyticsPayloadRequestSerializer.
   */
  override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.send.AnalyticsSendRequest") {
    element("time", childSerializers()[0].descriptor, isOptional = false)
    element("payload", childSerializers()[1].descriptor, isOptional = false)
  } }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
      AnalyticsPayloadRequestSerializer)

  public override fun deserialize(decoder: Decoder): AnalyticsSendRequest {
    val desc = descriptor
    // one bit per element that was read
    var bitMask = 0
    var time: String? = null
    var payload: AnalyticsPayloadRequest? = null
    val input = decoder.beginStructure(desc)
    // Sequential decoders give both elements in index order, so each is read once with no previous
    // value.
    if (input.decodeSequentially()) {
      time = input.decodeStringElement(desc, 0)
      bitMask = bitMask or 1
      payload = input.decodeSerializableElement(desc, 1, AnalyticsPayloadRequestSerializer,
          null)
      bitMask = bitMask or 2
    } else {
      // In indexed mode a repeated payload element is handed the earlier payload as its previous
      // value, and any index beyond 1 is rejected with UnknownFieldException.
      restart@ while (true) {
        when (val swDecodeResult = input.decodeElementIndex(desc)) {
          CompositeDecoder.DECODE_DONE -> break@restart
          0 -> {
            time = input.decodeStringElement(desc, 0)
            bitMask = bitMask or 1
          }
          1 -> {
            payload = input.decodeSerializableElement(desc, 1, AnalyticsPayloadRequestSerializer,
                payload)
            bitMask = bitMask or 2
          }
          else -> throw UnknownFieldException(swDecodeResult)
        }
      }
    }
    input.endStructure(desc)
    // 3 is bits 1 and 2, meaning both elements; for example, input holding only time leaves
    // bitMask at 1.
    throwMissingFieldException(bitMask, 3, descriptor)
    return AnalyticsSendRequest(
        time = time as String,
        payload = payload as AnalyticsPayloadRequest,
    )
  }

  public override fun serialize(encoder: Encoder, `value`: AnalyticsSendRequest) {
    val desc = descriptor
    val output: CompositeEncoder = encoder.beginStructure(desc)
    writeSelf(value, output, desc)
    output.endStructure(desc)
  }

    /**
     * Writes time and then payload unconditionally, because neither element has a default to skip.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: AnalyticsSendRequest, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.time)
        output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<AnalyticsPayloadRequest>, value.payload)
    }
}
