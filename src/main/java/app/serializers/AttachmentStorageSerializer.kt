/*
 * Maps AttachmentStorage to and from its enum constant name as a plain string, so the value
 * travels as a primitive STRING rather than as an object.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AttachmentStorageSerializer : KSerializer<AttachmentStorage> {
    override val descriptor = PrimitiveSerialDescriptor("AttachmentStorage", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): AttachmentStorage {
        return try {
            // valueOf needs an exact, case-sensitive constant name; any other string throws
            // IllegalArgumentException, which is turned into UNKNOWN so the whole decode does not
            // fail.
            AttachmentStorage.valueOf(decoder.decodeString())
        } catch (e: IllegalArgumentException) {
            AttachmentStorage.UNKNOWN
        }
    }

    override fun serialize(encoder: Encoder, value: AttachmentStorage) {
        encoder.encodeString(value.name)
    }
}
