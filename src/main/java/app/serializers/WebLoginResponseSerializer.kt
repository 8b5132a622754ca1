/*
 * Converts WebLoginResponse to and from a kotlinx.serialization format with two nullable, optional
 * string elements, email and slug. serialize goes through writeSelf, which writes each element
 * only when it is non-null or when the format asks for defaults. deserialize reads the elements in
 * order or by key, records which arrived in a bit mask, and builds the response with null for any
 * that were absent. There are no required elements and therefore no missing-field check, so an
 * empty object decodes to a response with both fields null.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.WebLoginResponse
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object WebLoginResponseSerializer : GeneratedSerializer<WebLoginResponse> {

    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebLoginResponse") {
            element("email", childSerializers()[0].descriptor, isOptional = true)
            element("slug", childSerializers()[1].descriptor, isOptional = true)
        } }

    /**
     * Both slots use the same String serializer made nullable; index 0 is email and index 1 is
     * slug.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer = String.serializer()
        return arrayOf<KSerializer<*>>(serializer.nullable, serializer.nullable)
    }

    override fun serialize(encoder: Encoder, value: WebLoginResponse) {
        val composite = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WebLoginResponse {
        val composite = decoder.beginStructure(descriptor)
        var email: String? = null
        var slug: String? = null
        // Bit mask of the elements read from the input
        var seen = 0

        // Ordered input reads both elements and sets seen to 3.
        if (composite.decodeSequentially()) {
            email = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            slug = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            seen = 3
        } else {
            // In keyed input, index 0 sets bit 1 and index 1 sets bit 2. A repeated key keeps the
            // last value, and any other index throws.
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        email = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), email)
                        seen = seen or 1
                    }
                    1 -> {
                        slug = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), slug)
                        seen = seen or 2
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)

        // No required mask applies here, so a missing key just leaves its bit clear. For example,
        // input with only slug gives seen 2 and a null email.
        return WebLoginResponse(
            email = if (seen and 1 != 0) email else null,
            slug = if (seen and 2 != 0) slug else null,
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WebLoginResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // For a value with email null and slug set, only slug is written unless the format
        // requests default values.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.email != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String>, value.email)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.slug != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.slug)
        }
    }
}
