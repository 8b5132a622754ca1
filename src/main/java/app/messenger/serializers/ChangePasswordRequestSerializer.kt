/*
 * Converts ChangePasswordRequest, two plain strings, to and from kotlinx.serialization elements.
 * Decoding reads oldPassword at index 0 and newPassword at index 1, setting one bit per element.
 * It reads them straight through for sequential decoders, or in whatever order decodeElementIndex
 * reports. Both fields are required, so the mask is checked before the casts, and serialize writes
 * both every time through writeSelf between beginStructure and endStructure.
 */
package app.messenger.serializers

import com.quaranix.messenger.android.io.model.send.ChangePasswordRequest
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
public object ChangePasswordRequestSerializer : GeneratedSerializer<ChangePasswordRequest> {
  /**
   * The element names fix the keys used in the encoded form, and neither element is optional.
   */
  override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.send.ChangePasswordRequest") {
    element("oldPassword", childSerializers()[0].descriptor, isOptional = false)
    element("newPassword", childSerializers()[1].descriptor, isOptional = false)
  } }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
      String.serializer())

  public override fun deserialize(decoder: Decoder): ChangePasswordRequest {
    val desc = descriptor
    // one bit per element that was read
    var bitMask = 0
    var oldPassword: String? = null
    var newPassword: String? = null
    val input = decoder.beginStructure(desc)
    // A sequential decoder promises both elements in order, so both bits end up set.
    if (input.decodeSequentially()) {
      oldPassword = input.decodeStringElement(desc, 0)
      bitMask = bitMask or 1
      newPassword = input.decodeStringElement(desc, 1)
      bitMask = bitMask or 2
    } else {
      // Loops until DECODE_DONE. A later duplicate of either field overwrites the earlier one, and
      // an unknown index throws UnknownFieldException.
      restart@ while (true) {
        when (val swDecodeResult = input.decodeElementIndex(desc)) {
          CompositeDecoder.DECODE_DONE -> break@restart
          0 -> {
            oldPassword = input.decodeStringElement(desc, 0)
            bitMask = bitMask or 1
          }
          1 -> {
            newPassword = input.decodeStringElement(desc, 1)
            bitMask = bitMask or 2
          }
          else -> throw UnknownFieldException(swDecodeResult)
        }
      }
    }
    input.endStructure(desc)
    // 3 (binary 11) covers both fields; if newPassword never arrived, bitMask stays 1.
    throwMissingFieldException(bitMask, 3, descriptor)
    return ChangePasswordRequest(
        oldPassword = oldPassword as String,
        newPassword = newPassword as String,
    )
  }

  public override fun serialize(encoder: Encoder, `value`: ChangePasswordRequest) {
    val desc = descriptor
    val output: CompositeEncoder = encoder.beginStructure(desc)
    writeSelf(value, output, desc)
    output.endStructure(desc)
  }

    /**
     * Writes oldPassword and then newPassword with no default check, since neither field has a
     * default.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: ChangePasswordRequest, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.oldPassword)
        output.encodeStringElement(serialDesc, 1, value.newPassword)
    }
}
