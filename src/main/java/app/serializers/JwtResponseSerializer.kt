/*
 * Converts JwtResponse to and from a structure holding one optional, nullable element, token.
 * Reading sets a single presence bit and falls back to null when token is absent. Writing leaves
 * token out when it is null, unless the format wants defaults. No element is required, so an empty
 * structure decodes to JwtResponse(token = null).
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.JwtResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object JwtResponseSerializer : GeneratedSerializer<JwtResponse> {

    /**
     * token is optional, which lets input without it decode.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.JwtResponse") {
            element("token", childSerializers()[0].descriptor, isOptional = true)
        } }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): JwtResponse {
        var index: Int
        // Bit mask of the elements that were read, passed on to the model's deserialization constructor
        var seen = 0
        var token: String? = null

        val inputSequential = decoder.beginStructure(descriptor)

        // In sequential mode token is always present, so the bit is set directly.
        if (inputSequential.decodeSequentially()) {
            token = inputSequential.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            seen = 1
        } else {
            index = inputSequential.decodeElementIndex(descriptor)
            while (index != -1) {
                when (index) {
                    0   -> {
                        token = inputSequential.decodeNullableSerializableElement(descriptor, 0, String.serializer(), token)
                        // With only one element, assigning 1 is the same as ORing bit 0. A
                        // repeated key just sets it again.
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
                index = inputSequential.decodeElementIndex(descriptor)
            }
        }
        inputSequential.endStructure(descriptor)

        // There is no required-field check here. An absent token and an explicit null both end up
        // as null, because the fallback equals the decoded value.
        return JwtResponse(
            token = if (seen and 1 != 0) token else null,
        )
    }

    override fun serialize(encoder: Encoder, value: JwtResponse) {
        val outputComposite = encoder.beginStructure(descriptor)

        writeSelf(value, outputComposite, descriptor)

        outputComposite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: JwtResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Null matches the default, so it is written only when the format asks for defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.token != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String>, value.token)
        }
    }
}
