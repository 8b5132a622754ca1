/*
 * Converts SubscriptionsSendersResponse values to and from kotlinx.serialization formats as two
 * required elements: page, a ContentResponse of SenderItemResponse items, and data, which
 * FavoriteDataSerializer handles. The page serializer is resolved lazily from its generic type and
 * cached in modelChildSerializers. deserialize uses it directly, and the descriptor and writeSelf
 * get it through childSerializers. deserialize records the elements it reads in a two-bit mask and
 * passes that mask to the missing-field check before building the object.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.FavoriteData
import com.quaranix.messenger.android.io.model.receive.SubscriptionsSendersResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object SubscriptionsSendersResponseSerializer : GeneratedSerializer<SubscriptionsSendersResponse> {
    /**
     * Lazy, so the generic serializer lookup for ContentResponse<SenderItemResponse> runs only on
     * first use and its result is reused on every later call.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<ContentResponse<SenderItemResponse>>() },
        lazy { serializer<FavoriteData>() },
    )


    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SubscriptionsSendersResponse") {
        element("page", childSerializers()[0].descriptor, isOptional = false)
        element("data", childSerializers()[1].descriptor, isOptional = false)
    } }

    override fun serialize(encoder: Encoder, value: SubscriptionsSendersResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SubscriptionsSendersResponse {
        // page is held as ContentResponse<*> while decoding and is cast to the SenderItemResponse
        // form only when the result is constructed.
        var local0: ContentResponse<*>? = null
        var local1: FavoriteData? = null
        var bitField0 = 0

        val compositeDecoder = decoder.beginStructure(descriptor)
        val lazySerializers = modelChildSerializers
        // Sequential mode reads page and then data, and sets the mask to 3 (binary 11).
        if (compositeDecoder.decodeSequentially()) {
            local0 = compositeDecoder.decodeSerializableElement(
                    descriptor, 0, lazySerializers[0].value as DeserializationStrategy<ContentResponse<*>>, null)
            local1 = compositeDecoder.decodeSerializableElement(
                    descriptor, 1, FavoriteDataSerializer, null)
            bitField0 = 3
        } else {
            // Other formats supply indexes until DECODE_DONE; a repeated index passes the earlier
            // value as previousValue, and any index other than 0 or 1 raises
            // UnknownFieldException.
            loop@ while (true) {
                val elementIndex = compositeDecoder.decodeElementIndex(descriptor)
                when (elementIndex) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        local0 = compositeDecoder.decodeSerializableElement(
                                descriptor, 0, lazySerializers[0].value as DeserializationStrategy<ContentResponse<*>>, local0)
                        bitField0 = bitField0 or 0x01
                    }
                    1 -> {
                        local1 = compositeDecoder.decodeSerializableElement(
                                descriptor, 1, FavoriteDataSerializer, local1)
                        bitField0 = bitField0 or 0x02
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }

        compositeDecoder.endStructure(descriptor)

        // serialization constructor: bitField0 marks which elements were decoded
        throwMissingFieldException(bitField0, 3, descriptor)
        return SubscriptionsSendersResponse(
            page = local0 as ContentResponse<SenderItemResponse>,
            data = local1 as FavoriteData,
        )
    }

    /**
     * The order here fixes the element indexes, 0 for page and 1 for data; neither is nullable,
     * which matches the required elements in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val tempSerial0: KSerializer<*> = modelChildSerializers[0].value
        return arrayOf(tempSerial0, FavoriteDataSerializer)
    }

    /**
     * Both elements are always written, page first, casting the stored serializers back to their
     * concrete types.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: SubscriptionsSendersResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<ContentResponse<SenderItemResponse>>, value.page)
        output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<FavoriteData>, value.data)
    }
}
