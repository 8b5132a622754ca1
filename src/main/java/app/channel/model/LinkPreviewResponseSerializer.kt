/*
 * Converts LinkPreviewResponse to and from any kotlinx.serialization format using a descriptor of
 * fifteen optional, nullable fields. The descriptor, childSerializers and both decoding paths in
 * deserialize share one element order, from id at index 0 to position at 14. That index picks an
 * element's name, its serializer, its local variable and its bit in the presence mask. deserialize
 * fills fifteen locals and then passes the mask and the values to the LinkPreviewResponse
 * constructor, while serialize leaves the writing of fields to a routine on LinkPreviewResponse
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.channel.model

import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object LinkPreviewResponseSerializer : GeneratedSerializer<LinkPreviewResponse> {

    /**
     * Because every element is optional, a format accepts input with any key missing, and that
     * field keeps its null default in deserialize. The count of 15 must match the number of
     * addElement calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.LinkPreviewResponse", this, 15).apply {
            addElement("id", isOptional = true)
            addElement("title", isOptional = true)
            addElement("description", isOptional = true)
            addElement("url", isOptional = true)
            addElement("tld", isOptional = true)
            addElement("internal", isOptional = true)
            addElement("senderId", isOptional = true)
            addElement("imageBlobUid", isOptional = true)
            addElement("contentType", isOptional = true)
            addElement("name", isOptional = true)
            addElement("imageUrl", isOptional = true)
            addElement("thumbnailUrl", isOptional = true)
            addElement("iconUrl", isOptional = true)
            addElement("type", isOptional = true)
            addElement("position", isOptional = true)
        }

    /**
     * There is one serializer per descriptor index, in the same order, and each is nullable, so an
     * explicit null is accepted for every field. Index 5 is a Boolean, index 14 is an Int and the
     * rest are strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        BooleanSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        IntSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): LinkPreviewResponse {
        val desc = descriptor
        val input = decoder.beginStructure(desc)

        // bit mask of the elements that were present in the input
        var seen = 0
        // Every field starts as null and stays null if its key never appears in the input.
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var url: String? = null
        var tld: String? = null
        var isInternal: Boolean? = null
        var senderId: String? = null
        var imageBlobUid: String? = null
        var contentType: String? = null
        var name: String? = null
        var imageUrl: String? = null
        var thumbnailUrl: String? = null
        var iconUrl: String? = null
        var type: String? = null
        var position: Int? = null

        // A decoder returns true here only when it will supply every element in descriptor order,
        // so each index is read once, straight through, without asking which index comes next.
        if (input.decodeSequentially()) {
            id = input.decodeNullableSerializableElement(desc, 0, StringSerializer)
            title = input.decodeNullableSerializableElement(desc, 1, StringSerializer)
            description = input.decodeNullableSerializableElement(desc, 2, StringSerializer)
            url = input.decodeNullableSerializableElement(desc, 3, StringSerializer)
            tld = input.decodeNullableSerializableElement(desc, 4, StringSerializer)
            isInternal = input.decodeNullableSerializableElement(desc, 5, BooleanSerializer)
            senderId = input.decodeNullableSerializableElement(desc, 6, StringSerializer)
            imageBlobUid = input.decodeNullableSerializableElement(desc, 7, StringSerializer)
            contentType = input.decodeNullableSerializableElement(desc, 8, StringSerializer)
            name = input.decodeNullableSerializableElement(desc, 9, StringSerializer)
            imageUrl = input.decodeNullableSerializableElement(desc, 10, StringSerializer)
            thumbnailUrl = input.decodeNullableSerializableElement(desc, 11, StringSerializer)
            iconUrl = input.decodeNullableSerializableElement(desc, 12, StringSerializer)
            type = input.decodeNullableSerializableElement(desc, 13, StringSerializer)
            position = input.decodeNullableSerializableElement(desc, 14, IntSerializer)
            // 32767 is 0x7FFF, with bits 0 through 14 set, which marks all fifteen elements as
            // present because this path reads every one.
            seen = 32767
        } else {
            // On this path the decoder names each next element by its index until it returns
            // DECODE_DONE. Keys may arrive in any order, and an index outside 0..14 ends decoding
            // with UnknownFieldException.
            loop@ while (true) {
                when (val index = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    // Each branch passes the current value as the previous one, so when a key
                    // repeats the later value is the one kept. It then sets bit (1 shl index):
                    // title at index 1 sets 0x2 and position at 14 sets 0x4000, so input holding
                    // only url and type gives seen = 0x8 or 0x2000 = 0x2008.
                    0 -> { id = input.decodeNullableSerializableElement(desc, 0, StringSerializer, id); seen = seen or 0x1 }
                    1 -> { title = input.decodeNullableSerializableElement(desc, 1, StringSerializer, title); seen = seen or 0x2 }
                    2 -> { description = input.decodeNullableSerializableElement(desc, 2, StringSerializer, description); seen = seen or 0x4 }
                    3 -> { url = input.decodeNullableSerializableElement(desc, 3, StringSerializer, url); seen = seen or 0x8 }
                    4 -> { tld = input.decodeNullableSerializableElement(desc, 4, StringSerializer, tld); seen = seen or 0x10 }
                    5 -> { isInternal = input.decodeNullableSerializableElement(desc, 5, BooleanSerializer, isInternal); seen = seen or 0x20 }
                    6 -> { senderId = input.decodeNullableSerializableElement(desc, 6, StringSerializer, senderId); seen = seen or 0x40 }
                    7 -> { imageBlobUid = input.decodeNullableSerializableElement(desc, 7, StringSerializer, imageBlobUid); seen = seen or 0x80 }
                    8 -> { contentType = input.decodeNullableSerializableElement(desc, 8, StringSerializer, contentType); seen = seen or 0x100 }
                    9 -> { name = input.decodeNullableSerializableElement(desc, 9, StringSerializer, name); seen = seen or 0x200 }
                    10 -> { imageUrl = input.decodeNullableSerializableElement(desc, 10, StringSerializer, imageUrl); seen = seen or 0x400 }
                    11 -> { thumbnailUrl = input.decodeNullableSerializableElement(desc, 11, StringSerializer, thumbnailUrl); seen = seen or 0x800 }
                    12 -> { iconUrl = input.decodeNullableSerializableElement(desc, 12, StringSerializer, iconUrl); seen = seen or 0x1000 }
                    13 -> { type = input.decodeNullableSerializableElement(desc, 13, StringSerializer, type); seen = seen or 0x2000 }
                    14 -> { position = input.decodeNullableSerializableElement(desc, 14, IntSerializer, position); seen = seen or 0x4000 }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure is called on both paths before the object is built, so the format can
        // consume the end of the structure.
        input.endStructure(desc)
        // The mask goes first, followed by the fifteen values in descriptor order, and the
        // trailing argument is always passed as null.
        return LinkPreviewResponse(seen, id, title, description, url, tld, isInternal, senderId, imageBlobUid, contentType, name, imageUrl, thumbnailUrl, iconUrl, type, position, null)
    }

    /**
     * serialize opens the structure, has LinkPreviewResponse's own routine write its elements
     * against the same descriptor that deserialize reads, and then closes the structure.
     */
    override fun serialize(encoder: Encoder, value: LinkPreviewResponse) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        LinkPreviewResponse.`write$Self$app_6_58_0_wlRelease`(value, output, desc)
        output.endStructure(desc)
    }
}
