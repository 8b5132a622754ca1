/*
 * Reads and writes a poll widget's settings as a nine-element structure: four optional nullable
 * flags, a required "question" string, an optional "description", two optional nullable counters
 * and a required "_options" list of PollWidgetOptionResponse. The list serializer is looked up
 * once through modelChildSerializers and shared by childSerializers and deserialize, while the
 * other slots use built-in serializers. Decoding sets one mask bit per element read, throws
 * MissingFieldException when "question" or "_options" is absent, and maps unread optional elements
 * to null. Encoding writes the two required elements every time and the rest only when non-null or
 * when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.PollWidgetSettingsResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import com.quaranix.messenger.android.io.model.receive.PollWidgetOptionResponse
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object PollWidgetSettingsSerializer : GeneratedSerializer<PollWidgetSettingsResponse> {
    /**
     * Each Lazy defers its serializer<T>() lookup until first access and then caches it. Slot 8
     * supplies the list serializer used by childSerializers and deserialize.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<Boolean>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<Int>() },
        lazy { serializer<Int>() },
        lazy { serializer<List<PollWidgetOptionResponse>>() },
    )

    /**
     * The order here fixes indexes 0..8, which childSerializers, deserialize and writeSelf all
     * rely on. Only "question" and "_options" are marked non-optional.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor(PollWidgetSettingsResponse::class.java.name) {
            element("_hideMobile", childSerializers()[0].descriptor, isOptional = true)
            element("_frozen", childSerializers()[1].descriptor, isOptional = true)
            element("_showResults", childSerializers()[2].descriptor, isOptional = true)
            element("_anonymous", childSerializers()[3].descriptor, isOptional = true)
            element("question", childSerializers()[4].descriptor, isOptional = false)
            element("description", childSerializers()[5].descriptor, isOptional = true)
            element("_maxAnswers", childSerializers()[6].descriptor, isOptional = true)
            element("_nextOptionId", childSerializers()[7].descriptor, isOptional = true)
            element("_options", childSerializers()[8].descriptor, isOptional = false)
    } }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 4 is the only scalar without a nullable wrapper, which matches the required
        // "question". Slots 6 and 7 are nullable Int serializers for "_maxAnswers" and
        // "_nextOptionId".
        return arrayOf<KSerializer<*>>(
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer(),
            String.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            modelChildSerializers[8].value
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PollWidgetSettingsResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit i marks element i as read. Bits 0..3 are the flags, bit 4 (16) is "question", bit 5
        // (32) is "description", bits 6 and 7 (64, 128) are the counters, and bit 8 (256) is
        // "_options".
        var calledFlags0: Int = 0
        var localVar0: Boolean? = null
        var localVar1: Boolean? = null
        var localVar2: Boolean? = null
        var localVar3: Boolean? = null
        var localVar4: String? = null
        var localVar5: String? = null
        var localVar6: Int? = null
        var localVar7: Int? = null
        var localVar8: List<PollWidgetOptionResponse>? = null
        // Sequential formats deliver all nine elements in index order, so every bit gets set and
        // the mask ends at 511.
        if (compositeDecoder.decodeSequentially()) {
            localVar0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), localVar0)
            calledFlags0 = calledFlags0 or 0b00000000000000000000000000000001
            localVar1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), localVar1)
            calledFlags0 = calledFlags0 or 0b00000000000000000000000000000010
            localVar2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), localVar2)
            calledFlags0 = calledFlags0 or 0b00000000000000000000000000000100
            localVar3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), localVar3)
            calledFlags0 = calledFlags0 or 0b00000000000000000000000000001000
            // "question" is read through decodeStringElement, without the nullable wrapper used
            // for the other scalars.
            localVar4 = compositeDecoder.decodeStringElement(descriptor, 4)
            calledFlags0 = calledFlags0 or 0b00000000000000000000000000010000
            localVar5 = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), localVar5)
            calledFlags0 = calledFlags0 or 0b00000000000000000000000000100000
            localVar6 = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), localVar6)
            calledFlags0 = calledFlags0 or 0b00000000000000000000000001000000
            localVar7 = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), localVar7)
            calledFlags0 = calledFlags0 or 0b00000000000000000000000010000000
            // The list serializer comes from the cached Lazy in slot 8. The unchecked cast only
            // narrows its static type to the element type.
            localVar8 = compositeDecoder.decodeSerializableElement(
                descriptor,
                8,
                modelChildSerializers[8].value as DeserializationStrategy<List<PollWidgetOptionResponse>>,
                localVar8
            )
            calledFlags0 = calledFlags0 or 0b00000000000000000000000100000000
        } else {
            loop@ while (true) {
                // On the keyed path, elements may arrive in any order. Each index found sets its
                // bit, a repeated element is decoded again with the earlier value passed in, and
                // an index outside 0..8 raises UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> { localVar0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), localVar0)
                        calledFlags0 = calledFlags0 or 0b00000000000000000000000000000001
                    }
                    1 -> { localVar1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), localVar1)
                        calledFlags0 = calledFlags0 or 0b00000000000000000000000000000010
                    }
                    2 -> { localVar2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), localVar2)
                        calledFlags0 = calledFlags0 or 0b00000000000000000000000000000100
                    }
                    3 -> { localVar3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), localVar3)
                            calledFlags0 = calledFlags0 or 0b00000000000000000000000000001000
                        }
                    4 -> { localVar4 = compositeDecoder.decodeStringElement(descriptor, 4)
                        calledFlags0 = calledFlags0 or 0b00000000000000000000000000010000
                    }
                    5 -> { localVar5 = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), localVar5)
                        calledFlags0 = calledFlags0 or 0b00000000000000000000000000100000
                    }
                    6 ->{ localVar6 = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), localVar6)
                            calledFlags0 = calledFlags0 or 0b00000000000000000000000001000000
                    }
                    7 -> { localVar7 = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), localVar7)
                        calledFlags0 = calledFlags0 or 0b00000000000000000000000010000000
                    }
                    8 -> { localVar8 = compositeDecoder.decodeSerializableElement(descriptor, 8, modelChildSerializers[8].value as DeserializationStrategy<List<PollWidgetOptionResponse>>,
                        localVar8
                    )
                        calledFlags0 = calledFlags0 or 0b00000000000000000000000100000000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask of read elements lets the constructor check required fields and apply defaults
        throwMissingFieldException(calledFlags0, 272, descriptor)
        // Golden mask 272 = 16 + 256, which is bits 4 and 8, so "question" and "_options" are
        // required. For example, input with every other field but no "_options" gives mask 255 and
        // throws. Once that check passes, the two casts below see read values, and each optional
        // field maps to null when its bit is clear.
        return PollWidgetSettingsResponse(
            _hideMobile = if (calledFlags0 and 1 != 0) localVar0 else null,
            _frozen = if (calledFlags0 and 2 != 0) localVar1 else null,
            _showResults = if (calledFlags0 and 4 != 0) localVar2 else null,
            _anonymous = if (calledFlags0 and 8 != 0) localVar3 else null,
            question = localVar4 as String,
            description = if (calledFlags0 and 32 != 0) localVar5 else null,
            _maxAnswers = if (calledFlags0 and 64 != 0) localVar6 else null,
            _nextOptionId = if (calledFlags0 and 128 != 0) localVar7 else null,
            _options = localVar8 as List<PollWidgetOptionResponse>,
        )
    }

    override fun serialize(encoder: Encoder, value: PollWidgetSettingsResponse) {
        // writeSelf writes every element into the composite opened here, and endStructure closes
        // it only after all nine elements are handled.
        with(encoder.beginStructure(descriptor)) {
            writeSelf(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: PollWidgetSettingsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // Takes the childSerializers array, so indexes 0..8 line up with the descriptor. The casts
        // restore the element types that the array's star projection erases.
        val serializers = childSerializers()
        // Nullable optional elements are written only when non-null or when the format asks for
        // defaults, so a null "_hideMobile" is normally absent from the output.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value._hideMobile != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Boolean>, value._hideMobile)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value._frozen != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<Boolean>, value._frozen)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value._showResults != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<Boolean>, value._showResults)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value._anonymous != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<Boolean>, value._anonymous)
        }
        // The required "question" is written every time as a plain string, with no null check.
        output.encodeStringElement(serialDesc, 4, value.question)
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.description != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<String>, value.description)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value._maxAnswers != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<Int>, value._maxAnswers)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value._nextOptionId != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<Int>, value._nextOptionId)
        }
        // "_options" is written every time, so output read back by deserialize sets bits 4 and 8
        // and passes the mask 272 check.
        output.encodeSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<List<PollWidgetOptionResponse>>, value._options)
    }
}
