/*
 * Converts Role to and from a structure of ten elements in a fixed index order, from created at 0
 * to userCount at 9. modified is the only non-null element and is read and written with the plain
 * string calls. The other nine elements go through the nullable element calls. permissions uses
 * the list serializer held in slot 6 of childLazies. deserialize gathers values into untyped
 * locals plus a bitmask, demands all ten bits and then casts them into the Role constructor. The
 * descriptor built in init must stay in step with the index numbers used in both methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package model.response

import kotlinx.serialization.SerializationStrategy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object RoleSerializer : GeneratedSerializer<Role> {
    /**
     * Holds one lazy entry per element index, so a serializer is looked up only on first use. Slot
     * 6 supplies the List<String> serializer that the element calls cast and use.
     */
    private val childLazies: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Int>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<List<String>>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Int>() },
    )

    override val descriptor: SerialDescriptor
    /**
     * Lists the serializer for each element index, with nullability matching Role. Index 5,
     * modified, is the only entry that is not wrapped in nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            (childLazies[6].value as KSerializer<List<String>>).nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): Role {
        var input = decoder.beginStructure(descriptor)
        val slots = childLazies
        var created: Any? = null
        var defaultRole: Any? = null
        var displayName: Any? = null
        var groupCount: Any? = null
        var id: Any? = null
        // modified is a non-null String, so it needs a start value. The seen check below rejects
        // any result in which index 5 was never read.
        var modified = ""
        var permissions: Any? = null
        var systemRole: Any? = null
        var systemRoleName: Any? = null
        var userCount: Any? = null
        // Bit i is set when element i is read, so all ten elements give 2^10 - 1 = 1023.
        var seen = 0
        // In the in-order path, each element is read once with no old value, and seen is set to
        // the full mask directly.
        if (input.decodeSequentially()) {
            created = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            defaultRole = input.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), null)
            displayName = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            groupCount = input.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), null)
            id = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            modified = input.decodeStringElement(descriptor, 5)
            // The cast is needed because childLazies stores star-projected serializers.
            permissions = input.decodeNullableSerializableElement(descriptor, 6, (slots[6].value as KSerializer<List<String>>), null)
            systemRole = input.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), null)
            systemRoleName = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), null)
            userCount = input.decodeNullableSerializableElement(descriptor, 9, Int.serializer(), null)
            seen = 1023
        } else {
            var reading = true
            while (reading) {
                // The value -1 ends the loop. Any index outside 0 to 9 raises
                // UnknownFieldException.
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> reading = false

                    0 -> {
                        // Passing the current local as the old value means a repeated key decodes
                        // with its earlier value available.
                        created = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), created)
                        seen = seen or 1
                    }

                    1 -> {
                        defaultRole = input.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), defaultRole)
                        seen = seen or 2
                    }

                    2 -> {
                        displayName = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), displayName)
                        seen = seen or 4
                    }

                    3 -> {
                        groupCount = input.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), groupCount)
                        seen = seen or 8
                    }

                    4 -> {
                        id = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), id)
                        seen = seen or 16
                    }

                    5 -> {
                        // Unlike the other nine elements, this one is read with the non-null
                        // string call.
                        modified = input.decodeStringElement(descriptor, 5)
                        seen = seen or 32
                    }

                    6 -> {
                        permissions = input.decodeNullableSerializableElement(descriptor, 6, (slots[6].value as KSerializer<List<String>>), permissions)
                        seen = seen or 64
                    }

                    7 -> {
                        systemRole = input.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), systemRole)
                        seen = seen or 128
                    }

                    8 -> {
                        systemRoleName = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), systemRoleName)
                        seen = seen or 256
                    }

                    9 -> {
                        userCount = input.decodeNullableSerializableElement(descriptor, 9, Int.serializer(), userCount)
                        // Bit 512 is the highest of the ten bits, and together the bits sum to
                        // 1023.
                        seen = seen or 512
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the presence check runs.
        input.endStructure(descriptor)
        // All ten elements are required
        if (seen != 1023) {
            // For example, input without permissions leaves seen at 1023 - 64 = 959, so index 6 is
            // reported as missing.
            throwMissingFieldException(seen, 1023, descriptor)
        }
        // The casts to nullable types accept a null that was decoded from the input. The bitmask
        // check above guarantees that every local was assigned by a decode.
        return Role(
            created as String?,
            defaultRole as Boolean?,
            displayName as String?,
            groupCount as Int?,
            id as String?,
            modified,
            permissions as List<String>?,
            systemRole as Boolean?,
            systemRoleName as String?,
            userCount as Int?
        )
    }

    /**
     * Writes all ten elements in index order. Each nullable field goes through the nullable
     * element call, so a null value is handed to the encoder rather than skipped.
     */
    override fun serialize(encoder: Encoder, value: Role) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        val slots = childLazies
        output.encodeNullableSerializableElement(
            descriptor,
            0,
            String.serializer(),
            value.created
        )
        output.encodeNullableSerializableElement(
            descriptor,
            1,
            Boolean.serializer(),
            value.defaultRole
        )
        output.encodeNullableSerializableElement(
            descriptor,
            2,
            String.serializer(),
            value.displayName
        )
        output.encodeNullableSerializableElement(
            descriptor,
            3,
            Int.serializer(),
            value.groupCount
        )
        output.encodeNullableSerializableElement(
            descriptor,
            4,
            String.serializer(),
            value.id
        )
        output.encodeStringElement(descriptor, 5, value.modified)
        // This uses the same lazily built list serializer as decoding, so both directions agree on
        // the permissions format.
        output.encodeNullableSerializableElement(
            descriptor,
            6,
            (slots[6].value as KSerializer<List<String>>),
            value.permissions
        )
        output.encodeNullableSerializableElement(
            descriptor,
            7,
            Boolean.serializer(),
            value.systemRole
        )
        output.encodeNullableSerializableElement(
            descriptor,
            8,
            String.serializer(),
            value.systemRoleName
        )
        output.encodeNullableSerializableElement(
            descriptor,
            9,
            Int.serializer(),
            value.userCount
        )
        output.endStructure(descriptor)
    }

    /**
     * Builds the descriptor with ten elements. The descriptor val must be assigned here before
     * either method can use it.
     */
    init {
        val generatedDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.haiilo.mobile.shared.data.model.response.Role",
                RoleSerializer,
                10,
            )
        // Each false flag marks an element as required, which matches the full 1023 mask demanded
        // in deserialize.
        generatedDescriptor.addElement(
            "created",
            false,
        )
        generatedDescriptor.addElement(
            "defaultRole",
            false,
        )
        generatedDescriptor.addElement(
            "displayName",
            false,
        )
        generatedDescriptor.addElement(
            "groupCount",
            false,
        )
        generatedDescriptor.addElement(
            "id",
            false,
        )
        // This entry is index 5, the one element handled with non-null string calls.
        generatedDescriptor.addElement(
            "modified",
            false,
        )
        generatedDescriptor.addElement(
            "permissions",
            false,
        )
        generatedDescriptor.addElement(
            "systemRole",
            false,
        )
        generatedDescriptor.addElement(
            "systemRoleName",
            false,
        )
        generatedDescriptor.addElement(
            "userCount",
            false,
        )
        descriptor = generatedDescriptor
    }
}
