package app.serializers

import com.quaranix.messenger.android.io.model.receive.FieldResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for FieldResponse with ten elements: name, type and order are required, the other
 * seven are optional.
 */
@OptIn(InternalSerializationApi::class)
object FieldResponseSerializer : GeneratedSerializer<FieldResponse> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.FieldResponse", this, 10).also {
            it.addElement("name", false)
            it.addElement("type", false)
            // order is an Int element, so it is read with decodeIntElement and starts at 0 rather
            // than null.
            it.addElement("order", false)
            it.addElement("immutable", true)
            it.addElement("userChooser", true)
            it.addElement("searchAggregation", true)
            it.addElement("searchAggregationOrder", true)
            it.addElement("overView", true)
            it.addElement("important", true)
            it.addElement("options", true)
        }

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
            (FieldResponse.`$childSerializers`[9].value as KSerializer<Map<String, String>>).nullable,
        )

    override fun deserialize(decoder: Decoder): FieldResponse {
        var index: Int
        // Bit mask of the elements that were read, passed on to the model's deserialization constructor
        var seen = 0
        var name: String? = null
        var type: String? = null
        // Stays 0 if the key is absent; bit 2 of the mask separates that case from an explicit 0.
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
            // The same cached serializer as in childSerializers is used here, so both paths decode
            // the map the same way.
            options = inputSequential.decodeNullableSerializableElement(descriptor, 9, FieldResponse.`$childSerializers`[9].value as DeserializationStrategy<Map<String, String>>, null)
            // 1023 is 2^10 - 1, bits 0 to 9 all set, one for each of the ten elements.
            seen = 1023
        } else {
            index = inputSequential.decodeElementIndex(descriptor)
            // Keys may come in any order; each case ORs in the bit 1 shl index, e.g. index 6 gives
            // 0x40.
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
                        // Bits from index 3 up are written in hex: 0x8, 0x10 and so on up to 0x200
                        // for index 9.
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
                        // Nullable Int: an explicit JSON null and a missing key both give null;
                        // only the mask tells them apart.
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
                        // A repeated options key passes the earlier map as the previous value.
                        options = inputSequential.decodeNullableSerializableElement(descriptor, 9, FieldResponse.`$childSerializers`[9].value as DeserializationStrategy<Map<String, String>>, options)
                        seen = seen or 0x200
                    }
                    else -> throw UnknownFieldException(index)
                }
                index = inputSequential.decodeElementIndex(descriptor)
            }
        }
        inputSequential.endStructure(descriptor)

        // The arguments follow descriptor order after the mask; the final null fills the
        // constructor's trailing parameter.
        return FieldResponse(
            seen,
            name,
            type,
            order,
            immutable,
            userChooser,
            searchAggregation,
            searchAggregationOrder,
            overView,
            important,
            options,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: FieldResponse) {
        val outputComposite = encoder.beginStructure(descriptor)

        // write$Self writes the fields between beginStructure and endStructure, so the calls must
        // stay in this order.
        FieldResponse.`write$Self`(value, outputComposite, descriptor)

        outputComposite.endStructure(descriptor)
    }

}
