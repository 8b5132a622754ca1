package app.serializers

import com.quaranix.messenger.android.io.model.receive.AppIdResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for a response carrying a single required id.
 */
object AppIdResponseSerializer: GeneratedSerializer<AppIdResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.AppIdResponse", this, 1).also {
        it.addElement("id", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
        )}

    override fun deserialize(decoder: Decoder): AppIdResponse {
        val input = decoder.beginStructure(descriptor)
        // bit mask of the elements that were present in the input
        var seen = 0
        // If id is absent, seen stays 0 and the constructor raises a missing-field error instead
        // of returning this empty string.
        var id: String = ""

        if (input.decodeSequentially()) {
            id = input.decodeStringElement(descriptor, 0)
            seen = 1
        } else {
            while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        id = input.decodeStringElement(descriptor, 0)
                        // A duplicate id key overwrites the earlier value, and the mask stays 1.
                        seen = 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }


        input.endStructure(descriptor)
        return AppIdResponse(seen, id, null)
    }

    override fun serialize(encoder: Encoder, value: AppIdResponse) {
        val output = encoder.beginStructure(descriptor)
        AppIdResponse.`write$Self$app_6_58_0_wlRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
