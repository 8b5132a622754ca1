/*
 * Converts an AppIdResponse to and from any kotlinx.serialization format as a structure with one
 * required string element, id, at index 0. The descriptor, the child serializer list and both the
 * decode and encode paths address that element by index 0, so all of them must change together if
 * an element is added.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.AppIdResponse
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
object AppIdResponseSerializer: GeneratedSerializer<AppIdResponse> {
    /**
     * Lazy because it reads childSerializers(). The element is marked not optional, so formats
     * treat id as required.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.AppIdResponse") {
        element("id", childSerializers()[0].descriptor, isOptional = false)
    } }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
        )}

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AppIdResponse {
        val input = decoder.beginStructure(descriptor)
        // bit mask of the elements that were present in the input
        var seen = 0
        var id: String = ""

        // A sequential format delivers every element in descriptor order, so id is read once and
        // its bit is set directly. Other formats report indices one at a time until DECODE_DONE.
        if (input.decodeSequentially()) {
            id = input.decodeStringElement(descriptor, 0)
            seen = 1
        } else {
            while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        id = input.decodeStringElement(descriptor, 0)
                        seen = 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }


        input.endStructure(descriptor)
        // The mask 1 names id as the only required element. seen is compared against it after the
        // structure has been closed.
        throwMissingFieldException(seen, 1, descriptor)
        return AppIdResponse(
            id = id,
        )
    }

    override fun serialize(encoder: Encoder, value: AppIdResponse) {
        val output = encoder.beginStructure(descriptor)
        writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: AppIdResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // id is written unconditionally because it is required and never null.
        output.encodeStringElement(serialDesc, 0, value.id)
    }
}
