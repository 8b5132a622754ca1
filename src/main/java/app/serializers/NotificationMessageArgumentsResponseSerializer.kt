/*
 * Converts NotificationMessageArgumentsResponse, four optional nullable strings s1 to s4, to and
 * from any kotlinx.serialization format. deserialize reads elements in whatever order the format
 * gives them and records which were present in a bit mask. writeSelf, called from serialize,
 * writes only non-null values unless the format asks for defaults. Because every default is null,
 * an absent key and an explicit null decode to the same object.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.NotificationMessageArgumentsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object NotificationMessageArgumentsResponseSerializer : GeneratedSerializer<NotificationMessageArgumentsResponse> {
    /**
     * All four elements are optional, with nullable string descriptors taken from
     * childSerializers, so any subset of keys, including none, is accepted.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.NotificationMessageArgumentsResponse") {
            element("s1", childSerializers()[0].descriptor, isOptional = true)
            element("s2", childSerializers()[1].descriptor, isOptional = true)
            element("s3", childSerializers()[2].descriptor, isOptional = true)
            element("s4", childSerializers()[3].descriptor, isOptional = true)
        } }


    /**
     * The element order here must match the descriptor and the indices used in deserialize and
     * writeSelf; a new array is built on each call.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): NotificationMessageArgumentsResponse =
        decoder.decodeStructure(descriptor) {
            // bit mask of the elements that were present in the input
            var seenMask = 0
            var s1: String? = null
            var s2: String? = null
            var s3: String? = null
            var s4: String? = null

            if (decodeSequentially()) { // sequential decoding protocol
                s1 = decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
                s2 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                s3 = decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
                s4 = decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
                // 15 sets all four bits, one per element, so none of them takes a fallback.
                seenMask = 15
            } else {
                while (true) {
                    // Indices may arrive in any order until DECODE_DONE, and any index other than
                    // 0 to 3 raises UnknownFieldException. Input containing only s1 and s3 ends
                    // with mask 1 or 4, which is 5, leaving s2 and s4 null.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break

                        0 -> {
                            // s1 is passed as the previous value so a repeated key is decoded
                            // against it; for strings the later occurrence wins.
                            s1 = decodeNullableSerializableElement(descriptor, 0, String.serializer(), s1)
                            seenMask = seenMask or 1
                        }
                        1 -> {
                            s2 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), s2)
                            seenMask = seenMask or 2
                        }
                        2 -> {
                            s3 = decodeNullableSerializableElement(descriptor, 2, String.serializer(), s3)
                            seenMask = seenMask or 4
                        }
                        3 -> {
                            s4 = decodeNullableSerializableElement(descriptor, 3, String.serializer(), s4)
                            seenMask = seenMask or 8
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // Each fallback is null, so a field ends up null whether its bit is clear or its key
            // carried an explicit null.
            NotificationMessageArgumentsResponse(
                s1 = if (seenMask and 1 != 0) s1 else null,
                s2 = if (seenMask and 2 != 0) s2 else null,
                s3 = if (seenMask and 4 != 0) s3 else null,
                s4 = if (seenMask and 8 != 0) s4 else null,
            )
        }

    override fun serialize(encoder: Encoder, value: NotificationMessageArgumentsResponse) =
        encoder.encodeStructure(descriptor) {
            writeSelf(value, this, descriptor)
        }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: NotificationMessageArgumentsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // A null field is left out unless shouldEncodeElementDefault is true for that index;
        // deserialize maps a missing key back to null, so the object is read back unchanged.
        val serializers = childSerializers()
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.s1 != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String>, value.s1)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.s2 != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.s2)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.s3 != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String>, value.s3)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.s4 != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String>, value.s4)
        }
    }
}
