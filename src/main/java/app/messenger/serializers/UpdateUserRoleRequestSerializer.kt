package app.messenger.serializers

import com.quaranix.messenger.android.io.model.UserRole
import com.quaranix.messenger.android.io.model.send.UpdateUserRoleRequest
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for UpdateUserRoleRequest, whose only element "role" is required.
 */
object UpdateUserRoleRequestSerializer : GeneratedSerializer<UpdateUserRoleRequest> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.send.UpdateUserRoleRequest", this, 1).also {
            it.addElement("role", isOptional = false)
        }

    /**
     * role uses the class's own serializer from slot 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        UpdateUserRoleRequest.`$childSerializers`[0].value
    )

    /**
     * seen1 stays 0 if the input has no "role" key. The constructor receives that mask together
     * with a null role.
     */
    override fun deserialize(decoder: Decoder): UpdateUserRoleRequest {
        var role: UserRole? = null
        var seen1 = 0
        val descriptor = descriptor
        val clazzSerializer = UpdateUserRoleRequest.`$childSerializers`
        val composite = decoder.beginStructure(descriptor)
        // Sequential input always contains role, so bit 0 is set directly.
        if (composite.decodeSequentially()) {
            role = composite.decodeSerializableElement(descriptor, 0, clazzSerializer[0].value as DeserializationStrategy<UserRole>, null)
            seen1 = 0b1
        } else {
            while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // A repeated "role" key is decoded against the previous value.
                    0 -> role = composite.decodeSerializableElement(descriptor, 0, clazzSerializer[0].value as DeserializationStrategy<UserRole>, role).also { seen1 = seen1 or 0b1 }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the object is built.
        composite.endStructure(descriptor)
        return UpdateUserRoleRequest(seen1, role, null)
    }

    /**
     * write$Self writes role between begin and end of the structure.
     */
    override fun serialize(encoder: Encoder, value: UpdateUserRoleRequest) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        UpdateUserRoleRequest.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

}
