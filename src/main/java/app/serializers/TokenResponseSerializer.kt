/*
 * Converts TokenResponse objects to and from kotlinx.serialization formats under the snake_case
 * element names in the descriptor. Nine element indices are shared by the descriptor,
 * childSerializers, deserialize and writeSelf. Reading stores each decoded element in a local and
 * sets its bit in bitMask0. The six elements at indices 0 to 5 are required, while external,
 * moderator_mode and jti become null when absent. Writing always emits the required six, and emits
 * an optional one only if it is non-null or the format asks for defaults.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.TokenResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
@Suppress("DuplicatedCode", "UNUSED_PARAMETER", "ConvertToStringTemplate", "REDUNDANT_VISIBILITY_MODIFIER")
object TokenResponseSerializer : kotlinx.serialization.internal.GeneratedSerializer<TokenResponse> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor
  init {
    // The strings here, not the Kotlin local names, are the keys a format reads and writes.
    // isOptional marks elements 6 to 8 as allowed to be absent.
    descriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TokenResponse") {
      element("access_token", childSerializers()[0].descriptor, isOptional = false)
      element("refresh_token", childSerializers()[1].descriptor, isOptional = false)
      element("token_type", childSerializers()[2].descriptor, isOptional = false)
      element("expires_in", childSerializers()[3].descriptor, isOptional = false)
      element("scope", childSerializers()[4].descriptor, isOptional = false)
      element("tenant", childSerializers()[5].descriptor, isOptional = false)
      element("external", childSerializers()[6].descriptor, isOptional = true)
      element("moderator_mode", childSerializers()[7].descriptor, isOptional = true)
      element("jti", childSerializers()[8].descriptor, isOptional = true)
    }
  }
  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): TokenResponse {
    val dec = decoder.beginStructure(descriptor)
    var accessToken: kotlin.String? = null
    var refreshToken: kotlin.String? = null
    var tokenType: kotlin.String? = null
    // 0L is only a placeholder. expires_in is required, so the mask check rejects input where it
    // never arrives rather than returning 0.
    var expiresIn = 0L
    var scope: kotlin.String? = null
    var tenant: kotlin.String? = null
    var external: kotlin.Boolean? = null
    var moderatorMode: kotlin.Boolean? = null
    var jti: kotlin.String? = null
    // Nine elements need bits 0 to 8, so the highest bit used is 256 (0b100000000), still within a
    // single Int mask.
    var bitMask0 = 0
    // Sequential formats hand over all nine elements in index order, so they are read in one pass.
    // Otherwise the loop below handles keys in any order.
    if (dec.decodeSequentially()) {
      accessToken = dec.decodeStringElement(descriptor, 0)
      bitMask0 = 0b1
      refreshToken = dec.decodeStringElement(descriptor, 1)
      bitMask0 = bitMask0 or 0b10
      tokenType = dec.decodeStringElement(descriptor, 2)
      bitMask0 = bitMask0 or 0b100
      expiresIn = dec.decodeLongElement(descriptor, 3)
      bitMask0 = bitMask0 or 0b1000
      scope = dec.decodeStringElement(descriptor, 4)
      bitMask0 = bitMask0 or 0b10000
      tenant = dec.decodeStringElement(descriptor, 5)
      bitMask0 = bitMask0 or 0b100000
      external = dec.decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), external)
      bitMask0 = bitMask0 or 0b1000000
      moderatorMode = dec.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), moderatorMode)
      bitMask0 = bitMask0 or 0b10000000
      jti = dec.decodeNullableSerializableElement(descriptor, 8, String.serializer(), jti)
      bitMask0 = bitMask0 or 0b100000000
    }
    else {
      var done = false
      while (!done) {
        // -1 ends the loop, and any index outside 0 to 8 throws UnknownFieldException.
        val i = dec.decodeElementIndex(descriptor)
        when(i) {
          0 -> {
            accessToken = dec.decodeStringElement(descriptor, 0)
            bitMask0 = bitMask0 or 0b1
          }
          1 -> {
            refreshToken = dec.decodeStringElement(descriptor, 1)
            bitMask0 = bitMask0 or 0b10
          }
          2 -> {
            tokenType = dec.decodeStringElement(descriptor, 2)
            bitMask0 = bitMask0 or 0b100
          }
          3 -> {
            expiresIn = dec.decodeLongElement(descriptor, 3)
            bitMask0 = bitMask0 or 0b1000
          }
          4 -> {
            scope = dec.decodeStringElement(descriptor, 4)
            bitMask0 = bitMask0 or 0b10000
          }
          5 -> {
            tenant = dec.decodeStringElement(descriptor, 5)
            bitMask0 = bitMask0 or 0b100000
          }
          6 -> {
            external = dec.decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), external)
            bitMask0 = bitMask0 or 0b1000000
          }
          7 -> {
            moderatorMode = dec.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), moderatorMode)
            bitMask0 = bitMask0 or 0b10000000
          }
          8 -> {
            jti = dec.decodeNullableSerializableElement(descriptor, 8, String.serializer(), jti)
            bitMask0 = bitMask0 or 0b100000000
          }
          -1 -> {
            done = true
          }
          else -> throw UnknownFieldException(i)
        }
      }
    }
    dec.endStructure(descriptor)
    // 63 is 0b111111, the bits of the six required elements. Input lacking scope and the three
    // optional elements gives 1+2+4+8+32 = 47, so bit 16 is clear and a MissingFieldException
    // names scope.
    throwMissingFieldException(bitMask0, 63, descriptor)
    return TokenResponse(
        access_token = accessToken as String,
        refresh_token = refreshToken as String,
        token_type = tokenType as String,
        expires_in = expiresIn,
        scope = scope as String,
        tenant = tenant as String,
        external = if (bitMask0 and 64 != 0) external else null,
        moderator_mode = if (bitMask0 and 128 != 0) moderatorMode else null,
        jti = if (bitMask0 and 256 != 0) jti else null,
    )
  }
  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: TokenResponse): kotlin.Unit {
    val dec = encoder.beginStructure(descriptor)
    writeSelf(value, dec, descriptor)
    dec.endStructure(descriptor)
  }
  /**
   * Indices 6 to 8 are nullable wrappers. This lets their descriptors mark those elements nullable
   * and lets writeSelf pass null values through them.
   */
  override fun childSerializers(): kotlin.Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), Long.serializer(), String.serializer(), String.serializer(), Boolean.serializer().nullable, Boolean.serializer().nullable, String.serializer().nullable)

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: TokenResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.access_token)
        output.encodeStringElement(serialDesc, 1, value.refresh_token)
        output.encodeStringElement(serialDesc, 2, value.token_type)
        // expires_in goes through encodeLongElement, matching decodeLongElement on the reading
        // side.
        output.encodeLongElement(serialDesc, 3, value.expires_in)
        output.encodeStringElement(serialDesc, 4, value.scope)
        output.encodeStringElement(serialDesc, 5, value.tenant)
        // Null optional values are omitted unless the format asks for defaults. With such a
        // format, a null external is still handed to the encoder as a null value.
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.external != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<Boolean>, value.external)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.moderator_mode != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<Boolean>, value.moderator_mode)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.jti != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<String>, value.jti)
        }
    }
}
