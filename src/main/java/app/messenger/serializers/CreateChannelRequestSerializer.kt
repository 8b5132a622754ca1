package app.messenger.serializers

import com.quaranix.messenger.android.io.model.send.CreateChannelRequest
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes CreateChannelRequest as four elements. Their indices 0 to 3 follow the
 * addElement order below, and deserialize switches on those indices.
 */
object CreateChannelRequestSerializer : GeneratedSerializer<CreateChannelRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.send.CreateChannelRequest", this, 4).apply {
            addElement("creatorId", false)
            // Only "name" is marked optional, so it may be missing from the input. The other three
            // elements are required.
            addElement("name", true)
            addElement("type", false)
            addElement("memberIds", false)
        }


    /**
     * The array order must match the descriptor indices. Slots 2 and 3 come from the class's lazy
     * serializer table, which uses the same element positions.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = CreateChannelRequest.`$childSerializers`
        return arrayOf(
            StringSerializer,
            StringSerializer.nullable,
            lazySerializers[2].value,
            lazySerializers[3].value
        )
    }

    /**
     * The lazy table holds serializers of unknown type, so the casts rely on slot 2 being the
     * ChannelType serializer and slot 3 the List<String> one.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CreateChannelRequest {
        val input = decoder.beginStructure(descriptor)
        val lazySerializers = CreateChannelRequest.`$childSerializers`
        var creatorId: String? = null
        var name: String? = null
        var type: ChannelType? = null
        var memberIds: List<String>? = null
        // Bit mask of the elements that were decoded
        var seenItems0 = 0

        // Sequential mode reads every element by fixed index in declaration order, so all four
        // bits are set at once: 1|2|4|8 = 0x0f.
        if (input.decodeSequentially()) {
            creatorId = input.decodeStringElement(descriptor, 0)
            name = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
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
                val it = input.decodeElementIndex(descriptor)
                when (it) {
                    CompositeDecoder.DECODE_DONE -> loopContinue = false

                    0 -> {
                        creatorId = input.decodeStringElement(descriptor, it)
                        seenItems0 = seenItems0 or 0x00000001
                    }

                    1 -> {
                        // The value decoded so far is passed as the previous value, so a repeated
                        // key is decoded again against it. The bit is set either way.
                        name = input.decodeNullableSerializableElement(descriptor, it, StringSerializer, name)
                        seenItems0 = seenItems0 or 0x00000002
                    }

                    2 -> {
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
        // A required element that never appeared leaves its bit clear and its field null. The mask
        // goes to the constructor along with the raw values.
        return CreateChannelRequest(
            seenItems0,
            creatorId,
            name,
            type,
            memberIds,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: CreateChannelRequest) {
        val output = encoder.beginStructure(descriptor)
        CreateChannelRequest.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
