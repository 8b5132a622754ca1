package app.serializers

import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.FavoriteData
import com.quaranix.messenger.android.io.model.receive.SubscriptionsSendersResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for SubscriptionsSendersResponse. Both "page" and "data" are required, and neither is
 * nullable.
 */
@OptIn(InternalSerializationApi::class)
object SubscriptionsSendersResponseSerializer : GeneratedSerializer<SubscriptionsSendersResponse> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SubscriptionsSendersResponse", this, 2).apply {
        addElement("page", false)
        addElement("data", false)
    }

    override fun serialize(encoder: Encoder, value: SubscriptionsSendersResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        SubscriptionsSendersResponse.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SubscriptionsSendersResponse {
        var local0: ContentResponse? = null
        var local1: FavoriteData? = null
        var bitField0 = 0

        val compositeDecoder = decoder.beginStructure(descriptor)
        // Index 0 of the shared lazy array supplies the ContentResponse serializer. Index 1 uses
        // FavoriteDataSerializer directly.
        val lazySerializers = SubscriptionsSendersResponse.`$childSerializers`
        if (compositeDecoder.decodeSequentially()) {
            local0 = compositeDecoder.decodeSerializableElement(
                    descriptor, 0, lazySerializers[0].value as DeserializationStrategy<ContentResponse>, null)
            local1 = compositeDecoder.decodeSerializableElement(
                    descriptor, 1, FavoriteDataSerializer, null)
            // 3 is 0x01 | 0x02, meaning both elements were read in sequential mode.
            bitField0 = 3
        } else {
            loop@ while (true) {
                val elementIndex = compositeDecoder.decodeElementIndex(descriptor)
                when (elementIndex) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // Passing local0 as the previous value means a repeated "page" key is
                        // decoded with the earlier result as its previous value.
                        local0 = compositeDecoder.decodeSerializableElement(
                                descriptor, 0, lazySerializers[0].value as DeserializationStrategy<ContentResponse>, local0)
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
        return SubscriptionsSendersResponse(bitField0, local0, local1, null)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // This reads the same lazy slot as deserialize, so encoding and decoding share one
        // serializer for "page".
        val tempSerial0: KSerializer<*> = SubscriptionsSendersResponse.`$childSerializers`[0].value
        return arrayOf(tempSerial0, FavoriteDataSerializer)
    }
}
