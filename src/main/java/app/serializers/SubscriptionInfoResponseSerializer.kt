/*
 * Converts SubscriptionInfoResponse, a single optional nullable token element at index 0, to and
 * from a kotlinx.serialization format. deserialize notes in a one-bit mask whether token appeared
 * and uses null when it did not. writeSelf omits token when it is null unless the encoder asks for
 * defaults, so absent and null read back the same way.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.SubscriptionInfoResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object SubscriptionInfoResponseSerializer : GeneratedSerializer<SubscriptionInfoResponse> {

    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SubscriptionInfoResponse") {
            element("token", childSerializers()[0].descriptor, isOptional = true)
        } }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SubscriptionInfoResponse {
        // The default for a missing token is also null, so an explicit null and an absent element
        // end up identical in the result.
        var token: String? = null
        /* Bit mask of the elements that were read */
        var seen = 0

        val composite = decoder.beginStructure(descriptor)

        // Sequential formats supply the single element directly, so its bit is set without reading
        // an index.
        if (composite.decodeSequentially()) {
            token = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), token)
            seen = 1

        } else {
            var flag = true
            while (flag) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        token = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), token)
                        // Any index other than 0 falls to the else branch and throws
                        // UnknownFieldException.
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        composite.endStructure(descriptor)

        return SubscriptionInfoResponse(
            token = if (seen and 1 != 0) token else null,
        )
    }

    override fun serialize(encoder: Encoder, value: SubscriptionInfoResponse) {
        val composite = encoder.beginStructure(descriptor)

        writeSelf(value, composite, descriptor)

        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: SubscriptionInfoResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Written when non-null or when the encoder requests defaults. The childSerializers entry
        // is the nullable String serializer, so a written null is an explicit null.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.token != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String>, value.token)
        }
    }
}
