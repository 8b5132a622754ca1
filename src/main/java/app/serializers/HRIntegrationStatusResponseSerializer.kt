/*
 * Converts HRIntegrationStatusResponse to and from kotlinx.serialization formats by hand, as a
 * structure of a required string userId and a required boolean hrisIntegration. deserialize
 * records each element it reads as a bit, checks that both are present and then builds the object.
 * serialize wraps writeSelf in beginStructure and endStructure.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.HRIntegrationStatusResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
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
object HRIntegrationStatusResponseSerializer : GeneratedSerializer<HRIntegrationStatusResponse> {
    /**
     * The element names here are the keys a format uses; index 1 is named hrisIntegration and must
     * line up with decodeBooleanElement at index 1 and encodeBooleanElement in writeSelf.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.HRIntegrationStatusResponse") {
            element("userId", childSerializers()[0].descriptor, isOptional = false)
            element("hrisIntegration", childSerializers()[1].descriptor, isOptional = false)
        } }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            Boolean.serializer(),
        )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): HRIntegrationStatusResponse {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var shouldDecode = true
        var bitMask = 0
        val i0 = 0
        val i1 = 1
        var userIdDecode: String? = null
        // false only initializes the primitive; it cannot reach the result unread, because the
        // mask check below requires bit 1.
        var hRIntegrationDecode = false
        // Sequential formats deliver every element in declaration order
        if (compositeDecoder.decodeSequentially()) {
            userIdDecode = compositeDecoder.decodeStringElement(descriptor, i0)
            hRIntegrationDecode = compositeDecoder.decodeBooleanElement(descriptor, i1)
            // Sequential reading fills both elements, so both bits are set: 1 or 2 = 3.
            bitMask = 3
        } else {
            while (shouldDecode) {
                // Elements may arrive in any order; unknown indices raise UnknownFieldException,
                // and DECODE_DONE stops the loop.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldDecode = false
                    i0 -> {
                        userIdDecode = compositeDecoder.decodeStringElement(descriptor, index)
                        bitMask = bitMask or (1 shl i0)
                    }
                    i1 -> {
                        hRIntegrationDecode = compositeDecoder.decodeBooleanElement(descriptor, index)
                        bitMask = bitMask or (1 shl i1)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)

        // With required mask 3, input holding only hrisIntegration gives bitMask 2 and fails here,
        // before the userId cast can meet a null.
        throwMissingFieldException(bitMask, 3, descriptor)
        return HRIntegrationStatusResponse(
            userId = userIdDecode as String,
            hrisIntegration = hRIntegrationDecode,
        )
    }

    override fun serialize(encoder: Encoder, value: HRIntegrationStatusResponse) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: HRIntegrationStatusResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Both fields are written unconditionally because neither is optional.
        output.encodeStringElement(serialDesc, 0, value.userId)
        output.encodeBooleanElement(serialDesc, 1, value.hrisIntegration)
    }
}
