/*
 * Converts NotificationTargetResponse to and from a two-element structure: a required name string
 * and an optional, nullable params object handled by NotificationTargetParamsResponseSerializer.
 * deserialize sets one bit per element it reads, requires only name, and maps an absent params to
 * null. serialize delegates to writeSelf, which skips a null params unless the format encodes
 * defaults.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.NotificationTargetParamsResponse
import com.quaranix.messenger.android.io.model.receive.NotificationTargetResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object NotificationTargetResponseSerializer : GeneratedSerializer<NotificationTargetResponse> {
    /**
     * Element order fixes the indexes used below, with 0 for name and 1 for params; only params
     * may be missing from the input.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.NotificationTargetResponse") {
        element("name", childSerializers()[0].descriptor, isOptional = false)
        element("params", childSerializers()[1].descriptor, isOptional = true)
    } }

    /**
     * Index 1 wraps the params serializer as nullable, so an explicit null in the input is
     * accepted as well as a missing element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), NotificationTargetParamsResponseSerializer.nullable)
    }


    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): NotificationTargetResponse {
        val dec = decoder.beginStructure(descriptor)
        var field1 = 0
        var field2: String? = null
        var field3: NotificationTargetParamsResponse? = null

        // In-order, complete input: both elements are read once and bits 0 and 1 are set together.
        if (dec.decodeSequentially()) { // sequential decoding protocol
            field2 = dec.decodeStringElement(descriptor, 0)
            field3 = dec.decodeNullableSerializableElement(descriptor, 1, NotificationTargetParamsResponseSerializer)
            field1 = field1 or 0b11
        } else {
            // Unordered path: each reported index is decoded until DECODE_DONE, and any index
            // other than 0 or 1 raises UnknownFieldException.
            var index = 0
            loop@ while (true) {
                when (dec.decodeElementIndex(descriptor).also { index = it }) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        field2 = dec.decodeStringElement(descriptor, 0)
                        field1 = field1 or 0b1
                    }
                    1 -> {
                        field3 =
                            dec.decodeNullableSerializableElement(
                                descriptor,
                                1,
                                NotificationTargetParamsResponseSerializer,
                                field3,
                            )
                        field1 = field1 or 0b10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)

        // Mask 1 requires only bit 0, which is name. Example: field1 = 0b01 passes, and params
        // becomes null because bit 1 is clear.
        throwMissingFieldException(field1, 1, descriptor)
        return NotificationTargetResponse(
            name = field2 as String,
            params = if (field1 and 2 != 0) field3 else null,
        )
    }

    override fun serialize(encoder: Encoder, value: NotificationTargetResponse) {
        val enc = encoder.beginStructure(descriptor)
        writeSelf(value, enc, descriptor)
        enc.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: NotificationTargetResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.name)
        // A null params is skipped unless shouldEncodeElementDefault says the format keeps
        // defaults. The strategy cast fits the nullable serializer at index 1 of childSerializers.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.params != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<NotificationTargetParamsResponse>, value.params)
        }
    }
}
