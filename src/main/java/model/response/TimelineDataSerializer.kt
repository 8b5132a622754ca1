/*
 * Hand-written kotlinx.serialization serializer for TimelineData with two optional nullable
 * strings: message at element index 0 and content at index 1. The descriptor fixes these indices,
 * and serialize, deserialize and childSerializers must all use the same order. Encoding runs
 * inside encodeStructure and skips a null field unless the format asks to encode defaults.
 * Decoding either reads both elements in order or loops over the indices the format reports until
 * DECODE_DONE, then builds TimelineData from whatever was read. The file-level suppression and
 * opt-in are what allow it to implement the internal GeneratedSerializer interface.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Serializer for [TimelineData]; both fields are optional and are written
 * only when non-null or when the format asks to encode defaults.
 */
@OptIn(InternalSerializationApi::class)
internal object TimelineDataSerializer : GeneratedSerializer<TimelineData> {
    /**
     * Formats may use this serial name as the type's identifier; the code below refers to elements
     * 0 and 1 by number.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.haiilo.mobile.shared.data.model.response.GlobalSearchDataResponseBase.TimelineData",
    ) {
        element("message", String.serializer().descriptor.nullable, isOptional = true)
        element("content", String.serializer().descriptor.nullable, isOptional = true)
    }

    /**
     * Entries must follow descriptor order: message first, then content.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, String.serializer().nullable)

    override fun serialize(encoder: Encoder, value: TimelineData) {
        encoder.encodeStructure(descriptor) {
            // When defaults are not encoded, a null message is left out entirely, and decoding
            // restores it as null.
            if (shouldEncodeElementDefault(descriptor, 0) || value.message != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.message)
            }

            if (shouldEncodeElementDefault(descriptor, 1) || value.content != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.content)
            }
        }
    }

    override fun deserialize(decoder: Decoder): TimelineData {
        return decoder.decodeStructure(descriptor) {
            var message: String? = null
            var content: String? = null

            var bitMask = 0
            // In sequential mode the format supplies every element in descriptor order, so both
            // elements are read directly with no index loop.
            if (decodeSequentially()) {
                message = decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
                content = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                bitMask = 3
            } else {
                // Otherwise elements may arrive in any order or be missing; a missing one keeps
                // its null start value, and a repeated index passes the earlier value in and takes
                // the later one.
                var index = decodeElementIndex(descriptor)
                while (index != CompositeDecoder.DECODE_DONE) {
                    when (index) {
                        0 -> {
                            message = decodeNullableSerializableElement(descriptor, 0, String.serializer(), message)
                            bitMask = bitMask or (1 shl 0)
                        }

                        1 -> {
                            content = decodeNullableSerializableElement(descriptor, 1, String.serializer(), content)
                            bitMask = bitMask or (1 shl 1)
                        }

                        else -> throw UnknownFieldException(index)
                    }
                    index = decodeElementIndex(descriptor)
                }
            }

            // For input holding only content "x", message stays null, so the result is
            // TimelineData(null, "x").
            TimelineData(message, content)
        }
    }
}
