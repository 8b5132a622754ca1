/*
 * Reads and writes RelevantShareResponse as a seven-element structure: id, author, recipient,
 * data, unread, stickyExpiry and created at indices 0 to 6. author and data are required and
 * non-nullable, and they delegate to SenderItemResponseSerializer and TimelineDataSerializer. The
 * other five elements are optional and nullable, and recipient reuses the author serializer in
 * nullable form. deserialize marks each element it reads as bit 1 shl index, fails when either
 * required bit is missing, then maps absent optional fields to null. writeSelf always writes
 * author and data, and writes the optional elements only when they are non-null or when the
 * encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import app.model2.TimelineData
import app.model2.TimelineDataSerializer
import com.quaranix.messenger.android.io.model.receive.RelevantShareResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
internal object RelevantShareResponseSerializer : GeneratedSerializer<RelevantShareResponse> {
    /**
     * The isOptional flags here must agree with the required mask 10 used in deserialize and with
     * the unconditional writes in writeSelf.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.RelevantShareResponse") {
        element("id", childSerializers()[0].descriptor, isOptional = true)
        element("author", childSerializers()[1].descriptor, isOptional = false)
        element("recipient", childSerializers()[2].descriptor, isOptional = true)
        element("data", childSerializers()[3].descriptor, isOptional = false)
        element("unread", childSerializers()[4].descriptor, isOptional = true)
        element("stickyExpiry", childSerializers()[5].descriptor, isOptional = true)
        element("created", childSerializers()[6].descriptor, isOptional = true)
    } }

    /**
     * Slots 1 and 2 share one serializer. Only slot 2 accepts null, because recipient is optional
     * while author is not.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            SenderItemResponseSerializer,
            SenderItemResponseSerializer.nullable,
            TimelineDataSerializer,
            Boolean.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable
        )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): RelevantShareResponse {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were present in the input
        var seenFields = 0
        // Every variable starts null. The mask, not a null check, tells whether an element was
        // present.
        var id: String? = null
        var author: SenderItemResponse? = null
        var recipient: SenderItemResponse? = null
        var data: TimelineData? = null
        var unread: Boolean? = null
        var stickyExpiry: Long? = null
        var created: Long? = null
        // Sequential mode delivers all seven elements in order, so the mask is set to 127, the
        // seven low bits 1 through 0x40.
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            author = compositeDecoder.decodeSerializableElement(descriptor, 1, SenderItemResponseSerializer, null)
            recipient = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, SenderItemResponseSerializer, null)
            data = compositeDecoder.decodeSerializableElement(descriptor, 3, TimelineDataSerializer, null)
            unread = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), null)
            stickyExpiry = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, Long.serializer(), null)
            created = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, Long.serializer(), null)
            seenFields = 127
        } else {
            var loopSafe = true
            while (loopSafe) {
                // Elements may arrive in any order here, and each branch ORs in 1 shl index. For
                // example, recipient at index 2 sets 4 and created at index 6 sets 0x40. Any index
                // past 6 aborts decoding.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loopSafe = false
                    0 -> {
                        id = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        author = compositeDecoder.decodeSerializableElement(descriptor, 1, SenderItemResponseSerializer, author)
                        seenFields = seenFields or 2
                    }
                    2 -> {
                        recipient = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, SenderItemResponseSerializer, recipient)
                        seenFields = seenFields or 4
                    }
                    3 -> {
                        data = compositeDecoder.decodeSerializableElement(descriptor, 3, TimelineDataSerializer, data)
                        seenFields = seenFields or 8
                    }
                    4 -> {
                        unread = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), unread)
                        seenFields = seenFields or 0x10
                    }
                    5 -> {
                        stickyExpiry = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, Long.serializer(), stickyExpiry)
                        seenFields = seenFields or 0x20
                    }
                    6 -> {
                        created = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, Long.serializer(), created)
                        seenFields = seenFields or 0x40
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The required mask 10 is 2 + 8, the bits of author and data. Input with author but no
        // data gives a mask that lacks 8, so decoding stops here with a missing-field error rather
        // than reaching the cast of data below.
        throwMissingFieldException(seenFields, 10, descriptor)
        // Optional fields whose bit is clear become null. author and data are cast to non-null
        // types, which only holds because the check above has passed.
        return RelevantShareResponse(
            id = if (seenFields and 1 != 0) id else null,
            author = author as SenderItemResponse,
            recipient = if (seenFields and 4 != 0) recipient else null,
            data = data as TimelineData,
            unread = if (seenFields and 16 != 0) unread else null,
            stickyExpiry = if (seenFields and 32 != 0) stickyExpiry else null,
            created = if (seenFields and 64 != 0) created else null,
        )
    }

    override fun serialize(encoder: Encoder, value: RelevantShareResponse) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(
            value,
            compositeEncoder,
            descriptor
        )
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: RelevantShareResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // childSerializers() builds a new array on each call, so every serialize allocates one.
        val serializers = childSerializers()
        // An optional element is written when the format wants defaults or when the value is
        // non-null. With defaults off, a value with id, recipient and unread null but stickyExpiry
        // and created set produces only author, data, stickyExpiry and created.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.id != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String>, value.id)
        }
        // author has no default, so it is written without any check, and the same holds for data
        // at index 3.
        output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<SenderItemResponse>, value.author)
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.recipient != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<SenderItemResponse>, value.recipient)
        }
        output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<TimelineData>, value.data)
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.unread != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<Boolean>, value.unread)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.stickyExpiry != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<Long>, value.stickyExpiry)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.created != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<Long>, value.created)
        }
    }
}
