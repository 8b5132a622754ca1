package app.serializers

import com.quaranix.messenger.android.io.model.receive.SearchAggregationsResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// generated serializer
object SearchAggregationsResponseSerializer : GeneratedSerializer<SearchAggregationsResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SearchAggregationsResponse", this, 1).also {
            it.addElement("type", isOptional = true)
        }

    /**
     * The list serializer comes from the class's shared child serializer array, so this descriptor
     * and deserialize use the same element serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        (SearchAggregationsResponse.`$childSerializers`[0].value as KSerializer<Any>).nullable
    )

    /**
     * The cast to DeserializationStrategy of a nullable list cannot be checked at runtime because
     * of generic type erasure, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SearchAggregationsResponse {
        val dec = decoder.beginStructure(descriptor)
        val serializers = SearchAggregationsResponse.`$childSerializers`
        var type: List<*>? = null
        // bit mask of the elements read from the input
        var seen = 0
        if (dec.decodeSequentially()) {
            type = dec.decodeNullableSerializableElement(descriptor, 0, serializers[0].value as DeserializationStrategy<List<*>?>)
            seen = 1
        } else {
            while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        // The previous list is passed back so a repeated type key is decoded with
                        // the already-read value as the starting point.
                        type = dec.decodeNullableSerializableElement(descriptor, index, serializers[0].value as DeserializationStrategy<List<*>?>, type)
                        seen = 1
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)

        // seen is 1 only when type appeared in the input, even if its value was null; otherwise 0
        // and the constructor applies the default.
        return SearchAggregationsResponse(seen, type, null)
    }

    override fun serialize(encoder: Encoder, value: SearchAggregationsResponse) {
        val composite = encoder.beginStructure(descriptor)
        SearchAggregationsResponse.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
