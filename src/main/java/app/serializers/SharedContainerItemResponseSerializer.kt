/*
 * Maps SharedContainerItemResponse to and from a structure with a single optional, nullable
 * element, targetData, at index 0. The contents of that element are handled by
 * SharedTargetDataResponseSerializer.INSTANCE. Decoding yields a null targetData when the element
 * is absent. Encoding writes it only when it is non-null or when the encoder asks for defaults.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.SharedContainerItemResponse
import com.quaranix.messenger.android.io.model.receive.SharedTargetDataResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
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
object SharedContainerItemResponseSerializer: GeneratedSerializer<SharedContainerItemResponse> {
    /**
     * Lazy because it reads childSerializers(). isOptional = true lets decoding complete when
     * targetData is absent.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SharedContainerItemResponse") {
        element("targetData", childSerializers()[0].descriptor, isOptional = true)
    } }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Wrapped in nullable so that the descriptor and writeSelf accept a null targetData.
        return arrayOf(
            SharedTargetDataResponseSerializer.INSTANCE.nullable,
        )}

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SharedContainerItemResponse {
        val input = decoder.beginStructure(descriptor)
        // bit mask of the elements that were present in the input
        var seen = 0
        var targetData: SharedTargetDataResponse? = null

        // With only one element, both paths set seen to the single bit 1. No or-ing is needed
        // because no other bit exists.
        if (input.decodeSequentially()) {
            targetData = input.decodeNullableSerializableElement(descriptor, 0, SharedTargetDataResponseSerializer.INSTANCE, null)
            seen = 1
        } else {
            while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        targetData = input.decodeNullableSerializableElement(descriptor, 0, SharedTargetDataResponseSerializer.INSTANCE, targetData)
                        seen = 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }


        input.endStructure(descriptor)
        // If the input has no targetData element, seen stays 0 and the field becomes null. There
        // is no missing-field check because the element is optional.
        return SharedContainerItemResponse(
            targetData = if (seen and 1 != 0) targetData else null,
        )
    }

    override fun serialize(encoder: Encoder, value: SharedContainerItemResponse) {
        val output = encoder.beginStructure(descriptor)
        writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: SharedContainerItemResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // A null targetData is skipped unless shouldEncodeElementDefault returns true for index 0,
        // in which case a null is written.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.targetData != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<SharedTargetDataResponse>, value.targetData)
        }
    }
}
