@file:OptIn(InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.SharedContainerItemResponse
import com.quaranix.messenger.android.io.model.receive.TargetContainerItemResponse
import com.quaranix.messenger.android.io.model.receive.TargetContainerResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for TargetContainerResponse; item and share are both optional and nullable.
 */
object TargetContainerResponseSerializer : GeneratedSerializer<TargetContainerResponse> {
    override val descriptor: SerialDescriptor

    init {
        val descriptor =
            PluginGeneratedSerialDescriptor(TargetContainerResponse::class.qualifiedName!!, this, 2)
        // Both elements are flagged optional, so either may be missing from the input.
        descriptor.addElement("item", true)
        descriptor.addElement("share", true)
        this.descriptor = descriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            TargetContainerItemResponseSerializer.nullable,
            SharedContainerItemResponseSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): TargetContainerResponse {
        val dec = decoder.beginStructure(descriptor)
        // bitmask of the elements that were decoded
        var seen: Int
        var item: TargetContainerItemResponse?
        var share: SharedContainerItemResponse?
        item = null
        share = null
        // Sequential mode reads item, then share, and sets both bits: 1 + 2 = 3.
        if (dec.decodeSequentially()) {
            item = dec.decodeNullableSerializableElement(
                descriptor,
                0,
                TargetContainerItemResponseSerializer,
                null
            )
            share = dec.decodeNullableSerializableElement(
                descriptor,
                1,
                SharedContainerItemResponseSerializer,
                null
            )
            seen = 3
        } else {
            seen = 0
            // Keyed mode accepts any order; an index other than 0 or 1 throws
            // UnknownFieldException.
            loop@ while (true) {
                val index = dec.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }
                    0 -> {
                        item = dec.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            TargetContainerItemResponseSerializer,
                            item
                        )
                        // Bit 1 marks item; an explicit null still counts as present.
                        seen = seen or 1
                    }
                    1 -> {
                        share = dec.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            SharedContainerItemResponseSerializer,
                            share
                        )
                        // Bit 2 marks share; a repeated key merges into the value read before.
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the object is built so the decoder can finish the object.
        dec.endStructure(descriptor)
        // The constructor gets seen to tell absent elements from ones that were sent.
        return TargetContainerResponse(
            seen1 = seen,
            item = item,
            share = share,
            serializationConstructorMarker = null
        )
    }

    override fun serialize(encoder: Encoder, value: TargetContainerResponse) {
        val enc = encoder.beginStructure(descriptor)
        TargetContainerResponse.`write$Self`(value, enc, descriptor)
        enc.endStructure(descriptor)
    }
}
