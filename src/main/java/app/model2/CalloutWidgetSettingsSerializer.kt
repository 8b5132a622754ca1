// The serializer uses the library's internal descriptor and primitive serializers directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.model2

import app.serializers.throwMissingFieldException

import com.quaranix.messenger.android.io.persistence.data.CalloutAlertType

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.serializer

/**
 * Converts CalloutWidgetSettings to and from a four-element structure. The element named
 * calloutScreen carries the property alertType, so renaming the property leaves the encoded form
 * unchanged, but changing the element name alters it.
 */
object CalloutWidgetSettingsSerializer : GeneratedSerializer<CalloutWidgetSettings> {
    /**
     * Entry 3 supplies the CalloutAlertType serializer for element 3 in childSerializers,
     * deserialize and serialize, and it is resolved on first use.
     */
    private val childLazies: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<CalloutAlertType>() },
    )


    /**
     * Four elements under a fixed serial name; this count must match the number of addElement
     * calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quaranix.messenger.android.io.persistence.data.WidgetSettings.CalloutWidgetSettings",
        CalloutWidgetSettingsSerializer,
        4
    ).apply {
        // The order of these calls assigns the indices 0 to 3. hideMobile and calloutScreen are
        // non-optional, while key and text may be absent.
        addElement("hideMobile", false)
        addElement("key", true)
        addElement("text", true)
        addElement("calloutScreen", false)
    }

    /**
     * key has a non-null String serializer and text a nullable one. Element 3 has no nullable
     * wrapper, which matches how both deserialize and serialize use the non-null serializable
     * element calls for it.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BooleanSerializer,
            serializer<String>(),
            serializer<String?>(),
            (childLazies[3].value as KSerializer<CalloutAlertType>)
        )
    }

    /**
     * Reads the elements into locals and records which indices appeared in bitMask0. It then hands
     * the mask to throwMissingFieldException and builds the object.
     */
    override fun deserialize(decoder: Decoder): CalloutWidgetSettings {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var hideMobile: Boolean = false
        // key starts at the empty string, the same value serialize skips it at, so an omitted key
        // decodes as "".
        var key: String = ""
        var text: String? = null
        var calloutScreen: CalloutAlertType? = null
        var bitMask0: Int = 0
        if (compositeDecoder.decodeSequentially()) { // Sequential decoding protocol.
            hideMobile = compositeDecoder.decodeBooleanElement(descriptor, 0)
            key = compositeDecoder.decodeStringElement(descriptor, 1)
            text = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, text)
            calloutScreen = compositeDecoder.decodeSerializableElement(descriptor, 3, childLazies[3].value as DeserializationStrategy<CalloutAlertType>, calloutScreen)
            // All four elements have been read, so the four low bits are set: 15 is 0b1111.
            bitMask0 = 15
        } else { // Elements in any order, by index.
            var input: Int = 0
            READ_ALL@ while (true) {
                // Returns the next element present in the input, or -1 when the structure is done.
                // Any index above 3 throws UnknownFieldException.
                input = compositeDecoder.decodeElementIndex(descriptor)
                when (input) {
                    -1 -> break@READ_ALL
                    0 -> {
                        hideMobile = compositeDecoder.decodeBooleanElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0b00000000000000000000000000000001
                    }
                    1 -> {
                        key = compositeDecoder.decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0b00000000000000000000000000000010
                    }
                    2 -> {
                        text = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, text)
                        bitMask0 = bitMask0 or 0b00000000000000000000000000000100
                    }
                    3 -> {
                        calloutScreen = compositeDecoder.decodeSerializableElement(descriptor, 3, childLazies[3].value as DeserializationStrategy<CalloutAlertType>, calloutScreen)
                        bitMask0 = bitMask0 or 0b00000000000000000000000000001000
                    }
                    else -> throw UnknownFieldException(input)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // 9 is 0b1001, the bits of hideMobile (index 0) and calloutScreen (index 3), which are the
        // two non-optional elements. For example, input with only hideMobile and key gives
        // bitMask0 = 0b0011, which lacks bit 3.
        throwMissingFieldException(bitMask0, 9, descriptor)
        // The infix and binds tighter than !=, so each test is (bitMask0 and bit) != 0. key and
        // text take the decoded value only when their bit is set, and otherwise the same defaults
        // their locals start with. If calloutScreen was absent and execution reaches this point,
        // !! throws a NullPointerException.
        return CalloutWidgetSettings(
            hideMobile = hideMobile,
            key = if (bitMask0 and 2 != 0) key else "",
            text = if (bitMask0 and 4 != 0) text else null,
            alertType = calloutScreen!!,
        )
    }

    /**
     * hideMobile and alertType are always written. key is skipped when empty and text when null,
     * unless the format asks for default-valued elements.
     */
    override fun serialize(encoder: Encoder, obj: CalloutWidgetSettings) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeBooleanElement(descriptor, 0, obj.hideMobile)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || obj.key != "") {
            compositeEncoder.encodeStringElement(descriptor, 1, obj.key)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || obj.text != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, obj.text)
        }
        // alertType is written under the element name calloutScreen with its non-null serializer.
        compositeEncoder.encodeSerializableElement(descriptor, 3, childLazies[3].value as SerializationStrategy<CalloutAlertType>, obj.alertType)
        compositeEncoder.endStructure(descriptor)
    }
}
