/*
 * Reads and writes PreviewStatusResponse, a structure with one required element, status, whose
 * PreviewStatus serializer is looked up by type. Decoding accepts status through sequential or
 * keyed reading. It then rejects input that never supplied status, and only after that closes the
 * structure and builds the response. Encoding always writes status at index 0.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.PreviewStatus
import com.quaranix.messenger.android.io.model.receive.PreviewStatusResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

object PreviewStatusResponseSerializer : GeneratedSerializer<PreviewStatusResponse> {

    /**
     * Setting isOptional = false marks status as required, which matches the missing-field check
     * in deserialize.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.PreviewStatusResponse") {
        element("status", childSerializers()[0].descriptor, isOptional = false)
    } }

    /**
     * serializer<PreviewStatus>() resolves the serializer from the reified type, and deserialize
     * and serialize make the same lookup.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(serializer<PreviewStatus>())
    }

    override fun deserialize(decoder: Decoder): PreviewStatusResponse {
        val descriptor = descriptor
        var input = decoder.beginStructure(descriptor)
        var local0: PreviewStatus? = null
        // Uses the non-nullable element read, so local0 stays null only when no status element was
        // decoded.
        if (input.decodeSequentially()) { // sequential decoding protocol
            local0 = input.decodeSerializableElement(descriptor, 0, serializer<PreviewStatus>(), local0 /* = null */)
        } else {
            // Keyed input loops until DECODE_DONE; a second status key replaces the first, and any
            // other index throws UnknownFieldException.
            while (true) {
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        local0 = input.decodeSerializableElement(descriptor, 0, serializer<PreviewStatus>(), local0)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // If the status key never appeared, local0 is still null and a MissingFieldException
        // is thrown.
        if (local0 == null) throw MissingFieldException("status", descriptor.serialName)
        input.endStructure(descriptor)
        // The !! cannot fail here, because the null case was already thrown above.
        return PreviewStatusResponse(
            status = local0!!,
        )
    }

    override fun serialize(encoder: Encoder, value: PreviewStatusResponse) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        output.encodeSerializableElement(descriptor, 0, serializer<PreviewStatus>(), value.status)

        output.endStructure(descriptor)
    }
}
