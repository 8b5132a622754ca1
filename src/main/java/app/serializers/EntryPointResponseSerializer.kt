package app.serializers

import com.quaranix.messenger.android.io.model.receive.EntryPointOriginResponse
import com.quaranix.messenger.android.io.model.receive.EntryPointResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for EntryPointResponse; id, name and url are required, so the constructor fails if
 * their bits are missing.
 */
object EntryPointResponseSerializer : GeneratedSerializer<EntryPointResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quaranix.messenger.android.io.model.receive.EntryPointResponse",
        this,
        6
    ).apply {
        // The false flag marks a required element; here the required ones are indices 0, 1 and 4,
        // giving a required mask of 0x13.
        addElement("id", false)
        addElement("name", false)
        addElement("description", true)
        // Height is carried as a nullable String, not a number.
        addElement("height", true)
        addElement("url", false)
        addElement("origin", true)
    }

    override fun childSerializers(): Array<KSerializer<out Any?>> = arrayOf<KSerializer<out Any?>>(
        StringSerializer,
        StringSerializer,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer,
        ArrayListSerializer(EntryPointOriginResponse.serializer()).nullable
    )

    override fun deserialize(decoder: Decoder): EntryPointResponse = decoder.decodeStructure(descriptor) {
        // Sequential input has all six elements, so the mask is 0x3F (bits 0 to 5).
        if (decodeSequentially()) {
             EntryPointResponse(
                // all 6 elements are present
                0x3F,
                decodeStringElement(descriptor, 0),
                decodeStringElement(descriptor, 1),
                decodeNullableSerializableElement(
                    descriptor,
                    2,
                    StringSerializer, null
                ),
                decodeNullableSerializableElement(
                    descriptor,
                    3,
                    StringSerializer,
                    null
                ),
                decodeStringElement(descriptor, 4),
                decodeNullableSerializableElement(
                    descriptor, 5, ArrayListSerializer(
                        EntryPointOriginResponse.serializer()
                    ), null
                ),
                null,
            )
        } else {
            // Same per-index bit scheme as in the other serializers; for example input with only
            // id, name and url yields 0x13.
            var bitMask0 = 0

            // Non-sequential decoding.
            var id: String? = null
            var name: String? = null
            var description: String? = null
            var height: String? = null
            var url: String? = null
            var origin: List<EntryPointOriginResponse>? = null
            var done = false
            while (!done) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        done = true
                    }
                    0 -> {
                        id = decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        name = decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0x2
                    }
                    2 -> {
                        description = decodeNullableSerializableElement(
                            descriptor,
                            2,
                            StringSerializer,
                            description
                        )
                        bitMask0 = bitMask0 or 0x4
                    }
                    3 -> {
                        height = decodeNullableSerializableElement(
                            descriptor,
                            3,
                            StringSerializer,
                            height
                        )
                        bitMask0 = bitMask0 or 0x8
                    }
                    4 -> {
                        url = decodeStringElement(descriptor, 4)
                        bitMask0 = bitMask0 or 0x10
                    }
                    5 -> {
                        // A repeated origin key passes the earlier list in as the old value.
                        origin =
                            decodeNullableSerializableElement(
                                descriptor, 5,
                                ArrayListSerializer(
                                    EntryPointOriginResponse.serializer()
                                ), origin
                            )
                        bitMask0 = bitMask0 or 0x20
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // The trailing null is the constructor's marker argument; missing required fields are
            // reported there from the mask.
            EntryPointResponse(bitMask0, id, name, description, height, url, origin, null)
        }
    }

    override fun serialize(encoder: Encoder, value: EntryPointResponse): Unit = encoder.encodeStructure(descriptor) {
        EntryPointResponse.`write$Self`(value, this, descriptor)
    }
}
