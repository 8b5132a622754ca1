package app.serializers

import com.quaranix.messenger.android.io.model.receive.SearchResultEntityResponse
import com.quaranix.messenger.android.io.model.receive.SearchTargetResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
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
 * Reads and writes SearchResultEntityResponse: three required strings followed by three optional
 * elements.
 */
@OptIn(InternalSerializationApi::class)
object SearchResultEntitySerializer : GeneratedSerializer<SearchResultEntityResponse> {
    /**
     * Elements 0 to 2 are required and 3 to 5 optional. The indices are shared with
     * childSerializers and deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quaranix.messenger.android.io.model.receive.SearchResultEntityResponse", this, 6
    ).apply {
        // Passing false means the key is expected in the input. Whether it is actually there shows
        // in bit 0 of the mask.
        addElement("id", false)
        addElement("displayName", false)
        addElement("excerpt", false)
        addElement("modified", true)
        addElement("sender", true)
        addElement("target", true)
    }

    /**
     * Nested serializers at 4 and 5 are wrapped as nullable to match the optional, nullable
     * fields.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Long.serializer().nullable,
            SenderItemResponseSerializer.nullable,
            SearchTargetResponseSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): SearchResultEntityResponse {
        // Empty strings are only start values until the elements are read. Bits 0 to 2 of the mask
        // record whether they were.
        var id = ""
        var displayName = ""
        var excerpt = ""
        var modified: Long? = null
        var sender: SenderItemResponse? = null
        var target: SearchTargetResponse? = null
        // bit mask of the elements found in the input
        var seen = 0
        var idx = 0
        decoder.beginStructure(descriptor).run {
            // On the sequential path all six elements are read in order. The required strings use
            // the primitive String read.
            if (decodeSequentially()) { // sequential decoding protocol
                id = decodeStringElement(descriptor, idx++)
                displayName = decodeStringElement(descriptor, idx++)
                excerpt = decodeStringElement(descriptor, idx++)
                modified = decodeNullableSerializableElement(descriptor, idx++, Long.serializer(), modified)
                sender = decodeNullableSerializableElement(descriptor, idx++, SenderItemResponseSerializer, sender)
                target = decodeNullableSerializableElement(descriptor, idx++, SearchTargetResponseSerializer, target)
                // 63 is binary 111111: all six element bits are set.
                seen = 63
            } else
                while (true) {
                    // Keyed input may arrive in any order. Unknown indices throw rather than being
                    // skipped.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            id = decodeStringElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            displayName = decodeStringElement(descriptor, 1)
                            seen = seen or 2
                        }
                        2 -> {
                            excerpt = decodeStringElement(descriptor, 2)
                            seen = seen or 4
                        }
                        3 -> {
                            modified = decodeNullableSerializableElement(descriptor, 3, Long.serializer(), modified)
                            seen = seen or 8
                        }
                        4 -> {
                            // Passing the current value as the previous one lets the decoder reuse
                            // it if the key repeats.
                            sender = decodeNullableSerializableElement(descriptor, 4, SenderItemResponseSerializer, sender)
                            seen = seen or 0x10
                        }
                        5 -> {
                            target = decodeNullableSerializableElement(descriptor, 5, SearchTargetResponseSerializer, target)
                            // 0x20 = 32, which is bit 5, for target.
                            seen = seen or 0x20
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            endStructure(descriptor)
        }
        // The mask comes first, then fields in descriptor order. The trailing null fills the
        // constructor's last parameter.
        return SearchResultEntityResponse(
            seen,
            id,
            displayName,
            excerpt,
            modified,
            sender,
            target,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: SearchResultEntityResponse) {
        return encoder.beginStructure(descriptor).run {
            // The model writes the fields, so it must follow this descriptor's element order.
            SearchResultEntityResponse.`write$Self$app_6_58_0_wlRelease`(value, this, descriptor)
            endStructure(descriptor)
        }
    }
}
