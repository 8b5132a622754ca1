/*
 * Serializes TargetParamsResponse, which holds four string identifiers: id, senderId and libraryId
 * are required and parentId is optional. The descriptor, childSerializers and both code paths
 * share indices 0 to 3 in that order. Deserialize sets a bit for each element it reads and rejects
 * the input unless all three required bits are present, then passes the strings to the
 * constructor. Serialize writes all four elements, with parentId going through the nullable path.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.TargetParamsResponse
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

@OptIn(InternalSerializationApi::class)
object TargetParamsResponseSerializer : GeneratedSerializer<TargetParamsResponse> {
    /**
     * The three elements marked non-optional here make up the mask 7 that is checked after
     * decoding.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TargetParamsResponse") {
        element("id", childSerializers()[0].descriptor, isOptional = false)
        element("senderId", childSerializers()[1].descriptor, isOptional = false)
        element("libraryId", childSerializers()[2].descriptor, isOptional = false)
        element("parentId", childSerializers()[3].descriptor, isOptional = true)
    } }

    /**
     * Three plain string serializers for the required ids and a nullable one for parentId, in
     * index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), String.serializer(), String.serializer().nullable
    )

    /**
     * Bits: 1 id, 2 senderId, 4 libraryId, 8 parentId; input with id, libraryId and parentId gives
     * 1+4+8 = 13, and 13 and 7 is 5, not 7, so the missing senderId is reported.
     */
    override fun deserialize(decoder: Decoder): TargetParamsResponse {
        // bit mask of the elements that were read
        var seen = 0
        var id: String? = null
        var senderId: String? = null
        var libraryId: String? = null
        var parentId: String? = null
        decoder.beginStructure(descriptor).apply {
            // Sequential formats provide all four elements in order, so the mask becomes 15
            // directly.
            if (decodeSequentially()) {
                id = decodeStringElement(descriptor, 0)
                senderId = decodeStringElement(descriptor, 1)
                libraryId = decodeStringElement(descriptor, 2)
                parentId = decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
                seen = 15
            } else {
                var keepReading = true
                while (keepReading) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            // A repeated key overwrites the earlier id, because
                            // decodeStringElement takes no previous value.
                            id = decodeStringElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            senderId = decodeStringElement(descriptor, 1)
                            seen = seen or 2
                        }
                        2 -> {
                            libraryId = decodeStringElement(descriptor, 2)
                            seen = seen or 4
                        }
                        3 -> {
                            // parentId may be absent or an explicit null; either way it reaches
                            // the model as null.
                            parentId = decodeNullableSerializableElement(
                                descriptor, 3, String.serializer(), parentId
                            )
                            seen = seen or 8
                        }
                        // DECODE_DONE ends the loop, and any index outside 0 to 3 throws
                        // UnknownFieldException.
                        CompositeDecoder.DECODE_DONE -> keepReading = false
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // Ends the structure before validation.
            endStructure(descriptor)
        }
        // id, senderId and libraryId are required
        if (seen and 7 != 7) throwMissingFieldException(seen, 7, descriptor)
        // Each !! comes after the mask check, so all three required strings were decoded.
        return TargetParamsResponse(id!!, senderId!!, libraryId!!, parentId)
    }

    /**
     * Writes the three ids as plain strings and parentId, null or not, through the nullable path.
     */
    override fun serialize(encoder: Encoder, value: TargetParamsResponse) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.senderId)
            encodeStringElement(descriptor, 2, value.libraryId)
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.parentId)
            endStructure(descriptor)
        }
    }
}
