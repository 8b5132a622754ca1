/*
 * Converts SharedDataResponse to and from a kotlinx.serialization format as a structure with a
 * single optional, nullable string element named message. The descriptor is assembled once in init
 * from childSerializers. Decoding notes in one mask bit whether message was seen and yields null
 * otherwise. Encoding writes message only when it is non-null or the format asks for defaults, so
 * a null message is left out and reads back as null.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.SharedDataResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object SharedDataResponseSerializer : GeneratedSerializer<SharedDataResponse> {
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SharedDataResponse") {
            element("message", childSerializers()[0].descriptor, isOptional = true)
        }
        descriptor = serialDescriptor
    }
    /**
     * Returns a new array on each call; init and writeSelf both depend on slot 0 being the
     * nullable variant so that null can be described and written.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SharedDataResponse {
        var message: String? = null
        // Bit n is set once element n has been read
        var bitMask0 = 0
        decoder.beginStructure(descriptor).run {
            // In sequential mode the single element is always read, so the mask becomes 1
            // regardless of its content.
            if (decodeSequentially()) {
                message = decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
                bitMask0 = 1
            } else {
                var loop = true
                while (loop) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> loop = false
                        0 -> {
                            message = decodeNullableSerializableElement(descriptor = descriptor,
                                index = 0,
                                deserializer = String.serializer(),
                                message)
                            bitMask0 = bitMask0 or 1
                        }
                        else -> { throw UnknownFieldException(i) }
                    }
                }
            }
            endStructure(descriptor)
        }
        // Example: input with message "ok" sets the mask to 1 and keeps "ok"; input without the
        // key leaves the mask at 0 and gives null.
        return SharedDataResponse(
            message = if (bitMask0 and 1 != 0) message else null,
        )
    }
    override fun serialize(encoder: Encoder, value: SharedDataResponse) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: SharedDataResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.message != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String>, value.message)
        }
    }
}
