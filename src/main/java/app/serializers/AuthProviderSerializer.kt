package app.serializers

import com.quaranix.messenger.android.io.model.receive.AuthProvider
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializes AuthProvider with a fixed element order; indices 0..6 here must match the decode
 * branches, the child serializer array and the constructor argument order.
 */
object AuthProviderSerializer : GeneratedSerializer<AuthProvider> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quaranix.messenger.android.io.model.receive.AuthProvider",
        this,
        7,
    ).apply {
        // Every element is declared non-optional, so a payload missing any of the seven fields
        // leaves its bit unset in the mask passed to the constructor.
        addElement("id", false)
        addElement("name", false)
        addElement("type", false)
        addElement("active", false)
        addElement("slug", false)
        addElement("autoLogin", false)
        addElement("extendedInfo", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Element 6 takes its serializer from AuthProvider's own lazy array, so this index must
        // stay aligned with the position of extendedInfo there.
        val lazySerializers = AuthProvider.`$childSerializers`

        return arrayOf(
            StringSerializer, //id
            StringSerializer, //name
            StringSerializer, //type
            BooleanSerializer, //active
            StringSerializer, //slug
            BooleanSerializer, //autologin
            lazySerializers[6].value,//extendedInfo
        )
    }

    /**
     * field1 is a presence bitmask: bit n is set once element n has been decoded, and the
     * constructor receives it to tell missing fields apart from defaults.
     */
    override fun deserialize(decoder: Decoder): AuthProvider {
        val dec = decoder.beginStructure(descriptor)
        val lazySerializers = AuthProvider.`$childSerializers`

        var field1: Int = 0
        var field2: String? = null
        var field3: String? = null
        var field4: String? = null
        var field5: Boolean = false
        var field6: String? = null
        var field7: Boolean = false
        var field8: Map<*, *>? = null

        // In sequential mode the format promises every element in declaration order, so all seven
        // are read by index and the mask is set to all ones at the end.
        if (dec.decodeSequentially()) { // sequential decoding protocol
            field2 = dec.decodeStringElement(descriptor, 0)
            field3 = dec.decodeStringElement(descriptor, 1)
            field4 = dec.decodeStringElement(descriptor, 2)
            field5 = dec.decodeBooleanElement(descriptor, 3)
            field6 = dec.decodeStringElement(descriptor, 4)
            field7 = dec.decodeBooleanElement(descriptor, 5)
            field8 = dec.decodeSerializableElement(
                descriptor,
                6,
                lazySerializers[6].value as DeserializationStrategy<Map<*, *>>
            )
            // Seven low bits set, one per element: 0b1111111 is 127.
            field1 = field1 or 0b1111111
        } else {
            var index = 0
            // Loop until DECODE_DONE; elements may arrive in any order, and a repeated index
            // simply overwrites the earlier value.
            loop@ while (true) {
                when (dec.decodeElementIndex(descriptor).also { index = it }) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        field2 = dec.decodeStringElement(descriptor, 0)
                        field1 = field1 or 0b1
                    }
                    1 -> {
                        field3 = dec.decodeStringElement(descriptor, 1)
                        field1 = field1 or 0b10
                    }
                    2 -> {
                        field4 = dec.decodeStringElement(descriptor, 2)
                        field1 = field1 or 0b100
                    }
                    3 -> {
                        field5 = dec.decodeBooleanElement(descriptor, 3)
                        field1 = field1 or 0b1000
                    }
                    4 -> {
                        field6 = dec.decodeStringElement(descriptor, 4)
                        field1 = field1 or 0b10000
                    }
                    5 -> {
                        field7 = dec.decodeBooleanElement(descriptor, 5)
                        field1 = field1 or 0b100000
                    }
                    6 -> {
                        // The previous value is passed along so a repeated extendedInfo key can be
                        // merged into it by the decoder rather than only replaced.
                        field8 = dec.decodeSerializableElement(
                            descriptor,
                            6,
                            lazySerializers[6].value as DeserializationStrategy<Map<*, *>>,
                            field8
                        )
                        field1 = field1 or 0b1000000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // The final null fills the constructor's trailing parameter, which is not read from the
        // input.
        return AuthProvider(field1, field2, field3, field4, field5, field6, field7, field8, null)
    }

    override fun serialize(encoder: Encoder, value: AuthProvider) {
        val enc = encoder.beginStructure(descriptor)
        // Field writing is left to the model's write$Self, so which fields are emitted is decided
        // there.
        AuthProvider.`write$Self`(value, enc, descriptor)
        enc.endStructure(descriptor);
    }
}
