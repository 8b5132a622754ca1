package app.serializers

import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.SharingRecipientResponse
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for SharingRecipientResponse; id, displayName and typeName are required, the rest
 * optional and nullable.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object SharingRecipientResponseSerializer : GeneratedSerializer<SharingRecipientResponse> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SharingRecipientResponse", this, 6).apply {
            addElement("id", false)
            addElement("displayName", false)
            // Optional elements may be absent; the matching child serializers at indices 2, 4 and
            // 5 are nullable.
            addElement("displayNameInitials", true)
            addElement("typeName", false)
            addElement("imageUrls", true)
            addElement("color", true)
        }

    /**
     * Order must match descriptor indices: index 3, typeName, is required while its neighbours are
     * nullable.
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
        // Writing is delegated to the model's generated write method, which decides which optional
        // elements to emit.
        SharingRecipientResponse.`write$Self$app_6_58_0_wlRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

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

        // Sequential mode reads each element once in index order and marks all six as present.
        if (composite.decodeSequentially()) {
            id = composite.decodeStringElement(descriptor, 0)
            displayName = composite.decodeStringElement(descriptor, 1)
            displayNameInitials = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            typeName = composite.decodeStringElement(descriptor, 3)
            imageUrls = composite.decodeNullableSerializableElement(descriptor, 4, ImageUrls.serializer(), null)
            color = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
            // 63 is 0b111111, one bit per element 0 to 5.
            seen = 63
        } else {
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
                        // Nullable elements accept an explicit null and pass the previous value as
                        // the base for a repeated key.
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
                    // DECODE_DONE ends the loop; any other unknown index throws
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)

        // The seen mask lets the constructor tell absent optional fields from explicit nulls and
        // detect missing required ones.
        return SharingRecipientResponse(seen, id, displayName, displayNameInitials, typeName, imageUrls, color, null)
    }
}
