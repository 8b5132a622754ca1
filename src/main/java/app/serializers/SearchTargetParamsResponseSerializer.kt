/*
 * Converts SearchTargetParamsResponse to and from kotlinx.serialization formats as four nullable,
 * optional string elements: id, appId, senderId and parentId. The lazy descriptor takes each
 * element's descriptor from childSerializers, so the index order there, in deserialize and in
 * writeSelf must stay the same. deserialize records which indices arrived in a bit mask and uses
 * null for any field whose bit is clear. serialize leaves writing the elements to writeSelf, which
 * skips a null field unless the format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.SearchTargetParamsResponse
import kotlinx.serialization.InternalSerializationApi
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
import kotlinx.serialization.SerializationStrategy

object SearchTargetParamsResponseSerializer : GeneratedSerializer<SearchTargetParamsResponse> {
    /**
     * Built on first access because it calls childSerializers. Marking every element optional lets
     * a format accept input that leaves out any of the four keys.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SearchTargetParamsResponse") {
        element("id", childSerializers()[0].descriptor, isOptional = true)
        element("appId", childSerializers()[1].descriptor, isOptional = true)
        element("senderId", childSerializers()[2].descriptor, isOptional = true)
        element("parentId", childSerializers()[3].descriptor, isOptional = true)
    } }

    /**
     * Entry i serves element i of the descriptor. Wrapping with nullable lets a format carry an
     * explicit null for a field.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SearchTargetParamsResponse {
        val descriptor : SerialDescriptor = descriptor
        val compositeDecoder : CompositeDecoder = decoder.beginStructure(descriptor)
        // One bit per element index that was read
        var bitMask : Int
        val id : String?
        val appId  : String?
        val senderId : String?
        val parentId : String?
        if (compositeDecoder.decodeSequentially()) {
            id =compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            appId = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            senderId = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            parentId = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            bitMask = 15
        } else {
            // Otherwise the format names each element it meets, in any order, and a field it never
            // names keeps its initial null.
            bitMask = 0
            var id9 : String? = null
            var appId10 : String? = null

            var senderId11 : String? = null
            var parentId12 : String? = null
            val stringSerializer : KSerializer<String> = String.serializer()
            var index : Int = 0
            var done : Boolean = false
            while (!done) {
                index = compositeDecoder.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) {
                    done = true
                } else {
                    // Indices 0 to 3 each set their own power of two. Any other index cannot map
                    // to a field and ends decoding with UnknownFieldException.
                    when (index) {
                        0 -> {
                            // The earlier value is passed in, so a repeated key is decoded again
                            // and the later result is kept. ORing the same bit twice leaves the
                            // mask unchanged.
                            id9 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, stringSerializer, id9)
                            bitMask = bitMask or 1
                        }
                        1 -> {
                            appId10 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, stringSerializer, appId10)
                            bitMask = bitMask or 2
                       continue
                        }
                        2 -> {
                            senderId11 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, stringSerializer, senderId11)
                            bitMask = bitMask or 4
                        }
                        3 -> {
                            parentId12 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, stringSerializer, parentId12)
                            bitMask = bitMask or 8
                        }
                        else ->
                            throw UnknownFieldException(index)
                        }
                    }
                }
            id = id9
            appId = appId10
            senderId = senderId11
            parentId = parentId12
        }
        compositeDecoder.endStructure(descriptor)

       // A field whose bit is clear becomes null. For input holding only appId and parentId, the
       // mask is 2 or 8 = 10, so id and senderId are null. No field is required, so no
       // missing-field check precedes construction.
       return SearchTargetParamsResponse(
           id = if (bitMask and 1 != 0) id else null,
           appId = if (bitMask and 2 != 0) appId else null,
           senderId = if (bitMask and 4 != 0) senderId else null,
           parentId = if (bitMask and 8 != 0) parentId else null,
       )
    }

    override fun serialize(encoder: Encoder, value: SearchTargetParamsResponse) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: SearchTargetParamsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // Each serializer is looked up by the same index as its descriptor element. The unchecked
        // casts line up with the entries, which are all nullable string serializers.
        val serializers = childSerializers()
        // A null field is left out unless shouldEncodeElementDefault is true for its index, and
        // then the null itself is written. Reading an omitted key back also yields null.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.id != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String>, value.id)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.appId != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.appId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.senderId != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String>, value.senderId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.parentId != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String>, value.parentId)
        }
    }
}
