/*
 * Converts TextWidgetResponse to and from a structure with five required elements: three strings
 * (id, key and slot), an Int priority, and a settings object handled by
 * TextWidgetSettingsResponseSerializer. Decoding reads the strings and the Int with primitive
 * element calls and the settings through its serializer. Each element read sets one bit of a
 * five-bit mask, whose full value is 31. Encoding writes all five elements in descriptor order
 * with no skipping. The file-level suppressions and opt-in allow it to use internal
 * kotlinx.serialization declarations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.TextWidgetResponse
import com.quaranix.messenger.android.io.model.receive.TextWidgetSettingsResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object TextWidgetResponseSerializer : GeneratedSerializer<TextWidgetResponse> {
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TextWidgetResponse") {
            // All five elements are marked required, and their order here gives the indices 0 to 4
            // used by the decoder branches and by writeSelf.
            element("id", childSerializers()[0].descriptor, isOptional = false)
            element("key", childSerializers()[1].descriptor, isOptional = false)
            element("slot", childSerializers()[2].descriptor, isOptional = false)
            element("priority", childSerializers()[3].descriptor, isOptional = false)
            element("settings", childSerializers()[4].descriptor, isOptional = false)
        } }

    /**
     * None of the child serializers is nullable, because every property of TextWidgetResponse is
     * non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Int.serializer(),
        TextWidgetSettingsResponseSerializer
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TextWidgetResponse {
        val composite = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var index1 = 0

        var input1: String? = null
        var input2: String? = null
        var input3: String? = null
        // priority is held as a primitive Int that starts at 0 rather than null, so only bit 8 of
        // the mask shows whether it was read.
        var input4: Int = 0
        var input5: TextWidgetSettingsResponse? = null

        // Sequential mode reads all five elements in order and sets index1 to 31, which is 2^5 −
        // 1.
        if (composite.decodeSequentially()) {
            //read everything
            input1 = composite.decodeStringElement(descriptor, 0)
            input2 = composite.decodeStringElement(descriptor, 1)
            input3 = composite.decodeStringElement(descriptor, 2)
            input4 = composite.decodeIntElement(descriptor, 3)
            // Without a previous value, the settings object is decoded fresh by its own
            // serializer.
            input5 = composite.decodeSerializableElement(descriptor, 4, TextWidgetSettingsResponseSerializer)
            index1 = 31
        } else {
            while (true) {
                when (val input0 = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break

                    0 -> {
                        // decodeStringElement returns a non-null String, so a holder that has been
                        // read never contains null.
                        input1 = composite.decodeStringElement(descriptor, 0)
                        index1 = index1 or 1
                    }

                    1 -> {
                        input2 = composite.decodeStringElement(descriptor, 1)
                        index1 = index1 or 2
                    }

                    2 -> {
                        input3 = composite.decodeStringElement(descriptor, 2)
                        index1 = index1 or 4
                    }

                    3 -> {
                        input4 = composite.decodeIntElement(descriptor, 3)
                        index1 = index1 or 8
                    }

                    4 -> {
                        // Only settings passes its previous value, so a repeated "settings" key
                        // can build on the object already read. The primitive elements simply
                        // overwrite their holders.
                        input5 = composite.decodeSerializableElement(descriptor, 4, TextWidgetSettingsResponseSerializer, input5)
                        index1 = index1 or 16
                    }

                    else -> throw UnknownFieldException(input0)
                }
            }
        }
        composite.endStructure(descriptor)

        throwMissingFieldException(index1, 31, descriptor)
        // The nullable holders are cast to the constructor's non-null types. priority needs no
        // cast because input4 is already an Int.
        return TextWidgetResponse(
            id = input1 as String,
            key = input2 as String,
            slot = input3 as String,
            priority = input4,
            settings = input5 as TextWidgetSettingsResponse,
        )
    }

    override fun serialize(encoder: Encoder, value: TextWidgetResponse) {
        val composite = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: TextWidgetResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Each element is written every time, since none is optional. The strings and the Int go
        // through primitive element calls, and only settings uses the child serializer array.
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.key)
        output.encodeStringElement(serialDesc, 2, value.slot)
        output.encodeIntElement(serialDesc, 3, value.priority)
        output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<TextWidgetSettingsResponse>, value.settings)
    }
}
