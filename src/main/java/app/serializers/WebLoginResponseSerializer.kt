package app.serializers

import com.quaranix.messenger.android.io.model.receive.WebLoginResponse
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for WebLoginResponse; both elements are optional and nullable.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object WebLoginResponseSerializer : GeneratedSerializer<WebLoginResponse> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebLoginResponse", this, 2).apply {
            // Both elements are marked optional, so an empty object decodes with seen = 0.
            addElement("email", true)
            addElement("slug", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One nullable String serializer shape serves both indices.
        val serializer = String.serializer()
        return arrayOf<KSerializer<*>>(serializer.nullable, serializer.nullable)
    }

    override fun serialize(encoder: Encoder, value: WebLoginResponse) {
        val composite = encoder.beginStructure(descriptor)
        WebLoginResponse.`write$Self$app_6_58_0_wlRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): WebLoginResponse {
        val composite = decoder.beginStructure(descriptor)
        var email: String? = null
        var slug: String? = null
        // Bit mask of the elements read from the input
        var seen = 0

        // In sequential mode both elements are read in order and marked present.
        if (composite.decodeSequentially()) {
            email = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            slug = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            // 3 is 0b11, bits for email and slug.
            seen = 3
        } else {
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        // An explicit null is accepted; the previous value is the base for a
                        // repeated key.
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

        // The mask lets the constructor tell an absent element from an explicit null.
        return WebLoginResponse(seen, email, slug, null)
    }
}
