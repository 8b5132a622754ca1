package app.serializers

import com.quaranix.messenger.android.io.model.receive.ManifestResponse
import com.quaranix.messenger.android.io.model.receive.PluginResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for PluginResponse. All four elements are required, so a missing one leaves its bit
 * clear.
 */
@OptIn(InternalSerializationApi::class)
object PluginResponseSerializer : GeneratedSerializer<PluginResponse> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.PluginResponse", this, 4).apply {
        // Indices 0 to 3 come from this order. The decode branches, the masks 0x01 to 0x08 and
        // childSerializers all follow it.
        addElement("id", false)
        addElement("manifest", false)
        addElement("enabled", false)
        addElement("restricted", false)
    }

    override fun serialize(encoder: Encoder, value: PluginResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        PluginResponse.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PluginResponse {
        var local0: String? = null
        var local1: ManifestResponse? = null
        // The booleans start as false only because a local needs a value. The bit field, not this
        // value, records whether the element was actually read.
        var local2 = false
        var local3 = false
        var bitField0 = 0

        val compositeDecoder = decoder.beginStructure(descriptor)
        // The sequential format supplies every element in order, so bitField0 becomes 15 (0xF),
        // meaning all four were read.
        if (compositeDecoder.decodeSequentially()) {
            local0 = compositeDecoder.decodeStringElement(descriptor, 0)
            local1 = compositeDecoder.decodeSerializableElement(
                    descriptor, 1, ManifestResponseSerializer, null)
            local2 = compositeDecoder.decodeBooleanElement(descriptor, 2)
            local3 = compositeDecoder.decodeBooleanElement(descriptor, 3)
            bitField0 = 15
        } else {
            loop@ while (true) {
                val elementIndex = compositeDecoder.decodeElementIndex(descriptor)
                when (elementIndex) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        local0 = compositeDecoder.decodeStringElement(descriptor, 0)
                        bitField0 = bitField0 or 0x01
                    }
                    1 -> {
                        // A repeated "manifest" key is decoded with the earlier value passed as
                        // the previous one.
                        local1 = compositeDecoder.decodeSerializableElement(
                                descriptor, 1, ManifestResponseSerializer, local1)
                        bitField0 = bitField0 or 0x02
                    }
                    2 -> {
                        local2 = compositeDecoder.decodeBooleanElement(descriptor, 2)
                        bitField0 = bitField0 or 0x04
                    }
                    3 -> {
                        local3 = compositeDecoder.decodeBooleanElement(descriptor, 3)
                        bitField0 = bitField0 or 0x08
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }

        compositeDecoder.endStructure(descriptor)

        // serialization constructor: bitField0 marks which elements were decoded
        return PluginResponse(bitField0, local0, local1, local2, local3, null)
    }

    /**
     * Order must match the descriptor. None of these elements is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), ManifestResponseSerializer, Boolean.serializer(), Boolean.serializer())
    }
}
