/*
 * Converts LandingPage objects to and from kotlinx.serialization formats by hand. The descriptor,
 * childSerializers, deserialize and writeSelf share one element order: six required strings at
 * indices 0 to 5, and an optional, nullable list of strings at index 6. Decoding records each
 * element it reads in a bit mask and checks the six required bits before constructing the object.
 * Encoding always writes the strings, and writes clientTypes only when it is non-null or when the
 * format encodes defaults.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.LandingPage
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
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
object LandingPageSerializer : GeneratedSerializer<LandingPage> {
    /**
     * Only clientTypes is optional, so a payload may omit that key, while every other key must be
     * present.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.LandingPage") {
            element("id", childSerializers()[0].descriptor, isOptional = false)
            element("name", childSerializers()[1].descriptor, isOptional = false)
            element("slug", childSerializers()[2].descriptor, isOptional = false)
            element("typeName", childSerializers()[3].descriptor, isOptional = false)
            element("visibility", childSerializers()[4].descriptor, isOptional = false)
            element("displayName", childSerializers()[5].descriptor, isOptional = false)
            element("clientTypes", childSerializers()[6].descriptor, isOptional = true)
        } }

    /**
     * Entry 6 is the nullable list serializer. writeSelf casts it back by index, so this order
     * must match the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), ListSerializer(String.serializer()).nullable)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LandingPage = decoder.decodeStructure(descriptor) {
        // The list serializer is built once per decode and shared by both branches. The nullable
        // element call, rather than the serializer, is what lets index 6 hold null.
        val stringListSerializer = ListSerializer(String.serializer())
        // Bit n is set when element n has been read
        var mask0 = 0
        var id: String? = null
        var name: String? = null
        var slug: String? = null
        var typeName: String? = null
        var visibility: String? = null
        var displayName: String? = null
        var clientTypes: List<String>? = null

        // Sequential mode reads all seven elements in order, so after the seven ORs mask0 ends as
        // 127.
        if (decodeSequentially()) {
            id = decodeStringElement(descriptor, 0)
            mask0 = mask0 or 0x0001
            name = decodeStringElement(descriptor, 1)
            mask0 = mask0 or 0x0002
            slug = decodeStringElement(descriptor, 2)
            mask0 = mask0 or 0x0004
            typeName = decodeStringElement(descriptor, 3)
            mask0 = mask0 or 0x0008
            visibility = decodeStringElement(descriptor, 4)
            mask0 = mask0 or 0x0010
            displayName = decodeStringElement(descriptor, 5)
            mask0 = mask0 or 0x0020
            clientTypes = decodeNullableSerializableElement(descriptor, 6, stringListSerializer, null)
            mask0 = mask0 or 0x0040
        } else {
            // Otherwise indices arrive in input order until DECODE_DONE, and any index outside
            // 0..6 throws UnknownFieldException.
            loop@ while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = decodeStringElement(descriptor, 0)
                        mask0 = mask0 or 0x0001
                    }
                    1 -> {
                        name = decodeStringElement(descriptor, 1)
                        mask0 = mask0 or 0x0002
                    }
                    2 -> {
                        slug = decodeStringElement(descriptor, 2)
                        mask0 = mask0 or 0x0004
                    }
                    3 -> {
                        typeName = decodeStringElement(descriptor, 3)
                        mask0 = mask0 or 0x0008
                    }
                    4 -> {
                        visibility = decodeStringElement(descriptor, 4)
                        mask0 = mask0 or 0x0010
                    }
                    5 -> {
                        displayName = decodeStringElement(descriptor, 5)
                        mask0 = mask0 or 0x0020
                    }
                    6 -> {
                        // Passing clientTypes as the previous value lets a repeated key reach the
                        // decoder along with the list read earlier.
                        clientTypes = decodeNullableSerializableElement(descriptor, 6, stringListSerializer, clientTypes)
                        mask0 = mask0 or 0x0040
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        // 63 is 0b111111, the bits 0 to 5 for id through displayName, and any one of them missing
        // makes this call throw. Bit 6 (clientTypes) is not part of the required mask.
        throwMissingFieldException(mask0, 63, descriptor)
        // The six casts hold because the mask check passed. clientTypes stays null unless bit 6
        // (value 64) is set.
        LandingPage(
            id = id as String,
            name = name as String,
            slug = slug as String,
            typeName = typeName as String,
            visibility = visibility as String,
            displayName = displayName as String,
            clientTypes = if (mask0 and 64 != 0) clientTypes else null,
        )
    }

    override fun serialize(encoder: Encoder, value: LandingPage) = encoder.encodeStructure(descriptor) {
        writeSelf(value, this, descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: LandingPage, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.name)
        output.encodeStringElement(serialDesc, 2, value.slug)
        output.encodeStringElement(serialDesc, 3, value.typeName)
        output.encodeStringElement(serialDesc, 4, value.visibility)
        output.encodeStringElement(serialDesc, 5, value.displayName)
        // A null clientTypes is omitted unless the format asks for defaults, in which case an
        // explicit null is written.
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.clientTypes != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<List<String>>, value.clientTypes)
        }
    }
}
