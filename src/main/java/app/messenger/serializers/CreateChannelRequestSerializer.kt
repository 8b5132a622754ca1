/*
 * Converts CreateChannelRequest to and from any kotlinx.serialization format as a four-element
 * structure: creatorId, name, type and memberIds at indices 0 to 3. The descriptor,
 * childSerializers, both decode branches and writeSelf all use that same index order, so moving an
 * element means changing all of them together. deserialize fills nullable locals and a bit mask of
 * the elements it has seen, checks the mask, then builds the object; serialize opens a structure
 * and lets writeSelf emit the elements. Only name is optional, and it is left out of the output
 * when null unless the format asks for defaults.
 */
package app.messenger.serializers

import com.quaranix.messenger.android.io.model.send.CreateChannelRequest
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import app.serializers.UnknownFieldException
import kotlinx.serialization.builtins.nullable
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
import app.serializers.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CreateChannelRequestSerializer : GeneratedSerializer<CreateChannelRequest> {
    /**
     * Entries resolve only when their .value is first read, so the reified lookups for the
     * ChannelType and List<String> serializers run only once an element needs them.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<ChannelType>() },
        lazy { serializer<List<String>>() },
    )

    /**
     * Built once, on first access. It calls childSerializers(), so each element's descriptor comes
     * from the serializer at the same index. name is the only element marked optional, which
     * matches bit 1 being left out of the required mask in deserialize.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.send.CreateChannelRequest") {
            element("creatorId", childSerializers()[0].descriptor, isOptional = false)
            element("name", childSerializers()[1].descriptor, isOptional = true)
            element("type", childSerializers()[2].descriptor, isOptional = false)
            element("memberIds", childSerializers()[3].descriptor, isOptional = false)
        } }


    /**
     * Index 1 wraps the String serializer with nullable because name may be null. Indices 2 and 3
     * force the lazy entries, so calling this resolves the ChannelType and List<String>
     * serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = modelChildSerializers
        return arrayOf(
            String.serializer(),
            String.serializer().nullable,
            lazySerializers[2].value,
            lazySerializers[3].value
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CreateChannelRequest {
        val input = decoder.beginStructure(descriptor)
        val lazySerializers = modelChildSerializers
        var creatorId: String? = null
        var name: String? = null
        var type: ChannelType? = null
        var memberIds: List<String>? = null
        // Bit mask of the elements that were decoded
        var seenItems0 = 0

        // When the decoder reports sequential mode, all four elements arrive in declaration order.
        // They are read in one pass and every bit is set at once (0x0f covers bits 0 to 3).
        if (input.decodeSequentially()) {
            creatorId = input.decodeStringElement(descriptor, 0)
            // name is read through the nullable path, so an explicit null decodes as null instead
            // of failing.
            name = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            type = input.decodeSerializableElement(
                descriptor, 2, lazySerializers[2].value as DeserializationStrategy<ChannelType>, null
            )
            memberIds = input.decodeSerializableElement(
                descriptor, 3, lazySerializers[3].value as DeserializationStrategy<List<String>>, null
            )
            seenItems0 = 0x0000000f
        } else {
            var loopContinue = true
            while (loopContinue) {
                // Otherwise the format reports element indices one at a time, in any order, until
                // DECODE_DONE. A repeated index overwrites the earlier value, and any index
                // outside 0 to 3 ends decoding with UnknownFieldException.
                val it = input.decodeElementIndex(descriptor)
                when (it) {
                    CompositeDecoder.DECODE_DONE -> loopContinue = false

                    0 -> {
                        creatorId = input.decodeStringElement(descriptor, it)
                        seenItems0 = seenItems0 or 0x00000001
                    }

                    1 -> {
                        name = input.decodeNullableSerializableElement(descriptor, it, String.serializer(), name)
                        seenItems0 = seenItems0 or 0x00000002
                    }

                    2 -> {
                        // The current value is passed as the previous value, so a repeated key is
                        // decoded with the earlier value available to the child serializer.
                        type = input.decodeSerializableElement(
                            descriptor, it, lazySerializers[2].value as DeserializationStrategy<ChannelType>, type
                        )
                        seenItems0 = seenItems0 or 0x00000004
                    }

                    3 -> {
                        memberIds =
                            input.decodeSerializableElement(
                                descriptor, it, lazySerializers[3].value as DeserializationStrategy<List<String>>, memberIds
                            )
                        seenItems0 = seenItems0 or 0x00000008
                    }

                    else -> throw UnknownFieldException(it)
                }
            }
        }
        input.endStructure(descriptor)
        // 13 is binary 1101: the bits for creatorId (1), type (4) and memberIds (8). name's bit 2
        // is not in it, so a request without name passes. A seenItems0 of 0b1011, where type is
        // missing, is checked against this mask and reported as missing.
        throwMissingFieldException(seenItems0, 13, descriptor)
        // The casts to non-null types rely on the mask check above having confirmed that
        // creatorId, type and memberIds were decoded. name ends up null both when its key is
        // absent and when it was decoded as null.
        return CreateChannelRequest(
            creatorId = creatorId as String,
            name = if (seenItems0 and 2 != 0) name else null,
            type = type as ChannelType,
            memberIds = memberIds as List<String>,
        )
    }

    /**
     * writeSelf must run between beginStructure and endStructure, because it emits into the
     * composite encoder that beginStructure opened.
     */
    override fun serialize(encoder: Encoder, value: CreateChannelRequest) {
        val output = encoder.beginStructure(descriptor)
        writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: CreateChannelRequest, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.creatorId)
        // name is written when it is non-null. When it is null, it is written only if
        // shouldEncodeElementDefault says to encode defaults for index 1; otherwise the key is
        // omitted, and deserialize turns that back into null.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.name != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.name)
        }
        // type and memberIds are always written, in index order after creatorId.
        output.encodeSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<ChannelType>, value.type)
        output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<List<String>>, value.memberIds)
    }
}
