/*
 * Converts UserProperties to and from a structure of two optional nullable strings: jobTitle at
 * index 0 and department at index 1. It keeps no presence mask and makes no missing-field check,
 * so an absent key simply leaves its value null. On output, a null field is left out unless the
 * encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object UserPropertiesSerializer : GeneratedSerializer<UserProperties> {
    override val descriptor: SerialDescriptor
    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.GlobalSearchDataResponseBase.UserProperties", this, 2)
        // The true flag marks the element optional, so a format accepts objects that lack this
        // key.
        serialDesc.addElement("jobTitle", true)
        serialDesc.addElement("department", true)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable, String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): UserProperties {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var department: Any? = null
        var jobTitle: Any? = null
        // Sequential decoding reads both elements in index order with no previous value.
        if (composite.decodeSequentially()) {
            jobTitle = composite.decodeNullableSerializableElement(desc, 0, String.serializer(), null)
            department = composite.decodeNullableSerializableElement(desc, 1, String.serializer(), null)
        } else {
            var reading = true
            while (reading) {
                val decodeElementIndex = composite.decodeElementIndex(desc)
                when (decodeElementIndex) {
                    -1 -> reading = false
                    // Index -1 ends the loop. Each known index overwrites its local, passing in
                    // the earlier value, and any other index throws.
                    0 -> jobTitle = composite.decodeNullableSerializableElement(desc, 0, String.serializer(), jobTitle)
                    1 -> department = composite.decodeNullableSerializableElement(desc, 1, String.serializer(), department)
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        composite.endStructure(desc)
        // Example: input with only jobTitle yields that jobTitle and a null department.
        return UserProperties((jobTitle as String?), (department as String?))
    }

    override fun serialize(encoder: Encoder, obj: UserProperties) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // When shouldEncodeElementDefault returns false, a null jobTitle writes no key. Decoding
        // that output gives null again, so the round trip preserves the value.
        if ((output.shouldEncodeElementDefault(desc, 0) || obj.jobTitle != null)) {
            output.encodeNullableSerializableElement(desc, 0, String.serializer(), obj.jobTitle)
        }
        if ((output.shouldEncodeElementDefault(desc, 1) || obj.department != null)) {
            output.encodeNullableSerializableElement(desc, 1, String.serializer(), obj.department)
        }
        output.endStructure(desc)
    }
}
