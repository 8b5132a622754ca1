package app.serializers

import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import com.quaranix.messenger.android.io.model.receive.MemberResponse
import com.quaranix.messenger.android.io.model.receive.MessageResponse
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Hand-written counterpart of a plugin serializer for ChannelResponse; every element is optional,
 * so absent fields fall back to the constructor defaults chosen through the seen mask.
 */
@OptIn(InternalSerializationApi::class)
object ChannelResponseSerializer : GeneratedSerializer<ChannelResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ChannelResponse", this, 8).apply {
            addElement("id", true)
            addElement("deleted", true)
            addElement("updatedId", true)
            addElement("name", true)
            addElement("type", true)
            addElement("updated", true)
            addElement("members", true)
            addElement("lastCreatedMessage", true)
        }

    /**
     * One entry per descriptor element, in the same order; entries 4 and 6 reuse the class's own
     * lazily built child serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Boolean.serializer(),
        Long.serializer(),
        String.serializer().nullable,
        (ChannelResponse.`$childSerializers`[4].value as KSerializer<ChannelType>).nullable,
        Long.serializer().nullable,
        (ChannelResponse.`$childSerializers`[6].value as KSerializer<List<MemberResponse>>).nullable,
        MessageResponseSerializer.nullable,)

    override fun deserialize(decoder: Decoder): ChannelResponse =
        decoder.decodeStructure(descriptor) {
            // bit mask of the elements that were present in the input
            var seenMask = 0
            // These locals are only placeholders; the constructor receiving seenMask decides which
            // ones it uses and which fields get their defaults.
            var id: String? = null
            var deleted = false
            var updatedId = 0L
            var name: String? = null
            var type: ChannelType? = null
            var updated: Long? = null
            var members: List<MemberResponse>? = null
            var lastCreatedMessage: MessageResponse? = null

            // In sequential mode the decoder supplies every element in index order, so all eight
            // bits are set: 255 = 0xFF.
            if (decodeSequentially()) {
                id = decodeStringElement(descriptor, 0)
                deleted = decodeBooleanElement(descriptor, 1)
                updatedId = decodeLongElement(descriptor, 2)
                name = decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
                type = decodeNullableSerializableElement(descriptor, 4, ChannelResponse.`$childSerializers`[4].value as KSerializer<ChannelType>, null)
                updated = decodeNullableSerializableElement(descriptor, 5, Long.serializer(), null)
                members = decodeNullableSerializableElement(descriptor, 6, ChannelResponse.`$childSerializers`[6].value as KSerializer<List<MemberResponse>>, null)
                lastCreatedMessage = decodeNullableSerializableElement(descriptor, 7, MessageResponseSerializer, null)
                seenMask = 255
            } else {
                // Keys may arrive in any order; a key that appears twice is decoded again with the
                // previous value passed in, and the last one wins.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            // id, deleted and updatedId are decoded as non-null primitives, so a
                            // null in the input for them fails here rather than becoming null.
                            id = decodeStringElement(descriptor, 0)
                            seenMask = seenMask or 1
                        }
                        1 -> {
                            deleted = decodeBooleanElement(descriptor, 1)
                            seenMask = seenMask or 2
                        }
                        2 -> {
                            updatedId = decodeLongElement(descriptor, 2)
                            seenMask = seenMask or 4
                        }
                        3 -> {
                            name = decodeNullableSerializableElement(descriptor, 3, String.serializer(), name)
                            seenMask = seenMask or 0x8
                        }
                        4 -> {
                            type = decodeNullableSerializableElement(descriptor, 4, ChannelResponse.`$childSerializers`[4].value as KSerializer<ChannelType>, type)
                            seenMask = seenMask or 0x10
                        }
                        5 -> {
                            updated = decodeNullableSerializableElement(descriptor, 5, Long.serializer(), updated)
                            seenMask = seenMask or 0x20
                        }
                        6 -> {
                            members = decodeNullableSerializableElement(descriptor, 6, ChannelResponse.`$childSerializers`[6].value as KSerializer<List<MemberResponse>>, members)
                            seenMask = seenMask or 0x40
                        }
                        7 -> {
                            lastCreatedMessage = decodeNullableSerializableElement(descriptor, 7, MessageResponseSerializer, lastCreatedMessage)
                            seenMask = seenMask or 0x80
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // The trailing null fills the constructor's last parameter, which is not decoded here.
            ChannelResponse(seenMask, id, deleted, updatedId, name, type, updated, members, lastCreatedMessage, null)
        }

    override fun serialize(encoder: Encoder, value: ChannelResponse) =
        encoder.encodeStructure(descriptor) {
            // Writing is delegated to the class's own write$Self so encoding stays the same as the
            // generated path.
            ChannelResponse.`write$Self`(value, this, descriptor)
        }
}
