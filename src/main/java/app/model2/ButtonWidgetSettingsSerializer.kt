/*
 * Serializer for ButtonWidgetSettings built on internal kotlinx.serialization types, which is why
 * the file suppresses invisible-member errors and opts in. The descriptor fixes five element names
 * and their indices. childSerializers, deserialize and serialize all address elements by those
 * same indices, so reordering one list means changing all of them. Decoding records each element
 * it sees in a bit mask, which drives the required-field check and decides where defaults fill
 * absent optional fields. Encoding skips optional fields that hold their default unless the format
 * asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.model2

import app.serializers.throwMissingFieldException

import kotlinx.serialization.encoding.CompositeEncoder

import com.quaranix.messenger.android.io.persistence.data.ButtonType
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ButtonWidgetSettingsSerializer : GeneratedSerializer<ButtonWidgetSettings> {
    /**
     * Slot 4 supplies the ButtonType serializer to all three methods, and lazy defers that lookup
     * until first use.
     */
    private val childLazies: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<ButtonType>() },
    )


    /**
     * The serial name string is what formats see as this type's name, independently of the Kotlin
     * package. The optional flags must agree with the defaults applied in deserialize and with the
     * skips in serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.WidgetSettings.ButtonWidgetSettings", this, 5)
            .also { serialDesc ->
                serialDesc.addElement("hideMobile", isOptional = false)
                serialDesc.addElement("key", isOptional = true)
                serialDesc.addElement("text", isOptional = true)
                serialDesc.addElement("url", isOptional = true)
                serialDesc.addElement("buttonType", isOptional = false)
            }

    /**
     * The buttonType serializer is read from slot 4 of childLazies, so
     * that slot must stay aligned with element index 4.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val local0 = childLazies
        // One String serializer serves key as non-null, and serves text and url through its
        // nullable wrapper, matching how deserialize reads elements 1 to 3.
        val serializer = String.serializer()
        return arrayOf(
            Boolean.serializer(),
            serializer,
            serializer.nullable,
            serializer.nullable,
            (local0[4].value as KSerializer<ButtonType>)
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ButtonWidgetSettings {
        // The locals start at the defaults used for absent optional elements: an empty key and
        // null text and url. local4 stays null until buttonType is read.
        var local0: Boolean = false
        var local1: String = ""
        var local2: String? = null
        var local3: String? = null
        var local4: ButtonType? = null
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // bit mask of the elements read from the input
        var bit0: Int = 0
        val local5 = childLazies
        // When this returns true, the format promises every element in index order, so all five
        // are read straight through without looking up indices.
        if (input.decodeSequentially()) {
            local0 = input.decodeBooleanElement(descriptor, 0)
            bit0 = bit0 or 1
            local1 = input.decodeStringElement(descriptor, 1)
            bit0 = bit0 or 2
            local2 = input.decodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                local2
            )
            bit0 = bit0 or 4
            local3 = input.decodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer(),
                local3
            )
            bit0 = bit0 or 0x8
            local4 = input.decodeSerializableElement(
                descriptor,
                4,
                local5[4].value as DeserializationStrategy<ButtonType>,
                local4
            )
            bit0 = bit0 or 0x10
        } else {
            var decoding = true
            // Reads indices until the format reports DECODE_DONE. Elements may arrive in any
            // order, a repeated index overwrites the earlier value, and any index outside 0 to 4
            // throws UnknownFieldException.
            while (decoding) {
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        local0 = input.decodeBooleanElement(descriptor, 0)
                        bit0 = bit0 or 1
                    }

                    1 -> {
                        local1 = input.decodeStringElement(descriptor, 1)
                        bit0 = bit0 or 2
                    }

                    2 -> {
                        local2 = input.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            String.serializer(),
                            local2
                        )
                        bit0 = bit0 or 4
                    }

                    3 -> {
                        local3 = input.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            String.serializer(),
                            local3
                        )
                        bit0 = bit0 or 0x8
                    }

                    4 -> {
                        local4 = input.decodeSerializableElement(
                            descriptor,
                            4,
                            local5[4].value as DeserializationStrategy<ButtonType>,
                            local4
                        )
                        bit0 = bit0 or 0x10
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // 17 is binary 10001, meaning bits 0 and 4: hideMobile and buttonType, the two elements
        // the descriptor marks non-optional. For example, input holding only key and buttonType
        // gives bit0 = 2 or 16 = 18, which lacks bit 0.
        throwMissingFieldException(bit0, 17, descriptor)
        // Optional fields take their decoded local only when their bit is set, so an absent key
        // becomes an empty string and absent text or url become null. buttonType is cast from its
        // nullable local to non-null.
        return ButtonWidgetSettings(
            hideMobile = local0,
            key = if (bit0 and 2 != 0) local1 else "",
            text = if (bit0 and 4 != 0) local2 else null,
            url = if (bit0 and 8 != 0) local3 else null,
            buttonType = local4 as ButtonType,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ButtonWidgetSettings) {
        val output = encoder.beginStructure(descriptor)
        val local0 = childLazies
        output.encodeBooleanElement(descriptor, 0, value.hideMobile)
        // An optional element is written only if the format asks for defaults or the value differs
        // from its default. An empty key is therefore dropped and read back as empty.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.key != "")
            output.encodeStringElement(descriptor, 1, value.key)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.text != null)
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.text)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.url != null)
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.url)
        // Uses the same lazily resolved slot-4 serializer that deserialize reads with.
        output.encodeSerializableElement(
            descriptor,
            4,
            local0[4].value as SerializationStrategy<ButtonType>,
            value.buttonType
        )
        output.endStructure(descriptor)
    }
}
