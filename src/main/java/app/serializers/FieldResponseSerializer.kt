/*
 * Maps FieldResponse to and from a ten-element structure whose indices 0–9 follow the descriptor.
 * name, type and order are required, and the other seven are optional nullable values with model
 * defaults. deserialize records each element it reads as bit (1 shl index) in seen. That mask
 * drives both the required-field check and the choice between a decoded value and a default.
 * writeSelf is the mirror image: it skips an optional element whose value equals that same default
 * unless the format asks for defaults. The defaults (false, 0, emptyMap) appear in both
 * deserialize and writeSelf and must stay in step.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.FieldResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object FieldResponseSerializer : GeneratedSerializer<FieldResponse> {
    /**
     * Serializers resolved lazily by element index. Slot 9 supplies the Map<String, String>
     * serializer that childSerializers, deserialize and the descriptor reach through it.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<Int>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Int>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Map<String, String>>() },
    )


    /**
     * Element i matches bit (1 shl i) in deserialize. Elements 0–2 are required (mask 7), and 3–9
     * are optional.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.FieldResponse") {
            element("name", childSerializers()[0].descriptor, isOptional = false)
            element("type", childSerializers()[1].descriptor, isOptional = false)
            element("order", childSerializers()[2].descriptor, isOptional = false)
            element("immutable", childSerializers()[3].descriptor, isOptional = true)
            element("userChooser", childSerializers()[4].descriptor, isOptional = true)
            element("searchAggregation", childSerializers()[5].descriptor, isOptional = true)
            element("searchAggregationOrder", childSerializers()[6].descriptor, isOptional = true)
            element("overView", childSerializers()[7].descriptor, isOptional = true)
            element("important", childSerializers()[8].descriptor, isOptional = true)
            element("options", childSerializers()[9].descriptor, isOptional = true)
        } }

    /**
     * The optional elements use nullable wrappers, so an explicit null in the input is accepted
     * and kept. order stays a plain Int because it is required.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            (modelChildSerializers[9].value as KSerializer<Map<String, String>>).nullable,
        )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): FieldResponse {
        var index: Int
        // Bit mask of the elements that were read, passed on to the model's deserialization constructor
        var seen = 0
        var name: String? = null
        var type: String? = null
        // order needs a starting value because it is a primitive. A missing order is caught by the
        // mask check before this 0 could reach the model.
        var order: Int = 0
        var immutable: Boolean? = null
        var userChooser: Boolean? = null
        var searchAggregation: Boolean? = null
        var searchAggregationOrder: Int? = null
        var overView: Boolean? = null
        var important: Boolean? = null
        var options: Map<String, String>? = null

        val inputSequential = decoder.beginStructure(descriptor)

        if (inputSequential.decodeSequentially()) {
            name = inputSequential.decodeStringElement(descriptor, 0)
            type = inputSequential.decodeStringElement(descriptor, 1)
            order = inputSequential.decodeIntElement(descriptor, 2)
            immutable = inputSequential.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), null)
            userChooser = inputSequential.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), null)
            searchAggregation = inputSequential.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), null)
            searchAggregationOrder = inputSequential.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), null)
            overView = inputSequential.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), null)
            important = inputSequential.decodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), null)
            options = inputSequential.decodeNullableSerializableElement(descriptor, 9, modelChildSerializers[9].value as DeserializationStrategy<Map<String, String>>, null)
            // 1023 is 0x3FF, meaning all ten bits are set because sequential input carries every
            // element.
            seen = 1023
        } else {
            index = inputSequential.decodeElementIndex(descriptor)
            // Each element index i ORs in 1 shl i. For example, searchAggregationOrder at index 6
            // sets 0x40 and options at index 9 sets 0x200.
            while (index != -1) {
                when (index) {
                    0   -> {
                        name = inputSequential.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1   -> {
                        type = inputSequential.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2   -> {
                        order = inputSequential.decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3   -> {
                        immutable = inputSequential.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), immutable)
                        seen = seen or 0x8
                    }
                    4   -> {
                        userChooser = inputSequential.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), userChooser)
                        seen = seen or 0x10
                    }
                    5   -> {
                        searchAggregation = inputSequential.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), searchAggregation)
                        seen = seen or 0x20
                    }
                    6   -> {
                        searchAggregationOrder = inputSequential.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), searchAggregationOrder)
                        seen = seen or 0x40
                    }
                    7   -> {
                        overView = inputSequential.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), overView)
                        seen = seen or 0x80
                    }
                    8   -> {
                        important = inputSequential.decodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), important)
                        seen = seen or 0x100
                    }
                    9   -> {
                        options = inputSequential.decodeNullableSerializableElement(descriptor, 9, modelChildSerializers[9].value as DeserializationStrategy<Map<String, String>>, options)
                        seen = seen or 0x200
                    }
                    else -> throw UnknownFieldException(index)
                }
                index = inputSequential.decodeElementIndex(descriptor)
            }
        }
        inputSequential.endStructure(descriptor)

        // Only bits 0–2 are required. Input {"name":"a","type":"t","order":3,"important":true}
        // gives seen = 1|2|4|0x100 = 263, and 263 and 7 = 7, so it passes.
        throwMissingFieldException(seen, 7, descriptor)
        // An optional element whose bit is unset gets the default. An element read as an explicit
        // null keeps null. Continuing the example with seen = 263, immutable becomes false,
        // important becomes true, searchAggregationOrder becomes 0 and options becomes emptyMap().
        return FieldResponse(
            name = name as String,
            type = type as String,
            order = order,
            immutable = if (seen and 8 != 0) immutable else false,
            userChooser = if (seen and 16 != 0) userChooser else false,
            searchAggregation = if (seen and 32 != 0) searchAggregation else false,
            searchAggregationOrder = if (seen and 64 != 0) searchAggregationOrder else 0,
            overView = if (seen and 128 != 0) overView else false,
            important = if (seen and 256 != 0) important else false,
            options = if (seen and 512 != 0) options else emptyMap(),
        )
    }

    override fun serialize(encoder: Encoder, value: FieldResponse) {
        val outputComposite = encoder.beginStructure(descriptor)

        writeSelf(value, outputComposite, descriptor)

        outputComposite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: FieldResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // childSerializers builds a new array on each call. The casts below only restore the
        // element types that the array erases.
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.name)
        output.encodeStringElement(serialDesc, 1, value.type)
        output.encodeIntElement(serialDesc, 2, value.order)
        // An optional element is written when the format wants defaults or when the value differs
        // from the default used in deserialize. A null immutable counts as different (null !=
        // false), so it is written as an explicit null.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.immutable != false) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<Boolean>, value.immutable)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.userChooser != false) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<Boolean>, value.userChooser)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.searchAggregation != false) {
            output.encodeNullableSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<Boolean>, value.searchAggregation)
        }
        // For this Int element the skipped default is 0, matching what deserialize assigns when
        // bit 0x40 is absent.
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.searchAggregationOrder != 0) {
            output.encodeNullableSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<Int>, value.searchAggregationOrder)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.overView != false) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<Boolean>, value.overView)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.important != false) {
            output.encodeNullableSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<Boolean>, value.important)
        }
        // Map equality is used here, so any empty map is omitted unless defaults are requested,
        // and a non-empty or null map is written.
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.options != emptyMap<Nothing, Nothing>()) {
            output.encodeNullableSerializableElement(serialDesc, 9, serializers[9] as SerializationStrategy<Map<String, String>>, value.options)
        }
    }
}
