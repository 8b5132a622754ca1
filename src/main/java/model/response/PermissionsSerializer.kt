/*
 * Converts Permissions to and from any kotlinx.serialization format as a structure of three
 * booleans: createEntry, manage and seeResults, at element indices 0, 1 and 2. The init block
 * builds the descriptor once. childSerializers, deserialize and serialize all index into it with
 * the same numbers, so reordering the elements means changing every method together. Decoding
 * rejects input that lacks any of the three keys.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object PermissionsSerializer : GeneratedSerializer<Permissions> {
    /** The instance under the name that Java callers read. */
    @JvmField val instance = this
    override val descriptor: SerialDescriptor
    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.Permissions", this, 3)
        // The false flag marks each element as not optional, which is why the missing-field check
        // in deserialize applies to all three.
        serialDesc.addElement("createEntry", false)
        serialDesc.addElement("manage", false)
        serialDesc.addElement("seeResults", false)
        descriptor = serialDesc
    }

    /**
     * The order must match the element indices given in init.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer(), Boolean.serializer(), Boolean.serializer())
    }

    override fun deserialize(decoder: Decoder): Permissions {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var createEntry: Boolean
        var seeResults: Boolean
        var manage: Boolean = false
        var decodedSeeResults: Boolean = false
        // one bit per decoded element
        var seen = 0
        // A format that reports sequential decoding supplies every element in index order, so all
        // three are read directly and the mask is set to 7 (bits 1, 2 and 4) without checking.
        if (composite.decodeSequentially()) {
            createEntry = composite.decodeBooleanElement(desc, 0)
            manage = composite.decodeBooleanElement(desc, 1)
            seeResults = composite.decodeBooleanElement(desc, 2)
            seen = 7
        } else {
            var reading = true
            createEntry = false
            while (reading) {
                // Index -1 is the end-of-structure marker. A repeated key is decoded again and
                // overwrites the earlier value, while its bit is simply ORed in again.
                val decodeElementIndex = composite.decodeElementIndex(desc)
                when (decodeElementIndex) {
                    -1 -> reading = false
                    0 -> {
                        createEntry = composite.decodeBooleanElement(desc, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        manage = composite.decodeBooleanElement(desc, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        decodedSeeResults = composite.decodeBooleanElement(desc, 2)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
            seeResults = decodedSeeResults
        }
        composite.endStructure(desc)
        // all elements are required
        if ((seen and 7) != 7) {
            // Example: input with createEntry and seeResults but no manage leaves seen at 1 or 4 =
            // 5. Since 5 and 7 is 5, not 7, the call throws and names the unset element.
            throwMissingFieldException(seen, 7, desc)
        }
        return Permissions(createEntry, manage, seeResults)
    }

    override fun serialize(encoder: Encoder, obj: Permissions) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Every field is written without skipping defaults, matching the required elements that
        // deserialize insists on.
        output.encodeBooleanElement(desc, 0, obj.createEntry)
        output.encodeBooleanElement(desc, 1, obj.manage)
        output.encodeBooleanElement(desc, 2, obj.seeResults)
        output.endStructure(desc)
    }
}
