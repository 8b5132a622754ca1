/*
 * Converts AuthProvider values to and from any kotlinx.serialization format as a fixed structure
 * of seven elements: id, name, type, active, slug, autoLogin and extendedInfo. The lazily built
 * descriptor takes each element's descriptor from childSerializers. deserialize and writeSelf
 * refer to elements by the same indexes, 0 to 6. Decoding fills local slots and a bitmask of seen
 * elements, then requires all seven bits before it builds the object. Encoding writes every
 * element unconditionally.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.AuthProvider
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object AuthProviderSerializer : GeneratedSerializer<AuthProvider> {
    /**
     * Lazy holders indexed like the descriptor elements. The string-to-string map serializer at
     * index 6 is resolved on first access and then reused by childSerializers and deserialize.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<String>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Map<String, String>>() },
    )

    /**
     * Built on first access. The element order here fixes the indexes used by every encode and
     * decode call, so a reordering must be matched in childSerializers, deserialize and writeSelf.
     * No element is optional, so input that omits any of them fails to decode.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.AuthProvider") {
        element("id", childSerializers()[0].descriptor, isOptional = false)
        element("name", childSerializers()[1].descriptor, isOptional = false)
        element("type", childSerializers()[2].descriptor, isOptional = false)
        element("active", childSerializers()[3].descriptor, isOptional = false)
        element("slug", childSerializers()[4].descriptor, isOptional = false)
        element("autoLogin", childSerializers()[5].descriptor, isOptional = false)
        element("extendedInfo", childSerializers()[6].descriptor, isOptional = false)
    } }

    /**
     * Returns a new array on each call, with primitive serializers at indexes 0 to 5 and the
     * shared map serializer at 6. The descriptor and writeSelf both depend on this index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = modelChildSerializers

        return arrayOf(
            String.serializer(), //id
            String.serializer(), //name
            String.serializer(), //type
            Boolean.serializer(), //active
            String.serializer(), //slug
            Boolean.serializer(), //autologin
            lazySerializers[6].value,//extendedInfo
        )
    }

    /**
     * Reads into nullable or default slots and records each element read in field1, one bit per
     * index, from bit 0 for id up to bit 6 for extendedInfo.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AuthProvider {
        val dec = decoder.beginStructure(descriptor)
        val lazySerializers = modelChildSerializers

        var field1: Int = 0
        var field2: String? = null
        var field3: String? = null
        var field4: String? = null
        var field5: Boolean = false
        var field6: String? = null
        var field7: Boolean = false
        var field8: Map<*, *>? = null

        // When the decoder reports that elements arrive in order and complete, each is read once
        // by its index and all seven bits are set together.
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
            field1 = field1 or 0b1111111
        } else {
            // Otherwise elements may arrive in any order. decodeElementIndex yields the next index
            // until DECODE_DONE, and an index outside 0 to 6 raises UnknownFieldException.
            var index = 0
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
                        // The earlier map is passed back, so if this element appears twice the map
                        // serializer gets the value read before.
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
        // The structure is closed before validation, so the decoder finishes with this object
        // before any missing-field error.
        dec.endStructure(descriptor)
        // 127 is 0b1111111, so all seven bits are required. Example: input without slug leaves
        // field1 = 0b1101111 = 111; bit 4 is clear, so an exception is thrown for the missing
        // element.
        throwMissingFieldException(field1, 127, descriptor)
        // After the mask check every slot has been assigned, so the casts to non-null types hold,
        // and the booleans keep their decoded values.
        return AuthProvider(
            id = field2 as String,
            name = field3 as String,
            type = field4 as String,
            active = field5,
            slug = field6 as String,
            autoLogin = field7,
            extendedInfo = field8 as Map<String, String>,
        )
    }

    override fun serialize(encoder: Encoder, value: AuthProvider) {
        val enc = encoder.beginStructure(descriptor)
        writeSelf(value, enc, descriptor)
        enc.endStructure(descriptor);
    }

    /**
     * Encodes all seven elements in descriptor order and skips none, since none is optional. The
     * map is written through the serializer taken from childSerializers.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: AuthProvider, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.name)
        output.encodeStringElement(serialDesc, 2, value.type)
        output.encodeBooleanElement(serialDesc, 3, value.active)
        output.encodeStringElement(serialDesc, 4, value.slug)
        output.encodeBooleanElement(serialDesc, 5, value.autoLogin)
        output.encodeSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<Map<String, String>>, value.extendedInfo)
    }
}
