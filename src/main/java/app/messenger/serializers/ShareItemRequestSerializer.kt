/*
 * Converts ShareItemRequest to and from a kotlinx.serialization structure of four required
 * elements: authorId, itemId, recipientIds and data. The descriptor is built once in init from
 * childSerializers, whose array positions must match the element indices used by deserialize and
 * writeSelf. Decoding records each element it reads in a bit set, which must reach 15 before the
 * object is built. Encoding writes all four elements in index order and nests data through
 * ShareRequestItemMessageSerializer.
 */
package app.messenger.serializers

import com.quaranix.messenger.android.io.model.send.ShareItemRequest
import com.quaranix.messenger.android.io.model.send.ShareRequestItemMessage
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import app.serializers.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ShareItemRequestSerializer: GeneratedSerializer<ShareItemRequest> {
    /**
     * Property initializers and init run in source order, so this array must stay above init. Init
     * reaches slot 2 through childSerializers and resolves that lazy value during object setup.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<List<String>>() },
        lazy { serializer<ShareRequestItemMessage>() },
    )


    override val descriptor: SerialDescriptor

    init {
        // The order of these elements fixes the indices 0 to 3 that the decoding branches,
        // childSerializers and writeSelf all rely on.
        val pluginDescriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.send.ShareItemRequest") {
            element("authorId", childSerializers()[0].descriptor, isOptional = false)
            element("itemId", childSerializers()[1].descriptor, isOptional = false)
            element("recipientIds", childSerializers()[2].descriptor, isOptional = false)
            element("data", childSerializers()[3].descriptor, isOptional = false)
        }
        descriptor = pluginDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val typeArgs = modelChildSerializers
        // Builds a fresh array on each call. Position n serves element n, so slot 2 holds the list
        // serializer and slot 3 the nested message serializer.
        return arrayOf(String.serializer(), String.serializer(), typeArgs[2].value, ShareRequestItemMessageSerializer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ShareItemRequest {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val typeArgs = modelChildSerializers
        var reading = true
        var authorId: String? = null
        var itemId: String? = null
        var data: ShareRequestItemMessage? = null
        var recipientIds: Any? = null
        // Bit set of the elements that were read, checked by the serialization constructor
        var seenElements = 0
        // In sequential mode each element arrives once and in descriptor order, so all four bits
        // are set together: 1 | 2 | 4 | 8 = 15.
        if (compositeDecoder.decodeSequentially()) {
            authorId = compositeDecoder.decodeStringElement(descriptor, 0)
            itemId = compositeDecoder.decodeStringElement(descriptor, 1)
            recipientIds = compositeDecoder.decodeSerializableElement(descriptor, 2, typeArgs[2].value as DeserializationStrategy<Any?>, null)
            data = compositeDecoder.decodeSerializableElement(descriptor, 3, ShareRequestItemMessageSerializer, null)
            seenElements = 15
        } else {
            while (reading) {
                // Keys may arrive in any order. A return of -1 marks the end of the structure and
                // stops the loop.
                val index = compositeDecoder.decodeElementIndex(descriptor)
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    throw UnknownFieldException(index)
                                }
                                // The earlier value is passed back as previousValue, so a repeated
                                // key reaches the nested serializer along with what was already
                                // read. The string branches simply overwrite.
                                data = compositeDecoder.decodeSerializableElement(descriptor, 3, ShareRequestItemMessageSerializer, data)
                                // Each element owns one bit: authorId is 1, itemId 2, recipientIds
                                // 4 and data 8.
                                seenElements = seenElements or 8
                            } else {
                                recipientIds = compositeDecoder.decodeSerializableElement(descriptor, 2, typeArgs[2].value as DeserializationStrategy<Any?>, recipientIds)
                                seenElements = seenElements or 4
                            }
                        } else {
                            itemId = compositeDecoder.decodeStringElement(descriptor, 1)
                            seenElements = seenElements or 2
                        }
                    } else {
                        authorId = compositeDecoder.decodeStringElement(descriptor, 0)
                        seenElements = seenElements or 1
                    }
                } else {
                    reading = false
                }
            }
        }
        // The structure is closed before validation, so the decoder has consumed the whole object
        // even when a field turns out to be missing.
        compositeDecoder.endStructure(descriptor)
        // Checks the bits against the required mask 15. Input with only authorId and data gives 1
        // | 8 = 9, which leaves itemId (2) and recipientIds (4) unset.
        throwMissingFieldException(seenElements, 15, descriptor)
        // Any field still null here makes its non-null cast fail.
        return ShareItemRequest(
            authorId = authorId as String,
            itemId = itemId as String,
            recipientIds = (recipientIds as List<String>?) as List<String>,
            data = data as ShareRequestItemMessage,
        )
    }

    override fun serialize(encoder: Encoder, value: ShareItemRequest) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Writes all four elements unconditionally and in index order, since none of them is optional.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: ShareItemRequest, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.authorId)
        output.encodeStringElement(serialDesc, 1, value.itemId)
        output.encodeSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<List<String>>, value.recipientIds)
        output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<ShareRequestItemMessage>, value.data)
    }
}
