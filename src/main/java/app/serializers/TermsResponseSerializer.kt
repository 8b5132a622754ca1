/*
 * Converts TermsResponse to and from kotlinx.serialization formats as five elements. The first
 * two, id and language, are required strings; title, text and url are optional nullable strings.
 * The same index is used in the descriptor, in childSerializers, in the 5-bit presence mask and in
 * writeSelf. Decoding fails with MissingFieldException when id or language is absent. Encoding
 * always writes those two and skips null optionals unless the format requests defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.TermsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

object TermsResponseSerializer : GeneratedSerializer<TermsResponse> {
    override val descriptor: SerialDescriptor by lazy {
        val descriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TermsResponse") {
            // Element order sets the indices: id 0, language 1, title 2, text 3, url 4. Each
            // index's bit in the mask is 1 shl index.
            element("id", childSerializers()[0].descriptor, isOptional = false)
            element("language", childSerializers()[1].descriptor, isOptional = false)
            element("title", childSerializers()[2].descriptor, isOptional = true)
            element("text", childSerializers()[3].descriptor, isOptional = true)
            element("url", childSerializers()[4].descriptor, isOptional = true)
        }
        descriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only indices 2 to 4 are wrapped in nullable. id and language use bare String serializers
        // because they go through the non-null string element calls.
        return arrayOf(String.serializer(), String.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TermsResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // One bit per element that was present in the input
        var bitmask1 = 0
        var id: String? = null
        var language: String? = null
        var title: String? = null
        var text: String? = null
        var url: String? = null
        // On the sequential path all five elements are read in order with no previous values.
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeStringElement(descriptor, 0)
            language = compositeDecoder.decodeStringElement(descriptor, 1)
            title = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            text = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            url = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            // 31 is 1 + 2 + 4 + 8 + 16, marking all five elements as present.
            bitmask1 = 31
        } else {
            var exit = false
            while (!exit) {
                // Keyed decoding accepts elements in any order. A key that repeats overwrites the
                // earlier value, and its bit is simply ORed in again.
                val block = compositeDecoder.decodeElementIndex(descriptor)
                when (block) {
                    -1 -> exit = true
                    0 -> {
                        // Decoded as a non-null string, so a null id fails in the decoder.
                        id = compositeDecoder.decodeStringElement(descriptor, 0)
                        bitmask1 = bitmask1 or 1
                    }
                    1 -> {
                        language = compositeDecoder.decodeStringElement(descriptor, 1)
                        bitmask1 = bitmask1 or 2
                    }
                    2 -> {
                        // The previous title is handed back to the decoder as the starting value
                        // for a repeated key.
                        title = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), title)
                        bitmask1 = bitmask1 or 4
                    }
                    3 -> {
                        text = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), text)
                        bitmask1 = bitmask1 or 8
                    }
                    4 -> {
                        url = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), url)
                        bitmask1 = bitmask1 or 16
                    }
                    else -> throw UnknownFieldException(block)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // 3 is the combined bit of id (1) and language (2). Input with only id gives mask 1, which
        // fails the check and names language as missing.
        throwMissingFieldException(bitmask1, 3, descriptor)
        // Both required strings are known to be set once the check above has passed, so the casts
        // succeed. Optionals whose bit is clear become null.
        return TermsResponse(
            id = id as String,
            language = language as String,
            title = if (bitmask1 and 4 != 0) title else null,
            text = if (bitmask1 and 8 != 0) text else null,
            url = if (bitmask1 and 16 != 0) url else null,
        )
    }

    override fun serialize(encoder: Encoder, value: TermsResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: TermsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // id and language are written first and without conditions, keeping them present in all
        // output.
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.language)
        // Null title, text and url values are left out unless the format encodes defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.title != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String>, value.title)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.text != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String>, value.text)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.url != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<String>, value.url)
        }
    }
}
