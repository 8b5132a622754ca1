package app.serializers

import com.quaranix.messenger.android.io.model.receive.FileParentResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for a recursive parent chain: each parent may itself carry a parent.
 */
object FileParentResponseSerializer : GeneratedSerializer<FileParentResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.FileParentResponse",
                this, 3).apply {
            addElement("id", false)
            addElement("displayName", false)
            // Only parent is optional, so the chain ends where it is absent or null.
            addElement("parent", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        FileParentResponseSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): FileParentResponse {
        var displayName: String?
        val descriptor: SerialDescriptor = descriptor
        // bit mask of the elements that were read
        var index: Int
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var id: String? = null
        var fileParentResponse: FileParentResponse?
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeStringElement(descriptor, 0)
            displayName = compositeDecoder.decodeStringElement(descriptor, 1)
            // Nested parents decode through this same serializer, so recursion depth follows the
            // depth of the input.
            fileParentResponse = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
                    FileParentResponseSerializer, null)
            index = 7
        } else {
            var reading: Boolean = true
            index = 0
            displayName = null
            fileParentResponse = null
            while (reading) {
                val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)
                when (decodeElementIndex) {
                    -1 -> reading = false
                    0 -> {
                        id = compositeDecoder.decodeStringElement(descriptor, 0)
                        index = index or 1
                    }
                    1 -> {
                        displayName = compositeDecoder.decodeStringElement(descriptor, 1)
                        index = index or 2
                    }
                    2 -> {
                        fileParentResponse = compositeDecoder.decodeNullableSerializableElement(descriptor,
                                2, FileParentResponseSerializer, fileParentResponse)
                        // Bit 4 is set even when the value read is an explicit null, marking the
                        // field as present.
                        index = index or 4
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // For example, a top-level folder with no parent key gives mask 3 (1|2).
        return FileParentResponse(index, id, displayName, fileParentResponse, null)
    }

    override fun serialize(encoder: Encoder, value: FileParentResponse) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        FileParentResponse.`write$Self$app_6_58_0_wlRelease`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
