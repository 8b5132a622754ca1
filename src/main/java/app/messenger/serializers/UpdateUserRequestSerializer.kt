package app.messenger.serializers

import com.quaranix.messenger.android.io.model.send.UpdateUserRequest
import kotlinx.serialization.DeserializationStrategy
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
 * Serializer for UpdateUserRequest. Element indices 0..3 in the descriptor, childSerializers and
 * both decode paths must stay in the same order.
 */
object UpdateUserRequestSerializer : GeneratedSerializer<UpdateUserRequest> {

    /**
     * The serial names below are the keys on the wire, so renaming one changes the expected JSON.
     * Only "properties" is marked required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.send.UpdateUserRequest", this, 4).also {
            it.addElement("firstname", isOptional = true)
            it.addElement("lastname", isOptional = true)
            it.addElement("email", isOptional = true)
            it.addElement("properties", isOptional = false)
        }

    /**
     * One entry per descriptor element, in index order. The three names may be null; properties
     * reuses the class's own serializer at slot 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.Companion.serializer().nullable,
        String.Companion.serializer().nullable,
        String.Companion.serializer().nullable,
        UpdateUserRequest.`$childSerializers`[3].value,
    )

    /**
     * Builds the object from either an in-order stream or keyed elements. seen1 records which
     * elements arrived so the constructor can tell absent from explicitly null.
     */
    override fun deserialize(decoder: Decoder): UpdateUserRequest {
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var properties: Map<String, String>? = null
        var seen1 = 0
        val descriptor = descriptor
        val clazzSerializer = UpdateUserRequest.`$childSerializers`
        val composite = decoder.beginStructure(descriptor)
        // The sequential path is taken only when the format promises every element in index order,
        // so all four bits are set without checking.
        if (composite.decodeSequentially()) {
            firstName = composite.decodeNullableSerializableElement(descriptor, 0, String.Companion.serializer())
            lastName = composite.decodeNullableSerializableElement(descriptor, 1, String.Companion.serializer())
            email = composite.decodeNullableSerializableElement(descriptor, 2, String.Companion.serializer())
            properties = composite.decodeSerializableElement(
                descriptor,
                3,
                clazzSerializer[3].value as DeserializationStrategy<Map<String, String>>,
                null
            )
            // 0b1111 is bits 0..3, one per element.
            seen1 = 0b1111
        } else {
            while(true) {
                // Keys may come in any order or be repeated. Passing the previous value lets a
                // repeated key be merged or replaced by the element serializer.
                when(val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        firstName = composite.decodeNullableSerializableElement(descriptor, 0, String.Companion.serializer(), firstName)
                        seen1 = seen1 or 1
                    }
                    1 -> {
                        lastName = composite.decodeNullableSerializableElement(descriptor, 1, String.Companion.serializer(), lastName)
                        seen1 = seen1 or 0b10
                    }
                    2 -> {
                        email = composite.decodeNullableSerializableElement(descriptor, 2, String.Companion.serializer(), email)
                        seen1 = seen1 or 0b100
                    }
                    3 -> {
                        properties = composite.decodeSerializableElement(
                            descriptor,
                            3,
                            clazzSerializer[3].value as DeserializationStrategy<Map<String, String>>,
                            properties
                        )
                        seen1 = seen1 or 0b1000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure must be closed before returning so the decoder leaves its position after
        // this object.
        composite.endStructure(descriptor)
        // The trailing null fills the constructor's last parameter slot.
        return UpdateUserRequest(seen1, firstName, lastName, email, properties, null)
    }

    /**
     * Field writing, including any skipping of optional defaults, is delegated to write$Self
     * between begin and end of the structure.
     */
    override fun serialize(encoder: Encoder, value: UpdateUserRequest) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        UpdateUserRequest.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

}
