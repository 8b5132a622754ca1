/*
 * Converts WidgetMediaAlbumResponse, made of three nullable strings (title, description and
 * location), to and from kotlinx.serialization formats. All three elements are optional. Decoding
 * accepts any subset, including an empty structure, and yields null for each element that is
 * absent. Encoding omits null elements unless the format asks for default values to be written.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.WidgetMediaAlbumResponse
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
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object WidgetMediaAlbumResponseSerializer : GeneratedSerializer<WidgetMediaAlbumResponse> {
    /**
     * Each element is marked optional and takes the nullable string descriptor from
     * childSerializers at the same index.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WidgetMediaAlbumResponse") {
            element("title", childSerializers()[0].descriptor, isOptional = true)
            element("description", childSerializers()[1].descriptor, isOptional = true)
            element("location", childSerializers()[2].descriptor, isOptional = true)
        } }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WidgetMediaAlbumResponse {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var title: String? = null
        var description: String? = null
        var location: String? = null
        // bit mask of the elements that were read
        var index: Int = 0
        // Sequential formats give all three elements in order, each possibly null, and the mask
        // becomes 7.
        if (compositeDecoder.decodeSequentially()) {
            title = compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
                    String.serializer(), null)
            description = compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
                    String.serializer(), null)
            location = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
                    String.serializer(), null)
            index = 7
        } else {
            var flag: Boolean = true
            // Elements that never appear keep their initial null and leave their bit clear.
            while (flag) {
                val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)
                when (decodeElementIndex) {
                    -1 -> flag = false
                    0 -> {
                        // Passing the current title in as the old value lets a repeated element
                        // see the earlier one.
                        title = compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
                                String.serializer(), title)
                        index = index or 1
                    }
                    1 -> {
                        description = compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
                                String.serializer(), description)
                        index = index or 2
                    }
                    2 -> {
                        location = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
                                String.serializer(), location)
                        index = index or 4
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        // No missing-field check follows, since no element is required. An empty structure decodes
        // to all nulls.
        compositeDecoder.endStructure(descriptor)
        // Each field takes the decoded value only if its bit is set. For example, input with only
        // location gives mask 4, so title and description come out null.
        return WidgetMediaAlbumResponse(
            title = if (index and 1 != 0) title else null,
            description = if (index and 2 != 0) description else null,
            location = if (index and 4 != 0) location else null,
        )
    }

    override fun serialize(encoder: Encoder, value: WidgetMediaAlbumResponse) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WidgetMediaAlbumResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // All three elements follow the same rule: a non-null value is always written, and a null
        // one only when the format encodes defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.title != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String>, value.title)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.description != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.description)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.location != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String>, value.location)
        }
    }
}
