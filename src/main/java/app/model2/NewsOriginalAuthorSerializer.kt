/*
 * Converts NewsOriginalAuthor values to and from any kotlinx.serialization format as a structure
 * of three optional nullable strings: id, slug and displayName at indices 0, 1 and 2. The init
 * block builds the descriptor once, and both deserialize and serialize pass it to beginStructure
 * and endStructure. deserialize reads the elements either in fixed order or by index until the
 * decoder reports the end, then builds the object. serialize hands the writing to writeSelf, which
 * skips null fields unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.SerializationStrategy

import kotlinx.serialization.InternalSerializationApi
import com.quaranix.messenger.android.io.persistence.data.NewsOriginalAuthor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object NewsOriginalAuthorSerializer : GeneratedSerializer<NewsOriginalAuthor> {
    /**
     * Has no initializer here; the init block assigns it once, before deserialize or serialize can
     * use it.
     */
    override val descriptor: SerialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        // Each element is a nullable string, so an explicit null in the input decodes to null
        // instead of failing.
        return arrayOf(StringSerializer.nullable,
            (StringSerializer.nullable),
            (StringSerializer.nullable))
    }

    override fun deserialize(decoder: Decoder): NewsOriginalAuthor {
        var displayName: String? = null
        var id: String? = null
        var slug: String? = null
        // bit mask of the elements that were read
        var presentMask: Int = 0
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // Formats that promise elements in declaration order take this branch, which reads all
        // three by fixed index and marks them all present (1 or 2 or 4 = 7).
        if (composite.decodeSequentially()) {
            id = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, id)
            slug = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, slug)
            displayName = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, displayName)
            presentMask = 7
        } else {
            var decoding: Boolean = true
            while (decoding) {
                // Returns the next element index the format found, or -1 when the structure has no
                // more elements.
                val index: Int = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> decoding = false
                    0 -> {
                        id = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, id)
                        presentMask = presentMask or 1
                        continue
                    }
                    1 -> {
                        slug = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, slug)
                        presentMask = presentMask or 2
                        continue
                    }
                    2 -> {
                        displayName = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, displayName)
                        presentMask = presentMask or 4
                        continue
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Example: input holding only slug "x" sets the mask to 2, giving id null, slug "x" and
        // displayName null.
        return NewsOriginalAuthor(
            id = if (presentMask and 1 != 0) id else null,
            slug = if (presentMask and 2 != 0) slug else null,
            displayName = if (presentMask and 4 != 0) displayName else null,
        )
    }

    override fun serialize(encoder: Encoder, `value`: NewsOriginalAuthor) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(`value`, composite, descriptor)
        composite.endStructure(descriptor)
    }

    init {
        // The third argument declares three elements, matching the three addElement calls; marking
        // each as optional lets input omit any of them.
        val serialDescriptor: PluginGeneratedSerialDescriptor = (PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.NewsOriginalAuthor", this as GeneratedSerializer<*>, 3))
        serialDescriptor.addElement("id", true)
        serialDescriptor.addElement("slug", true)
        serialDescriptor.addElement("displayName", true)
        descriptor = (serialDescriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: NewsOriginalAuthor, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // A null field is written only when the format encodes defaults; otherwise it is left out
        // of the output.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.id != null) {
            output.encodeSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String?>, value.id)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.slug != null) {
            output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String?>, value.slug)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.displayName != null) {
            output.encodeSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String?>, value.displayName)
        }
    }
}
