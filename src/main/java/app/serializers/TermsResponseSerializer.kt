@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.TermsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for TermsResponse with five elements. Indices 0..4 must match across the descriptor,
 * childSerializers and deserialize.
 */
object TermsResponseSerializer : GeneratedSerializer<TermsResponse> {
    override val descriptor: SerialDescriptor by lazy {
        val descriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TermsResponse", this, 5)
        // id and language are required; title, text and url may be absent.
        descriptor.addElement("id", isOptional = false)
        descriptor.addElement("language", isOptional = false)
        descriptor.addElement("title", isOptional = true)
        descriptor.addElement("text", isOptional = true)
        descriptor.addElement("url", isOptional = true)
        descriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order mirrors the descriptor: two non-null strings followed by three nullable ones.
        return arrayOf(StringSerializer, StringSerializer, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): TermsResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // One bit per element that was present in the input
        var bitmask1 = 0
        var id: String? = null
        var language: String? = null
        var title: String? = null
        var text: String? = null
        var url: String? = null
        // Sequential decoding reads every element in order, so all five bits are set afterwards.
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeStringElement(descriptor, 0)
            language = compositeDecoder.decodeStringElement(descriptor, 1)
            title = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            text = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
            url = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, null)
            // 31 is 0b11111, which covers the five elements.
            bitmask1 = 31
        } else {
            var exit = false
            while (!exit) {
                // -1 marks the end of input. Other values are element indices, in whatever order
                // the input gives them.
                val block = compositeDecoder.decodeElementIndex(descriptor)
                when (block) {
                    -1 -> exit = true
                    0 -> {
                        id = compositeDecoder.decodeStringElement(descriptor, 0)
                        bitmask1 = bitmask1 or 1
                    }
                    1 -> {
                        // Each present element sets its own bit (1, 2, 4, 8, 16). For example,
                        // input with only id and url gives a mask of 1 | 16 = 17.
                        language = compositeDecoder.decodeStringElement(descriptor, 1)
                        bitmask1 = bitmask1 or 2
                    }
                    2 -> {
                        title = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, title)
                        bitmask1 = bitmask1 or 4
                    }
                    3 -> {
                        text = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, text)
                        bitmask1 = bitmask1 or 8
                    }
                    4 -> {
                        url = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, url)
                        bitmask1 = bitmask1 or 16
                    }
                    else -> throw UnknownFieldException(block)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The constructor uses the mask to check the required fields and to fill defaults for
        // absent optional ones.
        return TermsResponse(bitmask1, id, language, title, text, url, null)
    }

    override fun serialize(encoder: Encoder, value: TermsResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        TermsResponse.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
