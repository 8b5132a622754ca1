@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.ErrorResponse
import com.quaranix.messenger.android.io.model.receive.ErrorStatus
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ReactionDao : GeneratedSerializer<ErrorResponse> {

  /**
   * Index order here must match the mask bits below. For example, timestamp is index 2 and bit
   * 0x4. Every flag is true, so any field may be missing.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ErrorResponse", this, 5).apply {
    addElement("errorStatus", true)
    addElement("requestUri", true)
    addElement("timestamp", true)
    addElement("message", true)
    addElement("httpStatusReasonPhrase", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
        // Only index 0 comes from the model's lazily built array. The others are fixed primitive
        // serializers, all nullable.
        val childSerializers = ErrorResponse.`$childSerializers`
        return arrayOf((childSerializers[0].value as KSerializer<ErrorStatus>).`nullable`,
            StringSerializer.`nullable`,
            LongSerializer.`nullable`,
            StringSerializer.`nullable`,
            StringSerializer.`nullable`)
    }

  @Suppress("NAME_SHADOWING")
  override fun deserialize(decoder: Decoder): ErrorResponse {
    val serialDesc = descriptor
    var bitField0 = 0
    var errorStatus: ErrorStatus? = null
    var requestUri: String? = null
    var timestamp: Long? = null
    var message: String? = null
    var httpStatusReasonPhrase: String? = null
    decoder.beginStructure(serialDesc).let { dec ->
      val childSerializers = ErrorResponse.`$childSerializers`
      // The format promises all elements in declared order, so the mask ends as 0x1F.
      if (dec.decodeSequentially()) {
        // The cast is unchecked. It holds only while slot 0 of the model's array is the
        // ErrorStatus serializer.
        errorStatus = (dec.decodeNullableSerializableElement(serialDesc, 0, childSerializers[0].value as DeserializationStrategy<ErrorStatus>, null))
        bitField0 = 0x1
        requestUri = (dec.decodeNullableSerializableElement(serialDesc, 1, StringSerializer, null))
        bitField0 = bitField0 or 0x2
        timestamp = (dec.decodeNullableSerializableElement(serialDesc, 2, LongSerializer, null))
        bitField0 = bitField0 or 0x4
        message = (dec.decodeNullableSerializableElement(serialDesc, 3, StringSerializer, null))
        bitField0 = bitField0 or 0x8
        httpStatusReasonPhrase = (dec.decodeNullableSerializableElement(serialDesc, 4, StringSerializer, null))
        bitField0 = bitField0 or 0x10
      } else {
        var input: Boolean = true
        while (input) {
          // Keys may come in any order or be skipped. An absent field leaves its bit clear, and
          // the model supplies a default.
          val index: Int = dec.decodeElementIndex(serialDesc)
          when (index) {
            -1 -> input = false
            0 -> {
              // The current value goes in as the old value, so a repeated key can merge with or
              // replace the earlier one.
              errorStatus = (dec.decodeNullableSerializableElement(serialDesc, 0, childSerializers[0].value as DeserializationStrategy<ErrorStatus>, errorStatus))
              bitField0 = bitField0 or 0x1
            }
            1 -> {
              requestUri = (dec.decodeNullableSerializableElement(serialDesc, 1, StringSerializer, requestUri))
              bitField0 = bitField0 or 0x2
            }
            2 -> {
              timestamp = (dec.decodeNullableSerializableElement(serialDesc, 2, LongSerializer, timestamp))
              bitField0 = bitField0 or 0x4
            }
            3 -> {
              message = (dec.decodeNullableSerializableElement(serialDesc, 3, StringSerializer, message))
              bitField0 = bitField0 or 0x8
            }
            4 -> {
              httpStatusReasonPhrase = (dec.decodeNullableSerializableElement(serialDesc, 4, StringSerializer, httpStatusReasonPhrase))
              bitField0 = bitField0 or 0x10
            }
            else -> throw UnknownFieldException(index)
          }
        }
      }
      // The structure must be ended before building the model so the decoder can check or consume
      // the closing token.
      dec.endStructure(serialDesc)
    }
    // The seen-fields mask lets the model apply defaults for absent fields.
    return ErrorResponse(bitField0, errorStatus, requestUri, timestamp, message, httpStatusReasonPhrase, null)
  }

  /**
   * Field writing is delegated to the model's write method.
   */
  override fun serialize(encoder: Encoder, value: ErrorResponse) {
    val serialDesc = descriptor
    encoder.beginStructure(serialDesc).let { output ->
      ErrorResponse.`write$Self$app_6_58_0_wlRelease`(value, output, serialDesc)
      output.endStructure(serialDesc)
    }
  }

}
