/*
 * Converts GlobalSearchGroupedResultResponse to and from three elements: the required aggregations
 * and groups, each written with its own serializer, and an optional, nullable suggestions list.
 * serialize places writeSelf between beginStructure and endStructure. deserialize fills locals
 * either sequentially or by element index and records each element it sees in a bit mask. It
 * rejects input missing either required element before building the result. Positions 0 to 2 are
 * shared by the descriptor, childSerializers, the decode branches and writeSelf.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.GlobalSearchGroupedResultResponse
import com.quaranix.messenger.android.io.model.receive.SearchAggregationsResponse
import com.quaranix.messenger.android.io.model.receive.SearchGroupResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import com.quaranix.messenger.android.io.model.receive.SuggestionResponse
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object GlobalSearchGroupedResultResponseSerializer : GeneratedSerializer<GlobalSearchGroupedResultResponse> {
    /**
     * Kept in element order and resolved on first access. Entry 2 supplies the
     * List<SuggestionResponse> serializer used for suggestions.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<SearchAggregationsResponse>() },
        lazy { serializer<SearchGroupResponse>() },
        lazy { serializer<List<SuggestionResponse>>() },
    )

    /**
     * The required flags here match the golden mask 3 used after decoding. Only suggestions may be
     * left out of the input.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.GlobalSearchGroupedResultResponse") {
        element("aggregations", childSerializers()[0].descriptor, isOptional = false)
        element("groups", childSerializers()[1].descriptor, isOptional = false)
        element("suggestions", childSerializers()[2].descriptor, isOptional = true)
    } }
    /**
     * Only suggestions is wrapped in .nullable. aggregations and groups are non-nullable elements,
     * which is why the decode branches read them with decodeSerializableElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val parameterSerializers = modelChildSerializers
        return arrayOf(
            SearchAggregationsResponseSerializer,
            SearchGroupResponseSerializer,
            (parameterSerializers[2].value as KSerializer<Any>).nullable,
        )
    }
    override fun serialize(encoder: Encoder, value: GlobalSearchGroupedResultResponse) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        writeSelf(value, output, serialDesc)
        output.endStructure(serialDesc)
    }
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): GlobalSearchGroupedResultResponse {
        val serialDesc = descriptor
        val parameterSerializers = modelChildSerializers
        var local0: SearchAggregationsResponse? = null
        var local1: SearchGroupResponse? = null
        var local2: List<*>? = null
        // Bits 0x1, 0x2 and 0x4 stand for aggregations, groups and suggestions, in that order.
        var bitMask0 = 0
        decoder.decodeStructure(serialDesc) {
            // On the sequential path every element is read in order, so the mask ends as 0x7 and
            // the missing-field check always passes.
            val readAll = decodeSequentially() // sequential decoding protocol
            if (readAll) {
                local0 = decodeSerializableElement(serialDesc, 0, SearchAggregationsResponseSerializer, local0)
                bitMask0 = bitMask0 or 0x1
                local1 = decodeSerializableElement(serialDesc, 1, SearchGroupResponseSerializer, local1)
                bitMask0 = bitMask0 or 0x2
                local2 = decodeNullableSerializableElement(serialDesc, 2, parameterSerializers[2].value as DeserializationStrategy<List<*>>, local2)
                bitMask0 = bitMask0 or 0x4
            } else {
                // Index-driven reading: elements may arrive in any order or be absent, and a
                // repeated key is decoded again with its earlier value passed in.
                loopSwitch@ while (true) {
                    when (val elementIndex = decodeElementIndex(serialDesc)) {
                        -1 -> break@loopSwitch // READ_DONE
                        0 -> {
                            local0 = decodeSerializableElement(serialDesc, 0, SearchAggregationsResponseSerializer, local0)
                            bitMask0 = bitMask0 or 0x1
                        }
                        1 -> {
                            local1 = decodeSerializableElement(serialDesc, 1, SearchGroupResponseSerializer, local1)
                            bitMask0 = bitMask0 or 0x2
                        }
                        2 -> {
                            local2 = decodeNullableSerializableElement(serialDesc, 2, parameterSerializers[2].value as DeserializationStrategy<List<*>>, local2)
                            bitMask0 = bitMask0 or 0x4
                        }
                        else -> {
                            // Any index other than -1, 0, 1 or 2 aborts decoding with
                            // UnknownFieldException.
                            throw UnknownFieldException(elementIndex)
                        }
                    }
                }
            }
        }
        // The element type is only known to the generated child serializer.
        throwMissingFieldException(bitMask0, 3, descriptor)
        // The check above compares the mask with 3, the bits for aggregations and groups. Input
        // with aggregations and suggestions only gives 0x5, which lacks 0x2, so it fails and names
        // groups. After that check both non-null casts hold, and suggestions stays null unless bit
        // 0x4 was set.
        return GlobalSearchGroupedResultResponse(
            aggregations = local0 as SearchAggregationsResponse,
            groups = local1 as SearchGroupResponse,
            suggestions = if (bitMask0 and 4 != 0) (local2 as List<Nothing>?) as List<SuggestionResponse>? else null,
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: GlobalSearchGroupedResultResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // aggregations and groups are written every time, whatever the encoder's default setting,
        // because the decoder requires both.
        output.encodeSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<SearchAggregationsResponse>, value.aggregations)
        output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<SearchGroupResponse>, value.groups)
        // A null suggestions list is left out unless the encoder asks for default values; on the
        // next decode it comes back as null.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.suggestions != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<List<SuggestionResponse>>, value.suggestions)
        }
    }
}
