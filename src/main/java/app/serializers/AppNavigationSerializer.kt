/*
 * Converts AppNavigation to and from any kotlinx.serialization format as a structure with two
 * optional elements: a nullable name and a list of app strings. The descriptor is built once when
 * the object initialises, from childSerializers, which in turn reads the lazily created list
 * serializer in modelChildSerializers. Decoding records in a bit mask which elements arrived and
 * fills absent ones with null or an empty list. Encoding omits a null name or an empty list unless
 * the format asks for defaults, so those two values survive a round trip.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.AppNavigation
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object AppNavigationSerializer : GeneratedSerializer<AppNavigation> {
    /**
     * Must stay declared above the init block: Kotlin runs initialisers in textual order, and init
     * reaches this array through childSerializers, so moving it lower would leave it unset at that
     * point.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<List<String>>() },
    )

    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.AppNavigation") {
            element("name", childSerializers()[0].descriptor, isOptional = true)
            element("apps", childSerializers()[1].descriptor, isOptional = true)
        }
        descriptor = serialDescriptor
    }
    /**
     * Slot 0 is the nullable String serializer built here rather than the lazy entry, so the name
     * element's descriptor admits null; slot 1 forces creation of the lazy list serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = modelChildSerializers
        return arrayOf(String.serializer().nullable, lazySerializers[1].value)
    }
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AppNavigation {
        var name: String? = null
        var apps: List<String>? = null
        // Bit n is set once element n has been read
        var bitMask0 = 0
        val lazySerializers = modelChildSerializers
        decoder.beginStructure(descriptor).run {
            // When the format promises elements in descriptor order, both are read without index
            // lookup and the mask is set to 3, marking both as present.
            if (decodeSequentially()) {
                name = decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
                apps = decodeSerializableElement(descriptor, 1,
                    lazySerializers[1].value as DeserializationStrategy<List<String>>, null)
                bitMask0 = 3
            } else {
                var loop = true
                while (loop) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> loop = false
                        0 -> {
                            // The current value is passed back in, so a repeated key hands the
                            // decoder what was read before.
                            name = decodeNullableSerializableElement(descriptor, 0, String.serializer(), name)
                            bitMask0 = bitMask0 or 1
                        }
                        1 -> {
                            apps = decodeSerializableElement(descriptor, 1,
                                lazySerializers[1].value as DeserializationStrategy<List<String>>, apps)
                            bitMask0 = bitMask0 or 2
                        }
                        else -> { throw UnknownFieldException(i) }
                    }
                }
            }
            endStructure(descriptor)
        }
        // Worked case: input carrying only apps ["a"] leaves the mask at 2, giving name null and
        // apps ["a"]; an empty input leaves 0, giving name null and an empty list.
        return AppNavigation(
            name = if (bitMask0 and 1 != 0) name else null,
            apps = if (bitMask0 and 2 != 0) apps as List<String> else listOf(),
        )
    }
    override fun serialize(encoder: Encoder, value: AppNavigation) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: AppNavigation, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.name != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String>, value.name)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.apps != listOf<Nothing>()) {
            output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<List<String>>, value.apps)
        }
    }
}
