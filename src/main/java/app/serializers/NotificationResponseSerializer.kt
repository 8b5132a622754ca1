/*
 * Converts NotificationResponse values to and from a kotlinx.serialization structure of eleven
 * elements. Six of them are required (id, messageKey, created, seen, clicked, typeName), and the
 * other five are nullable and optional. The lazily built descriptor, childSerializers, deserialize
 * and writeSelf all refer to elements by the same index, and writeSelf also fetches element
 * serializers from childSerializers by position, so the order of those lists has to agree.
 * Decoding tracks which elements appeared in a bitmask and turns every unseen optional element
 * into null. Encoding goes through writeSelf, which always writes the required elements and writes
 * an optional one only when it is non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.NotificationMessageArgumentsResponse
import com.quaranix.messenger.android.io.model.receive.NotificationResponse
import com.quaranix.messenger.android.io.model.receive.NotificationTargetResponse
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object NotificationResponseSerializer : GeneratedSerializer<NotificationResponse> {
    /**
     * The optional flags mark elements that may be missing from input. They line up with the null
     * fallbacks in deserialize and the null checks in writeSelf.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.NotificationResponse") {
        element("id", childSerializers()[0].descriptor, isOptional = false)
        element("author", childSerializers()[1].descriptor, isOptional = true)
        element("messageKey", childSerializers()[2].descriptor, isOptional = false)
        element("messageArguments", childSerializers()[3].descriptor, isOptional = true)
        element("created", childSerializers()[4].descriptor, isOptional = false)
        element("seen", childSerializers()[5].descriptor, isOptional = false)
        element("clicked", childSerializers()[6].descriptor, isOptional = false)
        element("category", childSerializers()[7].descriptor, isOptional = true)
        element("excerpt", childSerializers()[8].descriptor, isOptional = true)
        element("typeName", childSerializers()[9].descriptor, isOptional = false)
        element("target", childSerializers()[10].descriptor, isOptional = true)
    } }

    /**
     * Entries 1, 3, 7, 8 and 10 are wrapped with nullable, so the descriptor records those
     * elements as nullable and their decode calls accept an explicit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        NotificationAuthorResponseSerializer.nullable,
        String.serializer(),
        NotificationMessageArgumentsResponseSerializer.nullable,
        Long.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer(),
        NotificationTargetResponseSerializer.nullable,
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): NotificationResponse {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var exitLoop = false
        // Bit n marks element n as seen. The required elements 0, 2, 4, 5, 6 and 9 correspond to
        // bits 1 + 4 + 16 + 32 + 64 + 512, which sum to the 629 passed along with this mask below.
        var _bitMask0: Int = 0
        // Non-null locals need a starting value before decoding begins, while the optional ones
        // start at null, which matches their defaults.
        var id: String = ""
        var author: NotificationAuthorResponse? = null
        var messageKey: String = ""
        var messageArguments: NotificationMessageArgumentsResponse? = null
        var created: Long = 0L
        var seen: Boolean = false
        var clicked: Boolean = false
        var category: String? = null
        var excerpt: String? = null
        var typeName: String = ""
        var target: NotificationTargetResponse? = null
        // In sequential mode the format supplies all eleven elements in descriptor order, so each
        // is read directly and the mask is set to 0b11111111111 (2047), one bit per element.
        if (composite.decodeSequentially()) {
            //sequential decoding protocol
            id = composite.decodeStringElement(descriptor, 0)
            // Nullable elements go through decodeNullableSerializableElement, which yields either
            // a decoded author or null for an explicit null in the input.
            author = composite.decodeNullableSerializableElement(descriptor, 1, NotificationAuthorResponseSerializer, null)
            messageKey = composite.decodeStringElement(descriptor, 2)
            messageArguments = composite.decodeNullableSerializableElement(descriptor, 3, NotificationMessageArgumentsResponseSerializer, null)
            created = composite.decodeLongElement(descriptor, 4)
            seen = composite.decodeBooleanElement(descriptor, 5)
            clicked = composite.decodeBooleanElement(descriptor, 6)
            category = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), null)
            excerpt = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), null)
            typeName = composite.decodeStringElement(descriptor, 9)
            target = composite.decodeNullableSerializableElement(descriptor, 10, NotificationTargetResponseSerializer, null)
            _bitMask0 = 0b11111111111
        } else {
            //non sequential decoding protocol
            while (!exitLoop) {
                // The format reports which element comes next, and the matching branch decodes it
                // and sets bit 1 shl index, for example 0b10000000 for category at index 7.
                when (val index: Int = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        id = composite.decodeStringElement(descriptor, 0)
                        _bitMask0 = (_bitMask0 or 0b1)
                    }
                    1 -> {
                        // The author decoded so far is handed over as previousValue, so a repeated
                        // key is decoded with the earlier result available to the format.
                        author = composite.decodeNullableSerializableElement(descriptor, 1, NotificationAuthorResponseSerializer, author)
                        _bitMask0 = (_bitMask0 or 0b10)
                    }
                    2 -> {
                        messageKey = composite.decodeStringElement(descriptor, 2)
                        _bitMask0 = (_bitMask0 or 0b100)
                    }
                    3 -> {
                        messageArguments = composite.decodeNullableSerializableElement(descriptor, 3, NotificationMessageArgumentsResponseSerializer, messageArguments)
                        _bitMask0 = (_bitMask0 or 0b1000)
                    }
                    4 -> {
                        created = composite.decodeLongElement(descriptor, 4)
                        _bitMask0 = (_bitMask0 or 0b10000)
                    }
                    5 -> {
                        seen = composite.decodeBooleanElement(descriptor, 5)
                        _bitMask0 = (_bitMask0 or 0b100000)
                    }
                    6 -> {
                        clicked = composite.decodeBooleanElement(descriptor, 6)
                        _bitMask0 = (_bitMask0 or 0b1000000)
                    }
                    7 -> {
                        category = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), category)
                        _bitMask0 = (_bitMask0 or 0b10000000)
                    }
                    8 -> {
                        excerpt = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), excerpt)
                        _bitMask0 = (_bitMask0 or 0b100000000)
                    }
                    9 -> {
                        typeName = composite.decodeStringElement(descriptor, 9)
                        _bitMask0 = (_bitMask0 or 0b1000000000)
                    }
                    10 -> {
                        target = composite.decodeNullableSerializableElement(descriptor, 10, NotificationTargetResponseSerializer, target)
                        _bitMask0 = (_bitMask0 or 0b10000000000)
                    }
                    // DECODE_DONE ends the loop, and any index past 10 raises
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> exitLoop = true
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        composite.endStructure(descriptor)

        // the seen-fields mask lets the serialization constructor apply defaults and report missing fields
        throwMissingFieldException(_bitMask0, 629, descriptor)
        // For each optional element, a clear bit means it never appeared, so the value is forced
        // to null. Required elements are passed straight through from their locals.
        return NotificationResponse(
            id = id,
            author = if (_bitMask0 and 2 != 0) author else null,
            messageKey = messageKey,
            messageArguments = if (_bitMask0 and 8 != 0) messageArguments else null,
            created = created,
            seen = seen,
            clicked = clicked,
            category = if (_bitMask0 and 128 != 0) category else null,
            excerpt = if (_bitMask0 and 256 != 0) excerpt else null,
            typeName = typeName,
            target = if (_bitMask0 and 1024 != 0) target else null,
        )
    }

    override fun serialize(encoder: Encoder, value: NotificationResponse) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // Element writing lives in writeSelf, bracketed here by beginStructure and endStructure,
        // which must enclose every element the encoder receives.
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: NotificationResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // Element serializers are looked up by index and cast to each element's type, so the casts
        // hold only while this array keeps the descriptor's order.
        val serializers = childSerializers()
        // Required elements 0, 2, 4, 5, 6 and 9 are written unconditionally, in descriptor order,
        // between the optional checks.
        output.encodeStringElement(serialDesc, 0, value.id)
        // An optional element is skipped when it is null and the format does not ask for defaults.
        // For instance, a notification with no author and no target omits both keys, and on
        // decoding their bits stay clear so both come back as null.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.author != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<NotificationAuthorResponse>, value.author)
        }
        output.encodeStringElement(serialDesc, 2, value.messageKey)
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.messageArguments != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<NotificationMessageArgumentsResponse>, value.messageArguments)
        }
        output.encodeLongElement(serialDesc, 4, value.created)
        output.encodeBooleanElement(serialDesc, 5, value.seen)
        output.encodeBooleanElement(serialDesc, 6, value.clicked)
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.category != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<String>, value.category)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.excerpt != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<String>, value.excerpt)
        }
        output.encodeStringElement(serialDesc, 9, value.typeName)
        if (output.shouldEncodeElementDefault(serialDesc, 10) || value.target != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, serializers[10] as SerializationStrategy<NotificationTargetResponse>, value.target)
        }
    }
}
