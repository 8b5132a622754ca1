/*
 * Reads and writes a notification as an object with two optional, nullable elements: "messageKey",
 * carried as a NotificationType through NotificationTypeSerializer, and "messageArgs", carried
 * through MessageArgsSerializer. The descriptor uses the serial name of
 * MessageResponse.Notification, while the decoded values are built into Notification2. Neither
 * element is required, so empty input yields a Notification2 with both fields null.
 */
package app.serializers

import app.channel.model.NotificationTypeSerializer
import com.quaranix.messenger.android.io.model.NotificationType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi

@OptIn(InternalSerializationApi::class)
object NotificationSerializer : GeneratedSerializer<Notification2> {
    /**
     * Element names differ from property names: element 0, "messageKey", fills notificationType,
     * and element 1 fills messageArgs.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.MessageResponse.Notification") {
        element("messageKey", childSerializers()[0].descriptor, isOptional = true)
        element("messageArgs", childSerializers()[1].descriptor, isOptional = true)
    } }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            NotificationTypeSerializer.nullable,
            MessageArgsSerializer.nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Notification2 {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var calledFlags0: Int = 0
        var localVar0: NotificationType? = null
        var localVar1: MessageArgs? = null
        // On the sequential path both elements are always read, so the mask is set to 0b11 = 3 in
        // one step instead of bit by bit.
        if (compositeDecoder.decodeSequentially()) {
            localVar0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, NotificationTypeSerializer, localVar0)
            localVar1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, MessageArgsSerializer, localVar1)
            calledFlags0 = 0b00000000000000000000000000000011
        } else {
            loop@ while (true) {
                // On the keyed path, each element found sets its own bit, and any index other than
                // 0 or 1 throws UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        localVar0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, NotificationTypeSerializer, localVar0)
                        calledFlags0 = calledFlags0 or 0b00000000000000000000000000000001
                    }
                    1 -> {
                        localVar1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, MessageArgsSerializer, localVar1)
                        calledFlags0 = calledFlags0 or 0b00000000000000000000000000000010
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // No missing-field check follows, because neither element is required. An unread element
        // stays null: input with only "messageArgs" gives mask 2 and notificationType = null.
        compositeDecoder.endStructure(descriptor)
        // The mask of read elements tells the constructor which fields keep their defaults
        return Notification2(
            notificationType = if (calledFlags0 and 1 != 0) localVar0 else null,
            messageArgs = if (calledFlags0 and 2 != 0) localVar1 else null,
        )
    }

    override fun serialize(encoder: Encoder, value: Notification2) {
        with(encoder.beginStructure(descriptor)) {
            // Null values are left out unless the format asks for defaults. Otherwise each
            // non-null value is written under its element name.
            if (shouldEncodeElementDefault(descriptor, 0) || value.notificationType != null) {
                encodeNullableSerializableElement(descriptor, 0, NotificationTypeSerializer, value.notificationType)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.messageArgs != null) {
                encodeNullableSerializableElement(descriptor, 1, MessageArgsSerializer, value.messageArgs)
            }
            endStructure(descriptor)
        }
    }
}
