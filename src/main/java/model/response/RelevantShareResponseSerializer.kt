/*
 * Converts a RelevantShareResponse to and from any kotlinx.serialization format as a seven-element
 * structure: optional id, author, recipient, share data, unread flag, sticky expiry and creation
 * time. The descriptor fixes element names and indices, childSerializers supplies one serializer
 * per index, and deserialize and serialize both address elements by those same indices, so all
 * four must stay in step. Decoding records which elements were read in a bit mask, which is handed
 * to the RelevantShareResponse constructor together with the values. Encoding writes every element
 * except a null id, which is left out unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import app.model3.ShareData
import app.model3.ShareDataSerializer

object RelevantShareResponseSerializer : GeneratedSerializer<RelevantShareResponse> {
    /**
     * Element indices 0 to 6 follow the order of the addElement calls; only id is marked optional,
     * so formats may omit it, while the other six are flagged as required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.RelevantShareResponse", this, 7).apply {
            addElement("id", true)
            addElement("author", false)
            addElement("recipient", false)
            addElement("data", false)
            addElement("unread", false)
            addElement("stickyExpiry", false)
            addElement("created", false)
        }

    /**
     * Returned in element order; author and data are non-null, and the rest are wrapped in
     * nullable so an explicit null can be read or written for them.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer.nullable,
            SenderItemResponseSerializer,
            SenderItemResponseSerializer.nullable,
            ShareDataSerializer,
            BooleanSerializer.nullable,
            LongSerializer.nullable,
            LongSerializer.nullable
        )

    override fun deserialize(decoder: Decoder): RelevantShareResponse {
        // Bit n is set once element n has been read.
        var bitMask = 0
        // Locals start null, so an element that never appears reaches the constructor as null with
        // its bit clear in the mask.
        var id: String? = null
        var author: SenderItemResponse? = null
        var data: ShareData? = null
        var recipient: SenderItemResponse? = null
        var unread: Boolean? = null
        var stickyExpiry: Long? = null
        var created: Long? = null
        val input = decoder.beginStructure(descriptor)
        // Sequential mode means the format guarantees every element arrives in index order, so all
        // seven are read straight through with no previous value to merge.
        if (input.decodeSequentially()) {
            id = input.decodeNullableSerializableElement(
                descriptor, 0, StringSerializer, null
            )
            bitMask = bitMask or 0x1
            author = input.decodeSerializableElement(
                descriptor, 1, SenderItemResponseSerializer, null
            )
            bitMask = bitMask or 0x2
            recipient = input.decodeNullableSerializableElement(
                descriptor, 2, SenderItemResponseSerializer, null
            )
            bitMask = bitMask or 0x4
            data = input.decodeSerializableElement(
                descriptor, 3, ShareDataSerializer, null
            )
            bitMask = bitMask or 0x8
            unread = input.decodeNullableSerializableElement(
                descriptor, 4, BooleanSerializer, null
            )
            bitMask = bitMask or 0x10
            stickyExpiry = input.decodeNullableSerializableElement(
                descriptor, 5, LongSerializer, null
            )
            bitMask = bitMask or 0x20
            created = input.decodeNullableSerializableElement(
                descriptor, 6, LongSerializer, null
            )
            bitMask = bitMask or 0x40
        } else {
            // Otherwise elements may arrive in any order or be absent, and the loop asks for the
            // next index until DECODE_DONE. Each branch passes the value already held, so a
            // repeated element is decoded with that earlier value as its starting point.
            var done = false
            while (!done) {
                // An index outside 0 to 6 raises UnknownFieldException rather than being skipped.
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        id = input.decodeNullableSerializableElement(
                            descriptor, 0, StringSerializer,
                            id
                        )
                        bitMask = bitMask or 0x1
                    }

                    1 -> {
                        author = input.decodeSerializableElement(
                            descriptor, 1, SenderItemResponseSerializer,
                            author
                        )
                        bitMask = bitMask or 0x2
                    }

                    2 -> {
                        recipient = input.decodeNullableSerializableElement(
                            descriptor, 2, SenderItemResponseSerializer,
                            recipient
                        )
                        bitMask = bitMask or 0x4
                    }

                    3 -> {
                        data = input.decodeSerializableElement(
                            descriptor, 3, ShareDataSerializer,
                            data
                        )
                        bitMask = bitMask or 0x8
                    }

                    4 -> {
                        unread = input.decodeNullableSerializableElement(
                            descriptor, 4, BooleanSerializer,
                            unread
                        )
                        bitMask = bitMask or 0x10
                    }

                    5 -> {
                        stickyExpiry = input.decodeNullableSerializableElement(
                            descriptor, 5, LongSerializer,
                            stickyExpiry
                        )
                        bitMask = bitMask or 0x20
                    }

                    6 -> {
                        created = input.decodeNullableSerializableElement(
                            descriptor, 6, LongSerializer,
                            created
                        )
                        bitMask = bitMask or 0x40
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure opened by beginStructure; it must come after the last element is
        // read.
        input.endStructure(descriptor)
        // Example: input holding only author and data yields bitMask 0x2 or 0x8 = 0xA, with id and
        // the other nullable fields null.
        return RelevantShareResponse(
            bitMask,
            id,
            author,
            recipient,
            data,
            unread,
            stickyExpiry,
            created
        )
    }

    /**
     * Writes elements in index order between beginStructure and endStructure; author and data go
     * through non-nullable element encoders.
     */
    override fun serialize(encoder: Encoder, value: RelevantShareResponse) {
        val output = encoder.beginStructure(descriptor)
        // A null id equals the element's default, so it is skipped unless the format is set to
        // encode defaults; any non-null id is always written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            output.encodeNullableSerializableElement(
                descriptor, 0, StringSerializer,
                value.id
            )
        }
        output.encodeSerializableElement(
            descriptor, 1, SenderItemResponseSerializer,
            value.author
        )
        // Recipient, unread, stickyExpiry and created are written even when null, matching their
        // required flag in the descriptor.
        output.encodeNullableSerializableElement(
            descriptor, 2, SenderItemResponseSerializer,
            value.recipient
        )
        output.encodeSerializableElement(descriptor, 3, ShareDataSerializer, value.data)
        output.encodeNullableSerializableElement(
            descriptor, 4, BooleanSerializer,
            value.unread
        )
        output.encodeNullableSerializableElement(
            descriptor, 5, LongSerializer,
            value.stickyExpiry
        )
        output.encodeNullableSerializableElement(
            descriptor, 6, LongSerializer,
            value.created
        )
        output.endStructure(descriptor)
    }
}
