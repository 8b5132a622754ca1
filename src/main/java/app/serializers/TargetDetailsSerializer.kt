/*
 * Converts a target's details between structured form and a kotlinx.serialization format as three
 * required elements: two strings and nested parameters handled by ArticleParamsSerializer.
 * serialize passes the open structure to writeSelf, which writes the elements in index order.
 * deserialize reads them sequentially or by index, tracks them in a bitmask, and refuses input
 * that lacks any of the three before it constructs the result.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.TargetDetails
import app.model2.ArticleParams
import app.model2.ArticleParamsSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object TargetDetailsSerializer :  GeneratedSerializer<TargetDetails> {
    /**
     * All three elements are required, which gives the full mask 7 (0b111) checked after decoding.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TargetDetails") {
            element("name", childSerializers()[0].descriptor, isOptional = false)
            element("displayName", childSerializers()[1].descriptor, isOptional = false)
            element("params", childSerializers()[2].descriptor, isOptional = false)
        } }
    /**
     * The nested parameters use ArticleParamsSerializer directly, the same serializer that
     * deserialize and writeSelf use for index 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), ArticleParamsSerializer,
    )
    override fun serialize(encoder: Encoder, value: TargetDetails) = encoder.encodeStructure(descriptor) {
        writeSelf(value, this, descriptor)
    }
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TargetDetails {
        var name: String? = null
        var displayName: String? = null
        var params: ArticleParams? = null
        // bit n is set once element n has been read
        var _bitMask = 0

        decoder.decodeStructure(descriptor) {
            // Sequential mode reads all three elements in order and marks every bit by setting
            // 0b111.
            if (decodeSequentially()) {
                name = decodeStringElement(descriptor, 0)
                displayName = decodeStringElement(descriptor, 1)
                params = decodeSerializableElement(descriptor, 2,ArticleParamsSerializer )
                _bitMask = 0b111
            } else {
                var complete = true
                while (complete) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> complete = false
                        0 -> { name = decodeStringElement(descriptor, 0); _bitMask = _bitMask or (1 shl 0) }
                        1 -> { displayName = decodeStringElement(descriptor, 1); _bitMask = _bitMask or (1 shl 1) }
                        // The earlier params value is passed back when the key repeats, so
                        // ArticleParamsSerializer receives it as previousValue.
                        2 -> { params = decodeSerializableElement(descriptor, 2,ArticleParamsSerializer, params ); _bitMask = _bitMask or (1 shl 2) }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
        }
        // Input that lacks displayName, for instance, leaves the mask at 0b101 = 5, which fails
        // against 7, so the casts below run only when every element was read.
        throwMissingFieldException(_bitMask, 7, descriptor)
        return TargetDetails(
            name = name as String,
            displayName = displayName as String,
            params = params as ArticleParams,
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: TargetDetails, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.name)
        output.encodeStringElement(serialDesc, 1, value.displayName)
        // params is encoded through the child serializer at index 2 with a type cast, because
        // childSerializers() returns untyped serializers.
        output.encodeSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<ArticleParams>, value.params)
    }
}
