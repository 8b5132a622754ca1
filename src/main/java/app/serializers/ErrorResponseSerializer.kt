/*
 * Converts ErrorResponse to and from any kotlinx.serialization format as five optional, nullable
 * elements, with ErrorStatus handled by a serializer that is resolved lazily. Decoding collects
 * the values, sets one bit per element seen, and then fills each missing element with a fixed
 * fallback: null for errorStatus, 0 for timestamp, an empty string for the other three. Encoding
 * checks each value against the same fallbacks, so an element equal to its fallback is left out
 * unless the encoder asks for defaults. The descriptor, childSerializers, deserialize and
 * writeSelf all share indices 0 to 4 and have to stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.ErrorResponse
import com.quaranix.messenger.android.io.model.receive.ErrorStatus
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

object ErrorResponseSerializer : GeneratedSerializer<ErrorResponse> {
    /**
     * Slot 0 resolves the ErrorStatus serializer once, on first use; childSerializers wraps it
     * with nullable and deserialize uses it directly.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<ErrorStatus>() },
        lazy { serializer<String>() },
        lazy { serializer<Long>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
    )


  /**
   * Every element is optional and nullable, so a format may omit it or carry an explicit null;
   * lazy is needed because building calls childSerializers.
   */
  override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ErrorResponse") {
    element("errorStatus", childSerializers()[0].descriptor, isOptional = true)
    element("requestUri", childSerializers()[1].descriptor, isOptional = true)
    element("timestamp", childSerializers()[2].descriptor, isOptional = true)
    element("message", childSerializers()[3].descriptor, isOptional = true)
    element("httpStatusReasonPhrase", childSerializers()[4].descriptor, isOptional = true)
  } }

  override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = modelChildSerializers
        return arrayOf((childSerializers[0].value as KSerializer<ErrorStatus>).`nullable`,
            String.serializer().`nullable`,
            Long.serializer().`nullable`,
            String.serializer().`nullable`,
            String.serializer().`nullable`)
    }

  @Suppress("NAME_SHADOWING")
  override fun deserialize(decoder: Decoder): ErrorResponse {
    val serialDesc = descriptor
    // Bit i (1 shl i) records that element i was read, whether or not its value was null.
    var bitField0 = 0
    var errorStatus: ErrorStatus? = null
    var requestUri: String? = null
    var timestamp: Long? = null
    var message: String? = null
    var httpStatusReasonPhrase: String? = null
    decoder.beginStructure(serialDesc).let { dec ->
      val childSerializers = modelChildSerializers
      // Sequential decoders give all five elements in descriptor order, so every bit gets set and
      // no fallback applies.
      if (dec.decodeSequentially()) {
        errorStatus = (dec.decodeNullableSerializableElement(serialDesc, 0, childSerializers[0].value as DeserializationStrategy<ErrorStatus>, null))
        bitField0 = 0x1
        requestUri = (dec.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), null))
        bitField0 = bitField0 or 0x2
        timestamp = (dec.decodeNullableSerializableElement(serialDesc, 2, Long.serializer(), null))
        bitField0 = bitField0 or 0x4
        message = (dec.decodeNullableSerializableElement(serialDesc, 3, String.serializer(), null))
        bitField0 = bitField0 or 0x8
        httpStatusReasonPhrase = (dec.decodeNullableSerializableElement(serialDesc, 4, String.serializer(), null))
        bitField0 = bitField0 or 0x10
      } else {
        var input: Boolean = true
        while (input) {
          // The loop runs until -1 marks the end; an index outside 0 to 4 throws
          // UnknownFieldException.
          val index: Int = dec.decodeElementIndex(serialDesc)
          // For {"timestamp":5,"message":"Not found"} indices 2 and 3 arrive, the mask becomes 0x4
          // or 0x8 = 12, and the result has a null errorStatus with an empty requestUri and
          // httpStatusReasonPhrase.
          when (index) {
            -1 -> input = false
            0 -> {
              // A repeated index 0 hands its earlier decoded value to the serializer as the
              // previous value.
              errorStatus = (dec.decodeNullableSerializableElement(serialDesc, 0, childSerializers[0].value as DeserializationStrategy<ErrorStatus>, errorStatus))
              bitField0 = bitField0 or 0x1
            }
            1 -> {
              requestUri = (dec.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), requestUri))
              bitField0 = bitField0 or 0x2
            }
            2 -> {
              timestamp = (dec.decodeNullableSerializableElement(serialDesc, 2, Long.serializer(), timestamp))
              bitField0 = bitField0 or 0x4
            }
            3 -> {
              message = (dec.decodeNullableSerializableElement(serialDesc, 3, String.serializer(), message))
              bitField0 = bitField0 or 0x8
            }
            4 -> {
              httpStatusReasonPhrase = (dec.decodeNullableSerializableElement(serialDesc, 4, String.serializer(), httpStatusReasonPhrase))
              bitField0 = bitField0 or 0x10
            }
            else -> throw UnknownFieldException(index)
          }
        }
      }
      dec.endStructure(serialDesc)
    }
    // The seen-fields mask lets the model apply defaults for absent fields.
    return ErrorResponse(
        errorStatus = if (bitField0 and 1 != 0) errorStatus else null,
        requestUri = if (bitField0 and 2 != 0) requestUri else "",
        timestamp = if (bitField0 and 4 != 0) timestamp else 0,
        message = if (bitField0 and 8 != 0) message else "",
        httpStatusReasonPhrase = if (bitField0 and 16 != 0) httpStatusReasonPhrase else "",
    )
  }

  override fun serialize(encoder: Encoder, value: ErrorResponse) {
    val serialDesc = descriptor
    encoder.beginStructure(serialDesc).let { output ->
      writeSelf(value, output, serialDesc)
      output.endStructure(serialDesc)
    }
  }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: ErrorResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Each check matches the fallback deserialize uses for a missing element, so leaving the
        // element out still decodes to the same value.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.errorStatus != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<ErrorStatus>, value.errorStatus)
        }
        // An explicit null requestUri is not equal to the empty string, so it is written as null
        // and then decodes back as null instead of the empty string.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.requestUri != "") {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.requestUri)
        }
        // The value is compared with 0L because timestamp is a Long; a timestamp of 0 is omitted
        // when defaults are off.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.timestamp != 0L) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<Long>, value.timestamp)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.message != "") {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String>, value.message)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.httpStatusReasonPhrase != "") {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<String>, value.httpStatusReasonPhrase)
        }
    }
}
