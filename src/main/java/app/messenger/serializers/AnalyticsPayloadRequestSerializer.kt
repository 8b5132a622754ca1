/*
 * Converts AnalyticsPayloadRequest to and from kotlinx.serialization's element-by-element form, as
 * a GeneratedSerializer object. The descriptor fixes seven elements by index, and deserialize,
 * childSerializers and writeSelf all address fields by those same indices, so reordering one
 * without the others breaks round trips. Decoding records each element read as a bit in an Int
 * mask and checks the required bits. It then fills the optional context and client from their
 * defaults when their bits are clear. Encoding goes from serialize to writeSelf, which leaves out
 * context when it is null and client when it equals its default, unless the format asks for
 * defaults.
 */
package app.messenger.serializers

import com.quaranix.messenger.android.io.model.send.AnalyticsEventType
import com.quaranix.messenger.android.io.model.send.AnalyticsPayloadRequest
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import app.serializers.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.serializer
import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object AnalyticsPayloadRequestSerializer :
    GeneratedSerializer<AnalyticsPayloadRequest> {
    /**
     * Index-aligned with the descriptor's elements. Only slot 1, the AnalyticsEventType
     * serializer, is read below, and lazy defers looking it up until first use.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<AnalyticsEventType>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
    )

  /**
   * Built once on first access, with each element taking its descriptor from the matching
   * childSerializers() slot. isOptional = true on context and client is what lets them be absent
   * from input, and the 59 mask in deserialize mirrors it.
   */
  override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.send.AnalyticsPayloadRequest") {
    element("entityId", childSerializers()[0].descriptor, isOptional = false)
    element("entityType", childSerializers()[1].descriptor, isOptional = false)
    element("context", childSerializers()[2].descriptor, isOptional = true)
    element("from", childSerializers()[3].descriptor, isOptional = false)
    element("to", childSerializers()[4].descriptor, isOptional = false)
    element("sessionId", childSerializers()[5].descriptor, isOptional = false)
    element("client", childSerializers()[6].descriptor, isOptional = true)
  } }

  /**
   * Returns a new array on every call. Slot 2 is nullable, so the descriptor reports context as
   * nullable, while client in slot 6 is a plain String.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    val lazySerializers = modelChildSerializers
    return arrayOf(String.serializer(), lazySerializers[1].value, String.serializer().nullable,
        String.serializer(), String.serializer(), String.serializer(), String.serializer())
  }

  /**
   * Fields are collected into nullable locals because they arrive one at a time and possibly out
   * of order.
   */
  public override fun deserialize(decoder: Decoder): AnalyticsPayloadRequest {
    val desc = descriptor
    // one bit per element that was read
    var bitMask = 0
    var entityId: String? = null
    var entityType: AnalyticsEventType? = null
    var context: String? = null
    var from: String? = null
    var to: String? = null
    var sessionId: String? = null
    var client: String? = null
    val input = decoder.beginStructure(desc)
    val lazySerializers = modelChildSerializers
    // A decoder that reports sequential decoding supplies every element in index order, so all
    // seven are read straight through and every bit is set, the optional ones included.
    if (input.decodeSequentially()) {
      entityId = input.decodeStringElement(desc, 0)
      bitMask = bitMask or 1
      entityType = input.decodeSerializableElement(desc, 1,
          lazySerializers[1].value as DeserializationStrategy<AnalyticsEventType>, null)
      bitMask = bitMask or 2
      // context goes through the nullable path, so an explicit null in the input decodes to null.
      context = input.decodeNullableSerializableElement(desc, 2,
          String.serializer(), null)
      bitMask = bitMask or 4
      from = input.decodeStringElement(desc, 3)
      bitMask = bitMask or 8
      to = input.decodeStringElement(desc, 4)
      bitMask = bitMask or 16
      sessionId = input.decodeStringElement(desc, 5)
      bitMask = bitMask or 32
      client = input.decodeStringElement(desc, 6)
      bitMask = bitMask or 64
    } else {
      // Otherwise the decoder names each element as it finds it. A repeated index overwrites the
      // earlier value, and for entityType and context the earlier value is handed to the child
      // serializer as the previous value.
      restart@ while (true) {
        when (val swDecodeResult = input.decodeElementIndex(desc)) {
          CompositeDecoder.DECODE_DONE -> break@restart
          0 -> {
            entityId = input.decodeStringElement(desc, 0)
            bitMask = bitMask or 1
          }
          1 -> {
            entityType = input.decodeSerializableElement(desc, 1,
                lazySerializers[1].value as DeserializationStrategy<AnalyticsEventType>, entityType)
            bitMask = bitMask or 2
          }
          2 -> {
            context = input.decodeNullableSerializableElement(desc, 2,
                String.serializer(), context)
            bitMask = bitMask or 4
          }
          3 -> {
            from = input.decodeStringElement(desc, 3)
            bitMask = bitMask or 8
          }
          4 -> {
            to = input.decodeStringElement(desc, 4)
            bitMask = bitMask or 16
          }
          5 -> {
            sessionId = input.decodeStringElement(desc, 5)
            bitMask = bitMask or 32
          }
          6 -> {
            client = input.decodeStringElement(desc, 6)
            bitMask = bitMask or 64
          }
          else -> throw UnknownFieldException(swDecodeResult)
        }
      }
    }
    input.endStructure(desc)
    // 59 is binary 0111011: bits 1, 2, 8, 16 and 32 stand for entityId, entityType, from, to and
    // sessionId, leaving out the optional context (4) and client (64). The mask and this required
    // set go to throwMissingFieldException before any cast below.
    throwMissingFieldException(bitMask, 59, descriptor)
    // The non-null casts rely on the required bits being set. An absent context becomes null and
    // an absent client becomes "mobile-app-android". For example, input with only the five
    // required fields gives bitMask 59 and both defaults.
    return AnalyticsPayloadRequest(
        entityId = entityId as String,
        entityType = entityType as AnalyticsEventType,
        context = if (bitMask and 4 != 0) context else null,
        from = from as String,
        to = to as String,
        sessionId = sessionId as String,
        client = if (bitMask and 64 != 0) client as String else "mobile-app-android",
    )
  }

  /**
   * beginStructure and endStructure must bracket the element writes, so writeSelf only writes
   * elements in between.
   */
  public override fun serialize(encoder: Encoder, `value`: AnalyticsPayloadRequest) {
    val desc = descriptor
    val output: CompositeEncoder = encoder.beginStructure(desc)
    writeSelf(value, output, desc)
    output.endStructure(desc)
  }

    /**
     * Writes elements in index order. Required elements are always written, and the two optional
     * ones are skipped when they hold their default, unless shouldEncodeElementDefault says the
     * format wants defaults written.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: AnalyticsPayloadRequest, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.entityId)
        output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<AnalyticsEventType>, value.entityType)
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.context != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String>, value.context)
        }
        output.encodeStringElement(serialDesc, 3, value.from)
        output.encodeStringElement(serialDesc, 4, value.to)
        output.encodeStringElement(serialDesc, 5, value.sessionId)
        // client is compared with the same literal that deserialize falls back to, so a skipped
        // client decodes back to the same value.
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.client != "mobile-app-android") {
            output.encodeStringElement(serialDesc, 6, value.client)
        }
    }
}
