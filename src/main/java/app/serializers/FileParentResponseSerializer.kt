/*
 * Converts FileParentResponse to and from kotlinx.serialization formats. Each node has an id, a
 * display name and an optional parent of the same type, so a chain of ancestors nests one
 * structure inside the next. Decoding and encoding go back through FileParentResponseSerializer
 * for each parent level until one is absent or null. id and displayName are required and checked
 * with a bit mask. parent may be missing on input, and on output it is left out when null unless
 * the format asks for defaults to be written.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.FileParentResponse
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
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object FileParentResponseSerializer : GeneratedSerializer<FileParentResponse> {
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.FileParentResponse") {
            element("id", String.serializer().descriptor, isOptional = false)
            element("displayName", String.serializer().descriptor, isOptional = false)
            // Only parent is optional, so the chain ends where it is absent or null.
            // The element is this same class: its descriptor is taken from the class's generated
            // serializer, which builds its nested descriptors lazily, so the lazy above does not recurse.
            element("parent", FileParentResponse.serializer().descriptor.nullable, isOptional = true)
        } }

    /**
     * Entry 2 wraps this same object as nullable, so writeSelf can pass a null parent through it.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        FileParentResponseSerializer.nullable
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): FileParentResponse {
        var displayName: String?
        val descriptor: SerialDescriptor = descriptor
        // bit mask of the elements that were read
        var index: Int
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var id: String? = null
        var fileParentResponse: FileParentResponse?
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeStringElement(descriptor, 0)
            displayName = compositeDecoder.decodeStringElement(descriptor, 1)
            fileParentResponse = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
                    FileParentResponseSerializer, null)
            index = 7
        } else {
            // In the indexed path, parent stays null unless element 2 appears.
            var reading: Boolean = true
            index = 0
            displayName = null
            fileParentResponse = null
            while (reading) {
                val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)
                when (decodeElementIndex) {
                    -1 -> reading = false
                    0 -> {
                        id = compositeDecoder.decodeStringElement(descriptor, 0)
                        index = index or 1
                    }
                    1 -> {
                        displayName = compositeDecoder.decodeStringElement(descriptor, 1)
                        index = index or 2
                    }
                    // Each parent element decodes a whole nested FileParentResponse by calling
                    // this serializer again, so the depth of the chain follows the nesting of the
                    // input.
                    2 -> {
                        fileParentResponse = compositeDecoder.decodeNullableSerializableElement(descriptor,
                                2, FileParentResponseSerializer, fileParentResponse)
                        index = index or 4
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The required mask 3 covers only id (bit 1) and displayName (bit 2), and bit 4 for parent
        // is ignored. Input with id and displayName but no parent passes with mask 3. A missing
        // displayName leaves mask 1 and throws.
        throwMissingFieldException(index, 3, descriptor)
        // parent is set only when bit 4 was read, and is null otherwise.
        return FileParentResponse(
            id = id as String,
            displayName = displayName as String,
            parent = if (index and 4 != 0) fileParentResponse else null,
        )
    }

    override fun serialize(encoder: Encoder, value: FileParentResponse) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: FileParentResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.displayName)
        // A null parent is skipped unless the format asks to encode defaults. A non-null parent is
        // written through the nullable entry from childSerializers, which serializes that parent
        // and its own parents in turn.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.parent != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<FileParentResponse>, value.parent)
        }
    }
}
