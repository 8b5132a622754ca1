/*
 * Turns a GlobalSearchResponse into and out of a structure with two required elements: result at
 * index 0, handled by GlobalSearchResultSerializer, and an int total at index 1. The init block
 * builds the descriptor that both directions use, marking both elements as not optional.
 * deserialize reads either in fixed order or index by index, and records each element it reads in
 * a bitmask. It fails unless both were read. serialize always writes result, then total. The
 * file-level suppression and opt-in allow the use of the library's internal serializer APIs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object GlobalSearchResponseSerializer : GeneratedSerializer<GlobalSearchResponse> {
    override val descriptor: SerialDescriptor
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(GlobalSearchResultSerializer, Int.serializer())
    }

    override fun deserialize(decoder: Decoder): GlobalSearchResponse {
        var input = decoder.beginStructure(descriptor)
        var result: Any? = null
        var total = 0
        // Bit 0 marks that result was read and bit 1 marks that total was read, so 3 means both
        // are present.
        var seen = 0
        // When the decoder promises elements in descriptor order, both are read directly and the
        // loop is skipped.
        if (input.decodeSequentially()) {
            result = input.decodeSerializableElement(descriptor, 0, GlobalSearchResultSerializer, null)
            total = input.decodeIntElement(descriptor, 1)
            seen = 3
        } else {
            var reading = true
            while (reading) {
                // The value -1 signals the end of the structure and ends the loop. Any index other
                // than 0 or 1 is rejected as an unknown field.
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> reading = false

                    0 -> {
                        // The earlier result is passed as the old value, so a repeated key decodes
                        // with the previous value available.
                        result =
                            input.decodeSerializableElement(descriptor, 0, GlobalSearchResultSerializer, result)
                        seen = seen or 1
                    }

                    1 -> {
                        total = input.decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the presence check, so a missing element is reported only
        // after the whole input has been consumed.
        input.endStructure(descriptor)
        // Both elements are required
        if (seen != 3) {
            // For example, input with only total gives a seen value of 2, and the exception
            // reports that the element at bit 0, result, is missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The cast holds because a seen value of 3 means result was set by a decode using a
        // non-null serializer.
        return GlobalSearchResponse(result as GlobalSearchResult, total)
    }

    override fun serialize(encoder: Encoder, value: GlobalSearchResponse) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(
            descriptor,
            0,
            GlobalSearchResultSerializer,
            value.result
        )
        output.encodeIntElement(
            descriptor,
            1,
            value.total
        )
        output.endStructure(descriptor)
    }

    init {
        val generatedDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.haiilo.mobile.shared.data.model.response.GlobalSearchResponse",
                GlobalSearchResponseSerializer,
                2,
            )
        // The order of the addElement calls fixes the element indices that deserialize and
        // serialize depend on. The false flag marks each element as required.
        generatedDescriptor.addElement(
            "result",
            false,
        )
        generatedDescriptor.addElement(
            "total",
            false,
        )
        descriptor = generatedDescriptor
    }
}
