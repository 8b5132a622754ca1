/*
 * Converts SharedTargetDataResponse to and from a four-element structure: a data object, author
 * and recipient sender objects, and a created timestamp. Every element's serializer is nullable,
 * but only author and recipient are optional. data and created must therefore appear in the input,
 * even if their value is null. deserialize tracks the elements read in a bitmask and rejects input
 * missing a required one. writeSelf leaves out a null author or recipient unless the format asks
 * for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
// Plugin-style serializer; it uses the library's internal descriptor and primitive serializers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.SharedDataResponse
import com.quaranix.messenger.android.io.model.receive.SharedTargetDataResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

class SharedTargetDataResponseSerializer: GeneratedSerializer<SharedTargetDataResponse> {
    /**
     * Element order must match childSerializers and the indices used in deserialize and writeSelf.
     * The nullable child descriptors let every element carry an explicit null.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SharedTargetDataResponse") {
        element("data", childSerializers()[0].descriptor, isOptional = false)
        element("author", childSerializers()[1].descriptor, isOptional = true)
        element("recipient", childSerializers()[2].descriptor, isOptional = true)
        element("created", childSerializers()[3].descriptor, isOptional = false)
    } }

    /**
     * Indices 1 and 2 share the sender serializer, so only their position tells author from
     * recipient.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SharedDataResponseSerializer.nullable,
        SenderItemResponseSerializer.nullable,
        SenderItemResponseSerializer.nullable,
        Long.serializer().nullable
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SharedTargetDataResponse {
        val dec = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read.
        var seen = 0
        var idata: SharedDataResponse? = null
        var iauthor: SenderItemResponse? = null
        // idata1 holds the recipient element, index 2.
        var idata1: SenderItemResponse? = null
        var icreated: Long? = null
        // In sequential mode every element is read as present, so the mask becomes 15 (bits 0 to
        // 3) and nothing counts as absent.
        if (dec.decodeSequentially()) {
            idata = dec.decodeNullableSerializableElement(descriptor, 0, SharedDataResponseSerializer, null)
            iauthor = dec.decodeNullableSerializableElement(descriptor, 1, SenderItemResponseSerializer, null)
            idata1 = dec.decodeNullableSerializableElement(descriptor, 2, SenderItemResponseSerializer, null)
            icreated = dec.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), null)
            // All four elements read in order.
            seen = 15
        } else {
            // Each decoded index sets its bit. For example, reading data, author and created gives
            // 1|2|8 = 11, which leaves recipient absent.
            loop@ while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        idata = dec.decodeNullableSerializableElement(descriptor, index, SharedDataResponseSerializer, idata)
                        seen = seen or (1 shl 0)
                    }
                    1 -> {
                        iauthor = dec.decodeNullableSerializableElement(descriptor, index, SenderItemResponseSerializer, iauthor)
                        seen = seen or (1 shl 1)
                    }
                    2 -> {
                        idata1 = dec.decodeNullableSerializableElement(descriptor, index, SenderItemResponseSerializer, idata1)
                        seen = seen or (1 shl 2)
                    }
                    3 -> {
                        icreated = dec.decodeNullableSerializableElement(descriptor, index, Long.serializer(), icreated)
                        seen = seen or (1 shl 3)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // 9 is binary 1001, so only data (bit 0) and created (bit 3) are required. A mask of 11
        // passes, while a mask of 6 (author and recipient only) throws for both missing elements.
        throwMissingFieldException(seen, 9, descriptor)
        // Optional fields take the decoded value only when their bit is set. Because the holders
        // start null, an absent author or recipient yields null.
        return SharedTargetDataResponse(
            data = idata,
            author = if (seen and 2 != 0) iauthor else null,
            recipient = if (seen and 4 != 0) idata1 else null,
            created = icreated,
        )
    }

    override fun serialize(encoder: Encoder, value: SharedTargetDataResponse) {
        encoder.beginStructure(descriptor).run {
            writeSelf(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    /**
     * A shared instance with no state, exposed to Java as a static field.
     */
    companion object {
        @JvmField
        val INSTANCE = SharedTargetDataResponseSerializer()
    }

    /**
     * data and created are always written, even when null, because the descriptor requires them.
     * The two sender elements are guarded below.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: SharedTargetDataResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<SharedDataResponse>, value.data)
        // Skips a null author unless the format encodes defaults. Decoding that output takes the
        // missing-bit path and gives null again.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.author != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<SenderItemResponse>, value.author)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.recipient != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<SenderItemResponse>, value.recipient)
        }
        // created is written last, at index 3, through the nullable Long serializer.
        output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<Long>, value.created)
    }
}
