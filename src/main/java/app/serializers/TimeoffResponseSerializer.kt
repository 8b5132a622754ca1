/*
 * Reads and writes TimeoffResponse, which holds a list of TimeoffContent entries together with
 * next and previous strings, through kotlinx.serialization. All three elements are optional and
 * nullable. The list serializer comes from a lazily resolved serializer<List<TimeoffContent>>()
 * lookup, reached through contentSerializer, and it feeds the descriptor, childSerializers,
 * deserialize and writeSelf alike. Element indices 0 to 2 match across these methods and set bits
 * 1, 2 and 4 in the seen mask during decoding.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.TimeoffResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import com.quaranix.messenger.android.io.model.receive.TimeoffContent
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object TimeoffResponseSerializer : GeneratedSerializer<TimeoffResponse> {
    /**
     * Each entry is a Lazy, so the type-based serializer lookup runs only on the first access to
     * value and its result is then cached.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<List<TimeoffContent>>() },
    )

    /**
     * Built lazily on first access. Calling childSerializers here forces the content list
     * serializer to be resolved.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TimeoffResponse") {
        element("next", childSerializers()[0].descriptor, isOptional = true)
        element("previous", childSerializers()[1].descriptor, isOptional = true)
        element("content", childSerializers()[2].descriptor, isOptional = true)
    } }

    // Serializer of the "content" list, taken from the model's lazily created child serializers
    @Suppress("UNCHECKED_CAST")
    private val contentSerializer: KSerializer<List<*>>
        get() = modelChildSerializers[2].value as KSerializer<List<*>>

    /**
     * Returns a new array on each call. Index 2 wraps the list serializer as nullable, matching
     * the optional content element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            contentSerializer.nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TimeoffResponse {
        var next: String? = null
        var previous: String? = null
        // content is held as List<*> because contentSerializer is typed that way. It is cast to
        // List<TimeoffContent> only when the response is built.
        var content: List<*>? = null
        // bit mask of the elements found in the input
        var seen = 0
        // idx advances once per element on the sequential path only.
        var idx = 0
        decoder.beginStructure(descriptor).run {
            // All three elements arrive in declared order here, so seen is set to 7.
            if (decodeSequentially()) { // sequential decoding protocol
                next = decodeNullableSerializableElement(descriptor, idx++, String.serializer(), next)
                previous = decodeNullableSerializableElement(descriptor, idx++, String.serializer(), previous)
                content = decodeNullableSerializableElement(descriptor, idx++, contentSerializer, content)
                seen = 7
            } else
                while (true) {
                    // Each index found sets bit 1 shl index. An index above 2 raises
                    // UnknownFieldException, and a repeated key overwrites the earlier value.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            next = decodeNullableSerializableElement(descriptor, 0, String.serializer(), next)
                            seen = seen or 1
                        }
                        1 -> {
                            previous = decodeNullableSerializableElement(descriptor, 1, String.serializer(), previous)
                            seen = seen or 2
                        }
                        2 -> {
                            content = decodeNullableSerializableElement(descriptor, 2, contentSerializer, content)
                            seen = seen or 4
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            endStructure(descriptor)
        }
        // Elements absent from the input stay null. For input holding only content, seen is 4, so
        // next and previous are null and the list is kept.
        return TimeoffResponse(
            next = if (seen and 1 != 0) next else null,
            previous = if (seen and 2 != 0) previous else null,
            content = if (seen and 4 != 0) content as List<TimeoffContent>? else null,
        )
    }

    override fun serialize(encoder: Encoder, value: TimeoffResponse) {
        return encoder.beginStructure(descriptor).run {
            writeSelf(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: TimeoffResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Each element is written only when it is non-null or when the format's
        // shouldEncodeElementDefault asks for defaults. The casts rely on the order of
        // childSerializers.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.next != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String>, value.next)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.previous != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.previous)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.content != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<List<TimeoffContent>>, value.content)
        }
    }
}
