/*
 * Converts UsersFormField to and from a structure with one required element, users, a list of
 * SealedFormField values. The list serializer is looked up lazily and reached by childSerializers,
 * deserialize and serialize through the same array slot. Decoding tracks presence in a one-bit
 * mask and throws when users is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package model.response

import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object UsersFormFieldSerializer: GeneratedSerializer<UsersFormField> {
    /**
     * lazy runs the serializer<List<SealedFormField>>() lookup on the first access to value and
     * reuses that result afterwards.
     */
    private val childLazies: Array<Lazy<KSerializer<List<SealedFormField>>>> = arrayOf(
        lazy { kotlinx.serialization.serializer<List<SealedFormField>>() },
    )

    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.DynamicFormFieldValue.UsersFormField", this, 1) {
        init {
            // isOptional = false makes users required, and deserialize enforces this with its bit
            // check.
            addElement("users", isOptional = false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(childLazies[0].value)

    override fun deserialize(decoder: Decoder): UsersFormField {
        var bitField0: Int
        val descriptor = descriptor
        val `$childSerializers` = childLazies
        val compositeInput = decoder.beginStructure(descriptor)
        var users: List<SealedFormField>? = null
        if (compositeInput.decodeSequentially()) {
            bitField0 = 1
            users = compositeInput.decodeSerializableElement(descriptor, 0, `$childSerializers`[0].value, users)
        } else {
            bitField0 = 0
            var loop = true
            while (loop) {
                when(val i = compositeInput.decodeElementIndex(descriptor)) {
                    -1 -> loop = false
                    0 -> {
                        // The earlier list is passed as previousValue. Whether a repeated key is
                        // merged with it or replaces it is up to the decoder.
                        users = compositeInput.decodeSerializableElement(descriptor, 0, `$childSerializers`[0].value, users)
                        bitField0 = bitField0 or 1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        compositeInput.endStructure(descriptor)
        // Example: input {} leaves bitField0 at 0, and 0 and 1 is 0, so throwMissingFieldException
        // reports the users element. Once this check passes, users has been assigned a non-null
        // list, so the !! below cannot fail.
        if ((bitField0 and 1) != 1) throwMissingFieldException(bitField0, 1, descriptor)
        return UsersFormField(users!!)
    }

    override fun serialize(encoder: Encoder, value: UsersFormField) {
        val descriptor = descriptor
        val compositeOutput = encoder.beginStructure(descriptor)
        // users has no default, so it is always written.
        compositeOutput.encodeSerializableElement(descriptor, 0, childLazies[0].value, value.users)
        compositeOutput.endStructure(descriptor)
    }
}
