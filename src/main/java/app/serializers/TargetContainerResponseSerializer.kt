/*
 * Converts TargetContainerResponse to and from kotlinx.serialization formats as two optional,
 * nullable elements, item and share, each handed to its own response serializer. init builds the
 * descriptor from childSerializers, whose order fixes index 0 for item and index 1 for share in
 * both deserialize and writeSelf. deserialize marks arrived elements in a two-bit mask and leaves
 * absent ones null, so an empty structure yields an object with both fields null. On output,
 * writeSelf omits null elements unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.SharedContainerItemResponse
import com.quaranix.messenger.android.io.model.receive.TargetContainerItemResponse
import com.quaranix.messenger.android.io.model.receive.TargetContainerResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

object TargetContainerResponseSerializer : GeneratedSerializer<TargetContainerResponse> {
    override val descriptor: SerialDescriptor

    init {
        val descriptor =
            buildClassSerialDescriptor(TargetContainerResponse::class.qualifiedName!!) {
                // Both elements are optional, so neither is reported missing when absent.
                element("item", childSerializers()[0].descriptor, isOptional = true)
                element("share", childSerializers()[1].descriptor, isOptional = true)
            }
        this.descriptor = descriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Order fixes the indices: item is 0 and share is 1. Wrapping each serializer nullable
        // lets an explicit null value decode.
        return arrayOf(
            TargetContainerItemResponseSerializer.nullable,
            SharedContainerItemResponseSerializer.nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TargetContainerResponse {
        val dec = decoder.beginStructure(descriptor)
        // bitmask of the elements that were decoded
        var seen: Int
        var item: TargetContainerItemResponse?
        var share: SharedContainerItemResponse?
        item = null
        share = null
        // In sequential mode both elements are read in order and seen is set to 3, so both are
        // taken as present.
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
            // Elements may come in any order. Index 0 sets bit 1 and index 1 sets bit 2, a
            // repeated key receives the earlier value, and an unknown index throws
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
                        seen = seen or 1
                    }
                    1 -> {
                        share = dec.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            SharedContainerItemResponseSerializer,
                            share
                        )
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // For example, input with only share gives seen 2, so item stays null because bit 1 is
        // unset.
        return TargetContainerResponse(
            item = if (seen and 1 != 0) item else null,
            share = if (seen and 2 != 0) share else null,
        )
    }

    override fun serialize(encoder: Encoder, value: TargetContainerResponse) {
        val enc = encoder.beginStructure(descriptor)
        writeSelf(value, enc, descriptor)
        // endStructure runs after writeSelf so that both elements are written inside the open
        // structure.
        enc.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: TargetContainerResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Each element is skipped when null unless the encoder asks for defaults; a non-null value
        // is always written.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.item != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<TargetContainerItemResponse>, value.item)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.share != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<SharedContainerItemResponse>, value.share)
        }
    }
}
