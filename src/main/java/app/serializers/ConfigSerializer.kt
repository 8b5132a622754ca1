/*
 * Converts Config to and from any kotlinx.serialization format as a structure of two required
 * elements: a string at index 0 and a boolean at index 1. The lazily built descriptor fixes those
 * indices, and serialize and deserialize both address elements by the same numbers. The element
 * order in the descriptor, in childSerializers and in both methods must therefore stay in step.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.Config
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi

@OptIn(InternalSerializationApi::class)
object ConfigSerializer : GeneratedSerializer<Config> {

    /**
     * Built on first access. The element order here defines indices 0 and 1, and isOptional =
     * false tells the format that both keys are expected.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.Config") {
        element("name", childSerializers()[0].descriptor, isOptional = false)
        element("enabled", childSerializers()[1].descriptor, isOptional = false)
    } }

    /**
     * Positions must match the descriptor elements, because the descriptor reads each child
     * descriptor from this array by index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), Boolean.serializer())
    }

    /**
     * Both fields are non-null, so each is written unconditionally, in index order, with no
     * default check.
     */
    override fun serialize(encoder: Encoder, value: Config) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)

        compositeEncoder.encodeStringElement(serialDesc, 0, value.name)
        compositeEncoder.encodeBooleanElement(serialDesc, 1, value.enabled)
        compositeEncoder.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): Config {
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)

        var name: String?
        var enabled: Boolean?

        if (compositeDecoder.decodeSequentially()) {
            // The format takes this path only when it delivers every element in index order, so
            // both values are read straight through.
            name = compositeDecoder.decodeStringElement(serialDesc, 0)
            enabled = compositeDecoder.decodeBooleanElement(serialDesc, 1)
        } else {
            name = null
            enabled = null

            // Elements may arrive in any order. A repeated key overwrites the earlier value, and
            // any index other than 0 or 1 raises UnknownFieldException.
            loop@ while (true) {
                when (val index = compositeDecoder.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> name = compositeDecoder.decodeStringElement(serialDesc, 0)
                    1 -> enabled = compositeDecoder.decodeBooleanElement(serialDesc, 1)
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The structure is closed before the presence checks. For example, input {"enabled":true}
        // leaves name null, so MissingFieldException for "name" is thrown only after this call.
        compositeDecoder.endStructure(serialDesc)

        // Both fields are required and must have been present in the input
        return Config(
            name = name ?: throw MissingFieldException("name", serialDesc.serialName),
            enabled = enabled ?: throw MissingFieldException("enabled", serialDesc.serialName),
        )
    }
}
