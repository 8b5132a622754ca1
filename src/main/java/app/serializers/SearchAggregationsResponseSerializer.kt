/*
 * Converts SearchAggregationsResponse to and from kotlinx.serialization formats as one optional,
 * nullable element, type, holding a list of TypeResponse. The list serializer is looked up by type
 * only on first use and cached in modelChildSerializers. childSerializers wraps it as nullable for
 * the descriptor and for writing, while deserialize uses the cached serializer directly with a
 * nullable decode call. Because the list's element type is erased at runtime, values pass through
 * List<*> and unchecked casts.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.SearchAggregationsResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import com.quaranix.messenger.android.io.model.receive.TypeResponse
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

// generated serializer
@OptIn(InternalSerializationApi::class)
object SearchAggregationsResponseSerializer : GeneratedSerializer<SearchAggregationsResponse> {
    /**
     * The lookup by reified type runs inside lazy, so it happens once, the first time any method
     * needs it, rather than when the object is initialized.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<List<TypeResponse>>() },
    )

    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SearchAggregationsResponse") {
            element("type", childSerializers()[0].descriptor, isOptional = true)
        } }

    /**
     * Casting to KSerializer<Any> lets .nullable be applied despite the erased element type.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        (modelChildSerializers[0].value as KSerializer<Any>).nullable
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SearchAggregationsResponse {
        val dec = decoder.beginStructure(descriptor)
        val serializers = modelChildSerializers
        var type: List<*>? = null
        // bit mask of the elements read from the input
        var seen = 0
        if (dec.decodeSequentially()) {
            // decodeNullableSerializableElement handles a null in the input itself, so the
            // non-nullable list serializer is enough here.
            type = dec.decodeNullableSerializableElement(descriptor, 0, serializers[0].value as DeserializationStrategy<List<*>?>)
            seen = 1
        } else {
            while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        type = dec.decodeNullableSerializableElement(descriptor, index, serializers[0].value as DeserializationStrategy<List<*>?>, type)
                        // A repeated type key decodes again and overwrites the earlier list, and
                        // any other index throws.
                        seen = 1
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)

        // An absent type and an explicit null both give null: an empty structure leaves seen at 0,
        // while a null value sets seen to 1 but type stays null. The cast back to
        // List<TypeResponse>? is unchecked and relies on the elements having been decoded by the
        // TypeResponse list serializer.
        return SearchAggregationsResponse(
            type = if (seen and 1 != 0) type as List<TypeResponse>? else null,
        )
    }

    override fun serialize(encoder: Encoder, value: SearchAggregationsResponse) {
        val composite = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: SearchAggregationsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // type is written only if non-null or if the format asks for defaults, so with a format
        // that skips defaults a null list is left out of the output.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.type != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<List<TypeResponse>>, value.type)
        }
    }
}
