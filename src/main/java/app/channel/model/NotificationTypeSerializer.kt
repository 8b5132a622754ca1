package app.channel.model

import com.quaranix.messenger.android.io.model.NotificationType
import com.quaranix.messenger.android.io.model.NotificationTypeCompanion
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a NotificationType as its raw server string and reads it back through
 * NotificationTypeCompanion.fromType, so an unknown string becomes an UnknownNotificationType.
 */
object NotificationTypeSerializer : KSerializer<NotificationType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.quaranix.messenger.android.io.model.NotificationType", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: NotificationType) {
        encoder.encodeString(value.type)
    }

    override fun deserialize(decoder: Decoder): NotificationType =
        NotificationTypeCompanion().fromType(decoder.decodeString())
}
