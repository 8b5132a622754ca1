/*
 * Converts UpdateChannelRequest to and from a two-element structure: name (a string at index 0)
 * and memberIds (a list of strings at index 1), both required. deserialize fills nullable locals
 * while recording decoded indices in a bit mask, checks that both bits are set, and then builds
 * the request. serialize wraps writeSelf between beginStructure and endStructure. Unlike
 * CreateChannelRequestSerializer, name here is non-nullable and always written.
 */
package app.messenger.serializers

import com.quaranix.messenger.android.io.model.send.UpdateChannelRequest
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import app.serializers.UnknownFieldException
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
internal object UpdateChannelRequestSerializer : GeneratedSerializer<UpdateChannelRequest> {
    /**
     * Lazy entries are indexed by element. The List<String> serializer at index 1 is looked up by
     * reified type only when it is first forced.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<List<String>>() },
    )

    /**
     * Both elements are marked required, which matches the mask 3 checked in deserialize.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.send.UpdateChannelRequest") {
            element("name", childSerializers()[0].descriptor, isOptional = false)
            element("memberIds", childSerializers()[1].descriptor, isOptional = false)
        } }


    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = modelChildSerializers
        // Forcing entry 1 here resolves the list serializer whenever childSerializers runs,
        // including when the descriptor is first built.
        return arrayOf(String.serializer(), lazySerializers[1].value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): UpdateChannelRequest {
        val input = decoder.beginStructure(descriptor)
        val lazySerializers = modelChildSerializers
        var name: String? = null
        var memberIds: List<String>? = null
        // Bit mask of the elements that were decoded
        var seenItems0 = 0

        // Sequential mode reads name, then memberIds, in order and sets both bits (0x03).
        if (input.decodeSequentially()) {
            name = input.decodeStringElement(descriptor, 0)
            memberIds = input.decodeSerializableElement(
                descriptor, 1, lazySerializers[1].value as DeserializationStrategy<List<String>>, null
            )
            seenItems0 = 0x00000003
        } else {
            var loopContinue = true
            while (loopContinue) {
                // Otherwise indices are read until DECODE_DONE. For a repeated memberIds key the
                // earlier list is passed as the previous value, and any index other than 0 or 1
                // throws UnknownFieldException.
                val it = input.decodeElementIndex(descriptor)
                when (it) {
                    CompositeDecoder.DECODE_DONE -> loopContinue = false

                    0 -> {
                        name = input.decodeStringElement(descriptor, it)
                        seenItems0 = seenItems0 or 0x00000001
                    }

                    1 -> {
                        memberIds =
                            input.decodeSerializableElement(
                                descriptor, it, lazySerializers[1].value as DeserializationStrategy<List<String>>, memberIds
                            )
                        seenItems0 = seenItems0 or 0x00000002
                    }

                    else -> throw UnknownFieldException(it)
                }
            }
        }
        input.endStructure(descriptor)
        // With mask 3, a payload carrying only name (seenItems0 = 1) is reported as missing
        // memberIds, so the casts below see only decoded values.
        throwMissingFieldException(seenItems0, 3, descriptor)
        return UpdateChannelRequest(
            name = name as String,
            memberIds = memberIds as List<String>,
        )
    }

    override fun serialize(encoder: Encoder, value: UpdateChannelRequest) {
        val output = encoder.beginStructure(descriptor)
        writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: UpdateChannelRequest, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.name)
        // memberIds is always written after name, in index order.
        output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<List<String>>, value.memberIds)
    }
}
