package app.serializers

import com.quaranix.messenger.android.io.model.receive.SharedContainerItemResponse
import com.quaranix.messenger.android.io.model.receive.SharedTargetDataResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for a response with a single optional element, targetData, whose nested object is
 * decoded by SharedTargetDataResponseSerializer.
 */
object SharedContainerItemResponseSerializer: GeneratedSerializer<SharedContainerItemResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SharedContainerItemResponse", this, 1).also {
        it.addElement("targetData", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            SharedTargetDataResponseSerializer.nullable,
        )}

    override fun deserialize(decoder: Decoder): SharedContainerItemResponse {
        val input = decoder.beginStructure(descriptor)
        // bit mask of the elements that were present in the input
        var seen = 0
        var targetData: SharedTargetDataResponse? = null

        if (input.decodeSequentially()) {
            targetData = input.decodeNullableSerializableElement(descriptor, 0, SharedTargetDataResponseSerializer, null)
            // With one element the mask is either 0 or 1, so plain assignment is enough here.
            seen = 1
        } else {
            while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        targetData = input.decodeNullableSerializableElement(descriptor, 0, SharedTargetDataResponseSerializer, targetData)
                        // A missing targetData leaves bit 0 clear, so the constructor applies its
                        // own default instead of the null held in the local.
                        seen = 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }


        input.endStructure(descriptor)
        // The trailing null is the serialization-constructor marker argument, not a field value.
        return SharedContainerItemResponse(seen, targetData, null)
    }

    override fun serialize(encoder: Encoder, value: SharedContainerItemResponse) {
        val output = encoder.beginStructure(descriptor)
        SharedContainerItemResponse.`write$Self$app_6_58_0_wlRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
