/*
 * Converts MessageData to a structure with three optional elements: a nullable message string, a
 * nullable notification handled by NotificationSerializer, and a deleted flag. No element is
 * required, so deserialize never checks the bit mask for completeness and instead uses it to pick
 * defaults for elements the input lacked. serialize mirrors those defaults by leaving out an
 * element that holds its default value, unless the encoder asks for defaults to be written.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi

@OptIn(InternalSerializationApi::class)
object MessageDataSerializer : GeneratedSerializer<MessageData> {
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.MessageResponse.MessageData") {
            element("message", childSerializers()[0].descriptor, isOptional = true)
            element("notification", childSerializers()[1].descriptor, isOptional = true)
            element("deleted", childSerializers()[2].descriptor, isOptional = true)
        } }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Element types in index order; the descriptor builds its element descriptors from this
        // array, so both must change together.
        return arrayOf(String.serializer().nullable,
            NotificationSerializer.nullable,
            Boolean.serializer())
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MessageData {
        val dec = decoder.beginStructure(descriptor)
        var message: String? = null
        var notification: Notification2? = null
        // Each local starts at a placeholder; the bit set below decides whether the read value or
        // the element's default is used.
        var deleted: Boolean = false
        // bit set of the elements read so far
        var seen = 0
        if (dec.decodeSequentially()) {
            message = dec.decodeNullableSerializableElement(descriptor,
                0,
                String.serializer(),
                null)
            notification = dec.decodeNullableSerializableElement(descriptor,
                1,
                NotificationSerializer,
                null)
            deleted = dec.decodeBooleanElement(descriptor, 2)
            // 7 sets bits 1, 2 and 4: message, notification and deleted were all read.
            seen = 7
        } else {
            decode@ while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    -1 -> break@decode
                    0 -> {
                        message = dec.decodeNullableSerializableElement(descriptor,
                            0,
                            String.serializer(),
                            message)
                        seen = seen or 1
                    }
                    1 -> {
                        notification = dec.decodeNullableSerializableElement(descriptor,
                            1,
                            NotificationSerializer,
                            notification)
                        seen = seen or 2
                    }
                    2 -> {
                        deleted = dec.decodeBooleanElement(descriptor, 2)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // An absent message becomes the empty string rather than the null its local started with,
        // an absent notification becomes null and an absent deleted becomes false; for seen = 4,
        // message is "" and notification null.
        return MessageData(
            message = if (seen and 1 != 0) message else "",
            notification = if (seen and 2 != 0) notification else null,
            deleted = if (seen and 4 != 0) deleted else false,
        )
    }

    override fun serialize(encoder: Encoder, value: MessageData) {
        val dec = encoder.beginStructure(descriptor)
        // Skipped when message equals its default "", so a message decoded as absent is written
        // back as absent; a null message is still written, since null differs from "".
        if (dec.shouldEncodeElementDefault(descriptor, 0) || value.message != "") dec.encodeNullableSerializableElement(descriptor,
            0,
            String.serializer(),
            value.message)
        if (dec.shouldEncodeElementDefault(descriptor, 1) || value.notification != null) dec.encodeNullableSerializableElement(descriptor,
            1,
            NotificationSerializer,
            value.notification)
        // Only a true deleted is written by default, as false is its default value.
        if (dec.shouldEncodeElementDefault(descriptor, 2) || value.deleted) dec.encodeBooleanElement(descriptor,
            2,
            value.deleted)
        dec.endStructure(descriptor)
    }
}
