/*
 * Converts the shared-item timeline event, imported as ItemShared, to and from
 * kotlinx.serialization formats as five indexed elements: uid, route, event, type and content. The
 * descriptor built in init, childSerializers(), deserialize and writeSelf all use the same index
 * for each element. Decoding accepts any of the five but requires only type. Encoding always
 * writes type and writes each other element only when the format asks for defaults or the value
 * differs from its default.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.WebSocketEventType
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTimelineLikeWebSocketResponseItemShared as ItemShared
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object TimelineLikeItemSharedSerializer : GeneratedSerializer<ItemShared> {
    /**
     * Lazy type lookups for event and type (indices 2 and 3), resolved on first access by
     * childSerializers() and deserialize. This property must stay above the init block, because
     * init calls childSerializers(), which reads it.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<TimelineKey>() },
        lazy { serializer<WebSocketEvent>() },
        lazy { serializer<WebSocketEventType>() },
        lazy { serializer<String>() },
    )

  override val descriptor: SerialDescriptor

  init {
    // Only type is marked required, which gives the mask 8 (bit 3) that deserialize checks; the
    // other four may be absent from the input.
    val serialDescriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.ItemShared") {
        element("uid", childSerializers()[0].descriptor, isOptional = true)
        element("route", childSerializers()[1].descriptor, isOptional = true)
        element("event", childSerializers()[2].descriptor, isOptional = true)
        element("type", childSerializers()[3].descriptor, isOptional = false)
        element("content", childSerializers()[4].descriptor, isOptional = true)
    }
    descriptor = serialDescriptor
  }

  /**
   * Index 2 is wrapped nullable for event, index 3 stays non-null because type is required, and
   * index 1 uses SocketRouteSerializer for route.
   */
  override fun childSerializers(): Array < KSerializer<*> > {
    val param = modelChildSerializers
    val stringSerializer = String.serializer()
    return arrayOf(
        stringSerializer,
        SocketRouteSerializer,
        (param[2].value as KSerializer<Any>).nullable,
        param[3].value as KSerializer<Any>,
        stringSerializer.nullable)
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder) = run {
    val cresp = decoder.beginStructure(descriptor)
    val param = modelChildSerializers
    // bit mask of the elements that were read
    var seen = 0
    var content: String? = null
    var event: WebSocketEvent? = null
    var route: TimelineKey? = null
    var type: WebSocketEventType? = null
    var uid: String? = null
    // In sequential mode all five elements are read in descriptor order, and seen becomes 31,
    // every bit.
    if (cresp.decodeSequentially()) {
      uid = cresp.decodeStringElement(descriptor, 0)
      route = cresp.decodeNullableSerializableElement(
          descriptor, 1, SocketRouteSerializer, null)
      event = cresp.decodeNullableSerializableElement(
          descriptor, 2, param[2].value as DeserializationStrategy<WebSocketEvent>, null)
      type = cresp.decodeSerializableElement(
          descriptor, 3, param[3].value as DeserializationStrategy<WebSocketEventType>, null)
      content = cresp.decodeNullableSerializableElement(
          descriptor, 4, String.serializer(), null)
      seen = 31
    } else {
      var event2 = event
      var route2 = route
      var type2 = type
      var uid2 = uid
      var content2 = content
      var cont = true
      while (cont) {
        // Each decoded index sets bit 1 shl index; for example, content at index 4 sets 0x10. -1
        // ends the loop, and any other value throws UnknownFieldException.
        val i = cresp.decodeElementIndex(descriptor)
        when (i) {
          -1 -> cont = false
          0 -> {
            uid2 = cresp.decodeStringElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            route2 = cresp.decodeNullableSerializableElement(
                descriptor, 1, SocketRouteSerializer, route2)
            seen = seen or 2
          }
          2 -> {
            // The earlier value is passed as previousValue, so a repeated key hands the decoder
            // what was read before.
            event2 = cresp.decodeNullableSerializableElement(
                descriptor, 2, param[2].value as DeserializationStrategy<WebSocketEvent>, event2)
            seen = seen or 4
          }
          3 -> {
            type2 = cresp.decodeSerializableElement(
                descriptor, 3, param[3].value as DeserializationStrategy<WebSocketEventType>, type2)
            seen = seen or 8
          }
          4 -> {
            content2 = cresp.decodeNullableSerializableElement(
                descriptor, 4, String.serializer(), content2)
            seen = seen or 0x10
          }
          else -> throw UnknownFieldException(i)
        }
      }
      event = event2
      route = route2
      type = type2
      uid = uid2
      content = content2
    }
    cresp.endStructure(descriptor)
    // Throws MissingFieldException unless bit 3 (type) is set, so payloads that omit uid, route,
    // event or content still pass.
    throwMissingFieldException(seen, 8, descriptor)
    // The constructor is given content, which becomes null when bit 16 is unset.
    ItemShared(
        content = if (seen and 16 != 0) content else null,
    )
  }

  /**
   * writeSelf writes into the structure opened here, and the structure is closed only after every
   * element has been written.
   */
  override fun serialize(encoder: Encoder, value: ItemShared) {
    val cresp = encoder.beginStructure(descriptor)
    writeSelf(value, cresp, descriptor)
    cresp.endStructure(descriptor)
  }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: ItemShared, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.uid != "") {
            output.encodeStringElement(serialDesc, 0, value.uid)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.route != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<TimelineKey>, value.route)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.event != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<WebSocketEvent>, value.event)
        }
        // type is written unconditionally because it is the only required element.
        output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<WebSocketEventType>, value.type)
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.content != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<String>, value.content)
        }
    }
}
