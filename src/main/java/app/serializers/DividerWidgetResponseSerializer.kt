/*
 * Converts DividerWidgetResponse to and from any kotlinx.serialization format as an object with
 * five required elements. The lazy descriptor fixes the element names and indices 0 to 4.
 * serialize, writeSelf and deserialize all address elements by those same indices, so the order in
 * the descriptor, in childSerializers and in both decode paths must stay in step. Decoding
 * collects values into locals and records each element it sees as a bit in a mask. It then rejects
 * the object if any of the five bits is missing, and only after that builds the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.DividerWidgetResponse
import com.quaranix.messenger.android.io.model.receive.DividerWidgetSettingsResponse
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
object DividerWidgetResponseSerializer : GeneratedSerializer<DividerWidgetResponse> {
    /**
     * Built on first access. Each element's position here is the index passed to every encode and
     * decode call below. None is marked optional, which matches the all-bits mask checked in
     * deserialize.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.DividerWidgetResponse") {
        element("id", childSerializers()[0].descriptor, isOptional = false)
        element("key", childSerializers()[1].descriptor, isOptional = false)
        element("slot", childSerializers()[2].descriptor, isOptional = false)
        element("priority", childSerializers()[3].descriptor, isOptional = false)
        element("settings", childSerializers()[4].descriptor, isOptional = false)
    } }

    /**
     * Index order must match the descriptor elements. The descriptor reads its element descriptors
     * from this array, and writeSelf takes the settings serializer from slot 4.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Int.serializer(),
        DividerWidgetSettingsResponseSerializer
    )

    override fun serialize(encoder: Encoder, value: DividerWidgetResponse) {
        val output = encoder.beginStructure(descriptor)
        writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): DividerWidgetResponse {
        val input = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read: 0x01 id, 0x02 key, 0x04 slot, 0x08 priority
        // and 0x10 settings.
        var flag = 0
        var id: String? = null
        var key: String? = null
        var slot: String? = null
        // Starts at 0 only so the Int has a value. The mask check below guarantees it was
        // overwritten from the input.
        var priority = 0
        var settings: DividerWidgetSettingsResponse? = null

        // When the format declares that all elements arrive in descriptor order, they are read
        // straight by index without asking for the next index.
        if (input.decodeSequentially()) {
            id = input.decodeStringElement(descriptor, 0)

            flag = flag or 0x0001

            key = input.decodeStringElement(descriptor, 1)

            flag = flag or 0x0002

            slot = input.decodeStringElement(descriptor, 2)

            flag = flag or 0x0004

            priority = input.decodeIntElement(descriptor, 3)

            flag = flag or 0x0008

            settings = input.decodeSerializableElement(
                descriptor,
                4,
                DividerWidgetSettingsResponseSerializer,
                null
            )

            flag = flag or 0x0010
        } else {
            // Otherwise the format names each element as it arrives, in any order. A repeated key
            // overwrites the earlier value and sets the same bit again.
            loop@ while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }

                    0 -> {
                        id = input.decodeStringElement(descriptor, 0)

                        flag = flag or 0x0001
                    }

                    1 -> {
                        key = input.decodeStringElement(descriptor, 1)

                        flag = flag or 0x0002
                    }

                    2 -> {
                        slot = input.decodeStringElement(descriptor, 2)

                        flag = flag or 0x0004
                    }

                    3 -> {
                        priority = input.decodeIntElement(descriptor, 3)

                        flag = flag or 0x0008
                    }

                    4 -> {
                        // The previous settings value is passed in so a format can merge into it
                        // if the key appears twice. On first sight that value is null.
                        settings = input.decodeSerializableElement(
                            descriptor,
                            4,
                            DividerWidgetSettingsResponseSerializer,
                            settings
                        )
                        flag = flag or 0x0010
                    }

                    else -> {
                        // Any index other than DECODE_DONE or 0 to 4 is rejected rather than
                        // skipped.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }

        input.endStructure(descriptor)

        // The seen-fields mask lets the model report missing required fields
        throwMissingFieldException(flag, 31, descriptor)
        // The mask 31 is 0x1F, meaning all five bits. For example, input lacking priority leaves
        // flag at 0x17, so the check throws before this point. When the check passes, all four
        // casts see values that were read from the input.
        return DividerWidgetResponse(
            id = id as String,
            key = key as String,
            slot = slot as String,
            priority = priority,
            settings = settings as DividerWidgetSettingsResponse,
        )
    }

    /**
     * Writes every element unconditionally, in index order, since none has a default to skip.
     * settings goes through the child serializer cast to its concrete type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: DividerWidgetResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.key)
        output.encodeStringElement(serialDesc, 2, value.slot)
        output.encodeIntElement(serialDesc, 3, value.priority)
        output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<DividerWidgetSettingsResponse>, value.settings)
    }
}
