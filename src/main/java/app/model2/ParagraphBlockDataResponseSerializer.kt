/*
 * Converts ParagraphBlockDataResponse to and from a structure with one optional, nullable field,
 * "text". deserialize reads that field either in one fixed pass or by index until the decoder
 * reports the end, and uses an empty string when the field never appears. serialize leaves the
 * field out when it holds the empty string, unless the encoder asks for defaults to be written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.SerializationStrategy

import com.quaranix.messenger.android.io.persistence.data.ContentBlockDataResponse
import com.quaranix.messenger.android.io.persistence.data.ParagraphBlockDataResponse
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

@OptIn(InternalSerializationApi::class)
object ParagraphBlockDataResponseSerializer : GeneratedSerializer<ParagraphBlockDataResponse> {

    /**
     * The single element sits at index 0, and the true flag marks it optional, so input without
     * "text" still decodes instead of failing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.ParagraphBlockDataResponse", this, 1).apply {
        addElement("text", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

    override fun deserialize(decoder: Decoder): ParagraphBlockDataResponse {
        val output: CompositeDecoder = decoder.beginStructure(descriptor)
        var seenMask = 0
        var text: String? = null

        // Decoders that promise the fields in declared order take this branch and read index 0
        // once, without asking for indices.
        if (output.decodeSequentially()) {
            text = output.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            seenMask = 1
        } else {
            var isExitLoop = true
            while (isExitLoop) {
                val decodeElementIndex = output.decodeElementIndex(descriptor)
                when (decodeElementIndex) {
                    CompositeDecoder.DECODE_DONE -> isExitLoop = false
                    0 -> {
                        // A repeated "text" key overwrites the earlier value, so the last one read
                        // wins.
                        text = output.decodeNullableSerializableElement(descriptor, 0, String.serializer(), text)
                        seenMask = 1
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }

        output.endStructure(descriptor)
        // Bit 0 of seenMask separates an absent field from one that is present but null: {} yields
        // "", while {"text":null} keeps null.
        return ParagraphBlockDataResponse(
            text = if (seenMask and 1 != 0) text else "",
        )
    }

    override fun serialize(encoder: Encoder, value: ParagraphBlockDataResponse) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        val text = value.text


        // A null text differs from "" and is therefore written, while "" is skipped unless
        // defaults are to be encoded.
        if ((output.shouldEncodeElementDefault(descriptor, 0)) || text != "") {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), text)
        }

        output.endStructure(descriptor)
    }

}
