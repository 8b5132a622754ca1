/*
 * Reads and writes the timeline-like updated websocket response through kotlinx.serialization's
 * composite encoder and decoder. The descriptor declares five elements: uid, route and event are
 * optional, while type and content are required. childSerializers, deserialize and writeSelf share
 * the indices 0 to 4. Decoding gathers elements into locals, tracks the ones that arrived in a bit
 * mask and fails if type or content is absent, then builds the response from content. Encoding
 * goes through writeSelf, which drops an empty uid or null optional elements but always writes
 * type and content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.serializer
import com.quaranix.messenger.android.io.model.receive.WebSocketEventType
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketTimelineItemUpdatedResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTimelineLikeWebSocketResponseUpdatedResponse
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object TimelineLikeUpdatedResponseSerializer :
  GeneratedSerializer<WebSocketResponseTimelineLikeWebSocketResponseUpdatedResponse> {
  /**
   * isOptional = false on type and content is what makes bits 8 and 16 the required mask checked
   * in deserialize. The element order must match childSerializers and the indices used in both
   * directions.
   */
  private val serialDescriptor: SerialDescriptor =
    buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.UpdatedResponse") {
        element("uid", childSerializers()[0].descriptor, isOptional = true)
        element("route", childSerializers()[1].descriptor, isOptional = true)
        element("event", childSerializers()[2].descriptor, isOptional = true)
        element("type", childSerializers()[3].descriptor, isOptional = false)
        element("content", childSerializers()[4].descriptor, isOptional = false)
      }

  /**
   * Route uses SocketRouteSerializer and content uses a nullable
   * WebSocketTimelineItemUpdatedResponseSerializer. writeSelf casts these entries by position, so
   * the array order must stay in step with the descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      String.serializer(),
      SocketRouteSerializer,
      WebSocketEvent.serializer().nullable,
      serializer<WebSocketEventType>(),
      WebSocketTimelineItemUpdatedResponseSerializer.nullable,
    )
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): WebSocketResponseTimelineLikeWebSocketResponseUpdatedResponse {
    val descriptor = descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    // Bit mask of the elements that were present in the input.
    var seen = 0
    // These locals start as null and are filled only for elements that appear in the input.
    var uid: String? = null
    var route: TimelineKey? = null
    var event: WebSocketEvent? = null
    var type: WebSocketEventType? = null
    var content: WebSocketTimelineItemUpdatedResponse? = null
    // In sequential mode every element is read once in index order, so all five bits are set,
    // since 31 is binary 11111.
    if (compositeDecoder.decodeSequentially()) {
      uid = compositeDecoder.decodeStringElement(descriptor, 0)
      route =
        compositeDecoder.decodeNullableSerializableElement(
          descriptor,
          1,
          SocketRouteSerializer,
          null,
        )
      event =
        compositeDecoder.decodeNullableSerializableElement(
          descriptor,
          2,
          WebSocketEvent.serializer(),
          null,
        )
      type =
        compositeDecoder.decodeSerializableElement(descriptor, 3, serializer<WebSocketEventType>())
      content =
        compositeDecoder.decodeNullableSerializableElement(
          descriptor,
          4,
          WebSocketTimelineItemUpdatedResponseSerializer,
          null,
        )
      seen = 31
    } else {
      // Otherwise decodeElementIndex yields the index of each element present, in input order,
      // until DECODE_DONE. An index outside 0 to 4 throws UnknownFieldException.
      var continueLoop = true
      while (continueLoop) {
        when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> continueLoop = false
          0 -> {
            // uid is read with the plain string decoder, so unlike route, event and content it is
            // not read as a nullable element.
            uid = compositeDecoder.decodeStringElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            route =
              compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                1,
                SocketRouteSerializer,
                route,
              )
            seen = seen or 2
          }
          2 -> {
            event =
              compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                2,
                WebSocketEvent.serializer(),
                event,
              )
            seen = seen or 4
          }
          3 -> {
            // type is decoded as non-nullable, with the current value passed as the previous one.
            // Its bit, 8, is one of the two required bits.
            type =
              compositeDecoder.decodeSerializableElement(
                descriptor,
                3,
                serializer<WebSocketEventType>(),
                type,
              )
            seen = seen or 8
          }
          4 -> {
            content =
              compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                4,
                WebSocketTimelineItemUpdatedResponseSerializer,
                content,
              )
            // Bit 16 (0x10) records content, which counts as present even when the input gives
            // null for it.
            seen = seen or 0x10
          }
          else -> throw UnknownFieldException(elementIndex)
        }
      }
    }
    compositeDecoder.endStructure(descriptor)
    // 24 is 8 + 16, the bits of type and content. For example, input with uid, route and type
    // gives seen = 1 + 2 + 8 = 11. Since 11 and 24 = 8, content is reported as missing and the
    // call throws.
    throwMissingFieldException(seen, 24, descriptor)
    return WebSocketResponseTimelineLikeWebSocketResponseUpdatedResponse(
        content = content,
    )
  }

  override val descriptor: SerialDescriptor
    get() = serialDescriptor

  override fun serialize(
    encoder: Encoder,
    value: WebSocketResponseTimelineLikeWebSocketResponseUpdatedResponse,
  ) {
    val descriptor = descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    // Element writing is kept in writeSelf, so the structure is opened and closed here around it.
    writeSelf(
      value,
      compositeEncoder,
      descriptor,
    )
    compositeEncoder.endStructure(descriptor)
  }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WebSocketResponseTimelineLikeWebSocketResponseUpdatedResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // uid is skipped when it is an empty string, and route and event are skipped when null,
        // unless the format asks for default values to be written.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.uid != "") {
            output.encodeStringElement(serialDesc, 0, value.uid)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.route != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<TimelineKey>, value.route)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.event != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<WebSocketEvent>, value.event)
        }
        // type and content are required elements, so they are written unconditionally. content
        // goes through the nullable path and may be written as null.
        output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<WebSocketEventType>, value.type)
        output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<WebSocketTimelineItemUpdatedResponse>, value.content)
    }
}
