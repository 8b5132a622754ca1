/*
 * Converts CapabilitiesResponse to and from a kotlinx.serialization format as a structure holding
 * one optional element, preview, a list of maps whose values are lists of string-to-string maps.
 * The descriptor is built during object initialisation from childSerializers, which forces the
 * lazily created nested serializer. Decoding tracks with one mask bit whether preview arrived and
 * substitutes an empty list when it did not. Encoding skips an empty preview unless the format
 * asks for defaults, so an empty list round-trips as an absent element.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.CapabilitiesResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object CapabilitiesResponseSerializer : GeneratedSerializer<CapabilitiesResponse> {
    /**
     * Declared before init because the descriptor built there reads this array via
     * childSerializers, and Kotlin initialises members in textual order.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<List<Map<String, List<Map<String, String>>>>>() },
    )

    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.CapabilitiesResponse") {
            element("preview", childSerializers()[0].descriptor, isOptional = true)
        }
        descriptor = serialDescriptor
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(modelChildSerializers[0].value)
    }
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CapabilitiesResponse {
        var preview: List<Map<String, List<Map<String, String>>>>? = null
        // Bit n is set once element n has been read
        var bitMask0 = 0
        decoder.beginStructure(descriptor).run {
            val lazySerializers = modelChildSerializers
            if (decodeSequentially()) {
                preview = decodeSerializableElement(descriptor, 0,
                    lazySerializers[0].value as DeserializationStrategy<List<Map<String, List<Map<String, String>>>>>, null)
                bitMask0 = 1
            } else {
                var loop = true
                while (loop) {
                    // An index other than 0 or the end marker is rejected with
                    // UnknownFieldException rather than skipped.
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> loop = false
                        0 -> {
                            preview = decodeSerializableElement(descriptor, 0,
                                lazySerializers[0].value as DeserializationStrategy<List<Map<String, List<Map<String, String>>>>>, preview)
                            bitMask0 = bitMask0 or 1
                        }
                        else -> { throw UnknownFieldException(i) }
                    }
                }
            }
            endStructure(descriptor)
        }
        // Example: input without preview leaves the mask at 0, so preview becomes an empty list;
        // input with preview [] sets the mask to 1 and keeps the decoded empty list.
        return CapabilitiesResponse(
            preview = if (bitMask0 and 1 != 0) preview as List<Map<String, List<Map<String, String>>>> else emptyList(),
        )
    }
    override fun serialize(encoder: Encoder, value: CapabilitiesResponse) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: CapabilitiesResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Comparison is by list equality, so any empty preview list counts as the default and is
        // left out unless shouldEncodeElementDefault returns true.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.preview != emptyList<Nothing>()) {
            output.encodeSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<List<Map<String, List<Map<String, String>>>>>, value.preview)
        }
    }
}
