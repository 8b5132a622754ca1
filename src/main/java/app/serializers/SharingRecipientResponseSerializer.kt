/*
 * Converts SharingRecipientResponse to and from a kotlinx.serialization format as six elements:
 * id, displayName, displayNameInitials, typeName, imageUrls and color. id, displayName and
 * typeName are required strings, while the other three are nullable and optional in the
 * descriptor. serialize delegates to writeSelf, which always writes the required strings and
 * writes the optional ones only when non-null or when the format asks for defaults. deserialize
 * collects elements by index into a bit mask, throws if a required one is missing, and fills
 * absent optionals with null.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.SharingRecipientResponse
import kotlinx.serialization.ExperimentalSerializationApi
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
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object SharingRecipientResponseSerializer : GeneratedSerializer<SharingRecipientResponse> {

    /**
     * The isOptional flags here must agree with the required mask 11 in deserialize and with the
     * guards in writeSelf. Changing one without the others makes them disagree about which keys
     * may be absent.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SharingRecipientResponse") {
            element("id", childSerializers()[0].descriptor, isOptional = false)
            element("displayName", childSerializers()[1].descriptor, isOptional = false)
            element("displayNameInitials", childSerializers()[2].descriptor, isOptional = true)
            element("typeName", childSerializers()[3].descriptor, isOptional = false)
            element("imageUrls", childSerializers()[4].descriptor, isOptional = true)
            element("color", childSerializers()[5].descriptor, isOptional = true)
        } }

    /**
     * Slots 2 and 5 wrap the shared String serializer as nullable, and slot 4 is a nullable
     * ImageUrls; the order follows the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer = String.serializer()
        return arrayOf<KSerializer<*>>(
            serializer,
            serializer,
            serializer.nullable,
            serializer,
            ImageUrls.serializer().nullable,
            serializer.nullable,
        )
    }

    override fun serialize(encoder: Encoder, value: SharingRecipientResponse) {
        val composite = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SharingRecipientResponse {
        val composite = decoder.beginStructure(descriptor)
        var id: String? = null
        var displayName: String? = null
        var displayNameInitials: String? = null
        var typeName: String? = null
        var imageUrls: ImageUrls? = null
        var color: String? = null
        // Bit mask of the elements read from the input
        var seen = 0

        // For ordered input, all six elements are read in sequence and seen is set to 63.
        if (composite.decodeSequentially()) {
            id = composite.decodeStringElement(descriptor, 0)
            displayName = composite.decodeStringElement(descriptor, 1)
            displayNameInitials = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            typeName = composite.decodeStringElement(descriptor, 3)
            imageUrls = composite.decodeNullableSerializableElement(descriptor, 4, ImageUrls.serializer(), null)
            color = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
            seen = 63
        } else {
            // For keyed input, each index sets its own bit. When a key repeats, the nullable
            // fields pass their current value as the previous value.
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        id = composite.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        displayName = composite.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        displayNameInitials = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), displayNameInitials)
                        seen = seen or 4
                    }
                    3 -> {
                        typeName = composite.decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        imageUrls = composite.decodeNullableSerializableElement(descriptor, 4, ImageUrls.serializer(), imageUrls)
                        seen = seen or 0x10
                    }
                    5 -> {
                        color = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), color)
                        seen = seen or 0x20
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)

        // Mask 11 is binary 1011, the bits of id, displayName and typeName. Input with id,
        // displayName, typeName and color gives seen 1+2+8+32 = 43, and 43 and 11 is 11, so it
        // passes. Dropping typeName gives 35, which lacks bit 8, so it throws.
        throwMissingFieldException(seen, 11, descriptor)
        // Required fields are cast to non-null after the check. Optional fields fall back to null
        // when their bit (4, 16 or 32) is clear.
        return SharingRecipientResponse(
            id = id as String,
            displayName = displayName as String,
            displayNameInitials = if (seen and 4 != 0) displayNameInitials else null,
            typeName = typeName as String,
            imageUrls = if (seen and 16 != 0) imageUrls else null,
            color = if (seen and 32 != 0) color else null,
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: SharingRecipientResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // Writes follow index order 0 to 5, and the serializers array is used only for the
        // nullable elements.
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.displayName)
        // Each optional element is omitted when it is null, unless shouldEncodeElementDefault is
        // true for its index.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.displayNameInitials != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String>, value.displayNameInitials)
        }
        output.encodeStringElement(serialDesc, 3, value.typeName)
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.imageUrls != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<ImageUrls>, value.imageUrls)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.color != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<String>, value.color)
        }
    }
}
