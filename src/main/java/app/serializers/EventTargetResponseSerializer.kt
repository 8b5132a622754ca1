/*
 * Converts EventTargetResponse to and from a three-element structure: name, an optional nullable
 * displayName, and params, which is passed to EventTargetParamsResponseSerializer. Decoding tracks
 * the elements it has seen in a bitmask and requires name and params; displayName becomes null
 * when it is absent. Encoding leaves out a null displayName unless the format asks for defaults.
 */
package app.serializers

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

@OptIn(InternalSerializationApi::class)
object EventTargetResponseSerializer : GeneratedSerializer<EventTargetResponse> {
    /**
     * displayName is the only optional element, and its position 1 matches the nullable string
     * serializer in childSerializers.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.EventTargetResponse") {
        element("name", childSerializers()[0].descriptor, isOptional = false)
        element("displayName", childSerializers()[1].descriptor, isOptional = true)
        element("params", childSerializers()[2].descriptor, isOptional = false)
    } }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer().nullable, EventTargetParamsResponseSerializer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): EventTargetResponse {
        val dec = decoder.beginStructure(descriptor)
        // Bit i of field1 is set once element i has been read, so bit 0 is name, bit 1 is
        // displayName and bit 2 is params.
        var field1: Int = 0
        var field2: String? = null
        var field3: String? = null
        var field4: EventTargetParamsResponse? = null

        // Ordered, complete input: the three elements are read once each and marked present
        // together with 0b111.
        if (dec.decodeSequentially()) { // sequential decoding protocol
            field2 = dec.decodeStringElement(descriptor, 0)
            field3 = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer())
            field4 = dec.decodeSerializableElement(
                descriptor,
                2,
                EventTargetParamsResponseSerializer
            )
            field1 = field1 or 0b111
        } else {
            // Unordered path: elements are read as the decoder reports them until DECODE_DONE, and
            // any index other than 0 to 2 throws.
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
                            dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), field3)
                        field1 = field1 or 0b10
                    }
                    2 -> {
                        field4 = dec.decodeSerializableElement(
                            descriptor,
                            2,
                            EventTargetParamsResponseSerializer,
                            field4
                        )
                        field1 = field1 or 0b100
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)

        // Mask 5 (0b101) requires only name and params. Example: input with name and params but no
        // displayName gives field1 = 0b101, which passes; input without params gives at most
        // 0b011, which fails.
        throwMissingFieldException(field1, 5, descriptor)
        // displayName comes from its slot only when bit 1 was set, and otherwise it is null.
        return EventTargetResponse(
            name = field2 as String,
            displayName = if (field1 and 2 != 0) field3 else null,
            params = field4 as EventTargetParamsResponse,
        )
    }

    override fun serialize(encoder: Encoder, value: EventTargetResponse) {
        val enc = encoder.beginStructure(descriptor)

        enc.encodeStringElement(descriptor, 0, value.name)

        // A non-null displayName is always written. A null one is written only when the format is
        // configured to encode defaults.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.displayName != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.displayName)
        }

        enc.encodeSerializableElement(descriptor, 2, EventTargetParamsResponseSerializer, value.params)

        enc.endStructure(descriptor)
    }

}
