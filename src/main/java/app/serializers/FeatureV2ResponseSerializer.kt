/*
 * Converts FeatureV2Response to and from a kotlinx.serialization format as two optional nullable
 * booleans: "enabled" at index 0 and "mobile" at index 1. On output, a null element is written
 * only when the format asks for defaults. On input, an absent element simply stays null, and there
 * is no missing-key check. Both directions address elements by the indices the lazy descriptor
 * fixes.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.FeatureV2Response
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi

@OptIn(InternalSerializationApi::class)
object FeatureV2ResponseSerializer : GeneratedSerializer<FeatureV2Response> {

    /**
     * Both elements are marked optional, so the format may accept input that omits either key.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.FeatureV2Response") {
        element("enabled", childSerializers()[0].descriptor, isOptional = true)
        element("mobile", childSerializers()[1].descriptor, isOptional = true)
    } }

    /**
     * The nullable wrappers make each element descriptor accept null. The order must match the
     * descriptor indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer().nullable, Boolean.serializer().nullable)
    }

    override fun serialize(encoder: Encoder, value: FeatureV2Response) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)

        // A null value is skipped unless the format wants defaults. For example, with enabled =
        // null and a format that does not encode defaults, the key is left out. With enabled =
        // false, the key is still written, because false is not null.
        if (compositeEncoder.shouldEncodeElementDefault(
                serialDesc,
                0
            ) || value.enabled != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                0,
                Boolean.serializer(),
                value.enabled
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                serialDesc,
                1
            ) || value.mobile != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                1,
                Boolean.serializer(),
                value.mobile
            )
        }
        compositeEncoder.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): FeatureV2Response {
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)

        var enabled: Boolean?
        var mobile: Boolean?

        if (compositeDecoder.decodeSequentially()) {
            // This path runs when the format guarantees all elements in index order, so there is
            // no index lookup and no previous value to pass.
            enabled = compositeDecoder.decodeNullableSerializableElement(
                serialDesc,
                0,
                Boolean.serializer()
            )
            mobile = compositeDecoder.decodeNullableSerializableElement(
                serialDesc,
                1,
                Boolean.serializer()
            )
        } else {
            // Starting at null means a key that never arrives ends up as null in the result.
            enabled = null
            mobile = null

            loop@ while (true) {
                // DECODE_DONE ends the loop. Any index outside 0..1 raises UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    // The earlier value for this index is handed back to the decoder, so a key
                    // seen twice is decoded with the previous result available.
                    0 -> enabled = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        0,
                        Boolean.serializer(),
                        enabled
                    )

                    1 -> mobile = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        1,
                        Boolean.serializer(),
                        mobile
                    )

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        compositeDecoder.endStructure(serialDesc)

        // Because both fields are nullable, an empty structure yields FeatureV2Response(enabled =
        // null, mobile = null) rather than an error.
        return FeatureV2Response(
            enabled = enabled,
            mobile = mobile,
        )
    }
}
