/*
 * Converts MessageArgs to and from kotlinx.serialization formats as two optional, nullable string
 * elements, s1 and s2, whose default is the empty string. serialize writes each element inline,
 * skipping one that equals the empty string unless the format asks for defaults. deserialize reads
 * them in order or by index, marks each in a two-bit mask, and restores the empty string for any
 * element not seen.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi

@OptIn(InternalSerializationApi::class)
object MessageArgsSerializer : GeneratedSerializer<MessageArgs> {
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.MessageResponse.MessageArgs") {
        element("s1", childSerializers()[0].descriptor, isOptional = true)
        element("s2", childSerializers()[1].descriptor, isOptional = true)
    } }

    /**
     * Nullable entries let the elements accept an explicit null. Their order must match indices 0
     * and 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun serialize(encoder: Encoder, value: MessageArgs) {
        val output = encoder.beginStructure(descriptor)
        // A null value differs from the empty string, so it is written as an explicit null and
        // decodes back to null. An empty string is left out and decodes back to empty.
        if (output.shouldEncodeElementDefault(descriptor, 0)
            || value.s1 != ""
        ) {
            output.encodeNullableSerializableElement(
                descriptor, 0, String.serializer(),
                value.s1
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 1)
            || value.s2 != ""
        ) {
            output.encodeNullableSerializableElement(
                descriptor, 1, String.serializer(),
                value.s2
            )
        }

        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MessageArgs {
        val input = decoder.beginStructure(descriptor)
        var flag = 0
        // Locals start as null, but the returned object only uses them when their bit is set. So
        // this null never stands in for a missing element.
        var firstArg: String? = null
        var secondArg: String? = null

        if (input.decodeSequentially()) {
            firstArg = input.decodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                null
            )

            flag = flag or 0x0001

            secondArg = input.decodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                null
            )

            flag = flag or 0x0002
        } else {
            loop@ while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }

                    0 -> {
                        // The current value is passed so a format can merge a repeated key. The
                        // bit is set whether the input holds a string or null.
                        firstArg = input.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            firstArg
                        )

                        flag = flag or 0x01
                    }

                    1 -> {
                        secondArg = input.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            secondArg
                        )
                        flag = flag or 0x0002
                    }
                    else -> {
                        // Any index other than 0, 1 or DECODE_DONE is rejected.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }

        input.endStructure(descriptor)

        // Example: input with only s2 gives flag 2, so s1 becomes the empty string and s2 takes
        // the decoded value.
        return MessageArgs(
            s1 = if (flag and 1 != 0) firstArg else "",
            s2 = if (flag and 2 != 0) secondArg else "",
        )
    }
}
