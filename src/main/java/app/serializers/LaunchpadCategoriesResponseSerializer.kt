/*
 * Serializes LaunchpadCategoriesResponse as three elements: a required id string, an optional name
 * string and an optional nested links object handled by LaunchpadContentResponseSerializer.
 * deserialize either reads all three in order or loops over the reported indexes; it tracks reads
 * as bits and fails when bit 0x1 for id is missing. Absent name or links become null. writeSelf
 * always writes id and writes the other two only when non-null or when the encoder asks for
 * defaults.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.LaunchpadCategoriesResponse
import com.quaranix.messenger.android.io.model.receive.LaunchpadContentResponse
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

@InternalSerializationApi
@OptIn(InternalSerializationApi::class)
object LaunchpadCategoriesResponseSerializer : GeneratedSerializer<LaunchpadCategoriesResponse> {
    /**
     * Both optional elements get nullable descriptors from childSerializers, which matches the
     * nullable decode calls below.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.LaunchpadCategoriesResponse") {
            element("id", childSerializers()[0].descriptor, isOptional = false)
            element("name", childSerializers()[1].descriptor, isOptional = true)
            element("links", childSerializers()[2].descriptor, isOptional = true)
        } }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        LaunchpadContentResponseSerializer.nullable
    )

    /**
     * Each element is read with a serializer named directly, so nothing is cached between calls.
     * An index outside 0 to 2 throws UnknownFieldException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LaunchpadCategoriesResponse = decoder.decodeStructure(descriptor) {
        // one bit per element that was read
        var seenElements = 0
        var id: String? = null
        var name: String? = null
        var links: LaunchpadContentResponse? = null

        if (decodeSequentially()) {
            id = decodeStringElement(descriptor, 0)
            name = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            links = decodeNullableSerializableElement(descriptor, 2, LaunchpadContentResponseSerializer, null)
            // 0x7 marks all three elements as read in the sequential pass, so name and links keep
            // whatever was decoded, null included.
            seenElements = 0x7
        } else {
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = decodeStringElement(descriptor, 0)
                        seenElements = seenElements or 0x1
                    }

                    1 -> {
                        name = decodeNullableSerializableElement(descriptor, 1, String.serializer(), name)
                        seenElements = seenElements or 0x2
                    }

                    // Passing the current links as the previous value leaves it to the format
                    // whether a repeated nested object is merged or replaced.
                    2 -> {
                        links = decodeNullableSerializableElement(
                            descriptor,
                            2,
                            LaunchpadContentResponseSerializer,
                            links
                        )
                        seenElements = seenElements or 0x4
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Mask 1 requires only id. For example, input holding only name gives seenElements = 0x2,
        // and this call throws.
        throwMissingFieldException(seenElements, 1, descriptor)
        // id is cast only after the check above. name and links fall back to null when their bits
        // 0x2 and 0x4 are clear.
        LaunchpadCategoriesResponse(
            id = id as String,
            name = if (seenElements and 2 != 0) name else null,
            links = if (seenElements and 4 != 0) links else null,
        )
    }

    override fun serialize(encoder: Encoder, value: LaunchpadCategoriesResponse) = encoder.encodeStructure(descriptor) {
        writeSelf(value, this, descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: LaunchpadCategoriesResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // id has no default and is always written. A null name or links is left out unless the
        // encoder asks for defaults, in which case an explicit null is written.
        output.encodeStringElement(serialDesc, 0, value.id)
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.name != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.name)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.links != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<LaunchpadContentResponse>, value.links)
        }
    }
}
