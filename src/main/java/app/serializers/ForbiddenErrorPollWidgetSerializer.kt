/*
 * Converts ForbiddenErrorPollWidgetResponse, an error body with a required errorStatus string and
 * an optional message, to and from a serialization format. Decoding records each element in a
 * two-bit mask and throws a missing-field error when errorStatus never arrived. Serialization
 * writes both elements, with message possibly written as null.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.ForbiddenErrorPollWidgetResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ForbiddenErrorPollWidgetSerializer : GeneratedSerializer<ForbiddenErrorPollWidgetResponse> {
    /**
     * Index 0 is errorStatus, held locally as status, and index 1 is message.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ForbiddenErrorPollWidgetResponse") {
        element("errorStatus", childSerializers()[0].descriptor, isOptional = false)
        element("message", childSerializers()[1].descriptor, isOptional = true)
    } }

    /**
     * The first entry is non-nullable to match the required errorStatus; the second allows null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer().nullable
    )

    /**
     * Bit 1 is errorStatus and bit 2 is message; input with only message gives seen = 2, and 2 and
     * 1 is 0, so decoding throws.
     */
    override fun deserialize(decoder: Decoder): ForbiddenErrorPollWidgetResponse {
        // bit mask of the elements that were read
        var seen = 0
        var status: String? = null
        var message: String? = null
        decoder.beginStructure(descriptor).apply {
            if (decodeSequentially()) {
                // Sequential formats give both elements in order, hence seen = 3.
                status = decodeStringElement(descriptor, 0)
                message = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                seen = 3
            } else {
                var keepReading = true
                while (keepReading) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            status = decodeStringElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            // The earlier message is passed as the previous value; a repeated key
                            // replaces it.
                            message = decodeNullableSerializableElement(descriptor, 1, String.serializer(), message)
                            seen = seen or 2
                        }
                        // Other indices, such as those for names not in the descriptor, raise
                        // UnknownFieldException.
                        CompositeDecoder.DECODE_DONE -> keepReading = false
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)
        }
        // errorStatus is required
        if (seen and 1 != 1) throwMissingFieldException(seen, 1, descriptor)
        // status is non-null after the mask check, and message stays null when it is absent.
        return ForbiddenErrorPollWidgetResponse(status!!, message)
    }

    /**
     * Writes errorStatus as a plain string and message through the nullable path.
     */
    override fun serialize(encoder: Encoder, value: ForbiddenErrorPollWidgetResponse) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.errorStatus)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.message)
            endStructure(descriptor)
        }
    }
}
