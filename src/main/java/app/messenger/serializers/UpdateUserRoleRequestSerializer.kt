/*
 * Reads and writes UpdateUserRoleRequest as a structure holding one required element, role. The
 * serializer for role is looked up by the UserRole type on first use. deserialize records the
 * element in a one-bit mask and checks that bit before casting, and serialize writes the role
 * between beginStructure and endStructure.
 */
package app.messenger.serializers

import com.quaranix.messenger.android.io.model.UserRole
import com.quaranix.messenger.android.io.model.send.UpdateUserRoleRequest
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import app.serializers.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object UpdateUserRoleRequestSerializer : GeneratedSerializer<UpdateUserRoleRequest> {
    /**
     * Lazy, so the UserRole serializer is looked up only when the descriptor, childSerializers or
     * deserialize first needs it.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<UserRole>() },
    )


    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.send.UpdateUserRoleRequest") {
            element("role", childSerializers()[0].descriptor, isOptional = false)
        } }

    /**
     * Returns that same lazily resolved serializer, so the descriptor and writeSelf use the one
     * that deserialize casts from modelChildSerializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        modelChildSerializers[0].value
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): UpdateUserRoleRequest {
        var role: UserRole? = null
        var seen1 = 0
        val descriptor = descriptor
        val clazzSerializer = modelChildSerializers
        val composite = decoder.beginStructure(descriptor)
        // In sequential mode the role is read straight from index 0, with no previous value, and
        // marked seen.
        if (composite.decodeSequentially()) {
            role = composite.decodeSerializableElement(descriptor, 0, clazzSerializer[0].value as DeserializationStrategy<UserRole>, null)
            seen1 = 0b1
        } else {
            while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // A repeated role key passes the earlier value back to the decoder. Any index
                    // other than 0 goes to UnknownFieldException.
                    0 -> role = composite.decodeSerializableElement(descriptor, 0, clazzSerializer[0].value as DeserializationStrategy<UserRole>, role).also { seen1 = seen1 or 0b1 }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Mask 1 makes index 0 required. The non-null cast below depends on this check.
        throwMissingFieldException(seen1, 1, descriptor)
        return UpdateUserRoleRequest(
            role = role as UserRole,
        )
    }

    override fun serialize(encoder: Encoder, value: UpdateUserRoleRequest) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: UpdateUserRoleRequest, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<UserRole>, value.role)
    }
}
