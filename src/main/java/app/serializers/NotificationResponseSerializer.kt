package app.serializers

import com.quaranix.messenger.android.io.model.receive.NotificationMessageArgumentsResponse
import com.quaranix.messenger.android.io.model.receive.NotificationResponse
import com.quaranix.messenger.android.io.model.receive.NotificationTargetResponse
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object NotificationResponseSerializer : GeneratedSerializer<NotificationResponse> {
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.NotificationResponse", this, 11) {
        init {
            // Required elements are id, messageKey, created, seen, clicked and typeName; the rest
            // are optional and may be absent.
            addElement("id", false)
            addElement("author", true)
            addElement("messageKey", false)
            addElement("messageArguments", true)
            addElement("created", false)
            addElement("seen", false)
            addElement("clicked", false)
            addElement("category", true)
            addElement("excerpt", true)
            addElement("typeName", false)
            addElement("target", true)
        }
    }

    /**
     * Order must match descriptor indices; the optional object and String elements use nullable
     * serializers so an explicit null decodes instead of failing.
     */
    override fun childSerializers(): Array<out KSerializer<*>> = arrayOf(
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

    override fun deserialize(decoder: Decoder): NotificationResponse {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var exitLoop = false
        // Eleven elements fit in the low 11 bits; bit N records that element N was seen, e.g. only
        // id and typeName gives 0b1000000001.
        var _bitMask0: Int = 0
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
        // Sequential mode supplies every element, so the mask is set to all eleven bits and no
        // field counts as missing.
        if (composite.decodeSequentially()) {
            //sequential decoding protocol
            id = composite.decodeStringElement(descriptor, 0)
            // Optional elements are read with the nullable variant so a JSON null is stored as
            // null.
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
                when (val index: Int = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        id = composite.decodeStringElement(descriptor, 0)
                        _bitMask0 = (_bitMask0 or 0b1)
                    }
                    1 -> {
                        // The current value is passed back so a repeated key can merge into the
                        // already decoded object.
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
                    // Indices beyond 10 throw, so unexpected keys must be filtered by the decoder
                    // configuration before reaching this loop.
                    CompositeDecoder.DECODE_DONE -> exitLoop = true
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        composite.endStructure(descriptor)

        // the seen-fields mask lets the serialization constructor apply defaults and report missing fields
        return NotificationResponse(
            _bitMask0,
            id,
            author,
            messageKey,
            messageArguments,
            created,
            seen,
            clicked,
            category,
            excerpt,
            typeName,
            target,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: NotificationResponse) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // Encoding is delegated to the model so default-skipping rules stay with its property
        // declarations.
        NotificationResponse.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
